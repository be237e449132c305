package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

/**
 * The fields are public as well as reachable through accessors. data may be null, and error stays
 * false until set.
 */
public class DataResponse implements Serializable {
	private static final long serialVersionUID = 8031288074429089422L;

	public Data data;

	public boolean error;

	public String errorMessage;

	/**
	 * @return the data
	 */
	public Data getData() {
		return data;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return the error
	 */
	public boolean isError() {
		return error;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * @param error
	 *            the error to set
	 */
	public void setError(boolean error) {
		this.error = error;
	}

	/**
	 * @param errorMessage
	 *            the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
