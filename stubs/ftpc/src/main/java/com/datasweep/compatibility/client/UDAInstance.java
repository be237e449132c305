// Stand-in for the FTPC host API: the user-defined attributes (name and value) of a label or a report.
package com.datasweep.compatibility.client;

import com.datasweep.plantops.common.dataobjects.DUDAInstance;

import java.util.LinkedHashMap;
import java.util.Map;

public class UDAInstance {
	final Map<String, Object> values = new LinkedHashMap<>();

	/** Takes the initial values (not public: the project reaches it by reflection, as on the host). */
	void initialize(DUDAInstance data) {
		for (int i = 0; i < data.getDataItems().length; i++)
			values.put(data.getNames()[i], data.getDataItems()[i]);
	}
}
