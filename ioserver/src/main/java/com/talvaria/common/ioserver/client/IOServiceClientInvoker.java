package com.talvaria.common.ioserver.client;

import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.URLRegistration;
import com.talvaria.common.ioserver.URLRegistrationHandler;
import com.talvaria.common.ioserver.jms.JMSSender;
import com.talvaria.common.qmNotification.IOServerNotificationListener;
import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptor;
import com.talvaria.common.service.ioserver.IOServiceAdaptorBase;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Simplifies connecting to an IOServer and registering LD listeners.
 *
 */
public class IOServiceClientInvoker
{
    /*****************************************
     *  M E M B E R   V A R I A B L E S
     *****************************************/

    DataChangeEventListnerHandler dceListenerHandler = null;
    private IOServerURL[] ioserverURLs = null;
    private JMSSender jmsSender = null;
    private String jmsServerURL = null;
    private String jmsServerUserName = null;
    private String jmsServerPassword = null;
    /**
     * Read by the constructor, so it must be set before the first getInstance() call to keep the
     * listener handler from starting there.
     */
    private static boolean delayedListenerStartup = false;

/**
 * The constructor overwrites this from the UseJMSInvoker system property. getService() reads it on
 * every call, so changing it later switches the path for later calls.
 */
public static boolean useJMSInvoker = true;
protected static final String VM_ARG_USE_JMS_INVOKER 			    = "UseJMSInvoker";
protected static final String VM_ARG_USE_JMS_INVOKER_DEFAULT_VALUE  = "true";

    private static IOServiceClientInvoker instance = null;

    /**
     * Lazy singleton. The first call runs the constructor, which starts the URL refresh timer and,
     * unless startup is delayed, the listener handler.
     */
    public static synchronized IOServiceClientInvoker getInstance()
    {
		if (instance == null) {
			instance = new IOServiceClientInvoker();
		}
		return instance;
    }
    
    public static void setDelayedListenerStartup(boolean delayedStartup) {
    	delayedListenerStartup = delayedStartup;
    }
    
    /**
     * This does nothing unless delayed startup was set before the instance was built. A null
     * isDurable is treated as non-durable.
     */
    public void startupMessageConsumer(Boolean isDurable, String... consumerNames) {
    	if (delayedListenerStartup) {
	    	if (isDurable != null && isDurable) {
	    		this.dceListenerHandler.startupDurableMessageConsumer(consumerNames);
	    	} else {
	    		this.dceListenerHandler.startup();
	    	}
    	}
    }

    /*****************************************
     *  C O N S T R U C T O R
     *****************************************/
    private IOServiceClientInvoker()
    {
		String result = System.getProperty(VM_ARG_USE_JMS_INVOKER, VM_ARG_USE_JMS_INVOKER_DEFAULT_VALUE);
		// Only the exact lower-case strings are accepted. Any other value, such as "TRUE", leaves
		// useJMSInvoker as it was.
		if (result.equals("true") || result.equals("false")) {
			IOServiceClientInvoker.useJMSInvoker = Boolean.parseBoolean(result) ;
		}

		// Periodically refresh the IOServer URLs and resync the service adaptor with them.
		Timer syncTimer = new Timer(true);	// run as daemon so it doesn't block shutdown
		// 300 * 1000 ms is 5 minutes between refreshes. The first refresh runs 1 ms after
		// scheduling.
		final int timeBetweenSyncCalls = 300 * 1000;
		syncTimer.schedule(new IOServiceSyncTask(), 1, timeBetweenSyncCalls);
		
        // Do this last.
        dceListenerHandler = new DataChangeEventListnerHandler();
        // If startup was delayed, startupMessageConsumer() must be called later, or no data change
        // events are received.
        if (!delayedListenerStartup) {
        	this.dceListenerHandler.startup();
        }
    }

    /**
     * Timer task that drops the cached URLs so the next lookup reads the registry again, then
     * resyncs the adaptor. It resyncs even when that lookup returns null.
     */
    public class IOServiceSyncTask extends TimerTask {
    	protected IOServiceSyncTask() { }
    	
    	public void run() {
    		clearIOServerURLs();
    		IOServiceAdaptor.reSync(getIOServerURLs());
    	}
    }
    
    /**
     * Synchronized like getIOServerURLs(), so a clear never lands in the middle of a rebuild.
     */
    private synchronized void clearIOServerURLs() { ioserverURLs = null; }

    /*****************************************
     *  P U B L I C   M E T H O D S
     *****************************************/

    @Deprecated
	/**
	 * Return all known LiveData tag groups.
	 *
	 * @return
	 */
	public IOLDGroup[] getAllLiveDataGroups()
	{
		return getAllLiveDataGroups(null);
	}

	/**
	 * Return all known LiveData tag groups.
	 *
	 * @return
	 */
	public IOLDGroup[] getAllLiveDataGroups(String uMasterName)
	{
		// Each service wrapper below logs any failure and returns null. Callers must check for
		// null rather than catch.
		IOLDGroup result[] = null;
		try {
			result = getService().getAllLiveDataGroups(uMasterName);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getAllLiveDataGroups");
		}
		return result;
	}

    @Deprecated
    /**
     * Delegates to getChildrenOf(String, String) with no cluster name.
     *
     * @param aParent
     * @return
     */
    public KeyValueResponse getChildrenOf(String aParent)
    {
        return getChildrenOf(aParent, null);
    }

    /**
     * Returns the children of hierarchical nodes directly in the IOServer. aParent is a hierarchical name that is to be
     * found in the cache. The convention in the cache is that if aParent is null then the method will return all
     * branches in a cache, otherwise it will return all of the leaves below aParent. Returns null if the call fails.
     *
     * @param aParent
     * @param anUmasterName
     * @return KeyValueResponse
     * @pre aParent is a hierarchical name
     */
    public KeyValueResponse getChildrenOf(String aParent, String anUmasterName)
    {
        KeyValueResponse result = null;
        try {
            result = getService().getChildrenOf(aParent, anUmasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getChildrenOf");
        }
        return result;
    }

    /**
     * Return all known IOServerURLs.  Will return null if it cannot be populated.
     *
     * @return
     */
    private synchronized IOServerURL[] getIOServerURLs()
    {
        // The cache is rebuilt only while it is null. An empty registry leaves it null, so every
        // call queries the registry again until an IOServer registers.
        if (this.ioserverURLs == null) {
            try {
		        // Groups registration URLs by cluster name. URLs keep registry order within a
		        // cluster, but HashMap gives no fixed order across clusters. A null cluster name
		        // forms its own group.
		        HashMap clusters = new HashMap();

		        List allIOServerURLRegistations = URLRegistrationHandler.getInstance().getAllURLRegistrations(
		                ServerImpl.getDefaultServer(), IOServiceActivity.TYPE_IOSERVER);
		        if (!allIOServerURLRegistations.isEmpty()) {
		            Iterator itr = allIOServerURLRegistations.iterator();
		            while (itr.hasNext()) {
		                URLRegistration urlReg = (URLRegistration) itr.next();
		                List registrations = (List) clusters.get(urlReg.getClusterName());
		                if (registrations == null) {
		                    registrations = new ArrayList();
		                    clusters.put(urlReg.getClusterName(), registrations);
		                }

		                registrations.add(urlReg.getURL());
		            }
		        }

		        // With no registrations the field stays null. If the lookup throws, the error is
		        // logged and null is returned too.
		        if (!clusters.isEmpty()) {
		            List ioserverURLList = new ArrayList();
		            Set clusterKeys = clusters.keySet();
		            Iterator clusterItr = clusterKeys.iterator();
		            while (clusterItr.hasNext()) {
		                String cluster = (String) clusterItr.next();
		                List urlList = (List) clusters.get(cluster);
		                IOServerURL ioserverURL = new IOServerURL();
		                ioserverURL.setClusterName(cluster);
		                ioserverURL.setURLs((String[]) urlList.toArray(new String[0]));
		                ioserverURLList.add(ioserverURL);
		            }
		            this.ioserverURLs = (IOServerURL[]) ioserverURLList.toArray(new IOServerURL[0]);
		        }
            } catch (Exception e) {
                EventLog.logException(e, this, "getIOServerURLs");
            }
        }
        return this.ioserverURLs;
    }

    @Deprecated
    /**
     * Returns the list of groups registered by the specified owner.
     *
     * @param aLiveDataOwner
     * @return
     */
    public IOLDGroup[] getLiveDataGroupsByOwner(String aLiveDataOwner)
    {
        return getLiveDataGroupsByOwner(aLiveDataOwner, null);
    }

    /**
     * Returns the list of groups registered by the specified owner.
     *
     * @param aLiveDataOwner
     * @param anUmasterName
     * @return IOLDGroup
     * @pre None
     * @post List of groups has been returned
     */
    public IOLDGroup[] getLiveDataGroupsByOwner(String aLiveDataOwner, String anUmasterName)
    {
        IOLDGroup result[] = null;
        try {
            result = getService().getLiveDataGroupsByOwner(aLiveDataOwner, anUmasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getLiveDataGroupsByOwner");
        }
        return result;
    }
    
    /**
     * Returns the list of groups registered by the specified owner + group.
     *
     * @param aLiveDataOwner
     * @param aLiveDataGroup
     * @return IOLDGroup
     * @pre None
     * @post List of groups has been returned
     */
    public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String aLiveDataOwner, String aLiveDataGroup) {
    	return getLiveDataGroupsByOwnerAndGroup(aLiveDataOwner, aLiveDataGroup, null);
    }

    /**
     * Returns the list of groups registered by the specified owner + group.
     *
     * @param aLiveDataOwner
     * @param aLiveDataGroup
     * @param uMasterName
     * @return IOLDGroup
     * @pre None
     * @post List of groups has been returned
     */
    public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String aLiveDataOwner, String aLiveDataGroup, String uMasterName)
    {
        IOLDGroup result[] = null;
        try {
            result = getService().getLiveDataGroupsByOwnerAndGroup(aLiveDataOwner, aLiveDataGroup, uMasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getLiveDataGroupsByOwnerAndGroup");
        }
        return result;
    }

    @Deprecated
    /**
     * Delegates to getLiveDataRoot(String) with no cluster name.
     *
     * @return StringResponse
     */
    public StringResponse getLiveDataRoot()
    {
        return getLiveDataRoot(null);
    }

    /**
     * Returns the LiveData root for the given cluster name.
     *
     * @return StringResponse
     */
    public StringResponse getLiveDataRoot(String uMasterName)
    {
        StringResponse result = null;
        try {
            result = getService().getLiveDataRoot(uMasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getLiveDataRoot");
        }
        return result;
    }

    @Deprecated
    /**
     * Delegates to getLiveDataUser(String) with no cluster name.
     *
     * @return StringResponse
     */
    public StringResponse getLiveDataUser()
    {
        return getLiveDataUser(null);
    }

    /**
     * Returns the LiveData user for the given cluster name.
     *
     * @return StringResponse
     */

    public StringResponse getLiveDataUser(String uMasterName)
    {
        StringResponse result = null;
        try {
            result = getService().getLiveDataUser(uMasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getLiveDataUser");
        }
        return result;
    }

    /**
     * Key method used to get the service
     *
     * @return IOServiceAdaptor
     * @exception Exception
     */
    private IOServiceAdaptorBase getService() throws Exception
    {
        // The path is chosen on every call from the static flag, so both adaptors can end up
        // initialized.
        if(useJMSInvoker)
        	return getServiceJMS();
        
        try {
           // Used as a probe. An exception here means the adaptor has not been initialized yet.
           IOServiceAdaptor.getIOServiceAdaptor();
        } catch (Exception e) {
        	IOServerURL[] ioServerURLs = this.getIOServerURLs();
        	if (ioServerURLs == null) {
        		// if there are not IOServer in the regsitry then the IOServerURLs could be null
        		throw new Exception("IOServer is not running.");
        	}
            IOServiceAdaptor.init(this.getIOServerURLs());
        }
        return IOServiceAdaptor.getIOServiceAdaptor();
    }
    
    private IOServiceAdaptorJMS getServiceJMS() throws Exception
    {
    	IOServiceAdaptorJMS iOServiceAdaptor = null;
    	try {
    		iOServiceAdaptor = IOServiceAdaptorJMS.getIOServiceAdaptor();
    	} catch (Exception e) {
    		// Unlike the non-JMS path, init runs even when no URLs are found, so it may receive
    		// null.
    		IOServiceAdaptorJMS.init(this.getIOServerURLs());
    	}
    	
        // Use the JMS connection to commmunicate with the SOS
        try {
			iOServiceAdaptor = IOServiceAdaptorJMS.getIOServiceAdaptor();
			// If we don't have a connection then we need to get the JMS connection so that the
			// IOServer service adaptor will work
			if (iOServiceAdaptor.getConnectionFactory() == null) {
				// The factory and connection both come from the one lazily created sender. This
				// happens only while the adaptor has no factory.
				iOServiceAdaptor.setConnectionFactory(getJMSSender().getConnectionFactory());
				iOServiceAdaptor.setConnection(getJMSSender().getConnection());
			}
		} catch (Exception e1) {
			throw(e1);
		}

        try {
			return IOServiceAdaptorJMS.getIOServiceAdaptor();
		} catch (Exception e) {
			throw(e);
		}
    }
	
	/**
	 * These values are read only when getJMSSender() first creates the sender. Calls made after
	 * that have no effect on it.
	 */
	public void setJMSServerInfo(String serverURL, String userName, String password) {
		this.jmsServerURL = serverURL;
		this.jmsServerUserName = userName;
		this.jmsServerPassword = password;
	}
	
    
	/**
	 * Lazily creates the JMSSender instance. It is only configured and connected if the
	 * client supplied a server URL through setJMSServerInfo().
	 * 
	 * @return
	 * @throws Exception
	 */
	private synchronized JMSSender getJMSSender() throws Exception {
		if (this.jmsSender == null) { 
			jmsSender = new JMSSender();
			// Without a URL the sender is still created and cached, but it is never configured or
			// connected.
			if ((jmsServerURL != null) && (jmsServerURL.trim().length() > 0)) {
				try {
					// The decrypted password replaces the stored field, so a later isEncrypted
					// check sees plain text.
					if ((this.jmsServerPassword != null) && EncryptionUtils.isEncrypted(this.jmsServerPassword)) {
						this.jmsServerPassword = EncryptionUtils.getPlainTextPassword(this.jmsServerPassword);
					}
					jmsSender.setPassword(this.jmsServerPassword);
					jmsSender.setUserName(this.jmsServerUserName);
					jmsSender.setProviderURL(this.jmsServerURL);
					jmsSender.startConnection();
				}  catch (Exception ex) {
					// A connection failure is only logged. The half-configured sender stays cached
					// and is not retried.
					EventLog.writeError(ex.getLocalizedMessage());
				}
			}
		}
		return jmsSender;
	}


	@Deprecated
    /**
     * For the client convenience only. Delegates to readData(String, String, String) with no cluster name.
     *
     * @param aNodeName
     * @param aTagURL
     * @return DataResponse
     */
    public DataResponse readData(String aNodeName, String aTagURL)
    {
        return readData(aNodeName, aTagURL, null);
    }

    /**
     * For the client convenience only. Reads the specified aTagURL tag. It returns the value of the aTagURL using
     * aNodeName. anUmasterName is a cluster name.
     *
     * @param aNodeName
     * @param aTagURL
     * @param anUmasterName
     * @return DataResponse
     * @pre None
     * @post None
     */
    public DataResponse readData(String aNodeName, String aTagURL, String anUmasterName)
    {
        DataResponse result = null;
        try {
            result = getService().readData(aNodeName, aTagURL, anUmasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "readData");
        }
        return result;
    }

    /**
     * Convenience method to read multiple LiveData tags. This is equivalent to registering the multiple tags and
     * immediately performing a read of those tags.
     *
     * @param theTags
     * @param aTimeOut (milliseconds).
     * @return a list of read tags
     */
    public IOTagsResponse readLiveData(IOTag theTags[], int aTimeOut)
    {
        IOTagsResponse result = null;
        try {
            result = getService().readLiveData(theTags, aTimeOut);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "readLiveData");
        }
        return result;
    }

    /**
     * Convenience method to read multiple LiveData tags. This is equivalent to registering the multiple tags and
     * immediately performing a read of those tags.
     *
     * @param theTags
     * @param aTimeOut (milliseconds).
     * @return a list of read tags
     */
    public IOTagsResponse readLiveDataTags(IOTag theTags[], int aTimeOut)
    {
        IOTagsResponse result = null;
        try {
            result = getService().readLiveDataTags(theTags, aTimeOut);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "readLiveDataTags");
        }
        return result;
    }

    /**
     * Unlike the service wrappers, this never returns null. A failure is reported through the
     * error flag and message.
     */
    public BooleanResponse registerIOServerNotificationListener(IOServerNotificationListener aListener)
    {
        BooleanResponse result = new BooleanResponse();
        try {
            dceListenerHandler.registerIOServerNotificationListener(aListener);
        } catch (Exception ex) {
			result.setError(true);
			result.setErrorString(ex.getMessage());
        }
        return result;
    }

    /**
     * For the client convenience only. Registers the given tags as a live data group for aNodeName with the
     * ioserver cache. Returns null if the call fails.
     *
     * @param aNodeName
     * @param aGroup
     * @param tags
     * @return BooleanResponse
     */
    public BooleanResponse registerLiveDataGroupForOwner(String aNodeName, String aGroup, IOTag tags[])
    {
        BooleanResponse result = null;
        try {
            result = getService().registerLiveDataGroupForOwner(aNodeName, aGroup, tags);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "registerLiveDataGroupForOwner");
        }
        return result;
    }

    public BooleanResponse removeLiveDataGroupForOwner(String aNodeName, String aGroup)
    {
    	return removeLiveDataGroupForOwner(aNodeName, aGroup, null);
    }

    /**
     * This method removes the live data data group for the specified aNodeName. Returns null if the call fails.
     *
     * @param aNodeName
     * @param aGroup
     * @param anUmasterName
     * @return BooleanResponse
     * @pre None
     * @post Data group has been removed.
     */
    public BooleanResponse removeLiveDataGroupForOwner(String aNodeName, String aGroup, String anUmasterName)
    {
        BooleanResponse result = null;
        try {
            result = getService().removeLiveDataGroupForOwner(aNodeName, aGroup, anUmasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "removeLiveDataGroupForOwner");
        }
        return result;
    }

    @Deprecated
    /**
     * Delegates to resetLiveDataGroupForOwner(String, String) with a null second argument.
     *
     * @param aNodeName
     * @return BooleanResponse
     */
    public BooleanResponse resetLiveDataGroupForOwner(String aNodeName)
    {
        return resetLiveDataGroupForOwner(aNodeName, null);
    }

    /**
     * Resets the live data groups of aNodeName in the service and updates the local listener handler.
     *
     * @param aNodeName
     * @param aGroup
     * @return BooleanResponse
     * @pre None
     */
    public BooleanResponse resetLiveDataGroupForOwner(String aNodeName, String aGroup)
    {
        BooleanResponse result = null;
        try {
            result = getService().resetLiveDataGroupForOwner(aNodeName, aGroup);
            // The local handler is updated only if the service call did not throw.
            dceListenerHandler.updateOnResetLiveDataGroups(aNodeName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "resetLiveDataGroupForOwner");
        }

        return result;
    }

    @Deprecated
    /**
     * For the client convenience only. Sets live data info before connecting to the service.
     *
     * @param aNodeName
     * @param aNetwork
     * @return BooleanResponse
     */
    public BooleanResponse setLiveDataInfo(String aNodeName, String aNetwork)
    {
        return setLiveDataInfo(aNodeName, aNetwork, null);
    }

    /**
     * For the client convenience only. Sets live data info before connecting to the service.
     *
     * @param aNodeName
     * @param aNetwork
     * @param anUmasterName
     * @return BooleanResponse
     */
    public BooleanResponse setLiveDataInfo(String aNodeName, String aNetwork, String anUmasterName)
    {
        BooleanResponse result = null;
        try {
            result = getService().setLiveDataInfo(aNodeName, aNetwork, anUmasterName);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "setLiveDataInfo");
        }
        return result;
    }

    @Deprecated
    /**
     * Unregister a live data group with the NodeName owner and a GroupName group.
     *
     * @param aNodeName
     * @param aGroup
     * @return
     * @throws Exception
     */
    public BooleanResponse unregisterLiveDataGroupForOwner(String aNodeName, String aGroup) throws Exception
    {
        return unregisterLiveDataGroupForOwner(aNodeName, aGroup, null);
    }

    /**
     * Removes the live data group in the service and updates the local listener handler.
     *
     * @param aNodeName
     * @param aGroup
     * @param uMasterName
     * @return
     * @throws Exception
     */
    public BooleanResponse unregisterLiveDataGroupForOwner(String aNodeName, String aGroup, String uMasterName) throws Exception
    {
        // Unlike the other wrappers, exceptions propagate to the caller. If the service call
        // throws, the handler is not updated.
        BooleanResponse result;

		result = getService().removeLiveDataGroupForOwner(aNodeName, aGroup, uMasterName);

        dceListenerHandler.updateOnUnregisterLiveDataGroup(uMasterName, aNodeName, aGroup);

        return result;

    }

    public BooleanResponse unregisterIOServerNotificationListener(IOServerNotificationListener aListener)
    {
        BooleanResponse result = new BooleanResponse();
        try{
            dceListenerHandler.unregisterIOServerNotificationListener(aListener);
        } catch (Exception ex) {
			result.setError(true);
			result.setErrorString(ex.getMessage());
        }
        return result;
    }

   /**
     * For the client convenience only. Writes a tag to LiveData.
     *
     * @param aTag
     * @return IOTagsResponse
     */
    public synchronized IOTagsResponse writeLiveData(IOTag aTag)
    {
        // Synchronized on the instance, so writes through this client run one at a time. They also
        // wait on URL rebuilds and JMS sender creation, which lock the same object.
        IOTagsResponse result = null;
        try {
            result = getService().writeLiveData(aTag);
        } catch (Exception e) {
            EventLog.logException(e, this, "writeLiveData");
        }
        return result;
    }

    /**
     * Write multiple tags to live data
     *
     * @param theTags - list of tags to write
     * @return a IOTagsResponse object
     */
    public synchronized IOTagsResponse writeLiveData(IOTag theTags[])
    {
        IOTagsResponse result = null;
        try {
            result = getService().writeLiveData(theTags);
        } catch (Exception e) {
            EventLog.logException(e, this, "writeLiveData");
        }
        return result;
    }

    /**
     * Write multiple tags to live data
     *
     * @param theTags - list of tags to write
     * @return a list of written tags
     */
    public synchronized IOTagsResponse writeLiveDataTags(IOTag theTags[])
    {
        IOTagsResponse result = null;
        try {
            result = getService().writeLiveDataTags(theTags);
        } catch (Exception e) {
            EventLog.logException(e, this, "writeLiveDataTags");
        }
        return result;
    }
}
