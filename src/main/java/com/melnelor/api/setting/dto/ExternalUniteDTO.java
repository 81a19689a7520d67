package com.melnelor.api.setting.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 外部集成配置数据传输对象，属性与 {@link com.melnelor.settings.ExternalUnite} 一致。
 */
public class ExternalUniteDTO implements Serializable {

	private static final long serialVersionUID = 7155098370562158046L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 连接类型
	 */
	private String type;

	/**
	 * 名称
	 */
	private String corpName;

	/**
	 * 组织ID
	 */
	private String corpId;

	/**
	 * 密钥
	 */
	private String corpSecret;

	/**
	 * 地址
	 */
	private String baseUrl;

	/**
	 * 微信应用ID
	 */
	private String agentId;

	/**
	 * 微信应用key
	 */
	private String agentKey;

	/**
	 * 微信应用密钥
	 */
	private String agentSecret;

	/**
	 * 阿里云ID
	 */
	private String secretId;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 阿里云秘钥
	 */
	private String secretKey;

	/**
	 * 阿里云短信EndPoint
	 */
	private String endpoint;

	/**
	 * 阿里云短信配置专有名称
	 */
	private String signName;

	/**
	 * 获取 ID
	 *
	 * @return String ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 ID
	 *
	 * @param id ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 连接类型
	 *
	 * @return String 连接类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置 连接类型
	 *
	 * @param type 连接类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取 名称
	 *
	 * @return String 名称
	 */
	public String getCorpName() {
		return corpName;
	}

	/**
	 * 设置 名称
	 *
	 * @param corpName 名称
	 */
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	/**
	 * 获取 组织ID
	 *
	 * @return String 组织ID
	 */
	public String getCorpId() {
		return corpId;
	}

	/**
	 * 设置 组织ID
	 *
	 * @param corpId 组织ID
	 */
	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	/**
	 * 获取 密钥
	 *
	 * @return String 密钥
	 */
	public String getCorpSecret() {
		return corpSecret;
	}

	/**
	 * 设置 密钥
	 *
	 * @param corpSecret 密钥
	 */
	public void setCorpSecret(String corpSecret) {
		this.corpSecret = corpSecret;
	}

	/**
	 * 获取 地址
	 *
	 * @return String 地址
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * 设置 地址
	 *
	 * @param baseUrl 地址
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * 获取 微信应用ID
	 *
	 * @return String 微信应用ID
	 */
	public String getAgentId() {
		return agentId;
	}

	/**
	 * 设置 微信应用ID
	 *
	 * @param agentId 微信应用ID
	 */
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * 获取 微信应用key
	 *
	 * @return String 微信应用key
	 */
	public String getAgentKey() {
		return agentKey;
	}

	/**
	 * 设置 微信应用key
	 *
	 * @param agentKey 微信应用key
	 */
	public void setAgentKey(String agentKey) {
		this.agentKey = agentKey;
	}

	/**
	 * 获取 微信应用密钥
	 *
	 * @return String 微信应用密钥
	 */
	public String getAgentSecret() {
		return agentSecret;
	}

	/**
	 * 设置 微信应用密钥
	 *
	 * @param agentSecret 微信应用密钥
	 */
	public void setAgentSecret(String agentSecret) {
		this.agentSecret = agentSecret;
	}

	/**
	 * 获取 阿里云ID
	 *
	 * @return String 阿里云ID
	 */
	public String getSecretId() {
		return secretId;
	}

	/**
	 * 设置 阿里云ID
	 *
	 * @param secretId 阿里云ID
	 */
	public void setSecretId(String secretId) {
		this.secretId = secretId;
	}

	/**
	 * 获取 创建时间
	 *
	 * @return Date 创建时间
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * 设置 创建时间
	 *
	 * @param createTime 创建时间
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * 获取 阿里云秘钥
	 *
	 * @return String 阿里云秘钥
	 */
	public String getSecretKey() {
		return secretKey;
	}

	/**
	 * 设置 阿里云秘钥
	 *
	 * @param secretKey 阿里云秘钥
	 */
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * 获取 阿里云短信EndPoint
	 *
	 * @return String 阿里云短信EndPoint
	 */
	public String getEndpoint() {
		return endpoint;
	}

	/**
	 * 设置 阿里云短信EndPoint
	 *
	 * @param endpoint 阿里云短信EndPoint
	 */
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * 获取 阿里云短信配置专有名称
	 *
	 * @return String 阿里云短信配置专有名称
	 */
	public String getSignName() {
		return signName;
	}

	/**
	 * 设置 阿里云短信配置专有名称
	 *
	 * @param signName 阿里云短信配置专有名称
	 */
	public void setSignName(String signName) {
		this.signName = signName;
	}
}
