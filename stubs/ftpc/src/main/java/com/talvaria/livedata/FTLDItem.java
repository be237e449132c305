// Stand-in for FactoryTalk Live Data (a device): an item of a group, as the events name it.
package com.talvaria.livedata;

public interface FTLDItem {
	/** the item's path within its area, e.g. "Line1/Temperature" */
	String getName();
}
