package com.melnelor.common.util;

import java.util.Locale;

/**
 * Stand-in for the platform's common library: file name helpers.
 */
public final class PathUtil {

	private PathUtil() {
	}

	/**
	 * The extension of the name's last path segment, with the dot and in lower case ("a/B.XML" gives
	 * ".xml"); "" when there is none (also for null and for names like ".profile").
	 */
	public static String getFileExt(String name) {
		if (name == null) {
			return "";
		}
		int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		String base = name.substring(slash + 1);
		int dot = base.lastIndexOf('.');
		if (dot <= 0) {
			return "";
		}
		return base.substring(dot).toLowerCase(Locale.ROOT);
	}
}
