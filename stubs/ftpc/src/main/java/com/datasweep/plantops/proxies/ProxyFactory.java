// Stand-in for the FTPC host API: the proxies of the logged-in user's session (its superclass holds the credentials).
package com.datasweep.plantops.proxies;

public class ProxyFactory extends SessionProxyFactory {
	public ProxyFactory(String userName, String password) {
		super(userName, password);
	}
}
