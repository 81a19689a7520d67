/*
 * Declares holidays and the schedules that hold them. Holidays are fetched, saved and removed by
 * id, by date or by year within a schedule, and schedules have their own lookups, saves, removal
 * and search. The three work-time calculations each take a holiday schedule id and a work date
 * line schedule id, so each result depends on two schedules.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.HolidayScheduleDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.Holiday;
import com.melnelor.settings.HolidaySchedule;

import java.util.Date;
import java.util.List;

/**
 * Holidays are grouped under a schedule passed by its scheduleId. getCacheHolidays goes through a
 * cache.
 */
public interface HolidayService {

	Holiday getHolidayById(String id);

	/**
	 * Returns one Holiday for a date, while listHolidayByDate takes the same arguments and returns
	 * a list.
	 */
	Holiday getHolidayByDate(String scheduleId, Date date);

	/**
	 * Has the same signature as saveHoliday below: both take and return a Holiday.
	 */
	Holiday saveHolidaySimple(Holiday holiday);

	Holiday saveHoliday(Holiday holiday);

	/**
	 * Takes the year as a plain int, as listHolidayByYear and removeHolidayByYear also do within
	 * the same scheduleId.
	 */
	void generateCommonHoliday(String scheduleId, int year);
	
	void removeHolidayByIds(String... ids);
	
	void removeHolidayByDate(String scheduleId, Date date);

	List<Holiday> listHolidayByYear(String scheduleId, int year);

	void removeHolidayByYear(String scheduleId, int year);
	
	/**
	 * Takes only the schedule id, with no date or year, unlike the removals above.
	 */
	void clearHolidayByScheduleId(String scheduleId);
	
	/**
	 * 获取日历表
	 */
	HolidaySchedule getHolidayScheduleById(String id);
	
	HolidaySchedule getHolidayScheduleByName(String name);
	
	HolidaySchedule saveHolidayScheduleSimple(HolidaySchedule holidaySchedule);
	
	HolidaySchedule saveHolidaySchedule(HolidaySchedule holidaySchedule);
	
	void removeHolidayScheduleByIds(String... ids);
	
	QueryResult<HolidayScheduleDTO> searchHolidaySchedule(QueryFilter filter);
	
	List<Holiday> listHolidayByDate(String scheduleId, Date date);

	/**
	 * Cached per holiday schedule. clearCache(scheduleId) clears one schedule, and clearCache() all.
	 */
	List<Holiday> getCacheHolidays(Date startDate, String holidayScheduleId);
	
	void clearCache(String scheduleId);
	
	void clearCache();
	
	/**
	 * Returns the result as an int, whereas calculateWorkTime takes the same arguments and returns
	 * a long.
	 */
	int calculateWorkDays(Date startDate, Date endDate, String holidayScheduleId, String workDateLineScheduleId);
	
	/**
	 * 计算工作量为days结束时的日期
	 */
	Date calculateDueDate(Date startDate, double days, String holidayScheduleId, String workDateLineScheduleId);

	/**
	 * Takes the same schedule ids as the two calculations above.
	 */
	long calculateWorkTime(Date startDate, Date endDate, String holidayScheduleId, String workDateLineScheduleId);
	
}
