// Stand-in for the FTPC host API: helpers of the host's object managers.
package com.datasweep.compatibility.client;

public class ManagerSupport {
	public static ATHandler createATHandler(ATDefinition definition) {
		return new ATHandler(definition);
	}

	/** The data object behind a label (DLabel) or a report (DReport); null for other objects. */
	public static Object getData(Object object) {
		if (object instanceof Label)
			return ((Label) object).getData();
		if (object instanceof Report)
			return ((Report) object).getData();
		return null;
	}
}
