/*
 * Declares two levels of data: work date line schedules, and the WorkDateLine entries under each
 * schedule. Both levels have get, save and removal, and schedules add a name lookup and a
 * QueryFilter search.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.WorkDateLineDTO;
import com.melnelor.api.setting.dto.WorkDateLineScheduleContainer;
import com.melnelor.api.setting.dto.WorkDateLineScheduleDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.WorkDateLine;
import com.melnelor.settings.WorkDateLineSchedule;

import java.util.List;

/**
 * Lines belong to a WorkDateLineSchedule. getCacheWorkDateLines and clearCache(String) take a
 * schedule id.
 */
public interface WorkDateLineService {

	WorkDateLine getWorkDateLineById(String id);

	/**
	 * Returns DTOs, while listWorkDateLineByScheduleId returns entities for the same scheduleId.
	 */
	List<WorkDateLineDTO> getWorkDateLines(String scheduleId);
	
	void removeWorkDateLine(String[] ids);
	
	/**
	 * Returns nothing, so the stored line must be read back, for example through
	 * getWorkDateLineById.
	 */
	void saveWorkDateLine(WorkDateLine workDateLine);

	/**
	 * Takes schedule ids, not line ids, unlike removeWorkDateLine above.
	 */
	void removeAllWorkDateLineByScheduleId(String[] scheduleIds);

	WorkDateLineSchedule getWorkDateLineScheduleById(String id);
	
	List<WorkDateLineScheduleDTO> getWorkDateLineSchedules();

	void removeWorkDateLineSchedule(String[] ids);

	void saveWorkDateLineSchedule(WorkDateLineSchedule workDateLineSchedule);

	WorkDateLineSchedule getWorkDateLineScheduleByName(String name);

	QueryResult<WorkDateLineScheduleDTO> searchWorkDateLineSchedules(QueryFilter filter);

	List<WorkDateLine> listWorkDateLineByScheduleId(String scheduleId);

	WorkDateLineScheduleContainer getCacheWorkDateLines(String scheduleId);

	/**
	 * Takes no argument, as against the schedule-scoped overload below.
	 */
	void clearCache();

	void clearCache(String scheduleId);
}
