package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.io.Serializable;

import org.junit.Test;

/**
 * Job 13: stops that are refused answer the matching error and the node keeps running (the stops that end the
 * process are shown by a run from the README). The client adaptor sends the stop without waiting for the node's
 * answer (a stopped node gives none): it returns the node's acknowledgement, a response without error or value.
 * The answers themselves are read through the invoker that the nodes call each other with.
 */
public class StopShopOperationsServerTest {

	@Test
	public void refusedStopsAnswerTheMatchingErrorAndTheNodeKeepsRunning() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		StringResponse acknowledged = client.stopShopOperationsServer("operator", encrypted("operator"), Node.CLUSTER);
		assertFalse(acknowledged.isError());
		assertNull(acknowledged.getValue());

		assertEquals("The password must be encrypted.", stop("admin", "admin"));
		assertEquals("The user nobody does not exist.", stop("nobody", encrypted("admin")));
		assertEquals("The user password is not valid.", stop("admin", encrypted("wrong")));
		assertEquals("The user operator does not have the admin privilege to stop Shop Operations Server.",
				stop("operator", encrypted("operator")));
		// a COM-error token that no read or write handed out is taken for a user name
		String forged = "@@COM_ERROR_TOKEN@@" + (System.currentTimeMillis() + 20000) + ".00";
		assertEquals("The user " + forged + " does not exist.", stop(forged, encrypted("admin")));

		assertEquals(IOServiceActivity.getInstance().getNodeID().longValue(),
				client.getNodeID(client.getAllIOServices(Node.CLUSTER)[0]));
	}

	private static String encrypted(String password) {
		return EncryptionUtils.encrypt(password, true);
	}

	private static String stop(String user, String password) throws Exception {
		StringResponse answer = (StringResponse) IOServiceActivity.getInstance().getIOServiceInvoker()
				.invokeIOServerMethod("stopShopOperationsServer", Node.url, Node.CLUSTER,
						new Class[] {String.class, String.class}, new Serializable[] {user, password})
				.getReturnObject();
		assertTrue(answer.isError());
		return answer.getErrorString();
	}
}
