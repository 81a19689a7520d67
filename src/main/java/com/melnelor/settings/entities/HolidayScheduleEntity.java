/*
 * Maps one holiday-schedule row to the HolidaySchedule interface, holding a name, a creation time
 * and its creator; Hibernate reads and writes the fields directly, so query property names are the
 * field names while the columns carry an F_ prefix.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.HolidaySchedule;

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
 * JPA entity for a holiday schedule, stored in DC_HOLIDAY_SCHEDULE. Its holidays refer to it by
 * id. The name is indexed, since saving looks a schedule up by name to reject duplicates.
 */
@Entity
@Table(name = "DC_HOLIDAY_SCHEDULE", indexes = { @Index(columnList = "F_NAME") })
public class HolidayScheduleEntity implements Serializable, HolidaySchedule {

	private static final long serialVersionUID = 4043067417835485375L;

	// Hibernate's uuid strategy assigns a 32-character hex id on persist, within the 40-character
	// column.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "F_NAME", length = 200)
	private String name;

	// TIMESTAMP keeps the time of day as well as the date; nothing here sets it, so it stays null
	// unless the caller fills it.
	@Column(name = "F_CREATETIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime;

	@Column(name = "F_CREATEUSER", length = 200)
	private String createUser;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Override
	public String getCreateUser() {
		return createUser;
	}

	@Override
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

}
