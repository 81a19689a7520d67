/*
 * Manages work-time schedules and their time lines, and keeps a process-wide cache of each
 * schedule's lines. getCacheWorkDateLines builds a schedule's container on first request and
 * serves it from the cache afterwards. Line saves, line deletes and schedule deletes clear the
 * whole cache after their database write, so the next read reloads. Schedule names are kept unique
 * by a lookup before each schedule save.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.WorkDateLineDTO;
import com.melnelor.api.setting.dto.WorkDateLineScheduleContainer;
import com.melnelor.api.setting.dto.WorkDateLineScheduleDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.WorkDateLine;
import com.melnelor.settings.WorkDateLineSchedule;
import com.melnelor.settings.entities.QWorkDateLineEntity;
import com.melnelor.settings.entities.QWorkDateLineScheduleEntity;
import com.melnelor.settings.entities.WorkDateLineEntity;
import com.melnelor.settings.entities.WorkDateLineScheduleEntity;
import com.melnelor.settings.services.WorkDateLineService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("workDateLineService")
public class WorkDateLineServiceImpl implements WorkDateLineService {

	@Autowired
	private EntityManager em;

	private QWorkDateLineEntity QWorkDateLine = QWorkDateLineEntity.workDateLineEntity;
	private QWorkDateLineScheduleEntity QWorkDateLineSchedule = QWorkDateLineScheduleEntity.workDateLineScheduleEntity;

	/**
	 * Static cache of schedule id to its lines, shared by every instance. Line writes and schedule
	 * removal clear all of it. Synchronized, since requests read it while writes clear it.
	 */
	private static Map<String, WorkDateLineScheduleContainer> workDateScheduleMap = Collections.synchronizedMap(new HashMap<>());
	
	/**
	 * SUPPORTS joins a caller's transaction if there is one and otherwise runs without one;
	 * em.find gives null for an unknown id.
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public WorkDateLine getWorkDateLineById(String id) {
		return em.find(WorkDateLineEntity.class, id);
	}

	@Override
	@Transactional
	public List<WorkDateLineDTO> getWorkDateLines(String scheduleId) {
		// Lines are ordered by id and mapped to DTOs; listWorkDateLineByScheduleId returns
		// entities without ordering.
		return JpaQuery.select(em, QWorkDateLine)
				.from(QWorkDateLine)
				.where(QWorkDateLine.scheduleId.eq(scheduleId))
				.orderBy(QWorkDateLine.id.asc())
				.toList(WorkDateLineDTO.class);
	}

	@Override
	@Transactional
	public void removeWorkDateLine(String[] ids) {
		JpaQuery.delete(em, QWorkDateLine).where(QWorkDateLine.id.in(ids)).execute();
		// Only line ids are known here, not their schedules, so the whole cache is cleared rather
		// than single entries.
		clearCache();
	}

	@Override
	@Transactional
	public void saveWorkDateLine(WorkDateLine workDateLine) {
		em.merge(workDateLine);
		// The cache is cleared after the merge, whether the line is new or changed.
		clearCache();
	}

	@Override
	@Transactional
	public void removeAllWorkDateLineByScheduleId(String[] scheduleIds) {
		JpaQuery.delete(em, QWorkDateLine).where(QWorkDateLine.scheduleId.in(scheduleIds)).execute();
		clearCache();
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public WorkDateLineSchedule getWorkDateLineScheduleById(String id) {
		return em.find(WorkDateLineScheduleEntity.class, id);
	}

	@Override
	@Transactional
	public List<WorkDateLineScheduleDTO> getWorkDateLineSchedules() {
		return JpaQuery.select(em, QWorkDateLineSchedule)
				.from(QWorkDateLineSchedule)
				.orderBy(QWorkDateLineSchedule.id.desc())
				.toList(WorkDateLineScheduleDTO.class);
	}

	@Override
	@Transactional
	public void removeWorkDateLineSchedule(String[] ids) {
		JpaQuery.delete(em, QWorkDateLineSchedule).where(QWorkDateLineSchedule.id.in(ids)).execute();
		clearCache();
	}

	@Override
	@Transactional
	public void saveWorkDateLineSchedule(WorkDateLineSchedule workDateLineSchedule) {
		// An empty id is turned into null so merge inserts a new row and the duplicate check below
		// compares against null.
		if (workDateLineSchedule.getId() != null && workDateLineSchedule.getId().length() == 0) {
			workDateLineSchedule.setId(null);
		}
		// 判断重复
		WorkDateLineSchedule iWorkDateLineSchedule = getWorkDateLineScheduleByName(workDateLineSchedule.getName());
		// Example: stored schedule S is named Day; a new schedule with a null id named Day throws,
		// as S's id does not equal null, while saving S itself with the name Day passes.
		if (iWorkDateLineSchedule != null && !iWorkDateLineSchedule.getId().equals(workDateLineSchedule.getId())) {
			throw new RuntimeException("工作时段名称重复");
		}
		em.merge(workDateLineSchedule);
	}

	@Override
	@Transactional
	public WorkDateLineSchedule getWorkDateLineScheduleByName(String name) {
		// Exact-name match used by the duplicate check in saveWorkDateLineSchedule.
		return JpaQuery
				.select(em, QWorkDateLineSchedule)
				.from(QWorkDateLineSchedule)
				.where(QWorkDateLineSchedule.name.eq(name))
				.first();
	}

	@Override
	@Transactional
	public QueryResult<WorkDateLineScheduleDTO> searchWorkDateLineSchedules(QueryFilter filter) {
		// Matched on name and paged by the filter, with no explicit ordering.
		QueryResult<WorkDateLineScheduleDTO> queryResult = JpaQuery.select(em, QWorkDateLineSchedule)
				.from(QWorkDateLineSchedule)
				.where(filter, QWorkDateLineSchedule.name)
				.page(filter)
				.toQueryResult(WorkDateLineScheduleDTO.class);
		return queryResult;
	}

	@Override
	@Transactional
	public List<WorkDateLine> listWorkDateLineByScheduleId(String scheduleId) {
		List<WorkDateLine> workDateLines = JpaQuery.select(em, QWorkDateLine)
				.from(QWorkDateLine)
				.where(QWorkDateLine.scheduleId.eq(scheduleId))
				.toList(WorkDateLine.class);
		return workDateLines;
	}

	@Override
	@Transactional
	public WorkDateLineScheduleContainer getCacheWorkDateLines(String scheduleId) {
		// Built once per key, then served from memory until cleared. A null or empty schedule id
		// gets one default line covering the whole day, 00:00:00 to 23:59:59; HashMap accepts the
		// null key, so that default is cached too. The entry is read once, so a clear in between
		// cannot make this return null.
		WorkDateLineScheduleContainer dto = workDateScheduleMap.get(scheduleId);
		// get and put are separate calls on the synchronized map, so two callers that miss at the
		// same time may each build a container; the later put replaces the earlier.
		if (dto == null) {
			if (!StringUtil.isEmpty(scheduleId)) {
				// Lines come back in the order the database gives, without sorting.
				List<WorkDateLineDTO> workDateLines = listWorkDateLineDTOByScheduleId(scheduleId);
				dto = new WorkDateLineScheduleContainer(scheduleId, workDateLines);
			} else {
				WorkDateLineDTO workDateLine = new WorkDateLineDTO();
				workDateLine.setStartTime("00:00:00");
				workDateLine.setEndTime("23:59:59");
				dto = new WorkDateLineScheduleContainer(workDateLine);
			}
			workDateScheduleMap.put(scheduleId, dto);
		}
		return dto;
	}

	private List<WorkDateLineDTO> listWorkDateLineDTOByScheduleId(String scheduleId) {
		List<WorkDateLineDTO> workDateLines = JpaQuery.select(em, QWorkDateLine)
				.from(QWorkDateLine)
				.where(QWorkDateLine.scheduleId.eq(scheduleId))
				.toList(WorkDateLineDTO.class);
		return workDateLines;
	}

	@Override
	@Transactional
	public void clearCache() {
		// Drops every entry, including the default whole-day container stored under a null or
		// empty id.
		workDateScheduleMap.clear();
	}

	@Override
	@Transactional
	public void clearCache(String scheduleId) {
		// A null or empty id is ignored, so the default whole-day container cached under such a
		// key is only dropped by clearCache().
		if (!StringUtil.isEmpty(scheduleId)) {
			workDateScheduleMap.remove(scheduleId);
		}
	}
}
