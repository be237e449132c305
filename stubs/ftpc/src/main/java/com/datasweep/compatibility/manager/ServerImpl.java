// Stand-in for the FTPC host API: the host server of this process. Its schema, users and designs are the data
// files ftpc/at-definitions.properties, ftpc/users.properties and ftpc/designs.properties on the classpath.
package com.datasweep.compatibility.manager;

import com.datasweep.compatibility.client.ATDefinition;
import com.datasweep.compatibility.client.DBInfo;
import com.datasweep.compatibility.client.DatasweepException;
import com.datasweep.compatibility.client.LabelDesign;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.client.ReportDesign;
import com.datasweep.compatibility.client.User;
import com.datasweep.compatibility.client.UserGroup;
import com.datasweep.plantops.proxies.ProxyFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

public class ServerImpl {
	private static ServerImpl defaultServer;

	private final ObjectManager atDefinitionManager = new ObjectManager();
	private final ObjectManager labelDesignManager = new ObjectManager();
	private final ObjectManager reportDesignManager = new ObjectManager();
	private final ObjectManager userManager = new ObjectManager();
	private final ObjectManager userGroupManager = new ObjectManager();
	private final DBInfo dbInfo = new DBInfo();
	private User currentUser;
	private ProxyFactory proxyFactory;

	public static synchronized ServerImpl getDefaultServer() {
		if (defaultServer == null)
			defaultServer = new ServerImpl();
		return defaultServer;
	}

	private ServerImpl() {
		// at-definitions: <AT name>.<column>=<String|Long|Binary>
		Map<String, Map<String, String>> tables = new HashMap<>();
		Properties schema = load("ftpc/at-definitions.properties");
		for (String name : schema.stringPropertyNames())
			tables.computeIfAbsent(name.substring(0, name.indexOf('.')), t -> new HashMap<>())
					.put(name.substring(name.indexOf('.') + 1), schema.getProperty(name).trim());
		tables.forEach((table, columns) -> atDefinitionManager.add(table, new ATDefinition(table, columns)));
		// users: user.<name>=<password>, group.<name>=<member>,<member>...
		Properties users = load("ftpc/users.properties");
		for (String name : users.stringPropertyNames()) {
			String value = users.getProperty(name).trim();
			if (name.startsWith("user."))
				userManager.add(name.substring(5), new User(this, name.substring(5), value));
			else if (name.startsWith("group."))
				userGroupManager.add(name.substring(6), new UserGroup(new HashSet<>(Arrays.asList(value.split("\\s*,\\s*")))));
		}
		// designs: label.<key>.name/.revision/.logPrint/.content and report.<key>.name/.revision
		Properties designs = load("ftpc/designs.properties");
		for (String name : designs.stringPropertyNames()) {
			String[] parts = name.split("\\.");
			if (!parts[2].equals("name"))
				continue;
			String prefix = parts[0] + "." + parts[1] + ".";
			String designName = designs.getProperty(name).trim();
			String revision = designs.getProperty(prefix + "revision", "1").trim();
			if (parts[0].equals("label"))
				labelDesignManager.add(Long.valueOf(parts[1]), new LabelDesign(designName, revision,
						Boolean.parseBoolean(designs.getProperty(prefix + "logPrint", "false").trim()),
						designs.getProperty(prefix + "content", "").getBytes(StandardCharsets.UTF_8)));
			else
				reportDesignManager.add(Long.valueOf(parts[1]), new ReportDesign(designName, revision));
		}
	}

	private static Properties load(String resource) {
		Properties properties = new Properties();
		try (InputStream in = ServerImpl.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null)
				throw new IllegalStateException("The host's data file " + resource + " is not on the classpath");
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}

	/** The host's part: logs the user in (checked against the users file); he is the current user from then on. */
	public synchronized void login(String userName, String password) throws DatasweepException {
		User user = (User) userManager.getObject(userName);
		if (user == null || !user.isPasswordValid(password))
			throw new DatasweepException(new Response("Wrong user name or password for " + userName));
		currentUser = user;
		proxyFactory = new ProxyFactory(userName, password);
	}

	public synchronized User getCurrentUser() {
		return currentUser;
	}

	public synchronized ProxyFactory getProxyFactory() {
		return proxyFactory;
	}

	public DBInfo getDBInfo() {
		return dbInfo;
	}

	public ObjectManager getATDefinitionManager() {
		return atDefinitionManager;
	}

	public ObjectManager getLabelDesignManager() {
		return labelDesignManager;
	}

	public ObjectManager getReportDesignManager() {
		return reportDesignManager;
	}

	public ObjectManager getUserManager() {
		return userManager;
	}

	public ObjectManager getUserGroupManager() {
		return userGroupManager;
	}
}
