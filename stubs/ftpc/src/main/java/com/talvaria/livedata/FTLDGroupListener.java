// Stand-in for FactoryTalk Live Data (a device): the listener of group events.
package com.talvaria.livedata;

import java.util.EventListener;

public interface FTLDGroupListener extends EventListener {
	/** the items of an active group whose value or quality changed since the last notification */
	void dataChange(FTLDGroupDataEvent event);

	void readComplete(FTLDGroupDataEvent event);

	void writeComplete(FTLDGroupWriteEvent event);

	void cancelComplete(FTLDGroupCancelEvent event);
}
