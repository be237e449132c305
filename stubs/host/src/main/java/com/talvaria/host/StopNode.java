// Example: stops a running IOServer node through the client library (IOServiceAdaptorJMS.stopShopOperationsServer).
package com.talvaria.host;

import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.URLRegistration;
import com.talvaria.common.ioserver.URLRegistrationHandler;
import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.net.InetAddress;
import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Arguments: the settings file of the node, a user of the host and the user's password. Asks the node of that
 * settings file (found in RA_WSRegistration) to stop its process; the password goes encrypted, as the host's
 * clients send it. Only a PlantOpsAdmin user with the right password stops the node; the example then asks
 * the node for its ID to tell whether it stopped.
 */
public class StopNode {

	public static void main(String[] args) throws Exception {
		Properties settings = ShopOperationsServer.load(args[0]);
		ShopOperationsServer.configureHost(settings);
		URLRegistration node = URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(
				ServerImpl.getDefaultServer(), InetAddress.getLocalHost().getCanonicalHostName(),
				Integer.parseInt(settings.getProperty("http.port")));
		IOServerURL url = new IOServerURL();
		url.setClusterName(settings.getProperty("cluster.name"));
		url.setURLs(new String[] {node.getURL()});
		IOServiceAdaptorJMS.init(url);
		IOServiceAdaptorJMS client = IOServiceAdaptorJMS.getIOServiceAdaptor();
		client.setConnectionFactory(new ActiveMQConnectionFactory(settings.getProperty("jms.url")));
		StringResponse answer = client.stopShopOperationsServer(args[1], EncryptionUtils.encrypt(args[2], true),
				url.getClusterName());
		System.out.println("stopShopOperationsServer sent to " + node.getURL() + ": "
				+ (answer.isError() ? "error " + answer.getErrorString() : "acknowledged"));
		// the adaptor does not wait for the node's answer (a stopped node gives none): ask whether it still runs
		Thread.sleep(1000);
		try {
			long id = client.getNodeID(client.getAllIOServices(url.getClusterName())[0]);
			System.out.println("The node (ID " + id + ") still runs; its log tells why it refused.");
		} catch (Exception e) {
			System.out.println("The node no longer answers: it has stopped.");
		}
		System.exit(0);
	}
}
