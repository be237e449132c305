/*
 * Keeps one process-wide map from string keys to IOServiceWrapper instances and stamps each entry
 * with the current time on every put and every successful lookup. All members are static and
 * synchronized on the class, so every caller shares one cache and one lock.
 */
package com.talvaria.common.service.ioserver;

import java.io.Serializable;
import java.util.Date;

public class IOServiceWrapperCache {
	
	private static final int MAX_SIZE = 100;
	
	static class CachedObject implements Serializable {
		private static final long serialVersionUID = 1L;
		
		String key;
		Date lastAccessTime;
		IOServiceAdaptorBase.IOServiceWrapper ioService;
		
		CachedObject(String key) {
			lastAccessTime = new Date();
			this.key = key;
		}
	}
	
	/**
	 * Single shared store for every key, constructed with MAX_SIZE.
	 */
	private static LRUCache cache = new LRUCache(MAX_SIZE);
	
	public synchronized static void clearCache() {
		cache.clear();
	}
	
	public synchronized static IOServiceAdaptorBase.IOServiceWrapper getIOService(String key) {
		IOServiceAdaptorBase.IOServiceWrapper ioService = null;
		
		CachedObject cachedObject = (CachedObject) cache.get(key);
		if (cachedObject != null) {
			ioService = cachedObject.ioService;
			cachedObject.lastAccessTime = new Date();	
		}

		return ioService;
	}
	
	/**
	 * An existing entry for the key is reused and only its wrapper is replaced, rather than a new
	 * CachedObject being stored.
	 */
	public synchronized static void put(String key, IOServiceAdaptorBase.IOServiceWrapper ioService) {
		CachedObject cacheObject = (CachedObject) cache.get(key);
		if (cacheObject == null) {
			cacheObject = new CachedObject(key);
			cache.put(key, cacheObject);
		}
		
		cacheObject.ioService = ioService;
		cacheObject.lastAccessTime = new Date();
	}
	
	public synchronized static void removeCacheObject(String key) {
		cache.remove(key);
	}
}
