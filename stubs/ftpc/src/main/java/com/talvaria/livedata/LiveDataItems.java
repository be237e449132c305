// Stand-in for FactoryTalk Live Data (a device): the items of a group.
package com.talvaria.livedata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveDataItems {
	private final LiveDataGroup group;
	private final List<LiveDataItem> items = new CopyOnWriteArrayList<>();

	LiveDataItems(LiveDataGroup group) {
		this.group = group;
	}

	public LiveDataItem[] getItems() {
		return items.toArray(new LiveDataItem[0]);
	}

	/** adds an item named by its path within the area, e.g. "Line1/Temperature"; any name is accepted */
	public LiveDataItem addItem(String name) {
		LiveDataItem item = new LiveDataItem(group, name);
		items.add(item);
		group.added(item);
		return item;
	}

	public void removeItem(LiveDataItem item) {
		items.remove(item);
		group.removed(item);
	}
}
