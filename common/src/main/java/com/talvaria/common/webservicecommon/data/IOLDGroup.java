/*
 * Describes a live-data group: owner, name, node id, backup flag, tags and cluster. Identity rests
 * on owner, group name and node id alone. setTags rejects tags whose cluster differs from the
 * group's, and it counts the default cluster name as no name.
 */
package com.talvaria.common.webservicecommon.data;

import com.talvaria.common.service.ioserver.IOServiceBase;

import java.io.Serializable;

public class IOLDGroup implements Serializable {
	private static final long serialVersionUID = 8656982957197763569L;

	private String groupName;

	private boolean isBackup;

	private long nodeID;

	private String ownerName;

	private IOTag[] tags;

	private String clusterName;

	/**
	 * Leaves out tags, clusterName and isBackup, so groups that differ only in those compare
	 * equal; hashCode uses the same three fields.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof IOLDGroup))
			return false;

		if (!this.equals(ownerName, ((IOLDGroup) obj).ownerName))
			return false;

		if (!this.equals(groupName, ((IOLDGroup) obj).groupName))
			return false;

		if (nodeID != ((IOLDGroup) obj).nodeID)
			return false;

		return true;
	}

	public int hashCode() {
		return java.util.Objects.hash(ownerName, groupName, nodeID);
	}

	private boolean equals(Object obj1, Object obj2) {
		if (obj1 == null)
			return (obj2 == null);
		return obj1.equals(obj2);
	}

	public String getGroupName() {
		return groupName;
	}

	public long getNodeID() {
		return nodeID;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public IOTag[] getTags() {
		return tags;
	}

	public boolean isBackup() {
		return isBackup;
	}

	public void setBackup(boolean isBackup) {
		this.isBackup = isBackup;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setNodeID(long nodeID) {
		this.nodeID = nodeID;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * Call setClusterName first, because the check reads the current clusterName. A group with a
	 * null cluster accepts a tag set to DEFAULT_CLUSTER_NAME. On a mismatch the exception is
	 * thrown before tags is assigned, so the old array stays in place.
	 */
	public void setTags(IOTag[] tags) {
		if ((tags != null) && (tags.length > 0)) {
			for (IOTag tag : tags) {
				boolean equal = this.equals(
						IOServiceBase.DEFAULT_CLUSTER_NAME.equals(getClusterName()) ? null : getClusterName(),
						IOServiceBase.DEFAULT_CLUSTER_NAME.equals(tag.getClusterName()) ? null : tag.getClusterName());
				if (!equal) {
					throw new RuntimeException("Cluster name mismatched.  The IOLDGroup clusterName="
							+ this.getClusterName() + ", specified IOTag " + tag.getName() + " clusterName="
							+ tag.getClusterName());
				}
			}
		}
		this.tags = tags;
	}

	/**
	 * @return the clusterName
	 */
	public String getClusterName() {
		return clusterName;
	}

	/**
	 * @param clusterName the clusterName to set
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

}
