package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import org.junit.Test;

/**
 * Jobs 3, 4 and 5 against the node, through the JMS client adaptor.
 */
public class TagReadWriteTest {

	@Test
	public void readGivesValueQualityAndTimestampAndAnErrorForAnUnknownTag() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		IOTagsResponse response = client.readLiveDataTags(new IOTag[] {Node.tag("Area1/Line1/Mixer/Recipe"),
				Node.tag("Area2/Packaging/BoxCount"), Node.tag("Area1/Line1/Nope")}, 2);
		assertFalse(response.getErrorMessage(), response.isError());
		IOTag[] tags = response.getTags();
		assertEquals("BATCH-A", tags[0].getTagValue());
		assertEquals("250", tags[1].getTagValue());
		assertEquals("192", tags[0].getOPInfo().getQuality());
		assertNotNull(tags[0].getOPInfo().getTimeStamp());
		assertNull(tags[0].getOPInfo().getException());
		assertNull(tags[2].getTagValue());
		assertTrue(tags[2].getOPInfo().getException(), tags[2].getOPInfo().getException().contains("Area1/Line1/Nope"));

		response = client.readLiveData(new IOTag[] {Node.tag("Area1/Line1/Pressure")}, 2);
		assertEquals("101.3", response.getTags()[0].getTagValue());
		// a tag whose name holds its area's name again
		assertEquals("off", client.readLiveDataTags(new IOTag[] {Node.tag("Area2/Line2/Area2Siren")}, 2).getTags()[0].getTagValue());
	}

	@Test
	public void writesChangeWhatALaterReadReturns() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		IOTag speed = Node.tag("Area1/Line1/Mixer/Speed");
		speed.setTagValue("1500");
		assertFalse(client.writeLiveData(speed).isError());
		IOTag count = Node.tag("Area1/Line2/PartCount");
		count.setTagValue("7");
		IOTag label = Node.tag("Area2/Packaging/LabelText");
		label.setTagValue("Lot 0002");
		assertFalse(client.writeLiveData(new IOTag[] {count, label}).isError());
		IOTag alarm = Node.tag("Area1/Line2/Alarm");
		alarm.setTagValue("true");
		IOTag unknown = Node.tag("Area1/Line2/Nope");
		unknown.setTagValue("1");
		// the same folder and name in two areas: each gets its own value
		IOTag area2Alarm = Node.tag("Area2/Line2/Alarm");
		area2Alarm.setTagValue("false");
		assertFalse(client.writeLiveData(new IOTag[] {alarm, area2Alarm}).isError());
		assertEquals("true", client.readLiveDataTags(new IOTag[] {Node.tag("Area1/Line2/Alarm")}, 2).getTags()[0].getTagValue());
		IOTag[] written = client.writeLiveDataTags(new IOTag[] {alarm, unknown, area2Alarm}).getTags();
		assertNull(written[0].getOPInfo());
		assertTrue(written[1].getOPInfo().getException().contains("Unknown item"));

		IOTag[] read = client.readLiveDataTags(new IOTag[] {Node.tag("Area1/Line1/Mixer/Speed"),
				Node.tag("Area1/Line2/PartCount"), Node.tag("Area2/Packaging/LabelText"), Node.tag("Area1/Line2/Alarm"),
				Node.tag("Area2/Line2/Alarm")}, 2).getTags();
		assertEquals("1500", read[0].getTagValue());
		assertEquals("7", read[1].getTagValue());
		assertEquals("Lot 0002", read[2].getTagValue());
		assertEquals("true", read[3].getTagValue());
		assertEquals("false", read[4].getTagValue());
	}

	@Test
	public void validateTellsGoodTagsFromUnknownOnes() throws Exception {
		IOTag[] tags = Node.client().validateLiveDataTags(new IOTag[] {Node.tag("Area2/Warehouse/Level"),
				Node.tag("Area2/Warehouse/Nope"), Node.tag("Area9/Line1/Temperature")}).getTags();
		assertEquals("192", tags[0].getOPInfo().getQuality());
		assertNull(tags[0].getOPInfo().getException());
		assertTrue(tags[1].getOPInfo().getException().contains("Unknown item"));
		assertTrue(tags[2].getOPInfo().getException().contains("Could not find the directory path specified: Area9"));
	}
}
