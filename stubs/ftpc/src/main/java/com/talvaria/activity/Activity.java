// Stand-in for the FTPC host API: an activity that the host runs. The host sets its parent and configuration
// items, then calls startup() (public in the activities that it starts).
package com.talvaria.activity;

import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.Functions;

import java.util.HashMap;
import java.util.Map;

public abstract class Activity implements IActivity {
	protected ServerImpl serverImpl = ServerImpl.getDefaultServer();
	private final Map<String, Object> configurationItems = new HashMap<>();
	private final Functions functions = new Functions(serverImpl);
	private IActivity parent;

	public Object getConfigurationItem(String name) {
		return configurationItems.get(name);
	}

	public void setConfigurationItem(String name, Object value) {
		configurationItems.put(name, value);
		configurationItemSet(name, value);
	}

	protected Functions getFunctions() {
		return functions;
	}

	public IActivity getParent() {
		return parent;
	}

	public void setParent(IActivity parent) {
		this.parent = parent;
	}

	public abstract Response activityExecute();

	public abstract ItemDescriptor[] configurationDescriptors();

	protected abstract void configurationItemSet(String name, Object value);

	protected abstract void configurationLoaded();

	public abstract String getActivityDescription();

	protected abstract String[] getActivityEvents();

	public abstract String getBaseName();

	public abstract ItemDescriptor[] inputDescriptors();

	protected abstract void inputItemSet(String name, Object value);

	public abstract ItemDescriptor[] outputDescriptors();

	protected abstract void startup();

	protected abstract void shutdown();

	protected void updateAfterExecute() {
	}
}
