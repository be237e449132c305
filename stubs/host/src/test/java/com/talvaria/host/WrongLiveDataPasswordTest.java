package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

import org.junit.Test;

/**
 * Job 2 with a wrong Live Data password (its own test JVM, see the pom): the node answers with the login error.
 */
public class WrongLiveDataPasswordTest {

	@Test
	public void operationsAnswerThatLiveDataCannotBeLoggedInto() throws Exception {
		assertEquals("IOServer is not initialized",
				assertThrows(Exception.class, IOServiceAdaptorJMS::getIOServiceAdaptor).getMessage());
		IOTagsResponse response = Node.client().readLiveDataTags(new IOTag[] {Node.tag("Area1/Line1/Temperature")}, 2);
		assertTrue(response.isError());
		assertTrue(response.getErrorMessage(), response.getErrorMessage().startsWith("Cannot login LiveData Server"));
	}
}
