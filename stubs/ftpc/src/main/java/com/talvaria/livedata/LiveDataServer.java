// Stand-in for FactoryTalk Live Data (a device): the tag server of one area.
package com.talvaria.livedata;

public class LiveDataServer implements FTLDServer {
	final LiveData liveData;
	final String area;
	private final LiveDataGroups groups = new LiveDataGroups(this);

	LiveDataServer(LiveData liveData, String area) {
		this.liveData = liveData;
		this.area = area;
	}

	public LiveDataGroups getGroups() {
		return groups;
	}
}
