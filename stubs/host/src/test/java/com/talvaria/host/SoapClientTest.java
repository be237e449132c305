package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptor;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 16: the SOAP client adaptor (IOServiceAdaptor, through the wsdl.cxf classes and CxfDataMapper) against the
 * web service that the host start publishes, and against a URL where nothing listens.
 */
public class SoapClientTest {
	private static final String SILENT_CLUSTER = "SOAP_SILENT_CLUSTER";

	private static String silentURL;

	private static IOServerURL cluster(String name, String... urls) {
		IOServerURL cluster = new IOServerURL();
		cluster.setClusterName(name);
		cluster.setURLs(urls);
		return cluster;
	}

	@BeforeClass
	public static void init() throws Exception {
		Node.client();
		silentURL = "http://localhost:" + Node.freePort() + "/IOServerService/IOService";
		// init, or the clusters added when another client of this JVM (IOServiceClientInvoker) has already made it
		IOServiceAdaptor.reSync(cluster(Node.CLUSTER, Node.url), cluster(SILENT_CLUSTER, silentURL));
	}

	@Test(timeout = 60000)
	public void writeReadAndGroupLookupComeBackMapped() throws Exception {
		IOServiceAdaptor client = IOServiceAdaptor.getIOServiceAdaptor();
		IOTag running = Node.tag("Area1/Line1/Running");
		running.setTagValue("false");
		IOTagsResponse written = client.writeLiveData(new IOTag[] {running});
		assertFalse(written.getErrorMessage(), written.isError());
		IOTag read = client.readLiveDataTags(new IOTag[] {Node.tag("Area1/Line1/Running")}, 2).getTags()[0];
		assertEquals("false", read.getTagValue());
		assertEquals("192", read.getOPInfo().getQuality());
		assertNotNull(read.getOPInfo().getTimeStamp());

		assertTrue(client.registerLiveDataGroupForOwner("SoapTestOwner", "SoapGroup",
				new IOTag[] {Node.tag("Area1/Line1/Running")}).isResult());
		IOLDGroup[] groups = client.getLiveDataGroupsByOwnerAndGroup("SoapTestOwner", "SoapGroup", Node.CLUSTER);
		assertEquals(1, groups.length);
		assertEquals("SoapTestOwner", groups[0].getOwnerName());
		assertEquals("Area1/Line1/Running", groups[0].getTags()[0].getPath());
	}

	@Test(timeout = 60000)
	public void aNodeThatDoesNotListenAnswersWithTheAdaptorsError() throws Exception {
		IOTag tag = Node.tag("Area1/Line1/Running");
		tag.setClusterName(SILENT_CLUSTER);
		IOServiceAdaptor client = IOServiceAdaptor.getIOServiceAdaptor();
		assertEquals(1, client.getAllIOServices(SILENT_CLUSTER).length);
		IOTagsResponse response = client.readLiveDataTags(new IOTag[] {tag}, 2);
		assertTrue(response.isError());
		assertEquals("No IOServer was found. Please contact your administrator.", response.getErrorMessage());
		IOPrinter printer = new IOPrinter();
		printer.setiOServerHostName("localhost");
		printer.setPrinterName("TestLabelPrinter");
		assertTrue(client.printLabel2(printer, 1001, (short) 101, new HashMap<String, String>(), 0, (short) 0,
				"operator", "Station1", SILENT_CLUSTER, null).isError());
	}

	@Test(timeout = 60000)
	public void eachClusterKeepsItsOwnServers() throws Exception {
		IOServiceAdaptor client = IOServiceAdaptor.getIOServiceAdaptor();
		// a user's server of one cluster does not answer for another
		assertFalse(client.getLiveDataChildren("SoapTestUser", "Area1", Node.CLUSTER).isError());
		assertTrue(client.getLiveDataChildren("SoapTestUser", "Area1", SILENT_CLUSTER).isError());

		// a resync of the same clusters keeps their servers
		Object service = client.getAllIOServices(Node.CLUSTER)[0].getService();
		IOServiceAdaptor.reSync(cluster(Node.CLUSTER, Node.url), cluster(SILENT_CLUSTER, silentURL));
		assertSame(service, client.getAllIOServices(Node.CLUSTER)[0].getService());

		// a URL that makes no server and a server that does not listen stand before the node
		IOServiceAdaptor.reSync(cluster("SOAP_MIXED_CLUSTER", "IOServerService/IOService", silentURL, Node.url));
		assertEquals("RNA://", client.testIOServerConnection(Node.url, "SOAP_MIXED_CLUSTER").getValue());
	}
}
