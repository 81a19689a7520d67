/*
 * Maps one holiday row of table DC_HOLIDAY: a schedule key, a date and an optional description,
 * exposed through the Holiday interface. JPA reads the annotated fields directly, so the getters
 * and setters pass values through without checks.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.Holiday;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * The unique index on FK_SCHEDULE_ID plus SWITCHDATE allows at most one row per schedule per date,
 * so the database rejects a second holiday for the same schedule and day.
 */
@Entity
@Table(name = "DC_HOLIDAY", indexes = { @Index(columnList = "FK_SCHEDULE_ID"),
        @Index(columnList = "FK_SCHEDULE_ID,SWITCHDATE", name = "DCI_HOLIDAY_DATE", unique = true) })
public class HolidayEntity implements Serializable, Holiday {

	private static final long serialVersionUID = 9114282999710354379L;

	// Hibernate's uuid generator fills the id on persist, so new instances can leave it null.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "DESCRIPTION")
	private String description;

	// TemporalType.DATE stores only the calendar day and drops any time of day.
	@Column(name = "SWITCHDATE", nullable = false)
	@Temporal(TemporalType.DATE)
	private Date switchDate;

	@Column(name = "FK_SCHEDULE_ID", nullable = false)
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
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Date getSwitchDate() {
		return switchDate;
	}

	@Override
	public void setSwitchDate(Date switchDate) {
		this.switchDate = switchDate;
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
