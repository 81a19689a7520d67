/*
 * Holds one day's working periods as sorted, non-overlapping millisecond intervals counted from
 * midnight, and answers work-time questions against them. The constructor parses the periods,
 * sorts them and merges them into the parallel arrays starts and ends. No other method writes to
 * these arrays. getWorkTime clips each interval to a window and sums the results. getDueWorkTime
 * walks the intervals, using up the requested duration. getDayMillis and parseTime both map the
 * day's last second to DAY_MILLIS, so a whole-day period ends exactly at midnight.
 */
package com.melnelor.api.setting.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 工作时段组容器：一天之内的工作时段（开始时间-截止时间，格式 HH:mm:ss），供工作日、工作时间和到期时间的计算使用。
 * <p>
 * 时段按开始时间排序，相互重叠或首尾相接的时段合并为一段；截止时间不晚于开始时间的时段不计。没有可用时段时按全天
 * 00:00:00-23:59:59 处理，与 WorkDateLineServiceImpl 的默认时段一致。
 * <p>
 * 所有时间均以当天零点起的毫秒数计算（默认时区的钟面时间）。23:59:59 表示一天的结束：截止时间为 23:59:59（或
 * 24:00:00）的时段一直算到次日零点，落在当天最后一秒内的时刻也视为当天结束，因此全天时段的总工作时间正好是 24 小时。
 */
public class WorkDateLineScheduleContainer {

	/**
	 * 一天的毫秒数
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * 23:59:59 对应的毫秒数，此后的时间视为一天结束
	 */
	private static final long LAST_SECOND_MILLIS = DAY_MILLIS - 1000;

	/**
	 * 各时段的开始时间（当天毫秒数），升序
	 */
	private final long[] starts;

	/**
	 * 各时段的截止时间（当天毫秒数），与 starts 一一对应
	 */
	private final long[] ends;

	/**
	 * 根据工作时段组的时段列表创建
	 *
	 * @param scheduleId 工作时段组id，仅标识时段来源，不参与计算
	 * @param workDateLines 工作时段列表，可无序
	 */
	public WorkDateLineScheduleContainer(String scheduleId, List<WorkDateLineDTO> workDateLines) {
		List<long[]> lines = new ArrayList<long[]>();
		if (workDateLines != null) {
			for (WorkDateLineDTO workDateLine : workDateLines) {
				if (workDateLine == null) {
					continue;
				}
				// A null or malformed time makes parseTime throw IllegalArgumentException, so one
				// bad line fails the whole construction.
				long start = parseTime(workDateLine.getStartTime());
				long end = parseTime(workDateLine.getEndTime());
				if (end > start) {
					lines.add(new long[] { start, end });
				}
			}
		}
		if (lines.isEmpty()) {
			lines.add(new long[] { 0, DAY_MILLIS });
		}
		// The merge below compares each period only with the last merged one, so it needs this
		// ordering by start.
		lines.sort(Comparator.comparingLong(line -> line[0]));

		// 合并重叠或相接的时段
		List<long[]> merged = new ArrayList<long[]>();
		for (long[] line : lines) {
			long[] last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
			// Touching periods merge because the test uses <=. Example: 08:00-12:00 then
			// 12:00-14:00 becomes 08:00-14:00.
			if (last != null && line[0] <= last[1]) {
				// Math.max keeps an enclosing period intact. Example: 08:00-18:00 followed by
				// 10:00-11:00 stays 08:00-18:00.
				last[1] = Math.max(last[1], line[1]);
			} else {
				merged.add(new long[] { line[0], line[1] });
			}
		}

		// Both arrays always have at least one element because of the whole-day fallback. So
		// starts[0] and ends[ends.length - 1] are valid in every method.
		starts = new long[merged.size()];
		ends = new long[merged.size()];
		for (int i = 0; i < merged.size(); i++) {
			starts[i] = merged.get(i)[0];
			ends[i] = merged.get(i)[1];
		}
	}

	/**
	 * 根据单个工作时段创建
	 *
	 * @param workDateLine 工作时段
	 */
	public WorkDateLineScheduleContainer(WorkDateLineDTO workDateLine) {
		this(null, Collections.singletonList(workDateLine));
	}

	/**
	 * 一天的总工作时间
	 *
	 * @return long 各时段长度之和（毫秒）
	 */
	public long getTotalWorkTime() {
		long total = 0;
		for (int i = 0; i < starts.length; i++) {
			total += ends[i] - starts[i];
		}
		return total;
	}

	/**
	 * 上班时间，即第一个时段的开始时间
	 *
	 * @return String HH:mm:ss
	 */
	public String getStartWorkTime() {
		return formatTime(starts[0]);
	}

	/**
	 * 下班时间，即最后一个时段的截止时间；一天结束写作 23:59:59
	 *
	 * @return String HH:mm:ss
	 */
	public String getEndWorkTime() {
		return formatTime(ends[ends.length - 1]);
	}

	/**
	 * 从给定时刻起到当天结束剩余的工作时间
	 *
	 * @param date 时刻
	 * @return long 剩余工作时间（毫秒）
	 */
	public long getWorkTime(Date date) {
		// Using DAY_MILLIS as the window end counts up to midnight. A time in the last second maps
		// to DAY_MILLIS and yields 0.
		return getWorkTime(getDayMillis(date), DAY_MILLIS);
	}

	/**
	 * 同一天内两个时刻之间的工作时间
	 *
	 * @param startDate 开始时刻
	 * @param endDate 结束时刻，与开始时刻同一天
	 * @return long 工作时间（毫秒），结束早于开始时为0
	 */
	public long getWorkTime(Date startDate, Date endDate) {
		// Only clock times are compared. An end clock before the start clock makes every clipped
		// interval empty, giving 0.
		return getWorkTime(getDayMillis(startDate), getDayMillis(endDate));
	}

	/**
	 * 同一天内两个时刻之间是否覆盖全部工作时段，即开始不晚于上班时间且结束不早于下班时间
	 *
	 * @param startDate 开始时刻
	 * @param endDate 结束时刻，与开始时刻同一天
	 * @return boolean 是否覆盖全部工作时段
	 */
	public boolean isContainAllWorkLine(Date startDate, Date endDate) {
		// Example with 09:00-12:00 and 13:00-18:00: 08:30 to 18:00 gives true, while 09:30 to
		// 18:00 gives false.
		return getDayMillis(startDate) <= starts[0] && getDayMillis(endDate) >= ends[ends.length - 1];
	}

	/**
	 * 从给定时刻起经过指定工作时间后的时刻，跳过时段之间的非工作时间。结果取最早的时刻（正好用完某时段时即为该时段的
	 * 截止时间），且不超出当天：当天剩余工作时间不足时为下班时间，一天结束为 23:59:59，也不早于给定时刻。
	 *
	 * @param date 开始时刻
	 * @param millSecond 工作时间（毫秒），不大于0时返回开始时刻
	 * @return {@link Calendar} 到期时刻
	 */
	public Calendar getDueWorkTime(Date date, long millSecond) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if (millSecond <= 0) {
			return calendar;
		}

		long from = getDayMillis(date);
		// This default applies when the requested time exceeds what remains today.
		long due = ends[ends.length - 1];
		long remain = millSecond;
		for (int i = 0; i < starts.length; i++) {
			long start = Math.max(starts[i], from);
			if (start >= ends[i]) {
				continue;
			}
			// Example with 09:00-12:00 and 13:00-18:00, starting at 11:00 with 2h requested. The
			// first period supplies 1h, leaving 1h. The second period starts at 13:00, so the
			// result is 14:00.
			if (remain <= ends[i] - start) {
				due = start + remain;
				break;
			}
			remain -= ends[i] - start;
		}

		// This clamps DAY_MILLIS to 23:59:59 so the Calendar fields stay on the same date.
		due = Math.min(due, LAST_SECOND_MILLIS);
		// A start after the last period, such as 19:00 against an 18:00 finish, would give an
		// earlier due time. In that case the unchanged start is returned.
		if (due < getMillisOfDay(calendar)) {
			return calendar;
		}
		// Setting the fields on the same Calendar keeps its date. After the clamp, the hour is at
		// most 23.
		calendar.set(Calendar.HOUR_OF_DAY, (int) (due / 3600000));
		calendar.set(Calendar.MINUTE, (int) (due / 60000 % 60));
		calendar.set(Calendar.SECOND, (int) (due / 1000 % 60));
		calendar.set(Calendar.MILLISECOND, (int) (due % 1000));
		return calendar;
	}

	/**
	 * 当天 from 到 to 之间（当天毫秒数）的工作时间
	 */
	private long getWorkTime(long from, long to) {
		long time = 0;
		for (int i = 0; i < starts.length; i++) {
			long start = Math.max(starts[i], from);
			long end = Math.min(ends[i], to);
			if (end > start) {
				time += end - start;
			}
		}
		return time;
	}

	/**
	 * 时刻在当天的毫秒数，当天最后一秒内视为一天结束
	 */
	private static long getDayMillis(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		long millis = getMillisOfDay(calendar);
		// Example: 23:59:59.500 becomes DAY_MILLIS, so a period ending at 23:59:59 covers it.
		return millis >= LAST_SECOND_MILLIS ? DAY_MILLIS : millis;
	}

	/**
	 * 日历时刻在当天的毫秒数（钟面时间）
	 */
	private static long getMillisOfDay(Calendar calendar) {
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600000L + calendar.get(Calendar.MINUTE) * 60000L
				+ calendar.get(Calendar.SECOND) * 1000L + calendar.get(Calendar.MILLISECOND);
	}

	/**
	 * 解析 HH:mm:ss（秒可省略）为当天毫秒数，23:59:59 及以后视为一天结束
	 */
	private static long parseTime(String time) {
		String[] parts = time == null ? new String[0] : time.trim().split(":");
		if (parts.length < 2 || parts.length > 3) {
			throw new IllegalArgumentException("工作时段时间格式错误：" + time);
		}
		long millis = 0;
		try {
			// Hours and minutes have no upper bound. Example: 25:00 exceeds a day and is then
			// treated as the end of the day.
			millis = Integer.parseInt(parts[0].trim()) * 3600000L + Integer.parseInt(parts[1].trim()) * 60000L;
			if (parts.length == 3) {
				millis += Integer.parseInt(parts[2].trim()) * 1000L;
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("工作时段时间格式错误：" + time, e);
		}
		// Negative parts, as in -1:00, are rejected here.
		if (millis < 0) {
			throw new IllegalArgumentException("工作时段时间格式错误：" + time);
		}
		return millis >= LAST_SECOND_MILLIS ? DAY_MILLIS : millis;
	}

	/**
	 * 当天毫秒数格式化为 HH:mm:ss，一天结束写作 23:59:59
	 */
	private static String formatTime(long millis) {
		long time = Math.min(millis, LAST_SECOND_MILLIS);
		// Example: 45296000 ms formats as 12:34:56.
		return String.format("%02d:%02d:%02d", time / 3600000, time / 60000 % 60, time / 1000 % 60);
	}
}
