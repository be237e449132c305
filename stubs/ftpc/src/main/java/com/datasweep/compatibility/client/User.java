// Stand-in for the FTPC host API: a user of the host (from the host's users file).
package com.datasweep.compatibility.client;

import com.datasweep.compatibility.manager.ServerImpl;

public class User {
	private final ServerImpl server;
	private final String name;
	private final String password;

	public User(ServerImpl server, String name, String password) {
		this.server = server;
		this.name = name;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public ServerImpl getServer() {
		return server;
	}

	public boolean isPasswordValid(String password) {
		return this.password.equals(password);
	}
}
