/*
 * Extends the shared live-data contract with browsing, group lookup, data reads, label printing
 * and server-management calls. Most operations come in pairs: one takes an explicit clusterName
 * and one leaves it out, so the choice of cluster is left to the implementation.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.util.HashMap;

public interface IOServiceClient extends IOServiceBase {
	
	IOLDGroup[] getAllLiveDataGroups();

	IOLDGroup[] getAllLiveDataGroups(String clusterName);
			
	public KeyValueResponse getChildrenOf(String path);
	
	public KeyValueResponse getChildrenOf(String path, String clusterName);
	
	IOPrinterResponse getIOPrinters(String clusterName);
	
	IOPrinterResponse getIOPrinterStatus(IOPrinter printer, String clusterName);
	
	KeyValueResponse getLiveDataChildren(String user, String path, String clusterName);
	
	IOLDGroup[] getLiveDataGroupsByOwner(String ownerName);

	IOLDGroup[] getLiveDataGroupsByOwner(String ownerName, String clusterName);
	
	IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String groupName);

	IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String groupName, String clusterName);
	
	/**
	 * Takes offset and length alongside the same user, path, filter and clusterName arguments as
	 * getLiveDataItemsCount.
	 */
	KeyValueResponse getLiveDataItems(String user, String path, int offset, int length, String filter, String clusterName);

	public StringResponse getLiveDataItemsCount(String user, String path, String filter, String clusterName);
	
	StringResponse getLiveDataRoot();
	
	StringResponse getLiveDataRoot(String clusterName);

	StringResponse getLiveDataUser();

	StringResponse getLiveDataUser(String clusterName);
				
	/**
	 * Label attributes must be a concrete HashMap, so callers holding another Map type have to
	 * copy it into one first.
	 */
	IOPrinterResponse printLabel(IOPrinter printer, long bIntPart, short labelCopies, 
			HashMap<String,String> attribs, long templateID, short fieldIndexToModify, 
			String domain, String userName, String clusterName);
	
	/**
	 * Takes every argument of printLabel in the same order, plus a trailing printerType, so
	 * switching between the two only means appending one value.
	 */
	IOPrinterResponse printLabel2(IOPrinter printer, long bIntPart, short labelCopies, 
			HashMap<String,String> attribs, long templateID, short fieldIndexToModify, 
			String domain, String userName, String clusterName, String printerType);
	
	DataResponse readData(String dataSourcePath, String tagPath);
	
	DataResponse readData(String dataSourcePath, String tagPath, String clusterName);
			
	BooleanResponse removeLiveDataGroupForOwner(String ownerName, String groupName);

	BooleanResponse removeLiveDataGroupForOwner(String ownerName, String groupName, String clusterName);
	
	BooleanResponse resetLiveDataGroupForOwner(String ownerName);

	BooleanResponse resetLiveDataGroupForOwner(String ownerName, String clusterName);
	
	/**
	 * Varargs: callers may pass any number of server URLs, including none, either as an array or
	 * as separate arguments.
	 */
	public void reSyncIOServers(IOServerURL... ioServerURLs);

	BooleanResponse setLiveDataInfo(String pathName, String value);
	
	BooleanResponse setLiveDataInfo(String pathName, String value, String clusterName);

	public StringResponse stopShopOperationsServer(String userName, String password, String clusterName);

	public StringResponse testIOServerConnection(String endpointAddress, String clusterName);
	
}
