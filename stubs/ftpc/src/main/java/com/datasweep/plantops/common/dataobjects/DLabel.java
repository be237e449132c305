// Stand-in for the FTPC host API: the data object of a label.
package com.datasweep.plantops.common.dataobjects;

public class DLabel {
	private DUDAInstance userDefinedAttributes;

	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
