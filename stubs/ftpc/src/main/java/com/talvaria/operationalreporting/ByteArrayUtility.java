// Stand-in for the FTPC host API: objects from their serialized bytes.
package com.talvaria.operationalreporting;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class ByteArrayUtility {
	public static Object byteArrayToObject(byte[] bytes) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		}
	}
}
