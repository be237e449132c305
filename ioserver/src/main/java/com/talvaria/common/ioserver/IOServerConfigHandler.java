package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATDefinition;
import com.datasweep.compatibility.client.ATHandler;
import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.client.ATRowFilter;
import com.datasweep.compatibility.client.ManagerSupport;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * IOServer configuration AT row handler class.
 *
 */
public class IOServerConfigHandler {

    /**
     * The internal name of AT definition.
     */
    public static final String ATDEFINITION_NAME = "RA_IOServerConfig";

    /**
     * Assigned in the static initializer at the bottom of the class, so getInstance returns it as
     * soon as the class is loaded.
     */
    private static IOServerConfigHandler singleton = null;

    protected IOServerConfigHandler() {
    }

    /**
     * Shared by all instances and built on first use. A null result is not cached, so a later call
     * retries the lookup.
     */
    private static ATHandler atHandler = null;

    protected synchronized ATHandler getATHandler(ServerImpl server) throws Exception {
        EventLog.writeDebug("method executed: getATHandler()");
        if (atHandler == null) {
            ATDefinition atd = (ATDefinition) server.getATDefinitionManager().getObject(ATDEFINITION_NAME);
            // Dependent definitions get no handler. If the definition is missing or dependent,
            // this returns null, and callers that use the result directly fail with a
            // NullPointerException.
            if ((atd != null) && !atd.isDependent()) {
                atHandler = ManagerSupport.createATHandler(atd);
            }
        }
        return atHandler;
    }

    /**
     * Creates an ATRowFilter.
     *
     * @param server
     * @return an ATRowFilter for this AT definition; subclasses may add
     *         their own conditions to it.
     */
    protected ATRowFilter createATRowFilter(ServerImpl server) {
        return new ATRowFilter(server, ATDEFINITION_NAME);
    }

    /**
     * Creates a new IOServerConfig.
     * <p>
     * <b>Usage Example</b><br>
     * Save a new IOServerConfig to the database:
     *
     * <pre>
     * ServerImpl server;
     * IOServerConfigHandler ioserverConfigHandler = IOServerConfigHandler.getInstance();
     * IOServerConfig newIOServerConfig = ioserverConfigHandler.createIOServerConfig(server);
     * newIOServerConfig.setUserName(&quot;MyUser&quot;);
     * newIOServerConfig.setPassword(&quot;MyPassword&quot;);
     * newIOServerConfig.setJmsServerUrl(&quot;tcp://192.168.0.1:61616&quot;);
     * newIOServerConfig.setJmsUserName(&quot;system&quot;);
     * newIOServerConfig.setJmsPassword(&quot;system&quot;);
     * ioserverConfigHandler.saveIOServerConfig(newIOServerConfig);
     * </pre>
     *
     * @param server
     * @return a new IOServerConfig instance that is not assigned an AT manager key (i.e., add or insert a new row to database).
     * @throws Exception
     */
    public IOServerConfig createIOServerConfig(ServerImpl server) throws Exception {
        EventLog.writeDebug("method executed: createIOServerConfig()");
        // The new row is not persisted; saveIOServerConfig must be called to store it.
        return new IOServerConfig(getATHandler(server).createATRow());
    }

    /**
     * get the IOServer configurations for given IOServer User name and IOServer ClusterName;
     *
     * @param server
     * @param userName Could be null, meaning don't filter by User name condition.
     * @param clusterName Could be null, meaning don't filter by ClusterName condition.
     * @return all configurations if neither userName nor clusterName is given
     * @throws Exception
     */
    public List<IOServerConfig> getIOServerConfigs(ServerImpl server, String userName, String clusterName) throws Exception {
        EventLog.writeDebug("method executed: getIOServerConfigs()");
        // Each condition is added only when its argument is set. With neither set, the filter
        // matches every row of the definition.
        ATRowFilter filterUser = new ATRowFilter(server, ATDEFINITION_NAME);

        if (!Utility.isNull(userName)) {
            filterUser.forColumnNameEqualTo(IOServerConfig.COLUMN_USER_NAME, userName);
        }

        // The cluster name is tested with Utility.isNullClusterName, not Utility.isNull.
        if (!Utility.isNullClusterName(clusterName)) {
            filterUser.forColumnNameEqualTo(IOServerConfig.COLUMN_CLUSTER_NAME, clusterName);
        }

        return getIOServerConfigsByFilter(server, filterUser);
    }

    /**
     * Gets the IOServerConfigs matching the filter, or all rows if the filter
     * is null.
     *
     * @param server
     * @param filter
     * @return empty list if not found
     * @throws Exception
     */
    protected List<IOServerConfig> getIOServerConfigsByFilter(ServerImpl server, ATRowFilter filter) throws Exception {
        EventLog.writeDebug("method executed: getIOServerConfigsByFilter()");
        // An empty list, never null, is returned when nothing matches.
        List<IOServerConfig> result = new ArrayList();
        ATHandler atHandler = getATHandler(server);
        if (filter == null) {
            filter = new ATRowFilter(server, ATDEFINITION_NAME);
        }
        // The handler returns a raw Vector. Each row is wrapped without copying, so changes to a
        // returned config go to that row.
        for (ATRow configInner : (Vector<ATRow>) atHandler.getATRowsByFilter(filter, false)) {
            result.add(new IOServerConfig(configInner));
        }
        return result;
    }

    public static IOServerConfigHandler getInstance() {
        return singleton;
    }

    /**
     * Removes an IOServerConfig from the database.
     *
     * <p>
     * <b>Usage Example</b><br>
     * Remove an existing IOServerConfig from the database:
     *
     * <pre>
     * ServerImpl server;
     * IOServerConfig ioserverConfig;
     * IOServerConfigHandler ioserverConfigHandler = IOServerConfigHandler.getInstance();
     * ioserverConfigHandler.removeIOServerConfig(ioserverConfig);
     * </pre>
     *
     * @param ioserverConfig
     *            an IOServerConfig instance that exists in the database
     * @throws Exception
     */
    public void removeIOServerConfig(IOServerConfig ioserverConfig) throws Exception {
        EventLog.writeDebug("method executed: removeIOServerConfig()");
        try {
            // The exception is logged and then rethrown, so callers still see the failure.
            ioserverConfig.getInnerData().delete(null, null, null);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "removeIOServerConfig");
            throw ex;
        }
    }

    /**
     * Saves new or existing IOServerConfig to the database.
     * <p>
     * <b>Hint</b><br>
     * This method is useful for the following situations:
     * <ul>
     * <li>Save a new IOServerConfig to the database.
     * <li>Save an existing IOServerConfig to the database (e.g., update the database).
     * </ul>
     *
     * @param ioserverConfig
     *            the IOServerConfig instance to save to the database
     * @throws Exception
     *
     * @see IOServerConfigHandler#createIOServerConfig(ServerImpl)
     */
    public void saveIOServerConfig(IOServerConfig ioserverConfig) throws Exception {
        EventLog.writeDebug("method executed: saveIOServerConfig()");
        try {
            // The same call stores a new row or updates an existing one. Failures are logged and
            // then rethrown.
            ioserverConfig.getInnerData().save(null, null, null);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "saveIOServerConfig");
            throw ex;
        }
    }

    static {
        singleton = new IOServerConfigHandler();
    }

}
