/*
 * Wraps one row of the RA_WSRegistration table, holding a registered URL with its name, type and
 * cluster. The cluster is stored as an IOServerCluster key and resolved through
 * IOServerClusterHandler, using the ServerImpl passed in at construction. URLRegistrationHandler
 * creates these wrappers and saves or deletes their rows.
 */
package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.ui.Time;
import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.service.ioserver.IOServiceBase;

import java.io.Serializable;

public class URLRegistration implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final String COLUMN_CLUSTER_NAME = "raClusterName";
  public static final String COLUMN_IOSERVER_CLUSTER = "raIOServerCluster";
  public static final String COLUMN_NAME = "raName";
  public static final String COLUMN_TYPE = "raType";
  public static final String COLUMN_URL = "raUrl";

  private ServerImpl serverImpl;
  private ATRow atrow;

  public URLRegistration(ServerImpl serverImpl, ATRow atrow) {
    this.serverImpl = serverImpl;
    this.atrow = atrow;
  }

  public IOServerCluster getCluster() {
    IOServerCluster cluster = null;
    try {
      // A missing value counts as key 0; only a positive key is resolved, so an unset or zero key
      // yields null, and lookup errors are logged and also yield null.
      Object retVal = atrow.getValue(COLUMN_IOSERVER_CLUSTER);
      long key = ((retVal == null) ? 0 : ((Long) retVal).longValue());
      if (key > 0)
        cluster = IOServerClusterHandler.getInstance().getIOServerClusterByKey(serverImpl, key);
    } catch (Exception e) {
      EventLog.logException(e, this, "getCluster");
    }
    return cluster;
  }

  /**
   * Derived from the cluster key column, not from raClusterName, so values written by
   * setClusterName do not affect the result.
   */
  public String getClusterName() {
    String clusterName = IOServiceBase.DEFAULT_CLUSTER_NAME;
    IOServerCluster cluster = this.getCluster();
    if (cluster != null)
      clusterName = cluster.getClusterName();
    return clusterName;
  }

  protected ATRow getInnerData() {
    return atrow;
  }

  public long getKey() {
    return this.atrow.getKey();
  }

  public Time getLastModifiedTime() {
    return this.atrow.getLastModifiedTime();
  }

  public String getName() {
    return (String) atrow.getValue(COLUMN_NAME);
  }

  /**
   * The node id is the row's own key, not a separate column.
   */
  public long getNodeID() {
    return this.getKey();
  }

  public String getType() {
    return (String) atrow.getValue(COLUMN_TYPE);
  }

  public String getURL() {
    return (String) atrow.getValue(COLUMN_URL);
  }

  /**
   * Writes the type column back with its current value, so the row gets a set call without any
   * data changing.
   */
  protected void markChanged() {
    this.setType(this.getType());
  }

  @Deprecated
  public void setClusterName(String newVal) {
    // The default cluster name is stored as null in the raClusterName column; any other value,
    // including null, is stored unchanged.
    if (newVal != null && newVal.equals(IOServiceBase.DEFAULT_CLUSTER_NAME))
      atrow.setValue(COLUMN_CLUSTER_NAME, null);
    else
      atrow.setValue(COLUMN_CLUSTER_NAME, newVal);
  }

  public void setCluster(IOServerCluster newVal) {
    // Null is stored as key 0, which getCluster reads back as no cluster.
    atrow.setValue(COLUMN_IOSERVER_CLUSTER, ((newVal == null) ? 0 : newVal.getKey()));
  }

  public void setName(String newVal) {
    atrow.setValue(COLUMN_NAME, newVal);
  }

  public void setType(String newVal) {
    atrow.setValue(COLUMN_TYPE, newVal);
  }

  public void setURL(String newVal) {
    atrow.setValue(COLUMN_URL, newVal);
  }

}
