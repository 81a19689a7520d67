package com.melnelor.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the platform's common library: date parsing and formatting in the JVM's time zone.
 */
public final class DateUtil {

	public static final String DATE_PATTERN = "yyyy-MM-dd";

	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private DateUtil() {
	}

	/**
	 * Parses "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (the form is told by the text holding a time
	 * part). null or blank gives null; any other text throws IllegalArgumentException.
	 */
	public static Date parse(String text) {
		if (StringUtil.isBlank(text)) {
			return null;
		}
		String value = text.trim();
		String pattern = value.indexOf(':') >= 0 ? DATE_TIME_PATTERN : DATE_PATTERN;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(value, position);
		if (date == null || position.getIndex() != value.length()) {
			throw new IllegalArgumentException("Unparseable date \"" + text + "\", expected " + DATE_PATTERN
					+ " or " + DATE_TIME_PATTERN);
		}
		return date;
	}

	/** The date as "yyyy-MM-dd"; null gives null. */
	public static String formatDate(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(DATE_PATTERN).format(date);
	}

	/** 1 January of the year, 00:00:00.000. */
	public static Date getYearStart(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/** The current time. */
	public static Date getSysTime() {
		return new Date();
	}
}
