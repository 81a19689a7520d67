/*
 * Maps one environment-variable row to the EnvVariable interface, holding a type, a name, a value
 * and a description; Hibernate reads and writes the fields directly, so query property names are
 * the field names, while every column carries an F_ prefix.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.EnvVariable;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity for an environment variable, stored in DC_ENV_VARIABLE. Variables are read per
 * environment type, alone or with a name, so the index leads with the type.
 */
@Entity
@Table(name = "DC_ENV_VARIABLE", indexes = { @Index(columnList = "F_ENVTYPE,F_VARIABLENAME") })
public class EnvVariableEntity implements Serializable, EnvVariable {

	private static final long serialVersionUID = 1541890166065165691L;

	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "F_DESC", length = 1000)
	private String desc;

	// Because the composite index starts with F_ENVTYPE, a query by type alone can use it, but a
	// query by variable name alone cannot use it as a leading-column lookup.
	@Column(name = "F_ENVTYPE", length = 40)
	private String envType;

	@Column(name = "F_VARIABLENAME", length = 200)
	private String variableName;

	// The value may run to 4000 characters in the generated schema; JPA does not check this before
	// writing.
	@Column(name = "F_VARIABLEVALUE", length = 4000)
	private String variableValue;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDesc() {
		return desc;
	}

	@Override
	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String getEnvType() {
		return envType;
	}

	@Override
	public void setEnvType(String envType) {
		this.envType = envType;
	}

	@Override
	public String getVariableName() {
		return variableName;
	}

	@Override
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	@Override
	public String getVariableValue() {
		return variableValue;
	}

	@Override
	public void setVariableValue(String variableValue) {
		this.variableValue = variableValue;
	}

}
