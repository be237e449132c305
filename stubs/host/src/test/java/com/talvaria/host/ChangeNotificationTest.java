package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talvaria.common.ioserver.client.IOServiceClientInvoker;
import com.talvaria.common.qmNotification.IOServerNotification;
import com.talvaria.common.qmNotification.IOServerNotificationListener;
import com.talvaria.common.qmNotification.LiveDataChangeNotification;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Job 8: a write to a tag of a registered group reaches, on the topic IOServer_Notification, the listeners that
 * the client library (IOServiceClientInvoker) registered for the group's owner, and no others.
 */
public class ChangeNotificationTest {

	@Test
	public void aWriteToATagOfAGroupReachesTheListenerOfItsOwnerOnly() throws Exception {
		Node.client();
		IOServiceClientInvoker client = IOServiceClientInvoker.getInstance();
		client.setJMSServerInfo(Node.settings.getProperty("jms.url"), null, null);
		BlockingQueue<IOServerNotification> owners = new LinkedBlockingQueue<>();
		BlockingQueue<IOServerNotification> others = new LinkedBlockingQueue<>();
		BlockingQueue<IOServerNotification> secondOfOwner = new LinkedBlockingQueue<>();
		client.registerIOServerNotificationListener(listener("NotificationTestOwner", owners));
		client.registerIOServerNotificationListener(listener("NotificationTestOwner", secondOfOwner));
		client.registerIOServerNotificationListener(listener("NotificationTestOther", others));
		IOTag temperature = Node.tag("Area1/Line1/Temperature");
		assertFalse(client.registerLiveDataGroupForOwner("NotificationTestOwner", "Oven", new IOTag[] {temperature}).isError());

		temperature.setTagValue("80.5");
		assertFalse(client.writeLiveDataTags(new IOTag[] {temperature}).isError());
		LiveDataChangeNotification change = (LiveDataChangeNotification) owners.poll(10, TimeUnit.SECONDS);
		assertNotNull(change);
		assertEquals("NotificationTestOwner", change.getOwnerName());
		assertEquals("Oven", change.getGroupName());
		assertEquals(Node.CLUSTER, change.getClusterName());
		IOTag changed = change.getTags()[0];
		assertEquals("Area1/Line1/Temperature", changed.getPath());
		assertEquals("80.5", changed.getTagValue());
		assertEquals("192", changed.getOPInfo().getQuality());
		assertNotNull(changed.getOPInfo().getTimeStamp());
		assertNull(others.poll(1, TimeUnit.SECONDS));
		// every listener of the owner gets it
		assertNotNull(secondOfOwner.poll(1, TimeUnit.SECONDS));
	}

	private static IOServerNotificationListener listener(String owner, BlockingQueue<IOServerNotification> received) {
		return new IOServerNotificationListener() {
			public void onEvent(IOServerNotification notification) {
				received.add(notification);
			}

			public String getOwnerName() {
				return owner;
			}
		};
	}
}
