package com.talvaria.common.wsdl.cxf;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.talvaria.common.wsdl.cxf package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DataBooleanValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "booleanValue");
    private final static QName _DataCalendar_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "calendar");
    private final static QName _DataDecimalValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "decimalValue");
    private final static QName _DataDoubleValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "doubleValue");
    private final static QName _DataFloatValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "floatValue");
    private final static QName _DataIntValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "intValue");
    private final static QName _DataIntegerValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "integerValue");
    private final static QName _DataLongValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "longValue");
    private final static QName _DataStringValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "stringValue");
    /**
     * The "key" element in KeyValueResponse scope also uses this constant.
     */
    private final static QName _KeyValuesKey_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "key");
    private final static QName _KeyValuesValues_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "values");
    private final static QName _OPInfoException_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "exception");
    private final static QName _OPInfoQuality_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "quality");
    /**
     * "quanlity" and "quality" (the line above) are two distinct element names in OPInfo. Each has
     * its own QName and factory method, and a value sent under one name is not read as the other.
     */
    private final static QName _OPInfoQuanlity_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "quanlity");
    private final static QName _OPInfoTimeStamp_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "timeStamp");
    private final static QName _OPInfoTimeZone_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "timeZone");
    /**
     * The IOLDGroup, IOTag and IOPrinter declarations all use this constant, not only IOLDGroup.
     */
    private final static QName _IOLDGroupClusterName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "clusterName");
    private final static QName _IOLDGroupGroupName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "groupName");
    private final static QName _IOLDGroupOwnerName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "ownerName");
    /**
     * The IOLDGroup, IOTagsResponse and KeyValueResponse declarations all use this constant.
     */
    private final static QName _IOLDGroupTags_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "tags");
    private final static QName _IOTagOPInfo_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "OPInfo");
    private final static QName _IOTagArea_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "area");
    private final static QName _IOTagDataTypeString_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "dataTypeString");
    private final static QName _IOTagFullPath_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "fullPath");
    private final static QName _IOTagName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "name");
    private final static QName _IOTagPath_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "path");
    private final static QName _IOTagProperties_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "properties");
    private final static QName _IOTagTagValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "tagValue");
    private final static QName _DataResponseData_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "data");
    /**
     * The DataResponse, IOPrinterResponse and IOTagsResponse declarations all use this constant.
     */
    private final static QName _DataResponseErrorMessage_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "errorMessage");
    private final static QName _IOPrinterResponseIOPrinters_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "IOPrinters");
    private final static QName _IOPrinterResponseStatuses_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "statuses");
    private final static QName _IOPrinterIOServerHostName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "iOServerHostName");
    private final static QName _IOPrinterPrinterName_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "printerName");
    private final static QName _IOTagsResponseToken_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "token");
    /**
     * The KeyValueResponse, StringResponse and BooleanResponse declarations all use this constant.
     */
    private final static QName _KeyValueResponseErrorString_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "errorString");
    private final static QName _KeyValueResponseResults_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "results");
    private final static QName _StringResponseValue_QNAME = new QName("http://data.webservicecommon.common.talvaria.com", "value");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.talvaria.common.wsdl.cxf
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AnyType2AnyTypeMap }
     * 
     */
    public AnyType2AnyTypeMap createAnyType2AnyTypeMap() {
        // Each factory method builds a new object on every call. Nothing is cached or shared
        // between callers.
        return new AnyType2AnyTypeMap();
    }

    /**
     * Create an instance of {@link GetAllLiveDataGroups }
     * 
     */
    public GetAllLiveDataGroups createGetAllLiveDataGroups() {
        // Each operation has a request wrapper and a matching ...Response wrapper, and both are
        // created here. Adding an operation means adding both methods.
        return new GetAllLiveDataGroups();
    }

    /**
     * Create an instance of {@link GetAllLiveDataGroupsResponse }
     * 
     */
    public GetAllLiveDataGroupsResponse createGetAllLiveDataGroupsResponse() {
        return new GetAllLiveDataGroupsResponse();
    }

    /**
     * Create an instance of {@link ArrayOfIOLDGroup }
     * 
     */
    public ArrayOfIOLDGroup createArrayOfIOLDGroup() {
        return new ArrayOfIOLDGroup();
    }

    /**
     * Create an instance of {@link GetNodeID }
     * 
     */
    public GetNodeID createGetNodeID() {
        return new GetNodeID();
    }

    /**
     * Create an instance of {@link GetNodeIDResponse }
     * 
     */
    public GetNodeIDResponse createGetNodeIDResponse() {
        return new GetNodeIDResponse();
    }

    /**
     * Create an instance of {@link RemoveLiveDataGroup }
     * 
     */
    public RemoveLiveDataGroup createRemoveLiveDataGroup() {
        return new RemoveLiveDataGroup();
    }

    /**
     * Create an instance of {@link RemoveLiveDataGroupResponse }
     * 
     */
    public RemoveLiveDataGroupResponse createRemoveLiveDataGroupResponse() {
        return new RemoveLiveDataGroupResponse();
    }

    /**
     * Create an instance of {@link BooleanResponse }
     * 
     */
    public BooleanResponse createBooleanResponse() {
        return new BooleanResponse();
    }

    /**
     * Create an instance of {@link RemoveLiveDataGroupForOwner }
     * 
     */
    public RemoveLiveDataGroupForOwner createRemoveLiveDataGroupForOwner() {
        return new RemoveLiveDataGroupForOwner();
    }

    /**
     * Create an instance of {@link RemoveLiveDataGroupForOwnerResponse }
     * 
     */
    public RemoveLiveDataGroupForOwnerResponse createRemoveLiveDataGroupForOwnerResponse() {
        return new RemoveLiveDataGroupForOwnerResponse();
    }

    /**
     * Create an instance of {@link StopShopOperationsServer }
     * 
     */
    public StopShopOperationsServer createStopShopOperationsServer() {
        return new StopShopOperationsServer();
    }

    /**
     * Create an instance of {@link StopShopOperationsServerResponse }
     * 
     */
    public StopShopOperationsServerResponse createStopShopOperationsServerResponse() {
        return new StopShopOperationsServerResponse();
    }

    /**
     * Create an instance of {@link StringResponse }
     * 
     */
    public StringResponse createStringResponse() {
        return new StringResponse();
    }

    /**
     * Create an instance of {@link SetLiveDataInfo }
     * 
     */
    public SetLiveDataInfo createSetLiveDataInfo() {
        return new SetLiveDataInfo();
    }

    /**
     * Create an instance of {@link SetLiveDataInfoResponse }
     * 
     */
    public SetLiveDataInfoResponse createSetLiveDataInfoResponse() {
        return new SetLiveDataInfoResponse();
    }

    /**
     * Create an instance of {@link SyncIOServices }
     * 
     */
    public SyncIOServices createSyncIOServices() {
        return new SyncIOServices();
    }

    /**
     * Create an instance of {@link SyncIOServicesResponse }
     * 
     */
    public SyncIOServicesResponse createSyncIOServicesResponse() {
        return new SyncIOServicesResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataItems }
     * 
     */
    public GetLiveDataItems createGetLiveDataItems() {
        return new GetLiveDataItems();
    }

    /**
     * Create an instance of {@link GetLiveDataItemsResponse }
     * 
     */
    public GetLiveDataItemsResponse createGetLiveDataItemsResponse() {
        return new GetLiveDataItemsResponse();
    }

    /**
     * Create an instance of {@link KeyValueResponse }
     * 
     */
    public KeyValueResponse createKeyValueResponse() {
        return new KeyValueResponse();
    }

    /**
     * Create an instance of {@link BackupLiveDataGroup }
     * 
     */
    public BackupLiveDataGroup createBackupLiveDataGroup() {
        return new BackupLiveDataGroup();
    }

    /**
     * Create an instance of {@link ArrayOfIOTag }
     * 
     */
    public ArrayOfIOTag createArrayOfIOTag() {
        return new ArrayOfIOTag();
    }

    /**
     * Create an instance of {@link BackupLiveDataGroupResponse }
     * 
     */
    public BackupLiveDataGroupResponse createBackupLiveDataGroupResponse() {
        return new BackupLiveDataGroupResponse();
    }

    /**
     * Create an instance of {@link ReadLiveData }
     * 
     */
    public ReadLiveData createReadLiveData() {
        return new ReadLiveData();
    }

    /**
     * Create an instance of {@link ReadLiveDataResponse }
     * 
     */
    public ReadLiveDataResponse createReadLiveDataResponse() {
        return new ReadLiveDataResponse();
    }

    /**
     * Create an instance of {@link IOTagsResponse }
     * 
     */
    public IOTagsResponse createIOTagsResponse() {
        return new IOTagsResponse();
    }

    /**
     * Create an instance of {@link RegistLiveDataGroup }
     * 
     */
    public RegistLiveDataGroup createRegistLiveDataGroup() {
        return new RegistLiveDataGroup();
    }

    /**
     * Create an instance of {@link RegistLiveDataGroupResponse }
     * 
     */
    public RegistLiveDataGroupResponse createRegistLiveDataGroupResponse() {
        return new RegistLiveDataGroupResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataChildren }
     * 
     */
    public GetLiveDataChildren createGetLiveDataChildren() {
        return new GetLiveDataChildren();
    }

    /**
     * Create an instance of {@link GetLiveDataChildrenResponse }
     * 
     */
    public GetLiveDataChildrenResponse createGetLiveDataChildrenResponse() {
        return new GetLiveDataChildrenResponse();
    }

    /**
     * Create an instance of {@link WriteLiveDataTags }
     * 
     */
    public WriteLiveDataTags createWriteLiveDataTags() {
        return new WriteLiveDataTags();
    }

    /**
     * Create an instance of {@link WriteLiveDataTagsResponse }
     * 
     */
    public WriteLiveDataTagsResponse createWriteLiveDataTagsResponse() {
        return new WriteLiveDataTagsResponse();
    }

    /**
     * Create an instance of {@link ALive }
     * 
     */
    public ALive createALive() {
        return new ALive();
    }

    /**
     * Create an instance of {@link ALiveResponse }
     * 
     */
    public ALiveResponse createALiveResponse() {
        return new ALiveResponse();
    }

    /**
     * Create an instance of {@link PrintLabel2 }
     * 
     */
    public PrintLabel2 createPrintLabel2() {
        return new PrintLabel2();
    }

    /**
     * Create an instance of {@link IOPrinter }
     * 
     */
    public IOPrinter createIOPrinter() {
        return new IOPrinter();
    }

    /**
     * Create an instance of {@link PrintLabel2Response }
     * 
     */
    public PrintLabel2Response createPrintLabel2Response() {
        return new PrintLabel2Response();
    }

    /**
     * Create an instance of {@link IOPrinterResponse }
     * 
     */
    public IOPrinterResponse createIOPrinterResponse() {
        return new IOPrinterResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataGroupsByOwnerAndGroup }
     * 
     */
    public GetLiveDataGroupsByOwnerAndGroup createGetLiveDataGroupsByOwnerAndGroup() {
        return new GetLiveDataGroupsByOwnerAndGroup();
    }

    /**
     * Create an instance of {@link GetLiveDataGroupsByOwnerAndGroupResponse }
     * 
     */
    public GetLiveDataGroupsByOwnerAndGroupResponse createGetLiveDataGroupsByOwnerAndGroupResponse() {
        return new GetLiveDataGroupsByOwnerAndGroupResponse();
    }

    /**
     * Create an instance of {@link GetIOPrinterStatus }
     * 
     */
    public GetIOPrinterStatus createGetIOPrinterStatus() {
        return new GetIOPrinterStatus();
    }

    /**
     * Create an instance of {@link GetIOPrinterStatusResponse }
     * 
     */
    public GetIOPrinterStatusResponse createGetIOPrinterStatusResponse() {
        return new GetIOPrinterStatusResponse();
    }

    /**
     * Create an instance of {@link GetGroups }
     * 
     */
    public GetGroups createGetGroups() {
        return new GetGroups();
    }

    /**
     * Create an instance of {@link GetGroupsResponse }
     * 
     */
    public GetGroupsResponse createGetGroupsResponse() {
        return new GetGroupsResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataUser }
     * 
     */
    public GetLiveDataUser createGetLiveDataUser() {
        return new GetLiveDataUser();
    }

    /**
     * Create an instance of {@link GetLiveDataUserResponse }
     * 
     */
    public GetLiveDataUserResponse createGetLiveDataUserResponse() {
        return new GetLiveDataUserResponse();
    }

    /**
     * Create an instance of {@link WriteLiveData }
     * 
     */
    public WriteLiveData createWriteLiveData() {
        return new WriteLiveData();
    }

    /**
     * Create an instance of {@link WriteLiveDataResponse }
     * 
     */
    public WriteLiveDataResponse createWriteLiveDataResponse() {
        return new WriteLiveDataResponse();
    }

    /**
     * Create an instance of {@link ReadData }
     * 
     */
    public ReadData createReadData() {
        return new ReadData();
    }

    /**
     * Create an instance of {@link ReadDataResponse }
     * 
     */
    public ReadDataResponse createReadDataResponse() {
        return new ReadDataResponse();
    }

    /**
     * Create an instance of {@link DataResponse }
     * 
     */
    public DataResponse createDataResponse() {
        return new DataResponse();
    }

    /**
     * Create an instance of {@link GetIOPrinters }
     * 
     */
    public GetIOPrinters createGetIOPrinters() {
        return new GetIOPrinters();
    }

    /**
     * Create an instance of {@link GetIOPrintersResponse }
     * 
     */
    public GetIOPrintersResponse createGetIOPrintersResponse() {
        return new GetIOPrintersResponse();
    }

    /**
     * Create an instance of {@link WriteLiveData1 }
     * 
     */
    public WriteLiveData1 createWriteLiveData1() {
        return new WriteLiveData1();
    }

    /**
     * Create an instance of {@link IOTag }
     * 
     */
    public IOTag createIOTag() {
        return new IOTag();
    }

    /**
     * Create an instance of {@link WriteLiveData1Response }
     * 
     */
    public WriteLiveData1Response createWriteLiveData1Response() {
        return new WriteLiveData1Response();
    }

    /**
     * Create an instance of {@link GetChildrenOf }
     * 
     */
    public GetChildrenOf createGetChildrenOf() {
        return new GetChildrenOf();
    }

    /**
     * Create an instance of {@link GetChildrenOfResponse }
     * 
     */
    public GetChildrenOfResponse createGetChildrenOfResponse() {
        return new GetChildrenOfResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataRoot }
     * 
     */
    public GetLiveDataRoot createGetLiveDataRoot() {
        return new GetLiveDataRoot();
    }

    /**
     * Create an instance of {@link GetLiveDataRootResponse }
     * 
     */
    public GetLiveDataRootResponse createGetLiveDataRootResponse() {
        return new GetLiveDataRootResponse();
    }

    /**
     * Create an instance of {@link GetID }
     * 
     */
    public GetID createGetID() {
        return new GetID();
    }

    /**
     * Create an instance of {@link GetIDResponse }
     * 
     */
    public GetIDResponse createGetIDResponse() {
        return new GetIDResponse();
    }

    /**
     * Create an instance of {@link ValidateLiveDataTags }
     * 
     */
    public ValidateLiveDataTags createValidateLiveDataTags() {
        return new ValidateLiveDataTags();
    }

    /**
     * Create an instance of {@link ValidateLiveDataTagsResponse }
     * 
     */
    public ValidateLiveDataTagsResponse createValidateLiveDataTagsResponse() {
        return new ValidateLiveDataTagsResponse();
    }

    /**
     * Create an instance of {@link ClusterConfigurationChanged }
     * 
     */
    public ClusterConfigurationChanged createClusterConfigurationChanged() {
        return new ClusterConfigurationChanged();
    }

    /**
     * Create an instance of {@link ClusterConfigurationChangedResponse }
     * 
     */
    public ClusterConfigurationChangedResponse createClusterConfigurationChangedResponse() {
        return new ClusterConfigurationChangedResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataGroupsByOwner }
     * 
     */
    public GetLiveDataGroupsByOwner createGetLiveDataGroupsByOwner() {
        return new GetLiveDataGroupsByOwner();
    }

    /**
     * Create an instance of {@link GetLiveDataGroupsByOwnerResponse }
     * 
     */
    public GetLiveDataGroupsByOwnerResponse createGetLiveDataGroupsByOwnerResponse() {
        return new GetLiveDataGroupsByOwnerResponse();
    }

    /**
     * Create an instance of {@link ResetLiveDataGroupForOwner }
     * 
     */
    public ResetLiveDataGroupForOwner createResetLiveDataGroupForOwner() {
        return new ResetLiveDataGroupForOwner();
    }

    /**
     * Create an instance of {@link ResetLiveDataGroupForOwnerResponse }
     * 
     */
    public ResetLiveDataGroupForOwnerResponse createResetLiveDataGroupForOwnerResponse() {
        return new ResetLiveDataGroupForOwnerResponse();
    }

    /**
     * Create an instance of {@link GetIOServerHostName }
     * 
     */
    public GetIOServerHostName createGetIOServerHostName() {
        return new GetIOServerHostName();
    }

    /**
     * Create an instance of {@link GetIOServerHostNameResponse }
     * 
     */
    public GetIOServerHostNameResponse createGetIOServerHostNameResponse() {
        return new GetIOServerHostNameResponse();
    }

    /**
     * Create an instance of {@link GetLiveDataItemsCount }
     * 
     */
    public GetLiveDataItemsCount createGetLiveDataItemsCount() {
        return new GetLiveDataItemsCount();
    }

    /**
     * Create an instance of {@link GetLiveDataItemsCountResponse }
     * 
     */
    public GetLiveDataItemsCountResponse createGetLiveDataItemsCountResponse() {
        return new GetLiveDataItemsCountResponse();
    }

    /**
     * Create an instance of {@link PrintLabel }
     * 
     */
    public PrintLabel createPrintLabel() {
        return new PrintLabel();
    }

    /**
     * Create an instance of {@link PrintLabelResponse }
     * 
     */
    public PrintLabelResponse createPrintLabelResponse() {
        return new PrintLabelResponse();
    }

    /**
     * Create an instance of {@link ResetLiveDataGroup }
     * 
     */
    public ResetLiveDataGroup createResetLiveDataGroup() {
        return new ResetLiveDataGroup();
    }

    /**
     * Create an instance of {@link ResetLiveDataGroupResponse }
     * 
     */
    public ResetLiveDataGroupResponse createResetLiveDataGroupResponse() {
        return new ResetLiveDataGroupResponse();
    }

    /**
     * Create an instance of {@link RegisterLiveDataGroupForOwner }
     * 
     */
    public RegisterLiveDataGroupForOwner createRegisterLiveDataGroupForOwner() {
        return new RegisterLiveDataGroupForOwner();
    }

    /**
     * Create an instance of {@link RegisterLiveDataGroupForOwnerResponse }
     * 
     */
    public RegisterLiveDataGroupForOwnerResponse createRegisterLiveDataGroupForOwnerResponse() {
        return new RegisterLiveDataGroupForOwnerResponse();
    }

    /**
     * Create an instance of {@link ReadLiveDataTags }
     * 
     */
    public ReadLiveDataTags createReadLiveDataTags() {
        return new ReadLiveDataTags();
    }

    /**
     * Create an instance of {@link ReadLiveDataTagsResponse }
     * 
     */
    public ReadLiveDataTagsResponse createReadLiveDataTagsResponse() {
        return new ReadLiveDataTagsResponse();
    }

    /**
     * Create an instance of {@link GetGroupsListened }
     * 
     */
    public GetGroupsListened createGetGroupsListened() {
        return new GetGroupsListened();
    }

    /**
     * Create an instance of {@link GetGroupsListenedResponse }
     * 
     */
    public GetGroupsListenedResponse createGetGroupsListenedResponse() {
        return new GetGroupsListenedResponse();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link IOLDGroup }
     * 
     */
    public IOLDGroup createIOLDGroup() {
        return new IOLDGroup();
    }

    /**
     * Create an instance of {@link OPInfo }
     * 
     */
    public OPInfo createOPInfo() {
        return new OPInfo();
    }

    /**
     * Create an instance of {@link ArrayOfKeyValues }
     * 
     */
    public ArrayOfKeyValues createArrayOfKeyValues() {
        return new ArrayOfKeyValues();
    }

    /**
     * Create an instance of {@link KeyValues }
     * 
     */
    public KeyValues createKeyValues() {
        return new KeyValues();
    }

    /**
     * Create an instance of {@link ArrayOfIOPrinter }
     * 
     */
    public ArrayOfIOPrinter createArrayOfIOPrinter() {
        return new ArrayOfIOPrinter();
    }

    /**
     * Create an instance of {@link Data }
     * 
     */
    public Data createData() {
        return new Data();
    }

    /**
     * Create an instance of {@link AnyType2AnyTypeMap.Entry }
     * 
     */
    public AnyType2AnyTypeMap.Entry createAnyType2AnyTypeMapEntry() {
        // Entry is a nested class of AnyType2AnyTypeMap, so it has its own factory method next to
        // the outer type's.
        return new AnyType2AnyTypeMap.Entry();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "booleanValue", scope = Data.class)
    public JAXBElement<Boolean> createDataBooleanValue(Boolean value) {
        // A null value is accepted, and JAXBElement then reports isNil() as true; a field left
        // null holds no element at all. The constructor throws IllegalArgumentException only when
        // the name or the declared type is null, and both are constants in every method of this
        // class.
        return new JAXBElement<Boolean>(_DataBooleanValue_QNAME, Boolean.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "calendar", scope = Data.class)
    public JAXBElement<XMLGregorianCalendar> createDataCalendar(XMLGregorianCalendar value) {
        // The value is an XMLGregorianCalendar. Fields left undefined in it, such as the time
        // zone, stay out of the XML text instead of being filled in from the local clock.
        return new JAXBElement<XMLGregorianCalendar>(_DataCalendar_QNAME, XMLGregorianCalendar.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "decimalValue", scope = Data.class)
    public JAXBElement<BigDecimal> createDataDecimalValue(BigDecimal value) {
        // BigDecimal keeps the decimal digits exactly as given. For example, 0.1 stays exactly 0.1
        // here, while the doubleValue element would hold the nearest binary double to it.
        return new JAXBElement<BigDecimal>(_DataDecimalValue_QNAME, BigDecimal.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "doubleValue", scope = Data.class)
    public JAXBElement<Double> createDataDoubleValue(Double value) {
        return new JAXBElement<Double>(_DataDoubleValue_QNAME, Double.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "floatValue", scope = Data.class)
    public JAXBElement<Float> createDataFloatValue(Float value) {
        // Float holds only single precision. A value such as 0.1f widens to about 0.10000000149 as
        // a double, so values needing more digits belong in doubleValue.
        return new JAXBElement<Float>(_DataFloatValue_QNAME, Float.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "intValue", scope = Data.class)
    public JAXBElement<Integer> createDataIntValue(Integer value) {
        // "intValue" and "integerValue" both carry an Integer. Only the element name tells them
        // apart, so the method a caller picks decides which element is written.
        return new JAXBElement<Integer>(_DataIntValue_QNAME, Integer.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "integerValue", scope = Data.class)
    public JAXBElement<Integer> createDataIntegerValue(Integer value) {
        // This has the same Java type as createDataIntValue. Calling one in place of the other
        // changes the XML element name without any compile error.
        return new JAXBElement<Integer>(_DataIntegerValue_QNAME, Integer.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "longValue", scope = Data.class)
    public JAXBElement<Long> createDataLongValue(Long value) {
        // Long covers the full 64-bit range, which intValue and integerValue cannot hold, since
        // both are declared as Integer.
        return new JAXBElement<Long>(_DataLongValue_QNAME, Long.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "stringValue", scope = Data.class)
    public JAXBElement<String> createDataStringValue(String value) {
        return new JAXBElement<String>(_DataStringValue_QNAME, String.class, Data.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "key", scope = KeyValues.class)
    public JAXBElement<String> createKeyValuesKey(String value) {
        // This is the first of two scopes that share "key". The KeyValueResponse method below
        // passes this same constant.
        return new JAXBElement<String>(_KeyValuesKey_QNAME, String.class, KeyValues.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "values", scope = KeyValues.class)
    public JAXBElement<ArrayOfString> createKeyValuesValues(ArrayOfString value) {
        // The values travel as an ArrayOfString wrapper, not as a java.util.List, so callers build
        // them with createArrayOfString.
        return new JAXBElement<ArrayOfString>(_KeyValuesValues_QNAME, ArrayOfString.class, KeyValues.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "exception", scope = OPInfo.class)
    public JAXBElement<String> createOPInfoException(String value) {
        return new JAXBElement<String>(_OPInfoException_QNAME, String.class, OPInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "quality", scope = OPInfo.class)
    public JAXBElement<String> createOPInfoQuality(String value) {
        return new JAXBElement<String>(_OPInfoQuality_QNAME, String.class, OPInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "quanlity", scope = OPInfo.class)
    public JAXBElement<String> createOPInfoQuanlity(String value) {
        // This is declared separately from "quality". A value passed here is written as a
        // "quanlity" element, never as "quality".
        return new JAXBElement<String>(_OPInfoQuanlity_QNAME, String.class, OPInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "timeStamp", scope = OPInfo.class)
    public JAXBElement<String> createOPInfoTimeStamp(String value) {
        return new JAXBElement<String>(_OPInfoTimeStamp_QNAME, String.class, OPInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "timeZone", scope = OPInfo.class)
    public JAXBElement<String> createOPInfoTimeZone(String value) {
        return new JAXBElement<String>(_OPInfoTimeZone_QNAME, String.class, OPInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "clusterName", scope = IOLDGroup.class)
    public JAXBElement<String> createIOLDGroupClusterName(String value) {
        // This is the first of three scopes that share "clusterName". The IOTag and IOPrinter
        // methods below pass this same constant.
        return new JAXBElement<String>(_IOLDGroupClusterName_QNAME, String.class, IOLDGroup.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "groupName", scope = IOLDGroup.class)
    public JAXBElement<String> createIOLDGroupGroupName(String value) {
        return new JAXBElement<String>(_IOLDGroupGroupName_QNAME, String.class, IOLDGroup.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "ownerName", scope = IOLDGroup.class)
    public JAXBElement<String> createIOLDGroupOwnerName(String value) {
        return new JAXBElement<String>(_IOLDGroupOwnerName_QNAME, String.class, IOLDGroup.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "tags", scope = IOLDGroup.class)
    public JAXBElement<ArrayOfIOTag> createIOLDGroupTags(ArrayOfIOTag value) {
        // The tags travel as an ArrayOfIOTag wrapper, so callers build the list with
        // createArrayOfIOTag, not with a plain Java collection.
        return new JAXBElement<ArrayOfIOTag>(_IOLDGroupTags_QNAME, ArrayOfIOTag.class, IOLDGroup.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OPInfo }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link OPInfo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "OPInfo", scope = IOTag.class)
    public JAXBElement<OPInfo> createIOTagOPInfo(OPInfo value) {
        // The element name "OPInfo" starts with a capital letter, unlike most local names here.
        // XML names are case-sensitive, so the QName must keep that exact case.
        return new JAXBElement<OPInfo>(_IOTagOPInfo_QNAME, OPInfo.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "area", scope = IOTag.class)
    public JAXBElement<String> createIOTagArea(String value) {
        return new JAXBElement<String>(_IOTagArea_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "clusterName", scope = IOTag.class)
    public JAXBElement<String> createIOTagClusterName(String value) {
        // The scope is IOTag, but the name reuses the IOLDGroup constant. A "clusterName" inside
        // an IOTag and one inside an IOLDGroup are therefore the same QName, and changing
        // _IOLDGroupClusterName_QNAME also renames this element and the IOPrinter one.
        return new JAXBElement<String>(_IOLDGroupClusterName_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "dataTypeString", scope = IOTag.class)
    public JAXBElement<String> createIOTagDataTypeString(String value) {
        return new JAXBElement<String>(_IOTagDataTypeString_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "fullPath", scope = IOTag.class)
    public JAXBElement<String> createIOTagFullPath(String value) {
        return new JAXBElement<String>(_IOTagFullPath_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "name", scope = IOTag.class)
    public JAXBElement<String> createIOTagName(String value) {
        return new JAXBElement<String>(_IOTagName_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "path", scope = IOTag.class)
    public JAXBElement<String> createIOTagPath(String value) {
        return new JAXBElement<String>(_IOTagPath_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfKeyValues }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfKeyValues }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "properties", scope = IOTag.class)
    public JAXBElement<ArrayOfKeyValues> createIOTagProperties(ArrayOfKeyValues value) {
        // The properties travel as an ArrayOfKeyValues wrapper. Each entry is a KeyValues holding
        // one "key" and one ArrayOfString "values".
        return new JAXBElement<ArrayOfKeyValues>(_IOTagProperties_QNAME, ArrayOfKeyValues.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "tagValue", scope = IOTag.class)
    public JAXBElement<String> createIOTagTagValue(String value) {
        return new JAXBElement<String>(_IOTagTagValue_QNAME, String.class, IOTag.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Data }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Data }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "data", scope = DataResponse.class)
    public JAXBElement<Data> createDataResponseData(Data value) {
        // This wraps a whole Data object. Its nested elements then go through the Data-scoped
        // declarations above (booleanValue through stringValue).
        return new JAXBElement<Data>(_DataResponseData_QNAME, Data.class, DataResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorMessage", scope = DataResponse.class)
    public JAXBElement<String> createDataResponseErrorMessage(String value) {
        // This is the first of three scopes that share the "errorMessage" QName.
        return new JAXBElement<String>(_DataResponseErrorMessage_QNAME, String.class, DataResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIOPrinter }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfIOPrinter }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "IOPrinters", scope = IOPrinterResponse.class)
    public JAXBElement<ArrayOfIOPrinter> createIOPrinterResponseIOPrinters(ArrayOfIOPrinter value) {
        // "IOPrinters" is also capitalised and must match exactly, for the same reason.
        return new JAXBElement<ArrayOfIOPrinter>(_IOPrinterResponseIOPrinters_QNAME, ArrayOfIOPrinter.class, IOPrinterResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorMessage", scope = IOPrinterResponse.class)
    public JAXBElement<String> createIOPrinterResponseErrorMessage(String value) {
        // This reuses the DataResponse "errorMessage" QName. The IOPrinterResponse scope is what
        // lets JAXB tell this declaration apart from the DataResponse one with the same name.
        return new JAXBElement<String>(_DataResponseErrorMessage_QNAME, String.class, IOPrinterResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "statuses", scope = IOPrinterResponse.class)
    public JAXBElement<ArrayOfString> createIOPrinterResponseStatuses(ArrayOfString value) {
        // The statuses are an ArrayOfString, the same wrapper type that KeyValues uses for
        // "values".
        return new JAXBElement<ArrayOfString>(_IOPrinterResponseStatuses_QNAME, ArrayOfString.class, IOPrinterResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "clusterName", scope = IOPrinter.class)
    public JAXBElement<String> createIOPrinterClusterName(String value) {
        // This uses the same "clusterName" QName as IOLDGroup and IOTag. Only the scope class
        // keeps the three declarations apart.
        return new JAXBElement<String>(_IOLDGroupClusterName_QNAME, String.class, IOPrinter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "iOServerHostName", scope = IOPrinter.class)
    public JAXBElement<String> createIOPrinterIOServerHostName(String value) {
        return new JAXBElement<String>(_IOPrinterIOServerHostName_QNAME, String.class, IOPrinter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "printerName", scope = IOPrinter.class)
    public JAXBElement<String> createIOPrinterPrinterName(String value) {
        return new JAXBElement<String>(_IOPrinterPrinterName_QNAME, String.class, IOPrinter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorMessage", scope = IOTagsResponse.class)
    public JAXBElement<String> createIOTagsResponseErrorMessage(String value) {
        // This is the third user of the shared "errorMessage" QName, here scoped to
        // IOTagsResponse.
        return new JAXBElement<String>(_DataResponseErrorMessage_QNAME, String.class, IOTagsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "tags", scope = IOTagsResponse.class)
    public JAXBElement<ArrayOfIOTag> createIOTagsResponseTags(ArrayOfIOTag value) {
        // IOLDGroup, IOTagsResponse and KeyValueResponse all share "tags" through
        // _IOLDGroupTags_QNAME. All three carry ArrayOfIOTag, so the declared type stays the same
        // across scopes.
        return new JAXBElement<ArrayOfIOTag>(_IOLDGroupTags_QNAME, ArrayOfIOTag.class, IOTagsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "token", scope = IOTagsResponse.class)
    public JAXBElement<String> createIOTagsResponseToken(String value) {
        // "token" is declared only for IOTagsResponse scope.
        return new JAXBElement<String>(_IOTagsResponseToken_QNAME, String.class, IOTagsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorString", scope = KeyValueResponse.class)
    public JAXBElement<String> createKeyValueResponseErrorString(String value) {
        // This is the first of three scopes that share the "errorString" QName. DataResponse,
        // IOPrinterResponse and IOTagsResponse use "errorMessage" instead, so the two names are
        // not interchangeable.
        return new JAXBElement<String>(_KeyValueResponseErrorString_QNAME, String.class, KeyValueResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "key", scope = KeyValueResponse.class)
    public JAXBElement<String> createKeyValueResponseKey(String value) {
        // "key" here reuses the KeyValues QName. In KeyValueResponse it is a plain String, just as
        // it is in KeyValues.
        return new JAXBElement<String>(_KeyValuesKey_QNAME, String.class, KeyValueResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "results", scope = KeyValueResponse.class)
    public JAXBElement<ArrayOfString> createKeyValueResponseResults(ArrayOfString value) {
        // The results are an ArrayOfString, while "tags" in the same scope is an ArrayOfIOTag.
        // Both can appear in one KeyValueResponse.
        return new JAXBElement<ArrayOfString>(_KeyValueResponseResults_QNAME, ArrayOfString.class, KeyValueResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "tags", scope = KeyValueResponse.class)
    public JAXBElement<ArrayOfIOTag> createKeyValueResponseTags(ArrayOfIOTag value) {
        // This is the same shared "tags" QName and ArrayOfIOTag type as the IOLDGroup and
        // IOTagsResponse declarations.
        return new JAXBElement<ArrayOfIOTag>(_IOLDGroupTags_QNAME, ArrayOfIOTag.class, KeyValueResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorString", scope = StringResponse.class)
    public JAXBElement<String> createStringResponseErrorString(String value) {
        // KeyValueResponse, StringResponse and BooleanResponse all share "errorString" through one
        // constant.
        return new JAXBElement<String>(_KeyValueResponseErrorString_QNAME, String.class, StringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "value", scope = StringResponse.class)
    public JAXBElement<String> createStringResponseValue(String value) {
        // "value" is declared only in StringResponse scope. The same local name inside any other
        // type would need a declaration of its own.
        return new JAXBElement<String>(_StringResponseValue_QNAME, String.class, StringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://data.webservicecommon.common.talvaria.com", name = "errorString", scope = BooleanResponse.class)
    public JAXBElement<String> createBooleanResponseErrorString(String value) {
        // This is the last user of the shared "errorString" QName. Renaming
        // _KeyValueResponseErrorString_QNAME changes the element name in all three response types
        // at once.
        return new JAXBElement<String>(_KeyValueResponseErrorString_QNAME, String.class, BooleanResponse.class, value);
    }

}
