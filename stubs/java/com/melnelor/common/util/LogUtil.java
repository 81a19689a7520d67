package com.melnelor.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's common library: error logging through slf4j.
 */
public final class LogUtil {

	private static final Logger DEFAULT = LoggerFactory.getLogger(LogUtil.class);

	private LogUtil() {
	}

	/** Logs message as an error under the logger of source's class (source may be a Class). */
	public static void error(Object source, String message) {
		logger(source).error(message);
	}

	/** Logs message and the exception with its stack trace. */
	public static void error(String message, Throwable e) {
		DEFAULT.error(message, e);
	}

	private static Logger logger(Object source) {
		if (source == null) {
			return DEFAULT;
		}
		Class<?> type = source instanceof Class ? (Class<?>) source : source.getClass();
		return LoggerFactory.getLogger(type);
	}
}
