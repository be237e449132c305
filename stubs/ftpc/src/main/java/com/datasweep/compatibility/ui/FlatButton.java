// Stand-in for the FTPC host API: a plain Swing button that tells its listeners of a "click".
package com.datasweep.compatibility.ui;

import com.talvaria.activity.CComponentEvent;
import com.talvaria.activity.CComponentEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JButton;

public class FlatButton extends JButton {
	private static final long serialVersionUID = 1L;

	private final List<CComponentEventListener> listeners = new CopyOnWriteArrayList<>();
	private String activityName;

	public FlatButton() {
		addActionListener(action -> {
			for (CComponentEventListener listener : listeners)
				listener.ccomponentEventFired(new CComponentEvent(this, "click"));
		});
	}

	public void addCComponentEventListener(CComponentEventListener listener) {
		listeners.add(listener);
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setDock(int dock) {
		putClientProperty(Panel.DOCK, dock);
	}

	/** Shows the image, or the button's name when there is none. */
	public void setImageHolder(Icon image) {
		setIcon(image);
		setText(image == null ? getName() : null);
	}
}
