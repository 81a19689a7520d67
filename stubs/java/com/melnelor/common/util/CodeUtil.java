package com.melnelor.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the platform's common library: message digests (MD5 via java.security.MessageDigest).
 */
public final class CodeUtil {

	private CodeUtil() {
	}

	/** MD5 of the text's UTF-8 bytes; null counts as "". */
	public static Digest md5(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
			return new Digest(md.digest(bytes));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bytes of a digest. */
	public static final class Digest {

		private static final char[] HEX = "0123456789abcdef".toCharArray();

		private final byte[] bytes;

		Digest(byte[] bytes) {
			this.bytes = bytes;
		}

		/** The digest as lowercase hex text, two characters per byte. */
		public String asPfHex() {
			char[] out = new char[bytes.length * 2];
			for (int i = 0; i < bytes.length; i++) {
				out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
				out[i * 2 + 1] = HEX[bytes[i] & 0xf];
			}
			return new String(out);
		}
	}
}
