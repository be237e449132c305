// Stand-in for FactoryTalk Live Data (a device): the result of reading one item.
package com.talvaria.livedata;

import java.util.Date;

public class ItemData {
	/** OPC quality "bad: configuration error", for an item that does not exist */
	static final int BAD_CONFIGURATION = 4;
	private final TagData data;
	private final FTException error;

	ItemData(TagData data, FTException error) {
		this.data = data;
		this.error = error;
	}

	/** the item's data, null for an item that does not exist */
	public TagData getData() {
		return data;
	}

	/** null, or the error for an item that does not exist */
	public FTException getError() {
		return error;
	}

	public int getQuality() {
		return data == null ? BAD_CONFIGURATION : data.getQuality();
	}

	public Date getTimeStamp() {
		return data == null ? null : data.getTimestamp();
	}
}
