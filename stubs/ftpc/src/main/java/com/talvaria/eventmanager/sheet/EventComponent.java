// Stand-in for the FTPC host API: a named element of an event sheet.
package com.talvaria.eventmanager.sheet;

public class EventComponent {
	private final String name;

	public EventComponent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
