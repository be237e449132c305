// Stand-in for the FTPC host API: a printed label that the host logs (kept in memory).
package com.datasweep.compatibility.client;

import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.dataobjects.DLabel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Label {
	static final List<Label> SAVED = new CopyOnWriteArrayList<>();

	final String designName;
	final String designRevision;
	private final byte[] content;
	private final DLabel data = new DLabel();
	private final UDAInstance uda = new UDAInstance();

	public Label(String designName, String designRevision, byte[] content) {
		this.designName = designName;
		this.designRevision = designRevision;
		this.content = content;
	}

	DLabel getData() {
		return data;
	}

	private UDAInstance getUDA() {
		return uda;
	}

	public Response save(Object time, Object comment, Object signature) {
		if (!SAVED.contains(this))
			SAVED.add(this);
		return new Response(null);
	}

	/** Logs a print of the label. */
	public Response printed2(String result, String printerName, String station, String userName, Object signature) {
		EventLog.Write("Label " + designName + " rev " + designRevision + " (" + content.length + " bytes) printed on "
				+ printerName + " at station " + station + " by " + userName + ": " + result);
		return new Response(null);
	}
}
