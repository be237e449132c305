/*
 * Subscribes to the IO server notification topic over JMS with ActiveMQ, as a plain or a durable
 * consumer, and passes live data change notifications to registered listeners whose owner name
 * matches. Before delivery, it compares the notification's tags with the tags last stored for the
 * same cluster, owner and group, and drops repeats that show no change. The stored tags live in
 * lastLDGroupMap under keys built by makeOwnerGroupName, and the updateOn methods clear them per
 * group or per cluster. Messages arrive only after startup or startupDurableMessageConsumer has
 * run.
 */
package com.talvaria.common.ioserver.client;

import com.datasweep.compatibility.client.DBInfo;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.ioserver.Utility;
import com.talvaria.common.qmNotification.IOServerNotification;
import com.talvaria.common.qmNotification.IOServerNotificationListener;
import com.talvaria.common.qmNotification.LiveDataChangeNotification;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.swing.event.EventListenerList;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * The DataChangeEventListnerHandler class takes care of
 * the processing and notification of data change to registered
 * IOServerNotificationListeners.
 */
public class DataChangeEventListnerHandler {
    /**
     * Separates cluster, owner and group in lastLDGroupMap keys; updateOnResetLiveDataGroups
     * matches keys that start with a cluster name followed by this separator.
     */
    private static final String DELIMITER = "$$$";

    /**
     * The JMS connection, consumer, session and topic are set by startup or
     * startupDurableMessageConsumer; this class closes the connection only when that setup fails.
     */
    protected Connection dataChangeConnection = null;
    protected MessageConsumer dataChangeConsumer = null;
    protected Session dataChangeSession = null;
    protected Topic dataChangeTopic = null;
    /**
     * Holds the last tag array delivered for each cluster/owner/group key; it is read and written
     * only from synchronized methods.
     */
    protected HashMap<String, IOTag[]> lastLDGroupMap = null;
    protected EventListenerList listeners = null;

    /**
     * Protected constructor.
     */
    protected DataChangeEventListnerHandler() {
        lastLDGroupMap = new HashMap();
        listeners = new EventListenerList();
    }


    /**
     * Reads the JMS user, password and URL from the default server's DBInfo. When no user name is
     * set, both user and password fall back to ActiveMQ's defaults, and any configured password is
     * ignored; the URL has no fallback.
     */
    private ActiveMQConnectionFactory getConnectionFactory() {
        DBInfo dbInfo = ServerImpl.getDefaultServer().getDBInfo();
        String userName = dbInfo.getJmsUserName();
        String password = dbInfo.getJmsPassword();
        String url = dbInfo.getJmsServerUrl();

        if (userName == null) {
            userName = ActiveMQConnection.DEFAULT_USER;
            password = ActiveMQConnection.DEFAULT_PASSWORD;
        }

        return new ActiveMQConnectionFactory(userName, password, url);
    }

    /**
     * Returns array of IOServerNotificationListeners listening for data change events.
     *
     * @return array of EventListeners of IOServerNotificationListener.
     */
    protected EventListener[] getIOServerEventListeners() {
        // Returns only the listeners registered under IOServerNotificationListener.class.
        return listeners.getListeners(IOServerNotificationListener.class);
    }

    /**
     * Without stored tags for the key, any notification counts as changed. Otherwise each stored
     * tag is paired with the current tags that have the same path; a paired tag with a different
     * value (compared null-safely) marks a change and ends the outer loop.
     */
    private boolean isDataChanged(LiveDataChangeNotification notification) {
        boolean result = false;
        int matchTagCount = 0;
        String ownerGroupName = makeOwnerGroupName(notification.getClusterName(), notification.getOwnerName(), notification.getGroupName());
        IOTag[] lastIOTags = lastLDGroupMap.get(ownerGroupName);
        IOTag[] currentIOTags = notification.getTags();
        if (lastIOTags == null) { // No last updated data change notification, so any data change means notification.
            result = true;
        } else {
            for (int i = 0; i < lastIOTags.length && !result; i++) { // For each last notification tag, make sure its value has not changed.
                IOTag lastIOTag = lastIOTags[i];
                for (int j = 0; j < currentIOTags.length; j++) {
                    IOTag currentIOTag = currentIOTags[j];
                    if (Utility.equals(currentIOTag.getPath(), lastIOTag.getPath())) {
                        ++matchTagCount;
                        if (!Utility.equals(currentIOTag.getTagValue(), lastIOTag.getTagValue())) {
                            result = true;
                            break;
                        }
                    }
                }
            }
            // Example: stored {A=1,B=2} and current {A=1,B=2,C=3} give two matches against three
            // current tags, so the result is changed. Current {A=1} gives one match against one
            // current tag, so it counts as unchanged.
            if (!result && matchTagCount != currentIOTags.length) { // Since no tag values have changed, make sure the full list of tags same in last notification; may have been a change.
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true if any of the tag values have changed since the last data change notification for the given
     * OwnerName and GroupName, and then records the notification as the last one.
     *
     * @param notification LiveDataChangeNotification
     * @return boolean
     */
    private synchronized boolean isDataChangedUpdateLastNotification(LiveDataChangeNotification notification) {
        // The compare and the store run under one lock, so another message or an updateOn call
        // cannot change lastLDGroupMap between them.
        boolean result = false;
        if (isDataChanged(notification)) {
            result = true;
            updateLastNotification(notification);
        }
        return result;
    }

    /**
     * Builds keys such as cluster$$$owner$$$group; a null part becomes the text "null" through
     * string concatenation.
     */
    private String makeOwnerGroupName(String clusterName, String ownerName, String groupName) {
        return clusterName + DELIMITER + ownerName + DELIMITER + groupName;

    }

    /**
     * Payloads that are not LiveDataChangeNotification are ignored. The change check runs at the
     * first listener whose owner matches, so a notification with no matching listener leaves the
     * stored tags untouched. The check also stores the new tags, so running it again for a second
     * listener would find no change.
     */
    private void processIOServerNotification(Serializable serializable) {
        if (serializable instanceof LiveDataChangeNotification) {
            LiveDataChangeNotification notification = (LiveDataChangeNotification) serializable;
            EventListener[] listenerArray = getIOServerEventListeners();
            if (listenerArray != null && listenerArray.length > 0) {
                // checked once per notification, so every listener of the owner gets it
                Boolean isDataChanged = null;
                for (EventListener listener : listenerArray) {
                    IOServerNotificationListener ioServerListener = (IOServerNotificationListener) listener;
                    if (Utility.equals(notification.getOwnerName(), ioServerListener.getOwnerName())) {
                        if (isDataChanged == null) {
                            isDataChanged = isDataChangedUpdateLastNotification(notification);
                        }
                        if (isDataChanged) {
                            EventLog.Write("Invoke listener on data change event for owner name=" + notification.getOwnerName() + ", group name=" + notification.getGroupName(), this, "processIOServerNotification");
                            ioServerListener.onEvent(notification);
                        }
                    }
                }
            }
        }

    }

    protected void registerIOServerNotificationListener(IOServerNotificationListener listener) throws Exception {
        listeners.add(IOServerNotificationListener.class, listener);
    }

    /**
     * A non-durable subscription receives only messages published while connected. Each
     * ObjectMessage payload goes to processIOServerNotification on the JMS delivery thread. If
     * setup fails, the error is logged and the connection closed, and the fields may keep partly
     * created objects.
     */
    protected void startup() {
        try {
            dataChangeConnection = getConnectionFactory().createConnection();
            dataChangeConnection.start();
            dataChangeSession = dataChangeConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            dataChangeTopic = dataChangeSession.createTopic(IOServerNotification.NOTIFICATION_TOPIC);
            dataChangeConsumer = dataChangeSession.createConsumer(dataChangeTopic);

            dataChangeConsumer.setMessageListener(new MessageListener() {
                // Messages that are not ObjectMessage are ignored. Exceptions from getObject or
                // from listeners are logged here, so they do not leave onMessage.
                public void onMessage(Message message) {
                    try {
                        if (message instanceof ObjectMessage) {
                            Serializable serializable = ((ObjectMessage) message).getObject();
                            processIOServerNotification(serializable);
                        }
                    } catch (Exception ex) {
                        EventLog.logException(ex, this, "Exception starting up DataChangeEvent listener thread.");
                    }
                }
            });
        } catch (Exception e) {
            EventLog.writeError("Failure to initialize: " + e.getMessage(), this, "handleStartup");
            try {
                if (dataChangeConnection != null) dataChangeConnection.close();
            } catch (Exception closeException) {
            }
        }

    }

    /**
     * With one param it is used as both client ID and subscriber ID; with two or more, the first
     * two are used in order. With none, or with an empty ID, it logs an error and returns without
     * connecting. The broker keeps the durable subscription, named by subscriberId under this
     * client ID, across disconnects.
     */
    protected void startupDurableMessageConsumer(String... params) {
        try {
            String clientId = null;
            String subscriberId = null;
            if (params != null && params.length > 0) {
                if (params.length > 1) {
                    clientId = params[0];
                    subscriberId = params[1];
                } else {
                    clientId = params[0];
                    subscriberId = params[0];
                }
            }
            if (clientId == null || "".equals(clientId) || subscriberId == null || "".equals(subscriberId)) {
                EventLog.writeError("Failure to initialize. Notification topic durable subscriber must set unique client and subscriber id.", this, "startUpMessageConsumer");
                return;
            }

            dataChangeConnection = getConnectionFactory().createConnection();
            // JMS requires the client ID to be set before the connection is started or otherwise
            // used.
            dataChangeConnection.setClientID(clientId);
            dataChangeConnection.start();
            dataChangeSession = dataChangeConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            dataChangeTopic = dataChangeSession.createTopic(IOServerNotification.NOTIFICATION_TOPIC);
            dataChangeConsumer = dataChangeSession.createDurableSubscriber(dataChangeTopic, subscriberId);

            dataChangeConsumer.setMessageListener(new MessageListener() {
                public void onMessage(Message message) {
                    try {
                        if (message instanceof ObjectMessage) {
                            Serializable serializable = ((ObjectMessage) message).getObject();
                            processIOServerNotification(serializable);
                        }
                    } catch (Exception ex) {
                        EventLog.logException(ex, this, "Exception starting up DataChangeEvent listener thread.");
                    }
                }
            });
        } catch (Exception e) {
            EventLog.writeError("Failure to create durable topic subscriber: " + e.getMessage(), this, "handleStartup");
            try {
                if (dataChangeConnection != null) dataChangeConnection.close();
            } catch (Exception closeException) {
            }
        }
    }

    /**
     * Removing a listener that is not registered has no effect.
     */
    protected void unregisterIOServerNotificationListener(IOServerNotificationListener listener) throws Exception {
        listeners.remove(IOServerNotificationListener.class, listener);
    }

    /**
     * Stores the notification's tag array as the new baseline; it is called only after
     * isDataChanged returns true, with the lock held.
     */
    private void updateLastNotification(LiveDataChangeNotification notification) {
        String ownerGroupName = makeOwnerGroupName(notification.getClusterName(), notification.getOwnerName(), notification.getGroupName());
        lastLDGroupMap.put(ownerGroupName, notification.getTags());
    }

    /**
     * Collects the matching keys first and removes them afterwards, because removing from keySet
     * during the loop would throw ConcurrentModificationException. For cluster "C1" the prefix is
     * "C1$$$", so "C1$$$o$$$g" is removed but "C10$$$o$$$g" is kept.
     */
    protected synchronized void updateOnResetLiveDataGroups(String clusterName) {
        List list = new ArrayList();
        String prefix = clusterName + DELIMITER;
        for (String key : lastLDGroupMap.keySet()) {
            if (key.startsWith(prefix)) {
                list.add(key);
            }
        }

        for (String key : (List<String>) list) {
            lastLDGroupMap.remove(key);
        }
    }

    /**
     * Forgets the stored tags for one group, so that group's next notification counts as changed.
     */
    protected synchronized void updateOnUnregisterLiveDataGroup(String clusterName, String ownerName, String groupName) {
        String ownerGroupName = makeOwnerGroupName(clusterName, ownerName, groupName);
        lastLDGroupMap.remove(ownerGroupName);
    }
}
