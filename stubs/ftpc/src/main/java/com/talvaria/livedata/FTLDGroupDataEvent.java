// Stand-in for FactoryTalk Live Data (a device): the data of a group's items; its source is the group.
package com.talvaria.livedata;

import java.util.EventObject;
import java.util.HashMap;

public class FTLDGroupDataEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final Object transaction;
	private final HashMap<FTLDItem, TagData> data;

	FTLDGroupDataEvent(FTLDGroup source, Object transaction, HashMap<FTLDItem, TagData> data) {
		super(source);
		this.transaction = transaction;
		this.data = data;
	}

	public Object getTransaction() {
		return transaction;
	}

	/** each item with its data */
	public HashMap<FTLDItem, TagData> getData() {
		return data;
	}
}
