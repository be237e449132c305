// Stand-in for the FTPC host API: the event sheet of the host (e.g. holding a "UserWebServiceEvents" container).
package com.talvaria.eventmanager.sheet;

public class EventSheet extends EventContainer {
	public EventSheet(String name) {
		super(name);
	}
}
