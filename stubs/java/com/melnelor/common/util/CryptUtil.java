package com.melnelor.common.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the platform's common library: symmetric encryption of short texts such as
 * credential passwords.
 * <p>
 * Scheme: AES-128 in ECB mode with PKCS#5 padding (javax.crypto "AES/ECB/PKCS5Padding"), the
 * fixed 16-byte key below (ASCII "MelnelorSettings", hex 4d656c6e656c6f7253657474696e6773), the
 * plain text as UTF-8 bytes, the cipher text as standard Base64 on one line. A client makes the
 * same form with:
 * <pre>
 * printf '%s' 'secret' | openssl enc -aes-128-ecb -K 4d656c6e656c6f7253657474696e6773 -a -A
 * </pre>
 * The key is built in, so this hides a value from a casual look; it is not a secret from anyone
 * who has this file.
 */
public final class CryptUtil {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private static final byte[] KEY = "MelnelorSettings".getBytes(StandardCharsets.US_ASCII);

	private CryptUtil() {
	}

	/** Encrypts text to Base64; null stays null. */
	public static String encrypt(String text) {
		if (text == null) {
			return null;
		}
		byte[] out = cipher(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(out);
	}

	/**
	 * Decrypts Base64 text made by encrypt; null stays null. Text that is not in that form throws
	 * IllegalArgumentException.
	 */
	public static String decrypt(String text) {
		if (text == null) {
			return null;
		}
		byte[] in;
		try {
			in = Base64.getDecoder().decode(text.trim());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Not an encrypted text (Base64 expected)", e);
		}
		return new String(cipher(Cipher.DECRYPT_MODE, in), StandardCharsets.UTF_8);
	}

	private static byte[] cipher(int mode, byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, new SecretKeySpec(KEY, "AES"));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("Encryption failed: " + e.getMessage(), e);
		}
	}
}
