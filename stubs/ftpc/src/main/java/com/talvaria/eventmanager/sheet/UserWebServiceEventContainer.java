// Stand-in for the FTPC host API: a user web service of the event sheet, named, with its interface class.
package com.talvaria.eventmanager.sheet;

public class UserWebServiceEventContainer extends EventContainer {
	private final String interfaceClass;

	public UserWebServiceEventContainer(String name, String interfaceClass) {
		super(name);
		this.interfaceClass = interfaceClass;
	}

	public String getInterfaceClass() {
		return interfaceClass;
	}
}
