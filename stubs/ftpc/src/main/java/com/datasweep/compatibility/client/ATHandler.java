// Stand-in for the FTPC host API: reads and writes the rows of an application table. The rows are the host's
// database: one file per table in the data folder (system property ftpc.data.dir), shared by every process.
package com.datasweep.compatibility.client;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;
import java.util.function.Predicate;

public class ATHandler {
	private final ATDefinition definition;

	ATHandler(ATDefinition definition) {
		this.definition = definition;
	}

	public ATRow createATRow() {
		return new ATRow(definition);
	}

	/** The rows that the filter selects, by increasing key. */
	public Vector<ATRow> getATRowsByFilter(ATRowFilter filter, boolean unused) throws DatasweepException {
		if (filter.definition != definition)
			throw new IllegalArgumentException("The filter is for " + filter.definition.getName() + ", not " + definition.getName());
		return new Vector<>(select(filter));
	}

	static List<ATRow> select(ATRowFilter filter) throws DatasweepException {
		List<Predicate<ATRow>> tests = new ArrayList<>();
		for (ATRowFilter.Condition condition : filter.conditions)
			tests.add(condition.prepare());
		Properties table = locked(dir -> load(dir, filter.definition));
		Map<Long, ATRow> rows = new TreeMap<>();
		for (String name : table.stringPropertyNames()) {
			int dot = name.indexOf('.');
			long key = Long.parseLong(name.substring(0, dot));
			String column = name.substring(dot + 1);
			ATRow row = rows.computeIfAbsent(key, k -> new ATRow(filter.definition));
			row.key = key;
			if (column.equals("_modified"))
				row.lastModified = Long.parseLong(table.getProperty(name));
			else if (filter.definition.hasColumn(column))
				row.values.put(column, filter.definition.fromText(column, table.getProperty(name)));
		}
		List<ATRow> selected = new ArrayList<>();
		for (ATRow row : rows.values())
			if (tests.stream().allMatch(test -> test.test(row)))
				selected.add(row);
		return selected;
	}

	static void save(ATRow row) throws DatasweepException {
		locked(dir -> {
			if (row.key == 0)
				row.key = nextKey(dir);
			row.lastModified = System.currentTimeMillis();
			Properties table = load(dir, row.getDefinition());
			remove(table, row.key);
			for (Map.Entry<String, Object> value : row.values.entrySet())
				if (value.getValue() != null)
					table.setProperty(row.key + "." + value.getKey(), row.getDefinition().toText(value.getKey(), value.getValue()));
			table.setProperty(row.key + "._modified", String.valueOf(row.lastModified));
			store(dir, row.getDefinition(), table);
			return null;
		});
	}

	static void delete(ATRow row) throws DatasweepException {
		locked(dir -> {
			Properties table = load(dir, row.getDefinition());
			remove(table, row.key);
			store(dir, row.getDefinition(), table);
			return null;
		});
	}

	private interface Work<T> {
		T run(File dir) throws IOException;
	}

	/** Runs the work holding the folder's lock (a lock file) so that no other thread or process reads or writes meanwhile. */
	private static synchronized <T> T locked(Work<T> work) throws DatasweepException {
		File dir = new File(System.getProperty("ftpc.data.dir", System.getProperty("java.io.tmpdir") + File.separator + "ftpc-data"));
		try {
			Files.createDirectories(dir.toPath());
			try (FileChannel channel = FileChannel.open(new File(dir, ".lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
					FileLock lock = channel.lock()) {
				return work.run(dir);
			}
		} catch (IOException e) {
			throw new DatasweepException(new Response("Cannot use the application tables in " + dir + ": " + e));
		}
	}

	/** Keys are unique and increasing across the tables and processes: the last one is kept in the folder. */
	private static long nextKey(File dir) throws IOException {
		File counter = new File(dir, "last-key");
		long key = counter.exists() ? Long.parseLong(Files.readString(counter.toPath()).trim()) + 1 : 1;
		Files.writeString(counter.toPath(), String.valueOf(key));
		return key;
	}

	private static Properties load(File dir, ATDefinition definition) throws IOException {
		Properties table = new Properties();
		Path file = new File(dir, definition.getName() + ".properties").toPath();
		if (Files.exists(file))
			try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				table.load(in);
			}
		return table;
	}

	private static void store(File dir, ATDefinition definition, Properties table) throws IOException {
		try (Writer out = Files.newBufferedWriter(new File(dir, definition.getName() + ".properties").toPath(), StandardCharsets.UTF_8)) {
			table.store(out, "Rows of " + definition.getName() + ": <key>.<column>=<value>");
		}
	}

	private static void remove(Properties table, long key) {
		table.stringPropertyNames().stream().filter(name -> name.startsWith(key + ".")).forEach(table::remove);
	}
}
