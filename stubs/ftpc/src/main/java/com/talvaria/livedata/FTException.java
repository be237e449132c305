// Stand-in for FactoryTalk Live Data (a device): an error of the tag server.
package com.talvaria.livedata;

public class FTException extends Exception {
	private static final long serialVersionUID = 1L;

	public FTException(String message) {
		super(message);
	}
}
