/*
 * Marker interface that makes notifications Serializable and holds their shared NOTIFICATION_TOPIC
 * string.
 */
package com.talvaria.common.qmNotification;

import java.io.Serializable;

/*
 * Defines the Notification Message.
 */
public interface IOServerNotification extends Serializable {

	public static final String NOTIFICATION_TOPIC = "IOServer_Notification";
	
}
