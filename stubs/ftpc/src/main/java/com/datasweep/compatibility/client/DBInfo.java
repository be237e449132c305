// Stand-in for the FTPC host API: the system configuration, from system properties.
package com.datasweep.compatibility.client;

public class DBInfo {
	public String getJmsServerUrl() {
		return System.getProperty("ftpc.jms.url", "tcp://localhost:61616");
	}

	public String getJmsUserName() {
		return System.getProperty("ftpc.jms.user");
	}

	public String getJmsPassword() {
		return System.getProperty("ftpc.jms.password");
	}

	/** Seconds between two failover checks of an IOServer node. */
	public int getIOServerSyncPeriod() {
		return Integer.getInteger("ftpc.ioserver.syncPeriod", 30);
	}

	public int getIOServerNumberOfBackupNodes() {
		return Integer.getInteger("ftpc.ioserver.backupNodes", 1);
	}
}
