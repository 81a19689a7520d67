/*
 * Maps one row of table DC_PRIVILEGEDESCRIPTOR, holding a name, resource id, operate, resourcests,
 * override number, role ids and a condition text, exposed through the PrivilegeDescriptor
 * interface. The mapping annotations sit on the getters rather than the fields, so JPA uses
 * property access and moves state through these getters and setters.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.PrivilegeDescriptor;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The index on F_NAME is not unique, so several rows may share a name.
 */
@Entity
@Table(name = "DC_PRIVILEGEDESCRIPTOR", indexes = { @Index(columnList = "F_NAME") })
public class PrivilegeDescriptorEntity implements Serializable, PrivilegeDescriptor {

	private static final long serialVersionUID = -4503794137482171597L;

	// These fields carry no annotations. Their columns and lengths come from the matching getters:
	// for example, roleguid is stored in F_ROLEID with up to 1000 characters.
	private String id;
	private String name;
	private String resourceid;
	private String operate;
	private String resourcests;
	private Integer override;
	private String roleguid;
	private String condition;

	/**
	 * default constructor
	 */
	public PrivilegeDescriptorEntity() {
	}

	// Sets every column except id, which stays null until persisting lets the generator assign it.
	public PrivilegeDescriptorEntity(String name, String resourceid, String operate, String resourcests,
			Integer override, String roleguid, String condition) {
		this.name = name;
		this.resourceid = resourceid;
		this.operate = operate;
		this.resourcests = resourcests;
		this.override = override;
		this.roleguid = roleguid;
		this.condition = condition;
	}

	// Under property access, any new getter added to this class becomes a mapped column unless it
	// is marked @Transient.
	@Override
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	@Column(name = "F_NAME", length = 100)
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	@Column(name = "F_RESOURCEID", length = 100)
	public String getResourceid() {
		return resourceid;
	}

	@Override
	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	@Override
	@Column(name = "F_OPERATE", length = 100)
	public String getOperate() {
		return operate;
	}

	@Override
	public void setOperate(String operate) {
		this.operate = operate;
	}

	@Override
	@Column(name = "F_RESOURCESTS", length = 100)
	public String getResourcests() {
		return resourcests;
	}

	@Override
	public void setResourcests(String resourcests) {
		this.resourcests = resourcests;
	}

	@Override
	@Column(name = "F_OVERRIDE")
	public Integer getOverride() {
		return this.override;
	}

	@Override
	public void setOverride(Integer override) {
		this.override = override;
	}

	// F_CONDITION allows up to 4000 characters, whereas the name, resource id, operate and
	// resourcests columns allow 100.
	@Override
	@Column(name = "F_CONDITION", length = 4000)
	public String getCondition() {
		return condition;
	}

	@Override
	public void setCondition(String condition) {
		this.condition = condition;
	}

	@Override
	@Column(name = "F_ROLEID", length = 1000)
	public String getRoleguid() {
		return roleguid;
	}

	@Override
	public void setRoleguid(String roleguid) {
		this.roleguid = roleguid;
	}

}
