package com.talvaria.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.plantops.common.utility.EncryptionUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** WebActivity shows its url for the logged-in user; the Home button loads it again. */
public class WebActivityTest {

	@Test
	public void showsTheUrlWithTheUsersCredentialsAndHomeLoadsItAgain() throws Exception {
		// format reads the credentials from the current user's server, so the login must come
		// before startup.
		ServerImpl.getDefaultServer().login("operator", "operator");
		WebActivity activity = new WebActivity();
		activity.setConfigurationItem("url", "http://localhost:8080/QualityMgr");
		activity.startup();
		assertTrue(activity.btnHome.isEnabled());
		assertShowsUrlFor(activity, "http://localhost:8080/QualityMgr/?userName=operator&password=", "operator");

		// The control is pointed elsewhere so that the click has to reload the configured url.
		activity.htmlControl.setURL("http://elsewhere/");
		activity.btnHome.doClick(); // FlatButton turns the button's action into a "click" event
		assertShowsUrlFor(activity, "http://localhost:8080/QualityMgr/?userName=operator&password=", "operator");

		// with no url nothing is loaded and the button stays disabled
		WebActivity empty = new WebActivity();
		// With no url configured, getURL finds nothing and startup loads no page.
		empty.startup();
		assertNull(empty.htmlControl.getURL());
		assertFalse(empty.btnHome.isEnabled());
	}

	/** The stand-in's encryption draws a random IV (not deterministic): the password is checked by decrypting it. */
	private static void assertShowsUrlFor(WebActivity activity, String prefix, String password) throws Exception {
		String shown = activity.htmlControl.getURL();
		assertTrue(shown, shown.startsWith(prefix));
		// The encoded password runs to the end of the url.
		String sent = shown.substring(prefix.length());
		String encrypted = URLDecoder.decode(sent, StandardCharsets.UTF_8);
		// Encoding the decoded value again must give back the sent text, which shows it was
		// encoded exactly once.
		assertEquals(URLEncoder.encode(encrypted, "UTF-8"), sent);
		assertTrue(EncryptionUtils.isEncrypted(encrypted));
		assertEquals(password, EncryptionUtils.getPlainTextPassword(encrypted));
	}
}
