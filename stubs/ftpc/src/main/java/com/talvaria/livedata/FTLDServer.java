// Stand-in for FactoryTalk Live Data (a device): a tag server, as the events name it.
package com.talvaria.livedata;

public interface FTLDServer {
}
