// Stand-in for the FTPC host API: listens to the events of a UI control.
package com.talvaria.activity;

import java.util.EventListener;

public interface CComponentEventListener extends EventListener {
	Object ccomponentEventFired(CComponentEvent event);
}
