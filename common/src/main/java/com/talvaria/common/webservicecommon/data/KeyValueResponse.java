/*
 * Holds a reply made of an error flag and text, a key, an array of result strings and an array of
 * IOTags. Error starts false and everything else null; nothing ties the fields together, so a
 * reply may carry results and an error at once.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class KeyValueResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean error = false;

	private String errorString = null;

	private String key = null;

	/**
	 * Stored as given with no copy, so a later change to the caller's array shows up here.
	 */
	private String[] results = null;

	private IOTag[] tags = null;

	public String getErrorString() {
		return errorString;
	}

	public String getKey() {
		return key;
	}

	public String[] getResults() {
		return results;
	}

	public IOTag[] getTags() {
		return tags;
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

	public void setKey(String key) {
		this.key = key;
	}

	public void setResults(String[] results) {
		this.results = results;
	}

	public void setTags(IOTag[] tags) {
		this.tags = tags;
	}

}
