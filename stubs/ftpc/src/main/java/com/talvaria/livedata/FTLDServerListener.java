// Stand-in for FactoryTalk Live Data (a device): the listener of server events.
package com.talvaria.livedata;

import java.util.EventListener;

public interface FTLDServerListener extends EventListener {
	void shutdownRequest(FTLDShutdownEvent event);
}
