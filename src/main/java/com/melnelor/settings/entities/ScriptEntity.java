/*
 * Maps a script record to one row holding a generated key, a name, a nick, a type tag and the
 * script body, all behind plain accessors with no logic.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.Script;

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
 * JPA entity for a script, stored in SYS_CTRL_SCRIPT under the column names Script's javadoc
 * gives. The name is indexed for lookups by name; the script text is kept as a LOB.
 */
@Entity
@Table(name = "SYS_CTRL_SCRIPT", indexes = { @Index(columnList = "SC_NAME") })
public class ScriptEntity implements Serializable, Script {

	private static final long serialVersionUID = 3247899254498002054L;

	// Hibernate's uuid generator fills this on persist as 32 hex characters; the column is SC_ID,
	// unlike the ID column of the other entities here.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "SC_ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "SC_NAME", length = 200)
	private String name;

	@Column(name = "SC_NICK", length = 200)
	private String nick;

	// Up to 40 characters; nothing in this class limits which values are stored.
	@Column(name = "SC_TYPE", length = 40)
	private String type;

	// @Lob makes this a large-object column instead of a length-limited varchar, so script bodies
	// are not cut to the 200 or 40 characters the other columns allow.
	@Lob
	@Column(name = "SC_SCRIPT")
	private String script;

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
	public String getNick() {
		return nick;
	}

	@Override
	public void setNick(String nick) {
		this.nick = nick;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getScript() {
		return script;
	}

	@Override
	public void setScript(String script) {
		this.script = script;
	}

}
