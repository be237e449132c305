// Stand-in for a customer's IOServer add-on: a device adaptor (IIOAdaptorInstance) that answers from its data file.
package com.talvaria.host;

import com.datasweep.compatibility.pnuts.Functions;
import com.talvaria.common.ioserver.addOn.IIOAdaptorInstance;
import com.talvaria.common.webservicecommon.data.Data;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Reads the values of its device from the data file fileadaptor.properties on the class path ("tag=value") when
 * the node initializes it; readData answers a tag's value as text, or null for a tag that the file does not list.
 */
public class FileAdaptor implements IIOAdaptorInstance {
	private final Properties values = new Properties();

	public void initialization(String clusterName, Functions functions, HashMap<String, String> global) throws Exception {
		try (InputStream in = FileAdaptor.class.getResourceAsStream("/fileadaptor.properties")) {
			values.load(in);
		}
	}

	public Data readData(String groupName, String tagName) {
		String value = values.getProperty(tagName);
		if (value == null)
			return null;
		Data data = new Data();
		data.setStringValue(value);
		return data;
	}
}
