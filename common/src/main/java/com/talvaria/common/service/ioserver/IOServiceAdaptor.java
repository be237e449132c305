/*
 * Acts as the process-wide client for a set of IO servers reached over CXF web-service ports,
 * grouped by cluster name. init builds the single instance, which must exist before
 * getIOServiceAdaptor hands it out, and reSync either builds it if missing or reshuffles its
 * server list. Each server URL gets one cached IOServiceWrapper holding its port, shared through
 * serviceWrapperMap by URL and clusterServiceWrapperMap by cluster. Most reads, writes and queries
 * go to one wrapper picked by getNextIOServiceWrapper and move on to another when a call throws,
 * flagging the failed wrapper needsReconnect; group, printer and stop operations instead call
 * every wrapper of a cluster and merge or pick among the answers. Some per-user calls keep a user
 * on one wrapper through IOServiceWrapperCache, and replies are converted to local response types
 * by CxfDataMapper, with failures mostly returned as responses whose error flag is set.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.CxfDataMapper;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;
import com.talvaria.common.wsdl.cxf.AnyType2AnyTypeMap;
import com.talvaria.common.wsdl.cxf.IOServicePortType;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This IOService class is used to excuate JAX web service
 * request. 
 * This IOService class is a singlton class and you can get the
 * instance through getIOServiceAdaptor().
 * This class is a higher level class of IOService.
 */
public class IOServiceAdaptor extends IOServiceAdaptorBase
{
	/**
	 * The single shared adaptor; it stays null until init builds one without an exception, and
	 * getIOServiceAdaptor refuses to hand it out before then.
	 */
	private static IOServiceAdaptor instance = null;

	/**
	 * Get the IOServer servicer.
	 * @return
	 * @throws Exception
	 */
	public static IOServiceAdaptor getIOServiceAdaptor() throws Exception
	{
		writeDebug("getIOServiceAdaptor", "method executed: getIOServiceAdaptor()");
		// Callers must run init or reSync first; a failed init also leaves the instance null, so
		// this exception is what callers see after a construction error.
		if (instance == null) throw new Exception("IOServer is not initialized");
		
		return instance;
	}

	/**
	 * Initial the IOServer service.
	 * @param IOServiceURLs The IOService URLs.
	 */
	public static synchronized void init(IOServerURL... IOServiceURLs) 
	{
		writeDebug("init", "method executed: init()");
		// A second init is ignored even when given different URLs; reSync is the way to change the
		// server list of an existing instance.
		if (instance != null) return;
		
		try
		{
			instance = new IOServiceAdaptor(IOServiceURLs);
		}
		catch (Exception e)
		{
			// Any exception while building the wrappers, such as a malformed URL, is logged and
			// swallowed here; the caller's only signal is the later exception from
			// getIOServiceAdaptor.
			instance = null;
			JMSInvokerLogger.logError(e.getMessage(), IOServiceAdaptor.class, "init");
		}
	}


	@Deprecated
	public static synchronized void init(String[] IOServiceURLs) 
	{
		writeDebug("init", "method executed: init()");
		if (instance != null) return;
		
		// Only the URLs are set on this IOServerURL, so the wrappers are filed under whatever
		// cluster name a freshly built IOServerURL reports.
		IOServerURL url = new IOServerURL();
		url.setURLs(IOServiceURLs);
		
		try
		{
			instance = new IOServiceAdaptor(url);
		}
		catch (Exception e)
		{
			instance = null;
			JMSInvokerLogger.logError(e.getMessage(), IOServiceAdaptor.class, "init");
		}
	}
	
	public static void main(String[] args)
	{
		String[] array = new String[] { "http://ioserver.example:8085/userService1/IOService"};
		IOServiceAdaptor.init(array);
		String[]result;
		try
		{
			// getResults may be null when the server returned nothing, hence the check before
			// printing each string.
			result = IOServiceAdaptor.getIOServiceAdaptor().getChildrenOf("RNA://").getResults();
			if (result != null)
			{
				for (String s : result) System.out.println(s);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	

	/**
	 * With no instance this builds one through init; otherwise the existing instance re-arranges
	 * its wrappers with reShuffle. Being synchronized on the class, it cannot overlap with init.
	 */
	public static synchronized void reSync(IOServerURL... IOServiceURLs)
	{
		writeDebug("reSync", "method executed: reSync()");
		if (instance == null) init(IOServiceURLs);
		else instance.reShuffle(IOServiceURLs);
	}

	
	/**
	 * Converts the array into a single IOServerURL and delegates, so both forms share the same
	 * null-instance handling.
	 */
	@Deprecated
	public static synchronized void reSync(String[] IOServiceURLs)
	{
		writeDebug("reSync", "method executed: reSync()");
		IOServerURL url = new IOServerURL();
		url.setURLs(IOServiceURLs);
		reSync(url);
	}
	
	/**
	 * For each IOServerURL, an array sized to its URL list is stored in clusterServiceWrapperMap
	 * under the cluster name, and each slot is filled with the wrapper for its URL. A later
	 * IOServerURL with the same cluster name replaces the earlier array, and a null or empty
	 * argument leaves both maps untouched.
	 */
	protected IOServiceAdaptor(IOServerURL... urls) throws Exception
	{
		if ((urls != null) && (urls.length > 0))
		{
			for (IOServerURL serverURL : urls)
			{
				String[] streamURLs = serverURL.getURLs();
				String clusterName = serverURL.getClusterName();
				
				IOServiceWrapper[] wrappers = new IOServiceWrapper[streamURLs.length];
				// The array is registered before it is filled, so if a later slot throws, the map
				// still holds an array whose remaining slots are null.
				clusterServiceWrapperMap.put(clusterName, wrappers);			
				
				for (int index = 0; index < streamURLs.length; index++)
				{
					try
					{
						wrappers[index] = getIOServiceWrapper(streamURLs[index], clusterName);
					}
					catch (Exception e)
					{
						System.out.println("IOServiceAdaptor(" + streamURLs[index] + "): " + e.getMessage());
						// Rethrowing aborts the whole constructor, so init discards the instance;
						// in the getIOServiceWrapper shown here only the URL parse can throw out,
						// since failures while building the port are caught inside it.
						throw e;
					}			
				}
			}
		}
	}	

	/**
	 * Targets one specific server, found by endpoint address within the cluster, with no failover:
	 * a missing wrapper gives a noIOServer error and a failing call returns its exception message
	 * as the error string. The debug line prints asterisks in place of the cluster name.
	 */
	@Override
	public StringResponse clusterConfigurationChanged(String endpointAddress, String clusterName, String modifiedClusterName)
	{
		writeDebug("clusterConfigurationChanged","method executed: clusterConfigurationChanged(" + endpointAddress + ", ****, " + modifiedClusterName + ")");
		IOServiceWrapper wrapper = null;
		StringResponse response = null;
		wrapper = findIOServiceWrapper(endpointAddress, clusterName);
		if (wrapper == null)
		{
			response = new StringResponse();
			response.setError(true);
			response.setErrorString(noIOServer);
			return response;
		}
		try
		{
			com.talvaria.common.wsdl.cxf.StringResponse cxfResponse = wrapper.service.clusterConfigurationChanged(endpointAddress, clusterName, modifiedClusterName);
			response = CxfDataMapper.toStringResponse(cxfResponse);
		}
		catch (Exception e)
		{
			response = new StringResponse();
			response.setError(true);
			response.setErrorString(e.getMessage());
		}
		return response;
	}

	/**
	 * Passes a null cluster name on to the cluster-aware overload, which leaves the choice of
	 * servers to getIOServiceWrappers.
	 */
	@Override
	@Deprecated
	public IOLDGroup[] getAllLiveDataGroups()
	{
		writeDebug("getAllLiveDataGroups", "method executed: getAllLiveDataGroups()");
		return getAllLiveDataGroups(null);
	}

	/**
	 * Asks every wrapper of the cluster and merges the answers in server order. A server that
	 * throws or returns null adds nothing and is not reported, so the result is an empty array,
	 * not null, when none answers.
	 */
	@Override
	public IOLDGroup [] getAllLiveDataGroups(String clusterName)
	{
		writeDebug("getAllLiveDataGroups", "method executed: getAllLiveDataGroups()");

		IOLDGroup [] groups = null;
		List<IOLDGroup> allGroups = new ArrayList<IOLDGroup>();
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				groups = CxfDataMapper.toArrayOfIOLDGroup(wrapper.service.getAllLiveDataGroups());
				for (int i = 0; ((groups != null) && (i < groups.length)); i++)
				{
					// Duplicates are dropped by List.contains, that is by IOLDGroup equality; for
					// example, servers returning {g1, g2} and then {g2, g3} give {g1, g2, g3}.
					if (!allGroups.contains(groups[i])) allGroups.add(groups[i]);
				}
			}
			catch (Throwable e) {}
		}
		return allGroups.toArray(new IOLDGroup[0]);
	}

	
	@Override
	@Deprecated
	public KeyValueResponse getChildrenOf(String path)
	{
		writeDebug("getChildrenOf", "method executed: getChildrenOf()");
		return getChildrenOf(path, null);
	}
	
	/**
	 * Asks one server and fails over when a call throws; any non-null mapped response ends the
	 * loop, even one whose error flag is set. failedWrapper remembers the first replacement, and
	 * the loop gives up with noIOServer when no wrapper comes back or that replacement's URL comes
	 * round again. For example, if the picks are A, B, C, A, B and every server throws: A fails
	 * and B is remembered, B, C and A fail, then B returns and the error is built.
	 */
	@Override
	public KeyValueResponse getChildrenOf(String path, String clusterName)
	{
		writeDebug("getChildrenOf", "method executed: getChildrenOf()");

		
		IOServiceWrapper nextWrapper = null;
		KeyValueResponse children = null;
		com.talvaria.common.wsdl.cxf.KeyValueResponse cxfResponse = null;
		IOServiceWrapper failedWrapper = null;
		
		nextWrapper = getNextIOServiceWrapper(clusterName);
		// Building the error response here also keeps the loop below from running with a null
		// wrapper.
		if (nextWrapper == null) 
		{
			children = new KeyValueResponse();
			children.setError(true);
			children.setErrorString(noIOServer);
		}
		
		while (children == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.getChildrenOf(path);
				children = CxfDataMapper.toKeyValueResponse(cxfResponse);
			}
			catch (Exception e)
			{
				// Flagging the wrapper lets code that checks needsReconnect, such as
				// registLiveDataGroup here, rebuild its port before using it again.
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{	
					 
					children = new KeyValueResponse();
					children.setError(true);
					children.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		return children;
	}	

	/**
	 * Collects printers from every wrapper of the cluster into one array. A server whose response
	 * is null or flagged as an error is skipped without a message, while a thrown exception
	 * overwrites the stored message, so only the last failure's text survives.
	 */
	@Override
	 public IOPrinterResponse getIOPrinters(String clusterName)
	{
		writeDebug("getChildrenOf", "method executed: getIOPrinters()");

		IOPrinterResponse result = new IOPrinterResponse();
		result.setError(false);

		com.talvaria.common.wsdl.cxf.IOPrinterResponse cxfResponse = null;		
		List<IOPrinter> allPrinters = new ArrayList<IOPrinter>();

		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				cxfResponse = wrapper.service.getIOPrinters();
				IOPrinterResponse response = CxfDataMapper.toIOPrinterResponse(cxfResponse);
				if (response != null && !response.isError())
				{
					IOPrinter[] allIOPrinters = response.getIOPrinters();
					if (allIOPrinters != null && allIOPrinters.length > 0)
					{
						for (IOPrinter ioP : allIOPrinters)
						{
							allPrinters.add(ioP);
						}
					}
				}
			}
			catch (Throwable e) 
			{
				result.setErrorMessage(e.getMessage());
			}
		}
		// Printers found take precedence over failures, so the result may carry an error message
		// while its error flag stays false.
		if (!allPrinters.isEmpty()) result.setIOPrinters(allPrinters.toArray(new IOPrinter[0]));
		// an error only when no server answered
		else if (result.getErrorMessage() != null) result.setError(true);
		return result;
    }

	 /**
	  * Routes the query to the server whose reported host name equals the printer's IO-server host
	  * name and returns that server's mapped response as is. Servers that fail to report a host
	  * are skipped; an exception marks the result as an error but the search goes on, so a later
	  * matching server still answers. With no match and no exception the result is a response
	  * whose error flag is false.
	  */
	 @Override
	public IOPrinterResponse getIOPrinterStatus(IOPrinter printer, String clusterName)
	{
		writeDebug("getChildrenOf", "method executed: getIOPrinterStatus()");

		IOPrinterResponse result = new IOPrinterResponse();
		result.setError(false);
				
		
		
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				com.talvaria.common.wsdl.cxf.StringResponse cxfStrResp = wrapper.service.getIOServerHostName();
				StringResponse hostResp = CxfDataMapper.toStringResponse(cxfStrResp);
				if (hostResp == null || hostResp.isError()) continue;
				
				if (hostResp.getValue() != null && hostResp.getValue().equals(printer.getiOServerHostName()))
				{
					com.talvaria.common.wsdl.cxf.IOPrinterResponse cxfPrinterResp = 
							wrapper.service.getIOPrinterStatus(CxfDataMapper.toIOPrinterCxf(printer));
					return CxfDataMapper.toIOPrinterResponse(cxfPrinterResp);
				}
				
			}
			catch (Throwable e) 
			{
				result.setError(true);
				result.setErrorMessage(e.getMessage());
			}
		}
		return result;
	 }

	/**
	 * Returns the wrapper cached under the stream URL, building one on first use from the URL plus
	 * "?wsdl"; being synchronized, two calls on this instance cannot both miss the cache for one
	 * URL. Because the key is the URL alone, a URL listed under two clusters yields one wrapper
	 * whose clusterName is the first cluster's. If building the port fails, the wrapper is still
	 * cached with a null service and the message in errorMessage, so calls through it throw a
	 * NullPointerException and take the callers' failure paths until its port is rebuilt.
	 */
	@Override
	protected synchronized IOServiceWrapper getIOServiceWrapper(String streamURL, String clusterName) throws Exception
	{
		writeDebug("getChildrenOf", "method executed: getIOService()");

		if (serviceWrapperMap.containsKey(streamURL)) return serviceWrapperMap.get(streamURL);
		
		IOServicePortType service = null;
		URL wsdlURL = new URL(streamURL + "?wsdl");
		IOServiceWrapper wrapper = new IOServiceWrapper();
		try
		{
			com.talvaria.common.wsdl.cxf.IOService ioService = new com.talvaria.common.wsdl.cxf.IOService(wsdlURL);
			service = ioService.getIOServiceHttpPort();
		}
		catch (Throwable e)
		{
			JMSInvokerLogger.logException(e, this, "getIOServiceWrapper");
			wrapper.errorMessage = e.getMessage();
			// A failure whose message names service creation is replaced with a longer hint asking
			// to check that the target server runs and its host name is reachable.
			if (wrapper.errorMessage.contains("Failed to create service"))
				wrapper.errorMessage = "IOServiceAdaptor failed to create the CXF service.  Please make sure that the target IOServer is running and the hostname in the url (" + 
						streamURL + ") can be ping from the machine running ModularFramework.";
			JMSInvokerLogger.logError(wrapper.errorMessage, this, "getIOServiceWrapper");
		}
		wrapper.url = streamURL;
		wrapper.clusterName = clusterName;
		wrapper.service = service;
		serviceWrapperMap.put(streamURL, wrapper);		
		
		return serviceWrapperMap.get(streamURL);
	}
	


	/**
	 * Keeps each user on one server across calls, then fails over as getChildrenOf does.
	 */
	@Override
	public KeyValueResponse getLiveDataChildren(String user, String path, String clusterName)
	{
		writeDebug("getChildrenOf", "method executed: getLiveDataChildren()");
		IOServiceWrapper nextWrapper = null;
		KeyValueResponse children = null;
		com.talvaria.common.wsdl.cxf.KeyValueResponse cxfResponse = null;
		IOServiceWrapper failedWrapper = null;
		
		nextWrapper = IOServiceWrapperCache.getIOService(user);
		// The cached wrapper is reused only when its cluster equals the requested one, with a name
		// that isNull accepts counting as DEFAULT_CLUSTER_NAME; for example, a user cached on a
		// wrapper of cluster "east" who asks for "west" is moved to a new pick.
		if (nextWrapper == null || !Utility.equals(nextWrapper.getClusterName(), isNull(clusterName)? DEFAULT_CLUSTER_NAME : clusterName))
		{
			nextWrapper = getNextIOServiceWrapper(clusterName);
			// The new pick is cached for the user even when it is null.
			IOServiceWrapperCache.put(user, nextWrapper);
		}
		if (nextWrapper == null) 
		{
			children = new KeyValueResponse();
			children.setError(true);
			children.setErrorString(noIOServer);
		}
		
		while (children == null)
		{			
			try
			{
				cxfResponse = nextWrapper.service.getLiveDataChildren(path);
				children = CxfDataMapper.toKeyValueResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					children = new KeyValueResponse();
					children.setError(true);
					children.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) 
				{
					// Only the first replacement is cached for the user; later picks during the
					// same call are not, so if a third server finally answers, the user's next
					// call still starts on the second.
					failedWrapper = nextWrapper;
					IOServiceWrapperCache.put(user, nextWrapper);
				}
			}
		}
		return children;
	}
	
	@Override
	@Deprecated
	public IOLDGroup[] getLiveDataGroupsByOwner(String owner)
	{
		writeDebug("getChildrenOf", "method executed: getLiveDataGroupsByOwner()");
		return getLiveDataGroupsByOwner(owner, null);
	}
	
	/**
	 * Merges the owner's groups across the cluster's servers, dropping duplicates and ignoring
	 * servers that fail, as getAllLiveDataGroups does.
	 */
	@Override
	public IOLDGroup[] getLiveDataGroupsByOwner(String owner, String clusterName)
	{
		writeDebug("getLiveDataGroupsByOwner", "method executed: getLiveDataGroupsByOwner()");

		IOLDGroup [] groups = null;
		List<IOLDGroup> allGroups = new ArrayList<IOLDGroup>();
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				groups = CxfDataMapper.toArrayOfIOLDGroup(wrapper.service.getLiveDataGroupsByOwner(owner));
				for (int i = 0; ((groups != null) && (i < groups.length)); i++)
				{
					if (!allGroups.contains(groups[i])) allGroups.add(groups[i]);
				}
			}			
			catch (Throwable e) {}
		}		
		return allGroups.toArray(new IOLDGroup[0]);
	}
	
	@Override
	@Deprecated
	public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String group)
	{
		writeDebug("getChildrenOf", "method executed: getLiveDataGroupsByOwnerAndGroup()");
		return getLiveDataGroupsByOwnerAndGroup(owner, group, null);
	}

	/**
	 * Merges the owner-and-group query across the cluster's servers, dropping duplicates by
	 * equality and ignoring servers that throw.
	 */
	@Override
	public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String owner, String group, String clusterName)
	{
		writeDebug("getLiveDataGroupsByOwner", "method executed: getLiveDataGroupsByOwnerAndGroup()");
		IOLDGroup [] groups = null;
		List<IOLDGroup> allGroups = new ArrayList<IOLDGroup>();
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
			groups = CxfDataMapper.toArrayOfIOLDGroup(wrapper.service.getLiveDataGroupsByOwnerAndGroup(owner, group));
			for (int i = 0; ((groups != null) && (i < groups.length)); i++)
			{
				if (!allGroups.contains(groups[i])) allGroups.add(groups[i]);
			}
			}			
			catch (Throwable e) {}
		}
		
		return allGroups.toArray(new IOLDGroup[0]);
	}

	/**
	 * Pages through live data items under a path on the user's cached server, using the same user
	 * caching and failover as getLiveDataChildren.
	 */
	@Override
	public KeyValueResponse getLiveDataItems(String user, String path, int beginIndex, int count, String filter, String clusterName)
	{
		writeDebug("getLiveDataItems", "method executed: getLiveDataItems()");
		
		KeyValueResponse items = new KeyValueResponse();
		// A negative beginIndex is rejected before any server is chosen or contacted.
		if (beginIndex < 0)
		{
			items.setError(true);
			items.setErrorString("beginIndex must be greater than or equal to 0");
			return items;
		}
		// A count of zero or less returns the freshly built response with nothing set on it; for
		// example, beginIndex 0 and count 0 makes no remote call.
		if (count <= 0) return items;
			
		IOServiceWrapper nextWrapper = null;
		// Cleared so the failover loop below runs; beginIndex, count and filter are then passed to
		// the server unchanged.
		items = null;
		com.talvaria.common.wsdl.cxf.KeyValueResponse cxfResponse = null;
		IOServiceWrapper failedWrapper = null;
		
		nextWrapper = IOServiceWrapperCache.getIOService(user);
		if (nextWrapper == null || !Utility.equals(nextWrapper.getClusterName(), isNull(clusterName)? DEFAULT_CLUSTER_NAME : clusterName))
		{
			nextWrapper = getNextIOServiceWrapper(clusterName);
			IOServiceWrapperCache.put(user, nextWrapper);
		}
		if (nextWrapper == null) 
		{
			items = new KeyValueResponse();
			items.setError(true);
			items.setErrorString(noIOServer);
		}
		
		while (items == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.getLiveDataItems(path, beginIndex, count, filter);
				items = CxfDataMapper.toKeyValueResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					items = new KeyValueResponse();
					items.setError(true);
					items.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) 
				{
					failedWrapper = nextWrapper;
					IOServiceWrapperCache.put(user, nextWrapper);
				}
			}
		}
		return items;
	}

	/**
	 * Returns the item count as a string response from the user's cached server, with the same
	 * caching and failover as getLiveDataChildren; when no wrapper is found it returns at once
	 * instead of skipping the loop.
	 */
	@Override
	public StringResponse getLiveDataItemsCount(String user, String path, String filter, String clusterName)
	{
		writeDebug("getLiveDataItemsCount", "method executed: getLiveDataItemsCount()");
		
		IOServiceWrapper nextWrapper = null;
		StringResponse count = null;
		com.talvaria.common.wsdl.cxf.StringResponse cxfResponse = null;
		IOServiceWrapper failedWrapper = null;
		
		nextWrapper = IOServiceWrapperCache.getIOService(user);
		if (nextWrapper == null || !Utility.equals(nextWrapper.getClusterName(), isNull(clusterName)? DEFAULT_CLUSTER_NAME : clusterName))
		{
			nextWrapper = getNextIOServiceWrapper(clusterName);
			IOServiceWrapperCache.put(user, nextWrapper);
		}
		if (nextWrapper == null) 
		{
			count = new StringResponse();
			count.setError(true);
			count.setErrorString(noIOServer);
			return count;
		}
		
		while (count == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.getLiveDataItemsCount(path, filter);
				count = CxfDataMapper.toStringResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					count = new StringResponse();
					count.setError(true);
					count.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) 
				{
					failedWrapper = nextWrapper;
					IOServiceWrapperCache.put(user, nextWrapper);
				}
			}
		}
		return count;
	}
	
	@Override
	@Deprecated
	public StringResponse getLiveDataRoot()
	{
		writeDebug("getLiveDataRoot", "method executed: getLiveDataRoot()");
		return getLiveDataRoot(null);
	}
	/**
	 * Reads the live data root from one server of the cluster, failing over as in getChildrenOf;
	 * no per-user server is kept.
	 */
	@Override
	public StringResponse getLiveDataRoot(String clusterName)
	{
		writeDebug("getLiveDataRoot", "method executed: getLiveDataRoot()");
		StringResponse root = null;
		com.talvaria.common.wsdl.cxf.StringResponse cxfResponse = null;
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;
		
		if (nextWrapper == null) 
		{
			root = new StringResponse();
			root.setError(true);
			root.setErrorString(noIOServer);
		}
		
		while (root == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.getLiveDataRoot();
				root = CxfDataMapper.toStringResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					root = new StringResponse();
					root.setError(true);
					root.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		return root;		
	}

	@Override
	@Deprecated
	public StringResponse getLiveDataUser()
	{
		writeDebug("getLiveDataUser", "method executed: getLiveDataUser()");
		return getLiveDataUser(null);
	}
	
	/**
	 * Reads the live data user from one server of the cluster with the same failover; only the
	 * first server that answers is asked.
	 */
	@Override
	public StringResponse getLiveDataUser(String clusterName)
	{
		writeDebug("getLiveDataUser", "method executed: getLiveDataUser()");
		StringResponse user = null;
		com.talvaria.common.wsdl.cxf.StringResponse cxfResponse =  null;
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;
		
		if (nextWrapper == null) 
		{
			user = new StringResponse();
			user .setError(true);
			user .setErrorString(noIOServer);
		}
		
		while (user == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.getLiveDataUser();
				user = CxfDataMapper.toStringResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					user = new StringResponse();
					user.setError(true);
					user.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		return user;
	}

	/**
	 * Delegates to printLabel2 with a null print job name.
	 */
	@Override
	public IOPrinterResponse printLabel(IOPrinter printer, long styleId,
			short labelCount,
			HashMap<String, String> labelData, long printJobId, short changeRec,
			String host, String userName, String clusterName) 
	{
		return printLabel2(printer, styleId, labelCount, labelData, printJobId,
				changeRec, host, userName, clusterName,null);
	}
	/**
	 * Sends the label job only to the server whose host name matches the printer's, converting the
	 * label data map to the CXF map type first, and returns that server's mapped response. Servers
	 * whose host lookup reports an error or does not match are skipped; an exception replaces the
	 * stored message and the search goes on, so the first matching server that answers ends it.
	 */
	@Override
	public IOPrinterResponse printLabel2(IOPrinter printer, long styleId,
			short labelCount, HashMap<String, String> labelData,
			long printJobId, short changeRec, String host, String userName,
			String clusterName,String printJobName) 
	{
		writeDebug("printLabel", "method executed: printLabel()");

		// an error until the server of the printer's host answers
		IOPrinterResponse result = new IOPrinterResponse();
		result.setError(true);
		result.setErrorMessage(noIOServer);
		
		
		
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				com.talvaria.common.wsdl.cxf.StringResponse cxfStrResp = wrapper.service.getIOServerHostName();
				StringResponse hostResp = CxfDataMapper.toStringResponse(cxfStrResp);
				if (hostResp.isError() || hostResp.getValue() == null || !hostResp.getValue().equals(printer.getiOServerHostName())) continue;
				
				AnyType2AnyTypeMap labelDataParam = CxfDataMapper.toAnyType2AnyTypeMap(labelData);
				
				com.talvaria.common.wsdl.cxf.IOPrinterResponse cxfPrinterResp = 
						wrapper.service.printLabel2(CxfDataMapper.toIOPrinterCxf(printer), styleId, labelCount, labelDataParam, printJobId, changeRec, host, userName,printJobName);
				return CxfDataMapper.toIOPrinterResponse(cxfPrinterResp);
				
			}
			catch (Throwable e) 
			{
				result.setErrorMessage(e.getMessage());
			}
		}
		return result;
	}

	
	@Override
	@Deprecated
	public DataResponse readData(String dataSourcePath, String tagName)
	{
		return readData(dataSourcePath, tagName, null);
	}
	
	/**
	 * Reads one tag value from a data source path on one server, failing over as in getChildrenOf;
	 * the error text goes to setErrorMessage here, not setErrorString.
	 */
	@Override
	public DataResponse readData(String dataSourcePath, String tagName, String clusterName)
	{	
		writeDebug("readData", "method executed: readData()");
		DataResponse data = null;	
		com.talvaria.common.wsdl.cxf.DataResponse cxfResponse = null;
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;
		
		if (nextWrapper == null)
		{
			data = new DataResponse();
			data.setError(true);
			data.setErrorMessage(noIOServer);
		}
		
		while (data == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.readData(dataSourcePath, tagName);
				data = CxfDataMapper.toDataResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					data = new DataResponse();
					data.setError(true);
					data.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		
		return data;
	}


	/**
	 * All tags go to one server of the first tag's cluster; the other tags' clusters are not
	 * consulted, so a caller has to group tags by cluster before calling.
	 */
	@Override
	protected IOTagsResponse readLiveData_(IOTag[] tags, int timeoutMillisec)
	{
		writeDebug("readLiveData", "Enter: readLiveData()");

		IOTagsResponse response = null;
		
		// A null or empty array is rejected before any server is chosen, since the cluster comes
		// from the first tag.
		if ((tags == null) || (tags.length == 0))
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tags[0].getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				// The tag array is converted again on each attempt, and timeoutMillisec is
				// forwarded to the server as given.
				cxfResponse = nextWrapper.service.readLiveData(CxfDataMapper.toArrayOfIOTagCxf(tags), timeoutMillisec);
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}			
		}

		writeDebug("readLiveData", "Exit: readLiveData()");

		return response;
	}

	/**
	 * Works like readLiveData_, but a reply carrying the shutdown read error gets extra handling
	 * before failover.
	 */
	@Override
	protected IOTagsResponse readLiveDataTags_(IOTag[] tags,  int timeoutMillisec)
	{
		writeDebug("readLiveDataTags", "Enter: readLiveDataTags()");

		IOTagsResponse response = null;
		
		if ((tags == null) || (tags.length == 0))
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tags[0].getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.readLiveDataTags(CxfDataMapper.toArrayOfIOTagCxf(tags), timeoutMillisec);
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
				// Only a reply flagged as an error whose message equals the shutdown read message
				// counts; the reply's token is passed in the user-name position, with no password.
				if (response.isError() && response.getErrorMessage().equals(Utility.getShutdownSOSReadCOMErrorMessage()))
				{
					// stop the shop operations server on this IOServer, then fail over to the next one
					stopSingleShopOperationsServer(response.getToken(), null, null, nextWrapper);
					// Throwing reuses the catch below, so this server is flagged needsReconnect
					// and the request moves to the next one exactly as for a transport failure.
					throw new Exception(response.getErrorMessage());
				}
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}			
		}

		writeDebug("readLiveDataTags", "Exit: readLiveDataTags()");

		return response;
		
	}
	
	/**
	 * Replaces the wrapper's port with one built fresh from its URL plus "?wsdl"; if building
	 * fails, the trace is printed and the old port stays in place.
	 */
	@Override
	protected synchronized void reConnectIOService(IOServiceWrapper wrapper)
	{
		writeDebug("reConnectIOService", "method executed: reConnectIOService()");

		URL wsdlURL = null;
		try
		{
			wsdlURL = new URL(wrapper.url + "?wsdl");
			com.talvaria.common.wsdl.cxf.IOService ioService = new com.talvaria.common.wsdl.cxf.IOService(wsdlURL);
			wrapper.service = ioService.getIOServiceHttpPort();
		}
		catch (Throwable e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Registers the owner's group of tags on one server of the first tag's cluster with failover;
	 * here the no-server response has its error flag set but no error string.
	 */
	@Override
	protected BooleanResponse registerLiveDataGroupForOwner_(String owner, String groupName, IOTag[] tags)
	{
		writeDebug("registerLiveDataGroupForOwner", "method executed: registerLiveDataGroupForOwner()");

		BooleanResponse response = null;
		
		if ((tags == null) || (tags.length == 0))
		{
			response = new BooleanResponse();
			response.setError(true);
			response.setErrorString("tags cannot be null");
			return response;
		}

		com.talvaria.common.wsdl.cxf.BooleanResponse cxfResponse = null;
		
		String clusterName = tags[0].getClusterName();

		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;
		
		if (nextWrapper == null)
		{
			response = new BooleanResponse();
			response.setError(true);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.registerLiveDataGroupForOwner(owner, groupName, CxfDataMapper.toArrayOfIOTagCxf(tags));
				response = CxfDataMapper.toBooleanResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new BooleanResponse();
					response.setError(true);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		return response;
	}

	/**
	 * Registers the group on every wrapper of the first tag's cluster, rebuilding the port first
	 * for any wrapper flagged needsReconnect. The result is the response of the last server that
	 * answered; for example, with three wrappers where only the last throws, the second server's
	 * response is returned.
	 */
	@Override
	@Deprecated
	public BooleanResponse registLiveDataGroup(String groupName, IOTag[] tags)
	{
		writeDebug("registLiveDataGroup", "method executed: registLiveDataGroup()");

		BooleanResponse result = new BooleanResponse();
		int failureCount = 0;
				
		if ((tags == null) || (tags.length == 0))
		{
			BooleanResponse response = new BooleanResponse();
			response.setError(true);
			response.setErrorString("tags cannot be null");
			return response;
		}

		IOServiceWrapper[] wrappers = getIOServiceWrappers(tags[0].getClusterName());
		for (int index = 0; index < wrappers.length; index++)
		{
			IOServiceWrapper wrapper = wrappers[index];
			// Null slots, such as those left by a constructor that stopped early, are skipped and
			// not counted as failures.
			if (wrapper == null) continue;
			if (wrapper.needsReconnect) reConnectIOService(wrapper);
			try
			{
				com.talvaria.common.wsdl.cxf.BooleanResponse cxfBooleanRes = wrapper.service.registLiveDataGroup(groupName, CxfDataMapper.toArrayOfIOTagCxf(tags));
				result = CxfDataMapper.toBooleanResponse(cxfBooleanRes);			
			} 
			catch (Throwable e) 
			{
				failureCount++;
				// The noIOServer error replaces the result only when the failure count reaches the
				// full array length.
				if (wrappers.length == failureCount)
				{
					result = new BooleanResponse();
					result.setError(true);
					result.setErrorString(noIOServer);
				}
			}
		}

		return result;

	}
	
	/**
	 * Removes the group from every wrapper selected with a null cluster name and returns the last
	 * answering server's response, or null when none answered.
	 */
	@Override
	@Deprecated
	public BooleanResponse removeLiveDataGroup(String groupName)
	{
		writeDebug("removeLiveDataGroup", "method executed: removeLiveDataGroup()");

		BooleanResponse result = null;
		
		for (IOServiceWrapper wrapper : getIOServiceWrappers(null))
		{
			try
			{
				com.talvaria.common.wsdl.cxf.BooleanResponse cxfBooleanRes = wrapper.service.removeLiveDataGroup(groupName);
				result = CxfDataMapper.toBooleanResponse(cxfBooleanRes);
			} 
			catch (Throwable e) {}
		}
		return result;

	}

	@Override
	@Deprecated
	public BooleanResponse removeLiveDataGroupForOwner(String owner, String group)
	{
		writeDebug("removeLiveDataGroupForOwner", "method executed: removeLiveDataGroupForOwner()");
		return removeLiveDataGroupForOwner(owner, group, null);
	}

	/**
	 * Removes the owner's group on every wrapper of the cluster; as with the deprecated form, the
	 * last answer wins and the result is null when every server throws.
	 */
	@Override
	public BooleanResponse removeLiveDataGroupForOwner(String owner, String group, String clusterName)
	{
		writeDebug("removeLiveDataGroupForOwner", "method executed: removeLiveDataGroupForOwner()");

		BooleanResponse result = null;
		
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
			com.talvaria.common.wsdl.cxf.BooleanResponse cxfBooleanRes = wrapper.service.removeLiveDataGroupForOwner(owner, group);
			result = CxfDataMapper.toBooleanResponse(cxfBooleanRes);
			}			
			catch (Throwable e) {}
		}

		return result;

	}

	
	/**
	 * Rebuilds the port of the wrapper already cached under this URL; it creates no wrapper, and
	 * on failure the trace is printed and the old port kept.
	 */
	synchronized void resetIOService(String streamURL)
	{
		writeDebug("resetIOService", "method executed: resetIOService()");

		IOServiceWrapper wrapper = serviceWrapperMap.get(streamURL);
		try
		{
			URL wsdlURL = new URL(streamURL + "?wsdl");
			com.talvaria.common.wsdl.cxf.IOService ioService = new com.talvaria.common.wsdl.cxf.IOService(wsdlURL);
			wrapper.service = ioService.getIOServiceHttpPort();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets live data groups on every wrapper for a null cluster name; the server replies are not
	 * read, only exceptions count.
	 */
	@Override
	@Deprecated
	public BooleanResponse resetLiveDataGroup()
	{
		writeDebug("resetLiveDataGroup", "method executed: resetLiveDataGroup()");

		BooleanResponse result = new BooleanResponse();
		result.setError(false);
		for (IOServiceWrapper wrapper : getIOServiceWrappers(null))
		{
			try
			{
				wrapper.service.resetLiveDataGroup();
			} 
			catch (Throwable e) 
			{
				// Any failure flags the result, and the error string holds the text of the last
				// one, so earlier failures are not reported.
				result.setError(true);
				result.setErrorString(e.toString());
			}
		}
		return result;
	}
	
	@Override
	@Deprecated
	public BooleanResponse resetLiveDataGroupForOwner(String owner)
	{
		writeDebug("resetLiveDataGroupForOwner", "method executed: resetLiveDataGroupForOwner()");

		return resetLiveDataGroupForOwner(owner, null);
	}
	
	/**
	 * Works like resetLiveDataGroup for one owner and cluster, but also sets the result to true
	 * exactly when no server threw.
	 */
	@Override
	public BooleanResponse resetLiveDataGroupForOwner(String owner, String clusterName)
	{
		writeDebug("resetLiveDataGroupForOwner", "method executed: resetLiveDataGroupForOwner()");

		BooleanResponse result = new BooleanResponse();
		result.setError(false);
		for (IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				wrapper.service.resetLiveDataGroupForOwner(owner);
			} 
			catch (Throwable e) 
			{
				result.setError(true);
				result.setErrorString(e.toString());
			}
		}

		result.setResult(!result.isError());
		return result;
	}

	/**
	 * Runs the same logic as the static reSync but without the class lock, and it acts on the
	 * shared instance rather than on this object.
	 */
	@Override
	public void reSyncIOServers(IOServerURL... IOServiceURLs)
	{
		writeDebug("reSyncIOServers", "method executed: reSyncIOServers()");
		if (instance == null) init(IOServiceURLs);
		else instance.reShuffle(IOServiceURLs);
	}

	
	@Override
	@Deprecated
	public BooleanResponse setLiveDataInfo(String attribute, String state)
	{
		writeDebug("setLiveDataInfo", "method executed: setLiveDataInfo()");
		return setLiveDataInfo(attribute, state, null);
	}

	/**
	 * Sends the attribute and state to one server of the cluster, failing over as in
	 * getChildrenOf, so only the first server that answers receives the setting.
	 */
	@Override
	public BooleanResponse setLiveDataInfo(String attribute, String state, String clusterName)
	{
		writeDebug("setLiveDataInfo", "method executed: setLiveDataInfo()");

		BooleanResponse response = null;
		com.talvaria.common.wsdl.cxf.BooleanResponse cxfResponse = null;
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;
		
		if (nextWrapper == null)
		{
			response = new BooleanResponse();
			response.setError(true);
			response.setErrorString(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.setLiveDataInfo(attribute, state);
				response = CxfDataMapper.toBooleanResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new BooleanResponse();
					response.setError(true);
					response.setErrorString(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		return response;
	}

	/**
	 * Sends the stop request to every wrapper of the cluster; the result is the last error
	 * response received, or a freshly built response when no server reported an error.
	 */
	@Override
	public StringResponse stopShopOperationsServer(String userName, String passWord, String clusterName) 
	{
		writeDebug("stopShopOperationsServer", "method executed: stopShopOperationsServer()");

		StringResponse result = new StringResponse();

		for(IOServiceWrapper wrapper : getIOServiceWrappers(clusterName))
		{
			try
			{
				com.talvaria.common.wsdl.cxf.StringResponse cxfStringResponse = wrapper.service.stopShopOperationsServer(userName, passWord);
				StringResponse stringResponse = CxfDataMapper.toStringResponse(cxfStringResponse);
				// Exceptions are ignored, so a server that cannot be reached leaves no trace in
				// the result.
				if (stringResponse.isError()) result = stringResponse;
			}
			catch (Throwable e) {}
		}
		
		return result;
	}  
	
	/**
	 * Sends the stop request to the given wrapper alone; the wrapper argument decides the target,
	 * and any exception is swallowed, leaving the fresh response.
	 */
	private StringResponse stopSingleShopOperationsServer(String userName, String passWord, String clusterName, IOServiceWrapper wrapper) 
	{
		writeDebug("stopSingleShopOperationsServer", "Enter: stopSingleShopOperationsServer()");

		StringResponse stringResponse;
		StringResponse result = new StringResponse();
		
		try
		{
			com.talvaria.common.wsdl.cxf.StringResponse cxfStringResponse = wrapper.service.stopShopOperationsServer(userName, passWord);
			stringResponse = CxfDataMapper.toStringResponse(cxfStringResponse);
			if (stringResponse.isError()) result = stringResponse;
		}
		catch (Throwable e) {}

		writeDebug("stopSingleShopOperationsServer", "Exit: stopSingleShopOperationsServer()");
		
		return result;
	}
	
	/**
	 * Probes one specific server by asking it for its live data root, with no failover, so the
	 * caller learns whether that endpoint answers; the mapped root or the exception text comes
	 * back. The debug line masks the cluster name.
	 */
	@Override
	public StringResponse testIOServerConnection(String endpointAddress, String clusterName)
	{
		writeDebug("testIOServerConnection", "method executed: testIOServerConnection(" + endpointAddress + ", ****)");
		IOServiceWrapper wrapper = null;
		StringResponse response = null;
		wrapper = findIOServiceWrapper(endpointAddress, clusterName);
		if (wrapper == null)
		{
			response = new StringResponse();
			response.setError(true);
			response.setErrorString(noIOServer);
			return response;
		}
		try
		{
			com.talvaria.common.wsdl.cxf.StringResponse cxfResponse = wrapper.service.getLiveDataRoot();
			response = CxfDataMapper.toStringResponse(cxfResponse);
		}
		catch (Exception e)
		{
			response = new StringResponse();
			response.setError(true);
			response.setErrorString(e.getMessage());
		}
		return response;
	}
       
	/**
	 * Validates the tags on one server of the first tag's cluster, failing over like
	 * readLiveData_.
	 */
	@Override
	protected IOTagsResponse validateLiveDataTags_(IOTag[] tags)
	{
		writeDebug("validateLiveDataTags", "Enter: validateLiveDataTags()");

		IOTagsResponse response = null;
		
		if ((tags == null) || (tags.length == 0))
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tags[0].getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.validateLiveDataTags(CxfDataMapper.toArrayOfIOTagCxf(tags));
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}
		}
		writeDebug("validateLiveDataTags", "Exit: validateLiveDataTags()");
		return response;		
	}

	/**
	 * Writes one tag through the same remote call writeLiveData_ makes; the tag's own cluster
	 * picks the server.
	 */
	@Override
	public IOTagsResponse writeLiveData(IOTag tag)
	{
		writeDebug("writeLiveData", "Enter: writeLiveData()");

		IOTagsResponse response = null;
		
		if (tag == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tag.getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				// The single tag is wrapped into a one-element array because the remote call takes
				// an array.
				IOTag tags[] = {tag};
				cxfResponse = nextWrapper.service.writeLiveData(CxfDataMapper.toArrayOfIOTagCxf(tags));
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}			
		}

		writeDebug("writeLiveData", "Exit: writeLiveData()");

		return response;

	}

	/**
	 * Writes the tags through one server of the first tag's cluster, failing over as the read
	 * calls do.
	 */
	@Override
	protected IOTagsResponse writeLiveData_(IOTag[] tags)
	{
		writeDebug("writeLiveData", "Enter: writeLiveData()");

		IOTagsResponse response = null;
		
		if ((tags == null) || (tags.length == 0))
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tags[0].getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.writeLiveData(CxfDataMapper.toArrayOfIOTagCxf(tags));
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}			
		}

		writeDebug("writeLiveData", "Exit: writeLiveData()");

		return response;
	}
	
	/**
	 * Works like writeLiveData_ through the writeLiveDataTags call, but a reply whose message
	 * equals the shutdown write error stops the shop operations server on that server and fails
	 * over, as readLiveDataTags_ does for reads.
	 */
	@Override
	protected IOTagsResponse writeLiveDataTags_(IOTag[] tags)
	{
		writeDebug("writeLiveDataTags", "Enter: writeLiveDataTags()");

		IOTagsResponse response = null;
		
		if ((tags == null) || (tags.length == 0))
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage("tags cannot be null");
			return response;
		}
		
		com.talvaria.common.wsdl.cxf.IOTagsResponse cxfResponse = null;

		String clusterName = tags[0].getClusterName();
		
		IOServiceWrapper nextWrapper = getNextIOServiceWrapper(clusterName);
		IOServiceWrapper failedWrapper = null;

		if (nextWrapper == null)
		{
			response = new IOTagsResponse();
			response.setError(true);
			response.setErrorMessage(noIOServer);
		}
		
		while (response == null)
		{
			try
			{
				cxfResponse = nextWrapper.service.writeLiveDataTags(CxfDataMapper.toArrayOfIOTagCxf(tags));
				response = CxfDataMapper.toIOTagsResponse(cxfResponse);
				if (response.isError() && response.getErrorMessage().equals(Utility.getShutdownSOSWriteCOMErrorMessage()))
				{
					// stop the shop operations server on this IOServer, then fail over to the next one
					stopSingleShopOperationsServer(response.getToken(), null, null, nextWrapper);
					throw new Exception(response.getErrorMessage());
				}
			}
			catch (Exception e)
			{
				nextWrapper.needsReconnect = true;
				nextWrapper = getNextIOServiceWrapper(clusterName);
				if ((nextWrapper == null) || ((failedWrapper != null) && failedWrapper.url.equals(nextWrapper.url)))
				{
					response = new IOTagsResponse();
					response.setError(true);
					response.setErrorMessage(noIOServer);
				}
				else if (failedWrapper == null) failedWrapper = nextWrapper;
			}			
		}

		writeDebug("writeLiveDataTags", "Exit: writeLiveDataTags()");

		return response;
	}
}
