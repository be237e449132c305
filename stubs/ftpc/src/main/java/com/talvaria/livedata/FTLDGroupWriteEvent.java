// Stand-in for FactoryTalk Live Data (a device): the result of a group's write; its source is the group.
package com.talvaria.livedata;

import java.util.EventObject;
import java.util.HashMap;

public class FTLDGroupWriteEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final Object transaction;
	private final HashMap<FTLDItem, FTException> data;

	FTLDGroupWriteEvent(FTLDGroup source, Object transaction, HashMap<FTLDItem, FTException> data) {
		super(source);
		this.transaction = transaction;
		this.data = data;
	}

	public Object getTransaction() {
		return transaction;
	}

	/** each item with its error, null when written */
	public HashMap<FTLDItem, FTException> getData() {
		return data;
	}
}
