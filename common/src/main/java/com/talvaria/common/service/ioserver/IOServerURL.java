package com.talvaria.common.service.ioserver;

import java.io.Serializable;

public class IOServerURL implements Serializable {
	private static final long serialVersionUID = 1L;
	String clusterName;
	String[] URLs;
	/**
	 * @return the clusterName, or "IOSERVER_CLUSTER" when none is set
	 */
	public String getClusterName() {
		// An empty name counts as unset too. IOServiceAdaptor keys its wrapper arrays by this
		// returned value.
		if (this.clusterName == null || this.clusterName.length() == 0) {
			return IOServiceBase.DEFAULT_CLUSTER_NAME;
		} else {
			return this.clusterName;
		}
	}
	/**
	 * @return the uRLs
	 */
	public String[] getURLs() {
		return this.URLs;
	}
	/**
	 * @param clusterName the clusterName to set
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	/**
	 * @param uRLs the uRLs to set
	 */
	public void setURLs(String[] uRLs) {
		// The array is stored as given and may be null.
		this.URLs = uRLs;
	}
}
