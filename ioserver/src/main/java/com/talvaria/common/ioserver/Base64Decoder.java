package com.talvaria.common.ioserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decodes the Base64 text that clients send (passwords, serialized objects).
 */
public class Base64Decoder {
	public static String decode(String text) {
		// The decoded bytes are read as UTF-8 text.
		return new String(decodeToBytes(text), StandardCharsets.UTF_8);
	}

	public static byte[] decodeToBytes(String text) {
		// The MIME decoder ignores line separators and other characters outside the Base64
		// alphabet.
		return Base64.getMimeDecoder().decode(text);
	}
}
