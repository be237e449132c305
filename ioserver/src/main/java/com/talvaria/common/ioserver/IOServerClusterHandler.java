package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATHandler;
import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.client.ATRowFilter;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * IOServer Cluster Configuration AT row handler class.
 * 
 */
public class IOServerClusterHandler extends IOServerConfigHandler {

    /**
     * Set once in the static block below, and the constructor is private.
     */
    private static IOServerClusterHandler singleton = null;

    private IOServerClusterHandler() {
    }

    /**
     * Creates an ATRowFilter for this AT definition with
     * "raClusterName=*customClusterName*".
     */
    public ATRowFilter createATRowFilter(ServerImpl server, String customClusterName) throws Exception {
        ATRowFilter filter = createATRowFilter(server);
        filter.forColumnNameEqualTo(IOServerConfig.COLUMN_CLUSTER_NAME, customClusterName);
        return filter;
    }

    /**
     * Creates a new IOServerCluster that is not yet saved.
     */
    public IOServerCluster createIOServerCluster(ServerImpl server) throws Exception {
        EventLog.writeDebug("method executed: createIOServerCluster()");
        return new IOServerCluster(getATHandler(server).createATRow());
    }

    /**
     * Gets the IOServerCluster with the given AT row key.
     *
     * @return the cluster, or null if not found
     */
    public IOServerCluster getIOServerClusterByKey(ServerImpl server, long key) throws Exception {
        IOServerCluster result = null;
        ATRowFilter filter = createATRowFilter(server);
        filter.forATRowKeyEqualTo(key);
        List listed = getIOServerClustersByFilter(server, filter);
        // When several rows match, the first one in the order returned by getATRowsByFilter wins.
        if (!listed.isEmpty()) {
            result = (IOServerCluster) listed.get(0);
        }
        return result;
    }

    /**
     * get the IOServer configuration for given IOServer ClusterName;
     *
     * @param server
     * @param clusterName the cluster name to filter by
     * @return the first matching cluster, or null if not found
     * @throws Exception
     */
    public IOServerCluster getIOServerClusterByClusterName(ServerImpl server, String clusterName) throws Exception {
        IOServerCluster result = null;
        ATRowFilter filter = createATRowFilter(server);
        filter.forColumnNameEqualTo(IOServerConfig.COLUMN_CLUSTER_NAME, clusterName);
        List listed = getIOServerClustersByFilter(server, filter);
        // Cluster names are not checked for uniqueness here; the first match is returned.
        if (!listed.isEmpty()) {
            result = (IOServerCluster) listed.get(0);
        }
        return result;
    }

    /**
     * Gets the IOServerClusters matching the filter, or all rows if the
     * filter is null.
     */
    protected List<IOServerCluster> getIOServerClustersByFilter(ServerImpl server, ATRowFilter filter) throws Exception {
        EventLog.writeDebug("method executed: getIOServerClustersByFilter()");
        List<IOServerCluster> result = new ArrayList();
        ATHandler atHandler = getATHandler(server);
        // A null filter becomes a filter on the whole AT definition, so all rows are returned.
        if (filter == null) {
            filter = new ATRowFilter(server, ATDEFINITION_NAME);
        }
        for (ATRow clusterInner : (Vector<ATRow>) atHandler.getATRowsByFilter(filter, false)) {
            result.add(new IOServerCluster(clusterInner));
        }
        return result;
    }

    static {
        // Static initializers run in textual order. This block must stay after the field
        // declaration, or its "= null" would overwrite the instance.
        singleton = new IOServerClusterHandler();
    }

    public static IOServerClusterHandler getInstance() {
        return singleton;
    }
}
