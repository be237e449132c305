/*
 * Records the outcome of one tag operation as strings: timestamp, quality, exception text and time
 * zone.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class OPInfo implements Serializable {
	private static final long serialVersionUID = -7308370364363569343L;
	private String timeStamp;
	/**
	 * Kept as text; a numeric code such as "192" can be given a name by Utility.getStringQuality.
	 */
	private String quality;
	private String exception;
	private String timeZone;
	
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	/**
	 * The deprecated misspelled accessors read and write the same quality field as getQuality and
	 * setQuality.
	 */
	@Deprecated
	public String getQuanlity() {
		return quality;
	}
	
	public String getQuality() {
		return quality;
	}
	
	@Deprecated
	public void setQuanlity(String quality) {
		this.quality = quality;
	}
	
	public void setQuality(String quality) {
		this.quality = quality;
	}
	public String getException() {
		return exception;
	}
	public void setException(String exception) {
		this.exception = exception;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

}
