// Stand-in for the FTPC host API: the host's event manager; the host start sets the HTTP port of its web services.
package com.talvaria.eventmanager;

public class EventManager {
	public static int org_jettyPortNum = 8084;
}
