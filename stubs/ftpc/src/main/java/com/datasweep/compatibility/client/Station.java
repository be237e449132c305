// Stand-in for the FTPC host API: a station (a workplace) of the host.
package com.datasweep.compatibility.client;

public class Station {
	private final String name;

	public Station(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
