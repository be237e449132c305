/*
 * Returns printers and status strings from printer calls; the error flag starts false and the
 * message stays null until set.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class IOPrinterResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private boolean error = false;
	
	private String errorMessage = null;
	
	/**
	 * The field name starts with capitals, but its accessors are getIOPrinters and setIOPrinters,
	 * and both keep the caller's array reference as is.
	 */
	private IOPrinter[] IOPrinters = null;

	private String[] statuses;

	public String getErrorMessage() {
		return errorMessage;
	}

	public IOPrinter[] getIOPrinters() {
		return IOPrinters;
	}

	public String[] getStatuses() {
		return statuses;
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

	public void setIOPrinters(IOPrinter[] printers) {
		IOPrinters = printers;
	}

	public void setStatuses(String[] statuses) {
		this.statuses = statuses;
	}
	
}
