/*
 * Maps one external-connection row to the ExternalUnite interface, holding a type, corporate and
 * agent identifiers and secrets, a base URL, signing settings and a creation time. Hibernate reads
 * and writes the fields directly, so JPQL and Querydsl name the properties (corpName, secretKey,
 * signName), while SQL sees the columns.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.ExternalUnite;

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
 * JPA entity for an external connection, stored in SYS_CNCT_EXTERNAL_INFOR. Columns follow the
 * pairs in ExternalUnite's javadoc, not the property names: corpName maps EXTERNAL_NAME, secretKey
 * CORP_SIGN_SECRET and signName CORP_SIGN_TEMPLATE. The type is indexed for lookups by kind.
 */
@Entity
@Table(name = "SYS_CNCT_EXTERNAL_INFOR", indexes = { @Index(columnList = "EXTERNAL_TYPE") })
public class ExternalUniteEntity implements Serializable, ExternalUnite {

	private static final long serialVersionUID = 4307643473070450697L;

	// The key column is EXTERNAL_INFOR_ID, not ID; Hibernate's uuid strategy fills it on persist
	// with a 32-character hex string, within the 40-character column.
	@Id
	@GeneratedValue(generator = "idStrategy")
	@GenericGenerator(name = "idStrategy", strategy = "uuid")
	@Column(name = "EXTERNAL_INFOR_ID", length = 40, nullable = false, unique = true)
	private String id;

	@Column(name = "EXTERNAL_TYPE", length = 40)
	private String type;

	@Column(name = "EXTERNAL_NAME", length = 200)
	private String corpName;

	@Column(name = "CORP_ID", length = 200)
	private String corpId;

	@Column(name = "CORP_SECRET", length = 200)
	private String corpSecret;

	@Column(name = "BASE_URL", length = 1000)
	private String baseUrl;

	// The agent and secret-id fields drop the CORP_ prefix their columns carry: agentId is
	// CORP_AGENT_ID, agentKey CORP_AGENT_KEY, agentSecret CORP_AGENT_SECRET and secretId
	// CORP_SECRET_ID.
	@Column(name = "CORP_AGENT_ID", length = 200)
	private String agentId;

	@Column(name = "CORP_AGENT_KEY", length = 200)
	private String agentKey;

	@Column(name = "CORP_AGENT_SECRET", length = 200)
	private String agentSecret;

	@Column(name = "CORP_SECRET_ID", length = 200)
	private String secretId;

	// TIMESTAMP keeps the time of day as well as the date; nothing here sets it on insert, so it
	// stays null unless a caller fills it.
	@Column(name = "CREATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime;

	@Column(name = "CORP_SIGN_SECRET", length = 200)
	private String secretKey;

	// endpoint maps CORP_SIGN_ENDPOINT, one of the three CORP_SIGN_ columns alongside secretKey
	// and signName.
	@Column(name = "CORP_SIGN_ENDPOINT", length = 200)
	private String endpoint;

	@Column(name = "CORP_SIGN_TEMPLATE", length = 200)
	private String signName;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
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
	public String getCorpName() {
		return corpName;
	}

	@Override
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	@Override
	public String getCorpId() {
		return corpId;
	}

	@Override
	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	@Override
	public String getCorpSecret() {
		return corpSecret;
	}

	@Override
	public void setCorpSecret(String corpSecret) {
		this.corpSecret = corpSecret;
	}

	@Override
	public String getBaseUrl() {
		return baseUrl;
	}

	@Override
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public String getAgentId() {
		return agentId;
	}

	@Override
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	@Override
	public String getAgentKey() {
		return agentKey;
	}

	@Override
	public void setAgentKey(String agentKey) {
		this.agentKey = agentKey;
	}

	@Override
	public String getAgentSecret() {
		return agentSecret;
	}

	@Override
	public void setAgentSecret(String agentSecret) {
		this.agentSecret = agentSecret;
	}

	@Override
	public String getSecretId() {
		return secretId;
	}

	@Override
	public void setSecretId(String secretId) {
		this.secretId = secretId;
	}

	// Returns the held Date itself, not a copy, so a caller that mutates it changes this entity,
	// and if the entity is managed the change may be flushed to the database.
	@Override
	public Date getCreateTime() {
		return createTime;
	}

	// Stores the caller's Date reference as is, so later changes to that object also change this
	// entity.
	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Override
	public String getSecretKey() {
		return secretKey;
	}

	@Override
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	@Override
	public String getEndpoint() {
		return endpoint;
	}

	@Override
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	@Override
	public String getSignName() {
		return signName;
	}

	@Override
	public void setSignName(String signName) {
		this.signName = signName;
	}

}
