package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.datasweep.compatibility.manager.ServerImpl;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.URLRegistration;
import com.talvaria.common.ioserver.URLRegistrationHandler;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import java.util.List;

import org.junit.Test;

/**
 * Job 2 (the node starts, registers and answers on its request queues) and job 15 (the JMS client adaptor).
 */
public class IOServerStartTest {

	@Test
	public void nodeIsRegisteredAndAnswersOnItsRequestQueues() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		List<URLRegistration> nodes = URLRegistrationHandler.getInstance()
				.getURLRegistrations(ServerImpl.getDefaultServer(), IOServiceActivity.TYPE_IOSERVER, Node.CLUSTER);
		assertEquals(1, nodes.size());
		assertEquals(Node.url, nodes.get(0).getURL());
		// a port that the node's port begins with is another port
		String port = Node.settings.getProperty("http.port");
		assertNull(URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(ServerImpl.getDefaultServer(),
				"localhost", Integer.parseInt(port.substring(0, port.length() - 1))));
		// the node's own queue, the cluster's queue and the queue of the nodes' invoker
		assertEquals(nodes.get(0).getKey(), client.getNodeID(client.getAllIOServices(Node.CLUSTER)[0]));
		assertEquals("RNA://", client.getLiveDataRoot(Node.CLUSTER).getValue());
		BooleanResponse alive = (BooleanResponse) IOServiceActivity.getInstance().getIOServiceInvoker()
				.invokeIOServerMethod("aLive", Node.url, Node.CLUSTER).getReturnObject();
		assertFalse(alive.isError());
	}

	@Test
	public void tagsOfTwoClustersAreSplitByCluster() throws Exception {
		IOTag other = Node.tag("Area1/Line1/Temperature");
		other.setClusterName("CLUSTER_WITHOUT_NODES");
		IOTagsResponse response = Node.client().readLiveDataTags(new IOTag[] {Node.tag("Area2/Warehouse/Level"), other}, 2);
		assertTrue(response.isError());
		assertEquals("No IOServer was found. Please contact your administrator.", response.getErrorMessage());
		assertEquals(1, response.getTags().length);
		assertEquals("65.0", response.getTags()[0].getTagValue());
	}
}
