package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.ui.Time;
import com.talvaria.common.service.ioserver.IOServiceBase;

import java.io.Serializable;

/**
 * IOServer configuration wrapper class.
 *
 */
public class IOServerConfig implements Serializable {

    /**
     * The column name of JMS password.
     */
    public static final String COLUMN_JMS_PASSWORD = "raJmsPassword";

    /**
     * The column name of clusterName
     */
    public static final String COLUMN_CLUSTER_NAME = "raClusterName";

    /**
     * The column name of JMS server URL.
     */
    public static final String COLUMN_JMS_SERVER_URL = "raJmsServerUrl";

    /**
     * The column name of JMS user name.
     */
    public static final String COLUMN_JMS_USER = "raJmsUser";

    /**
     * The column name of password.
     */
    public static final String COLUMN_PASSWORD = "raPassword";

    /**
     * The column name of user name.
     */
    public static final String COLUMN_USER_NAME = "raUserName";

    private static final long serialVersionUID = 1L;

    /**
     * The wrapped row holds all state. Getters read from it and setters write into it; nothing
     * reaches the database until IOServerConfigHandler saves the row.
     */
    private ATRow atrow;

    /**
     * Constructor.
     *
     * @param atrow
     */
    public IOServerConfig(ATRow atrow) {
        this.atrow = atrow;
    }

    /**
     * Gets the IOServer Cluster Name.
     *
     * @return IOServer cluster name, this method will always return non-null cluster name ("IOSERVER_CLUSTER" if unset)
     */
    public String getClusterName() {
        // A null column stands for the default cluster, because setClusterName stores the default
        // name as null.
        String clusterName = (String) atrow.getValue(IOServerConfig.COLUMN_CLUSTER_NAME);

        // an unset column means the default cluster
        if (clusterName == null) {
            clusterName = IOServiceBase.DEFAULT_CLUSTER_NAME;
        }

        return clusterName;
    }

    /**
     * Package-visible access so IOServerConfigHandler can save or delete the underlying row.
     */
    protected ATRow getInnerData() {
        return this.atrow;
    }

    /**
     * Gets the JMS password.
     *
     * @return password to use to connect to JMS server
     */
    public String getJmsPassword() {
        return (String) atrow.getValue(IOServerConfig.COLUMN_JMS_PASSWORD);
    }

    /**
     * Gets the JMS server URL.
     *
     * @return JMS server URL
     */
    public String getJmsServerUrl() {
        return (String) atrow.getValue(IOServerConfig.COLUMN_JMS_SERVER_URL);
    }

    /**
     * Gets the JMS user name.
     *
     * @return user name to use to connect to JMS server
     */
    public String getJmsUserName() {
        return (String) atrow.getValue(IOServerConfig.COLUMN_JMS_USER);
    }

    /**
     * Gets the AT manager key associated with the IOServerConfig instance.
     *
     * @return AT manager key
     */
    public long getKey() {
        // A row made by createIOServerConfig gets its AT manager key only once it has been saved.
        return atrow.getKey();
    }

    /**
     * The last modified time.
     *
     * @return the last modified time
     */
    public Time getLastModifiedTime() {
        return atrow.getLastModifiedTime();
    }

    /**
     * Gets the password.
     *
     * @return password to use to connect to LiveData Server
     */
    public String getPassword() {
        return (String) atrow.getValue(IOServerConfig.COLUMN_PASSWORD);
    }

    /**
     * Gets the user name.
     *
     * @return user name to use to connect to LiveData Server
     */
    public String getUserName() {
        return (String) atrow.getValue(IOServerConfig.COLUMN_USER_NAME);
    }

    /**
     * Sets the cluster name.
     *
     * @param clusterName
     *            Cluster name. If the name equals "IOSERVER_CLUSTER", then <b>null</b> is set.
     */
    public void setClusterName(String clusterName) {
        // The default name is stored as null rather than as text. Round trip: setting the default
        // name writes null, and getClusterName turns that null back into the default name. Any
        // other value, including null, is stored as given.
        if ((clusterName != null) && clusterName.equals(IOServiceBase.DEFAULT_CLUSTER_NAME)) {
            atrow.setValue(IOServerConfig.COLUMN_CLUSTER_NAME, null);
        } else {
            atrow.setValue(IOServerConfig.COLUMN_CLUSTER_NAME, clusterName);
        }
    }

    /**
     * Sets the JMS password.
     *
     * @param password password to use to connect to JMS server
     * @see IOServerConfig#getJmsPassword()
     */
    public void setJmsPassword(String password) {
        atrow.setValue(IOServerConfig.COLUMN_JMS_PASSWORD, password);
    }

    /**
     * Sets the JMS server URL.
     *
     * @param serverUrl
     * @see IOServerConfig#getJmsServerUrl()
     */
    public void setJmsServerUrl(String serverUrl) {
        atrow.setValue(IOServerConfig.COLUMN_JMS_SERVER_URL, serverUrl);
    }

    /**
     * Sets the JMS user name.
     *
     * @param userName user name to use to connect to JMS server
     * @see IOServerConfig#getJmsUserName()
     */
    public void setJmsUserName(String userName) {
        atrow.setValue(IOServerConfig.COLUMN_JMS_USER, userName);
    }

    /**
     * Sets the password.
     *
     * @param password
     * @see IOServerConfig#getPassword()
     */
    public void setPassword(String password) {
        atrow.setValue(IOServerConfig.COLUMN_PASSWORD, password);
    }

    /**
     * Sets the user name.
     *
     * @param userName
     * @see IOServerConfig#getUserName()
     */
    public void setUserName(String userName) {
        atrow.setValue(IOServerConfig.COLUMN_USER_NAME, userName);
    }

}
