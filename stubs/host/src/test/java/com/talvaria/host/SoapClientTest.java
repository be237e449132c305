package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptor;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 16: the SOAP client adaptor (IOServiceAdaptor, through the wsdl.cxf classes and CxfDataMapper) against the
 * web service that the host start publishes, and against a URL where nothing listens.
 */
public class SoapClientTest {
	private static final String SILENT_CLUSTER = "SOAP_SILENT_CLUSTER";

	@BeforeClass
	public static void init() throws Exception {
		Node.client();
		IOServerURL node = new IOServerURL();
		node.setClusterName(Node.CLUSTER);
		node.setURLs(new String[] {Node.url});
		IOServerURL silent = new IOServerURL();
		silent.setClusterName(SILENT_CLUSTER);
		silent.setURLs(new String[] {"http://localhost:" + Node.freePort() + "/IOServerService/IOService"});
		// init, or the clusters added when another client of this JVM (IOServiceClientInvoker) has already made it
		IOServiceAdaptor.reSync(node, silent);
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
	}
}
