/*
 * Holds one key and its array of string values; an IOTag's properties are an array of these, and
 * both fields start null.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class KeyValues implements Serializable {
	private static final long serialVersionUID = 1L;

	private String key = null;

	private String[] values = null;

	public String getKey() {
		return key;
	}

	public String[] getValues() {
		return values;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

}
