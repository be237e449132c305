/*
 * Empty subtype of IOServerNotification, implemented by the station and live-data notifications.
 */
package com.talvaria.common.qmNotification;

public interface QMJMSNotification extends IOServerNotification {

}
