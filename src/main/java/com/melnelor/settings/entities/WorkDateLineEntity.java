/*
 * Maps one work period, a start and an end time of day, to a row that also carries an organisation
 * id and the id of the schedule the period belongs to; the class has accessors only.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.WorkDateLine;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity for one work period of a day, stored in DC_WORK_DATE_LINE. Start and end are
 * "HH:mm:ss" text. Lines are read per schedule, so the schedule id is indexed.
 */
@Entity
@Table(name = "DC_WORK_DATE_LINE", indexes = { @Index(columnList = "F_SCHEDULEID") })
public class WorkDateLineEntity implements Serializable, WorkDateLine {

	private static final long serialVersionUID = -333430865358821444L;

	// Hibernate's uuid generator assigns this key when the entity is persisted.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	// Kept as text, so any ordering on this column is by characters: zero-padded times such as
	// 09:00:00 sort in time order, while 9:00:00 would sort after 17:00:00.
	@Column(name = "F_STARTTIME", length = 20)
	private String startTime;

	@Column(name = "F_ENDTIME", length = 20)
	private String endTime;

	@Column(name = "F_ORGID", length = 40)
	private String orgId;

	// A plain id string, not a JPA relationship, so JPA neither checks that the schedule exists
	// nor removes the lines together with it.
	@Column(name = "F_SCHEDULEID", length = 40)
	private String scheduleId;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getStartTime() {
		return startTime;
	}

	@Override
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@Override
	public String getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	@Override
	public String getOrgId() {
		return orgId;
	}

	@Override
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	@Override
	public String getScheduleId() {
		return scheduleId;
	}

	@Override
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

}
