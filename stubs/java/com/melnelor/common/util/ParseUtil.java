package com.melnelor.common.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the platform's common library: converts beans between types (entity, interface,
 * DTO) by copying same-named properties with Spring's BeanUtils.
 */
public final class ParseUtil {

	private ParseUtil() {
	}

	/**
	 * null gives null; an object that already is an instance of clazz comes back as it is;
	 * otherwise a new instance of clazz (which needs a no-argument constructor) with the
	 * same-named, type-compatible properties copied from source.
	 */
	public static <T> T parseValue(Class<T> clazz, Object source) {
		if (source == null) {
			return null;
		}
		if (clazz.isInstance(source)) {
			return clazz.cast(source);
		}
		T target = BeanUtils.instantiateClass(clazz);
		BeanUtils.copyProperties(source, target);
		return target;
	}

	/** null gives null; otherwise a new list with each item converted as parseValue does. */
	public static <T> List<T> parseList(Class<T> clazz, List<?> list) {
		if (list == null) {
			return null;
		}
		List<T> result = new ArrayList<>(list.size());
		for (Object item : list) {
			result.add(parseValue(clazz, item));
		}
		return result;
	}
}
