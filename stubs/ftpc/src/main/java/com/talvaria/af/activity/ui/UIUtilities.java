// Stand-in for the FTPC host API: helpers of the host's UI.
package com.talvaria.af.activity.ui;

import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class UIUtilities {
	/** The image at the path next to the class, or null when there is none. */
	public static ImageIcon getImage(Class<?> owner, String path) {
		URL url = owner.getResource(path);
		return url == null ? null : new ImageIcon(url);
	}

	public static void initToolbarButtonLaF(AbstractButton button) {
		button.setFocusPainted(false);
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
	}
}
