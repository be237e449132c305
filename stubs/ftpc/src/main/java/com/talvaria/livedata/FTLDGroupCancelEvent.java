// Stand-in for FactoryTalk Live Data (a device): the end of a cancelled group operation.
package com.talvaria.livedata;

import java.util.EventObject;

public class FTLDGroupCancelEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	FTLDGroupCancelEvent(FTLDGroup source) {
		super(source);
	}
}
