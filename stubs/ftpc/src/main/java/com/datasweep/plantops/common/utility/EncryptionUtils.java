// Stand-in for the FTPC host API: reversible encryption of passwords. The stand-in's own form:
// "{FTPC-AES}" + Base64(12-byte IV + AES/GCM cipher text) under the host's fixed key.
package com.datasweep.plantops.common.utility;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {
	private static final String PREFIX = "{FTPC-AES}";
	private static final SecureRandom RANDOM = new SecureRandom();

	private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("FTPC stand-in host key".getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}

	/** The encrypted text; the flag asks for the text form, which the stand-in always gives. */
	public static String encrypt(String text, boolean textForm) {
		try {
			byte[] iv = new byte[12];
			RANDOM.nextBytes(iv);
			byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
			byte[] all = Arrays.copyOf(iv, iv.length + sealed.length);
			System.arraycopy(sealed, 0, all, iv.length, sealed.length);
			return PREFIX + Base64.getEncoder().encodeToString(all);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getEncryptedPassword(String password, boolean textForm) {
		return encrypt(password, textForm);
	}

	/** Whether the text is in the encrypted form (it decrypts). */
	public static boolean isEncrypted(String text) {
		try {
			return text != null && text.startsWith(PREFIX) && decrypt(text) != null;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** The plain text of an encrypted password; a text that is not encrypted is given back as it is. */
	public static String getPlainTextPassword(String text) {
		return text != null && text.startsWith(PREFIX) ? decrypt(text) : text;
	}

	private static String decrypt(String text) {
		try {
			byte[] all = Base64.getDecoder().decode(text.substring(PREFIX.length()));
			byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(all, 12)).doFinal(all, 12, all.length - 12);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new IllegalArgumentException("The text is not an encrypted password", e);
		}
	}
}
