/*
 * Command-line program that works out a WSDL location, builds a service proxy from it and then
 * calls a long list of port operations once each, in a fixed order. Before each call it prints a
 * line naming the call, and after it prints the result when the operation returns one. A non-empty
 * first argument overrides the default WSDL location, read as a local file if one exists at that
 * path and as a URL otherwise. All calls go through one shared port proxy, and every argument
 * passed is an empty string, a zero or null.
 */
package com.talvaria.common.wsdl.cxf;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

public final class IOServicePortType_IOServiceHttpPort_Client {

    /**
     * Namespace and local name passed with the WSDL location to the IOService constructor to pick
     * the service to bind.
     */
    private static final QName SERVICE_NAME = new QName("http://ioserver.service.common.talvaria.com", "IOService");

    /**
     * The private constructor means the class is used only through its static main.
     */
    private IOServicePortType_IOServiceHttpPort_Client() {
    }

    public static void main(String args[]) throws Exception {
        // Default location, kept when no argument is given or when the argument cannot be turned
        // into a URL.
        URL wsdlURL = IOService.WSDL_LOCATION;
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) { 
            File wsdlFile = new File(args[0]);
            try {
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
              // On a malformed argument the stack trace is printed and execution continues with
              // the default WSDL location, so the program does not stop here.
              e.printStackTrace();
            }
        }
      
        // The proxy is built only after wsdlURL is final, so the chosen location is the one used
        // for every call below.
        IOService ss = new IOService(wsdlURL, SERVICE_NAME);
        // This single port object carries every remote call that follows, in order. An exception
        // from any call propagates out of main, which is declared to throw Exception, and the
        // remaining calls are skipped.
        IOServicePortType port = ss.getIOServiceHttpPort();  
        
        {
        // Each call sits in its own brace block so its locals go out of scope afterwards. That
        // lets later blocks reuse names such as in0 and in1 with different types, for example int
        // in1 here and long in1 for printLabel2.
        java.lang.String _getLiveDataItems__itemName = "";
        int _getLiveDataItems__start = 0;
        int _getLiveDataItems__count = 0;
        java.lang.String _getLiveDataItems__filter = "";
        System.out.println("Invoking getLiveDataItems...");
        // Start and count are both 0 and the item name and filter are empty, so this exercises the
        // call with the smallest possible request.
        com.talvaria.common.wsdl.cxf.KeyValueResponse _getLiveDataItems__return = port.getLiveDataItems(_getLiveDataItems__itemName, _getLiveDataItems__start, _getLiveDataItems__count, _getLiveDataItems__filter);
        // The result is printed by string concatenation. KeyValueResponse declares no toString, so
        // a non-null result prints in Object's default class-and-hash form, and a null prints as
        // "null".
        System.out.println("getLiveDataItems.result=" + _getLiveDataItems__return);

        
        }
        {
        System.out.println("Invoking syncIOServices...");
        // syncIOServices returns nothing, so this is the one block with no result line.
        port.syncIOServices();

        
        }
        {
        java.lang.String _setLiveDataInfo__info = "";
        java.lang.String _setLiveDataInfo__value = "";
        System.out.println("Invoking setLiveDataInfo...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _setLiveDataInfo__return = port.setLiveDataInfo(_setLiveDataInfo__info, _setLiveDataInfo__value);
        System.out.println("setLiveDataInfo.result=" + _setLiveDataInfo__return);

        
        }
        {
        java.lang.String _stopShopOperationsServer__userToken = "";
        java.lang.String _stopShopOperationsServer__encryptedPassword = "";
        System.out.println("Invoking stopShopOperationsServer...");
        // Both the user token and the encrypted password are sent as empty strings.
        com.talvaria.common.wsdl.cxf.StringResponse _stopShopOperationsServer__return = port.stopShopOperationsServer(_stopShopOperationsServer__userToken, _stopShopOperationsServer__encryptedPassword);
        System.out.println("stopShopOperationsServer.result=" + _stopShopOperationsServer__return);

        
        }
        {
        java.lang.String _removeLiveDataGroupForOwner__owner = "";
        java.lang.String _removeLiveDataGroupForOwner__groupName = "";
        System.out.println("Invoking removeLiveDataGroupForOwner...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _removeLiveDataGroupForOwner__return = port.removeLiveDataGroupForOwner(_removeLiveDataGroupForOwner__owner, _removeLiveDataGroupForOwner__groupName);
        System.out.println("removeLiveDataGroupForOwner.result=" + _removeLiveDataGroupForOwner__return);

        
        }
        {
        java.lang.String _removeLiveDataGroup__groupName = "";
        System.out.println("Invoking removeLiveDataGroup...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _removeLiveDataGroup__return = port.removeLiveDataGroup(_removeLiveDataGroup__groupName);
        System.out.println("removeLiveDataGroup.result=" + _removeLiveDataGroup__return);

        
        }
        {
        System.out.println("Invoking getNodeID...");
        // A primitive long result concatenates as plain digits, so a value of 0 prints
        // "getNodeID.result=0".
        long _getNodeID__return = port.getNodeID();
        System.out.println("getNodeID.result=" + _getNodeID__return);

        
        }
        {
        System.out.println("Invoking getAllLiveDataGroups...");
        com.talvaria.common.wsdl.cxf.ArrayOfIOLDGroup _getAllLiveDataGroups__return = port.getAllLiveDataGroups();
        System.out.println("getAllLiveDataGroups.result=" + _getAllLiveDataGroups__return);

        
        }
        {
        System.out.println("Invoking getIOPrinterStatus...");
        // The printer argument is passed as a literal null rather than through a local variable.
        com.talvaria.common.wsdl.cxf.IOPrinterResponse _getIOPrinterStatus__return = port.getIOPrinterStatus(null);
        System.out.println("getIOPrinterStatus.result=" + _getIOPrinterStatus__return);

        
        }
        {
        System.out.println("Invoking getGroups...");
        com.talvaria.common.wsdl.cxf.ArrayOfIOLDGroup _getGroups__return = port.getGroups();
        System.out.println("getGroups.result=" + _getGroups__return);

        
        }
        {
        System.out.println("Invoking getLiveDataUser...");
        com.talvaria.common.wsdl.cxf.StringResponse _getLiveDataUser__return = port.getLiveDataUser();
        System.out.println("getLiveDataUser.result=" + _getLiveDataUser__return);

        
        }
        {
        System.out.println("Invoking writeLiveData...");
        // writeLiveData, writeLiveDataTags, validateLiveDataTags and writeLiveData1 each take a
        // single argument here, passed as null. Each of them returns an IOTagsResponse.
        com.talvaria.common.wsdl.cxf.IOTagsResponse _writeLiveData__return = port.writeLiveData(null);
        System.out.println("writeLiveData.result=" + _writeLiveData__return);

        
        }
        {
        java.lang.String _getLiveDataGroupsByOwnerAndGroup__owner = "";
        java.lang.String _getLiveDataGroupsByOwnerAndGroup__groupName = "";
        System.out.println("Invoking getLiveDataGroupsByOwnerAndGroup...");
        com.talvaria.common.wsdl.cxf.ArrayOfIOLDGroup _getLiveDataGroupsByOwnerAndGroup__return = port.getLiveDataGroupsByOwnerAndGroup(_getLiveDataGroupsByOwnerAndGroup__owner, _getLiveDataGroupsByOwnerAndGroup__groupName);
        System.out.println("getLiveDataGroupsByOwnerAndGroup.result=" + _getLiveDataGroupsByOwnerAndGroup__return);

        
        }
        {
        java.lang.String _getLiveDataChildren__key = "";
        System.out.println("Invoking getLiveDataChildren...");
        com.talvaria.common.wsdl.cxf.KeyValueResponse _getLiveDataChildren__return = port.getLiveDataChildren(_getLiveDataChildren__key);
        System.out.println("getLiveDataChildren.result=" + _getLiveDataChildren__return);

        
        }
        {
        System.out.println("Invoking writeLiveDataTags...");
        com.talvaria.common.wsdl.cxf.IOTagsResponse _writeLiveDataTags__return = port.writeLiveDataTags(null);
        System.out.println("writeLiveDataTags.result=" + _writeLiveDataTags__return);

        
        }
        {
        // The ReadLiveData type declares in0 as required and nillable, so a null array fits its
        // schema as a nil element, while in1 is a plain int sent as 0.
        com.talvaria.common.wsdl.cxf.ArrayOfIOTag in0 = null;
        int in1 = 0;
        System.out.println("Invoking readLiveData...");
        com.talvaria.common.wsdl.cxf.IOTagsResponse _readLiveData__return = port.readLiveData(in0, in1);
        System.out.println("readLiveData.result=" + _readLiveData__return);

        
        }
        {
        java.lang.String _registLiveDataGroup__name = "";
        System.out.println("Invoking registLiveDataGroup...");
        // The second argument is a literal null, while the name is an empty string.
        com.talvaria.common.wsdl.cxf.BooleanResponse _registLiveDataGroup__return = port.registLiveDataGroup(_registLiveDataGroup__name, null);
        System.out.println("registLiveDataGroup.result=" + _registLiveDataGroup__return);

        
        }
        {
        System.out.println("Invoking aLive...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _aLive__return = port.aLive();
        System.out.println("aLive.result=" + _aLive__return);

        
        }
        {
        // printLabel2 takes nine arguments. Positions one and four are passed inline as null, and
        // the rest come from these locals. printLabel below takes the same first eight positions
        // without in8.
        long in1 = 0;
        short in2 = 0;
        long in4 = 0;
        short in5 = 0;
        java.lang.String in6 = "";
        java.lang.String in7 = "";
        java.lang.String in8 = "";
        System.out.println("Invoking printLabel2...");
        // PrintLabel2Response holds an IOPrinterResponse in its required, nillable out element,
        // and that IOPrinterResponse type is what this call returns.
        com.talvaria.common.wsdl.cxf.IOPrinterResponse _printLabel2__return = port.printLabel2(null, in1, in2, null, in4, in5, in6, in7, in8);
        System.out.println("printLabel2.result=" + _printLabel2__return);

        
        }
        {
        java.lang.String _backupLiveDataGroup__ownerName = "";
        java.lang.String _backupLiveDataGroup__groupName = "";
        int _backupLiveDataGroup__backupLevel = 0;
        long _backupLiveDataGroup__sourceNodeId = 0;
        System.out.println("Invoking backupLiveDataGroup...");
        // The third argument is null, and the backup level and source node id are both 0.
        com.talvaria.common.wsdl.cxf.BooleanResponse _backupLiveDataGroup__return = port.backupLiveDataGroup(_backupLiveDataGroup__ownerName, _backupLiveDataGroup__groupName, null, _backupLiveDataGroup__backupLevel, _backupLiveDataGroup__sourceNodeId);
        System.out.println("backupLiveDataGroup.result=" + _backupLiveDataGroup__return);

        
        }
        {
        java.lang.String _resetLiveDataGroupForOwner__owner = "";
        System.out.println("Invoking resetLiveDataGroupForOwner...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _resetLiveDataGroupForOwner__return = port.resetLiveDataGroupForOwner(_resetLiveDataGroupForOwner__owner);
        System.out.println("resetLiveDataGroupForOwner.result=" + _resetLiveDataGroupForOwner__return);

        
        }
        {
        java.lang.String endpointAddress = "";
        java.lang.String clusterName = "";
        java.lang.String modifiedClusterName = "";
        System.out.println("Invoking clusterConfigurationChanged...");
        // All three cluster arguments are empty strings, so the old and modified cluster names are
        // equal.
        com.talvaria.common.wsdl.cxf.StringResponse _clusterConfigurationChanged__return = port.clusterConfigurationChanged(endpointAddress, clusterName, modifiedClusterName);
        System.out.println("clusterConfigurationChanged.result=" + _clusterConfigurationChanged__return);

        
        }
        {
        java.lang.String _getLiveDataGroupsByOwner__owner = "";
        System.out.println("Invoking getLiveDataGroupsByOwner...");
        com.talvaria.common.wsdl.cxf.ArrayOfIOLDGroup _getLiveDataGroupsByOwner__return = port.getLiveDataGroupsByOwner(_getLiveDataGroupsByOwner__owner);
        System.out.println("getLiveDataGroupsByOwner.result=" + _getLiveDataGroupsByOwner__return);

        
        }
        {
        System.out.println("Invoking getLiveDataRoot...");
        com.talvaria.common.wsdl.cxf.StringResponse _getLiveDataRoot__return = port.getLiveDataRoot();
        System.out.println("getLiveDataRoot.result=" + _getLiveDataRoot__return);

        
        }
        {
        System.out.println("Invoking getID...");
        // Like getNodeID, this returns a primitive long, so the line shows the number directly.
        long _getID__return = port.getID();
        System.out.println("getID.result=" + _getID__return);

        
        }
        {
        System.out.println("Invoking validateLiveDataTags...");
        // IOTagsResponse declares no toString, so a non-null reply prints in Object's default
        // form. Its error, errorMessage, tags and token fields are not shown.
        com.talvaria.common.wsdl.cxf.IOTagsResponse _validateLiveDataTags__return = port.validateLiveDataTags(null);
        System.out.println("validateLiveDataTags.result=" + _validateLiveDataTags__return);

        
        }
        {
        java.lang.String _getChildrenOf__itemName = "";
        System.out.println("Invoking getChildrenOf...");
        com.talvaria.common.wsdl.cxf.KeyValueResponse _getChildrenOf__return = port.getChildrenOf(_getChildrenOf__itemName);
        System.out.println("getChildrenOf.result=" + _getChildrenOf__return);

        
        }
        {
        System.out.println("Invoking getIOPrinters...");
        com.talvaria.common.wsdl.cxf.IOPrinterResponse _getIOPrinters__return = port.getIOPrinters();
        System.out.println("getIOPrinters.result=" + _getIOPrinters__return);

        
        }
        {
        System.out.println("Invoking writeLiveData1...");
        com.talvaria.common.wsdl.cxf.IOTagsResponse _writeLiveData1__return = port.writeLiveData1(null);
        System.out.println("writeLiveData1.result=" + _writeLiveData1__return);

        
        }
        {
        java.lang.String in0 = "";
        java.lang.String in1 = "";
        System.out.println("Invoking readData...");
        // ReadDataResponse holds a DataResponse in its out element, and a DataResponse is the type
        // returned here. Both arguments are empty strings.
        com.talvaria.common.wsdl.cxf.DataResponse _readData__return = port.readData(in0, in1);
        System.out.println("readData.result=" + _readData__return);

        
        }
        {
        System.out.println("Invoking getGroupsListened...");
        com.talvaria.common.wsdl.cxf.ArrayOfString _getGroupsListened__return = port.getGroupsListened();
        System.out.println("getGroupsListened.result=" + _getGroupsListened__return);

        
        }
        {
        java.lang.String ownerName = "";
        java.lang.String groupName = "";
        System.out.println("Invoking registerLiveDataGroupForOwner...");
        // The owner and group names are empty and the third argument is null.
        com.talvaria.common.wsdl.cxf.BooleanResponse _registerLiveDataGroupForOwner__return = port.registerLiveDataGroupForOwner(ownerName, groupName, null);
        System.out.println("registerLiveDataGroupForOwner.result=" + _registerLiveDataGroupForOwner__return);

        
        }
        {
        int in1 = 0;
        System.out.println("Invoking readLiveDataTags...");
        // The tag array is null and the int argument is 0, as in the readLiveData call above.
        com.talvaria.common.wsdl.cxf.IOTagsResponse _readLiveDataTags__return = port.readLiveDataTags(null, in1);
        System.out.println("readLiveDataTags.result=" + _readLiveDataTags__return);

        
        }
        {
        long in1 = 0;
        short in2 = 0;
        long in4 = 0;
        short in5 = 0;
        java.lang.String in6 = "";
        java.lang.String in7 = "";
        System.out.println("Invoking printLabel...");
        // This has the same shape as printLabel2 minus the final string, again with nulls in
        // positions one and four.
        com.talvaria.common.wsdl.cxf.IOPrinterResponse _printLabel__return = port.printLabel(null, in1, in2, null, in4, in5, in6, in7);
        System.out.println("printLabel.result=" + _printLabel__return);

        
        }
        {
        System.out.println("Invoking resetLiveDataGroup...");
        com.talvaria.common.wsdl.cxf.BooleanResponse _resetLiveDataGroup__return = port.resetLiveDataGroup();
        System.out.println("resetLiveDataGroup.result=" + _resetLiveDataGroup__return);

        
        }
        {
        System.out.println("Invoking getIOServerHostName...");
        com.talvaria.common.wsdl.cxf.StringResponse _getIOServerHostName__return = port.getIOServerHostName();
        System.out.println("getIOServerHostName.result=" + _getIOServerHostName__return);

        
        }
        {
        java.lang.String _getLiveDataItemsCount__itemName = "";
        java.lang.String _getLiveDataItemsCount__filter = "";
        System.out.println("Invoking getLiveDataItemsCount...");
        // Even the count query returns a StringResponse rather than a number, so the printed line
        // shows the response object, not a count.
        com.talvaria.common.wsdl.cxf.StringResponse _getLiveDataItemsCount__return = port.getLiveDataItemsCount(_getLiveDataItemsCount__itemName, _getLiveDataItemsCount__filter);
        System.out.println("getLiveDataItemsCount.result=" + _getLiveDataItemsCount__return);

        
        }

        // Reached only if every call above returned without throwing. Exiting explicitly with
        // status 0 ends the JVM even if the web-service stack left non-daemon threads running.
        System.exit(0);
    }

}
