// Stand-in for the printers of the node's machine: the printers listed in printers.properties in the host's program
// folder (-Drockwell.sos.home.bin, where the label printing program reads the same list), one line
// <printer name>=<folder of its jobs> each.
package com.talvaria.printers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class FolderPrintServiceLookup extends PrintServiceLookup {

	/** The printers of the list (read at each call: the list is the machine's) that print this flavor. */
	@Override
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		File file = new File(System.getProperty("rockwell.sos.home.bin", "."), "printers.properties");
		Properties printers = new Properties();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				printers.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		List<PrintService> services = new ArrayList<>();
		for (String name : printers.stringPropertyNames()) {
			FolderPrinter printer = new FolderPrinter(name, new File(printers.getProperty(name).trim()));
			// The attributes are ignored here, whereas a platform lookup also drops the services
			// that do not match them.
			if (flavor == null || printer.isDocFlavorSupported(flavor))
				services.add(printer);
		}
		return services.toArray(new PrintService[0]);
	}

	@Override
	public PrintService[] getPrintServices() {
		return getPrintServices(null, null);
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

	/** The machine has no default printer. */
	@Override
	public PrintService getDefaultPrintService() {
		return null;
	}
}
