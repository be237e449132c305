// Stand-in for the FTPC host API: a manager of host objects of one kind, by name or by key.
package com.datasweep.compatibility.manager;

import java.util.HashMap;
import java.util.Map;

public class ObjectManager {
	private final Map<Object, Object> objects = new HashMap<>();

	void add(Object nameOrKey, Object object) {
		objects.put(nameOrKey, object);
	}

	/** The object of that name, or null. */
	public Object getObject(String name) {
		return objects.get(name);
	}

	/** The object of that key, or null. */
	public Object getObject(long key) {
		return objects.get(key);
	}
}
