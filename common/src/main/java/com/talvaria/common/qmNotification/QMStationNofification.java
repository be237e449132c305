/*
 * Holds station, sample-plan and recipe details as a notification, with no logic beyond getters
 * and setters, so each getter returns exactly what its setter last stored. It is serializable
 * through QMJMSNotification, and IOServerNotificationImpl reuses it by extension.
 */
package com.talvaria.common.qmNotification;

import java.util.Calendar;

public class QMStationNofification implements QMJMSNotification {

	private static final long serialVersionUID = 1L;

	
	/**
	 * Plain int code with no range check; a notification never given a type reads back as 0, as do
	 * the three unset long keys.
	 */
	private int notifityType;
	
	private String qualityRecipeName;
	
	private String reason;
	
	private String recipePlanName;
	
	private long resourceKey;
	
	private String resourceType;
	
	/**
	 * Kept by reference: the getter hands back the same mutable Calendar, so a caller changing it
	 * changes this notification too.
	 */
	private Calendar samplePlanCreationTime;
	
	private long samplePlanKey;
	
	private long stationKey;

	public int getNotifityType() {
		return notifityType;
	}

	public String getQualityRecipeName() {
		return qualityRecipeName;
	}

	public String getReason() {
		return reason;
	}

	public String getRecipePlanName() {
		return recipePlanName;
	}

	public long getResourceKey() {
		return resourceKey;
	}

	public String getResourceType() {
		return resourceType;
	}

	public Calendar getSamplePlanCreationTime() {
		return samplePlanCreationTime;
	}

	public long getSamplePlanKey() {
		return samplePlanKey;
	}

	public long getStationKey() {
		return stationKey;
	}

	public void setNotifityType(int notifityType) {
		this.notifityType = notifityType;
	}

	public void setQualityRecipeName(String qualityRecipeName) {
		this.qualityRecipeName = qualityRecipeName;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRecipePlanName(String recipePlanName) {
		this.recipePlanName = recipePlanName;
	}

	public void setResourceKey(long resourceKey) {
		this.resourceKey = resourceKey;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setSamplePlanCreationTime(Calendar samplePlanCreationTime) {
		this.samplePlanCreationTime = samplePlanCreationTime;
	}

	public void setSamplePlanKey(long samplePlanKey) {
		this.samplePlanKey = samplePlanKey;
	}

	public void setStationKey(long stationKey) {
		this.stationKey = stationKey;
	} 

	
	
}
