// Stand-in for the FTPC host API: the superclass of ProxyFactory that holds the logged-in user's name and password.
package com.datasweep.plantops.proxies;

class SessionProxyFactory {
	private final String m_userName;
	private final String m_password;

	SessionProxyFactory(String userName, String password) {
		m_userName = userName;
		m_password = password;
	}
}
