// Stand-in for the FTPC host API: builds the host's exceptions from an error code and its arguments.
package com.datasweep.compatibility.utility;

import com.datasweep.compatibility.client.DatasweepException;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.manager.ServerImpl;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Map;

public class ErrorHandling {
	private static final Map<String, String> MESSAGES = Map.of(
			"0102", "{0} {1} does not exist",
			"0127", "The {0} must be given");

	public static DatasweepException createDatasweepException(String code, String[] arguments, ServerImpl server) {
		String pattern = MESSAGES.get(code);
		String message = pattern == null ? "Error " + code + " " + Arrays.toString(arguments)
				: "Error " + code + ": " + MessageFormat.format(pattern, (Object[]) arguments);
		return new DatasweepException(new Response(message));
	}
}
