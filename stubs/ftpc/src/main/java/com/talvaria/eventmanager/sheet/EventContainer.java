// Stand-in for the FTPC host API: an element of an event sheet that holds other elements.
package com.talvaria.eventmanager.sheet;

import java.util.ArrayList;
import java.util.List;

public class EventContainer extends EventComponent {
	private final List<EventComponent> children = new ArrayList<>();

	public EventContainer(String name) {
		super(name);
	}

	public void addChild(EventComponent child) {
		children.add(child);
	}

	public EventComponent[] getChildren() {
		return children.toArray(new EventComponent[0]);
	}

	public EventComponent getChild(int index) {
		return children.get(index);
	}
}
