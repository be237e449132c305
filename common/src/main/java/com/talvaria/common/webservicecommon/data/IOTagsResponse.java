/*
 * Holds the result of a tag call: an error flag with its message, the returned tags, and a token.
 * Error starts false and every other field null, and each setter stores exactly what it is given.
 * CxfDataMapperTest maps one to its SOAP form and back, and checks that every field, token
 * included, survives the trip.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class IOTagsResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Independent of errorMessage and tags, so a response can report an error and still carry
	 * tags.
	 */
	private boolean error = false;

	private String errorMessage = null;

	private IOTag[] tags = null;

	/** set by the server when a read failed with a COM error; stopShopOperationsServer accepts it */
	private String token = null;

	public String getErrorMessage() {
		return errorMessage;
	}

	public IOTag[] getTags() {
		return tags;
	}

	public String getToken() {
		return token;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setTags(IOTag[] tags) {
		this.tags = tags;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
