// Stand-in for the FTPC host API: conversions of values to the host's text forms.
package com.datasweep.plantops.common.utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataConverter {
	/** The date as "yyyy-MM-dd HH:mm:ss.SSS" in the local time zone; null for null. */
	public static String fromDate(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date);
	}
}
