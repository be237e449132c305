// Stand-in for the FTPC host API: a label design (from the host's designs file).
package com.datasweep.compatibility.client;

public class LabelDesign {
	private final String name;
	private final String revision;
	private final boolean logPrint;
	private final byte[] content;

	public LabelDesign(String name, String revision, boolean logPrint, byte[] content) {
		this.name = name;
		this.revision = revision;
		this.logPrint = logPrint;
		this.content = content;
	}

	public String getLabelDesignName() {
		return name;
	}

	public String getLabelDesignRevision() {
		return revision;
	}

	/** Whether each print of the design is logged in the host. */
	public boolean getLogPrint() {
		return logPrint;
	}

	/** The content of the label file. */
	public byte[] retrieveLabelDesign() {
		return content.clone();
	}
}
