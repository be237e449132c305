/*
 * Records, by group name, the time at which a group was marked. In the shown code,
 * LDGroupCleanupTask marks a group just before it removes it and clears the mark afterwards. Like
 * LDGroupCache, it is a class-loaded singleton backed by a ConcurrentHashMap, so put and remove
 * can run from any thread.
 */
package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LDGroupCleanupCache {

	private static ConcurrentHashMap<String, Date> ldGroupCache = null;

	private  static LDGroupCleanupCache singleton = null;
	static {
		singleton = new LDGroupCleanupCache();
	}
	public static LDGroupCleanupCache getInstance() {
		return singleton;
	}

	private LDGroupCleanupCache() {
		ldGroupCache = new ConcurrentHashMap<String, Date>();
	}

	public void clear(){
		ldGroupCache.clear();
	}

	/**
	 * Returns the time the group was marked, or null when it is not currently marked.
	 */
	public Date get(String groupName) {
		Date obj = ldGroupCache.get(groupName);
		return obj;
	}

	public List<String> getAllGroupNames() {
		List<String> groupNames = new ArrayList<String>();
		Enumeration<String> groups = ldGroupCache.keys();
		while(groups.hasMoreElements()) {
			groupNames.add(groups.nextElement());
		}
		return groupNames;
	}

	/**
	 * Marking a name that is already marked replaces its time with the current time.
	 */
	public void put(String groupName) {
		EventLog.writeDebug("put(" + groupName + ")", this, "put");
		Date cachedTime = new Date();
		ldGroupCache.put(groupName, cachedTime);
	}

	public Date remove(String groupName){
		EventLog.writeDebug("remove(" + groupName + ")", this, "put");
		return ldGroupCache.remove(groupName);
	}
}
