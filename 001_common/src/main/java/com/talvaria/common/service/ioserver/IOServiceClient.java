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

	IOLDGroup[] getAllLiveDataGroups(String clostServerName);
			
	public KeyValueResponse getChildrenOf(String clusterName);
	
	public KeyValueResponse getChildrenOf(String hostServerName, String clusterName);
	
	IOPrinterResponse getIOPrinters(String ioServerHostName);
	
	IOPrinterResponse getIOPrinterStatus(IOPrinter printer, String ioServerHostName);
	
	KeyValueResponse getLiveDataChildren(String ioServerHostname, String folder, String user);
	
	IOLDGroup[] getLiveDataGroupsByOwner(String ownerName);

	IOLDGroup[] getLiveDataGroupsByOwner(String ioServerHostName, String ownerName);
	
	IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String groupName);

	IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String ioServerHostName, String owner, String groupName);
	
	KeyValueResponse getLiveDataItems(String ioServerHostnames, String path, int offset, int length, String userName, String syncInstanceName);

	public StringResponse getLiveDataItemsCount(String cluster, String path, String userName, String syncInstanceName);
	
	StringResponse getLiveDataRoot();
	
	StringResponse getLiveDataRoot(String clostServerName);

	StringResponse getLiveDataUser();

	StringResponse getLiveDataUser(String clostServerName);
				
	IOPrinterResponse printLabel(IOPrinter printer, long bIntPart, short labelCopies, 
			HashMap<String,String> attribs, long templateID, short fieldIndexToModify, 
			String domain, String userName, String password);
	
	IOPrinterResponse printLabel2(IOPrinter printer, long bIntPart, short labelCopies, 
			HashMap<String,String> attribs, long templateID, short fieldIndexToModify, 
			String domain, String userName, String password, String printerType);
	
	DataResponse readData(String cluster, String tagPath);
	
	DataResponse readData(String cluster, String tagPath, String userName);
			
	BooleanResponse removeLiveDataGroupForOwner(String clostServerName, String ownerName);

	BooleanResponse removeLiveDataGroupForOwner(String groupName, String ownerName, String clostServerName);
	
	BooleanResponse resetLiveDataGroupForOwner(String ioServerHostname);

	BooleanResponse resetLiveDataGroupForOwner(String ioServerHostname, String ownerName);
	
	public void reSyncIOServers(IOServerURL... iOServerName);

	BooleanResponse setLiveDataInfo(String pathName, String value);
	
	BooleanResponse setLiveDataInfo(String pathName, String value, String filter);

	public StringResponse stopShopOperationsServer(String ioServerHostName, String userName, String password);

	public StringResponse testIOServerConnection(String ioServerHostName, String userName);
	
}
