/*
 * Defines a SOAP service contract as a JAX-WS endpoint interface: each method is one operation,
 * and its arguments and result are carried in JAXB wrapper beans named by the request and response
 * wrapper annotations. A caller gets a proxy for the interface, for example through a JAX-WS
 * Service port. Each call copies the arguments into the request wrapper, marshals it with JAXB,
 * and sends it. The result is read back from the response wrapper's element named out. The
 * interface keeps no state and enforces no call order, so any sequencing between operations is up
 * to the peer that implements them.
 */
package com.talvaria.common.wsdl.cxf;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://ioserver.service.common.talvaria.com", name = "IOServicePortType")
@XmlSeeAlso({ObjectFactory.class})
public interface IOServicePortType {

    // Wire parameter names are positional (in0 to in3), so their order in the Java signature fixes
    // which element carries which value. Swapping the two String or the two int arguments would
    // still compile but would send each value under the other's element name. The result arrives
    // as the out element inside the getLiveDataItemsResponse wrapper and is unmarshalled into
    // KeyValueResponse.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataItems", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataItems")
    @ResponseWrapper(localName = "getLiveDataItemsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataItemsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public KeyValueResponse getLiveDataItems(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        int in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        int in2,
        @WebParam(name = "in3", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in3
    );

    // This is the only operation with no @WebResult and a void return, so its response wrapper
    // carries no out element. It is not marked @Oneway, so the call still waits for the empty
    // syncIOServicesResponse, and a SOAP fault from the peer still comes back to the caller as an
    // exception.
    @WebMethod
    @RequestWrapper(localName = "syncIOServices", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.SyncIOServices")
    @ResponseWrapper(localName = "syncIOServicesResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.SyncIOServicesResponse")
    public void syncIOServices();

    // Both arguments are Strings carried as in0 and in1, so the compiler cannot catch them being
    // passed in the wrong order. The outcome is wrapped in a BooleanResponse object rather than a
    // bare boolean.
    @WebMethod
    @RequestWrapper(localName = "setLiveDataInfo", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.SetLiveDataInfo")
    @ResponseWrapper(localName = "setLiveDataInfoResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.SetLiveDataInfoResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse setLiveDataInfo(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );

    // Takes two Strings as in0 and in1 and returns a StringResponse. The operation name comes from
    // the method name, because @WebMethod sets no operationName, so renaming the Java method
    // changes the operation the proxy invokes.
    @WebMethod
    @RequestWrapper(localName = "stopShopOperationsServer", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.StopShopOperationsServer")
    @ResponseWrapper(localName = "stopShopOperationsServerResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.StopShopOperationsServerResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse stopShopOperationsServer(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );

    // Extends removeLiveDataGroup with a second String. The first argument keeps element name in0
    // in both operations, so code that switches between them must supply the extra value as in1.
    @WebMethod
    @RequestWrapper(localName = "removeLiveDataGroupForOwner", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RemoveLiveDataGroupForOwner")
    @ResponseWrapper(localName = "removeLiveDataGroupForOwnerResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RemoveLiveDataGroupForOwnerResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse removeLiveDataGroupForOwner(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );

    // Takes one String as in0 and returns a BooleanResponse. Its ForOwner counterpart adds a
    // second String after this one.
    @WebMethod
    @RequestWrapper(localName = "removeLiveDataGroup", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RemoveLiveDataGroup")
    @ResponseWrapper(localName = "removeLiveDataGroupResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RemoveLiveDataGroupResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse removeLiveDataGroup(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0
    );

    // Returns a bare long instead of a response object. That means there is no wrapper field to
    // signal absence, and whatever the peer sends in out is unmarshalled straight into the
    // primitive.
    @WebMethod
    @RequestWrapper(localName = "getNodeID", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetNodeID")
    @ResponseWrapper(localName = "getNodeIDResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetNodeIDResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public long getNodeID();

    // Takes no arguments and returns the same ArrayOfIOLDGroup type as getGroups. The two are
    // still separate operations because their method names and wrapper local names differ.
    @WebMethod
    @RequestWrapper(localName = "getAllLiveDataGroups", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetAllLiveDataGroups")
    @ResponseWrapper(localName = "getAllLiveDataGroupsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetAllLiveDataGroupsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public ArrayOfIOLDGroup getAllLiveDataGroups();

    // Sends a whole IOPrinter object as in0 and gets an IOPrinterResponse back. That is the same
    // result type that getIOPrinters, printLabel and printLabel2 return.
    @WebMethod
    @RequestWrapper(localName = "getIOPrinterStatus", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOPrinterStatus")
    @ResponseWrapper(localName = "getIOPrinterStatusResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOPrinterStatusResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOPrinterResponse getIOPrinterStatus(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        IOPrinter in0
    );

    // Has the same empty parameter list and ArrayOfIOLDGroup result as getAllLiveDataGroups. Only
    // the operation and wrapper names distinguish the two on the wire.
    @WebMethod
    @RequestWrapper(localName = "getGroups", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetGroups")
    @ResponseWrapper(localName = "getGroupsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetGroupsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public ArrayOfIOLDGroup getGroups();

    // Takes no arguments and returns its value wrapped in a StringResponse, like getLiveDataRoot
    // and getIOServerHostName.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataUser", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataUser")
    @ResponseWrapper(localName = "getLiveDataUserResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataUserResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse getLiveDataUser();

    // Accepts a batch of tags as one ArrayOfIOTag element in0. writeLiveDataTags has an identical
    // signature, and writeLiveData1 sends a single IOTag instead. Java overloading can't merge
    // these variants, because each operation name is taken from the method name and must be unique
    // within the port type.
    @WebMethod
    @RequestWrapper(localName = "writeLiveData", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveData")
    @ResponseWrapper(localName = "writeLiveDataResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveDataResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse writeLiveData(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in0
    );

    // Extends getLiveDataGroupsByOwner with a second String as in1. Both return ArrayOfIOLDGroup,
    // so callers read results from either operation in the same way.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataGroupsByOwnerAndGroup", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataGroupsByOwnerAndGroup")
    @ResponseWrapper(localName = "getLiveDataGroupsByOwnerAndGroupResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataGroupsByOwnerAndGroupResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public ArrayOfIOLDGroup getLiveDataGroupsByOwnerAndGroup(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );

    // Takes one String as in0 and returns a KeyValueResponse, the same shape as getChildrenOf. The
    // two are distinct operations with separate wrapper classes.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataChildren", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataChildren")
    @ResponseWrapper(localName = "getLiveDataChildrenResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataChildrenResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public KeyValueResponse getLiveDataChildren(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0
    );

    // Has the same ArrayOfIOTag input and IOTagsResponse result as writeLiveData. Each has its own
    // request wrapper class, so changing the signature of one does not change the other.
    @WebMethod
    @RequestWrapper(localName = "writeLiveDataTags", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveDataTags")
    @ResponseWrapper(localName = "writeLiveDataTagsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveDataTagsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse writeLiveDataTags(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in0
    );

    // Pairs an ArrayOfIOTag as in0 with a primitive int as in1. Because the int cannot be null,
    // every call sends a concrete value; passing 0 is still a value, not an omission.
    // readLiveDataTags has exactly the same signature.
    @WebMethod
    @RequestWrapper(localName = "readLiveData", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadLiveData")
    @ResponseWrapper(localName = "readLiveDataResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadLiveDataResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse readLiveData(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        int in1
    );

    // Takes a String and an ArrayOfIOTag. Compared with registerLiveDataGroupForOwner, the tag
    // array sits at in1 here rather than in2, so reusing argument-building code between the two
    // must account for that shift.
    @WebMethod
    @RequestWrapper(localName = "registLiveDataGroup", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RegistLiveDataGroup")
    @ResponseWrapper(localName = "registLiveDataGroupResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RegistLiveDataGroupResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse registLiveDataGroup(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in1
    );

    // Takes no arguments and returns a BooleanResponse. Any fault or transport failure surfaces as
    // an exception from the proxy instead of a false result.
    @WebMethod
    @RequestWrapper(localName = "aLive", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ALive")
    @ResponseWrapper(localName = "aLiveResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ALiveResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse aLive();

    // Repeats printLabel's parameters in0 to in7 in the same order and types, then adds a third
    // trailing String as in8. Callers can move from printLabel to this operation by appending one
    // argument. The two long and two short arguments are primitives, so none of them can be left
    // null.
    @WebMethod
    @RequestWrapper(localName = "printLabel2", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.PrintLabel2")
    @ResponseWrapper(localName = "printLabel2Response", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.PrintLabel2Response")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOPrinterResponse printLabel2(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        IOPrinter in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        long in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        short in2,
        @WebParam(name = "in3", targetNamespace = "http://ioserver.service.common.talvaria.com")
        AnyType2AnyTypeMap in3,
        @WebParam(name = "in4", targetNamespace = "http://ioserver.service.common.talvaria.com")
        long in4,
        @WebParam(name = "in5", targetNamespace = "http://ioserver.service.common.talvaria.com")
        short in5,
        @WebParam(name = "in6", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in6,
        @WebParam(name = "in7", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in7,
        @WebParam(name = "in8", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in8
    );

    // Mixes two Strings, an ArrayOfIOTag, an int and a long in positions in0 to in4. The
    // primitives at in3 and in4 always carry a value. Reordering them in Java would change their
    // wire element names and break the match with the peer's wrapper bean.
    @WebMethod
    @RequestWrapper(localName = "backupLiveDataGroup", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.BackupLiveDataGroup")
    @ResponseWrapper(localName = "backupLiveDataGroupResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.BackupLiveDataGroupResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse backupLiveDataGroup(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in2,
        @WebParam(name = "in3", targetNamespace = "http://ioserver.service.common.talvaria.com")
        int in3,
        @WebParam(name = "in4", targetNamespace = "http://ioserver.service.common.talvaria.com")
        long in4
    );

    // Takes one String as in0 and returns a BooleanResponse. The non-ForOwner resetLiveDataGroup
    // takes no arguments at all.
    @WebMethod
    @RequestWrapper(localName = "resetLiveDataGroupForOwner", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ResetLiveDataGroupForOwner")
    @ResponseWrapper(localName = "resetLiveDataGroupForOwnerResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ResetLiveDataGroupForOwnerResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse resetLiveDataGroupForOwner(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0
    );

    // Takes three Strings as in0, in1 and in2 and returns a StringResponse. Since all three share
    // a type, argument order is the only thing that keeps them apart, and the compiler cannot
    // check it.
    @WebMethod
    @RequestWrapper(localName = "clusterConfigurationChanged", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ClusterConfigurationChanged")
    @ResponseWrapper(localName = "clusterConfigurationChangedResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ClusterConfigurationChangedResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse clusterConfigurationChanged(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in2
    );

    // Takes a single String as in0 and returns ArrayOfIOLDGroup. getLiveDataGroupsByOwnerAndGroup
    // keeps this argument as in0 and adds a second String as in1.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataGroupsByOwner", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataGroupsByOwner")
    @ResponseWrapper(localName = "getLiveDataGroupsByOwnerResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataGroupsByOwnerResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public ArrayOfIOLDGroup getLiveDataGroupsByOwner(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0
    );

    // Takes no arguments and returns a StringResponse. The actual string is inside the response
    // object, so callers unwrap it rather than receiving a plain String.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataRoot", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataRoot")
    @ResponseWrapper(localName = "getLiveDataRootResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataRootResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse getLiveDataRoot();

    // Returns a primitive long, like getNodeID. The two operations have different method and
    // wrapper names, so they stay separate on the wire even though their signatures match.
    @WebMethod
    @RequestWrapper(localName = "getID", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetID")
    @ResponseWrapper(localName = "getIDResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIDResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public long getID();

    // Takes the same ArrayOfIOTag input as the read and write operations and returns an
    // IOTagsResponse. Per-tag results can therefore be handled by the same code that handles read
    // and write replies.
    @WebMethod
    @RequestWrapper(localName = "validateLiveDataTags", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ValidateLiveDataTags")
    @ResponseWrapper(localName = "validateLiveDataTagsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ValidateLiveDataTagsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse validateLiveDataTags(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in0
    );

    // Same signature and KeyValueResponse result as getLiveDataChildren, with a single String as
    // in0.
    @WebMethod
    @RequestWrapper(localName = "getChildrenOf", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetChildrenOf")
    @ResponseWrapper(localName = "getChildrenOfResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetChildrenOfResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public KeyValueResponse getChildrenOf(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0
    );

    // Takes no arguments and returns an IOPrinterResponse. That is the same type
    // getIOPrinterStatus returns for one IOPrinter.
    @WebMethod
    @RequestWrapper(localName = "getIOPrinters", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOPrinters")
    @ResponseWrapper(localName = "getIOPrintersResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOPrintersResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOPrinterResponse getIOPrinters();

    // Sends a single IOTag rather than an ArrayOfIOTag but still returns IOTagsResponse. The
    // trailing 1 keeps its method name, and therefore its operation name, distinct from
    // writeLiveData.
    @WebMethod
    @RequestWrapper(localName = "writeLiveData1", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveData1")
    @ResponseWrapper(localName = "writeLiveData1Response", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.WriteLiveData1Response")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse writeLiveData1(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        IOTag in0
    );

    // Takes two Strings as in0 and in1 and is the only operation here that returns a DataResponse.
    @WebMethod
    @RequestWrapper(localName = "readData", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadData")
    @ResponseWrapper(localName = "readDataResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadDataResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public DataResponse readData(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );

    // Takes no arguments and returns an ArrayOfString wrapper rather than a Java list or array.
    // The strings are read from that wrapper object.
    @WebMethod
    @RequestWrapper(localName = "getGroupsListened", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetGroupsListened")
    @ResponseWrapper(localName = "getGroupsListenedResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetGroupsListenedResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public ArrayOfString getGroupsListened();

    // Three arguments: two Strings followed by an ArrayOfIOTag at in2. registLiveDataGroup takes
    // one String and puts the tag array at in1.
    @WebMethod
    @RequestWrapper(localName = "registerLiveDataGroupForOwner", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RegisterLiveDataGroupForOwner")
    @ResponseWrapper(localName = "registerLiveDataGroupForOwnerResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.RegisterLiveDataGroupForOwnerResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse registerLiveDataGroupForOwner(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in2
    );

    // Shares its exact signature with readLiveData: an ArrayOfIOTag as in0 and a primitive int as
    // in1 that always carries a value.
    @WebMethod
    @RequestWrapper(localName = "readLiveDataTags", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadLiveDataTags")
    @ResponseWrapper(localName = "readLiveDataTagsResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ReadLiveDataTagsResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOTagsResponse readLiveDataTags(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        ArrayOfIOTag in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        int in1
    );

    // Eight parameters, in0 to in7. Each long and short is a primitive, so it always carries a
    // value. The AnyType2AnyTypeMap at in3 does not fix the key and value types in this signature.
    // printLabel2 takes these same eight in the same order plus one more String.
    @WebMethod
    @RequestWrapper(localName = "printLabel", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.PrintLabel")
    @ResponseWrapper(localName = "printLabelResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.PrintLabelResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public IOPrinterResponse printLabel(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        IOPrinter in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        long in1,
        @WebParam(name = "in2", targetNamespace = "http://ioserver.service.common.talvaria.com")
        short in2,
        @WebParam(name = "in3", targetNamespace = "http://ioserver.service.common.talvaria.com")
        AnyType2AnyTypeMap in3,
        @WebParam(name = "in4", targetNamespace = "http://ioserver.service.common.talvaria.com")
        long in4,
        @WebParam(name = "in5", targetNamespace = "http://ioserver.service.common.talvaria.com")
        short in5,
        @WebParam(name = "in6", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in6,
        @WebParam(name = "in7", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in7
    );

    // Takes no arguments and returns a BooleanResponse. resetLiveDataGroupForOwner is the variant
    // that takes a String.
    @WebMethod
    @RequestWrapper(localName = "resetLiveDataGroup", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ResetLiveDataGroup")
    @ResponseWrapper(localName = "resetLiveDataGroupResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.ResetLiveDataGroupResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public BooleanResponse resetLiveDataGroup();

    // Takes no arguments and returns a StringResponse from the peer. The proxy does not work the
    // value out locally.
    @WebMethod
    @RequestWrapper(localName = "getIOServerHostName", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOServerHostName")
    @ResponseWrapper(localName = "getIOServerHostNameResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetIOServerHostNameResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse getIOServerHostName();

    // Takes two Strings as in0 and in1. The result comes back as a StringResponse rather than a
    // numeric type, so any conversion to a number is done by the caller.
    @WebMethod
    @RequestWrapper(localName = "getLiveDataItemsCount", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataItemsCount")
    @ResponseWrapper(localName = "getLiveDataItemsCountResponse", targetNamespace = "http://ioserver.service.common.talvaria.com", className = "com.talvaria.common.wsdl.cxf.GetLiveDataItemsCountResponse")
    @WebResult(name = "out", targetNamespace = "http://ioserver.service.common.talvaria.com")
    public StringResponse getLiveDataItemsCount(
        @WebParam(name = "in0", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in0,
        @WebParam(name = "in1", targetNamespace = "http://ioserver.service.common.talvaria.com")
        String in1
    );
}
