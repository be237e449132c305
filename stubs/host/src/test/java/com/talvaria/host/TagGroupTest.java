package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.datasweep.compatibility.pnuts.Functions;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.LDGroupRegistration;
import com.talvaria.common.ioserver.LDGroupRegistrationHandler;
import com.talvaria.common.ioserver.client.IOServiceJMSInvoker;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Job 7: tag groups through the JMS client adaptor. The adaptor sends the deprecated removeLiveDataGroup and
 * resetLiveDataGroup to the default cluster; the test node's cluster gets them through the nodes' invoker.
 */
public class TagGroupTest {
	private static final String OWNER = "TagGroupTestOwner";

	@Test
	public void groupsAreRegisteredListedRemovedAndReset() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		IOServiceJMSInvoker nodes = IOServiceActivity.getInstance().getIOServiceInvoker();
		Functions functions = IOServiceActivity.getInstance().getFunctions();
		IOTag[] mixer = {Node.tag("Area1/Line1/Mixer/Speed"), Node.tag("Area2/Warehouse/Level")};
		assertFalse(client.registerLiveDataGroupForOwner(OWNER, "Line2", new IOTag[] {Node.tag("Area1/Line2/Alarm")}).isError());
		assertTrue(client.registerLiveDataGroupForOwner(OWNER, "Line2", new IOTag[] {Node.tag("Area1/Line2/Alarm")}).getErrorString()
				.startsWith("LiveDataGoup already exists."));
		assertFalse(client.registerLiveDataGroupForOwner(OWNER, "Mixer", mixer).isError());
		LDGroupRegistration saved = LDGroupRegistrationHandler.getLDGroupRegistration(functions, OWNER, "Mixer", Node.CLUSTER);
		assertEquals(IOServiceActivity.getInstance().getNodeID().longValue(), saved.getPrimaryNodeID());
		assertEquals(2, saved.getIoTags().length);

		IOLDGroup[] found = client.getLiveDataGroupsByOwnerAndGroup(OWNER, "Mixer", Node.CLUSTER);
		assertEquals(1, found.length);
		assertFalse(found[0].isBackup());
		assertEquals("Area2/Warehouse/Level", found[0].getTags()[1].getPath());
		assertEquals(2, client.getLiveDataGroupsByOwner(OWNER, Node.CLUSTER).length);
		Set<String> all = names(client.getAllLiveDataGroups(Node.CLUSTER));
		assertTrue(all.containsAll(Set.of(OWNER + "/Mixer", OWNER + "/Line2")));
		assertEquals(all, names((IOLDGroup[]) nodes.invokeIOServerMethod("getGroups", Node.url, Node.CLUSTER).getReturnObject()));
		assertTrue(listened(nodes).containsAll(Set.of(OWNER + "$$$Mixer@@@Area1", OWNER + "$$$Mixer@@@Area2")));
		// each area's Live Data group holds the tags of its area only
		assertEquals(1, IOServiceActivity.getInstance().getLiveDataService().registerArea("Area1").getGroups()
				.getGroup(OWNER + "$$$Mixer@@@Area1").getItems().getItems().length);

		assertFalse(client.removeLiveDataGroupForOwner(OWNER, "Mixer", Node.CLUSTER).isError());
		assertEquals(0, client.getLiveDataGroupsByOwnerAndGroup(OWNER, "Mixer", Node.CLUSTER).length);
		assertNull(LDGroupRegistrationHandler.getLDGroupRegistration(functions, OWNER, "Mixer", Node.CLUSTER));
		assertFalse(listened(nodes).stream().anyMatch(name -> name.startsWith(OWNER + "$$$Mixer")));
		assertFalse(client.resetLiveDataGroupForOwner(OWNER, Node.CLUSTER).isError());
		assertEquals(0, client.getLiveDataGroupsByOwner(OWNER, Node.CLUSTER).length);
		assertTrue(LDGroupRegistrationHandler.getLDGroupRegistrations(functions, OWNER, Node.CLUSTER).isEmpty());

		// the deprecated forms: groups of the owner "IOServer", not saved
		assertFalse(client.registLiveDataGroup("TagGroupTestA", new IOTag[] {Node.tag("Area1/Line1/Pressure")}).isError());
		assertFalse(client.registLiveDataGroup("TagGroupTestB", new IOTag[] {Node.tag("Area1/Line1/Pressure")}).isError());
		assertEquals(2, client.getLiveDataGroupsByOwner("IOServer", Node.CLUSTER).length);
		nodes.invokeIOServerMethod("removeLiveDataGroup", Node.url, Node.CLUSTER, new Class[] {String.class},
				new Serializable[] {"TagGroupTestA"});
		assertEquals(Set.of("IOServer/TagGroupTestB"), names(client.getLiveDataGroupsByOwner("IOServer", Node.CLUSTER)));
		BooleanResponse unknownPath = client.registLiveDataGroup("TagGroupTestC", new IOTag[] {Node.tag("Area9/Line1/Temperature")});
		assertTrue(unknownPath.isError());
		assertFalse(unknownPath.isResult());
		nodes.invokeIOServerMethod("resetLiveDataGroup", Node.url, Node.CLUSTER);
		assertEquals(0, client.getLiveDataGroupsByOwner("IOServer", Node.CLUSTER).length);
	}

	@Test
	public void registeringAPathThatLiveDataDoesNotKnowAnswersWithThatPath() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		BooleanResponse response = client.registerLiveDataGroupForOwner("TagGroupTestBadOwner", "Bad",
				new IOTag[] {Node.tag("Area1/Line1/Pressure"), Node.tag("Area9/Line1/Temperature")});
		assertTrue(response.isError());
		assertFalse(response.isResult());
		assertTrue(response.getErrorString(),
				response.getErrorString().endsWith("LiveData Server cannot find the following path: Area9/Line1/Temperature."));
		assertEquals(0, client.getLiveDataGroupsByOwner("TagGroupTestBadOwner", Node.CLUSTER).length);
	}

	private static List<String> listened(IOServiceJMSInvoker nodes) throws Exception {
		return Arrays.asList((String[]) nodes.invokeIOServerMethod("getGroupsListened", Node.url, Node.CLUSTER).getReturnObject());
	}

	private static Set<String> names(IOLDGroup[] groups) {
		return Arrays.stream(groups).map(group -> group.getOwnerName() + "/" + group.getGroupName()).collect(Collectors.toSet());
	}
}
