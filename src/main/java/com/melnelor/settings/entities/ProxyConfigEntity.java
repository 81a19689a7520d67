/*
 * Maps one proxy rule row to the ProxyConfig interface: a match expression, a target URL, a
 * timeout, flags for enabling, replacing and SSL trust, replacement type and content, a sort
 * position and a credential id. Hibernate reads and writes the fields directly, so queries name
 * properties such as targetUrl and content while SQL sees columns such as REPLACE_VALUE and
 * REPLACE_STRING.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.ProxyConfig;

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
 * JPA entity for a proxy rule, stored in SYS_CMST_PROXY_CONFIG under the column names
 * ProxyConfig's javadoc gives. The name is indexed for lookups by name; the replacement content
 * may be long and is kept as a LOB.
 */
@Entity
@Table(name = "SYS_CMST_PROXY_CONFIG", indexes = { @Index(columnList = "CONFIG_NAME") })
public class ProxyConfigEntity implements Serializable, ProxyConfig {

	private static final long serialVersionUID = -2812162992604276499L;

	// The key column is CONFIG_ID; Hibernate's uuid strategy fills it on persist with a
	// 32-character hex string.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "CONFIG_ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "CONFIG_NAME", length = 200)
	private String name;

	@Column(name = "CONFIG_DESC", length = 1000)
	private String desc;

	// Both the match expression and the target URL are capped at 1000 characters in the generated
	// schema; JPA does not check this before writing.
	@Column(name = "MATCH_EXPRESSION", length = 1000)
	private String matchExpr;

	@Column(name = "REPLACE_VALUE", length = 1000)
	private String targetUrl;

	// Every Integer field here may read back as null, which is distinct from 0; unboxing a null
	// enabled, replace or sslTrusted into an int throws NullPointerException.
	@Column(name = "CONNECT_TIMEOUT")
	private Integer connectTimeout;

	@Column(name = "ENABLED")
	private Integer enabled;

	// Field names differ from columns: replace is REPLACED, replaceContext REPLACE_CONTENT_TYPE,
	// replaceMimeType REPLACE_MEDIA_TYPE and sslTrusted TRUSTED.
	@Column(name = "REPLACED")
	private Integer replace;

	@Column(name = "REPLACE_CONTENT_TYPE")
	private Integer replaceContext;

	@Column(name = "REPLACE_MEDIA_TYPE", length = 200)
	private String replaceMimeType;

	@Column(name = "TRUSTED")
	private Integer sslTrusted;

	@Lob
	@Column(name = "REPLACE_STRING")
	private String content;

	// sortId is a nullable Integer with no index, so ordering by it places rows where it is null
	// according to the database's own null ordering.
	@Column(name = "SORT_ID")
	private Integer sortId;

	// Held as a plain 40-character string, the width of CredentialEntity's key, with no JPA
	// association, so the mapping neither loads nor checks the credential row.
	@Column(name = "CREDENTIAL_ID", length = 40)
	private String credentialId;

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
	public String getDesc() {
		return desc;
	}

	@Override
	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String getMatchExpr() {
		return matchExpr;
	}

	@Override
	public void setMatchExpr(String matchExpr) {
		this.matchExpr = matchExpr;
	}

	@Override
	public String getTargetUrl() {
		return targetUrl;
	}

	@Override
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	@Override
	public Integer getConnectTimeout() {
		return connectTimeout;
	}

	@Override
	public void setConnectTimeout(Integer connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	@Override
	public Integer getEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	@Override
	public Integer getReplace() {
		return replace;
	}

	@Override
	public void setReplace(Integer replace) {
		this.replace = replace;
	}

	@Override
	public Integer getReplaceContext() {
		return replaceContext;
	}

	@Override
	public void setReplaceContext(Integer replaceContext) {
		this.replaceContext = replaceContext;
	}

	@Override
	public String getReplaceMimeType() {
		return replaceMimeType;
	}

	@Override
	public void setReplaceMimeType(String replaceMimeType) {
		this.replaceMimeType = replaceMimeType;
	}

	@Override
	public Integer getSslTrusted() {
		return sslTrusted;
	}

	@Override
	public void setSslTrusted(Integer sslTrusted) {
		this.sslTrusted = sslTrusted;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public Integer getSortId() {
		return sortId;
	}

	@Override
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	@Override
	public String getCredentialId() {
		return credentialId;
	}

	@Override
	public void setCredentialId(String credentialId) {
		this.credentialId = credentialId;
	}

}
