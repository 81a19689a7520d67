/*
 * Maps one data-auth setting row to the DataAuth interface, with Hibernate reading and writing the
 * fields directly because the annotations sit on them; query property names are therefore the
 * field names, not the column names. Its 40-character key has the same width as
 * DataAuthRoleEntity's DATA_AUTH_ID column.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.DataAuth;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity for a data-auth setting, stored in SYS_AUTH_DATA_AUTH under the column names
 * DataAuth's javadoc gives. The service path is indexed, since the request check looks a setting
 * up by it.
 */
@Entity
@Table(name = "SYS_AUTH_DATA_AUTH", indexes = { @Index(columnList = "SERVICE_PATH") })
public class DataAuthEntity implements Serializable, DataAuth {

	private static final long serialVersionUID = -6877138185672293484L;

	// Hibernate's uuid strategy assigns a 32-character hex id on persist, within the 40-character
	// column.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "SERVICE_NAME", length = 200)
	private String serviceName;

	@Column(name = "SERVICE_PATH", length = 500)
	private String servicePath;

	// PARAMS is capped at 4000 characters in the generated schema, while the SQL text below has no
	// such cap.
	@Column(name = "PARAMS", length = 4000)
	private String params;

	@Column(name = "SQL_CONFIG_NAME", length = 200)
	private String sqlConfigName;

	@Column(name = "SQL_CONFIG_ID", length = 200)
	private String sqlConfigId;

	// @Lob maps the SQL text to a large-object column, so its size is not bounded by a length
	// attribute as the other string columns are.
	@Lob
	@Column(name = "SQL")
	private String sql;

	// 0 off, 1 on.
	@Column(name = "ENABLE")
	private Integer enable;

	// The property is desc but the column is EDESC, so queries name desc while SQL sees EDESC.
	@Column(name = "EDESC", length = 1000)
	private String desc;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getServiceName() {
		return serviceName;
	}

	@Override
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public String getServicePath() {
		return servicePath;
	}

	@Override
	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	@Override
	public String getParams() {
		return params;
	}

	@Override
	public void setParams(String params) {
		this.params = params;
	}

	@Override
	public String getSqlConfigName() {
		return sqlConfigName;
	}

	@Override
	public void setSqlConfigName(String sqlConfigName) {
		this.sqlConfigName = sqlConfigName;
	}

	@Override
	public String getSqlConfigId() {
		return sqlConfigId;
	}

	@Override
	public void setSqlConfigId(String sqlConfigId) {
		this.sqlConfigId = sqlConfigId;
	}

	@Override
	public String getSql() {
		return sql;
	}

	@Override
	public void setSql(String sql) {
		this.sql = sql;
	}

	@Override
	public Integer getEnable() {
		return enable;
	}

	@Override
	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	@Override
	public String getDesc() {
		return desc;
	}

	@Override
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
