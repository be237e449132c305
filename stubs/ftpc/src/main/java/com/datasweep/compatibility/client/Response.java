// Stand-in for the FTPC host API: the outcome of a host call, ok or an error with its message.
package com.datasweep.compatibility.client;

public class Response {
	private final String errorMessage;

	/** An ok response when errorMessage is null. */
	public Response(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isOk() {
		return errorMessage == null;
	}

	public boolean isError() {
		return errorMessage != null;
	}

	public String getFirstErrorMessage() {
		return errorMessage;
	}
}
