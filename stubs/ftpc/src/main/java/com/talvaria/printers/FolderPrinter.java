// Stand-in for a printer of the node's machine: it writes each job's printer-ready bytes to a file in its folder.
package com.talvaria.printers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterLocation;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterState;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

public class FolderPrinter implements PrintService {
	private static final DocFlavor[] FLAVORS = {DocFlavor.BYTE_ARRAY.AUTOSENSE, DocFlavor.SERVICE_FORMATTED.PAGEABLE};

	private final String name;
	private final File folder;

	public FolderPrinter(String name, File folder) {
		this.name = name;
		this.folder = folder;
	}

	/** Whether the printer's folder is there (made on first use) and takes files. */
	private boolean accepting() {
		return (folder.isDirectory() || folder.mkdirs()) && folder.canWrite();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public PrintServiceAttributeSet getAttributes() {
		boolean accepting = accepting();
		HashPrintServiceAttributeSet attributes = new HashPrintServiceAttributeSet();
		attributes.add(new PrinterName(name, null));
		attributes.add(new PrinterLocation(folder.getAbsolutePath(), Locale.getDefault()));
		attributes.add(accepting ? PrinterIsAcceptingJobs.ACCEPTING_JOBS : PrinterIsAcceptingJobs.NOT_ACCEPTING_JOBS);
		attributes.add(accepting ? PrinterState.IDLE : PrinterState.STOPPED);
		return attributes;
	}

	@Override
	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
		return category.cast(getAttributes().get(category));
	}

	@Override
	public DocPrintJob createPrintJob() {
		return new DocPrintJob() {
			@Override
			public PrintService getPrintService() {
				return FolderPrinter.this;
			}

			@Override
			public PrintJobAttributeSet getAttributes() {
				return new HashPrintJobAttributeSet();
			}

			// Listeners are dropped here, so no PrintJobListener hears of a job, unlike the
			// platform's print jobs, which report events such as the job's completion.
			@Override
			public void addPrintJobListener(PrintJobListener listener) {
			}

			@Override
			public void removePrintJobListener(PrintJobListener listener) {
			}

			@Override
			public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
			}

			@Override
			public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
			}

			/** Writes the document's bytes to a new file job*.prn in the printer's folder. */
			@Override
			public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
				if (!accepting())
					throw new PrintException("The printer " + name + " cannot write to " + folder);
				try (InputStream in = doc.getStreamForBytes()) {
					// A Pageable document yields no byte stream, so it is refused here even though
					// its flavor is listed as supported; a platform printer renders its pages
					// instead.
					if (in == null)
						throw new PrintException("The printer " + name + " prints printer-ready bytes only");
					Files.write(Files.createTempFile(folder.toPath(), "job", ".prn"), in.readAllBytes());
				} catch (IOException e) {
					throw new PrintException(e);
				}
			}
		};
	}

	@Override
	public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	@Override
	public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	@Override
	public DocFlavor[] getSupportedDocFlavors() {
		return FLAVORS.clone();
	}

	@Override
	public boolean isDocFlavorSupported(DocFlavor flavor) {
		return Arrays.asList(FLAVORS).contains(flavor);
	}

	@Override
	public Class<?>[] getSupportedAttributeCategories() {
		return new Class<?>[] {Copies.class};
	}

	@Override
	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
		return category == Copies.class;
	}

	@Override
	public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
		return category == Copies.class ? new Copies(1) : null;
	}

	@Override
	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
		return null;
	}

	@Override
	public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
		return attribute instanceof Copies;
	}

	/** No attribute of a request is refused (the printer writes one file per job). */
	@Override
	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
		return null;
	}

	@Override
	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}
}
