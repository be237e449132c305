/*
 * Identifies a printer by its name together with an IO server host name and a cluster name, as
 * passed to the printer calls of IOServiceClient.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class IOPrinter implements Serializable {
	private static final long serialVersionUID = 1L;	
	
	String clusterName;
	
	String iOServerHostName;
	
	String printerName;

	public String getClusterName() {
		return clusterName;
	}

	public String getiOServerHostName() {
		return iOServerHostName;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public void setiOServerHostName(String iOServerHostName) {
		this.iOServerHostName = iOServerHostName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}
	
}
