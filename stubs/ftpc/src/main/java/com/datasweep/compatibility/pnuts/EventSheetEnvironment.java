// Stand-in for the FTPC host API: the environment of the activities of an event sheet.
package com.datasweep.compatibility.pnuts;

import com.talvaria.eventmanager.sheet.EventSheet;

public class EventSheetEnvironment extends Environment {
	private final EventSheet eventSheet;

	public EventSheetEnvironment(EventSheet eventSheet) {
		this.eventSheet = eventSheet;
	}

	public EventSheet getCurrentEventSheet() {
		return eventSheet;
	}
}
