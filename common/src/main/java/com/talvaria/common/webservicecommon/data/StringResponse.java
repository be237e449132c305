/*
 * Holds a single string value with an error flag and error text. The three fields are independent,
 * so a reply can hold a value while reporting an error, as the getLiveDataRoot round trip in
 * CxfDataMapperTest does.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class StringResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean error = false;

	private String errorString = null;

	private String value = null;

	public String getErrorString() {
		return errorString;
	}

	public String getValue() {
		return value;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
