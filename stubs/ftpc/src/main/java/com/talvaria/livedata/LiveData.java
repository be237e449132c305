// Stand-in for FactoryTalk Live Data (a device): the login, the area servers and the process-wide tag store.
package com.talvaria.livedata;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.EventListener;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plant's tags, the Live Data user and password come from a data file, "/livedata.properties" on the class path
 * or the file that the system property "livedata.file" names; its lines are "user=...", "password=..." and
 * "tag.Area/Folder/.../Tag=initial value" (true/false: a Boolean, 12: a Long, 12.5: a Double, else a String), and
 * "hang.Area=milliseconds" for an area whose device hangs: a read or write returns that late without data.
 */
public class LiveData {
	static final int GOOD = 192;
	private static final String PATH_NOT_FOUND = "Could not find the directory path specified: ";
	/** "Area/Folder/Tag" to its current data, in the data file's order; loaded by the first login */
	private static Map<String, TagData> tags;
	private static String configuredUser;
	private static String configuredPassword;
	/** "Area" to the milliseconds after which its hung device answers a read or write without data */
	private static final Map<String, Long> hangs = new ConcurrentHashMap<>();

	private String userName;
	private String password;
	private boolean started;
	private final Map<String, LiveDataServer> servers = new LinkedHashMap<>();
	private final Map<Class<?>, List<EventListener>> listeners = new ConcurrentHashMap<>();

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void addEventListener(Class<?> type, EventListener listener) {
		listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
	}

	public void removeEventListener(Class<?> type, EventListener listener) {
		List<EventListener> list = listeners.get(type);
		if (list != null)
			list.remove(listener);
	}

	public synchronized boolean isStarted() {
		return started;
	}

	/** logs in with the user name and password; a wrong one fails */
	public synchronized void start() throws FTException {
		if (!login(userName, password))
			throw new FTException("Live Data login failed: wrong user name or password for user " + userName);
		started = true;
	}

	/** the server of the area, or null */
	public synchronized LiveDataServer getServer(String area) {
		return servers.get(area);
	}

	/** adds the server of an area (the first level of the tag paths); an unknown area fails */
	public synchronized LiveDataServer addServer(String area) throws FTException {
		if (area == null || area.isEmpty() || area.contains("/"))
			throw new FTException(PATH_NOT_FOUND + area);
		browse(area);
		LiveDataServer server = servers.get(area);
		if (server == null)
			servers.put(area, server = new LiveDataServer(this, area));
		return server;
	}

	/** removes the server with all its groups */
	public synchronized void removeServer(LiveDataServer server) {
		servers.remove(server.area, server);
		for (LiveDataGroup group : server.getGroups().getGroups())
			server.getGroups().removeGroup(group);
	}

	public synchronized LiveDataServer getServer(FTLDServer server) throws FTException {
		if (!servers.containsValue(server))
			throw new FTException("Unknown Live Data server");
		return (LiveDataServer) server;
	}

	public synchronized LiveDataGroup getGroup(FTLDGroup group) throws FTException {
		for (LiveDataServer server : servers.values())
			for (LiveDataGroup candidate : server.getGroups().getGroups())
				if (candidate == group)
					return candidate;
		throw new FTException("Unknown Live Data group: " + group.getName());
	}

	/**
	 * The children of a path: the areas for "" (or null or "/"), else the folders and tags in the area or folder
	 * "Area1" or "Area1/Line1", in the data file's order; a folder's name ends with "/" ("Mixer/"), a tag's does not.
	 * A path that is not an area or folder fails with "Could not find the directory path specified: ...".
	 */
	public String[] browse(String path) throws FTException {
		if (!isStarted())
			throw new FTException("Not logged in to Live Data");
		String parent = path == null ? "" : path.replaceAll("/+$", "");
		String prefix = parent.isEmpty() ? "" : parent + "/";
		Set<String> children = new LinkedHashSet<>();
		synchronized (LiveData.class) {
			for (String tag : tags.keySet()) {
				if (!tag.startsWith(prefix))
					continue;
				int slash = tag.indexOf('/', prefix.length());
				children.add(tag.substring(prefix.length(), slash < 0 ? tag.length() : slash + 1));
			}
		}
		if (children.isEmpty())
			throw new FTException(PATH_NOT_FOUND + path);
		return children.toArray(new String[0]);
	}

	void fireDataChange(FTLDGroupDataEvent event) {
		for (EventListener listener : listeners.getOrDefault(FTLDGroupListener.class, List.of())) {
			try {
				((FTLDGroupListener) listener).dataChange(event);
			} catch (RuntimeException e) {
				e.printStackTrace(); // a failing listener does not stop the device
			}
		}
	}

	/** the tag's current data, null for an unknown tag */
	static synchronized TagData read(String path) {
		return tags.get(path);
	}

	/** sets the tag's value in the tag's type; returns null, or the error */
	static synchronized FTException write(String path, Object value) {
		TagData old = tags.get(path);
		if (old == null)
			return new FTException("Unknown item: " + path);
		if (value == null)
			return new FTException("No value to write to " + path);
		try {
			tags.put(path, new TagData(convert(old.getValue(), value.toString()), GOOD, new Date()));
			return null;
		} catch (IllegalArgumentException e) {
			return new FTException("Cannot write '" + value + "' to " + path + ", a "
					+ old.getValue().getClass().getSimpleName() + " tag");
		}
	}

	private static synchronized boolean login(String user, String pass) throws FTException {
		if (tags == null)
			load();
		return configuredUser != null && configuredUser.equals(user) && configuredPassword != null
				&& configuredPassword.equals(pass);
	}

	private static void load() throws FTException {
		String file = System.getProperty("livedata.file");
		String name = file != null ? file : "/livedata.properties";
		Map<String, TagData> loaded = new LinkedHashMap<>();
		Date now = new Date();
		try (InputStream in = file != null ? new FileInputStream(file) : LiveData.class.getResourceAsStream(name)) {
			if (in == null)
				throw new FTException("Live Data data file not found: " + name);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = reader.readLine()) != null;) {
				int equals = line.indexOf('=');
				if (line.trim().startsWith("#") || equals < 0)
					continue;
				String key = line.substring(0, equals).trim();
				String value = line.substring(equals + 1).trim();
				if (key.equals("user"))
					configuredUser = value;
				else if (key.equals("password"))
					configuredPassword = value;
				else if (key.startsWith("tag."))
					loaded.put(key.substring(4), new TagData(parse(value), GOOD, now));
				else if (key.startsWith("hang."))
					hangs.put(key.substring(5), Long.valueOf(value));
			}
		} catch (IOException e) {
			throw new FTException("Cannot read the Live Data data file " + name + ": " + e);
		}
		tags = loaded;
	}

	/** waits as long as the area's device hangs; whether it hangs */
	static boolean hang(String area) {
		long hang = hangs.getOrDefault(area, 0L);
		try {
			Thread.sleep(hang);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return hang > 0;
	}

	private static Object parse(String text) {
		if (text.equals("true") || text.equals("false"))
			return Boolean.valueOf(text);
		if (text.matches("-?\\d+"))
			return Long.valueOf(text);
		if (text.matches("-?\\d+\\.\\d+"))
			return Double.valueOf(text);
		return text;
	}

	private static Object convert(Object old, String text) {
		String trimmed = text.trim();
		if (old instanceof Boolean) {
			if (trimmed.equalsIgnoreCase("true") || trimmed.equals("1"))
				return Boolean.TRUE;
			if (trimmed.equalsIgnoreCase("false") || trimmed.equals("0"))
				return Boolean.FALSE;
			throw new IllegalArgumentException(text);
		}
		if (old instanceof Long)
			return Long.valueOf(trimmed);
		if (old instanceof Double)
			return Double.valueOf(trimmed);
		return text;
	}
}
