package com.melnelor.bdf.util.base;

import java.util.Collection;

/**
 * Stand-in for the platform's common library (bdf): collection checks.
 */
public final class ArrayUtil {

	private ArrayUtil() {
	}

	/** True for null or an empty collection. */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
