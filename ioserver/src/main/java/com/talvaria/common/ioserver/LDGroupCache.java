/*
 * Keeps one process-wide, thread-safe map from group name to the area it was registered under and
 * the moment it was cached. The single instance is created when the class loads and is reached
 * through getInstance. put overwrites any entry with the same group name and restarts its cached
 * time. LDGroupCleanupTask takes a snapshot of the names, reads each entry's time and removes
 * entries that are older than its lifetime.
 */
package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LDGroupCache {

    /**
     * Keyed by group name only, so two areas that use the same group name share one entry, and the
     * later put wins.
     */
    private static ConcurrentHashMap<String, CachedObject> ldGroupCache = null;

    private  static LDGroupCache singleton = null;
    static {
        singleton = new LDGroupCache();
    }
    public static LDGroupCache getInstance() {
        return singleton;
    }

    private LDGroupCache() {
        ldGroupCache = new ConcurrentHashMap<String, CachedObject>();
    }

    public void clear(){
        ldGroupCache.clear();
    }

    public CachedObject get(String groupName) {
        CachedObject obj = ldGroupCache.get(groupName);
        return obj;
    }

    /**
     * Copies the keys into a new list so callers can iterate while the map changes; names added or
     * removed afterwards are not reflected.
     */
    public List<String> getAllGroupNames() {
        List<String> groupNames = new ArrayList<String>();
        Enumeration<String> groups = ldGroupCache.keys();
        while(groups.hasMoreElements()) {
            groupNames.add(groups.nextElement());
        }
        return groupNames;
    }

    public void put(String area, String groupName) {
        EventLog.writeDebug("put(" + area + ", " + groupName + ")", this, "put");
        CachedObject object = new CachedObject(area, groupName);
        ldGroupCache.put(groupName, object);
    }

    public CachedObject remove(String groupName){
        EventLog.writeDebug("remove(" + groupName + ")", this, "remove");
        return ldGroupCache.remove(groupName);
    }


    /**
     * Immutable snapshot of one registration; cachedTime is taken when the object is constructed,
     * which is when put is called.
     */
    public static class CachedObject implements Serializable {
        private static final long serialVersionUID = 1L;
        String area;
        String groupName;
        Date cachedTime = new Date();

        CachedObject(String area, String groupName){
            this.area = area;
            this.groupName = groupName;
        }
        public String getArea() {
            return area;
        }
        public Date getCachedTime() {
            return cachedTime;
        }
        public String getGroupName() {
            return groupName;
        }
    }
}
