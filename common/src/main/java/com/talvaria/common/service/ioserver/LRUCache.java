package com.talvaria.common.service.ioserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most maxSize entries that drops the least recently used entry when a put goes past it.
 */
public class LRUCache extends LinkedHashMap<Object, Object> {
	private static final long serialVersionUID = 1L;

	private final int maxSize;

	public LRUCache(int maxSize) {
		// The true flag orders entries by access rather than insertion, so a get also counts as
		// use and moves that entry to the newest end.
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
		// Evicts one entry per put once the size exceeds maxSize. With maxSize 0 or less, every
		// put removes the entry it just added.
		return size() > maxSize;
	}
}
