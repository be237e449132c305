// Stand-in for the FTPC host API: a point in time of the host, in the host's time zone.
package com.datasweep.compatibility.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Time {
	private final long millis;

	/** Now. */
	public Time() {
		this(System.currentTimeMillis());
	}

	public Time(long millis) {
		this.millis = millis;
	}

	public TimeZone getTimeZone() {
		return TimeZone.getDefault();
	}

	@Override
	public String toString() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}
}
