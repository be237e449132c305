/*
 * Spreads live-data calls across IOServer endpoints grouped by cluster and leaves the remote calls
 * themselves to subclasses. reShuffle turns each cluster's URL list into an array of wrappers in
 * clusterServiceWrapperMap, which findIOServiceWrapper, getAllIOServices and
 * getNextIOServiceWrapper then read through getIOServiceWrappers. The public tag operations split
 * their input by tag cluster, call the abstract underscore method once per cluster and merge the
 * replies. Both maps and the round-robin cursor are read and changed only inside synchronized
 * methods here.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.wsdl.cxf.IOServicePortType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

public abstract class IOServiceAdaptorBase implements IOServiceClient {
	protected static final String LOG_LEVEL = "LOG_LEVEL";

	/**
	 * Shared by every adaptor and wrapper in the JVM; each IOServiceWrapper constructor overwrites
	 * it from the LOG_LEVEL system property.
	 */
	protected static Level logLevel = Level.SEVERE;

	/**
	 * @return the logLevel
	 */		
	protected static Level getLogLevel() {
		if (logLevel == null) {
			logLevel = Level.SEVERE;
		}
		return logLevel;
	}

	/**
	 * Returns true if it is a debug log level (FINE, FINER or FINEST).
	 */
	protected static boolean isDebugLogLevel() {
		// Only these three exact constants switch debug output on; every other level, ALL
		// included, leaves writeDebug silent.
		return ((getLogLevel() == Level.FINE) || (getLogLevel() == Level.FINER) || (getLogLevel() == Level.FINEST));
	}

	/**
	 * Outputs a debug line to System out.
	 * @param methodName
	 * @param message
	 */
	protected static void writeDebug(String methodName, String message) {
		if (isDebugLogLevel()) {
			System.out.println("IOServiceAdaptor." + methodName + ": " + message);
		}
	}

	protected static final String noIOServer = "No IOServer was found. Please contact your administrator.";

	/**
	 * Maps a cluster name to its wrapper array; reShuffle replaces whole entries, while
	 * getIOServiceWrappers repairs the wrappers inside an entry in place.
	 */
	protected HashMap<String, IOServiceWrapper[]> clusterServiceWrapperMap = new HashMap<String, IOServiceWrapper[]>();

	/**
	 * Round-robin cursor for getNextIOServiceWrapper; one counter serves every cluster, and
	 * reShuffle sets it back to 0.
	 */
	protected int index = 0; 

	/**
	 * Maps a URL to its wrapper; here entries are only looked up by reShuffle to detect changes
	 * and removed before a URL's wrapper is rebuilt.
	 */
	protected HashMap<String, IOServiceWrapper> serviceWrapperMap = new HashMap<String, IOServiceWrapper>();

	/**
	 * One IOServer endpoint; a wrapper with no service and a non-empty errorMessage counts as
	 * failed to findIOServiceWrapper.
	 */
	public class IOServiceWrapper {
		protected String clusterName = null;
		protected String errorMessage = null;
		protected String hostName = null;
		protected boolean needsReconnect = false;
		protected int port = 0;
		protected IOServicePortType service = null;
		protected String url = null;
		public IOServiceWrapper() {
			// Every construction re-reads LOG_LEVEL (default SEVERE) into the shared static
			// logLevel; an unparsable value is swallowed and the previous level stays.
			String level = System.getProperty(LOG_LEVEL, Level.SEVERE.toString());
			try {
				Level logLevel_ = Level.parse(level); 
				if (logLevel_ == null) {
					logLevel_ = Level.SEVERE;
				}
				logLevel = logLevel_;
			} catch (Throwable ex) {}
		}
		public String getClusterName() {
			return clusterName;
		}
		public synchronized String getHostName() {
			if (hostName == null && url != null) {
				int idx_1 = url.indexOf("//");
				if (idx_1 >= 0) {
					int idx_2 = url.indexOf(":", idx_1 + 2);
					if (idx_2 >= 0) {
						hostName = url.substring(idx_1 + 2, idx_2);
					}
				}
			}
			return hostName;
		}
		/**
		 * Parses the digits from that colon to the next "/", giving 8080 in the same example; a
		 * URL with no path after the port yields 0, and non-digits throw NumberFormatException.
		 */
		public synchronized int getPort() {
			if (port == 0 && url != null) {
				int idx_1 = url.indexOf("//");
				if (idx_1 >= 0) {
					int idx_2 = url.indexOf(":", idx_1 + 2);
					if (idx_2 >= 0) {
						int idx_3 = url.indexOf("/", idx_2);
						if (idx_3 >= 0) {
							port = Integer.parseInt(url.substring(idx_2 + 1, idx_3));
						}
					}
				}
			}
			return port;
		}
		public IOServicePortType getService() {
			return service;
		}
		public String getUrl() {
			return url;
		}
		public void setClusterName(String clusterName) {
			this.clusterName = clusterName;
		}
		public void setService(IOServicePortType service) {
			this.service = service;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getErrorMessage() {
			return errorMessage;
		}
	}

	/**
	 * Goes through getIOServiceWrappers, so failed wrappers are retried first, then returns the
	 * first wrapper with this URL, or null.
	 */
	protected IOServiceWrapper findIOServiceWrapper(String url, String clusterName) {
		writeDebug("getIOServiceWrapper", "method executed: getIOServiceWrapper()");
		IOServiceWrapper ioServiceWrapper = null;
		IOServiceWrapper[] ioServiceWrappers = getIOServiceWrappers(clusterName);
		if (ioServiceWrappers != null) {
			for (IOServiceWrapper ioServiceWrapper_: ioServiceWrappers) {
				// A match that still has no service but has an error message makes the lookup
				// throw that message instead of returning the wrapper.
				if (ioServiceWrapper_.getUrl().equals(url) && ioServiceWrapper_.service == null && (ioServiceWrapper_.errorMessage != null && ioServiceWrapper_.errorMessage.length() > 0)) {
					throw new RuntimeException(ioServiceWrapper_.errorMessage);
				}
				if (ioServiceWrapper_.getUrl().equals(url)) {
					ioServiceWrapper = ioServiceWrapper_;
					break;
				}
			}
		}
		return ioServiceWrapper;
	}

	@Deprecated
	public IOServiceWrapper[] getAllIOServices() {
		writeDebug("getAllIOServices", "method executed: getAllIOServices()");
		return getAllIOServices(null);
	}
	
	/**
	 * @return the ioServices
	 */
	public IOServiceWrapper [] getAllIOServices(String clusterName) {
		writeDebug("getAllIOServices", "method executed: getAllIOServices()");
		// Returns new wrappers carrying only URL, cluster and service, so error, host, port and
		// reconnect flag are not copied; the service stub is shared. Returns null, not an empty
		// array, for an empty cluster.
		IOServiceWrapper[] ioServiceWrappers_ = null;
		IOServiceWrapper[] ioServiceWrappers = getIOServiceWrappers(clusterName);
		if (ioServiceWrappers != null && ioServiceWrappers.length > 0) {
			ioServiceWrappers_ = new IOServiceWrapper[ioServiceWrappers.length];
			for (int ii=0; ii<ioServiceWrappers.length; ii++) {
				ioServiceWrappers_[ii] = new IOServiceWrapper();
				ioServiceWrappers_[ii].setUrl(ioServiceWrappers[ii].getUrl());
				ioServiceWrappers_[ii].setClusterName(ioServiceWrappers[ii].getClusterName());
				ioServiceWrappers_[ii].setService(ioServiceWrappers[ii].getService());
			} 
		}
		return ioServiceWrappers_;
	}

	/**
	 * Builds the wrapper for one URL in one cluster; reShuffle and getIOServiceWrappers catch
	 * whatever it throws.
	 */
	protected abstract IOServiceWrapper getIOServiceWrapper(String url, String clusterName) throws Exception;

	protected synchronized IOServiceWrapper[] getIOServiceWrappers(String clusterName) {
		writeDebug("getIOServiceWrappers", "method executed: getIOServiceWrappers()");
		IOServiceWrapper[] ioServiceWrappers = null;
		// A null or empty name means DEFAULT_CLUSTER_NAME; an unknown cluster gives an empty
		// array, never null.
		String clusterName_ = isNull(clusterName)? DEFAULT_CLUSTER_NAME : clusterName;
		ioServiceWrappers = clusterServiceWrapperMap.get(clusterName_);
		if (ioServiceWrappers == null) {
			ioServiceWrappers = new IOServiceWrapper[0];
		} else if (this instanceof IOServiceAdaptor) {
			// retry wrappers that have no service or carry an error
			for (IOServiceWrapper ioServiceWrapper: ioServiceWrappers) {
				// Rebuilds the stub in place, so the array stored in clusterServiceWrapperMap
				// keeps the same objects. If getIOServiceWrapper throws, the exception is logged
				// and the wrapper keeps its old service with no error message, so
				// findIOServiceWrapper stops throwing for it.
				if (ioServiceWrapper.service == null || (ioServiceWrapper.errorMessage != null && ioServiceWrapper.errorMessage.length() > 0)) {
					try {
						serviceWrapperMap.remove(ioServiceWrapper.url);
						ioServiceWrapper.errorMessage = null;
						IOServiceWrapper w = getIOServiceWrapper(ioServiceWrapper.url, ioServiceWrapper.clusterName);
						ioServiceWrapper.service = w.service;
						ioServiceWrapper.errorMessage = w.errorMessage;
					} catch (Exception ex) {
						JMSInvokerLogger.logException(ex, this, "getIOServiceWrappers");
					}
				}
			}
		}
		return ioServiceWrappers;
	}

	protected synchronized IOServiceWrapper getNextIOServiceWrapper(String clusterName) {
		writeDebug("getNextIOServiceWrapper", "method executed: getNextIOServiceWrapper()");
		IOServiceWrapper ioServiceWrapper = null;
		IOServiceWrapper[] ioServiceWrappers = getIOServiceWrappers(clusterName);
		if (ioServiceWrappers != null && ioServiceWrappers.length > 0) {
			// Wraps back to 0 past the end, which also covers a cursor advanced by a larger
			// cluster: with 3 wrappers and index 3, wrapper 0 is returned and index becomes 1.
			if (index >= ioServiceWrappers.length) {
				index = 0; 
			}
			ioServiceWrapper = ioServiceWrappers[index];
			// Flagged wrappers go through reConnectIOService before being returned; an empty
			// cluster returns null.
			if (ioServiceWrapper.needsReconnect) {
				reConnectIOService(ioServiceWrapper);
			}
			index++;
		}
		return ioServiceWrapper;
	}


	protected boolean isNull(String value) {
		return (value == null || value.length() == 0)? true : false;
	}

	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#readLiveData(com.talvaria.common.webservicecommon.data.IOTag[], int)
	 */
	@Override
	public IOTagsResponse readLiveData(IOTag[] tags, int option) {
		// Tags from several clusters are read per cluster and merged; one cluster, or null or
		// empty input, is passed straight through.
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			IOTagsResponse response = new IOTagsResponse();
			List<IOTag> tags_ = new ArrayList<IOTag>();
			for (IOTag[] ios: list) {
				IOTagsResponse response_ = readLiveData_(ios, option);
				// Keeps only the first failing cluster's error, message and token, yet still
				// gathers the tags of every cluster.
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorMessage(response_.getErrorMessage());
					response.setToken(response_.getToken());
				}
				// Merged tags follow regroupByCluster's HashMap order, so input order across
				// clusters is not kept.
				tags_.addAll(Utility.arrayToList(response_.getTags()));
			}
			response.setTags(tags_.toArray(new IOTag[0]));
			return response;
		} else {
			return readLiveData_(tags, option);
		}
	}

	/**
	 * Receives one cluster's tags when the public method split them, otherwise the caller's whole
	 * array.
	 */
	protected abstract IOTagsResponse readLiveData_(IOTag[] tags, int option);
	
	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#readLiveDataTags(com.talvaria.common.webservicecommon.data.IOTag[], int)
	 */
	@Override
	public IOTagsResponse readLiveDataTags(IOTag[] tags, int option) {
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			IOTagsResponse response = new IOTagsResponse();
			List<IOTag> tags_ = new ArrayList<IOTag>();
			for (IOTag[] ios: list) {
				IOTagsResponse response_ = readLiveDataTags_(ios, option);
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorMessage(response_.getErrorMessage());
					response.setToken(response_.getToken());
				}
				tags_.addAll(Utility.arrayToList(response_.getTags()));
			}
			response.setTags(tags_.toArray(new IOTag[0]));
			return response;
		} else {
			return readLiveDataTags_(tags, option);
		}
	}

	protected abstract IOTagsResponse readLiveDataTags_(IOTag[] tags, int option);

	protected abstract void reConnectIOService(IOServiceWrapper ioServiceWrapper);

	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#registerLiveDataGroupForOwner(java.lang.String, java.lang.String, com.talvaria.common.webservicecommon.data.IOTag[])
	 */
	@Override
	public BooleanResponse registerLiveDataGroupForOwner(String ownerName, String groupName, IOTag[] tags) {
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			BooleanResponse response = new BooleanResponse();
			List<IOTag[]> list_ = new ArrayList<IOTag[]>();
			for (IOTag[] ios: list) {
				BooleanResponse response_ = registerLiveDataGroupForOwner_(ownerName, groupName, ios);
				// Each cluster overwrites the result flag, so it reflects the last cluster called.
				response.setResult(response_.isResult());
				// Stops at the first failure; only clusters registered before it are kept for
				// rollback, so the failing cluster is not removed.
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorString(response_.getErrorString());
					break;
				} else {
					list_.add(ios);
				}
			}
			// roll back the clusters already registered when one failed
			if (response.isError() && !list_.isEmpty()) {
				for (IOTag[] ios: list_) {
					// Each registered cluster is identified by its first tag's cluster name, which
					// can be null when those tags had none.
					removeLiveDataGroupForOwner(ownerName, groupName, ios[0].getClusterName());
				}
			}
			return response;
		} else {
			return registerLiveDataGroupForOwner_(ownerName, groupName, tags);
		}
	}

	protected abstract BooleanResponse registerLiveDataGroupForOwner_(String ownerName, String groupName, IOTag[] tags);

	/**
	 * Groups tags by cluster, keeping input order within a group: A(c1), B(null), C(c1) gives [A,
	 * C] and [B], in HashMap order. Only a null name becomes DEFAULT_CLUSTER_NAME, so an empty
	 * name forms its own group; null or empty input gives an empty list.
	 */
	protected List<IOTag[]> regroupByCluster(IOTag[] tags) {
		List<IOTag[]> list = new ArrayList<IOTag[]>();
		if (tags != null && tags.length > 0) {
			HashMap<String, List<IOTag>> map = new HashMap<String, List<IOTag>>();
			for (IOTag tag: tags) {
				String clusterName = (tag.getClusterName() == null)? DEFAULT_CLUSTER_NAME : tag.getClusterName();
				List<IOTag> list_ = map.get(clusterName);
				if (list_ == null) {
					list_ = new ArrayList<IOTag>();
					map.put(clusterName, list_);
				}
				list_.add(tag);
			}
			for (Object key: map.keySet()) {
				list.add(map.get(key).toArray(new IOTag[0]));
			}
		}
		return list;
	}

	protected synchronized void reShuffle(IOServerURL... ioServerURLs) {
		writeDebug("reShuffle", "method executed: reShuffle()");
		// An empty argument, or a cluster with no URLs, changes nothing.
		if (ioServerURLs == null || ioServerURLs.length == 0) {
			return;
		}
		for (IOServerURL ioServerURL: ioServerURLs) {
			String[] iOServerURLs = ioServerURL.getURLs();
			if (iOServerURLs == null || iOServerURLs.length == 0) {
				continue;
			}
			boolean hasChanged = false;
			String cluster = ioServerURL.getClusterName();
			String clusterName = isNull(cluster)? DEFAULT_CLUSTER_NAME : cluster;
			IOServiceWrapper[] oldWrappers = clusterServiceWrapperMap.get(clusterName);
			// A cluster counts as unchanged only with as many wrappers as URLs and every URL
			// mapped to a wrapper of the same cluster; the same URLs reordered still count as
			// unchanged.
			if (oldWrappers != null && iOServerURLs.length == oldWrappers.length) {
				for (String iOServerURL: iOServerURLs) {
					IOServiceWrapper w = serviceWrapperMap.get(iOServerURL);
					if (w == null || !Utility.equals(w.getClusterName(), cluster)) {
						hasChanged = true;
					}
				}
			} else {
				hasChanged = true;
			}
			if (!hasChanged) {
				continue;
			}
			
			// drop this cluster's wrappers and those of its URLs only, so the other clusters keep theirs
			for (IOServiceWrapper w: (oldWrappers == null)? new IOServiceWrapper[0] : oldWrappers) {
				serviceWrapperMap.remove(w.url);
			}
			for (String iOServerURL: iOServerURLs) {
				serviceWrapperMap.remove(iOServerURL);
			}
			index = 0;
			IOServiceWrapper[] ioServiceWrappers = new IOServiceWrapper[iOServerURLs.length];
			// The array is stored before it is filled, but other synchronized methods cannot see
			// the gaps while this method holds the lock.
			clusterServiceWrapperMap.put(clusterName, ioServiceWrappers);
			for (int ii=0; ii<iOServerURLs.length; ii++) {
				try {
					ioServiceWrappers[ii] = getIOServiceWrapper(iOServerURLs[ii], clusterName);
				} catch (Exception ex) {
					JMSInvokerLogger.logException(ex, this, "reShuffle");
					// A failed URL gets a placeholder with its URL, cluster and exception message
					// but no service, which findIOServiceWrapper throws and getIOServiceWrappers
					// retries.
					ioServiceWrappers[ii] = new IOServiceWrapper();
					ioServiceWrappers[ii].url = iOServerURLs[ii];
					ioServiceWrappers[ii].clusterName = clusterName;
					ioServiceWrappers[ii].errorMessage = ex.getMessage();
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#validateLiveDataTags(com.talvaria.common.webservicecommon.data.IOTag[])
	 */
	@Override
	public IOTagsResponse validateLiveDataTags(IOTag[] tags) {
		// Same split and merge as readLiveData, except that no token is copied from a failing
		// cluster.
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			IOTagsResponse response = new IOTagsResponse();
			List<IOTag> tags_ = new ArrayList<IOTag>();
			for (IOTag[] ios: list) {
				IOTagsResponse response_ = validateLiveDataTags_(ios);
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorMessage(response_.getErrorMessage());
				}
				tags_.addAll(Utility.arrayToList(response_.getTags()));
			}
			response.setTags(tags_.toArray(new IOTag[0]));
			return response;
		} else {
			return validateLiveDataTags_(tags);
		}
	}

	protected abstract IOTagsResponse validateLiveDataTags_(IOTag[] tags);

	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#writeLiveData(com.talvaria.common.webservicecommon.data.IOTag[])
	 */
	@Override
	public IOTagsResponse writeLiveData(IOTag[] tags) {
		// A failure in one cluster does not stop the writes to the other clusters.
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			IOTagsResponse response = new IOTagsResponse();
			List<IOTag> tags_ = new ArrayList<IOTag>();
			for (IOTag[] ios: list) {
				IOTagsResponse response_ = writeLiveData_(ios);
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorMessage(response_.getErrorMessage());
					response.setToken(response_.getToken());
				}
				tags_.addAll(Utility.arrayToList(response_.getTags()));
			}
			response.setTags(tags_.toArray(new IOTag[0]));
			return response;
		} else {
			return writeLiveData_(tags);
		}
	}

	protected abstract IOTagsResponse writeLiveData_(IOTag[] tags);

	/* (non-Javadoc)
	 * @see com.talvaria.common.service.ioserver.IOServiceClient#writeLiveDataTags(com.talvaria.common.webservicecommon.data.IOTag[])
	 */
	@Override
	public IOTagsResponse writeLiveDataTags(IOTag[] tags) {
		List<IOTag[]> list = regroupByCluster(tags);
		if (list.size() > 1) {
			IOTagsResponse response = new IOTagsResponse();
			List<IOTag> tags_ = new ArrayList<IOTag>();
			for (IOTag[] ios: list) {
				IOTagsResponse response_ = writeLiveDataTags_(ios);
				if (response_.isError() && !response.isError()) {
					response.setError(response_.isError());
					response.setErrorMessage(response_.getErrorMessage());
					response.setToken(response_.getToken());
				}
				tags_.addAll(Utility.arrayToList(response_.getTags()));
			}
			response.setTags(tags_.toArray(new IOTag[0]));
			return response;
		} else {
			return writeLiveDataTags_(tags);
		}
	}

	protected abstract IOTagsResponse writeLiveDataTags_(IOTag[] tags);

}
