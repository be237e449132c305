// Stand-in for the FTPC host API: the conditions that select rows of an application table (all must hold).
package com.datasweep.compatibility.client;

import com.datasweep.compatibility.manager.ServerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class ATRowFilter {
	interface Condition {
		Predicate<ATRow> prepare() throws DatasweepException;
	}

	final ATDefinition definition;
	final List<Condition> conditions = new ArrayList<>();

	public ATRowFilter(ServerImpl server, String atDefinitionName) {
		definition = (ATDefinition) server.getATDefinitionManager().getObject(atDefinitionName);
		if (definition == null)
			throw new IllegalArgumentException("Application table " + atDefinitionName + " does not exist");
	}

	/** Rows whose column holds the value (null matches an unset column). */
	public void forColumnNameEqualTo(String column, Object value) {
		Object wanted = definition.toColumnValue(column, value);
		conditions.add(() -> row -> Objects.deepEquals(row.values.get(column), wanted));
	}

	/** Rows whose String column holds the text somewhere. */
	public void forColumnNameContaining(String column, String text) {
		definition.toColumnValue(column, text);
		conditions.add(() -> row -> row.values.get(column) instanceof String && ((String) row.values.get(column)).contains(text));
	}

	public void forATRowKeyEqualTo(long key) {
		conditions.add(() -> row -> row.key == key);
	}

	/**
	 * Rows whose column holds the key of a row that rowFilter selects (a column referencing a row of another
	 * application table). The stand-in knows this one kind of search: the other arguments are not read.
	 */
	public void addSearchBy(String column, short kind, short operator, Object value, short valueKind, ATRowFilter rowFilter) {
		definition.toColumnValue(column, 0L);
		conditions.add(() -> {
			Set<Object> keys = new HashSet<>();
			for (ATRow row : ATHandler.select(rowFilter))
				keys.add(row.key);
			return row -> keys.contains(row.values.get(column));
		});
	}
}
