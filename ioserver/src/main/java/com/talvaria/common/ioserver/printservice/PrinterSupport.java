/*
 * Entry point for printing and for printer discovery. printLabel decodes a Base64 string into a
 * serialized UDA instance and then dispatches on the object type code: 101 goes to
 * LabelPrinterSupport and 117 to ReportPrinterSupport. Printer discovery uses the Java Print
 * Service API and maps each printer name to strings of its attributes. The class also holds
 * constants that the printing classes share, plus cleanupCycle, which is computed once from a
 * system property when the class loads. The verbose flag only controls console output.
 */
package com.talvaria.common.ioserver.printservice;

import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.dataobjects.DUDAInstance;
import com.talvaria.common.ioserver.Base64Decoder;
import com.talvaria.operationalreporting.ByteArrayUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;

public class PrinterSupport {

	boolean verbose = false;

	public static final String RA_BARTENDER_INTEGRATION_APP = "RABarTenderIntegration.exe";
	public static final String PRINT_RESULT_FILE_EXT = "printResult";
	public static final String PROP_FILE_EXT = "properties";
	public static final String BARTENDER_FILE_EXT = "btw";
	public static final String CODESOFT_FILE_EXT = "FIXME";
	public static final int LABEL_TYPE_BARTENDER = 1;
	public static final int LABEL_TYPE_CODESOFT = 2;

	public static final String RAPRINTER_FOLDER = "RAPrintingService";

	private static final long ONE_DAY_IN_MINUTE = 24 * 60;
	public static final String VM_ARG_IOSERVER_PRINTING_CLEANUP_CYCLE = "IOServerPrintingCleanupCycle"; 
	// unit = minute; when ioserver is started, this vm arg will be used to set up cleanupCycle
	public static long cleanupCycle = 0l;
	static {
		// Example: a property value of 30 gives 30*60*1000 = 1,800,000 ms, while a missing, empty,
		// non-numeric, zero or negative value gives 1440 minutes, which is 86,400,000 ms.
		long minutes = 0l;
		String cycleStr = System.getProperty(VM_ARG_IOSERVER_PRINTING_CLEANUP_CYCLE);
		if ( cycleStr!=null && cycleStr.length()>0 ){
			try{
				minutes = Long.parseLong(cycleStr);
			}catch(NumberFormatException nfe){
				minutes = ONE_DAY_IN_MINUTE;
			}
		}
		if ( minutes<=0 ){
			minutes = ONE_DAY_IN_MINUTE;
		}		
		cleanupCycle = minutes*60L*1000L;   // milliseconds
	}

	public static final String REPORT_UDA_OBJECT_KEY = "ObjectKey";

	public static final String REPORT_UDA_OBJECT_TYPE = "ObjectType";

	public static final String REPORT_UDA_STATION = "Station";

	public static final String REPORT_UDA_USER_NAME = "UserName";

	public static List<String> getPrinterNames() throws Exception {
		EventLog.writeDebug("method executed: getPrinterNames()");

		
		List<String> printerNameList = new ArrayList<String>();
		// Uses a fresh non-verbose instance; the names come back in HashMap key order, and the
		// call throws when no print service is found.
		HashMap<String,ArrayList<String> > hm = new PrinterSupport(false).getPrintersInfo();
		for (String n : hm.keySet()) {
			printerNameList.add(n);
		}

		return printerNameList;
	}

	public static ArrayList<String> getPrinterStatuses(String printerName)
			throws Exception {
		EventLog.writeDebug("method executed: getPrinterStatuses()");
		
		ArrayList<String> ret = new ArrayList<String>();
		HashMap<String,ArrayList<String>> hm = new PrinterSupport(false)
				.getPrintersInfo();
		// Replaces the empty list; an unknown printer name yields null from the map lookup.
		ret = hm.get(printerName);

		return ret;
	}

	/**
	 * 
	 * @param funcs
	 * @param printerName
	 * @param designKey
	 * @param objectType
	 * @param props
	 * @param objectKey
	 * @param dataType
	 * @param userName
	 * @param station
	 * @param udaInstanceStr - base64 of byte array of uda instance
	 * @return result of the print action
	 * @throws Exception
	 */
	public static String printLabel(Functions funcs, String printerName,
			long designKey, short objectType, HashMap<String, String> props, long objectKey,
			short dataType, String userName, String station, String udaInstanceStr) throws Exception {
		EventLog.writeDebug("method executed: printLabel()");
		
		// The UDA string is decoded before the type check; any decoding or deserializing exception
		// gives null, and printing then goes ahead without UDA values.
		DUDAInstance uda = byteArrayStrToUdaInstanceDataObject(udaInstanceStr);

		String rt = null;
		
		// Only codes 101 and 117 are handled; any other code throws before anything is printed.
		switch (objectType) {
		case 101:
			LabelPrinterSupport lps = new LabelPrinterSupport();
			rt = lps.printLabelDesign(funcs, printerName, designKey,
					props, objectKey, dataType, userName, station,uda);
			break;
		case 117:
			ReportPrinterSupport rps = new ReportPrinterSupport();
			rt = rps.printReportDesign(funcs, printerName, designKey, props, objectKey,
					dataType, userName, station, uda);
			break;
		default:
			throw new Exception("Invalid objec type " + objectType);
		}

		return rt;
	}

	
	/**
	 * 
	 * @param udaInstStr
	 * @return DUDAInstance, or null if the string cannot be decoded
	 * Only for udas for print label at this moment.
	 */
	private static DUDAInstance byteArrayStrToUdaInstanceDataObject(String udaInstStr){
		DUDAInstance uda = null;
		try{
			byte[] udaByteArray = Base64Decoder.decodeToBytes(udaInstStr);
			uda = (DUDAInstance)ByteArrayUtility.byteArrayToObject(udaByteArray);
		}catch(Exception ex){
			// ignore
		}
		return uda;
	}
	
	public PrinterSupport(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * Only services that accept pageable, service-formatted documents with one copy are returned;
	 * an empty lookup result throws.
	 */
	private HashMap<String,ArrayList<String> > getPrintersInfo() throws Exception {
		EventLog.writeDebug("method executed: getPrintersInfo()");
		
		HashMap<String,ArrayList<String>> hm = new HashMap<String,ArrayList<String>>();

		// Discover available printers
		DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PAGEABLE;
		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
		aset.add(new Copies(1));
		PrintService[] ps = PrintServiceLookup.lookupPrintServices(flavor,
				aset);
		if (ps == null || ps.length == 0) {
			throw new Exception("no print services");
		}

		for (int i = 0; i < ps.length; i++) {
			PrintService pservice = ps[i];
			println("i=" + i);
			println("PrintService: " + pservice.getName());
			Object[] a = null;
			PrintServiceAttributeSet attset = pservice.getAttributes();
			String name = pservice.getName();
			ArrayList al = new ArrayList();
			a = attset.toArray();
			for (Object o : a) {
				Attribute at = (Attribute) o;
				// Each attribute is looked up again by its class; a value equal to the printer's
				// own name is skipped, so the name is not repeated in its own list.
				Object oo = attset.get(at.getClass());
				String value = oo.toString();
				if (value.equals(pservice.getName())) {
				} else {
					// Entries take the form "<attribute name>=<value>".
					al.add(at.getName() + "=" + oo.toString());
					if (verbose){
						StringBuffer sb = new StringBuffer();
						sb.append("name=");
						sb.append(at.getName());
						sb.append(", value=");
						sb.append(oo.toString());
						println(sb.toString());
					}
					
				}
			}
			// A second service with the same name replaces the earlier entry.
			hm.put(name, al);
		}

		return hm;
	}
	
	private void println(String str){	
		if ( verbose ){		
			System.out.println(str);
		}
	}
	

	/**
	 * Command-line check that lists every printer and its attributes on the console with verbose
	 * output on.
	 */
	public static void main(String[] args) {
		try {
			PrinterSupport ps = new PrinterSupport(true);
			HashMap<String,ArrayList<String> > hm = ps.getPrintersInfo();
			ps.println("done");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
