package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.livedata.LiveDataGroup;
import com.talvaria.livedata.LiveDataGroups;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Job 14: the cleanup removes a read group from the Live Data server once it went unused past its lifetime (5 s on
 * the test node, checked every second); the next read creates it again.
 */
public class GroupCleanupTest {

	@Test
	public void anUnusedReadGroupIsRemovedAndTheNextReadCreatesItAgain() throws Exception {
		IOTag[] pressure = {Node.tag("Area1/Line1/Pressure")};
		Node.client();
		LiveDataGroups groups = IOServiceActivity.getInstance().getLiveDataService().registerArea("Area1").getGroups();
		Set<String> before = names(groups);
		assertEquals("101.3", Node.client().readLiveDataTags(pressure, 2).getTags()[0].getTagValue());
		Set<String> created = names(groups);
		created.removeAll(before);
		assertEquals(1, created.size());
		String group = created.iterator().next();

		for (int i = 0; i < 150 && groups.getGroup(group) != null; i++)
			Thread.sleep(100);
		assertNull(groups.getGroup(group));
		assertEquals("101.3", Node.client().readLiveDataTags(pressure, 2).getTags()[0].getTagValue());
		assertNotNull(groups.getGroup(group));
	}

	private static Set<String> names(LiveDataGroups groups) {
		return Arrays.stream(groups.getGroups()).map(LiveDataGroup::getName).collect(Collectors.toSet());
	}
}
