/*
 * Singleton access layer for the RA_WSRegistration table. It creates a single ATHandler lazily and
 * caches it for the life of the process. The public finders each build an ATRowFilter, using the
 * cluster sub-filter from IOServerClusterHandler, type, URL or a URL substring, and pass it to one
 * shared query method that wraps each row as a URLRegistration. Unlike the LD group handler, the
 * save and remove methods log errors and then rethrow them.
 */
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

public class URLRegistrationHandler {

	public static final String ATDEFINITION_NAME = "RA_WSRegistration";

	private static URLRegistrationHandler singleton = null;
	/**
	 * Shared by all callers once created; it is built from the ServerImpl passed in the first
	 * successful call, and later ServerImpl arguments do not replace it.
	 */
	private static ATHandler atHandler = null;

	static {
		singleton = new URLRegistrationHandler();
	}

	private URLRegistrationHandler() {
	}

	public static URLRegistrationHandler getInstance() {
		return singleton;
	}

	@SuppressWarnings("unchecked")
	private synchronized ATHandler getATHandler(ServerImpl serverImpl) throws Exception {
		EventLog.writeDebug("method executed: getATHandler()");
		if (atHandler == null) {
			ATDefinition atDefinition = (ATDefinition) serverImpl.getATDefinitionManager().getObject(ATDEFINITION_NAME);
			if (atDefinition != null && !atDefinition.isDependent())
				atHandler = ManagerSupport.createATHandler(atDefinition);
		}
		return atHandler;
	}

	public URLRegistration createURLRegistration(ServerImpl serverImpl) throws Exception {
		EventLog.writeDebug("method executed: createURLRegistration()");
		ATRow urlRegistrationRow = getATHandler(serverImpl).createATRow();
		return new URLRegistration(serverImpl, urlRegistrationRow);
	}

	@SuppressWarnings("unchecked")
	private List<URLRegistration> getURLRegistrationsByFilter(ServerImpl serverImpl, ATRowFilter filter)
			throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrationsByFilter()");
		List<URLRegistration> urlRegistrations = new ArrayList<URLRegistration>();
		ATHandler atHandler = this.getATHandler(serverImpl);
		// A null filter becomes an unrestricted filter, so the query returns every registration
		// row.
		if (filter == null)
			filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
		Vector<ATRow> rows = atHandler.getATRowsByFilter(filter, false);
		for (ATRow lRow : rows) {
			URLRegistration lRegistration = new URLRegistration(serverImpl, lRow);
			urlRegistrations.add(lRegistration);
		}
		return urlRegistrations;
	}

	public List<URLRegistration> getURLRegistrations(ServerImpl serverImpl) throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrations()");
		// Delegates with a null cluster name; which rows match then depends on how
		// IOServerClusterHandler builds a filter for null.
		return this.getURLRegistrations(serverImpl, null);
	}

	public List<URLRegistration> getURLRegistrations(ServerImpl serverImpl, String clusterName) throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrations()");
		List<URLRegistration> urlRegistrations = new ArrayList<URLRegistration>();
		ATRowFilter filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
		filter.addSearchBy(URLRegistration.COLUMN_IOSERVER_CLUSTER, (short) 7,
				(short) 2, null, (short) 2,
				IOServerClusterHandler.getInstance().createATRowFilter(serverImpl, clusterName));
		urlRegistrations = this.getURLRegistrationsByFilter(serverImpl, filter);
		return urlRegistrations;
	}

	public List<URLRegistration> getURLRegistrations(ServerImpl serverImpl, String type, String clusterName) throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrations()");
		List<URLRegistration> urlRegistrations = new ArrayList<URLRegistration>();
		ATRowFilter filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
		filter.addSearchBy(URLRegistration.COLUMN_IOSERVER_CLUSTER, (short) 7,
				(short) 2, null, (short) 2,
				IOServerClusterHandler.getInstance().createATRowFilter(serverImpl, clusterName));

		filter.forColumnNameEqualTo(URLRegistration.COLUMN_TYPE, type);

		urlRegistrations = this.getURLRegistrationsByFilter(serverImpl, filter);
		return urlRegistrations;
	}

  public List<URLRegistration> getAllURLRegistrations(ServerImpl serverImpl, String type) throws Exception {
    EventLog.writeDebug("method executed: getAllURLRegistrations()");
    List<URLRegistration> urlRegistrations = new ArrayList<URLRegistration>();
    ATRowFilter filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
    filter.forColumnNameEqualTo(URLRegistration.COLUMN_TYPE, type);
    urlRegistrations = this.getURLRegistrationsByFilter(serverImpl, filter);
    return urlRegistrations;
  }

	public URLRegistration getURLRegistrationByHostAndPort(ServerImpl serverImpl,
			String fullQualifiedDomainName, int port) throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrationByFQDN()");
		ATRowFilter filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
		filter.forColumnNameContaining(URLRegistration.COLUMN_URL,
				"//" + fullQualifiedDomainName + ":" + port + "/");
		List<URLRegistration> urlRegistration = getURLRegistrationsByFilter(
				serverImpl, filter);
		return urlRegistration.isEmpty() ? null : urlRegistration.get(0);
	}
	
	public URLRegistration getURLRegistrationByClusterAndUrl(ServerImpl serverImpl,
			String url, String cluster) throws Exception {
		EventLog.writeDebug("method executed: getURLRegistrationByFQDN()");
		List<URLRegistration> urlRegistration = new ArrayList<URLRegistration>();
		// A null url returns null without querying, because the list stays empty.
		if (url != null)
		{
			ATRowFilter filter = new ATRowFilter(serverImpl, ATDEFINITION_NAME);
			filter.addSearchBy(URLRegistration.COLUMN_IOSERVER_CLUSTER, (short) 7,
					(short) 2, null, (short) 2,
					IOServerClusterHandler.getInstance().createATRowFilter(serverImpl, cluster));
			// The URL must match exactly, unlike the substring match used by
			// getURLRegistrationByHostAndPort.
			filter.forColumnNameEqualTo(URLRegistration.COLUMN_URL, url);
			urlRegistration = getURLRegistrationsByFilter(serverImpl, filter);
		}
		return urlRegistration.isEmpty() ? null : urlRegistration.get(0);
	}

	public void removeURLRegistration(URLRegistration urlRegistration) throws Exception {
		EventLog.writeDebug("method executed: removeURLRegistration()");
		try {
			urlRegistration.getInnerData().delete(null, null, null);
		} catch (Exception e) {
			EventLog.logException(e, this, "removeURLRegistration");
			// Rethrown after logging so the caller knows the row was not deleted.
			throw e;
		}
	}

	public void saveURLRegistration(URLRegistration urlRegistration) throws Exception {
		EventLog.writeDebug("method executed: saveURLRegistration()");
		try {
			urlRegistration.getInnerData().save(null, null, null);
		} catch (Exception e) {
			EventLog.logException(e, this, "saveURLRegistration");
			// Rethrown after logging so the caller knows the changes were not stored.
			throw e;
		}
	}
}
