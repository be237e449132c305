// Stand-in for the FTPC host API: the functions that the host gives activities and scripts, on one server.
package com.datasweep.compatibility.pnuts;

import com.datasweep.compatibility.client.ATDefinition;
import com.datasweep.compatibility.client.ATHandler;
import com.datasweep.compatibility.client.ATRowFilter;
import com.datasweep.compatibility.client.DBInfo;
import com.datasweep.compatibility.client.Label;
import com.datasweep.compatibility.client.LabelFilter;
import com.datasweep.compatibility.client.ManagerSupport;
import com.datasweep.compatibility.client.Report;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.client.Station;
import com.datasweep.compatibility.client.User;
import com.datasweep.compatibility.client.UserGroup;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.ui.Time;
import com.talvaria.operationalreporting.ReportDataSet;

import java.util.List;

public class Functions {
	private final ServerImpl server;

	public Functions(ServerImpl server) {
		this.server = server;
	}

	public ATHandler createATHandler(String atDefinitionName) {
		ATDefinition definition = (ATDefinition) server.getATDefinitionManager().getObject(atDefinitionName);
		if (definition == null)
			throw new IllegalArgumentException("Application table " + atDefinitionName + " does not exist");
		return ManagerSupport.createATHandler(definition);
	}

	public ATRowFilter createATRowFilter(String atDefinitionName) {
		return new ATRowFilter(server, atDefinitionName);
	}

	public Time createTime() {
		return new Time();
	}

	/** An ok response (the stand-in does not keep the result). */
	public Response createResponseObject(Object result) {
		return new Response(null);
	}

	public DBInfo getDBInfo() {
		return server.getDBInfo();
	}

	public User getCurrentUser() {
		return server.getCurrentUser();
	}

	public User getUser(String name) {
		return (User) server.getUserManager().getObject(name);
	}

	public UserGroup getUserGroupByName(String name) {
		return (UserGroup) server.getUserGroupManager().getObject(name);
	}

	/** The station of that name; the stand-in has a station of every name. */
	public Station getStation(String name) {
		return name == null || name.isEmpty() ? null : new Station(name);
	}

	public List<Label> getFilteredLabels(LabelFilter filter) {
		return filter.getFilteredLabels();
	}

	public Label createLabel(String designName, String designRevision, byte[] content) {
		return new Label(designName, designRevision, content);
	}

	public Report createReport(String designName, String designRevision) {
		return new Report(designName, designRevision);
	}

	public ReportDataSet createReportDataSet() {
		return new ReportDataSet();
	}
}
