package com.talvaria.common.service.ioserver;

import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.util.HashMap;

/**
 * Service interface for LiveData.
 */
public interface IOService extends IOServiceBase {

	/**
	 * Health Check
	 * @return BooleanResponse
	 */
	public BooleanResponse aLive();

	/**
	 * Backup the tags for recovery after IOServer re-starts
	 * @param ownerName
	 * @param groupName
	 * @param tags
	 * @param currentBackupLevel
	 * @param sourceNodeId
	 * @return response
	 */
	public BooleanResponse backupLiveDataGroup(String ownerName, String groupName, IOTag[] tags, int currentBackupLevel, long sourceNodeId);

	/**
	 * Get all LiveGroup present on IOServer
	 * @return LiveData Group definition presently loaded in IOServer
	 */
	public IOLDGroup[] getAllLiveDataGroups();

	/**
	 * Gets the children of a given path; this can be used to navigate the OPTag tree;
	 * IOServer paths are delimited with '/'
	 * @param itemName
	 * @return KeyValueResponse 
	 */
	public KeyValueResponse getChildrenOf(String itemName);

	/**
	 * Get the LiveData groups
	 * @return Array of IOLDGroup
	 */
	public IOLDGroup[] getGroups();

	/**
	 * Get the names of the groups being listened to
	 * @return Array of group names
	 */
	public String[] getGroupsListened();

	/**
	 * Gets IOServer Host Name
	 * @return String
	 */
	public StringResponse getIOServerHostName();
	
	
	/**
	 * Gets information about all IOPrinters.
	 * @return returns IOPrinterResponse which contains the IOPrinter objects 
	 * 		   registered in IOServer
	 */
	public IOPrinterResponse getIOPrinters();
	
	/**
	 * Gets information about specified IOPrinter
	 * @param iop
	 * @return IOPrinterResponse object which stores information about the 
	 * 		   Printer
	 */
	public IOPrinterResponse getIOPrinterStatus(IOPrinter iop);

	/**
	 * Get children of an item in the a virtual LiveData group
	 * @param itemName
	 * @return KeyValueResponse
	 */
	public KeyValueResponse getLiveDataChildren(String itemName);

	/**
	 * Get all LiveGroup present on a given IOServer for an owner
	 * @return Array of IOLDGroup/Live-Data Groups
	 */
	public IOLDGroup[] getLiveDataGroupsByOwner(String appName);

	/**
	 * Returns the LiveData groups of an owner, filtered by group name. 
	 * @param appName The name of the application currently using the registry.
	 * @param groupName The name of the group.
	 * @return An array of IOLDGroup entities
	 */
	public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String appName, String groupName);
	
	/**
	 * Method that returns a set of nodes in the provided itemName structure.
	 * @param itemName - The name of the Live-Data group/structure to search over.
	 * @param start - the index of the first Tag Item to return from the itemName Live-Data 
	 * group
	 * @param count - the limit of the number of Tag Items to return from the itemName Live-Data 
	 * group starting at the provided start parameter value
	 * @param filter - a filter to be used in searching for Live-Data tag items/nodes
	 * @return A KeyValueResponse entity which will include the set of nodes of the 
	 * Live-Data group which match the provided filter.
	 */
	public KeyValueResponse getLiveDataItems(String itemName, int start, int count, String filter);
	
	/**
	 * Method that returns the number of child nodes under a provided structure in the Live-Data 
	 * group.
	 * @param itemName - The name of the Live-Data group/structure to search over.
	 * @param filter - a filter to be used in searching for Live-Data tag items/nodes
	 * @return The total number of Tag Items found under the provided itemName that match the 
	 * provided filter.
	 */
	public StringResponse getLiveDataItemsCount(String itemName, String filter);

	/**
	 * Get starting path delimiter for OPTag tree
	 * IOServer paths are delimited with '/'
	 * @return StringResponse
	 */
	public StringResponse getLiveDataRoot();

	/**
	 * Get the currently active LiveData username
	 */
	public StringResponse getLiveDataUser();
	
	/**
	 * Get ID of IOService instance
	 * @return long
	 */
	public long getID();

	/**
	 * Get node ID of IOService instance
	 * @return long
	 */
	public long getNodeID();
	
	/**
	 * Print a Label.
	 * 
	 * reasonKey is for consumers of this webservice to determine what events to trigger
	 * 
	 * @return IOPrinterResponse that will contain info about printing jobs
	 */
	public IOPrinterResponse printLabel(IOPrinter printer,
							   long reasonKey,
							   short printQuantity, 
							   HashMap<String, String> fieldKeyValue, 
							   long qualityRecipePartNumberKey, short printerLabelPort,
							   String stationLabelsStr, String labelDDCS
							   );

	/**
	 * Version of <code>printLabel()</code> that additionally takes the station name.
	 * 
	 * Print a Label.
	 * 
	 * reasonKey is for consumers of this webservice to determine what events to trigger
	 * 
	 * @return IOPrinterResponse that will contain info about printing jobs
	 */
	public IOPrinterResponse printLabel2(IOPrinter printer,
							   long reasonKey,
							   short printQuantity, 
							   HashMap<String, String> fieldKeyValue, 
							   long qualityRecipePartNumberKey, short printerLabelPort,
							   String stationLabelsStr, String labelDDCS, String stationName 
							   );

	/**
	 * Read LiveData Value assigned by tagname.
	 * 
	 * @param tag - Tag to be read from.
	 * @return DataResponse
	 */
	public DataResponse readData(String tag, String tagPath);
	
	
	/**
	 * Removes the Live Data Group for the given OwnerName;
	 * @param ownerName 
	 * 
	 * @return Boolean (TRUE - Group removed successfully; else FALSE) 
	 */
	public BooleanResponse removeLiveDataGroupForOwner(String ownerName, String groupName);

	/**
	 * Resets or removes the Live Data Group for the given OwnerName;
	 * @param ownerName 
	 * @return Boolean (TRUE - Group removed successfully; else FALSE) 
	 */
	public BooleanResponse resetLiveDataGroupForOwner(String ownerName);
	
	/**
	 * @param field 
	 * @param value
	 */
	public BooleanResponse setLiveDataInfo(String field, String value);
	
	/**
	 * Stops a shop operations server.
	 */
	public StringResponse stopShopOperationsServer(String userToken, String encryptedPassword);
	
	/**
	 * Sync other IOServers and IOServices that are within the current IOService's cluster.
	 */
	public void syncIOServices();

	
	
}
