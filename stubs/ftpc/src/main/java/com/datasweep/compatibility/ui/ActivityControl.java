// Stand-in for the FTPC host API: an activity that is a UI control (a Swing panel). The host sets its
// configuration items and starts it when it shows it (addNotify), stops it when it hides it (removeNotify).
package com.datasweep.compatibility.ui;

import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.Functions;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityControl extends Panel implements IActivity {
	private static final long serialVersionUID = 1L;

	private final Map<String, Object> configurationItems = new HashMap<>();
	private final Functions functions = new Functions(ServerImpl.getDefaultServer());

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

	@Override
	public void addNotify() {
		super.addNotify();
		startup();
	}

	@Override
	public void removeNotify() {
		shutdown();
		super.removeNotify();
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
