package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.Serializable;
import java.util.List;

/**
 * Static helpers that rotate through registered IOServer nodes, check whether a node is alive and
 * move live data groups between nodes.
 */
public class FailoverHandler {

    /**
     * get the next node ID in the registration list
     *
     * @param reg_list
     *            - list of node info objects to get the next one from
     * @param current_id
     *            - the current node ID.
     * @return The next node ID in the registration list to try
     */
    public static long getNextIOServiceID(List<URLRegistration> reg_list, long current_id) {
        EventLog.writeDebug("method executed: getNextIOServiceID()");
        int idx = 0;
        long next_id = current_id;

        if (!reg_list.isEmpty()) {
            for (idx = 0; idx < reg_list.size(); idx++) {
                if (reg_list.get(idx).getNodeID() == current_id) {
                    // Step past the match before breaking, so idx points at the successor.
                    idx++;
                    break;
                }
            }
            if (idx >= reg_list.size()) {
                idx = 0;
            }
            next_id = reg_list.get(idx).getNodeID();
        }
        return next_id;
    }

    /**
     * get the node info for the node ID
     *
     * @param reg_list
     *            - the list to search
     * @param current_id
     *            - the ID of the entry to find
     * @return The found node info entry or null if no match is found
     */
    public static URLRegistration getURLRegistration(List<URLRegistration> reg_list, long current_id) {
        EventLog.writeDebug("method executed: getURLRegistration()");
        URLRegistration regInfo = null;
        // The first entry with a matching ID wins; later duplicates are ignored.
        for (URLRegistration reg : reg_list) {
            if (reg.getNodeID() == current_id) {
                regInfo = reg;
                break;
            }
        }
        return regInfo;
    }

    /**
     * check whether another IOServer node is alive
     *
     * @param ioService
     *            - the IOServer activity used to invoke the node
     * @param reg_list
     *            - list of node entries
     * @param current_id
     *            - the ID of the entry to try
     * @return true for alive else false
     */
    public static boolean isAlive(IOServiceActivity ioService, List<URLRegistration> reg_list, long current_id) {
        EventLog.writeDebug("method executed: isAlive()");
        boolean alive = false;
        // IDs of zero or below are reported not alive without any call. Only the first entry with
        // the ID is tried.
        if (current_id > 0) {
            for (URLRegistration reg : reg_list) {
                if (reg.getNodeID() == current_id) {
                    try {
                        InvocationResponse invResponse = ioService.getIOServiceInvoker().invokeIOServerMethod(
                                "aLive",
                                reg.getURL(),
                                ioService.getConfiguredClusterName());

                        // alive if response is not error
                        if (invResponse.isOK()
                                && !((BooleanResponse) invResponse.getReturnObject()).isError()) {
                            alive = true;
                        }
                    } catch (Throwable e) {
                        // an unreachable node is treated as not alive
                        alive = false;
                    }
                    break;
                }
            }
        }
        return alive;
    }

    /**
     * Matched only by message text; a null throwable or null message gives false.
     */
    public static boolean isLDPathNoFoundError(Throwable e) {
        boolean isError = false;
        if (e != null && e.getMessage() != null
                && (e.getMessage().contains("Could not find the directory path specified"))) {
            isError = true;
        }
        return isError;
    }

    /**
     * Move all LDGs used by all other IOServers to myself. This is a special
     * case used for a IOServer recovery. scenario the whole cluster was
     * offline and this becomes the only online IOServer. It is safe to
     * synchronize the regsitration list in this scenario.
     *
     * @param ioService
     *            the IOServer activity of this node
     */
    public static void reassignAllDataChangeGroups(IOServiceActivity ioService) throws Exception {

        EventLog.writeDebug("method executed: reassignAllDataChangeGroups()");

        // Groups already owned by this node are skipped, so a repeated call moves nothing twice.
        long myNodeID = ioService.getNodeID();
        boolean wasLoggedOnce = false;

        List<LDGroupRegistration> ldgReg_list = ioService.getLiveDataGroupRegistrations();

        if (ldgReg_list.size() > 0) {
            for (LDGroupRegistration ldg_reg : ldgReg_list) {
                if (ldg_reg.getPrimaryNodeID() != myNodeID) {

                    if (!wasLoggedOnce) {
                        EventLog.Write("Reassigning all others LiveDataGroups to node=" + myNodeID);
                        wasLoggedOnce = true;
                    }

                    // Re-register the ldg table entry on this node
                    ioService.registerLiveDataGroupNoRegistration(
                            ldg_reg.getOwnerName(),
                            ldg_reg.getGroupName(),
                            ldg_reg.getIoTags());

                    // point the object to me
                    ldg_reg.setPrimaryNodeID(myNodeID);

                    LDGroupRegistrationHandler.saveLDGroupRegistration(ioService.getFunctions(), ldg_reg);
                }
            }
        }

        // flush cache of ldgReg_list
        ioService.clearLiveDataGroupRegistrationsCache();
    }

    /**
     * Move data change groups from a failed node to myself and register with
     * the LiveDataServer
     *
     * @param ioService
     *            the IOServer activity of this node
     * @param reg_list
     *            - list of node entries
     * @param old_node
     *            - node ID of old node
     *
     */
    public static void reassignDataChangeGroups(IOServiceActivity ioService, List<URLRegistration> reg_list, long old_node) throws Exception {

        EventLog.writeDebug("method executed: reassignDataChangeGroups()");
        long myNodeID = ioService.getNodeID();

        // live data groups owned by the old node
        List<LDGroupRegistration> old_reg_list = ioService.getLiveDataGroupRegistrations(old_node);
        if (old_reg_list.size() > 0) {

            EventLog.Write("Reassigning LiveDataGroups from node=" + old_node + " to node=" + myNodeID);

            for (LDGroupRegistration old_ldg_reg : old_reg_list) {

                // Re-register the ldg table entry on this node
                ioService.registerLiveDataGroupNoRegistration(
                        old_ldg_reg.getOwnerName(),
                        old_ldg_reg.getGroupName(),
                        old_ldg_reg.getIoTags());

                // point the object to me
                old_ldg_reg.setPrimaryNodeID(myNodeID);

                LDGroupRegistrationHandler.saveLDGroupRegistration(ioService.getFunctions(), old_ldg_reg);

            }
        }

        // flush cache of ldgReg_list
        ioService.clearLiveDataGroupRegistrationsCache();
    }

    /**
     * Start up backup live data groups from the primary node when this node is
     * offline for a long time (failback recovery).
     *
     * @param ioService
     *            the IOServer activity of this node
     */
    private static void startBackupLiveDataGroups(IOServiceActivity ioService, List<URLRegistration> reg_list, long primary_node) throws Exception {

        EventLog.writeDebug("method executed: startBackupLiveDataGroups()");

        // Without configured backup nodes, nothing is sent.
        if (ioService.getNumberOfBackupNodes() <= 0) {
            return;
        }

        long myNodeID = ioService.getNodeID();
        // myReg holds the entry for primary_node, so every request below goes to that node's URL.
        // A node missing from the list means no request is sent.
        URLRegistration myReg = getURLRegistration(reg_list, primary_node);
        if (myReg == null) {
            return;
        }

        // live data groups owned by this node
        List<LDGroupRegistration> ldgReg_list = ioService.getLiveDataGroupRegistrations(myNodeID);
        if (ldgReg_list.size() > 0) {

            for (LDGroupRegistration ldg_reg : ldgReg_list) {

                // start a backup data change group
                // node = myNodeID, level = 1 = active backup
                InvocationResponse invResponse = ioService.getIOServiceInvoker().invokeIOServerMethod(
                        "backupLiveDataGroup",
                        myReg.getURL(),
                        ioService.getConfiguredClusterName(),
                        new Class[] { String.class, String.class, IOTag.class, int.class, long.class },
                        new Serializable[] { ldg_reg.getOwnerName(),
                                ldg_reg.getGroupName(),
                                ldg_reg.getIoTags(),
                                Integer.valueOf(1), Long.valueOf(myNodeID) });

                // Only logged; the loop goes on with the remaining groups.
                if (invResponse.isError()) {
                    EventLog.writeError("The backup node=" + myReg.getURL() + " cannot be contacted.  "
                            + "The system will backup the LiveData groups on the next re-sync period.");
                }
            }
        }
    }

    /**
     * Setup a backup live data group for a failover recovery
     *
     * @param ioService
     *            the IOServer activity of this node
     * @param reg_list
     *            node registration list
     * @param ldg_reg
     *            live data group registration object
     * @see com.talvaria.common.ioserver.IOServiceActivity
     * @see com.talvaria.common.ioserver.URLRegistration
     * @see com.talvaria.common.ioserver.LDGroupRegistration
     * @see com.talvaria.common.ioserver.LDGroupRegistrationHandler
     */
    protected static void backupLiveDataGroups(IOServiceActivity ioService, List<URLRegistration> reg_list, LDGroupRegistration ldg_reg) throws Exception {

        EventLog.writeDebug("method executed: backupLiveDataGroups()");

        if (ioService.getNumberOfBackupNodes() <= 0) {
            return;
        }

        long myNodeID = ioService.getNodeID();

        // The backup is always the next node in rotation after this one.
        long backup_node = FailoverHandler.getNextIOServiceID(reg_list, myNodeID);
        if (backup_node != myNodeID) // if not the same then other nodes exist
        {

            URLRegistration backup_reg = FailoverHandler.getURLRegistration(reg_list, backup_node);

            if (backup_reg != null) {
                // send backup start command to backup, level = 1 = active
                InvocationResponse invResponse = ioService.getIOServiceInvoker().invokeIOServerMethod(
                        "backupLiveDataGroup",
                        backup_reg.getURL(),
                        ioService.getConfiguredClusterName(),
                        new Class[] { String.class, String.class, IOTag.class, int.class, long.class },
                        new Serializable[] { ldg_reg.getOwnerName(),
                                ldg_reg.getGroupName(),
                                ldg_reg.getIoTags(),
                                Integer.valueOf(1), Long.valueOf(myNodeID) });

                if (invResponse.isError()) {

                    EventLog.writeError("The backup node=" + backup_reg.getURL() + " cannot be contacted.  "
                            + "The system will backup the LiveData groups on the next re-sync period.");
                }
            }
        }
    }

    /**
     * Synchronize the live data groups registered by this node on startup
     *
     * @param ioService
     *            the IOServer activity of this node
     */
    public static void syncLDGroupsOnStartup(IOServiceActivity ioService) {
        EventLog.writeDebug("method executed: syncLDGroupsOnStartup()");
        try {
            long myNodeID = ioService.getNodeID();

            List<LDGroupRegistration> ldgReg_list = ioService.getLiveDataGroupRegistrations(myNodeID);
            if (ldgReg_list.size() > 0) {
                EventLog.Write("Synchronizing LiveDataGroups on system startup...");
                for (LDGroupRegistration ldg_reg : ldgReg_list) {
                    try {
                        ioService.registerLiveDataGroupNoRegistration(
                                ldg_reg.getOwnerName(),
                                ldg_reg.getGroupName(),
                                ldg_reg.getIoTags());

                    } catch (Exception eGrp) {
                        // One failing group does not stop the others. Only a path-not-found error
                        // removes the group.
                        EventLog.writeError("An error occurred while registering LiveData Group on startup", FailoverHandler.class, "syncLDGroupsOnStartup");
                        EventLog.logException(eGrp, FailoverHandler.class, "syncLDGroupsOnStartup");

                        if (isLDPathNoFoundError(eGrp)) {
                            EventLog.Write("Removing a bad LiveData Group (ownerName, groupName) = (" + ldg_reg.getOwnerName() + ", " + ldg_reg.getGroupName() + ")", FailoverHandler.class,
                                "syncLDGroupsOnStartup");
                            ioService.removeLiveDataGroup(ldg_reg.getOwnerName(), ldg_reg.getGroupName());
                        }
                    }
                }

            }

        } catch (Throwable t) {
            EventLog.logException(t, FailoverHandler.class, "syncLDGroupsOnStartup");
        }
    }

    /**
     * Call on a full timeout to synchronize registration list and check for
     * recovery
     *
     * @param ioService
     *            the IOServer activity of this node
     */
    public static void syncLDGroupsOnTimeoutPeriod(IOServiceActivity ioService) {
        EventLog.writeDebug("method executed: syncLDGroupsOnTimeoutPeriod()");
        try {
            // Local to this call and reset to -1 each time. This means backups are started in
            // every period that finds a live sync node.
            long primary_node = -1;

            // clear cache so it will be reloaded for new timeout
            ioService.clearURLRegistrationsCache();

            List<URLRegistration> reg_list = ioService.getURLRegistrations();

            long myNodeID = ioService.getNodeID();
            long sync_node = FailoverHandler.getNextIOServiceID(reg_list, myNodeID);

            if (sync_node == myNodeID) {
                // if no other nodes exist then clean up registrations
                // who were using me.
                reassignAllDataChangeGroups(ioService);
            } else {

                // now check registered nodes to see if we can find a match
                boolean hasValidSyncNode = false;
                // Walks the rotation from the node after this one and moves each dead node's
                // groups here. It stops at the first live node or when the rotation returns to
                // this node. Example with nodes [1, 2, 3] and this node 1: if 2 is dead its groups
                // move to 1, and if 3 is alive it becomes the sync node.
                while (!hasValidSyncNode && myNodeID != sync_node) {
                    // check if current node is alive with "aLive" command
                    hasValidSyncNode = isAlive(ioService, reg_list, sync_node);

                    if (!hasValidSyncNode) {
                        reassignDataChangeGroups(ioService, reg_list, sync_node);
                        sync_node = getNextIOServiceID(reg_list, sync_node);
                    }
                }

                // now have a valid sync node ?
                if (hasValidSyncNode && myNodeID != sync_node) {

                    // if so then get all primary live data groups that I own
                    // from that node and setup local backups for failover
                    if (primary_node != sync_node) {
                        primary_node = sync_node;
                        startBackupLiveDataGroups(ioService, reg_list, primary_node); // for recovery from main to backup
                    }
                } else {
                    // nothing to do, in this case all other nodes are down
                    primary_node = -1;
                }
            }
        } catch (Throwable t) {
            EventLog.logException(t, FailoverHandler.class, "syncLDGroupsOnTimeoutPeriod");
        }
    }

}
