// Stand-in for FactoryTalk Live Data (a device): an item of a group, a tag named by its path within the area.
package com.talvaria.livedata;

public class LiveDataItem implements FTLDItem {
	private final LiveDataGroup group;
	private final String name;
	private volatile boolean active = true;

	LiveDataItem(LiveDataGroup group, String name) {
		this.group = group;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** an inactive item takes no part in the group's data changes */
	public void setActive(boolean active) {
		this.active = active;
	}

	boolean isActive() {
		return active;
	}

	/** the stand-in keeps each tag's value in its own type */
	public void setType(String type) {
	}

	/** the tag's full path, "Area/Folder/Tag" */
	String path() {
		return group.server.area + "/" + name;
	}
}
