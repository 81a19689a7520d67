package com.melnelor.common.util;

/**
 * Stand-in for the platform's common library: string checks and padding.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/** True for null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** True for null, "" or text made only of whitespace. */
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	/**
	 * Pads str on the left with pad, repeated (the last copy cut short if needed), until it is
	 * size characters long. A str already that long comes back as it is; null stays null; a null
	 * or empty pad counts as a space.
	 */
	public static String leftPad(String str, int size, String pad) {
		if (str == null) {
			return null;
		}
		if (isEmpty(pad)) {
			pad = " ";
		}
		int missing = size - str.length();
		if (missing <= 0) {
			return str;
		}
		StringBuilder sb = new StringBuilder(size);
		while (sb.length() < missing) {
			sb.append(pad);
		}
		sb.setLength(missing);
		return sb.append(str).toString();
	}
}
