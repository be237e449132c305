// Stand-in for the FTPC host API: a plain Swing panel of the host's UI controls. Children are laid out by their
// dock: 1 top, 2 bottom, 3 left, 4 right, 5 fill.
package com.datasweep.compatibility.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class Panel extends JPanel {
	private static final long serialVersionUID = 1L;
	static final String DOCK = "dock";
	private static final String[] PLACES = { null, BorderLayout.NORTH, BorderLayout.SOUTH, BorderLayout.WEST, BorderLayout.EAST, BorderLayout.CENTER };

	private String activityName;

	public Panel() {
		super(new BorderLayout());
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setDock(int dock) {
		putClientProperty(DOCK, dock);
	}

	/** 0: no border, else a line. */
	public void setBorderStyle(int style) {
		setBorder(style == 0 ? null : BorderFactory.createEtchedBorder());
	}

	@Override
	protected void addImpl(Component child, Object constraints, int index) {
		if (constraints == null && child instanceof JComponent && ((JComponent) child).getClientProperty(DOCK) instanceof Integer) {
			int dock = (Integer) ((JComponent) child).getClientProperty(DOCK);
			constraints = dock > 0 && dock < PLACES.length ? PLACES[dock] : null;
		}
		super.addImpl(child, constraints == null ? BorderLayout.CENTER : constraints, index);
	}
}
