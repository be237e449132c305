/*
 * Carries a call's boolean result together with an error flag and error text. Result and error are
 * separate fields, so a false result alone does not show whether an error occurred.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class BooleanResponse implements Serializable {

	private static final long serialVersionUID = 4544182919001800868L;

	boolean error;

	public String errorString;

	boolean result;

	public String getErrorString() {
		return errorString;
	}

	public boolean isError() {
		return error;
	}

	public boolean isResult() {
		return result;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
