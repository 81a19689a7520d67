/*
 * Stores holiday dates for each holiday schedule through JPA and keeps a static cache of each
 * schedule's holiday list. It uses that list with the work-line container from WorkDateLineService
 * to count working days, count working time and find a due date. Saves normalize the date, reject
 * duplicates, copy onto the loaded entity or into an entity class, merge, and then drop the
 * schedule's cache entry. Every calculation reads the cached list first, adds the rows that come
 * before its first entry when the start is earlier, and then uses a binary search plus a forward
 * scan to test single days.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.HolidayScheduleDTO;
import com.melnelor.api.setting.dto.WorkDateLineScheduleContainer;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.DateUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.Holiday;
import com.melnelor.settings.HolidaySchedule;
import com.melnelor.settings.entities.HolidayEntity;
import com.melnelor.settings.entities.HolidayScheduleEntity;
import com.melnelor.settings.entities.QHolidayEntity;
import com.melnelor.settings.entities.QHolidayScheduleEntity;
import com.melnelor.settings.services.HolidayService;
import com.melnelor.settings.services.WorkDateLineService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.persistence.EntityManager;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 假日服务实现类
 *
 */
@Service("holidayService")
@Transactional
public class HolidayServiceImpl implements HolidayService {

	@Autowired
	private EntityManager em;
	@Autowired
	private WorkDateLineService workDateLineService;
	
	
	/**
	 * Query roots shared by every query in this class.
	 */
	private QHolidayEntity QHoliday = QHolidayEntity.holidayEntity;
	private QHolidayScheduleEntity QHolidaySchedule = QHolidayScheduleEntity.holidayScheduleEntity;
	
	/**
	 * Static, so the cache is shared by every instance of this service. The key is the holiday
	 * schedule id. Synchronized, since requests load it while writes clear it.
	 */
	public static Map<String,List<Holiday>> holidayMap = Collections.synchronizedMap(new HashMap<String,List<Holiday>>());

	/**
	 * em.find returns null when no row has this id, and saveHoliday relies on that null.
	 */
	@Override
	public Holiday getHolidayById(String id) {
		Holiday holiday = em.find(HolidayEntity.class, id);
		return holiday;
		
	}
	
	/**
	 * Matches switchDate exactly, so the caller must pass the same normalized date that
	 * saveHoliday stores.
	 */
	@Override
	public Holiday getHolidayByDate(String scheduleId, Date date) {
		Holiday holiday = JpaQuery.select(em, QHoliday)
				.from(QHoliday)
				.where(QHoliday.scheduleId.eq(scheduleId),
						QHoliday.switchDate.eq(date)).first();

		return holiday;
	}
	
	/**
	 * Merges with no duplicate check and no cache clear. Callers use the returned managed
	 * instance, and generateCommonHoliday clears the cache itself afterwards.
	 */
	@Override
	public Holiday saveHolidaySimple(Holiday holiday) {
		holiday = em.merge(holiday);
		return holiday;
	}
	
	@Override
	public Holiday saveHoliday(Holiday holiday) {
		
		//空id置为null
		if(holiday.getId()!=null && holiday.getId().length()==0){
			holiday.setId(null);
		}
		
		
		// Formatting and parsing back normalizes the date before the duplicate lookup, so the
		// stored value matches what getHolidayByDate compares against.
		Date date = DateUtil.parse(DateUtil.formatDate(holiday.getSwitchDate()));
		holiday.setSwitchDate(date);
		Holiday dHoliday = getHolidayByDate(holiday.getScheduleId(), holiday.getSwitchDate());
		// A new holiday has a null id, so any existing holiday on the same date throws. An update
		// throws only when the other row has a different id.
		if(dHoliday!=null && !dHoliday.getId().equals(holiday.getId())){
			throw new RuntimeException("已存在相同的假日！[date:"+DateUtil.formatDate(holiday.getSwitchDate())+"]");
		}	
		
		// An id that matches no row throws instead of silently inserting. Spring's
		// BeanUtils.copyProperties copies every matching property, nulls included, onto the loaded
		// entity.
		if (holiday.getId()!=null) {
			Holiday iHoliday = getHolidayById(holiday.getId());
			if (iHoliday == null) {
				throw new RuntimeException("未找到假日！[id:" + holiday.getId() + "]");
			}
			BeanUtils.copyProperties(holiday, iHoliday);
			holiday =iHoliday;
			
		}
		
		// Only the object's own class is checked for @Entity. A plain Holiday implementation is
		// copied into a HolidayEntity so that merge accepts it.
		if(holiday.getClass().getDeclaredAnnotation(Entity.class)==null){
			HolidayEntity holidayEntity = new HolidayEntity();
			BeanUtils.copyProperties(holiday, holidayEntity);
			holiday = holidayEntity;
		}
		
		holiday = saveHolidaySimple(holiday);
		// Cleared after the merge, so the next calculation reloads this schedule.
		clearCache(holiday.getScheduleId());
		return holiday;
	}

	@Override
	public void generateCommonHoliday(String scheduleId, int year) {
		List<Holiday> list = listHolidayByYear(scheduleId, year);
		List<String> dateList = new ArrayList<String>();
		for(Holiday holiday : list){
			dateList.add(DateUtil.formatDate(holiday.getSwitchDate()));
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtil.getYearStart(year));
		// Walks one day at a time from the year's first day. The loop ends when the calendar
		// reaches the next year, and 400 caps it above the 366 days of a leap year.
		for (int i = 0; i < 400 && calendar.get(Calendar.YEAR) == year; i++) {
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			if (week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
				Date date = calendar.getTime();
				String key = DateUtil.formatDate(date);
				// Dates are compared as formatted strings, so a weekend day that already has a
				// holiday gets no second one.
				if(!dateList.contains(key)){
					HolidayEntity holiday = new HolidayEntity();
					holiday.setScheduleId(scheduleId);
					holiday.setSwitchDate(date);
					saveHolidaySimple(holiday );
					list.add(holiday);
				}
			}
			calendar.add(Calendar.DATE, 1);
		}
		clearCache(scheduleId);
	}

	/**
	 * A null or empty array does nothing. The whole cache is cleared because the schedules of the
	 * deleted ids are not known here.
	 */
	@Override
	public void removeHolidayByIds(String... holidayIds) {
		if(holidayIds!=null && holidayIds.length>0){
			JpaQuery.delete(em, QHoliday)
			.where(QHoliday.id.in(holidayIds))
			.execute();
		clearCache();	
		}
					
	}

	@Override
	public void removeHolidayByDate(String scheduleId,Date date) {
		Holiday holiday = getHolidayByDate(scheduleId, date);
		if(holiday!=null){
			removeHolidayByIds(holiday.getId());
		}	
    // Runs even when no holiday was found. When one was found, removeHolidayByIds has already
    // cleared the whole cache.
    clearCache(scheduleId);	
	}
	
	/**
	 * Half-open range: from the first day of year up to, but not including, the first day of year
	 * + 1.
	 */
	@Override
	public List<Holiday> listHolidayByYear(String scheduleId, int year) {

		Date start = DateUtil.getYearStart(year);
		Date end = DateUtil.getYearStart(year + 1);

		List<Holiday> list = JpaQuery.select(em, QHoliday)
				.from(QHoliday)
				.where(QHoliday.scheduleId.eq(scheduleId),
						QHoliday.switchDate.goe(start),
						QHoliday.switchDate.lt(end))
				.toList(Holiday.class);

		return list;
	}
	
	@Override
	public void removeHolidayByYear(String scheduleId, int year){
		Date start = DateUtil.getYearStart(year);
		Date end = DateUtil.getYearStart(year + 1);
		
		JpaQuery.delete(em, QHoliday)
		.where(QHoliday.scheduleId.eq(scheduleId),
				QHoliday.switchDate.goe(start),
				QHoliday.switchDate.lt(end))
		.execute();
		clearCache(scheduleId);	
	}

	@Override
	public void clearHolidayByScheduleId(String scheduleId) {
		JpaQuery.delete(em, QHoliday)
		.where(QHoliday.scheduleId.eq(scheduleId))
		.execute();
		clearCache(scheduleId);
	}


	/**
	 * Called by removeHolidayScheduleByIds. It clears the whole cache, since several schedules may
	 * be affected.
	 */
	private void removeHolidayByScheduleIds(String... scheduleIds){
		if(scheduleIds!=null && scheduleIds.length>0){
			JpaQuery.delete(em, QHoliday)
			.where(QHoliday.scheduleId.in(scheduleIds))
			.execute();
			clearCache();
		}
		
	}

	@Override
	public HolidaySchedule getHolidayScheduleById(String scheduleId) {
		HolidayScheduleEntity holidaySchedule = em.find(HolidayScheduleEntity.class, scheduleId);
		return holidaySchedule;
	}

	@Override
	public HolidaySchedule getHolidayScheduleByName(String scheduleName) {
		HolidayScheduleEntity holidaySchedule = JpaQuery.select(em, QHolidaySchedule)
				.from(QHolidaySchedule)
				.where(QHolidaySchedule.name.eq(scheduleName))
				.first();
		return holidaySchedule;
	}

	/**
	 * Same save pattern as saveHoliday, with the schedule name as the uniqueness key. No holiday
	 * cache entry is cleared here.
	 */
	@Override
	public HolidaySchedule saveHolidaySchedule(HolidaySchedule holidaySchedule) {

		//空id置为null
				if(holidaySchedule.getId()!=null && holidaySchedule.getId().length()==0){
					holidaySchedule.setId(null);
				}
		
		HolidaySchedule nHolidaySchedule = getHolidayScheduleByName(holidaySchedule.getName());
		
		if(nHolidaySchedule !=null && !nHolidaySchedule.getId().equals(holidaySchedule.getId())){
			throw new RuntimeException("已存在同名假日计划！[name:"+nHolidaySchedule.getName()+"]");
		}
		
		if (holidaySchedule.getId()!=null) {
			HolidaySchedule iHolidaySchedule = getHolidayScheduleById(holidaySchedule.getId());
			if (iHolidaySchedule == null) {			
				throw new RuntimeException("未找到假日计划！[id:" + holidaySchedule.getId() + "]");
			}
			// Keeps the stored createTime, because copyProperties would otherwise overwrite it
			// with the incoming value, which may be null.
			holidaySchedule.setCreateTime(iHolidaySchedule.getCreateTime());	
			BeanUtils.copyProperties(holidaySchedule, iHolidaySchedule);
			holidaySchedule = iHolidaySchedule;
		}

		if (holidaySchedule.getClass().getDeclaredAnnotation(Entity.class) == null) {
			HolidayScheduleEntity holidayScheduleEntity = new HolidayScheduleEntity();

			BeanUtils.copyProperties(holidaySchedule, holidayScheduleEntity);
			holidaySchedule = holidayScheduleEntity;
		}
		// Only a new schedule, or one whose stored createTime is null, gets the current system
		// time.
		if (holidaySchedule.getCreateTime()==null) {
			holidaySchedule.setCreateTime(DateUtil.getSysTime());
		}

		holidaySchedule = saveHolidayScheduleSimple(holidaySchedule);
		return holidaySchedule;
	}
	
	@Override
	public HolidaySchedule saveHolidayScheduleSimple(HolidaySchedule holidaySchedule) {

		holidaySchedule = em.merge(holidaySchedule);
		return holidaySchedule;
	}

	@Override
	public void removeHolidayScheduleByIds(String... ids) {
		
		if(ids!=null && ids.length>0){
		JpaQuery.delete(em, QHolidaySchedule)
		.where(QHolidaySchedule.id.in(ids))
		.execute();
		// The schedule rows are deleted first, then the holidays of those ids; that second step
		// also clears the whole cache.
		removeHolidayByScheduleIds(ids);
		}
		
	}

	/**
	 * The filter is applied to the name field, and results are paged and sorted by name in
	 * ascending order.
	 */
	@Override
	public QueryResult<HolidayScheduleDTO> searchHolidaySchedule(QueryFilter filter) {
		QueryResult<HolidayScheduleDTO> queryResult = JpaQuery.select(em, QHolidaySchedule)
				.from(QHolidaySchedule)
				.where(filter, QHolidaySchedule.name)
				.orderBy(QHolidaySchedule.name.asc())
				.page(filter)
				.toQueryResult(HolidayScheduleDTO.class);
		return queryResult;
	}
	
	/**
	 * Ascending order matters: callers read element 0 as the earliest holiday, and isHoliday's
	 * binary search needs the list sorted.
	 */
	@Override
	public List<Holiday> listHolidayByDate(String scheduleId, Date date) {
		List<Holiday> list = JpaQuery.select(em, QHoliday)
				.from(QHoliday)
				.where(QHoliday.scheduleId.eq(scheduleId),
						QHoliday.switchDate.goe(date))
				.orderBy(QHoliday.switchDate.asc())
				.toList(Holiday.class);
		return list;
	}

	/**
	 * Half-open range [startDate, endDate), in ascending order. It fills the gap before the cached
	 * list's first entry.
	 */
	private List<Holiday> listHolidayByDate(String scheduleId, Date startDate, Date endDate) {
		List<Holiday> list = JpaQuery.select(em, QHoliday)
				.from(QHoliday)
				.where(QHoliday.scheduleId.eq(scheduleId),
						QHoliday.switchDate.goe(startDate),
						QHoliday.switchDate.lt(endDate))
				.orderBy(QHoliday.switchDate.asc())
				.toList(Holiday.class);
		return list;
	}

	@Override
	public List<Holiday> getCacheHolidays(Date startDate, String holidayScheduleId) {

		// The list is loaded once per schedule and reused until clearCache. It holds holidays from
		// the start of the year before startDate's year onward. A later call with an earlier
		// startDate gets the same list, so callers fill the gap themselves. The entry is read once,
		// so a clear in between cannot make this return null.
		List<Holiday> allHolidays = holidayMap.get(holidayScheduleId);
		// Two callers that miss at the same moment both query the database, and the later put
		// replaces the earlier one.
		if (allHolidays == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(startDate);
			int year = calendar.get(Calendar.YEAR);

			// For example, a startDate of 2024-06-10 loads every holiday from 2023-01-01 onward.
			Date date = DateUtil.getYearStart(year - 1);
			allHolidays = listHolidayByDate(holidayScheduleId, date);
			holidayMap.put(holidayScheduleId, allHolidays);
		}

		return allHolidays;
	}

	@Override
	public void clearCache() {
		holidayMap.clear();	
	}
	
	/**
	 * Does nothing for an id that StringUtil.isEmpty rejects.
	 */
	@Override
	public void clearCache(String scheduleId) {
		if(!StringUtil.isEmpty(scheduleId)){
		    holidayMap.remove(scheduleId);	
		}		
	}

	/**
	 * Null dates throw and a start after the end throws. Equal instants return 0 without loading
	 * anything. With no holiday schedule id, holidays stay null and no day counts as a holiday.
	 */
	@Override
	public int calculateWorkDays(Date startDate, Date endDate, String holidayScheduleId,
			String workDateLineScheduleId) {
		int day = 0;
		if (startDate == null || endDate == null) {
			throw new RuntimeException("开始时间或结束时间为空");
		}
		if (startDate.getTime() < endDate.getTime()) {
			// 根据WorkDateLineScheduleId获取WorkDateLine
			WorkDateLineScheduleContainer workDateLineScheduleContainer = workDateLineService
					.getCacheWorkDateLines(workDateLineScheduleId);

			List<Holiday> holidays = null;
			// 若HolidayScheduleId不为空，获取Holiday
			if (!StringUtil.isEmpty(holidayScheduleId)) {
				holidays = listHolidayByAllHolidays(startDate, endDate, holidayScheduleId);
			}

			day =  calculateDays(startDate, endDate, holidays, workDateLineScheduleContainer);
		} else if (startDate.getTime() > endDate.getTime()) {
			// 开始时间大于结束时间
			throw new RuntimeException("开始时间大于结束时间");
		}
		
		return day;
	}
	
	 /**
	  * The gap rows are prepended to a new list, so the cached list is not changed and the gap is
	  * not written back to the cache. Because every gap row comes before the first cached date,
	  * the result stays ascending.
	  */
	 private List<Holiday> listHolidayByAllHolidays(Date startDate, Date endDate, String holidayScheduleId){
			List<Holiday> allHolidays = getCacheHolidays(startDate, holidayScheduleId);
			// An empty cache entry means no holidays from the cached start onward, so a direct
			// query from startDate is used instead.
			if(allHolidays.size()==0){
				allHolidays = listHolidayByDate(holidayScheduleId, startDate);
			}
			else if(startDate.getTime()<allHolidays.get(0).getSwitchDate().getTime()){
				List<Holiday> newHolidays = listHolidayByDate(holidayScheduleId, startDate, allHolidays.get(0).getSwitchDate());
				newHolidays.addAll(allHolidays);
				allHolidays = newHolidays;
			}
			
			List<Holiday> holidays = new ArrayList<Holiday>();
			// Every holiday from the start day to the end day, both included.
			long startDay = getDateStart(startDate).getTime();
			long endDay = getDateStart(endDate).getTime();
			// Holidays are stored at the start of their day, so the inclusive end bound catches a
			// holiday on the end date itself.
			for (Holiday holiday : allHolidays) {
				long time = holiday.getSwitchDate().getTime();
				if (time >= startDay && time <= endDay) {
					holidays.add(holiday);
				}
			}
		    return holidays;				
		}
	
    /**
     * holidays here is already limited to the range, so getDays returns the inclusive day count
     * minus holidays. That count is also 0 when every day is a holiday; for example, Saturday to
     * Sunday with both days as holidays gives 1 + 1 - 2 = 0. In that case the same-day test below
     * fails and 0 is returned.
     */
    private int calculateDays(Date startDate, Date endDate, List<Holiday> holidays,
			WorkDateLineScheduleContainer workDateLineScheduleContainer) {
		int day = 0;
		if (holidays == null) {		
			day = getDays(startDate, endDate, 0);	
		} else {
         day = getDays(startDate, endDate, holidays.size());
		}
		
		// On a single day, one day counts only if that day is not a holiday and the container's
		// isContainAllWorkLine check passes for the interval.
		if (day == 0) {
			if (getDateStart(startDate).getTime() == getDateStart(endDate).getTime()
					&& !isHoliday(startDate, holidays)
					&& workDateLineScheduleContainer.isContainAllWorkLine(startDate, endDate)) {
				day++;
			}
		} 
		else {		
			// Example with a total work time of 8h and 4 counted days, where getWorkTime gives 3h
			// for the start and 5h for the end: day becomes 4 - 1 - 1 = 2. diff becomes 3 + (8 -
			// 5) = 6h, which is below 8h, so the result is 2.
			long diff = 0;
			if (!isHoliday(startDate, holidays)) {
				// 开始时间获取当天工作时间
				long temp = workDateLineScheduleContainer.getWorkTime(startDate);
				if (temp < workDateLineScheduleContainer.getTotalWorkTime()) {
					// 天数−1
					day--;
					// 累计时间+获取到的当天工作时间
					diff += temp;
				}
			}
			
			if (!isHoliday(endDate, holidays)) {
				// 结束时间获取当天工作时间
				long temp = workDateLineScheduleContainer.getWorkTime(endDate);
				if (temp <= workDateLineScheduleContainer.getTotalWorkTime()) {
					// 天数−1
					if (day != 0) {
						day--;			
					}
					// 累计时间+工作总时间-当天工作时间
					temp = workDateLineScheduleContainer.getTotalWorkTime() - temp;
					diff += temp;				
				} 
			} 
			// The partial first and last days together add one day only when their combined time
			// reaches a full day's work time.
			if (diff >= workDateLineScheduleContainer.getTotalWorkTime()) {
				day++;
			}

		}

		return day;
	}
	
	/**
	 * Returns the index of an exact match on the date's day start, or otherwise the last low or
	 * high bound seen. isHoliday uses that only as a place to start scanning. An empty list
	 * returns 0.
	 */
	private int getIndexByBinary(Date date, List<Holiday> holidays) {
		int result = 0;

		int low = 0;
		int high = holidays.size()-1;
		int middle = 0;
		Date newDate = getDateStart(date);
		if (low > high) {
			return result;
		}

		// Trace for holidays [Jan 1, Jan 6, Jan 7] and Jan 5: middle 1 holds Jan 6, which is
		// later, so result = 2 and high = 0. Middle 0 holds Jan 1, which is earlier, so result = 0
		// and low = 1. The loop ends and 0 is returned.
		while (low <= high) {
			middle = (low + high) / 2;
			if (newDate.compareTo(holidays.get(middle).getSwitchDate()) > 0) {
				result = low;
				low = middle + 1;
			} else if (newDate.compareTo(holidays.get(middle).getSwitchDate()) >= 0) {
				result = middle;
				break;
			} else {
				result = high;
				high = middle - 1;
			}
		}

		return result;
	}
	
	private int getDays(Date startDate, Date endDate, int holidaySize){
		Date newStartDate = getDateStart(startDate);
		Date newEndDate = getDateStart(endDate);
		// Whole calendar days between the two day starts, at 86,400,000 ms per day, rounded so a
		// 23- or 25-hour day at a daylight saving change still counts as one. Consecutive
		// days give 1, then 1 + 1 - holidaySize, an inclusive count minus holidays. The same day
		// gives 0, which is left as is.
		int day = (int) Math.round((newEndDate.getTime() - newStartDate.getTime()) / (double) ((60 * 60 * 1000) * 24));
		if(day !=0){
		day = day + 1 - holidaySize;
		}
		return day;		
	}
	
	/**
	 * Null or empty holidays mean false. A match needs exact millisecond equality with the date's
	 * day start, which relies on saved holidays being normalized.
	 */
	private boolean isHoliday(Date date,  List<Holiday> holidays)
	{
		boolean flag = false;
		
		if(holidays!=null&& holidays.size()>0)
		{
			long newDateTime = getDateStart(date).getTime();
			
			// The scan starts one before the search index and moves forward. It stops at a match
			// or at the first later holiday, since the list is ascending.
			int index = getIndexByBinary(date, holidays);
			if(index!=0)
				index--;
			for(int i=index;i<holidays.size();i++)
			{
				if(holidays.get(i).getSwitchDate().getTime() == newDateTime)
				{
					flag = true;
					break;
				}
				else
				{
					if(holidays.get(i).getSwitchDate().getTime() > newDateTime)
						break;
				}
			}
		}
		
		return flag;
	}
	
	/**
	 * Midnight in the default time zone of the Calendar, which getDays and isHoliday compare
	 * against.
	 */
	private Date getDateStart(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Uses the same gap-filling as listHolidayByAllHolidays but keeps every holiday with no upper
	 * bound, because the due date is not yet known.
	 */
	@Override
	public Date calculateDueDate(Date startDate, double days, String holidayScheduleId, String workDateLineScheduleId) {
		Date date = null;

		// 根据WorkDateLineScheduleId获取WorkDateLine
		WorkDateLineScheduleContainer workDateLineScheduleContainer = workDateLineService
				.getCacheWorkDateLines(workDateLineScheduleId);

		List<Holiday> holidays = null;
		// 若HolidayScheduleId不为空，获取Holiday
		if (!StringUtil.isEmpty(holidayScheduleId)) {
			holidays = getCacheHolidays(startDate, holidayScheduleId);

			if (holidays.size() == 0) {
				holidays = listHolidayByDate(holidayScheduleId, startDate);
			}

			else if (startDate.getTime() < holidays.get(0).getSwitchDate().getTime()) {
				List<Holiday> newHolidays = listHolidayByDate(holidayScheduleId, startDate,
						holidays.get(0).getSwitchDate());
				newHolidays.addAll(holidays);

				// Re-sorted by switchDate after merging so that the binary search in isHoliday
				// still sees ascending dates.
				holidays = newHolidays.stream().sorted(Comparator.comparing(Holiday::getSwitchDate))
						.collect(Collectors.toList());

			}

		}

		date = calculateDueDate(startDate, days, holidays, workDateLineScheduleContainer);

		return date;
	}

	private Date calculateDueDate(Date startDate, double days, List<Holiday> holidays,
			WorkDateLineScheduleContainer workDateLineScheduleContainer){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		// For 2.5 days, intNum is 2 and decNum is 250 % 100 / 100.0 = 0.5. For a whole number such
		// as 3, decNum is 0 and the fraction step is skipped.
		int intNum = (int) Math.floor(days);
		double decNum = days*100%100/100.0;

		if (decNum != 0) {
			if (isHoliday(startDate, holidays)) {
				// 日期加1
				calendar = getDateOutHoliday(calendar, 1, holidays);
				calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getStartWorkTime(), 0);
				calendar = getDateByDecNum(calendar, decNum, workDateLineScheduleContainer, holidays);
			} else {
				calendar = getDateByDecNum(calendar, decNum, workDateLineScheduleContainer, holidays);
			}
		}

		Date currentDate = calendar.getTime();

		// When the point reached is a holiday, it moves to the next non-holiday day. Without a
		// fraction the time is reset to the start of work.
		if (isHoliday(currentDate, holidays)) {
			calendar = getDateOutHoliday(calendar, 1, holidays);
			if (decNum == 0) {
				calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getStartWorkTime(), 0);
			}
			currentDate = calendar.getTime();
		}

		// Start 09:00, end 18:00, no holidays, 2 days. Monday 07:00 is before the start, so intNum
		// drops to 1 and the result is Tuesday 18:00. Monday 20:00 gives Wednesday 18:00. Monday
		// 14:00 keeps its time and gives Wednesday 14:00.
		if (compareWorkTime(currentDate, workDateLineScheduleContainer.getStartWorkTime())) {
			// 天数-1
			if (intNum > 0) {
				intNum--;
			}
			calendar = getDateOutHoliday(calendar, intNum, holidays);

			calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getEndWorkTime(), 0);
		} else if (!compareWorkTime(currentDate, workDateLineScheduleContainer.getEndWorkTime())) {
	
			calendar = getDateOutHoliday(calendar, intNum, holidays);
			calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getEndWorkTime(), 0);
		} else {
			calendar = getDateOutHoliday(calendar, intNum, holidays);			
		}

		return calendar.getTime();
	}
	
	/**
	 * Moves forward size days. Each day landed on that is a holiday extends the count by one, so
	 * holidays are skipped. The starting day itself is not checked. Once past the last holiday,
	 * the remaining steps are added in one go without holiday checks. With null holidays
	 * this is a plain add.
	 */
	private Calendar getDateOutHoliday(Calendar calendar, int size, List<Holiday> holidays) {
		if (holidays != null) {
			for (int i = 0; i < size; i++) {
				calendar.add(Calendar.DATE, 1);

				if (holidays.isEmpty() || getDateStart(calendar.getTime()).after(holidays.get(holidays.size() - 1).getSwitchDate())) {
					calendar.add(Calendar.DATE, size - i - 1);
					return calendar;
				}

				if (isHoliday(calendar.getTime(), holidays)) {
					size++;
				}
			}
		} else {
			calendar.add(Calendar.DATE, size);
		}

		return calendar;
	}
	
	/**
	 * Expects "HH:mm:ss". Fewer than three colon-separated parts throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
	 */
	private Calendar setCalendarTime(Calendar calendar, String time, long millSecond) {
		String[] times = time.split(":");
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(times[1]));
		calendar.set(Calendar.SECOND, Integer.parseInt(times[2]));
		calendar.set(Calendar.MILLISECOND, (int) millSecond);
		return calendar;
	}
	
	private Calendar getDateByDecNum(Calendar calendar, double decNum,
			WorkDateLineScheduleContainer workDateLineScheduleContainer, List<Holiday> holidays) {

		// 获取到时间=计算时间（开始+小数部分对应的工作时间）
		Date currentDate = calendar.getTime();
		// The fraction of a full day's work time, rounded to whole milliseconds; for example, 8h
		// is 28,800,000 ms, and 0.5 of it gives 14,400,000.
		long millSecond = Math.round(workDateLineScheduleContainer.getTotalWorkTime() * decNum);

		if (compareWorkTime(currentDate, workDateLineScheduleContainer.getStartWorkTime())) {
			calendar = workDateLineScheduleContainer.getDueWorkTime(currentDate, millSecond);
		} else if (!compareWorkTime(currentDate, workDateLineScheduleContainer.getEndWorkTime())) {
			calendar = getDateOutHoliday(calendar, 1, holidays);

			calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getStartWorkTime(), 0);
			calendar = workDateLineScheduleContainer.getDueWorkTime(calendar.getTime(), millSecond);
		} else {
			// 获取当前工作时间
			long diff = workDateLineScheduleContainer.getWorkTime(currentDate);			
			// When the current day has too little left, the rest carries over to the next working
			// day's start. For example, if 4h is needed and getWorkTime gives 1h, the next day's
			// start gets the remaining 3h.
			if (diff < millSecond) {
				calendar = getDateOutHoliday(calendar, 1, holidays);

				calendar = setCalendarTime(calendar, workDateLineScheduleContainer.getStartWorkTime(), 0);
				// 获取到时间=计算时间（开始+小数部分对应的工作时间)-已获取的当前工作时间
				calendar = workDateLineScheduleContainer.getDueWorkTime(calendar.getTime(), millSecond - diff);
			} else {
				calendar = workDateLineScheduleContainer.getDueWorkTime(currentDate, millSecond);
			}		
			
		}
		
		return calendar;
	}

	/**
	 * True when the date is at or before workTime on its own day; for example, 08:30 against
	 * "09:00:00" is true. The formatDate output joined with workTime must be a string that
	 * DateUtil.parse accepts.
	 */
	public boolean compareWorkTime(Date date,String workTime) {	
		String dateTimeStr = DateUtil.formatDate(date) + " " + workTime;
		Date dateTime = DateUtil.parse(dateTimeStr);
			if(date.getTime() <= dateTime.getTime()){
				return true;
			}			
			return false;			
	}

	/**
	 * Same guards and holiday loading as calculateWorkDays, but the result is in milliseconds of
	 * work time.
	 */
	@Override
	public long calculateWorkTime(Date startDate, Date endDate, String holidayScheduleId,
			String workDateLineScheduleId) {
		long time = 0;
		if (startDate == null || endDate == null) {
			throw new RuntimeException("开始时间或结束时间为空");
		}
		if (startDate.getTime() < endDate.getTime()) {
			// 根据WorkDateLineScheduleId获取WorkDateLine
			WorkDateLineScheduleContainer workDateLineScheduleContainer = workDateLineService
					.getCacheWorkDateLines(workDateLineScheduleId);

			List<Holiday> holidays = null;
			// 若HolidayScheduleId不为空，获取Holiday
			if (!StringUtil.isEmpty(holidayScheduleId)) {
				holidays = listHolidayByAllHolidays(startDate, endDate, holidayScheduleId);
			}

			time =  calculateTime(startDate, endDate, holidays, workDateLineScheduleContainer);
		} else if (startDate.getTime() > endDate.getTime()) {
			// 开始时间大于结束时间
			throw new RuntimeException("开始时间大于结束时间");
		}

		return time;
	}
	
	private long calculateTime(Date startDate, Date endDate, List<Holiday> holidays,
			WorkDateLineScheduleContainer workDateLineScheduleContainer) {
		long time = 0;
       
		int day = 0;
		if (holidays == null) {		
			day = getDays(startDate, endDate, 0);		
		} else {
         day = getDays(startDate, endDate, holidays.size());
		}
		
		
		// A single non-holiday day gives the full work time when isContainAllWorkLine passes, and
		// otherwise the container's work time between the two instants. A holiday, or a range made
		// only of holidays, gives 0.
		if (day == 0) {					
			if (getDateStart(startDate).getTime() == getDateStart(endDate).getTime()
					&& !isHoliday(startDate, holidays)) {
				if (workDateLineScheduleContainer.isContainAllWorkLine(startDate, endDate)) {
					time += workDateLineScheduleContainer.getTotalWorkTime();
				} else {
					time += workDateLineScheduleContainer.getWorkTime(startDate, endDate);
				}
			}
		} else {	
			long diff = 0;
			if (!isHoliday(startDate, holidays)) {
				// 开始时间获取当天工作时间
				long temp = workDateLineScheduleContainer.getWorkTime(startDate);
				if (temp < workDateLineScheduleContainer.getTotalWorkTime()) {
					// 天数−1
					day--;
					// 累计时间+获取到的当天工作时间
					diff += temp;
				}
			}
			
			if (!isHoliday(endDate, holidays)) {
				// 结束时间获取当天工作时间
				long temp = workDateLineScheduleContainer.getWorkTime(endDate);
				if (temp <= workDateLineScheduleContainer.getTotalWorkTime()) {
					// 天数−1
					if (day != 0) {
						day--;			
					}
					// 累计时间+工作总时间-当天工作时间
					temp = workDateLineScheduleContainer.getTotalWorkTime() - temp;
					diff += temp;			
				} 
			} 
			// Continuing the calculateDays example, with 2 whole days and a 6h remainder this
			// gives 2 × 8h + 6h = 22h.
			time = diff + day * workDateLineScheduleContainer.getTotalWorkTime();
		   
		}

		return time;
	}


	
}
