package com.talvaria.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;

import org.junit.Test;

/**
 * Job 6: browsing the folders and tags of the Live Data data file through the JMS client adaptor.
 */
public class BrowseTest {
	private static final String OWNER = "BrowseTestOwner";

	@Test
	public void browsingGivesTheFoldersAndTagsOfTheDataFile() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		String root = client.getLiveDataRoot(Node.CLUSTER).getValue();
		assertArrayEquals(new String[] {"RNA://Area1/", "RNA://Area2/"}, client.getChildrenOf(root, Node.CLUSTER).getResults());
		assertArrayEquals(new String[] {"RNA://Area1/Line1/Temperature", "RNA://Area1/Line1/Pressure", "RNA://Area1/Line1/Running",
				"RNA://Area1/Line1/Mixer/"}, client.getChildrenOf("RNA://Area1/Line1/", Node.CLUSTER).getResults());
		assertArrayEquals(new String[] {"Packaging/", "Warehouse/", "Line2/"},
				client.getLiveDataChildren(OWNER, "Area2", Node.CLUSTER).getResults());
		KeyValueResponse unknown = client.getLiveDataChildren(OWNER, "Area1/Line9", Node.CLUSTER);
		assertTrue(unknown.isError());
		assertEquals("Could not find the directory path specified: Area1/Line9", unknown.getErrorString());

		// from index 1, 3 of them
		KeyValueResponse items = client.getLiveDataItems(OWNER, "Area1", 1, 3, null, Node.CLUSTER);
		assertArrayEquals(new String[] {"Area1/Line1/Pressure", "Area1/Line1/Running", "Area1/Line1/Mixer/Speed"}, items.getResults());
		assertEquals("Speed", items.getTags()[2].getName());
		assertEquals(Node.CLUSTER, items.getTags()[2].getClusterName());
		assertArrayEquals(new String[] {"Area1/Line2/PartCount", "Area2/Packaging/BoxCount"},
				client.getLiveDataItems(OWNER, "", 0, 10, "Count", Node.CLUSTER).getResults());
		assertEquals("7", client.getLiveDataItemsCount(OWNER, "Area1", null, Node.CLUSTER).getValue());
		assertEquals("2", client.getLiveDataItemsCount(OWNER, "", "Count", Node.CLUSTER).getValue());
	}
}
