// Stand-in for the FTPC host API: file helpers.
package com.datasweep.core.utility;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Utility {
	public static byte[] read(String fileName) throws IOException {
		return Files.readAllBytes(Paths.get(fileName));
	}
}
