package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.datasweep.compatibility.manager.ServerImpl;
import com.talvaria.common.ioserver.FailoverHandler;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.LDGroupRegistration;
import com.talvaria.common.ioserver.LDGroupRegistrationHandler;
import com.talvaria.common.ioserver.URLRegistration;
import com.talvaria.common.ioserver.URLRegistrationHandler;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 12: the rules of FailoverHandler that backup and takeover rest on. The dead nodes are rows that the test
 * saves in RA_WSRegistration without a cluster, as a node registers itself before an administrator puts it in a
 * cluster: neither the test node's own failover check (every 2 s) nor IOServerStartTest's count of the test
 * cluster lists them; the test hands them to the rules in the list, ordered by node ID as the node orders its own.
 */
public class ClusterFailoverTest {
	private static final String OWNER = "FailoverTestOwner";
	private final URLRegistrationHandler registrations = URLRegistrationHandler.getInstance();
	private URLRegistration me;
	private URLRegistration deadA;
	private URLRegistration deadB;
	private List<URLRegistration> nodes;

	@Before
	public void registerDeadNodes() throws Exception {
		Node.client();
		me = registrations.getURLRegistrationByClusterAndUrl(ServerImpl.getDefaultServer(), Node.url, Node.CLUSTER);
		deadA = deadNode();
		deadB = deadNode();
		nodes = Arrays.asList(me, deadA, deadB);
	}

	@After
	public void removeDeadNodes() throws Exception {
		registrations.removeURLRegistration(deadA);
		registrations.removeURLRegistration(deadB);
	}

	/** a node registered at a port where nothing answers */
	private URLRegistration deadNode() throws Exception {
		URLRegistration node = registrations.createURLRegistration(ServerImpl.getDefaultServer());
		node.setURL("http://localhost:" + Node.freePort() + "/IOServerService/IOService");
		node.setType(IOServiceActivity.TYPE_IOSERVER);
		node.setName("FailoverTestNode");
		registrations.saveURLRegistration(node);
		return node;
	}

	@Test
	public void theNextNodeFollowsByIDAndWrapsAroundAndANodeIsFoundByItsID() {
		assertEquals(deadA.getNodeID(), FailoverHandler.getNextIOServiceID(nodes, me.getNodeID()));
		assertEquals(deadB.getNodeID(), FailoverHandler.getNextIOServiceID(nodes, deadA.getNodeID()));
		assertEquals(me.getNodeID(), FailoverHandler.getNextIOServiceID(nodes, deadB.getNodeID()));
		// an ID that is not listed starts at the first node; a node alone is its own next node
		assertEquals(me.getNodeID(), FailoverHandler.getNextIOServiceID(nodes, 0));
		assertEquals(deadA.getNodeID(), FailoverHandler.getNextIOServiceID(new ArrayList<>(), deadA.getNodeID()));

		assertEquals(deadB.getURL(), FailoverHandler.getURLRegistration(nodes, deadB.getNodeID()).getURL());
		assertNull(FailoverHandler.getURLRegistration(nodes, 0));
		// the node's own ID is the key of its registration
		IOServiceActivity node = IOServiceActivity.getInstance();
		assertEquals(Node.url, FailoverHandler.getURLRegistration(node.getURLRegistrations(), node.getNodeID()).getURL());
	}

	@Test
	public void aRegisteredNodeThatDoesNotAnswerIsDeadAndThisNodeIsAlive() {
		IOServiceActivity node = IOServiceActivity.getInstance();
		assertTrue(FailoverHandler.isAlive(node, nodes, node.getNodeID()));
		assertFalse(FailoverHandler.isAlive(node, nodes, deadA.getNodeID()));
		// an ID without registration, and no ID
		assertFalse(FailoverHandler.isAlive(node, nodes, deadB.getNodeID() + 1000));
		assertFalse(FailoverHandler.isAlive(node, nodes, 0));
	}

	@Test
	public void theGroupsOfADeadNodeBecomeThisNodesGroups() throws Exception {
		IOServiceActivity node = IOServiceActivity.getInstance();
		LDGroupRegistration group = LDGroupRegistrationHandler.createLDGroupRegistration(node.getFunctions());
		group.setOwnerName(OWNER);
		group.setGroupName("DeadNodeGroup");
		group.setIoTags(new IOTag[] {Node.tag("Area1/Line1/Running")});
		group.setClusterName(Node.CLUSTER);
		group.setPrimaryNodeID(deadA.getNodeID());
		LDGroupRegistrationHandler.saveLDGroupRegistration(node.getFunctions(), group);
		try {
			node.clearLiveDataGroupRegistrationsCache();
			FailoverHandler.reassignDataChangeGroups(node, nodes, deadA.getNodeID());
			// The node's own check may have come first: alone in its cluster, it takes every group of another
			// node (reassignAllDataChangeGroups). Either way the row and the listened group are this node's.
			assertEquals(node.getNodeID().longValue(), LDGroupRegistrationHandler
					.getLDGroupRegistration(node.getFunctions(), OWNER, "DeadNodeGroup", Node.CLUSTER).getPrimaryNodeID());
			assertTrue(node.hasGroup(OWNER, "DeadNodeGroup"));
			assertTrue(Arrays.asList(node.getCurrentGroupsServced()).contains(OWNER + "$$$DeadNodeGroup@@@Area1"));
		} finally {
			node.removeLiveDataGroup(OWNER, "DeadNodeGroup");
		}
	}
}
