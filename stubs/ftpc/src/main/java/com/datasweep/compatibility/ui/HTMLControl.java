// Stand-in for the FTPC host API: the host's web page control; the stand-in shows the URL that it is given.
package com.datasweep.compatibility.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class HTMLControl extends JLabel {
	private static final long serialVersionUID = 1L;

	private String url;
	private String activityName;

	public HTMLControl() {
		setVerticalAlignment(SwingConstants.TOP);
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setDock(int dock) {
		putClientProperty(Panel.DOCK, dock);
	}

	public void setURL(String url) {
		this.url = url;
		setText(url);
	}

	public String getURL() {
		return url;
	}
}
