// Stand-in for the FTPC host API: a row of an application table, saved to the host's data folder.
package com.datasweep.compatibility.client;

import com.datasweep.compatibility.ui.Time;

import java.util.HashMap;
import java.util.Map;

public class ATRow {
	private final ATDefinition definition;
	final Map<String, Object> values = new HashMap<>();
	long key;
	long lastModified;

	ATRow(ATDefinition definition) {
		this.definition = definition;
	}

	ATDefinition getDefinition() {
		return definition;
	}

	/** The row's key; 0 until the row is saved. */
	public long getKey() {
		return key;
	}

	public Time getLastModifiedTime() {
		return key == 0 ? null : new Time(lastModified);
	}

	public Object getValue(String column) {
		definition.typeOf(column);
		return values.get(column);
	}

	public void setValue(String column, Object value) {
		values.put(column, definition.toColumnValue(column, value));
	}

	public Response save(Object time, Object comment, Object signature) throws DatasweepException {
		ATHandler.save(this);
		return new Response(null);
	}

	public Response delete(Object time, Object comment, Object signature) throws DatasweepException {
		ATHandler.delete(this);
		return new Response(null);
	}
}
