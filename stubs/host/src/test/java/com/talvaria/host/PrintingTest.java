package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * Job 11 against the node, through the JMS client adaptor: the printers of the node's machine and their status,
 * label designs through the label printing program, report designs through the host's Report.print.
 */
public class PrintingTest {

	private static Object invokeNode(String method, Class<?>[] types, Serializable... arguments) throws Exception {
		return IOServiceActivity.getInstance().getIOServiceInvoker()
				.invokeIOServerMethod(method, Node.url, Node.CLUSTER, types, arguments).getReturnObject();
	}

	private static IOPrinter printer(String name) throws Exception {
		for (IOPrinter printer : Node.client().getIOPrinters(Node.CLUSTER).getIOPrinters())
			if (printer.getPrinterName().equals(name))
				return printer;
		throw new AssertionError("the node does not list the printer " + name);
	}

	private static String[] printed(String printerName, String suffix) {
		return new File(Node.printers, printerName).list((folder, name) -> name.endsWith(suffix));
	}

	private static String read(String printerName, String file) throws Exception {
		return new String(Files.readAllBytes(new File(new File(Node.printers, printerName), file).toPath()),
				StandardCharsets.UTF_8);
	}

	@Test
	public void printersAreListedWithTheNodesHostNameAndAnswerTheirStatus() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		String host = ((StringResponse) invokeNode("getIOServerHostName", null)).getValue();
		IOPrinter office = printer("TestOfficePrinter");
		assertEquals(host, office.getiOServerHostName());
		assertEquals(Node.CLUSTER, office.getClusterName());
		assertEquals(host, printer("TestLabelPrinter").getiOServerHostName());

		IOPrinterResponse status = client.getIOPrinterStatus(office, Node.CLUSTER);
		assertFalse(status.getErrorMessage(), status.isError());
		List<String> statuses = Arrays.asList(status.getStatuses());
		assertTrue(statuses.toString(), statuses.contains("printer-state=idle"));
		assertTrue(statuses.contains("printer-is-accepting-jobs=accepting-jobs"));
		assertTrue(statuses.contains("printer-location=" + new File(Node.printers, "TestOfficePrinter")));

		// a printer of another machine: the adaptor finds no node of that host; the node itself refuses it
		office.setiOServerHostName("another-" + host);
		status = client.getIOPrinterStatus(office, Node.CLUSTER);
		assertNull(status.getStatuses());
		status = (IOPrinterResponse) invokeNode("getIOPrinterStatus", new Class<?>[] {IOPrinter.class}, office);
		assertTrue(status.isError());
		assertTrue(status.getErrorMessage(), status.getErrorMessage().startsWith(
				"The specified IOPrinter has a mismatch hostname.  IOPrinter.ioServerHostName=another-" + host));
	}

	@Test
	public void labelDesignsPrintThroughTheLabelProgramAndReportDesignsThroughTheHost() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		HashMap<String, String> values = new HashMap<>();
		values.put("Text1", "Zur\u00fcck");
		values.put("Text2", "Lot 42");
		IOPrinterResponse response = client.printLabel2(printer("TestLabelPrinter"), 1001, (short) 101, values, 0,
				(short) 0, "operator", "Station1", Node.CLUSTER, null);
		assertFalse(response.getErrorMessage(), response.isError());
		assertTrue(response.getStatuses()[0], response.getStatuses()[0].endsWith("Result=RAPrintingService Successful"));
		String[] labels = printed("TestLabelPrinter", ".btw");
		assertEquals(1, labels.length);
		assertTrue(labels[0].startsWith("ProductLabel_1_"));
		assertEquals("ProductLabel: Text1, Text2, Text3, Text4", read("TestLabelPrinter", labels[0]));
		List<String> properties = Arrays.asList(read("TestLabelPrinter", labels[0].replace(".btw", ".properties"))
				.split(System.lineSeparator()));
		assertTrue(properties.toString(), properties.containsAll(Arrays.asList("Text1=Zur\u00fcck", "Text2=Lot 42")));

		values.clear();
		values.put("Batch", "B-7");
		response = client.printLabel(printer("TestOfficePrinter"), 2001, (short) 117, values, 55, (short) 3,
				"operator", "Station1", Node.CLUSTER);
		assertFalse(response.getErrorMessage(), response.isError());
		assertEquals("successs", response.getStatuses()[0]);
		String[] jobs = printed("TestOfficePrinter", ".prn");
		assertEquals(1, jobs.length);
		String report = read("TestOfficePrinter", jobs[0]);
		assertTrue(report, report.startsWith("Report BatchReport rev 1\nStation: Station1\n"));
		assertTrue(report, report.contains("ObjectKey: 55\n") && report.contains("{Batch=B-7}"));

		// an unknown design, an unknown object type, and a printer that the label program does not know
		response = client.printLabel2(printer("TestLabelPrinter"), 999, (short) 101, values, 0, (short) 0, "operator",
				"Station1", Node.CLUSTER, null);
		assertTrue(response.isError());
		assertEquals("Error 0102: LabelDesign 999 does not exist", response.getErrorMessage());
		response = client.printLabel2(printer("TestLabelPrinter"), 1001, (short) 5, values, 0, (short) 0, "operator",
				"Station1", Node.CLUSTER, null);
		assertEquals("Invalid objec type 5", response.getErrorMessage());
		IOPrinter unknown = printer("TestLabelPrinter");
		unknown.setPrinterName("NoSuchPrinter");
		response = client.printLabel2(unknown, 1001, (short) 101, values, 0, (short) 0, "operator", "Station1",
				Node.CLUSTER, null);
		assertTrue(response.isError());
		assertTrue(response.getStatuses()[0],
				response.getStatuses()[0].contains("RAPrintingService Error: the printer NoSuchPrinter does not exist"));
		// a printer of another machine: no node of the cluster prints it
		unknown.setiOServerHostName("another-" + unknown.getiOServerHostName());
		assertTrue(client.printLabel2(unknown, 1001, (short) 101, values, 0, (short) 0, "operator", "Station1",
				Node.CLUSTER, null).isError());
	}
}
