// Stand-in for the FTPC host API: the definition of an application table, read from the host's schema.
package com.datasweep.compatibility.client;

import java.util.Base64;
import java.util.Map;

public class ATDefinition {
	private final String name;
	private final Map<String, String> columnTypes;

	/** columnTypes: column name to type, one of String, Long (numbers and keys of other rows), Binary (byte[]). */
	public ATDefinition(String name, Map<String, String> columnTypes) {
		this.name = name;
		this.columnTypes = columnTypes;
	}

	public String getName() {
		return name;
	}

	public boolean isDependent() {
		return false;
	}

	String typeOf(String column) {
		String type = columnTypes.get(column);
		if (type == null)
			throw new IllegalArgumentException("Column " + column + " does not exist in application table " + name);
		return type;
	}

	/** The value as the column holds it: a Long for any number in a Long column. */
	Object toColumnValue(String column, Object value) {
		String type = typeOf(column);
		if (value == null)
			return null;
		if (type.equals("Long") && value instanceof Number)
			return ((Number) value).longValue();
		if (type.equals("String") && value instanceof String || type.equals("Binary") && value instanceof byte[])
			return value;
		throw new IllegalArgumentException("Column " + name + "." + column + " of type " + type + " cannot hold a "
				+ value.getClass().getName());
	}

	String toText(String column, Object value) {
		String type = typeOf(column);
		return type.equals("Binary") ? Base64.getEncoder().encodeToString((byte[]) value) : value.toString();
	}

	Object fromText(String column, String text) {
		String type = typeOf(column);
		return type.equals("Long") ? (Object) Long.valueOf(text)
				: type.equals("Binary") ? Base64.getDecoder().decode(text) : text;
	}

	boolean hasColumn(String column) {
		return columnTypes.containsKey(column);
	}
}
