/*
 * Converts the application's native data objects (tags, groups, printers, key/value lists,
 * operation info and the various response types) to and from the web-service binding classes in
 * the wsdl.cxf package, in both directions. Methods named toX build a native object from a binding
 * object, and methods named toXCxf build a binding object from a native one. A composite converter
 * delegates to smaller ones: a response converts its arrays, each array converts its elements, and
 * a tag converts its nested key/value properties and operation info. Date and calendar values go
 * through XMLGregorianCalendar. The only shared state is one static ObjectFactory, which every
 * binding-side converter uses to create objects and their wrapper elements.
 */
package com.talvaria.common.webservicecommon.data;

import com.talvaria.common.service.ioserver.Utility;
import com.talvaria.common.wsdl.cxf.AnyType2AnyTypeMap;
import com.talvaria.common.wsdl.cxf.ArrayOfIOLDGroup;
import com.talvaria.common.wsdl.cxf.ArrayOfIOPrinter;
import com.talvaria.common.wsdl.cxf.ArrayOfIOTag;
import com.talvaria.common.wsdl.cxf.ArrayOfKeyValues;
import com.talvaria.common.wsdl.cxf.ArrayOfString;
import com.talvaria.common.wsdl.cxf.ObjectFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Nearly every converter returns null when its input is null, so a missing part at any level of a
 * nested structure passes upward as null rather than raising an error. Some ToCxf array builders,
 * noted below, instead return an empty container.
 */
public class CxfDataMapper {
  /**
   * Lexical form handed to DatatypeFactory for native dates and calendars. It has millisecond
   * precision and an ISO offset (pattern XXX), so 14:30:05.123 in a zone two hours ahead of UTC
   * ends in "14:30:05.123+02:00", and a zero offset ends in "Z".
   */
  private static final String DATE_FORMATER = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

  /**
   * Single factory shared by all ToCxf converters and by outside callers through getObjectFactory,
   * for creating binding objects and their field wrappers.
   */
  private static final ObjectFactory factory = new ObjectFactory();

  public static ObjectFactory getObjectFactory() {
    return factory;
  }

  /**
   * Prints the current local time as an XMLGregorianCalendar. The local pattern has no offset, so
   * the printed value carries no timezone, unlike values built by toXMLGregorianCalendar. Any
   * failure is printed rather than rethrown.
   */
  public static void main(final String[] args) {
    try {
      final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
      final Calendar cal = Calendar.getInstance();
      final java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
      sdf.setTimeZone(cal.getTimeZone());
      final Date date = cal.getTime();

      XMLGregorianCalendar value;
      value = DatatypeFactory.newInstance().newXMLGregorianCalendar(
          sdf.format(date));
      System.out.println("value=" + value.toString());
    } catch (final Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Copies every key/value pair of the map into a new entry list, unchanged, in the map's key-set
   * iteration order. Null keys or values are copied as they are. An empty map gives a map with no
   * entries.
   */
  public static AnyType2AnyTypeMap toAnyType2AnyTypeMap(
      final HashMap<?, ?> parameterMap) {
    final AnyType2AnyTypeMap map = getObjectFactory().createAnyType2AnyTypeMap();

    final List<AnyType2AnyTypeMap.Entry> entry = map.getEntry();
    Object key;
    Object val;
    AnyType2AnyTypeMap.Entry item;
    // The entry is appended in the loop's update clause, so each item is added only after its key
    // and value have been set in the body.
    for (final Iterator<?> iterator = parameterMap.keySet().iterator(); iterator.hasNext(); entry.add(item)) {
      key = iterator.next();
      val = parameterMap.get(key);
      item = new AnyType2AnyTypeMap.Entry();
      item.setKey(key);
      item.setValue(val);
    }
    return map;
  }

  /**
   * Returns null for a null wrapper. Otherwise it converts each binding group in list order
   * through toIOLDGroup, then passes the list and the element class to Utility.listToArray and
   * casts the result to a typed array. A null element in the list stays null in the array.
   */
  public static IOLDGroup[] toArrayOfIOLDGroup(final ArrayOfIOLDGroup groupCxf) {
    IOLDGroup[] groups = null;
    if (groupCxf != null) {

      final List<com.talvaria.common.wsdl.cxf.IOLDGroup> _group = groupCxf.getIOLDGroup();

      final List<IOLDGroup> groupList = new ArrayList<IOLDGroup>();

      for (final com.talvaria.common.wsdl.cxf.IOLDGroup iOLDGroup : _group) {
        groupList.add(toIOLDGroup(iOLDGroup));
      }

      groups = (IOLDGroup[]) Utility.listToArray(groupList, IOLDGroup.class);
    }
    return groups;
  }

  /**
   * Returns null only for a null array. An empty array gives an empty ArrayOfIOPrinter, and each
   * printer is converted in order through toIOPrinterCxf.
   */
  public static ArrayOfIOPrinter toArrayOfIOPrinterCxf(
      final IOPrinter[] ioPrinterArray) {
    ArrayOfIOPrinter printerCxf = null;

    if (ioPrinterArray != null) {
      printerCxf = getObjectFactory().createArrayOfIOPrinter();
      final List<com.talvaria.common.wsdl.cxf.IOPrinter> printerList = printerCxf.getIOPrinter();

      for (final IOPrinter ioPrinter : ioPrinterArray) {
        printerList.add(toIOPrinterCxf(ioPrinter));
      }

    }
    return printerCxf;
  }

  /**
   * Same shape as toArrayOfIOLDGroup: null in gives null out, and each binding tag goes through
   * toIOTag before Utility.listToArray builds the typed array.
   */
  public static IOTag[] toArrayOfIOTag(final ArrayOfIOTag ioTagsCxf) {

    IOTag[] tag = null;
    if (ioTagsCxf != null) {

      final List<com.talvaria.common.wsdl.cxf.IOTag> _ioTag = ioTagsCxf.getIOTag();

      final List<IOTag> ioTagList = new ArrayList<IOTag>();

      for (final com.talvaria.common.wsdl.cxf.IOTag ioTag : _ioTag) {
        ioTagList.add(toIOTag(ioTag));
      }

      tag = (IOTag[]) Utility.listToArray(ioTagList, IOTag.class);
    }

    return tag;
  }

  /**
   * Always returns a container, never null. A null or zero-length input gives an ArrayOfIOTag with
   * an empty list, which differs from toArrayOfKeyValuesCxf.
   */
  public static ArrayOfIOTag toArrayOfIOTagCxf(final IOTag[] ioTagNative) {
    final ArrayOfIOTag arrayOfIOTag = getObjectFactory().createArrayOfIOTag();

    if (ioTagNative != null && ioTagNative.length > 0) {

      final List<com.talvaria.common.wsdl.cxf.IOTag> ioTagCxfList = arrayOfIOTag.getIOTag();

      for (final IOTag iOTag : ioTagNative) {
        ioTagCxfList.add(toIOTagCxf(iOTag));
      }
    }

    return arrayOfIOTag;
  }

  /**
   * Null in gives null out. Each binding KeyValues is converted by toKeyValues, which in turn
   * converts its value strings through toArrayOfString.
   */
  public static KeyValues[] toArrayOfKeyValues(final ArrayOfKeyValues keyValueCxf) {
    KeyValues[] keyValues = null;
    if (keyValueCxf != null) {

      final List<com.talvaria.common.wsdl.cxf.KeyValues> _keyValues = keyValueCxf.getKeyValues();

      final List<KeyValues> keyValueList = new ArrayList<KeyValues>();

      for (final com.talvaria.common.wsdl.cxf.KeyValues keyValue : _keyValues) {
        keyValueList.add(toKeyValues(keyValue));
      }

      keyValues = (KeyValues[]) Utility.listToArray(keyValueList, KeyValues.class);
    }
    return keyValues;
  }

  /**
   * Returns null for both a null and an empty array, so an empty property list on a tag is sent as
   * a wrapper holding null rather than as an empty list.
   */
  public static ArrayOfKeyValues toArrayOfKeyValuesCxf(
      final KeyValues[] keyNative) {
    ArrayOfKeyValues arrayOfKeyValues = null;

    if (keyNative != null && keyNative.length > 0) {
      arrayOfKeyValues = getObjectFactory().createArrayOfKeyValues();

      final List<com.talvaria.common.wsdl.cxf.KeyValues> keyValuesList = arrayOfKeyValues.getKeyValues();
      for (final KeyValues keyValues : keyNative) {
        keyValuesList.add(toKeyValuesCxf(keyValues));
      }
    }
    return arrayOfKeyValues;
  }

  /**
   * Hands the binding's string list straight to Utility.listToArray. Only a null wrapper gives
   * null.
   */
  public static String[] toArrayOfString(final ArrayOfString str) {
    String[] strings = null;
    if (str != null) {
      strings = (String[]) Utility.listToArray(str.getString(), String.class);
    }
    return strings;
  }

  /**
   * Always returns a container. Strings, including null entries, are appended in array order, and
   * a null or empty input leaves the list empty.
   */
  public static ArrayOfString toArrayOfStringCxf(final String[] arrayStr) {
    final ArrayOfString cxfArray = getObjectFactory().createArrayOfString();
    if (arrayStr != null && arrayStr.length > 0) {
      final List<String> strList = cxfArray.getString();
      for (final String string : arrayStr) {
        strList.add(string);
      }

    }
    return cxfArray;
  }

  /**
   * A missing error or result Boolean becomes false. The errorString wrapper is read without a
   * null check, so the binding object must carry it even when its content is null.
   */
  public static BooleanResponse toBooleanResponse(
      final com.talvaria.common.wsdl.cxf.BooleanResponse booleancxf) {
    BooleanResponse resp = null;
    if (booleancxf != null) {
      resp = new BooleanResponse();
      resp.setError(booleancxf.isError() == null ? false : booleancxf.isError().booleanValue());
      resp.setErrorString(booleancxf.getErrorString().getValue());
      resp.setResult(booleancxf.isResult() == null ? false : booleancxf.isResult().booleanValue());
    }
    return resp;
  }

  /**
   * Autoboxes the native booleans and wraps the error string through the factory, so the binding
   * object always has an errorString wrapper, even when the string is null.
   */
  public static com.talvaria.common.wsdl.cxf.BooleanResponse toBooleanResponseCxf(
      final BooleanResponse boo) {
    com.talvaria.common.wsdl.cxf.BooleanResponse boolCxf = null;
    if (boo != null) {
      final ObjectFactory of = getObjectFactory();
      boolCxf = of.createBooleanResponse();
      boolCxf.setError(boo.isError());
      boolCxf.setErrorString(of.createBooleanResponseErrorString(boo.getErrorString()));
      boolCxf.setResult(boo.isResult());

    }
    return boolCxf;
  }

  /**
   * Converts through toGregorianCalendar, so the returned Calendar keeps the timezone of the XML
   * value. A null input gives null.
   */
  public static Calendar toCalendar(final XMLGregorianCalendar calendarCxf) {
    GregorianCalendar calendarNI = null;
    if (calendarCxf != null) {
      calendarNI = calendarCxf.toGregorianCalendar();
    }
    return calendarNI;
  }

  /**
   * Every wrapped field is dereferenced with getValue, so the binding Data must have all of its
   * wrapper elements present. Only a null type is tolerated, and it becomes 0.
   */
  public static Data toData(final com.talvaria.common.wsdl.cxf.Data cxfData) {

    Data data = null;
    if (cxfData != null) {
      data = new Data();
      data.setBooleanValue(cxfData.getBooleanValue().getValue());
      // The calendar field is wrapped and becomes a Calendar, while dateValue is a plain
      // XMLGregorianCalendar and becomes a Date, which drops the timezone.
      data.setCalendar(CxfDataMapper.toCalendar(cxfData.getCalendar().getValue()));
      data.setDateValue(CxfDataMapper.toDate(cxfData.getDateValue()));
      data.setDecimalValue(cxfData.getDecimalValue().getValue());
      data.setDoubleValue(cxfData.getDoubleValue().getValue());
      data.setFloatValue(cxfData.getFloatValue().getValue());
      data.setIntValue(cxfData.getIntValue().getValue());
      data.setLongValue(cxfData.getLongValue().getValue());
      data.setStringValue(cxfData.getStringValue().getValue());
      data.setType(cxfData.getType() == null ? 0 : cxfData.getType().intValue());

    }

    return data;
  }

  /**
   * Mirror of toData. Every field is wrapped through the factory except dateValue and type, which
   * the binding object takes directly.
   */
  public static com.talvaria.common.wsdl.cxf.Data toDataCxf(
      final Data datanative) {
    com.talvaria.common.wsdl.cxf.Data data = null;
    if (datanative != null) {
      final ObjectFactory of = getObjectFactory();
      data = of.createData();
      data.setBooleanValue(getObjectFactory().createDataBooleanValue(datanative.getBooleanValue()));
      data.setCalendar(of.createDataCalendar(CxfDataMapper.toXMLGregorianCalendar(datanative.getCalendar())));
      // The Date overload of toXMLGregorianCalendar is chosen here, so the value is formatted in
      // the JVM's default timezone rather than one taken from the data.
      data.setDateValue(CxfDataMapper.toXMLGregorianCalendar(datanative.getDateValue()));
      data.setDecimalValue(of.createDataDecimalValue(datanative.getDecimalValue()));
      data.setDoubleValue(of.createDataDoubleValue(datanative.getDoubleValue()));
      data.setFloatValue(of.createDataFloatValue(datanative.getFloatValue()));
      data.setIntValue(of.createDataIntValue(datanative.getIntValue()));
      data.setLongValue(of.createDataLongValue(datanative.getLongValue()));
      data.setStringValue(of.createDataStringValue(datanative.getStringValue()));

      data.setType(datanative.getType());
    }

    return data;
  }

  /**
   * Converts the nested Data through toData. The data and errorMessage wrappers must be present,
   * and a missing error flag becomes false.
   */
  public static DataResponse toDataResponse(
      final com.talvaria.common.wsdl.cxf.DataResponse _value) {
    DataResponse response = null;
    if (_value != null) {
      response = new DataResponse();
      response.setData(CxfDataMapper.toData(_value.getData().getValue()));
      response.setError(_value.isError() == null ? false : _value.isError().booleanValue());
      response.setErrorMessage(_value.getErrorMessage().getValue());
    }

    return response;
  }

  /**
   * The Data is converted first and then wrapped, so a null native Data still produces a data
   * wrapper whose content is null.
   */
  public static com.talvaria.common.wsdl.cxf.DataResponse toDataResponseCxf(
      final DataResponse _value) {
    com.talvaria.common.wsdl.cxf.DataResponse response = null;
    if (_value != null) {
      final ObjectFactory of = getObjectFactory();
      response = of.createDataResponse();

      response.setData(of.createDataResponseData(CxfDataMapper.toDataCxf(_value.getData())));
      response.setError(_value.isError());
      response.setErrorMessage(of.createDataResponseErrorMessage(_value.getErrorMessage()));
    }
    return response;
  }

  /**
   * Goes through a GregorianCalendar to reach a Date, an absolute instant, so the XML value's
   * offset is used in the conversion but not kept.
   */
  public static Date toDate(final XMLGregorianCalendar calendarCxf) {
    Date dateNI = null;
    if (calendarCxf != null) {
      dateNI = calendarCxf.toGregorianCalendar().getTime();
    }
    return dateNI;
  }

  /**
   * Reads the scalar fields, defaulting a missing backup flag to false and a missing node id to 0,
   * then converts the nested tag array through toArrayOfIOTag. The tags wrapper itself must be
   * present.
   */
  public static IOLDGroup toIOLDGroup(
      final com.talvaria.common.wsdl.cxf.IOLDGroup ioldGroupCxf) {
    IOLDGroup group = null;
    if (ioldGroupCxf != null) {
      group = new IOLDGroup();

      group.setClusterName(ioldGroupCxf.getClusterName().getValue());
      group.setGroupName(ioldGroupCxf.getGroupName().getValue());
      group.setBackup(ioldGroupCxf.isBackup() == null ? false : ioldGroupCxf.isBackup().booleanValue());
      group.setNodeID(ioldGroupCxf.getNodeID() == null ? 0 : ioldGroupCxf.getNodeID().longValue());
      group.setOwnerName(ioldGroupCxf.getOwnerName().getValue());
      // A tags wrapper whose content is null gives a null tag array on the native group.
      group.setTags(toArrayOfIOTag(ioldGroupCxf.getTags().getValue()));
    }

    return group;
  }

  /**
   * Instance method, unlike the other converters, so it needs a CxfDataMapper object. The tags
   * always arrive as a wrapper around a container, because toArrayOfIOTagCxf never returns null.
   */
  public com.talvaria.common.wsdl.cxf.IOLDGroup toIOLDGroupCxf(
      final IOLDGroup ioldGroup) {
    com.talvaria.common.wsdl.cxf.IOLDGroup groupCxf = null;
    if (ioldGroup != null) {
      final ObjectFactory of = getObjectFactory();

      groupCxf = of.createIOLDGroup();

      groupCxf.setClusterName(of.createIOLDGroupClusterName(ioldGroup.getClusterName()));

      groupCxf.setGroupName(of.createIOLDGroupGroupName(ioldGroup.getGroupName()));

      groupCxf.setBackup(ioldGroup.isBackup());
      groupCxf.setNodeID(ioldGroup.getNodeID());
      groupCxf.setOwnerName(of.createIOLDGroupOwnerName(ioldGroup.getOwnerName()));
      groupCxf.setTags(of.createIOLDGroupTags(toArrayOfIOTagCxf(ioldGroup.getTags())));
    }

    return groupCxf;
  }

  /**
   * Copies the three printer names. All three wrappers must be present, while their contents may
   * be null.
   */
  public static IOPrinter toIOPrinter(final com.talvaria.common.wsdl.cxf.IOPrinter ioPrinter) {
    IOPrinter iOPrinter = null;
    if (ioPrinter != null) {
      iOPrinter = new IOPrinter();

      iOPrinter.setClusterName(ioPrinter.getClusterName().getValue());
      iOPrinter.setiOServerHostName(ioPrinter.getIOServerHostName().getValue());
      iOPrinter.setPrinterName(ioPrinter.getPrinterName().getValue());
    }
    return iOPrinter;
  }

  /**
   * Each binding printer goes through toIOPrinter in list order before Utility.listToArray builds
   * the typed array. A null wrapper gives null.
   */
  public static IOPrinter[] toIOPrinterArray(final ArrayOfIOPrinter printer) {
    IOPrinter[] ioPrinterArray = null;
    if (printer != null) {

      final List<com.talvaria.common.wsdl.cxf.IOPrinter> _printers = printer.getIOPrinter();
      final List<IOPrinter> _ioPrinterList = new ArrayList<IOPrinter>();

      for (final com.talvaria.common.wsdl.cxf.IOPrinter _ioPrinter : _printers) {
        _ioPrinterList.add(toIOPrinter(_ioPrinter));
      }

      ioPrinterArray = (IOPrinter[]) Utility.listToArray(_ioPrinterList, IOPrinter.class);
    }
    return ioPrinterArray;
  }

  /**
   * Wraps each of the three names through the factory, so the binding printer always has all three
   * wrapper elements, even for null names.
   */
  public static com.talvaria.common.wsdl.cxf.IOPrinter toIOPrinterCxf(
      final IOPrinter ioPrinter) {
    com.talvaria.common.wsdl.cxf.IOPrinter printer = null;
    if (ioPrinter != null) {
      final ObjectFactory of = getObjectFactory();

      printer = of.createIOPrinter();

      printer.setClusterName(of.createIOPrinterClusterName(ioPrinter.getClusterName()));
      printer.setIOServerHostName(of.createIOPrinterIOServerHostName(ioPrinter.getiOServerHostName()));
      printer.setPrinterName(of.createIOPrinterPrinterName(ioPrinter.getPrinterName()));
    }
    return printer;
  }

  /**
   * The printers and statuses wrappers must be present. Their contents are converted by
   * toIOPrinterArray and toArrayOfString, which return null for null content.
   */
  public static IOPrinterResponse toIOPrinterResponse(
      final com.talvaria.common.wsdl.cxf.IOPrinterResponse _value) {

    IOPrinterResponse response = null;
    if (_value != null) {

      response = new IOPrinterResponse();
      response.setError(_value.isError() == null ? false : _value.isError().booleanValue());
      response.setErrorMessage(_value.getErrorMessage().getValue());
      response.setIOPrinters(toIOPrinterArray(_value.getIOPrinters().getValue()));
      response.setStatuses(toArrayOfString(_value.getStatuses().getValue()));

    }
    return response;
  }

  /**
   * A null printer array becomes a wrapper holding null, while a null status array becomes a
   * wrapper around an empty ArrayOfString, because the two builders treat null differently.
   */
  public static com.talvaria.common.wsdl.cxf.IOPrinterResponse toIOPrinterResponseCxf(
      final IOPrinterResponse _value) {
    com.talvaria.common.wsdl.cxf.IOPrinterResponse response = null;
    if (_value != null) {
      final ObjectFactory of = getObjectFactory();
      response = of.createIOPrinterResponse();

      response.setError(_value.isError());
      response.setErrorMessage(of.createIOPrinterResponseErrorMessage(_value.getErrorMessage()));
      response.setIOPrinters(of.createIOPrinterResponseIOPrinters(toArrayOfIOPrinterCxf(_value.getIOPrinters())));
      response.setStatuses(of.createIOPrinterResponseStatuses(toArrayOfStringCxf(_value.getStatuses())));

    }
    return response;
  }

  /**
   * Copies the string fields and converts the nested properties and operation info, so the binding
   * tag must have every wrapper present, including properties and OPInfo. Only a missing exchange
   * rate is defaulted, to 0.
   */
  public static IOTag toIOTag(final com.talvaria.common.wsdl.cxf.IOTag ioTagCxf) {
    IOTag ioTagNI = null;
    if (ioTagCxf != null) {
      ioTagNI = new IOTag();

      ioTagNI.setArea(ioTagCxf.getArea().getValue());
      ioTagNI.setClusterName(ioTagCxf.getClusterName().getValue());
      ioTagNI.setDataTypeString(ioTagCxf.getDataTypeString().getValue());
      ioTagNI.setExchangeRate(ioTagCxf.getExchangeRate() == null ? 0 : ioTagCxf.getExchangeRate().intValue());
      ioTagNI.setFullPath(ioTagCxf.getFullPath().getValue());
      ioTagNI.setName(ioTagCxf.getName().getValue());
      ioTagNI.setPath(ioTagCxf.getPath().getValue());
      ioTagNI.setProperties(toArrayOfKeyValues(ioTagCxf.getProperties().getValue()));
      ioTagNI.setOPInfo(toOPInfo(ioTagCxf.getOPInfo().getValue()));
      ioTagNI.setTagValue(ioTagCxf.getTagValue().getValue());
    }
    return ioTagNI;
  }

  /**
   * Mirror of toIOTag. Properties pass through toArrayOfKeyValuesCxf, which gives null for an
   * empty array, and operation info passes through toOPInfoCxf, each then wrapped by the factory.
   */
  public static com.talvaria.common.wsdl.cxf.IOTag toIOTagCxf(
      final IOTag ioTagNative) {
    com.talvaria.common.wsdl.cxf.IOTag ioTagCxf = null;

    if (ioTagNative != null) {
      final ObjectFactory of = getObjectFactory();
      ioTagCxf = of.createIOTag();

      ioTagCxf.setArea(of.createIOTagArea(ioTagNative.getArea()));
      ioTagCxf.setClusterName(of.createIOTagClusterName(ioTagNative.getClusterName()));
      ioTagCxf.setDataTypeString(of.createIOTagDataTypeString(ioTagNative.getDataTypeString()));
      ioTagCxf.setExchangeRate(ioTagNative.getExchangeRate());
      ioTagCxf.setFullPath(of.createIOTagFullPath(ioTagNative.getFullPath()));
      ioTagCxf.setName(of.createIOTagName(ioTagNative.getName()));
      ioTagCxf.setPath(of.createIOTagPath(ioTagNative.getPath()));
      ioTagCxf.setProperties(of.createIOTagProperties(toArrayOfKeyValuesCxf(ioTagNative.getProperties())));
      ioTagCxf.setOPInfo(of.createIOTagOPInfo(toOPInfoCxf(ioTagNative.getOPInfo())));
      ioTagCxf.setTagValue(of.createIOTagTagValue(ioTagNative.getTagValue()));

    }

    return ioTagCxf;
  }

  /**
   * The tags wrapper content goes through toArrayOfIOTag. The errorMessage, tags and token
   * wrappers must all be present, and a missing error flag becomes false.
   */
  public static IOTagsResponse toIOTagsResponse(
      final com.talvaria.common.wsdl.cxf.IOTagsResponse _value) {

    IOTagsResponse response = null;
    if (_value != null) {

      response = new IOTagsResponse();
      response.setError(_value.isError() == null ? false : _value.isError().booleanValue());
      response.setErrorMessage(_value.getErrorMessage().getValue());
      response.setTags(toArrayOfIOTag(_value.getTags().getValue()));
      response.setToken(_value.getToken().getValue());

    }
    return response;
  }

  /**
   * The tags are always sent as a wrapper around a container, because toArrayOfIOTagCxf never
   * returns null, even when the native tag array is null.
   */
  public static com.talvaria.common.wsdl.cxf.IOTagsResponse toIOTagsResponseCxf(
      final IOTagsResponse _value) {
    com.talvaria.common.wsdl.cxf.IOTagsResponse response = null;
    if (_value != null) {
      final ObjectFactory of = getObjectFactory();
      response = of.createIOTagsResponse();

      response.setError(_value.isError());
      response.setErrorMessage(of.createIOTagsResponseErrorMessage(_value.getErrorMessage()));
      response.setTags(of.createIOTagsResponseTags(toArrayOfIOTagCxf(_value.getTags())));
      response.setToken(of.createIOTagsResponseToken(_value.getToken()));
    }

    return response;
  }

  /**
   * Combines a string result list and a tag list from one binding response. Each wrapper must be
   * present, and each list is converted by its array helper.
   */
  public static KeyValueResponse toKeyValueResponse(
      final com.talvaria.common.wsdl.cxf.KeyValueResponse keyValueResp) {
    KeyValueResponse response = null;
    if (keyValueResp != null) {
      response = new KeyValueResponse();
      response.setError(keyValueResp.isError() == null ? false : keyValueResp.isError().booleanValue());
      response.setErrorString(keyValueResp.getErrorString().getValue());
      response.setKey(keyValueResp.getKey().getValue());
      response.setResults(toArrayOfString(keyValueResp.getResults().getValue()));
      response.setTags(toArrayOfIOTag(keyValueResp.getTags().getValue()));
    }

    return response;
  }

  /**
   * Results and tags both come from builders that return an empty container for null input, so the
   * binding response never carries a null list.
   */
  public static com.talvaria.common.wsdl.cxf.KeyValueResponse toKeyValueResponseCxf(
      final KeyValueResponse keyValueResp) {
    com.talvaria.common.wsdl.cxf.KeyValueResponse response = null;
    if (keyValueResp != null) {
      final ObjectFactory of = getObjectFactory();
      response = of.createKeyValueResponse();
      response.setError(keyValueResp.isError());
      response.setErrorString(of.createKeyValueResponseErrorString(keyValueResp.getErrorString()));
      response.setKey(of.createKeyValueResponseKey(keyValueResp.getKey()));
      response.setResults(of.createKeyValueResponseResults(toArrayOfStringCxf(keyValueResp.getResults())));
      response.setTags(of.createKeyValueResponseTags(toArrayOfIOTagCxf(keyValueResp.getTags())));
    }
    return response;
  }

  /**
   * Copies the key and converts the value strings through toArrayOfString. Both wrappers must be
   * present.
   */
  public static KeyValues toKeyValues(
      final com.talvaria.common.wsdl.cxf.KeyValues keyValueCxf) {
    KeyValues keyValues = null;
    if (keyValueCxf != null) {
      keyValues = new KeyValues();
      keyValues.setKey(keyValueCxf.getKey().getValue());
      keyValues.setValues(toArrayOfString(keyValueCxf.getValues().getValue()));
    }
    return keyValues;
  }

  /**
   * The values always become a wrapper around an ArrayOfString container, which is empty when the
   * native values are null or empty.
   */
  public static com.talvaria.common.wsdl.cxf.KeyValues toKeyValuesCxf(
      final KeyValues keyValues) {
    com.talvaria.common.wsdl.cxf.KeyValues keyValueCxf = null;

    if (keyValues != null) {
      final ObjectFactory of = getObjectFactory();
      keyValueCxf = of.createKeyValues();
      keyValueCxf.setKey(of.createKeyValuesKey(keyValues.getKey()));
      keyValueCxf.setValues(of.createKeyValuesValues(toArrayOfStringCxf(keyValues.getValues())));
    }

    return keyValueCxf;
  }

  /**
   * The exception, quality and timestamp wrappers must be present. The time zone is the one
   * optional element: a missing wrapper becomes an empty string rather than null.
   */
  public static OPInfo toOPInfo(final com.talvaria.common.wsdl.cxf.OPInfo Op) {
    OPInfo opinfo = null;
    if (Op != null) {
      opinfo = new OPInfo();

      opinfo.setException(Op.getException().getValue());
      opinfo.setQuality(Op.getQuality().getValue());
      opinfo.setTimeStamp(Op.getTimeStamp().getValue());
      opinfo.setTimeZone(Op.getTimeZone() == null ? "" : Op.getTimeZone().getValue());
    }

    return opinfo;
  }

  /**
   * Wraps all four fields, including the time zone, so a binding OPInfo built here always has the
   * element that toOPInfo treats as optional.
   */
  public static com.talvaria.common.wsdl.cxf.OPInfo toOPInfoCxf(final OPInfo Op) {
    com.talvaria.common.wsdl.cxf.OPInfo opinfo = null;
    if (Op != null) {
      final ObjectFactory of = getObjectFactory();
      opinfo = of.createOPInfo();
      opinfo.setException(of.createOPInfoException(Op.getException()));
      opinfo.setQuality(of.createOPInfoQuality(Op.getQuality()));
      opinfo.setTimeStamp(of.createOPInfoTimeStamp(Op.getTimeStamp()));
      opinfo.setTimeZone(of.createOPInfoTimeZone(Op.getTimeZone()));
    }

    return opinfo;
  }

  /**
   * The value wrapper is optional: when it is missing, the native value is null. The errorString
   * wrapper must be present, and a missing error flag becomes false.
   */
  public static StringResponse toStringResponse(
      final com.talvaria.common.wsdl.cxf.StringResponse stringResponseCxf) {
    StringResponse stringResp = null;

    if (stringResponseCxf != null) {
      stringResp = new StringResponse();

      stringResp.setError(stringResponseCxf.isError() == null ? false : stringResponseCxf.isError().booleanValue());
      stringResp.setErrorString(stringResponseCxf.getErrorString().getValue());
      stringResp.setValue(stringResponseCxf.getValue() == null ? null : stringResponseCxf.getValue().getValue());
    }
    return stringResp;
  }

  /**
   * Both the error string and the value are always wrapped, so this output can be read back by
   * toStringResponse whether or not the native strings are null.
   */
  public static com.talvaria.common.wsdl.cxf.StringResponse toStringResponseCxf(
      final StringResponse stringResponse) {
    com.talvaria.common.wsdl.cxf.StringResponse stringResponseCxf = null;
    if (stringResponse != null) {
      final ObjectFactory of = getObjectFactory();
      stringResponseCxf = of.createStringResponse();
      stringResponseCxf.setError(stringResponse.isError());
      stringResponseCxf.setErrorString(of.createStringResponseErrorString(stringResponse.getErrorString()));
      stringResponseCxf.setValue(of.createStringResponseValue(stringResponse.getValue()));
    }
    return stringResponseCxf;
  }

  /**
   * Formats the calendar's instant with DATE_FORMATER in the calendar's own timezone, then parses
   * that text, so the XML value keeps the original wall-clock time and offset at millisecond
   * precision.
   */
  public static XMLGregorianCalendar toXMLGregorianCalendar(
      final Calendar calendarNI) {
    XMLGregorianCalendar xmlcal = null;
    try {
      if (calendarNI != null) {
        final java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMATER);
        // Without this line the formatter would use the JVM default zone, and the text would show
        // a different local time and offset for the same instant.
        sdf.setTimeZone(calendarNI.getTimeZone());
        final Date date = calendarNI.getTime();
        xmlcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
            sdf.format(date));
      }
    } catch (final DatatypeConfigurationException e) {
      // A DatatypeFactory configuration failure is printed and the method returns null, so callers
      // cannot tell it apart from a null input.
      e.printStackTrace();
    }

    return xmlcal;
  }

  /**
   * A Date has no zone of its own, so the formatter's default JVM timezone decides the offset
   * written into the lexical value.
   */
  public static XMLGregorianCalendar toXMLGregorianCalendar(
      final Date dateNI) {
    XMLGregorianCalendar xmlcal = null;
    try {
      if (dateNI != null) {
        final java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMATER);
        xmlcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
            sdf.format(dateNI));
      }
    } catch (final DatatypeConfigurationException e) {
      // As in the Calendar overload, a configuration failure is only printed, and null is
      // returned.
      e.printStackTrace();
    }

    return xmlcal;
  }
}
