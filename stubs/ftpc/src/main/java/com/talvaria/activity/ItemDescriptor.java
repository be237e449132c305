// Stand-in for the FTPC host API: describes a configuration, input or output item of an activity.
package com.talvaria.activity;

public class ItemDescriptor {
	private final Class<?> owner;
	private final String name;
	private final Class<?> type;
	private final Object[] properties;

	private ItemDescriptor(Class<?> owner, String name, Class<?> type, Object[] properties) {
		this.owner = owner;
		this.name = name;
		this.type = type;
		this.properties = properties;
	}

	/** properties: name, value, name, value... (e.g. "shortDescription", text) */
	public static ItemDescriptor createItemDescriptor(Class<?> owner, String name, Class<?> type, Object[] properties) {
		return new ItemDescriptor(owner, name, type, properties);
	}
}
