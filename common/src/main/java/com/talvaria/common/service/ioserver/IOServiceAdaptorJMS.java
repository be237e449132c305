/*
 * Forwards IOServer operations to remote servers as JMS method invocations, and keeps one static
 * instance of itself as the shared adaptor. init or reSync builds that instance from IOServerURL
 * groups; each group becomes an array of IOServiceWrapper entries registered under its cluster
 * name. Each operation either picks the next wrapper of a cluster or loops over all of them,
 * computes a request queue name, and calls invokeIOServerMethod_. That method packs the target
 * class, method name, parameters and response topic into an InvocationRequest and sends it through
 * a per-cluster JMSInvokerClient. A ConnectionFactory must be set through setConnectionFactory
 * before the first invocation, or getJMSInvoker throws; most failures come back as error responses
 * rather than exceptions.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.jms.invoker.client.JMSInvokerClient;
import com.talvaria.common.jms.invoker.common.InvocationParameter;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;

/**
 * IOServer client class.
 * 
 */
public class IOServiceAdaptorJMS extends IOServiceAdaptorBase {
	/**
	 * Shared adaptor, assigned only by the init overloads; it stays null until a construction
	 * succeeds, and getIOServiceAdaptor throws while it is null.
	 */
	private static IOServiceAdaptorJMS instance;

	/**
	 * Every InvocationRequest names this class as the target, so the server resolves each method
	 * name against it.
	 */
	public static final String INVOCATION_TARGET_CLASS = "com.talvaria.common.ioserver.IOServiceImpl";
	/**
	 * Cache of cluster-wide request queue names, keyed by resolved cluster name; it is static and
	 * is only touched inside the synchronized getRequestQueueName(String).
	 */
	private static HashMap<String, String> requestQueueNameMap = new HashMap<String, String>();
	/**
	 * Cache of response topic names, keyed by resolved cluster name and only touched inside the
	 * synchronized getResponseTopicName.
	 */
	private static HashMap<String, String> responseTopicNameMap = new HashMap<String, String>();
	/**
	 * Handed to each JMSInvokerClient when it is created, and patched into an existing client by
	 * getJMSInvoker if that client has none.
	 */
	private ConnectionFactory connectionFactory;
	/**
	 * Passed to a JMSInvokerClient only at creation, so a connection set after a cluster's first
	 * invocation does not reach that cluster's client.
	 */
	private Connection connection;
	/**
	 * One invoker client per cluster; keys are resolved names, because invokeIOServerMethod_
	 * resolves null or empty to DEFAULT_CLUSTER_NAME before calling getJMSInvoker.
	 */
	private HashMap<String, JMSInvokerClient> sosInvokerMap = new HashMap<String, JMSInvokerClient>();

	/**
	 * This method get an instance of IOService. If IOService has not been initialized, it throws an Exception.
	 * 
	 * @return An instance of IOService.
	 */
	public static IOServiceAdaptorJMS getIOServiceAdaptor() throws Exception {
		writeDebug("getIOServiceAdaptor", "method executed: getIOServiceAdaptor()");
		// No lazy creation here, because building the adaptor needs the server URLs that only init
		// or reSync supply.
		if (instance == null)
			throw new Exception("IOServer is not initialized");
		else
			return instance;
	}

	/**
	 * Cluster-wide queue that any server of the cluster may consume. For example, null or ""
	 * resolves to DEFAULT_CLUSTER_NAME, and "east" gives "ioserver.cluster.east.request". The name
	 * is cached, so later calls return the same String. The method is synchronized because the
	 * static HashMap is not thread-safe.
	 */
	public static synchronized String getRequestQueueName(String clusterName) {
		clusterName = resolveClusterName(clusterName);
		String requestQueueName = requestQueueNameMap.get(clusterName);
		if (requestQueueName == null) {
			requestQueueName = "ioserver.cluster." + clusterName + ".request";
			requestQueueNameMap.put(clusterName, requestQueueName);
		}
		return requestQueueName;
	}

	/**
	 * Per-server variant that takes host and port from the wrapper; a null wrapper throws
	 * NullPointerException here, and the loops below catch it inside their try blocks.
	 */
	public static String getRequestQueueName(String clusterName, IOServiceWrapper ioServiceWrapper) {
		return getRequestQueueName(clusterName, ioServiceWrapper.getHostName(), ioServiceWrapper.getPort());
	}

	/**
	 * Not cached and not synchronized. For example, cluster "east", host "hostA" and port 8080
	 * give "ioserver.cluster.east.request.hostA.8080". Loops that must reach one specific server
	 * use this form.
	 */
	public static String getRequestQueueName(String clusterName, String hostname, int port) {
		if (clusterName == null || clusterName.isEmpty()) {
			clusterName = DEFAULT_CLUSTER_NAME;
		}
		String requestQueueName = "ioserver.cluster." + clusterName + ".request" + "." + hostname + "." + port;
		return requestQueueName;
	}

	/**
	 * All servers of a cluster answer on this one topic. For example, "east" gives
	 * "ioserver.cluster.east.response". The null or empty check repeats the resolveClusterName
	 * rule inline.
	 */
	public static synchronized String getResponseTopicName(String clusterName) {
		if (clusterName == null || clusterName.isEmpty()) {
			clusterName = DEFAULT_CLUSTER_NAME;
		}
		String responseTopicName = responseTopicNameMap.get(clusterName);
		if (responseTopicName == null) {
			responseTopicName = "ioserver.cluster." + clusterName + ".response";
			responseTopicNameMap.put(clusterName, responseTopicName);
		}
		return responseTopicName;
	}

	/**
	 * This method initializes the IOService with an array of URL's
	 * 
	 * @param ioServiceURLs Array of URL to IOServices
	 */
	public static synchronized void init(IOServerURL... ioServiceURLs) {
		writeDebug("init", "method executed: init()");
		// A second init is ignored even when it passes different URLs; reSync is the path that
		// replaces the server set.
		if (instance != null)
			return;

		// If construction fails, the instance stays null and the error is only logged, so later
		// getIOServiceAdaptor calls throw.
		try {
			instance = new IOServiceAdaptorJMS(ioServiceURLs);
		} catch (Exception e) {
			instance = null;
			JMSInvokerLogger.logError(e.getMessage(), IOServiceAdaptor.class, "init");
		}
	}

	/**
	 * This method initializes the IOService with an array of URL's
	 * 
	 * @param ioServiceURLs Array of URL to IOServices
	 */
	@Deprecated
	public static synchronized void init(String[] ioServiceURLs) {
		writeDebug("init", "method executed: init()");
		if (instance != null)
			return;

		// The legacy array becomes one IOServerURL whose URLs alone are set here, so all of them
		// land in a single group.
		IOServerURL ioURLs = new IOServerURL();
		ioURLs.setURLs(ioServiceURLs);

		try {
			instance = new IOServiceAdaptorJMS(ioURLs);
		} catch (Exception e) {
			instance = null;
			JMSInvokerLogger.logError(e.getMessage(), IOServiceAdaptor.class, "init");
		}
	}

	/**
	 * Manual smoke test. It initializes through the deprecated String[] path, asks the default
	 * cluster for the children of one root, and prints each result. Any Throwable is printed,
	 * including the one thrown when init failed.
	 */
	public static void main(String[] args) {
		//
		// This is the simplest test.
		//
		init(new String[] { "http://10.85.106.204:8085/userService1/IOService" });

		try {
			String returnObject[] = getIOServiceAdaptor().getChildrenOf("RNA://").getResults();
			if (returnObject != null) {
				for (String s : returnObject)
					System.out.println(s);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only null and "" are replaced; any other value, including a blank " ", passes through
	 * unchanged.
	 */
	private static String resolveClusterName(String clusterName) {
		String resolvedClusterName = clusterName;

		if (clusterName == null || clusterName.isEmpty())
			resolvedClusterName = DEFAULT_CLUSTER_NAME;

		return resolvedClusterName;
	}

	/**
	 * This method re-initializes the IOService with an array of URLs. When this method is called with an empty array, the IOService is
	 * de-initialized.
	 * 
	 * @param ioServiceURLs Array of URL to IOServices
	 */
	public static synchronized void reSync(IOServerURL... ioServiceURLs) {
		writeDebug("reSync", "method executed: reSync()");
		// This method and init synchronize on the class, so a first-time init and a reshuffle
		// never interleave with each other.
		if (instance == null)
			init(ioServiceURLs);
		else {
			instance.reShuffle(ioServiceURLs);
		}
	}

	/**
	 * This method re-initializes the IOService with an array of URLs. When this method is called with an empty array, the IOService is
	 * de-initialized.
	 * 
	 * @param ioServiceURLs Array of URL to IOServices
	 */
	@Deprecated
	public static synchronized void reSync(String[] ioServiceURLs) {
		writeDebug("reSync", "method executed: reSync()");
		// Wraps the legacy array the same way the deprecated init does, then delegates to the
		// varargs reSync.
		IOServerURL ioURLs = new IOServerURL();
		ioURLs.setURLs(ioServiceURLs);
		reSync(ioURLs);
	}

	/**
	 * Same decision as the static reSync, but this instance method takes no class lock around the
	 * reShuffle call.
	 */
	@Override
	public void reSyncIOServers(IOServerURL... ioServiceURLs) {
		writeDebug("reSyncIOServers", "method executed: reSyncIOServers()");
		if (instance == null)
			init(ioServiceURLs);
		else {
			instance.reShuffle(ioServiceURLs);
		}
	}

	/**
	 * For each URL group, a wrapper array sized to its URL count (0 when the URLs are null) is
	 * registered under the group's cluster name before it is filled. Null or empty varargs
	 * register nothing. If resolving any URL throws, the exception is printed and rethrown, which
	 * aborts construction; init then leaves the instance null.
	 */
	protected IOServiceAdaptorJMS(IOServerURL... ioServiceURLs) throws Exception {
		if (ioServiceURLs != null && ioServiceURLs.length > 0) {
			for (IOServerURL ioURLs : ioServiceURLs) {

				String[] endpointAddresses = ioURLs.getURLs();
				String clusterName = ioURLs.getClusterName();

				// Initialize connection wrappers
				IOServiceWrapper[] ioWrapper = new IOServiceWrapper[(endpointAddresses == null)? 0 : endpointAddresses.length];
				// Registered before the loop, so a group without URLs still gets an empty array,
				// and entries after a failing URL stay null.
				clusterServiceWrapperMap.put(clusterName, ioWrapper);

				if (endpointAddresses != null && endpointAddresses.length > 0) {
					for (int i = 0; i < endpointAddresses.length; i++) {
						try {
							// Wrappers are cached by endpoint address, so the same URL listed in
							// two groups yields one shared wrapper; that wrapper keeps the cluster
							// name of the group that created it.
							ioWrapper[i] = getIOServiceWrapper(endpointAddresses[i], clusterName);
						} catch (Exception e) {
							System.out.println("IOServiceAdaptor(" + endpointAddresses[i] + "): " + e.getMessage());
							throw e;
						}
					}
				}
			}
		}
	}

	@Override
	public StringResponse clusterConfigurationChanged(String endpointAddress, String clusterName, String modifiedClusterName) {
		writeDebug("clusterConfigurationChanged", "method executed: clusterConfigurationChanged(" + endpointAddress
				+ ", " + clusterName + ", " + modifiedClusterName + ")");
		StringResponse retObject = null;
		IOServiceWrapper ioServiceWrapper = findIOServiceWrapper(endpointAddress, clusterName);
		if (ioServiceWrapper == null) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			// Sent with an acknowledgement requested but without waiting for the transaction
			// response (the last argument is false), unlike invokeIOServerMethod, which waits.
			InvocationResponse invocationResponse = invokeIOServerMethod_(
					getRequestQueueName(clusterName, ioServiceWrapper), "clusterConfigurationChanged",
					clusterName, new Class[] { String.class, String.class, String.class }, new Serializable[] {
							endpointAddress, clusterName, modifiedClusterName }, true, false);
			retObject = (StringResponse) invocationResponse.getReturnObject();
		} catch (Exception e) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(e.getMessage());
		}
		return retObject;
	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD groups for all.
	 * 
	 * @return All IOLD groups
	 */
	@Override
	@Deprecated
	public IOLDGroup[] getAllLiveDataGroups() {
		writeDebug("getAllLiveDataGroups", "method executed: getAllLiveDataGroups()");
		// A null cluster name resolves to DEFAULT_CLUSTER_NAME further down, in both the queue
		// name and the invoker lookup.
		return getAllLiveDataGroups(null);
	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD groups for all.
	 * 
	 * @return All IOLD groups
	 */
	@Override
	public IOLDGroup[] getAllLiveDataGroups(String clusterName) {
		// Asks every server of the cluster and merges the answers, dropping groups already in the
		// list according to equals. For example, if A returns [g1, g2] and B returns [g2, g3], the
		// result is [g1, g2, g3]. A server that throws is logged and skipped, so a partial list
		// may come back, and an empty array comes back when none answers.
		writeDebug("getAllLiveDataGroups", "method executed: getAllLiveDataGroups()");
		List<IOLDGroup> list = new ArrayList<IOLDGroup>();
		// A null entry in the wrapper array fails in getRequestQueueName inside the try block and
		// is logged like any other failed server.
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getAllLiveDataGroups", clusterName, null, null);
				IOLDGroup[] ioldGroups = (IOLDGroup[]) invocationResponse.getReturnObject();
				// A null array from a server counts as no groups; the list.contains check makes
				// the merge quadratic in the number of groups.
				for (int i = 0; ioldGroups != null && i < ioldGroups.length; i++)
					if (!list.contains(ioldGroups[i]))
						list.add(ioldGroups[i]);
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "getAllLiveDataGroups");
			}
		}

		return list.toArray(new IOLDGroup[0]);
	}

	/**
	 * This method asks the next IOServer of the default cluster for the children of the specified root in NodeHierarchy.
	 * 
	 * @param root Path on the root node
	 * @return All children objects of a given node
	 */
	@Override
	@Deprecated
	public KeyValueResponse getChildrenOf(String root) {
		writeDebug("getChildrenOf", "method executed: getChildrenOf()");
		return getChildrenOf(root, null);
	}

	@Override
	public KeyValueResponse getChildrenOf(String root, String clusterName) {
		writeDebug("getChildrenOf", "method executed: getChildrenOf()");
		KeyValueResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = null;

		ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}
		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "getChildrenOf",
					clusterName, new Class[] { String.class }, new Serializable[] { root });
			retObject = (KeyValueResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getChildrenOf");
		}

		return retObject;
	}

	/**
	 * Plain accessor; it declares Exception but only returns the field, which may be null.
	 */
	public Connection getConnection() throws Exception {
		return connection;
	}

	public ConnectionFactory getConnectionFactory() throws Exception {
		return connectionFactory;
	}

	/**
	 * Loops over every server and collects the printers from each non-null, non-error response. A
	 * server that answers with an error response is skipped silently and does not set the error
	 * flag. For example, if A throws and B returns two printers, the result holds the two printers
	 * with error false.
	 */
	@Override
	public IOPrinterResponse getIOPrinters(String clusterName) {

		writeDebug("getChildrenOf", "method executed: getIOPrinters()");
		IOPrinterResponse retObject = new IOPrinterResponse();
		retObject.setError(false);

		List<IOPrinter> ioPrinters = new ArrayList<IOPrinter>();

		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {

			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getIOPrinters", clusterName, null, null);
				IOPrinterResponse ioPrinterResponse = (IOPrinterResponse) invocationResponse.getReturnObject();

				if (ioPrinterResponse != null && !ioPrinterResponse.isError()) {

					IOPrinter[] tempIOPrinters = ioPrinterResponse.getIOPrinters();

					if (tempIOPrinters != null && tempIOPrinters.length > 0)
						for (IOPrinter temp : tempIOPrinters)
							ioPrinters.add(temp);
				}
			} catch (Throwable t) {
				// The message of the last server that threw wins, and it stays on the response
				// even when other servers supplied printers.
				retObject.setErrorMessage(t.getMessage());
				JMSInvokerLogger.logException(t, this, "getIOPrinters");
			}

		}
		if (!ioPrinters.isEmpty())
			retObject.setIOPrinters(ioPrinters.toArray(new IOPrinter[0]));
		// an error only when no server answered
		else if (retObject.getErrorMessage() != null)
			retObject.setError(true);
		return retObject;
	}

	@Override
	public IOPrinterResponse getIOPrinterStatus(IOPrinter ioPrinter, String clusterName) {

		writeDebug("getChildrenOf", "method executed: getIOPrinterStatus()");
		IOPrinterResponse retObject = new IOPrinterResponse();
		retObject.setError(false);

		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {

			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getIOServerHostName", clusterName, null, null);
				StringResponse stringResponse = (StringResponse) invocationResponse.getReturnObject();

				// Guarded against a null response; a null ioPrinter throws here instead and is
				// caught as an error for this server.
				if (stringResponse != null && !stringResponse.isError() && stringResponse.getValue() != null
						&& stringResponse.getValue().equals(ioPrinter.getiOServerHostName())) {
					invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName, ioServiceWrapper),
							"getIOPrinterStatus", clusterName, new Class[] { IOPrinter.class }, new Serializable[] { ioPrinter });
					retObject = (IOPrinterResponse) invocationResponse.getReturnObject();
					break;
				}
			} catch (Throwable t) {
				retObject.setError(true);
				retObject.setErrorMessage(t.getMessage());
				JMSInvokerLogger.logException(t, this, "getIOPrinterStatus");
			}
		}

		return retObject;
	}

	/**
	 * Returns the cached IOServiceWrapper for the endpoint address, creating it on first use.
	 */
	@Override
	protected synchronized IOServiceWrapper getIOServiceWrapper(String endpointAddress, String clusterName) throws Exception {
		writeDebug("getIOService", "method executed: getIOService()");

		// The cache key is the endpoint address alone, so the cluster name stored on the wrapper
		// is the one given when the address was first seen.
		if (!serviceWrapperMap.containsKey(endpointAddress)) {
			IOServiceWrapper temp = new IOServiceWrapper();
			temp.url = endpointAddress;
			temp.clusterName = clusterName;
			serviceWrapperMap.put(endpointAddress, temp);
		}

		return serviceWrapperMap.get(endpointAddress);
	}

	/**
	 * Creates the client for a cluster on first use from the adaptor's current factory and
	 * connection, then reuses it. Synchronized on the instance, so two first calls for one cluster
	 * yield a single client.
	 */
	public synchronized JMSInvokerClient getJMSInvoker(String clusterName) throws Exception {
		JMSInvokerClient jmsInvokerClient = sosInvokerMap.get(clusterName);

		if (jmsInvokerClient == null) {
			jmsInvokerClient = new JMSInvokerClient(this.getConnectionFactory(), this.getConnection(), true);
			sosInvokerMap.put(clusterName, jmsInvokerClient);
		}

		// A client created before setConnectionFactory was called gets the factory on its next
		// use; it throws only when neither the client nor the adaptor has a factory.
		if (jmsInvokerClient.getConnectionFactory() == null) {
			if (this.getConnectionFactory() == null)
				throw new Exception("ConnectionFactory must be initialized when using " + IOServiceAdaptorJMS.class.getSimpleName());
			else
				jmsInvokerClient.setConnectionFactory(this.getConnectionFactory());
		}

		return jmsInvokerClient;
	}

	/**
	 * This method returns the live data children of the specified root from the IOServer cluster.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @param root Path on the root node
	 * @return All children objects of a given node
	 */
	@Override
	public KeyValueResponse getLiveDataChildren(String owner, String root, String clusterName) {
		// Keeps a per-owner affinity through IOServiceWrapperCache: on the first call for an
		// owner, the next wrapper is stored, and put runs even when that wrapper is null. The
		// request still goes to the cluster-wide queue, and only root is sent; the owner is not.
		writeDebug("getChildrenOf", "method executed: getLiveDataChildren()");
		KeyValueResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = null;

		ioServiceWrapper = IOServiceWrapperCache.getIOService(owner);
		if (ioServiceWrapper == null) {
			ioServiceWrapper = getNextIOServiceWrapper(clusterName);
			IOServiceWrapperCache.put(owner, ioServiceWrapper);
		}

		if (ioServiceWrapper == null) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"getLiveDataChildren", clusterName, new Class[] { String.class }, new Serializable[] { root });
			retObject = (KeyValueResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getLiveDataChildren");
		}

		return retObject;
	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD groups for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return All IOLD groups for a given owner
	 */
	@Override
	@Deprecated
	public IOLDGroup[] getLiveDataGroupsByOwner(String owner) {
		writeDebug("getChildrenOf", "method executed: getLiveDataGroupsByOwner()");
		return getLiveDataGroupsByOwner(owner, null);
	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD groups for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return All IOLD groups for a given owner
	 */
	@Override
	public IOLDGroup[] getLiveDataGroupsByOwner(String owner, String clusterName) {
		// Same loop-and-merge rule as getAllLiveDataGroups(String), with the owner passed as the
		// one parameter.
		writeDebug("getLiveDataGroupsByOwner", "method executed: getLiveDataGroupsByOwner()");
		List<IOLDGroup> list = new ArrayList<IOLDGroup>();
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getLiveDataGroupsByOwner", clusterName,
						new Class[] { String.class }, new Serializable[] { owner });
				IOLDGroup[] ioldGroups = (IOLDGroup[]) invocationResponse.getReturnObject();
				for (int i = 0; ioldGroups != null && i < ioldGroups.length; i++)
					if (!list.contains(ioldGroups[i]))
						list.add(ioldGroups[i]);
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "getLiveDataGroupsByOwner");
			}
		}

		return list.toArray(new IOLDGroup[0]);

	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD group for a given owner and group.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @param group Group for the LiveDataGroup
	 * @return All IOLD groups for a given owner and group
	 */
	@Override
	@Deprecated
	public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String group) {
		writeDebug("getChildrenOf", "method executed: getLiveDataGroupsByOwnerAndGroup()");
		return getLiveDataGroupsByOwnerAndGroup(owner, group, null);
	}

	/**
	 * This method loops through all IOService URLs and returns the IOLD group for a given owner and group.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @param group Group for the LiveDataGroup
	 * @return All IOLD groups for a given owner and group
	 */
	@Override
	public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String group, String clusterName) {
		// Same loop-and-merge rule, with owner and group sent as two String parameters.
		writeDebug("getLiveDataGroupsByOwner", "method executed: getLiveDataGroupsByOwnerAndGroup()");
		List<IOLDGroup> list = new ArrayList<IOLDGroup>();
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getLiveDataGroupsByOwnerAndGroup", clusterName,
						new Class[] { String.class, String.class }, new Serializable[] { owner, group });
				IOLDGroup[] ioldGroups = (IOLDGroup[]) invocationResponse.getReturnObject();
				for (int i = 0; ioldGroups != null && i < ioldGroups.length; i++)
					if (!list.contains(ioldGroups[i]))
						list.add(ioldGroups[i]);
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "getLiveDataGroupsByOwnerAndGroup");
			}
		}

		return list.toArray(new IOLDGroup[0]);

	}

	/**
	 * This method returns a page of the live data items on the specified root and given owner and group from the IOServer cluster.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @param root Path on the root node
	 * @param fromTagIndex The IOTag index to start the search
	 * @param maxSearchCount The maximum number of IOTag to be returned including fromTagIndex. If fromTagIndex + maxSearchCount is greater
	 *            than the total number of IOTagS then it returns the portion of the list between fromTagIndex (inclusive) and the end of list.
	 * @return All children objects of a given node
	 */
	@Override
	public KeyValueResponse getLiveDataItems(String owner, String root, int fromTagIndex, int maxSearchCount, String filter,
			String clusterName) {
		// Checks the paging arguments before any server lookup or owner caching happens. A
		// negative fromTagIndex returns an error whose text refers to beginIndex. A maxSearchCount
		// of 0 or less returns a default response without contacting anyone.
		writeDebug("getLiveDataItems", "method executed: getLiveDataItems()");
		KeyValueResponse retObject = new KeyValueResponse();

		if (fromTagIndex < 0) {
			retObject.setError(true);
			retObject.setErrorString("beginIndex must be greater than or equal to 0");
			return retObject;
		}

		// For example, fromTagIndex 5 with maxSearchCount 0 returns the untouched new
		// KeyValueResponse, and the owner is not cached.
		if (maxSearchCount <= 0)
			return retObject;

		IOServiceWrapper ioServiceWrapper = null;

		ioServiceWrapper = IOServiceWrapperCache.getIOService(owner);
		if (ioServiceWrapper == null) {
			ioServiceWrapper = getNextIOServiceWrapper(clusterName);
			IOServiceWrapperCache.put(owner, ioServiceWrapper);
		}

		if (ioServiceWrapper == null) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			// The ints are autoboxed into the Serializable array, while the class list names
			// int.class, so the server looks up the primitive signature.
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"getLiveDataItems", clusterName, new Class[] { String.class, int.class, int.class, String.class },
					new Serializable[] { root, fromTagIndex, maxSearchCount, filter });
			retObject = (KeyValueResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new KeyValueResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getLiveDataItems");
		}

		return retObject;
	}

	/**
	 * This method returns the count of the total number of IOTag's on the specified root and given owner and group from the IOServer
	 * cluster.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @param root Path on the root node
	 * @return Count of the IOTag's
	 */
	@Override
	public StringResponse getLiveDataItemsCount(String owner, String root, String filter, String clusterName) {
		// Same owner affinity as getLiveDataChildren, with the count request sent to the
		// cluster-wide queue carrying root and filter.
		writeDebug("getLiveDataItemsCount", "method executed: getLiveDataItemsCount()");
		StringResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = null;

		ioServiceWrapper = IOServiceWrapperCache.getIOService(owner);
		if (ioServiceWrapper == null) {
			ioServiceWrapper = getNextIOServiceWrapper(clusterName);
			IOServiceWrapperCache.put(owner, ioServiceWrapper);
		}

		if (ioServiceWrapper == null) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"getLiveDataItemsCount", clusterName, new Class[] { String.class, String.class }, new Serializable[] { root,
							filter });
			retObject = (StringResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getLiveDataItemsCount");
		}

		return retObject;
	}

	/**
	 * This method returns the live data root from the default IOServer cluster.
	 * 
	 * @return Root of LiveData
	 */
	@Override
	@Deprecated
	public StringResponse getLiveDataRoot() {
		writeDebug("getLiveDataRoot", "method executed: getLiveDataRoot()");
		return getLiveDataRoot(null);
	}

	/**
	 * This method returns the live data root from the IOServer cluster.
	 * 
	 * @return Root of LiveData
	 */
	@Override
	public StringResponse getLiveDataRoot(String clusterName) {
		writeDebug("getLiveDataRoot", "method executed: getLiveDataRoot()");
		// The next wrapper serves only as an availability check; the request is sent to the
		// cluster-wide queue.
		StringResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "getLiveDataRoot",
					clusterName, null, null);
			retObject = (StringResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getLiveDataRoot");
		}

		return retObject;
	}

	/**
	 * This method returns the live data user from the default IOServer cluster.
	 * 
	 * @return User of LiveData
	 */
	@Override
	@Deprecated
	public StringResponse getLiveDataUser() {
		writeDebug("getLiveDataUser", "method executed: getLiveDataUser()");
		return getLiveDataUser(null);
	}

	/**
	 * This method returns the live data user from the IOServer cluster.
	 * 
	 * @return User of LiveData
	 */
	@Override
	public StringResponse getLiveDataUser(String clusterName) {
		writeDebug("getLiveDataUser", "method executed: getLiveDataUser()");
		// Same availability check and cluster-wide queue as getLiveDataRoot(String).
		StringResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "getLiveDataUser",
					clusterName, null, null);
			retObject = (StringResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "getLiveDataUser");
		}

		return retObject;
	}

	/**
	 * Unlike most operations, this one rethrows failures after logging them. It targets the
	 * wrapper's own queue under the wrapper's stored cluster name. A null return becomes 0, and a
	 * non-Long return throws ClassCastException, which is logged and rethrown.
	 */
	public long getNodeID(IOServiceWrapper ioServiceWrapper) throws Exception {
		writeDebug("getNodeID", "method executed: getNodeID()");
		long nodeID = 0;

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(
					getRequestQueueName(ioServiceWrapper.getClusterName(), ioServiceWrapper), "getNodeID",
					ioServiceWrapper.getClusterName(), null, null);
			Long temp = (Long) invocationResponse.getReturnObject();
			if (temp == null)
				temp = 0L;

			nodeID = temp;
		} catch (Throwable t) {
			JMSInvokerLogger.logException(t, this, "getNodeID");
			throw t;
		}

		return nodeID;
	}

	// Helper method for invoking methods
	private InvocationResponse invokeIOServerMethod(String requestQueueName, String methodName, String clusterName, Class[] classes,
			Serializable[] objects) throws Exception {
		// Default mode: an acknowledgement is requested and the call waits for the transaction
		// response. The stop and cluster-change calls use invokeIOServerMethod_ directly to skip
		// that wait.
		return invokeIOServerMethod_(requestQueueName, methodName, clusterName, classes, objects, true, true);
	}

	private InvocationResponse invokeIOServerMethod_(String requestQueueName, String methodName, String clusterName, Class[] classes,
			Serializable[] objects, boolean isAckRequested, boolean isWaitForTransactionResponse)
			throws Exception {
		// Resolved here, so the response topic and the invoker key use DEFAULT_CLUSTER_NAME for
		// null or empty, while the queue name was already computed by the caller.
		String effectiveClusterName = resolveClusterName(clusterName);

		InvocationRequest invReqObj = new InvocationRequest();
		invReqObj.setClassName(INVOCATION_TARGET_CLASS);
		invReqObj.setMethodName(methodName);
		invReqObj.setRequestQueueName(requestQueueName);
		invReqObj.setResponseTopicName(getResponseTopicName(effectiveClusterName));
		invReqObj.setAckRequested(isAckRequested);
		invReqObj.setWaitForTransactionResponse(isWaitForTransactionResponse);

		// Parameters are attached only when both arrays are non-null; a length mismatch throws
		// before anything is sent.
		if (classes != null && objects != null) {
			if (classes.length != objects.length)
				throw new Exception("The classes and objects arrays do not have the same number of items.");

			InvocationParameter[] params = new InvocationParameter[classes.length];

			for (int i = 0; i < classes.length; i++) {
				params[i] = new InvocationParameter();
				params[i].setClassName(classes[i].getName());
				params[i].setObject(objects[i]);
			}

			invReqObj.setParameters(params);
		}

		// Fetched on every call; the first call for a cluster creates its client, and that fails
		// here when no ConnectionFactory has been set.
		JMSInvokerClient jmsInvokerClient = getJMSInvoker(effectiveClusterName);
		InvocationResponse invocationResponse = jmsInvokerClient.invoke(invReqObj);

		// A server-side error becomes an exception carrying the server's message; most callers
		// then replace that message with noIOServer.
		if (invocationResponse.isError())
			throw new Exception(invocationResponse.getMessage());

		return invocationResponse;
	}

	/**
	 * This method will print IOS labels using JMS.
	 * 
	 * @return IOPrinterResponse object
	 */
	@Override
	public IOPrinterResponse printLabel(IOPrinter ioPrinter, long xmlFileId, short Qty, HashMap<String, String> params, long tplXmlFileId,
			short tplQty, String imageGroup, String clientName,String clusterName) {
		// Delegates with a null documentType, which is sent to the server as the ninth parameter.
		return printLabel2(ioPrinter, xmlFileId, Qty, params, tplXmlFileId, tplQty, imageGroup, clientName,clusterName, null);
	}

	/**
	 * This method will print IOS labels using JMS.
	 * 
	 * @return IOPrinterResponse object
	 */
	@Override
	public IOPrinterResponse printLabel2(IOPrinter ioPrinter, long xmlFileId, short Qty, HashMap<String, String> labelVarParams,
			long tplXmlFileId, short tplQty, String imageGroup, String clientName, String clusterName, String documentType) {
		writeDebug("printLabel2", "method executed: printLabel2()");
		// an error until the server of the printer's host answers
		IOPrinterResponse retObject = new IOPrinterResponse();
		retObject.setError(true);
		retObject.setErrorMessage(noIOServer);

		// Each server is asked for its host name, and only the first server matching the printer's
		// host gets the print request, after which the loop stops. The response is not
		// null-checked here, so a null fails as NullPointerException and its message is recorded.
		// A failed print on a matching server lets the loop go on to the remaining servers.
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "getIOServerHostName", clusterName, null, null);
				StringResponse stringResponse = (StringResponse) invocationResponse.getReturnObject();

				if (!stringResponse.isError() && stringResponse.getValue() != null
						&& stringResponse.getValue().equals(ioPrinter.getiOServerHostName())) {
					// Nine class entries line up with nine objects; the long and short values are
					// boxed, and the class list keeps their primitive types.
					invocationResponse = invokeIOServerMethod(
							getRequestQueueName(clusterName, ioServiceWrapper),
							"printLabel2",
							clusterName,
							new Class[] { IOPrinter.class, long.class, short.class, HashMap.class, long.class, short.class,
									String.class, String.class, String.class },
							new Serializable[] { ioPrinter, xmlFileId, Qty, labelVarParams, tplXmlFileId, tplQty, imageGroup,
									clientName, documentType });
					retObject = (IOPrinterResponse) invocationResponse.getReturnObject();
					break;
				}
			} catch (Throwable t) {
				retObject.setErrorMessage(t.getMessage());
				JMSInvokerLogger.logException(t, this, "printLabel2");
			}
		}

		return retObject;
	}

	@Override
	@Deprecated
	public DataResponse readData(String dataSourcePath, String tag) {
		return readData(dataSourcePath, tag, null);
	}

	@Override
	public DataResponse readData(String dataSourcePath, String tag, String clusterName) {
		writeDebug("readData", "method executed: readData()");
		DataResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new DataResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "readData",
					clusterName, new Class[] { String.class, String.class }, new Serializable[] { dataSourcePath, tag });
			retObject = (DataResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new DataResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);

			JMSInvokerLogger.logException(t, this, "readData");
		}
		return retObject;
	}

	@Override
	protected IOTagsResponse readLiveData_(IOTag[] ioTag, int timeOutInMS) {
		writeDebug("readLiveData", "Enter: readLiveData()");
		IOTagsResponse retObject = null;

		if (ioTag == null || ioTag.length == 0) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTag[0].getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "readLiveData",
					clusterName, new Class[] { IOTag.class, int.class }, new Serializable[] { ioTag, timeOutInMS });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			JMSInvokerLogger.logException(t, this, "readLiveData");
		}

		writeDebug("readLiveData", "Exit: readLiveData()");
		return retObject;
	}

	@Override
	protected IOTagsResponse readLiveDataTags_(IOTag[] ioTag, int timeOutInMS) {
		writeDebug("readLiveDataTags", "Enter: readLiveDataTags()");
		IOTagsResponse retObject = null;

		if (ioTag == null || ioTag.length == 0) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTag[0].getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "readLiveDataTags",
					clusterName, new Class[] { IOTag.class, int.class }, new Serializable[] { ioTag, timeOutInMS });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
			// we have the exception coming back as an error message
			if (retObject.isError()
					&& retObject.getErrorMessage().equals(Utility.getShutdownSOSReadCOMErrorMessage())) {
				// The stop result is ignored; the caller receives the read error that triggered
				// it.
				stopSingleShopOperationsServer(retObject.getToken(), null, clusterName, ioServiceWrapper);
				return retObject;
			}
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);

			JMSInvokerLogger.logException(t, this, "readLiveDataTags");
		}

		writeDebug("readLiveDataTags", "Exit: readLiveDataTags()");
		return retObject;
	}

	/**
	 * Intentionally does nothing.
	 */
	@Override
	protected void reConnectIOService(IOServiceWrapper ioServiceWrapper) {
	}

	@Override
	protected BooleanResponse registerLiveDataGroupForOwner_(String ownerName, String groupName, IOTag[] ioTags) {
		writeDebug("registerLiveDataGroupForOwner", "method executed: registerLiveDataGroupForOwner()");
		BooleanResponse retObject = null;

		if (ioTags == null || ioTags.length == 0) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			retObject.setErrorString("tags cannot be null");

			return retObject;
		}

		String clusterName = ioTags[0].getClusterName();

		IOServiceWrapper sosIoServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (sosIoServiceWrapper == null) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"registerLiveDataGroupForOwner", clusterName, new Class[] { String.class, String.class, IOTag.class },
					new Serializable[] { ownerName, groupName, ioTags });
			retObject = (BooleanResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			retObject.setErrorString(t.getMessage());

			JMSInvokerLogger.logException(t, this, "registerLiveDataGroupForOwner");
		}

		return retObject;
	}

	@Override
	@Deprecated
	public BooleanResponse registLiveDataGroup(String owner, IOTag[] ioTags) {
		// Sends the registration to every non-null wrapper and returns the last successful
		// response. An error is built only when the failure count reaches the array length, and
		// only that final exception is logged. For example, with three servers of which two throw
		// and one returns r, the result is r.
		writeDebug("registLiveDataGroup", "method executed: registLiveDataGroup()");
		BooleanResponse retObject = new BooleanResponse();

		int failedCount = 0;
		if (ioTags == null || ioTags.length == 0) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			retObject.setErrorString("tags cannot be null");
			return retObject;
		}
		String clusterName = ioTags[0].getClusterName();

		// Wrappers are taken from the cluster of the first tag, as in the other tag-array methods.
		IOServiceWrapper[] ioServiceWrappers = getIOServiceWrappers(clusterName);

		for (int i = 0; i < ioServiceWrappers.length; i++) {
			if (ioServiceWrappers[i] != null) {
				try {
					InvocationResponse invocationResponse = invokeIOServerMethod(
							getRequestQueueName(clusterName, ioServiceWrappers[i]), "registLiveDataGroup", clusterName, new Class[] { String.class, IOTag.class }, new Serializable[] { owner, ioTags });
					retObject = (BooleanResponse) invocationResponse.getReturnObject();
				} catch (Throwable t) {
					failedCount++;

					// If all them failed, then return the error.
					if (ioServiceWrappers.length == failedCount) {
						retObject = new BooleanResponse();
						retObject.setError(true);
						retObject.setErrorString(noIOServer);

						JMSInvokerLogger.logException(t, this, "registLiveDataGroup");
					}
				}
			}
		}

		return retObject;
	}

	/**
	 * This method loops through all IOService URLs to remove a group for a given owner.
	 * 
	 * @param groupName Name of the LiveDataGroup
	 * @return success
	 */
	@Override
	@Deprecated
	public BooleanResponse removeLiveDataGroup(String groupName) {
		writeDebug("removeLiveDataGroup", "method executed: removeLiveDataGroup()");
		// Sends the removal to every server of the default cluster and returns the last successful
		// response. The result is null when there are no wrappers or every call failed, so callers
		// must handle null.
		BooleanResponse retObject = null;
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(null)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(null, ioServiceWrapper), "removeLiveDataGroup", null, new Class[] { String.class }, new Serializable[] { groupName });
				retObject = (BooleanResponse) invocationResponse.getReturnObject();
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "removeLiveDataGroup");
			}
		}

		return retObject;
	}

	/**
	 * This method loops through all IOService URLs to remove a group for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return success
	 */
	@Override
	@Deprecated
	public BooleanResponse removeLiveDataGroupForOwner(String owner, String group) {
		writeDebug("removeLiveDataGroupForOwner", "method executed: removeLiveDataGroupForOwner()");
		return removeLiveDataGroupForOwner(owner, group, null);
	}

	/**
	 * This method loops through all IOService URLs to remove a group for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return success
	 */
	@Override
	public BooleanResponse removeLiveDataGroupForOwner(String owner, String group, String clusterName) {
		writeDebug("removeLiveDataGroupForOwner", "method executed: removeLiveDataGroupForOwner()");
		// Same rule as the deprecated overload: the result is the last successful response, or
		// null if none succeeded.
		BooleanResponse retObject = null;
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "removeLiveDataGroupForOwner", clusterName,
						new Class[] { String.class, String.class }, new Serializable[] { owner, group });
				retObject = (BooleanResponse) invocationResponse.getReturnObject();
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "removeLiveDataGroupForOwner");
			}
		}

		return retObject;
	}

	/**
	 * This method loops through all IOService URLs to reset all groups.
	 * 
	 * @return success
	 */
	@Override
	@Deprecated
	public BooleanResponse resetLiveDataGroup() {
		writeDebug("resetLiveDataGroup", "method executed: resetLiveDataGroup()");
		// Server return values are ignored. The error flag is set if any server threw, and the
		// error string holds the toString of the last Throwable.
		BooleanResponse retObject = new BooleanResponse();
		retObject.setError(false);
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(null)) {
			try {
				invokeIOServerMethod(getRequestQueueName(null, ioServiceWrapper), "resetLiveDataGroup", null, null, null);
			} catch (Throwable t) {
				retObject.setError(true);
				retObject.setErrorString(t.toString());
				JMSInvokerLogger.logException(t, this, "resetLiveDataGroup");
			}
		}

		return retObject;
	}

	/**
	 * This method loops through all IOService URLs to reset groups for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return success
	 */
	@Override
	@Deprecated
	public BooleanResponse resetLiveDataGroupForOwner(String owner) {
		writeDebug("resetLiveDataGroupForOwner", "method executed: resetLiveDataGroupForOwner()");
		return resetLiveDataGroupForOwner(owner, null);
	}

	/**
	 * This method loops through all IOService URLs to reset groups for a given owner.
	 * 
	 * @param owner Owner of the LiveDataGroup
	 * @return success
	 */
	@Override
	public BooleanResponse resetLiveDataGroupForOwner(String owner, String clusterName) {
		writeDebug("resetLiveDataGroupForOwner", "method executed: resetLiveDataGroupForOwner()");
		// Starts as a non-error response and adopts each server's reply while it is not in error.
		// Once a server has thrown, the error stays set, because later replies are no longer
		// adopted.
		BooleanResponse retObject = new BooleanResponse();
		retObject.setError(false);
		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) {
			try {
				InvocationResponse invocationResponse = invokeIOServerMethod(
						getRequestQueueName(clusterName, ioServiceWrapper), "resetLiveDataGroupForOwner", clusterName, new Class[] { String.class }, new Serializable[] { owner });
				// keep an earlier server's error
				if (invocationResponse.getReturnObject() != null && !retObject.isError())
					retObject = (BooleanResponse) invocationResponse.getReturnObject();
			} catch (Throwable t) {
				// After a reply has been adopted, this mutates that server's own response object
				// rather than a fresh one.
				retObject.setError(true);
				retObject.setErrorString(t.toString());
				JMSInvokerLogger.logException(t, this, "resetLiveDataGroupForOwner");
			}
		}

		// The result is derived from the error flag and overrides any result value the server
		// sent. For example, if A answers true and B throws, the final response is error true with
		// result false.
		retObject.setResult(retObject.isError() ? false : true);

		return retObject;
	}

	/**
	 * Only read when a cluster's invoker client is first created, so set this before the first
	 * invocation.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Set before the first invocation. A client created earlier without a factory receives this
	 * one on its next use.
	 */
	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * This method sets the live data info for the given owner on the default IOServer cluster.
	 * 
	 * @param owner Owner of the LiveDataInfo
	 * @param data Information to be set for the given owner
	 * @return success
	 */
	@Override
	@Deprecated
	public BooleanResponse setLiveDataInfo(String owner, String data) {
		writeDebug("setLiveDataInfo", "method executed: setLiveDataInfo()");
		return setLiveDataInfo(owner, data, null);
	}

	/**
	 * This method sets the live data info for the given owner on the IOServer cluster.
	 * 
	 * @param owner Owner of the LiveDataInfo
	 * @param data Information to be set for the given owner
	 * @return success
	 */
	@Override
	public BooleanResponse setLiveDataInfo(String owner, String data, String clusterName) {
		// Same availability check and cluster-wide queue as the other single-server calls; the
		// owner and data are sent as two Strings.
		writeDebug("setLiveDataInfo", "method executed: setLiveDataInfo()");
		BooleanResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName), "setLiveDataInfo",
					clusterName, new Class[] { String.class, String.class }, new Serializable[] { owner, data });
			retObject = (BooleanResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new BooleanResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);
			JMSInvokerLogger.logException(t, this, "setLiveDataInfo");
		}

		return retObject;
	}

	@Override
	public StringResponse stopShopOperationsServer(String token, String encryptedPassword, String clusterName) {
		writeDebug("stopShopOperationsServer", "method executed: stopShopOperationsServer()");
		StringResponse retObject = new StringResponse();

		for (IOServiceWrapper ioServiceWrapper : getIOServiceWrappers(clusterName)) 
		{
			try 
			{
				InvocationResponse invocationResponse = invokeIOServerMethod_(getRequestQueueName(clusterName, ioServiceWrapper), "stopShopOperationsServer", clusterName, new Class[] { String.class, String.class }, new Serializable[] {token, encryptedPassword }, true, false);
				StringResponse stringResponse = (StringResponse) invocationResponse.getReturnObject();
				
				if (stringResponse.isError()) {
					retObject = stringResponse;
				}
			} catch (Throwable t) {
				JMSInvokerLogger.logException(t, this, "stopShopOperationsServer");
			}
		}

		return retObject;
	}

	/**
	 * Stops one server through its own queue. An error response from it is returned, while success
	 * or a thrown failure both yield an empty StringResponse.
	 */
	private StringResponse stopSingleShopOperationsServer(String token, String encryptedPassword, String clusterName, IOServiceWrapper ioServiceWrapper) {
		writeDebug("stopSingleShopOperationsServer", "Enter: stopSingleShopOperationsServer()");
		StringResponse stringResponse = new StringResponse();

		try 
		{
			InvocationResponse invocationResponse = invokeIOServerMethod_(getRequestQueueName(clusterName, ioServiceWrapper), "stopShopOperationsServer", clusterName, new Class[] { String.class, String.class }, new Serializable[] { token, encryptedPassword }, true, false);
			StringResponse tempStringResponse = (StringResponse) invocationResponse.getReturnObject();

			if (tempStringResponse.isError()) {
				stringResponse = tempStringResponse;
			}
		} catch (Throwable t) {
			JMSInvokerLogger.logException(t, this, "stopSingleShopOperationsServer");
		}
		
		writeDebug("stopSingleShopOperationsServer", "Exit: stopSingleShopOperationsServer()");
		return stringResponse;
	}
	
	@Override
	public StringResponse testIOServerConnection(String endpointAddress, String clusterName) {
		writeDebug("testIOServerConnection", "method executed: testIOServerConnection(" + endpointAddress + ", " + clusterName + ")");
		StringResponse retObject = null;

		IOServiceWrapper ioServiceWrapper = findIOServiceWrapper(endpointAddress, clusterName);

		if (ioServiceWrapper == null) {
			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(noIOServer);

			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName, ioServiceWrapper),
					"getLiveDataRoot", clusterName, null, null);
			retObject = (StringResponse) invocationResponse.getReturnObject();
		} catch (Exception e) {
			JMSInvokerLogger.logException(e, this, "testIOServerConnection");

			retObject = new StringResponse();
			retObject.setError(true);
			retObject.setErrorString(e.getMessage());
		}

		return retObject;
	}

	@Override
	protected IOTagsResponse validateLiveDataTags_(IOTag[] ioTag) {
		writeDebug("validateLiveDataTags", "Enter: validateLiveDataTags()");
		IOTagsResponse retObject = null;

		if (ioTag == null || ioTag.length == 0) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTag[0].getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"validateLiveDataTags", clusterName, new Class[] { IOTag.class }, new Serializable[] { ioTag });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			JMSInvokerLogger.logException(t, this, "validateLiveDataTags");
		}

		writeDebug("validateLiveDataTags", "Exit: validateLiveDataTags()");
		return retObject;
	}

	@Override
	public IOTagsResponse writeLiveData(IOTag ioTag) {
		writeDebug("writeLiveData", "Enter: writeLiveData()");
		IOTagsResponse retObject = null;

		if (ioTag == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTag.getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			IOTag[] tempIOTag = new IOTag[1];
			tempIOTag[0] = ioTag;
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"writeLiveData", clusterName, new Class[] { IOTag.class }, new Serializable[] { tempIOTag });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			JMSInvokerLogger.logException(t, this, "writeLiveData");
		}

		writeDebug("writeLiveData", "Exit: writeLiveData()");
		return retObject;
	}

	@Override
	protected IOTagsResponse writeLiveData_(IOTag[] ioTags) {
		writeDebug("writeLiveData", "Enter: writeLiveData()");
		IOTagsResponse retObject = null;

		if (ioTags == null || ioTags.length == 0) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTags[0].getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"writeLiveData", clusterName, new Class[] { IOTag.class }, new Serializable[] { ioTags });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			JMSInvokerLogger.logException(t, this, "writeLiveData");
		}

		writeDebug("writeLiveData", "Exit: writeLiveData()");
		return retObject;
	}

	@Override
	protected IOTagsResponse writeLiveDataTags_(IOTag[] ioTags) {
		writeDebug("writeLiveDataTags", "Enter: writeLiveDataTags()");
		IOTagsResponse retObject = null;

		if (ioTags == null || ioTags.length == 0) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage("tags cannot be null");
			return retObject;
		}

		String clusterName = ioTags[0].getClusterName();

		IOServiceWrapper ioServiceWrapper = getNextIOServiceWrapper(clusterName);

		if (ioServiceWrapper == null) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			return retObject;
		}

		try {
			InvocationResponse invocationResponse = invokeIOServerMethod(getRequestQueueName(clusterName),
					"writeLiveDataTags", clusterName, new Class[] { IOTag.class }, new Serializable[] { ioTags });
			retObject = (IOTagsResponse) invocationResponse.getReturnObject();
			// we have the exception coming back as an error message
			if (retObject.isError()
					&& retObject.getErrorMessage().equals(Utility.getShutdownSOSWriteCOMErrorMessage())) {
				stopSingleShopOperationsServer(retObject.getToken(), null, clusterName, ioServiceWrapper);
				return retObject;
			}
		} catch (Throwable t) {
			retObject = new IOTagsResponse();
			retObject.setError(true);
			retObject.setErrorMessage(noIOServer);
			JMSInvokerLogger.logException(t, this, "writeLiveDataTags");
		}

		writeDebug("writeLiveDataTags", "Exit: writeLiveDataTags()");
		return retObject;
	}
}
