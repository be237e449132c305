/*
 * Wraps one row of the RA_LDGroupRegistration table and exposes its columns as typed properties:
 * owner, group name, cluster reference, primary node id and serialized IO tags. The cluster is
 * stored as the key of an IOServerCluster and is resolved through IOServerClusterHandler when it
 * is read. Setters only change the in-memory row; LDGroupRegistrationHandler saves or deletes it.
 */
package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.service.ioserver.IOServiceBase;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.Serializable;

public class LDGroupRegistration implements Serializable {

  private static final long serialVersionUID = -1971123410002085818L;

  public static final String COLUMN_CLUSTER_NAME = "raClusterName";
  public static final String COLUMN_IOSERVER_CLUSTER = "raIOServerCluster";
  public static final String COLUMN_OWNER_NAME = "raOwnerName";
  public static final String COLUMN_GROUP_NAME = "raGroupName";
  public static final String COLUMN_IO_TAGS = "raIOTags";
  public static final String COLUMN_PRIMARY_NODE_ID = "raPrimaryNodeID";

  /**
   * The backing row; every getter and setter reads or writes it directly.
   */
  private ATRow innerData;
  /**
   * Taken from the default server at construction and used to resolve cluster keys and names.
   */
  private ServerImpl serverImpl;

  public LDGroupRegistration(ATRow ldGroup) {
    serverImpl = ServerImpl.getDefaultServer();
    innerData = ldGroup;
  }

  /**
   * Two registrations are equal when both group name and owner name match; the cluster and primary
   * node are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof LDGroupRegistration
        && ((LDGroupRegistration) o).getGroupName().equals(this.getGroupName())
        && ((LDGroupRegistration) o).getOwnerName().equals(this.getOwnerName()))
      return true;
    else
      return false;
  }

  public IOServerCluster getCluster() {
    IOServerCluster cluster = null;
    try {
      Object retVal = innerData.getValue(COLUMN_IOSERVER_CLUSTER);
      // A missing value is treated as key 0, and only a positive key is looked up, so an unset
      // cluster yields null.
      long key = ((retVal == null) ? 0 : ((Long)retVal).longValue());
      if (key > 0)
        cluster = IOServerClusterHandler.getInstance().getIOServerClusterByKey(serverImpl, key);
    } catch (Exception e) {
      // A lookup failure is logged and null is returned, so callers see the same result as for an
      // unset cluster.
      EventLog.logException(e, this, "getCluster");
    }
    return cluster;
  }

  public String getClusterName() {
    // Falls back to the default cluster name whenever getCluster returns null, including after a
    // lookup error.
    String retVal = IOServiceBase.DEFAULT_CLUSTER_NAME;
    IOServerCluster cluster = this.getCluster();
    if (cluster != null)
      retVal = cluster.getClusterName();
    return retVal;
  }

  public String getGroupName() {
    return (String)innerData.getValue(COLUMN_GROUP_NAME);
  }

  public ATRow getInnerData() {
    return innerData;
  }

  public IOTag[] getIoTags() {
    IOTag tags[] = null;
    Object obj = innerData.getValue(COLUMN_IO_TAGS);
    // Tags are stored as a serialized byte array; null is returned when the column is empty, holds
    // another type, or cannot be deserialized.
    if (obj != null && obj instanceof byte[]) {
      try {
        tags = (IOTag[])Utility.fromByteArray((byte[])obj);
      } catch (Exception e) {
        EventLog.writeError("Error converting byte[] to ioTags. Error=" + e.getMessage());
      }
    }
    return tags;
  }

  public String getOwnerName() {
    return (String)innerData.getValue(COLUMN_OWNER_NAME);
  }

  public long getPrimaryNodeID() {
    Object retVal = innerData.getValue(COLUMN_PRIMARY_NODE_ID);
    return ((retVal == null) ? 0 : ((Long)retVal).longValue());
  }

  public void setClusterName(String newVal) {
    try {
      // The name is resolved to a cluster first; if resolution throws, the error is logged and the
      // stored key is left unchanged.
      IOServerCluster cluster = IOServerClusterHandler.getInstance().getIOServerClusterByClusterName(serverImpl, newVal);
      this.setCluster(cluster);
    } catch (Exception e) {
      EventLog.logException(e, this, "setClusterName");
    }
  }

  public void setCluster(IOServerCluster newVal) {
    // Null is stored as key 0, which getCluster reads back as no cluster.
    innerData.setValue(COLUMN_IOSERVER_CLUSTER, ((newVal == null) ? 0 : newVal.getKey()));
  }

  public void setGroupName(String newVal) {
    innerData.setValue(COLUMN_GROUP_NAME, newVal);
  }

  public void setIoTags(IOTag[] ioTags) {
    try {
      // Conversion errors are logged and the column keeps its previous value.
      byte[] blob = Utility.toByteArray(ioTags);
      innerData.setValue(COLUMN_IO_TAGS, blob);
    } catch (Exception e) {
      EventLog.writeError("Error converting ioTags to blob. Error=" + e.getMessage());
    }
  }

  public void setOwnerName(String newVal) {
    innerData.setValue(COLUMN_OWNER_NAME, newVal);
  }

  public void setPrimaryNodeID(long newVal) {
    innerData.setValue(COLUMN_PRIMARY_NODE_ID, newVal);
  }

}
