/*
 * Runs as a timer job that evicts groups from LDGroupCache once they have outlived a configured
 * lifetime in seconds. Each pass snapshots the cached names, computes each entry's expiry time,
 * and for each expired group asks the live-data service to remove it before dropping it from the
 * cache. While one group is being removed, its name is held in LDGroupCleanupCache, and the
 * finally block clears it whether or not removal succeeded.
 */
package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;

import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

public class LDGroupCleanupTask extends TimerTask {

    /**
     * Lifetime is in seconds, because run adds it with Calendar.SECOND.
     */
    public static final int CACHED_LDGROUP_LIFE_TIME_DEFAULT_VALUE = 3600;  // 1 hour
    public static final int CACHED_LDGROUP_MONITOR_PERIOD_DEFAULT_VALUE = 300;
    public static final int CACHED_LDGROUP_LIFE_TIME_MIN_VALUE = 5; // 5 seconds

    int cachedLDGroupLifetime = CACHED_LDGROUP_LIFE_TIME_DEFAULT_VALUE;

    /**
     * A lifetime below the 5-second minimum is ignored and the 3600-second default is kept; for
     * example, 2 leaves 3600, while 5 is accepted.
     */
    public LDGroupCleanupTask(int lifetime){
        if (lifetime >= CACHED_LDGROUP_LIFE_TIME_MIN_VALUE)
            cachedLDGroupLifetime = lifetime;
    }

    @Override
    public void run() {
        EventLog.writeDebug("Enter: LDGroupCleanupTask.run", this, "run");
        try {
            List<String> groupNames = LDGroupCache.getInstance().getAllGroupNames();
            for(String groupName : groupNames){
                LDGroupCache.CachedObject object = LDGroupCache.getInstance().get(groupName);
                Calendar now = Calendar.getInstance();
                Calendar expiredDate = Calendar.getInstance();
                // Expiry is the cached time plus the lifetime: an entry cached at 10:00:00 with a
                // lifetime of 3600 expires at 11:00:00, and it is removed by the first run after
                // that moment.
                expiredDate.setTime(object.getCachedTime());    // start at the cached time
                expiredDate.add(Calendar.SECOND, cachedLDGroupLifetime);
                if (expiredDate.before(now)) {
                  try {
                    EventLog.writeDebug("removing LDGroup=" + groupName, this, "run");
                    // mark the group as being cleaned up while it is removed
                    LDGroupCleanupCache.getInstance().put(groupName);
                    // The cache entry is removed only after the service call returns; if the call
                    // throws, the entry stays in LDGroupCache and is tried again on a later run.
                    IOServiceActivity.getInstance().getLiveDataService().removeLDGroupForReadWrite(object.getArea(),object.getGroupName());
                    LDGroupCache.getInstance().remove(groupName);
                  } catch (Throwable e) {
                    // go on with the other groups
                    EventLog.logException(e, this, "run");
                  } finally {
                    // Runs on success and on failure, so a name never stays marked in
                    // LDGroupCleanupCache after its attempt ends.
                    LDGroupCleanupCache.getInstance().remove(groupName);
                  }
                }
            }

        } catch(Throwable e){
            // Catches failures outside the per-group try, such as reading the snapshot, and ends
            // the current pass.
            EventLog.logException(e, this, "run");
        }
        EventLog.writeDebug("Exit: LDGroupCleanupTask.run", this, "run");
    }
}
