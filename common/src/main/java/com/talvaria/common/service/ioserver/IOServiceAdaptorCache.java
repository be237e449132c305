/*
 * Holds IOServiceWrapper objects in one static cache keyed by string, each wrapped in a
 * CachedObject that records when it was last read or written. Every method is static and
 * synchronized on the class, so access is serialized across threads.
 */
package com.talvaria.common.service.ioserver;

import java.io.Serializable;
import java.util.Date;

import com.talvaria.common.service.ioserver.IOServiceAdaptorBase.IOServiceWrapper;

public class IOServiceAdaptorCache
{
    static class CachedObject implements Serializable
    {
        private static final long serialVersionUID = 1L;
        Date lastAccessTime = new Date();
        IOServiceWrapper ioService;
        String key;

        CachedObject(String key)
        {
            this.key = key;
        }
    }

    private static LRUCache cache = new LRUCache(100);

    private static final int MAX_SIZE = 100;

    public static synchronized void clearCache()
    {
        cache.clear();
    }

    public static synchronized IOServiceWrapper getIOService(String key)
    {
        IOServiceWrapper wrapper = null;
        // Returns null both for an unknown key and for an entry whose ioService was stored as
        // null.
        CachedObject object = (CachedObject) cache.get(key);
        if (object != null)
        {
            wrapper = object.ioService;
            object.lastAccessTime = new Date();
        }

        return wrapper;
    }

    public static synchronized void put(String key, IOServiceWrapper ioService)
    {
        // A repeated key reuses its entry and only replaces the wrapper, so one key never holds
        // two entries.
        CachedObject object = (CachedObject) cache.get(key);
        if (object == null)
        {
            object = new CachedObject(key);
            cache.put(key, object);
        }

        object.ioService = ioService;
        object.lastAccessTime = new Date();
    }

    public static synchronized void removeCacheObject(String key)
    {
        cache.remove(key);
    }

}
