// Stand-in for the FTPC host API: the element of an event sheet that runs an activity, in its environment.
package com.talvaria.eventmanager.sheet;

import com.datasweep.compatibility.pnuts.Environment;
import com.talvaria.activity.IActivity;

public class ActivityEventContainer extends EventContainer implements IActivity {
	private final Environment environment;

	public ActivityEventContainer(String name, Environment environment) {
		super(name);
		this.environment = environment;
	}

	public Environment getEnvironment() {
		return environment;
	}
}
