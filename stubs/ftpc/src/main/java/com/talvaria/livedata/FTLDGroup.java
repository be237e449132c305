// Stand-in for FactoryTalk Live Data (a device): a group of items, as the events name it.
package com.talvaria.livedata;

public interface FTLDGroup {
	String getName();
}
