/*
 * Maps one link row between a data-auth setting and a role to the DataAuthRole interface;
 * Hibernate accesses the fields directly, so query property names are the field names. The setting
 * id and role guid are plain strings with no JPA association, so nothing in the mapping loads or
 * checks the rows they point to.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.DataAuthRole;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity linking a data-auth setting to a role, stored in SYS_AUTH_DATA_AUTH_ROLE under the
 * column names DataAuthRole's javadoc gives. The data-auth id is indexed, since roles are listed
 * per setting.
 */
@Entity
@Table(name = "SYS_AUTH_DATA_AUTH_ROLE", indexes = { @Index(columnList = "DATA_AUTH_ID") })
public class DataAuthRoleEntity implements Serializable, DataAuthRole {

	private static final long serialVersionUID = -4909555467187513441L;

	// Hibernate's uuid strategy assigns a 32-character hex id on persist, within the 40-character
	// column.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "DATA_AUTH_ID", length = 40)
	private String dataAuthId;

	@Column(name = "ROLE_GUID", length = 40)
	private String roleGuid;

	@Column(name = "DATA_TYPE", length = 40)
	private String dataType;

	// The property is sortNo but the column is SORT_VALUE; as an Integer it may be null, so code
	// that sorts or unboxes it must allow for rows with no value.
	@Column(name = "SORT_VALUE")
	private Integer sortNo;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDataAuthId() {
		return dataAuthId;
	}

	@Override
	public void setDataAuthId(String dataAuthId) {
		this.dataAuthId = dataAuthId;
	}

	@Override
	public String getRoleGuid() {
		return roleGuid;
	}

	@Override
	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}

	@Override
	public String getDataType() {
		return dataType;
	}

	@Override
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	@Override
	public Integer getSortNo() {
		return sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

}
