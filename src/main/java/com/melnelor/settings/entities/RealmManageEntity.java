/*
 * Maps a realm to one table row holding a generated string key, a name, an optional sort number
 * and a description, each read and written through the RealmManage accessors with no logic of its
 * own.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.RealmManage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity for a security realm, stored in SYS_CTRL_SECURITY_REALM under the column names
 * RealmManage's javadoc gives. Realm users and realm grants refer to it by id as their realm guid.
 */
@Entity
@Table(name = "SYS_CTRL_SECURITY_REALM", indexes = { @Index(columnList = "NAME") })
public class RealmManageEntity implements Serializable, RealmManage {

	private static final long serialVersionUID = 346283836768508227L;

	// Hibernate's uuid generator fills this key with 32 hex characters when the entity is
	// persisted, which fits inside the 40-character column.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "NAME", length = 200)
	private String name;

	// Boxed Integer, so a realm saved without a sort number stores NULL rather than 0.
	@Column(name = "SORT_NO")
	private Integer sortNo;

	// The field desc is held in column DESCR, up to 1000 characters.
	@Column(name = "DESCR", length = 1000)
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
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getSortNo() {
		return sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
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
