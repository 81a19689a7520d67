package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.HolidayScheduleDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.Holiday;
import com.melnelor.settings.HolidaySchedule;

import java.util.Date;
import java.util.List;

/**
 * Holidays are grouped under a schedule passed as the holidaySchedule string. The region-based
 * methods go through a cache.
 */
public interface HolidayService {

	Holiday getHolidayById(String id);

	Holiday getHolidayByDate(String holidaySchedule, Date date);

	/**
	 * Has a simple save and a full save, and schedules below have the same pair.
	 */
	Holiday saveHolidaySimple(Holiday holiday);

	Holiday saveHoliday(Holiday holiday);

	void generateCommonHoliday(String holidaySchedule, int year);
	
	void removeHolidayByIds(String... ids);
	
	void removeHolidayByDate(String holidaySchedule, Date date);

	List<Holiday> listHolidayByYear(String holidaySchedule, int year);

	void removeHolidayByYear(String holidaySchedule, int year);
	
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
	
	List<Holiday> listHolidayByDate(String holidaySchedule, Date date);

	/**
	 * Cached per region. clearCache(regionId) clears one region, and clearCache() takes no region.
	 */
	List<Holiday> getCacheHolidays(Date startDate, String regionId);
	
	void clearCache(String regionId);
	
	void clearCache();
	
	/**
	 * Returns a day count as int, while calculateWorkTime returns a long.
	 */
	int calculateWorkDays(Date startDate, Date endDate, String holidaySchedule, String regionId);
	
	/**
	 * 计算工作量为amount结束时的日期
	 */
	Date calculateDueDate(Date startDate, double amount, String holidaySchedule, String regionId);

	/**
	 * Takes a dateLine and a schedule but no regionId, unlike the two calculations above.
	 */
	long calculateWorkTime(Date start, Date end, String dateLine, String holidaySchedule);
	
}
