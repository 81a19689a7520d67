package com.melnelor.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the platform's common library: collection helpers.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/** A new, modifiable list holding the array's items in order; a null array gives an empty list. */
	public static <T> List<T> toList(Class<T> clazz, T[] array) {
		List<T> list = new ArrayList<>();
		if (array != null) {
			Collections.addAll(list, array);
		}
		return list;
	}

	/** True for null or an empty collection. */
	public static boolean isEmptys(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
