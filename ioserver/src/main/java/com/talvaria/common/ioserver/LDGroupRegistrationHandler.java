/*
 * Stateless static helpers that find, create, save and delete rows of the RA_LDGroupRegistration
 * table and wrap them as LDGroupRegistration. Each call builds its own ATHandler and row filter
 * from the Functions object it is given. Lookups by cluster attach a cluster sub-filter built by
 * IOServerClusterHandler to the raIOServerCluster column, while the bulk and by-name deletions
 * match on owner and primary node id instead. Exceptions are logged and never rethrown, so a
 * failed lookup returns null or an empty list, and a failed save or delete cannot be detected by
 * the caller.
 */
package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATHandler;
import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.client.ATRowFilter;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LDGroupRegistrationHandler {

  public static final String ATDEFINITION_NAME = "RA_LDGroupRegistration";

  /**
   * The new row is only created in memory; it is not stored until saveLDGroupRegistration is
   * called.
   */
  public static LDGroupRegistration createLDGroupRegistration(Functions databaseFunctions) {
    EventLog.writeDebug("method executed: createLDGroupRegistration()");
    ATRow ldGroup = null;
    ATHandler handler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
    ldGroup = handler.createATRow();
    return new LDGroupRegistration(ldGroup);
  }

  public static LDGroupRegistration getLDGroupRegistration(Functions databaseFunctions, String ownerName,
      String groupName, String cluster) {
    EventLog.writeDebug("method executed: getLDGroupRegistration()");
    LDGroupRegistration ldGroup = null;
    // Matches owner, group name and cluster together; when more than one row matches, only the
    // first row in the returned order is used.
    try {
      ATHandler atHandler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      ATRowFilter filter = databaseFunctions.createATRowFilter(LDGroupRegistrationHandler.ATDEFINITION_NAME);
        filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_OWNER_NAME, ownerName);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_GROUP_NAME, groupName);
      // The cluster name is turned into a filter over cluster rows, and the registration's cluster
      // column must satisfy it.
      ATRowFilter clusterFilter = IOServerClusterHandler.getInstance().createATRowFilter(ServerImpl.getDefaultServer(), cluster);
      filter.addSearchBy(LDGroupRegistration.COLUMN_IOSERVER_CLUSTER,
          (short) 7, (short) 2, null, (short) 2, clusterFilter);
      Vector rowsV = atHandler.getATRowsByFilter(filter, false);
        Iterator it = rowsV.iterator();
        if (it.hasNext()) {
            ATRow ldGroupRow = (ATRow) it.next();
            ldGroup = new LDGroupRegistration(ldGroupRow);
        }
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "getLiveDataGroup");
    }
    // Null when nothing matches or when the query throws.
    return ldGroup;
  }

  /**
   * Returns every registration in the given cluster, or an empty list on no match or on error.
   */
  public static List<LDGroupRegistration> getLDGroupRegistrations(Functions databaseFunctions,
      String cluster) {
    EventLog.writeDebug("method executed: getLDGroupRegistrations()");
    List<LDGroupRegistration> ldGroups = new ArrayList<LDGroupRegistration>();
    try {
      ATHandler atHandler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      ATRowFilter filter = databaseFunctions.createATRowFilter(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      ATRowFilter clusterFilter = IOServerClusterHandler.getInstance().createATRowFilter(ServerImpl.getDefaultServer(), cluster);
      filter.addSearchBy(LDGroupRegistration.COLUMN_IOSERVER_CLUSTER,
          (short) 7, (short) 2, null, (short) 2, clusterFilter);
      Vector rowsV = atHandler.getATRowsByFilter(filter, false);
      Iterator it = rowsV.iterator();
      while (it.hasNext()) {
        ATRow ldGroupRow = (ATRow)it.next();
        LDGroupRegistration ldGroup = new LDGroupRegistration(ldGroupRow);
        ldGroups.add(ldGroup);
      }
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "getLiveDataGroups");
    }
    return ldGroups;
  }

  /**
   * Same as the cluster-only variant, but it also requires the owner name to match.
   */
  public static List<LDGroupRegistration> getLDGroupRegistrations(Functions databaseFunctions, String ownerName,
    String cluster) {
  EventLog.writeDebug("method executed: getLDGroupRegistrations()");
  List<LDGroupRegistration> ldGroups = new ArrayList<LDGroupRegistration>();
  try {
    ATHandler atHandler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
    ATRowFilter filter = databaseFunctions.createATRowFilter(LDGroupRegistrationHandler.ATDEFINITION_NAME);
    filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_OWNER_NAME, ownerName);
    ATRowFilter clusterFilter = IOServerClusterHandler.getInstance().createATRowFilter(ServerImpl.getDefaultServer(), cluster);
    filter.addSearchBy(LDGroupRegistration.COLUMN_IOSERVER_CLUSTER, (short) 7, (short) 2, null, (short) 2, clusterFilter);
    Vector rowsV = atHandler.getATRowsByFilter(filter, false);
    Iterator it = rowsV.iterator();

    while(it.hasNext()) {
      ATRow ldGroupRow = (ATRow)it.next();
      LDGroupRegistration ldGroup = new LDGroupRegistration(ldGroupRow);
      ldGroups.add(ldGroup);
    }
  } catch (Exception e) {
    EventLog.logException(e, LDGroupRegistrationHandler.class, "getLiveDataGroups");
  }

  return ldGroups;
}

  /**
   * Deletes every row for the owner on the given primary node, across all clusters and group
   * names; a failure on one row stops deletion of the rest and is only logged.
   */
  public static void removeLDGroupRegistrations(Functions databaseFunctions, String ownerName, long primaryNodeID) {
    EventLog.writeDebug("method executed: removeLDGroupRegistrations()");
    try {
      ATHandler atHandler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      ATRowFilter filter = databaseFunctions.createATRowFilter(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_OWNER_NAME, ownerName);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_PRIMARY_NODE_ID, primaryNodeID);
      Vector rowsV = atHandler.getATRowsByFilter(filter, false);
      Iterator it = rowsV.iterator();
      while (it.hasNext()) {
        ATRow ldGroupRow = (ATRow)it.next();
        ldGroupRow.delete(null, null, null);
      }
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "remove");
    }
  }

  /**
   * Narrows the bulk delete to a single group name; any duplicate rows that match are all deleted.
   */
  public static void removeLDGroupRegistration(Functions databaseFunctions, String ownerName, String groupName, long primaryNodeID) {
    EventLog.writeDebug("method executed: removeLDGroupRegistration()");
    try {
      ATHandler atHandler = databaseFunctions.createATHandler(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      ATRowFilter filter = databaseFunctions.createATRowFilter(LDGroupRegistrationHandler.ATDEFINITION_NAME);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_OWNER_NAME, ownerName);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_GROUP_NAME, groupName);
      filter.forColumnNameEqualTo(LDGroupRegistration.COLUMN_PRIMARY_NODE_ID, primaryNodeID);
      Vector rowsV = atHandler.getATRowsByFilter(filter, false);
      Iterator it = rowsV.iterator();
      while (it.hasNext()) {
        ATRow ldGroupRow = (ATRow)it.next();
        ldGroupRow.delete(null, null, null);
      }
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "remove");
    }
  }

  public static void removeLDGroupRegistration(Functions databaseFunctions, LDGroupRegistration ldGroup,
      long primaryNodeID) {
    EventLog.writeDebug("method executed: removeLDGroupRegistration()");
    try {
      // Deletes only when the registration's stored primary node equals the given id; otherwise
      // the call does nothing and reports nothing.
      if (ldGroup.getPrimaryNodeID() == primaryNodeID)
        ldGroup.getInnerData().delete(null, null, null);
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "remove");
    }
  }

  public static void saveLDGroupRegistration(Functions databaseFunctions, LDGroupRegistration ldGroup) {
    EventLog.writeDebug("method executed: saveLDGroupRegistration()");
    try {
      // Persists whatever changes were made through the LDGroupRegistration setters; a failed save
      // is logged but not reported to the caller.
      ldGroup.getInnerData().save(null, null, null);
    } catch (Exception e) {
      EventLog.logException(e, LDGroupRegistrationHandler.class, "saveLiveDataGroup");
    }
  }

}
