/*
 * Callback contract: onEvent receives each IOServerNotification, and getOwnerName returns the
 * owner's name as a String.
 */
package com.talvaria.common.qmNotification;

import java.util.EventListener;

/*
 * Defines Listener Contract
 */
public interface IOServerNotificationListener extends EventListener {

	public void onEvent(IOServerNotification notification);
	
	public String getOwnerName();
	
}
