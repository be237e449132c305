// Stand-in for the FTPC host API: the data of a user-defined attribute instance (names and values), as it travels.
package com.datasweep.plantops.common.dataobjects;

import java.io.Serializable;

public class DUDAInstance implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String[] names;
	private final Object[] dataItems;

	public DUDAInstance(String[] names, Object[] dataItems) {
		this.names = names;
		this.dataItems = dataItems;
	}

	public String[] getNames() {
		return names;
	}

	public Object[] getDataItems() {
		return dataItems;
	}
}
