package com.talvaria.common.activity;

import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.ui.ActivityControl;
import com.datasweep.compatibility.ui.FlatButton;
import com.datasweep.compatibility.ui.HTMLControl;
import com.datasweep.compatibility.ui.Panel;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.datasweep.plantops.proxies.ProxyFactory;
import com.talvaria.activity.CComponentEvent;
import com.talvaria.activity.CComponentEventListener;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.af.activity.ui.UIUtilities;

import java.awt.Dimension;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

/**
 * Hosts a web page in an HTMLControl under a toolbar with a Home button. The page url comes from
 * the "url" configuration item, and the current user's name and encrypted password are added to it
 * as query parameters.
 */
public class WebActivity extends ActivityControl
{

	static final String WEBACTIVITY_CFG_BASE_URL = "url";

	static final String WEBACTIVITY_CFG_BASE_URL_DESCRIPTION = "The servlet url e.g. http://localhost:8080/QualityMgr";

	static final String BASE_NAME = "WebActivity";

	static final String ACTIVITY_DESCRIPTION = "This Activity is for hosting a vaadin web page";

	FlatButton btnHome = new FlatButton();
	Panel pToolBar = new Panel();
	HTMLControl htmlControl = new HTMLControl();

	static final String FIELD_USERNAME = "m_userName";
	static final String FIELD_PASSWORD = "m_password";

	String url;

	public WebActivity()
	{
		initialize();
	}

	private void initialize()
	{
		htmlControl.setName("htmlControl");
		htmlControl.setActivityName(htmlControl.getName());
		htmlControl.setDock(5);

		btnHome.setName("btnHome");
		btnHome.setActivityName(btnHome.getName());
		// Stays disabled until startup finds a configured url.
		btnHome.setEnabled(false);
		btnHome.setDock(3);
		btnHome.setImageHolder(UIUtilities.getImage(WebActivity.class, "images/home.png"));
		btnHome.addCComponentEventListener(new CComponentEventListener()
		{
			public Object ccomponentEventFired(CComponentEvent event)
			{
				// Any other event name is ignored and null is returned.
				if ("click".equals(event.getEvent())) {
					try {
						// The url is rebuilt on every click, so the credentials are read again
						// each time.
						htmlControl.setURL(format(getURL()));
					} catch (Throwable e) {
						// Failures are only logged, so the page that is currently shown stays in
						// place.
						EventLog.logException(e, this, btnHome.getName() + ".CLICK");
					}
				}
				return null;
			}
		});
		UIUtilities.initToolbarButtonLaF(btnHome);

		pToolBar.setName("pToolBar");
		pToolBar.setActivityName(pToolBar.getName());
		pToolBar.setDock(1);
		pToolBar.setBorderStyle(0);
		pToolBar.setPreferredSize(new Dimension(1920, 28));

		pToolBar.add(btnHome);

		add(pToolBar);
		add(htmlControl);

		setPreferredSize(new Dimension(485, 300));
		setDock(5);

	}

	public ItemDescriptor[] configurationDescriptors()
	{
		return new ItemDescriptor[] { ItemDescriptor.createItemDescriptor(getClass(), WEBACTIVITY_CFG_BASE_URL,
				String.class, new Object[] { "shortDescription", WEBACTIVITY_CFG_BASE_URL_DESCRIPTION }) };
	}

	public Response activityExecute()
	{
		return getFunctions().createResponseObject(null);
	}

	protected void configurationItemSet(String key, Object value)
	{
		// Other keys are ignored. The value is cast to String, so a value of any other type throws
		// ClassCastException.
		if (WEBACTIVITY_CFG_BASE_URL.equals(key)) {
			url = (String) value;
		}
	}

	protected void configurationLoaded()
	{
	}

	public String getActivityDescription()
	{
		return ACTIVITY_DESCRIPTION;
	}

	protected String[] getActivityEvents()
	{
		return null;
	}

	public ItemDescriptor[] inputDescriptors()
	{
		return null;
	}

	protected void inputItemSet(String key, Object value)
	{

	}

	public ItemDescriptor[] outputDescriptors()
	{
		return null;
	}

	protected void shutdown()
	{
	}

	protected void startup()
	{
		// This local hides the field; getURL fills the field as a side effect.
		String url = null;
		try {
			url = getURL();
			// A null or empty url loads nothing and leaves Home disabled.
			boolean hasUrl = url != null && !url.isEmpty();
			if (hasUrl) {
				htmlControl.setURL(format(url));
			}
			// If format throws, this line is skipped and Home keeps the disabled state set in
			// initialize.
			btnHome.setEnabled(hasUrl);
		} catch (Throwable e) {
			EventLog.logException(e, this, "startup");
		}

	}

	protected void updateAfterExecute()
	{
	}

	public String getBaseName()
	{
		return BASE_NAME;
	}

	private String format(String url) throws NoSuchFieldException, SecurityException, IllegalArgumentException,
    IllegalAccessException, UnsupportedEncodingException
	{

		StringBuffer buffer = new StringBuffer(url);
		
		// Append the current user's name and encrypted password as query parameters
		ProxyFactory factory = ((ServerImpl) getFunctions().getCurrentUser().getServer()).getProxyFactory();
		String name = (String) getValue(factory, FIELD_USERNAME);
		String pass = (String) getValue(factory, FIELD_PASSWORD);
		if (!(name == null || pass == null)) {
			name = URLEncoder.encode(name, "UTF-8");
			String password = EncryptionUtils.getEncryptedPassword(pass, true);
			// The encrypted text is URL-encoded so that characters reserved in a query survive the
			// trip.
			password = URLEncoder.encode(password, "UTF-8");
			// The slash is added only when it is missing, so a url that already ends in "/" does
			// not get a second one.
			if (!buffer.toString().endsWith("/")) {
				buffer.append("/");
			}
			buffer.append("?userName=").append(name).append("&password=").append(password);
		}

		return buffer.toString();
	}
	

	private String getURL()
	{
		// The configuration is read only while the field is null. An empty string is kept and is
		// not read again.
		if (this.url == null) {
			this.url = (String) getConfigurationItem(WEBACTIVITY_CFG_BASE_URL);
		}
		return this.url;
	}

	private Object getValue(Object obj, String fieldName) throws NoSuchFieldException, SecurityException,
	        IllegalArgumentException, IllegalAccessException
	{
		// The field is always looked up on ProxyFactory's superclass, whatever the runtime class
		// of obj. A renamed field throws NoSuchFieldException, which the callers catch and log.
		Field f = ProxyFactory.class.getSuperclass().getDeclaredField(fieldName);
		// This lifts the access checks so that a non-public field can be read.
		f.setAccessible(true);
		return f.get(obj);
	}

}
