// Stand-in for the FTPC host API: the host's checked exception.
package com.datasweep.compatibility.client;

public class DatasweepException extends Exception {
	private static final long serialVersionUID = 1L;

	public DatasweepException(Response response) {
		super(response.getFirstErrorMessage());
	}
}
