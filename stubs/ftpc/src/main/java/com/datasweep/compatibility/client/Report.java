// Stand-in for the FTPC host API: a report of a report design; generate() writes it as text, print() sends the
// text to the javax.print printer of that name.
package com.datasweep.compatibility.client;

import com.datasweep.plantops.common.dataobjects.DReport;
import com.talvaria.operationalreporting.ReportDataSet;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

public class Report {
	private final String designName;
	private final String designRevision;
	private final DReport data = new DReport();
	private final UDAInstance uda = new UDAInstance();
	private ReportDataSet dataSet;
	private Station station;
	private byte[] content;

	public Report(String designName, String designRevision) {
		this.designName = designName;
		this.designRevision = designRevision;
	}

	DReport getData() {
		return data;
	}

	private UDAInstance getUDA() {
		return uda;
	}

	public void setReportDataSet(ReportDataSet dataSet) {
		this.dataSet = dataSet;
	}

	public void setRuntimeStation(Station station) {
		this.station = station;
	}

	public void setUDA(Object value, String name) {
		uda.values.put(name, value);
	}

	public Response generate() {
		StringBuilder text = new StringBuilder("Report " + designName + " rev " + designRevision + "\n");
		if (station != null)
			text.append("Station: ").append(station.getName()).append('\n');
		for (Map.Entry<String, Object> value : uda.values.entrySet())
			text.append(value.getKey()).append(": ").append(value.getValue()).append('\n');
		if (dataSet != null)
			for (Map<String, String> row : dataSet.getRows())
				text.append(row).append('\n');
		content = text.toString().getBytes(StandardCharsets.UTF_8);
		return new Response(null);
	}

	public Response print(String printerName, int copies) {
		if (content == null)
			return new Response("The report " + designName + " is not generated");
		for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
			if (service.getName().equals(printerName)) {
				try {
					HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
					attributes.add(new Copies(copies));
					service.createPrintJob().print(new SimpleDoc(content, DocFlavor.BYTE_ARRAY.AUTOSENSE, null), attributes);
					return new Response(null);
				} catch (PrintException e) {
					return new Response("Printing the report " + designName + " on " + printerName + " failed: " + e.getMessage());
				}
			}
		}
		return new Response("The printer " + printerName + " does not exist");
	}
}
