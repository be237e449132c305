// Stand-in for the FTPC host API: an event of a UI control, e.g. "click".
package com.talvaria.activity;

import java.util.EventObject;

public class CComponentEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final String event;

	public CComponentEvent(Object source, String event) {
		super(source);
		this.event = event;
	}

	public String getEvent() {
		return event;
	}
}
