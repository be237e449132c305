package com.talvaria.common.service.ioserver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talvaria.common.service.ioserver.IOServiceAdaptorBase.IOServiceWrapper;

import org.junit.Test;

/**
 * The wrapper cache gives back what it was given and holds at most 100 users,
 * dropping the one least recently used.
 */
public class IOServiceWrapperCacheTest {

	@Test
	public void givesBackTheWrapperAndDropsTheLeastRecentlyUsedPastItsSize() throws Exception {
		IOServiceAdaptor adaptor = new IOServiceAdaptor(); // no URLs: no connection
		IOServiceWrapper[] wrappers = new IOServiceWrapper[101];
		// The cache is static and shared, so it is cleared before and after the test to keep
		// entries from other tests out of the count of 100.
		IOServiceWrapperCache.clearCache();
		for (int i = 0; i < 100; i++) {
			wrappers[i] = adaptor.new IOServiceWrapper();
			IOServiceWrapperCache.put("user" + i, wrappers[i]);
		}
		assertSame(wrappers[0], IOServiceWrapperCache.getIOService("user0")); // user0 is now the most recent

		wrappers[100] = adaptor.new IOServiceWrapper();
		IOServiceWrapperCache.put("user100", wrappers[100]);

		// user1 is dropped, not user0, because reading user0 above made user1 the least recently
		// used.
		assertNull(IOServiceWrapperCache.getIOService("user1"));
		assertSame(wrappers[0], IOServiceWrapperCache.getIOService("user0"));
		assertSame(wrappers[2], IOServiceWrapperCache.getIOService("user2"));
		assertSame(wrappers[100], IOServiceWrapperCache.getIOService("user100"));
		IOServiceWrapperCache.clearCache();
	}
}
