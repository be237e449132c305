// Stand-in for the FTPC host API: a user group of the host (from the host's users file).
package com.datasweep.compatibility.client;

import java.util.Set;

public class UserGroup {
	private final Set<String> memberNames;

	public UserGroup(Set<String> memberNames) {
		this.memberNames = memberNames;
	}

	public boolean isMember(User user) {
		return user != null && memberNames.contains(user.getName());
	}
}
