// Stand-in for the FTPC host API: the rows of parameters of an operational report.
package com.talvaria.operationalreporting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportDataSet {
	private final List<Map<String, String>> rows = new ArrayList<>();

	public void appendRow(Map<String, String> row) {
		rows.add(new LinkedHashMap<>(row));
	}

	public List<Map<String, String>> getRows() {
		return rows;
	}
}
