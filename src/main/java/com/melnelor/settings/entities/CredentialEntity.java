/*
 * Maps one stored credential row to the Credential interface, so callers use its getters and
 * setters while Hibernate reads and writes the fields directly. Because the mapping annotations
 * sit on fields, JPA uses field access: property names in queries are the field names (usr, pwd,
 * ext), while the columns stay fixed by each @Column.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.Credential;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * JPA entity for a credential, stored in SYS_CRDL_CREDENTIAL under the column names Credential's
 * javadoc gives. The password column holds the encrypted form. Names are indexed for lookups by
 * name.
 */
@Entity
@Table(name = "SYS_CRDL_CREDENTIAL", indexes = { @Index(columnList = "NAME") })
public class CredentialEntity implements Serializable, Credential {

	private static final long serialVersionUID = -6103322985432145591L;

	// Hibernate's uuid strategy fills the id on persist with a 32-character hex string, which fits
	// the 40-character column; the unique flag only adds a constraint when the schema is
	// generated.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "CREDENTIAL_ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "NAME", length = 200)
	private String name;

	@Column(name = "TYPE", length = 40)
	private String type;

	// Field names differ from their columns here and below: usr is USERNAME, pwd PASSWORD,
	// cookieName COOKIE_VALUE and tokenName TOKEN_VALUE.
	@Column(name = "USERNAME", length = 200)
	private String usr;

	// Lengths shape only the generated schema; JPA does not check them before writing, so an
	// encrypted value longer than 1000 characters is left to the database to reject or cut.
	@Column(name = "PASSWORD", length = 1000)
	private String pwd;

	// SCHEMA is reserved in some databases (MySQL among them); the backticks make Hibernate quote
	// it in every statement.
	@Column(name = "`SCHEMA`", length = 4000)
	private String ext;

	@Column(name = "URL", length = 1000)
	private String url;

	@Column(name = "COOKIE_VALUE", length = 200)
	private String cookieName;

	@Column(name = "TOKEN_VALUE", length = 200)
	private String tokenName;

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
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getUsr() {
		return usr;
	}

	@Override
	public void setUsr(String usr) {
		this.usr = usr;
	}

	@Override
	public String getPwd() {
		return pwd;
	}

	@Override
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	@Override
	public String getExt() {
		return ext;
	}

	@Override
	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getCookieName() {
		return cookieName;
	}

	@Override
	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}

	@Override
	public String getTokenName() {
		return tokenName;
	}

	@Override
	public void setTokenName(String tokenName) {
		this.tokenName = tokenName;
	}

}
