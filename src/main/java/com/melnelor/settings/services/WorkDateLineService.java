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
 * Lines belong to a WorkDateLineSchedule. getCacheWorkDateLines takes a schedule name, and
 * clearCache(String) takes an id.
 */
public interface WorkDateLineService {

	WorkDateLine getWorkDateLineById(String id);

	List<WorkDateLineDTO> getWorkDateLines(String wdlsId);
	
	void removeWorkDateLine(String[] ids);
	
	void saveWorkDateLine(WorkDateLine work);

	/**
	 * The ids are schedule ids, and all lines of those schedules are removed.
	 */
	void removeAllWorkDateLineByScheduleId(String[] ids);

	WorkDateLineSchedule getWorkDateLineScheduleById(String wdlsId);
	
	List<WorkDateLineScheduleDTO> getWorkDateLineSchedules();

	void removeWorkDateLineSchedule(String[] ids);

	void saveWorkDateLineSchedule(WorkDateLineSchedule wd);

	WorkDateLineSchedule getWorkDateLineScheduleByName(String name);

	QueryResult<WorkDateLineScheduleDTO> searchWorkDateLineSchedules(QueryFilter nf);

	List<WorkDateLine> listWorkDateLineByScheduleId(String dateline);

	WorkDateLineScheduleContainer getCacheWorkDateLines(String workDateldsName);

	void clearCache();

	void clearCache(String id);
}
