/*
 * Adds nothing to QMStationNofification except its own serialVersionUID.
 */
package com.talvaria.common.qmNotification;

public class IOServerNotificationImpl extends QMStationNofification {

	private static final long serialVersionUID = 1L;
	
	
	
}
