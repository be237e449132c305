// Stand-in for the FTPC host API: the data object of a report.
package com.datasweep.plantops.common.dataobjects;

public class DReport {
	private DUDAInstance userDefinedAttributes;

	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
