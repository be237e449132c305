// Stand-in for FactoryTalk Live Data (a device): a group of items that reads, writes and reports data changes.
package com.talvaria.livedata;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class LiveDataGroup implements FTLDGroup {
	/** the device's thread that checks the active groups for data changes */
	private static final Timer UPDATES = new Timer("Live Data group updates", true);
	final LiveDataServer server;
	private final String name;
	private final LiveDataItems items = new LiveDataItems(this);
	/** each item's data at the last notification */
	private final Map<LiveDataItem, TagData> notified = new ConcurrentHashMap<>();
	private int updateRate;
	private TimerTask update;

	LiveDataGroup(LiveDataServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public LiveDataItems getItems() {
		return items;
	}

	/** the period in ms (at least 100) at which an active group checks its items, applied on activation */
	public void setUpdateRate(int updateRate) {
		this.updateRate = updateRate;
	}

	/**
	 * An active group fires dataChange to the FTLDGroupListeners of its LiveData, from the update thread, with the
	 * items whose value or quality changed since the last notification (or since activation).
	 */
	public synchronized void setActive(boolean active) {
		if (active && update == null) {
			for (LiveDataItem item : items.getItems())
				remember(item);
			update = new TimerTask() {
				public void run() {
					fireChanges();
				}
			};
			long period = Math.max(updateRate, 100);
			UPDATES.schedule(update, period, period);
		} else if (!active && update != null) {
			update.cancel();
			update = null;
			notified.clear();
		}
	}

	/** reads the items' current data; every mode reads the device in the stand-in; a hung device gives none */
	public ItemData[] syncRead(int mode, LiveDataItem[] items) {
		if (LiveData.hang(server.area))
			return new ItemData[0];
		ItemData[] result = new ItemData[items.length];
		for (int i = 0; i < items.length; i++) {
			TagData data = LiveData.read(items[i].path());
			result[i] = new ItemData(data, data == null ? new FTException("Unknown item: " + items[i].path()) : null);
		}
		return result;
	}

	/** writes each item's value; each result is null when written, or the item's error; null from a hung device */
	public FTException[] syncWrite(LiveDataItem[] items, Object[] values) {
		if (LiveData.hang(server.area))
			return null;
		FTException[] errors = new FTException[items.length];
		for (int i = 0; i < items.length; i++)
			errors[i] = LiveData.write(items[i].path(), values[i]);
		return errors;
	}

	synchronized void added(LiveDataItem item) {
		if (update != null)
			remember(item);
	}

	void removed(LiveDataItem item) {
		notified.remove(item);
	}

	private void remember(LiveDataItem item) {
		TagData data = LiveData.read(item.path());
		if (data != null)
			notified.put(item, data);
	}

	private void fireChanges() {
		HashMap<FTLDItem, TagData> changed = new HashMap<>();
		for (LiveDataItem item : items.getItems()) {
			TagData data = LiveData.read(item.path());
			if (data == null || !item.isActive())
				continue;
			TagData last = notified.put(item, data);
			if (last != null && (!last.getValue().equals(data.getValue()) || last.getQuality() != data.getQuality()))
				changed.put(item, data);
		}
		synchronized (this) {
			if (changed.isEmpty() || update == null)
				return;
		}
		server.liveData.fireDataChange(new FTLDGroupDataEvent(this, null, changed));
	}
}
