package com.talvaria.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.DataResponse;

import org.junit.Test;

/**
 * Job 10: readData through the add-on that the host lists in RA_AdaptorInstance (FileAdaptor and its data file).
 */
public class AddOnDataTest {

	@Test
	public void readDataAnswersFromTheListedAddOnAndNoSuchComponentForAnUnlistedType() throws Exception {
		IOServiceAdaptorJMS client = Node.client();
		DataResponse response = client.readData("FileAdaptor", "Oven1/Temperature", Node.CLUSTER);
		assertFalse(response.getErrorMessage(), response.isError());
		assertEquals("182.5", response.getData().getStringValue());
		response = client.readData("NoSuchAdaptor", "Oven1/Temperature", Node.CLUSTER);
		assertTrue(response.isError());
		assertEquals("No such component", response.getErrorMessage());
	}
}
