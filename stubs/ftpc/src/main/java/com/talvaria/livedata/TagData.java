// Stand-in for FactoryTalk Live Data (a device): a tag's value with its quality and time stamp.
package com.talvaria.livedata;

import java.util.Date;

public class TagData {
	private final Object value;
	private final int quality;
	private final Date timestamp;

	TagData(Object value, int quality, Date timestamp) {
		this.value = value;
		this.quality = quality;
		this.timestamp = timestamp;
	}

	/** a Boolean, Long, Double or String */
	public Object getValue() {
		return value;
	}

	/** the OPC quality, 192 (good) */
	public int getQuality() {
		return quality;
	}

	/** the time of the last write (or of loading) */
	public Date getTimestamp() {
		return timestamp;
	}
}
