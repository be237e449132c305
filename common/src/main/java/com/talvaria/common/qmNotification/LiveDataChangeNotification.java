package com.talvaria.common.qmNotification;

import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.Serializable;

/**
 * Notification that is triggered when any of the live data has changed values
 */
public class LiveDataChangeNotification implements QMJMSNotification, 
		Serializable {

	private static final long serialVersionUID = -3525135651719013927L;

	private String clusterName;
	
	private String groupName;
	
	private String IOServerURL;
	
	
	/**
	 * A null ID and a 0L sent time are the defaults that equals treats as "no message data".
	 */
	private String JMSMessageID = null;
	
	/**
	 * This the time (in millis) for when this message represented by 
	 * <code>JMSMessageID</code> was sent.
	 */
	private long JMSSentTime = 0L;
	
	private String ownerName;
	
	/**
	 * Array of IOTag entities. 
	 */
	private IOTag[] tags;
	
	
	@Override
	public boolean equals(final Object target) {
		/*
		 * When both sides carry JMSMessageID & JMSSentTime, that combination 
		 * is the unique key; otherwise group name and owner name are compared.
		 */
		
		if(target instanceof LiveDataChangeNotification) {
			LiveDataChangeNotification target_ = 
				(LiveDataChangeNotification) target;
			// A sent time of 0 counts as unset, so a notification is matched by message only after
			// both JMS setters have been called with real values.
			if(	this.JMSMessageID != null 
				&& 
				this.JMSSentTime  > 0L 
				&& 
				target_.JMSMessageID != null 
				&& 
				target_.JMSSentTime  > 0L
			) {
				// When both sides carry message data but it differs, the names are not consulted;
				// only identity through super.equals remains.
				if(	this.JMSMessageID.equals(target_.JMSMessageID) 
					&&
					this.JMSSentTime  == target_.JMSSentTime
				) {
					return true;
				}	
			} else if(this.equals(this.groupName, target_.groupName)
							&&
				this.equals(this.ownerName, target_.ownerName)
			){
				return true;
			}
		}
		
		// This is reached when no rule above matched; it gives identity comparison.
		return super.equals(target);
	}

	/**
	 * Null-safe comparison in which two nulls are equal.
	 */
	private boolean equals(Object obj_1, Object obj_2) {
		
		if (obj_1 == null) {
			return (obj_2 == null);
		} else {
			return obj_1.equals(obj_2);
		}
		
	}
	
	public String getClusterName() {
		return clusterName;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public String getIOServerURL() {
		return IOServerURL;
	}

	public String getJMSMessageID() {
		return JMSMessageID;
	}
	
	public long getJMSSentTime() {
		return JMSSentTime;
	}
	
	public String getOwnerName() {
		return ownerName;
	}
	
	public IOTag[] getTags() {
		return tags;
	}
	
	@Override
	public int hashCode() {
		
		final int prime = 31;
		int result = 1;
		
		/*
		 * equals compares group and owner names whenever one side carries no
		 * JMSMessageID, so the hash rests on those names alone.
		 */
		result = 
			prime * result + (groupName == null ? 0 : groupName.hashCode());
		
		result = 
			prime * result + (ownerName == null ? 0 : ownerName.hashCode());
		
		return result;
	}
	
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public void setIOServerURL(String ioServerURL) {
		this.IOServerURL = ioServerURL;
	}
	
	public void setJMSMessageID(String jmsMessageID) {
		JMSMessageID = jmsMessageID;
	}
	
	public void setJMSSentTime(long jmsSentTime) {
		JMSSentTime = jmsSentTime;
	}
	
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	
	public void setTags(IOTag[] tags) {
		// The array is stored as given, not copied.
		this.tags = tags;
	}

	
	/**
	 * Cluster name, server URL and tags are left out of the text.
	 */
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName());
		sb.append(": ");
		
		sb.append("GroupName="). append(this.groupName). append(", ");
		sb.append("OwnerName="). append(this.ownerName). append(", ");
		sb.append("JMSMessageID="). append(this.JMSMessageID). append(", ");
		sb.append("JMSSentTime="). append(this.JMSSentTime);
		return sb.toString();
	}
}
