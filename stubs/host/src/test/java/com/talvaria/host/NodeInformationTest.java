package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.IOServerCluster;
import com.talvaria.common.ioserver.IOServerClusterHandler;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.client.IOServiceJMSInvoker;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/**
 * Job 9: node information (aLive and getNodeID: see IOServerStartTest). getID and getIOServerHostName are not in
 * the JMS client adaptor: they go through the nodes' invoker.
 */
public class NodeInformationTest {

	@Test
	public void nodeAnswersItsIdHostAndLiveDataUserAndStoresTheLiveDataPasswordEncrypted() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		IOServiceJMSInvoker nodes = IOServiceActivity.getInstance().getIOServiceInvoker();
		assertEquals(client.getNodeID(client.getAllIOServices(Node.CLUSTER)[0]),
				nodes.invokeIOServerMethod("getID", Node.url, Node.CLUSTER).getReturnObject());
		assertEquals(InetAddress.getLocalHost().getHostName(),
				((StringResponse) nodes.invokeIOServerMethod("getIOServerHostName", Node.url, Node.CLUSTER).getReturnObject()).getValue());
		assertEquals("ldadmin", client.getLiveDataUser(Node.CLUSTER).getValue());

		String before = cluster().getPassword();
		String password = Base64.getEncoder().encodeToString("ldpass".getBytes(StandardCharsets.UTF_8));
		assertTrue(client.setLiveDataInfo("ldadmin", password, Node.CLUSTER).isResult());
		assertNotEquals(before, cluster().getPassword());
		assertTrue(EncryptionUtils.isEncrypted(cluster().getPassword()));
		assertEquals("ldpass", EncryptionUtils.getPlainTextPassword(cluster().getPassword()));
		assertEquals("ldadmin", cluster().getUserName());
	}

	private static IOServerCluster cluster() throws Exception {
		return IOServerClusterHandler.getInstance().getIOServerClusterByClusterName(ServerImpl.getDefaultServer(), Node.CLUSTER);
	}
}
