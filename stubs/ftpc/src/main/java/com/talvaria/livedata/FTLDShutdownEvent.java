// Stand-in for FactoryTalk Live Data (a device): a server's shutdown request.
package com.talvaria.livedata;

import java.util.EventObject;

public class FTLDShutdownEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	FTLDShutdownEvent(FTLDServer source) {
		super(source);
	}
}
