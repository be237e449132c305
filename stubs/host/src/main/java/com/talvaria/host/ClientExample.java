// Example: a client of a running IOServer node, through the client library (IOServiceClientInvoker).
package com.talvaria.host;

import com.talvaria.common.ioserver.client.IOServiceClientInvoker;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import java.util.Properties;

/**
 * Reads a tag of the Live Data data file, writes a new value and reads it again. The client finds the nodes in
 * the host's RA_WSRegistration table and calls them over JMS (or over SOAP with -DUseJMSInvoker=false).
 */
public class ClientExample {

	public static void main(String[] args) throws Exception {
		Properties settings = ShopOperationsServer.load(args.length > 0 ? args[0] : "node1.properties");
		ShopOperationsServer.configureHost(settings);
		IOServiceClientInvoker client = IOServiceClientInvoker.getInstance();
		client.setJMSServerInfo(settings.getProperty("jms.url"), null, null);

		IOTag tag = new IOTag();
		tag.setArea("Area1");
		tag.setPath("Area1/Line1/Temperature");
		tag.setClusterName(settings.getProperty("cluster.name"));
		tag = print("read", client.readLiveDataTags(new IOTag[] {tag}, 2));
		tag.setTagValue(String.valueOf(Double.parseDouble(tag.getTagValue()) + 0.5));
		print("write", client.writeLiveDataTags(new IOTag[] {tag}));
		print("read", client.readLiveDataTags(new IOTag[] {tag}, 2));
		System.exit(0);
	}

	private static IOTag print(String operation, IOTagsResponse response) {
		if (response == null || response.isError()) {
			System.out.println(operation + " failed: " + (response == null ? "no answer" : response.getErrorMessage()));
			System.exit(1);
		}
		for (IOTag tag : response.getTags()) {
			System.out.println(operation + " " + tag.getPath() + " = " + tag.getTagValue()
					+ (tag.getOPInfo() == null ? "" : " (quality " + tag.getOPInfo().getQuality() + ", "
							+ tag.getOPInfo().getTimeStamp() + ")"));
		}
		return response.getTags()[0];
	}
}
