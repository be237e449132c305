// Example: a window of the host that holds a WebActivity for a logged-in user.
package com.talvaria.host;

import com.datasweep.compatibility.manager.ServerImpl;
import com.talvaria.common.activity.WebActivity;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Logs the user in (the FTPC stand-in's users file), sets the WebActivity's url configuration item and shows it in
 * a window; showing it starts the activity, which loads the url with the user's name and encrypted password.
 * Arguments: url, user, password.
 */
public class WebActivityExample {

	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "http://localhost:8080/QualityMgr";
		ServerImpl.getDefaultServer().login(args.length > 1 ? args[1] : "operator", args.length > 2 ? args[2] : "operator");
		SwingUtilities.invokeLater(() -> {
			WebActivity activity = new WebActivity();
			activity.setConfigurationItem("url", url);
			JFrame frame = new JFrame("WebActivity");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(activity);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
