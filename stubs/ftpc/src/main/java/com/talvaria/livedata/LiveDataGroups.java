// Stand-in for FactoryTalk Live Data (a device): the groups of a server.
package com.talvaria.livedata;

import java.util.ArrayList;
import java.util.List;

public class LiveDataGroups {
	private final LiveDataServer server;
	private final List<LiveDataGroup> groups = new ArrayList<>();

	LiveDataGroups(LiveDataServer server) {
		this.server = server;
	}

	public synchronized LiveDataGroup[] getGroups() {
		return groups.toArray(new LiveDataGroup[0]);
	}

	/** the group of that name, or null */
	public synchronized LiveDataGroup getGroup(String name) {
		for (LiveDataGroup group : groups)
			if (group.getName().equals(name))
				return group;
		return null;
	}

	/** adds an inactive group */
	public synchronized LiveDataGroup addGroup(String name) throws FTException {
		if (getGroup(name) != null)
			throw new FTException("A group named " + name + " already exists");
		LiveDataGroup group = new LiveDataGroup(server, name);
		groups.add(group);
		return group;
	}

	public synchronized void removeGroup(LiveDataGroup group) {
		group.setActive(false);
		groups.remove(group);
	}
}
