/*
 * Holds a single value, as returned inside a DataResponse, with one field per Java type plus an
 * int type code. Nothing here ties the code to the filled field or stops several fields from being
 * set at once.
 */
package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class Data implements Serializable {
	private static final long serialVersionUID = 1L;

	private Boolean booleanValue;

	private Date dateValue;
	
	/**
	 * Stored apart from dateValue; setting one leaves the other untouched.
	 */
	private Calendar calendar;

	private BigDecimal decimalValue;

	private Double doubleValue;

	private Float floatValue;

	/**
	 * Backs both the getIntValue/setIntValue and getIntegerValue/setIntegerValue pairs, so either
	 * pair reads and writes the same value.
	 */
	private Integer intValue;

	private Long longValue;

	private String stringValue;

	/**
	 * Stays 0 until setType is called.
	 */
	private int type;
	
	public Integer getIntValue() {
		return intValue;
	}

	public void setIntValue(Integer intValue) {
		this.intValue = intValue;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public void setCalendar(Calendar c) {
		this.calendar = c;
	}

	public Boolean getBooleanValue() {
		return booleanValue;
	}

	public Date getDateValue() {
		return dateValue;
	}

	public BigDecimal getDecimalValue() {
		return decimalValue;
	}

	public Double getDoubleValue() {
		return doubleValue;
	}

	public Float getFloatValue() {
		return floatValue;
	}

	public Integer getIntegerValue() {
		return intValue;
	}

	public Long getLongValue() {
		return longValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public int getType() {
		return type;
	}

	public void setBooleanValue(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}

	public void setDecimalValue(BigDecimal decimalValue) {
		this.decimalValue = decimalValue;
	}

	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public void setFloatValue(Float floatValue) {
		this.floatValue = floatValue;
	}

	public void setIntegerValue(Integer integer) {
		this.intValue = integer;
	}

	public void setLongValue(Long longValue) {
		this.longValue = longValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public void setType(int type) {
		this.type = type;
	}
}
