// Stand-in for the FTPC host API: a report design (from the host's designs file).
package com.datasweep.compatibility.client;

public class ReportDesign {
	private final String name;
	private final String revision;

	public ReportDesign(String name, String revision) {
		this.name = name;
		this.revision = revision;
	}

	public String getReportDesignName() {
		return name;
	}

	public String getReportDesignRevision() {
		return revision;
	}
}
