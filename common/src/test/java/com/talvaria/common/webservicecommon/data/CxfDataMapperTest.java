/*
 * Each round trip maps a value to its SOAP form with CxfDataMapper and puts it in a request or
 * response wrapper. viaXml then writes the wrapper to XML and reads it back, and the result is
 * mapped back and compared field by field. The tag helper fills every IOTag field with a value
 * distinct per name, and assertTag checks each one, including OPInfo and properties, so a field
 * dropped in either direction fails. Further tests cover equality of groups and notifications, the
 * HashMap to AnyType2AnyTypeMap conversion, and null handling.
 */
package com.talvaria.common.webservicecommon.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.qmNotification.LiveDataChangeNotification;
import com.talvaria.common.wsdl.cxf.AnyType2AnyTypeMap;
import com.talvaria.common.wsdl.cxf.GetChildrenOfResponse;
import com.talvaria.common.wsdl.cxf.GetLiveDataRootResponse;
import com.talvaria.common.wsdl.cxf.ObjectFactory;
import com.talvaria.common.wsdl.cxf.PrintLabel2;
import com.talvaria.common.wsdl.cxf.PrintLabel2Response;
import com.talvaria.common.wsdl.cxf.ReadDataResponse;
import com.talvaria.common.wsdl.cxf.ReadLiveDataResponse;
import com.talvaria.common.wsdl.cxf.WriteLiveData1;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * CxfDataMapper both ways, with the SOAP classes written to XML and read back between the two
 * mappings, as they travel between IOServiceAdaptor and the server.
 */
public class CxfDataMapperTest {

	/**
	 * The unchecked cast assumes the wrapper is a root element type, so unmarshal gives back an
	 * instance of the same class rather than a JAXBElement. Passing through real XML catches
	 * fields that the mappings keep but the JAXB annotations would drop.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T viaXml(T wrapper) throws Exception {
		// Built from ObjectFactory, so every type that class registers can be marshalled and read
		// back.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(wrapper, xml);
		return (T) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
	}

	/**
	 * Each string is a field label plus the name, for example tag("a") gives area-a and path-a, so
	 * two tags differ in every field and a value copied into the wrong field shows up. The two
	 * properties have two values and one value, which covers both the order of properties and
	 * arrays of different lengths.
	 */
	private static IOTag tag(String name) {
		IOTag tag = new IOTag();
		tag.setArea("area-" + name);
		tag.setClusterName("cluster-" + name);
		tag.setDataTypeString("type-" + name);
		tag.setExchangeRate(250);
		tag.setFullPath("full-" + name);
		tag.setName(name);
		tag.setPath("path-" + name);
		tag.setTagValue("value-" + name);
		OPInfo info = new OPInfo();
		info.setException("exception-" + name);
		info.setQuality("quality-" + name);
		info.setTimeStamp("stamp-" + name);
		info.setTimeZone("zone-" + name);
		tag.setOPInfo(info);
		KeyValues low = new KeyValues();
		low.setKey("low");
		low.setValues(new String[] {"1", "2"});
		KeyValues high = new KeyValues();
		high.setKey("high");
		high.setValues(new String[] {"9"});
		tag.setProperties(new KeyValues[] {low, high});
		return tag;
	}

	/**
	 * Dereferences getOPInfo and getProperties on both tags without null checks, so it only suits
	 * tags that carry both, such as those built by tag().
	 */
	private static void assertTag(IOTag expected, IOTag actual) {
		assertEquals(expected.getArea(), actual.getArea());
		assertEquals(expected.getClusterName(), actual.getClusterName());
		assertEquals(expected.getDataTypeString(), actual.getDataTypeString());
		assertEquals(expected.getExchangeRate(), actual.getExchangeRate());
		assertEquals(expected.getFullPath(), actual.getFullPath());
		assertEquals(expected.getName(), actual.getName());
		assertEquals(expected.getPath(), actual.getPath());
		assertEquals(expected.getTagValue(), actual.getTagValue());
		assertEquals(expected.getOPInfo().getException(), actual.getOPInfo().getException());
		assertEquals(expected.getOPInfo().getQuality(), actual.getOPInfo().getQuality());
		assertEquals(expected.getOPInfo().getTimeStamp(), actual.getOPInfo().getTimeStamp());
		assertEquals(expected.getOPInfo().getTimeZone(), actual.getOPInfo().getTimeZone());
		// Checked before the loop so the loop never indexes past the end of actual's properties.
		assertEquals(expected.getProperties().length, actual.getProperties().length);
		for (int i = 0; i < expected.getProperties().length; i++) {
			assertEquals(expected.getProperties()[i].getKey(), actual.getProperties()[i].getKey());
			assertArrayEquals(expected.getProperties()[i].getValues(), actual.getProperties()[i].getValues());
		}
	}

	@Test
	public void ioTagKeepsEveryFieldItsOPInfoAndItsProperties() throws Exception {
		// WriteLiveData1's in0 takes a single mapped tag, which makes it a plain carrier for one
		// IOTag.
		IOTag sent = tag("t1");
		WriteLiveData1 request = new WriteLiveData1();
		request.setIn0(CxfDataMapper.toIOTagCxf(sent));

		assertTag(sent, CxfDataMapper.toIOTag(viaXml(request).getIn0()));
	}

	@Test
	public void responsesKeepTheirErrorsTokensAndContents() throws Exception {
		// Every field gets a non-default value, error true included, so a mapping that drops one
		// falls back to false or null and fails the assert.
		IOTagsResponse tags = new IOTagsResponse();
		tags.setError(true);
		tags.setErrorMessage("COM error");
		tags.setToken("token-1");
		tags.setTags(new IOTag[] {tag("a"), tag("b")});
		ReadLiveDataResponse readResponse = new ReadLiveDataResponse();
		readResponse.setOut(CxfDataMapper.toIOTagsResponseCxf(tags));
		IOTagsResponse tagsBack = CxfDataMapper.toIOTagsResponse(viaXml(readResponse).getOut());
		assertTrue(tagsBack.isError());
		assertEquals("COM error", tagsBack.getErrorMessage());
		assertEquals("token-1", tagsBack.getToken());
		assertEquals(2, tagsBack.getTags().length);
		// Only the second tag is compared in full; since tag("a") and tag("b") differ everywhere,
		// this also shows the array kept its order.
		assertTag(tags.getTags()[1], tagsBack.getTags()[1]);

		// Results and tags are both filled so a mapping that confused the two arrays would fail.
		KeyValueResponse children = new KeyValueResponse();
		children.setError(true);
		children.setErrorString("no such folder");
		children.setKey("RNA://area");
		children.setResults(new String[] {"folder1", "tag1"});
		children.setTags(new IOTag[] {tag("c")});
		GetChildrenOfResponse childrenResponse = new GetChildrenOfResponse();
		childrenResponse.setOut(CxfDataMapper.toKeyValueResponseCxf(children));
		KeyValueResponse childrenBack = CxfDataMapper.toKeyValueResponse(viaXml(childrenResponse).getOut());
		assertTrue(childrenBack.isError());
		assertEquals("no such folder", childrenBack.getErrorString());
		assertEquals("RNA://area", childrenBack.getKey());
		assertArrayEquals(children.getResults(), childrenBack.getResults());
		assertTag(children.getTags()[0], childrenBack.getTags()[0]);

		// The printer uses the setiOServerHostName spelling of the data class; the check reads it
		// back through getiOServerHostName.
		IOPrinter printer = new IOPrinter();
		printer.setClusterName("cluster");
		printer.setiOServerHostName("host");
		printer.setPrinterName("printer");
		IOPrinterResponse printers = new IOPrinterResponse();
		printers.setError(true);
		printers.setErrorMessage("offline");
		printers.setIOPrinters(new IOPrinter[] {printer});
		// Two statuses against one printer show the two arrays are mapped separately and need not
		// have the same length.
		printers.setStatuses(new String[] {"idle", "paper out"});
		PrintLabel2Response printResponse = new PrintLabel2Response();
		printResponse.setOut(CxfDataMapper.toIOPrinterResponseCxf(printers));
		IOPrinterResponse printersBack = CxfDataMapper.toIOPrinterResponse(viaXml(printResponse).getOut());
		assertTrue(printersBack.isError());
		assertEquals("offline", printersBack.getErrorMessage());
		assertArrayEquals(printers.getStatuses(), printersBack.getStatuses());
		assertEquals("cluster", printersBack.getIOPrinters()[0].getClusterName());
		assertEquals("host", printersBack.getIOPrinters()[0].getiOServerHostName());
		assertEquals("printer", printersBack.getIOPrinters()[0].getPrinterName());

		// Error and value are both set, to show the mapping keeps a value even when the reply
		// reports an error.
		StringResponse root = new StringResponse();
		root.setError(true);
		root.setErrorString("not logged in");
		root.setValue("RNA://");
		GetLiveDataRootResponse rootResponse = new GetLiveDataRootResponse();
		rootResponse.setOut(CxfDataMapper.toStringResponseCxf(root));
		StringResponse rootBack = CxfDataMapper.toStringResponse(viaXml(rootResponse).getOut());
		assertTrue(rootBack.isError());
		assertEquals("not logged in", rootBack.getErrorString());
		assertEquals("RNA://", rootBack.getValue());

		// toDataCxf once put the int value under the element integerValue, so it came back lost
		Data data = new Data();
		// 42 is compared as Integer.valueOf(42), so an int value that came back null would fail
		// here.
		data.setIntValue(42);
		data.setStringValue("text");
		// a calendar of a zone other than the JVM's keeps its instant
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(
				TimeZone.getDefault().getRawOffset() == 0 ? "Pacific/Auckland" : "UTC"));
		// When the JVM's raw offset is 0 the calendar uses Pacific/Auckland, otherwise UTC, so its
		// zone always has an offset other than the default. The check compares getTimeInMillis
		// only, so the returned calendar may use another zone as long as the instant is the same.
		data.setCalendar(calendar);
		DataResponse read = new DataResponse();
		read.setData(data);
		ReadDataResponse readDataResponse = new ReadDataResponse();
		readDataResponse.setOut(CxfDataMapper.toDataResponseCxf(read));
		Data dataBack = CxfDataMapper.toDataResponse(viaXml(readDataResponse).getOut()).getData();
		assertEquals(Integer.valueOf(42), dataBack.getIntValue());
		assertEquals("text", dataBack.getStringValue());
		assertEquals(calendar.getTimeInMillis(), dataBack.getCalendar().getTimeInMillis());
	}

	/**
	 * Four objects are added: two IOLDGroups with the same owner, group and node ID, and two
	 * LiveDataChangeNotifications with the same owner and group.
	 */
	@Test
	public void equalGroupsAndNotificationsHashAlike() {
		HashSet<Object> set = new HashSet<Object>();
		for (int i = 0; i < 2; i++) {
			IOLDGroup group = new IOLDGroup();
			group.setOwnerName("owner");
			group.setGroupName("group");
			group.setNodeID(7);
			set.add(group);
			LiveDataChangeNotification notification = new LiveDataChangeNotification();
			notification.setOwnerName("owner");
			notification.setGroupName("group");
			// Only the first notification gets a JMS message ID and sent time; the pair still
			// collapses to one entry, so those fields play no part in equals or hashCode.
			if (i == 0) {
				notification.setJMSMessageID("ID:1");
				notification.setJMSSentTime(1000L);
			}
			set.add(notification);
		}
		// Two entries are left, one group and one notification, so each equal pair was kept only
		// once.
		assertEquals(2, set.size());
	}

	@Test
	public void hashMapTravelsAsAnyType2AnyTypeMap() throws Exception {
		HashMap<String, String> labelData = new HashMap<String, String>();
		labelData.put("LOT", "L-17");
		labelData.put("QTY", "3");
		PrintLabel2 request = new PrintLabel2();
		request.setIn3(CxfDataMapper.toAnyType2AnyTypeMap(labelData));

		HashMap<Object, Object> back = new HashMap<Object, Object>();
		// The map is rebuilt from the entries read back, so entry order does not matter. The keys
		// and values must come back as Strings for the comparison with the String map to hold.
		for (AnyType2AnyTypeMap.Entry entry : viaXml(request).getIn3().getEntry()) {
			back.put(entry.getKey(), entry.getValue());
		}
		assertEquals(labelData, back);
	}

	/**
	 * Each mapping, in both directions, returns null for a null argument instead of building an
	 * empty object.
	 */
	@Test
	public void nullComesBackAsNull() throws Exception {
		assertNull(CxfDataMapper.toIOTag(null));
		assertNull(CxfDataMapper.toIOTagCxf(null));
		assertNull(CxfDataMapper.toIOTagsResponse(null));
		assertNull(CxfDataMapper.toIOTagsResponseCxf(null));
		assertNull(CxfDataMapper.toKeyValueResponse(null));
		assertNull(CxfDataMapper.toKeyValueResponseCxf(null));
		assertNull(CxfDataMapper.toIOPrinterResponse(null));
		assertNull(CxfDataMapper.toIOPrinterResponseCxf(null));
		assertNull(CxfDataMapper.toStringResponse(null));
		assertNull(CxfDataMapper.toStringResponseCxf(null));

		// a tag without OPInfo, properties or value: the empty fields stay empty
		IOTag bare = new IOTag();
		// Only the name is set; after the XML round trip the unset OPInfo, properties and tag
		// value must stay null, not come back as empty objects or arrays.
		bare.setName("bare");
		WriteLiveData1 request = new WriteLiveData1();
		request.setIn0(CxfDataMapper.toIOTagCxf(bare));
		IOTag back = CxfDataMapper.toIOTag(viaXml(request).getIn0());
		assertEquals("bare", back.getName());
		assertNull(back.getOPInfo());
		assertNull(back.getProperties());
		assertNull(back.getTagValue());
	}
}
