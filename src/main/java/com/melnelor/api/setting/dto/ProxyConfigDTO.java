package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 代理配置数据传输对象，属性与 {@link com.melnelor.settings.ProxyConfig} 一致。
 */
public class ProxyConfigDTO implements Serializable {

	private static final long serialVersionUID = 2744291101220310700L;

	/**
	 * 配置ID
	 */
	private String id;

	/**
	 * 配置名称
	 */
	private String name;

	/**
	 * 配置描述
	 */
	private String desc;

	/**
	 * 匹配规则
	 */
	private String matchExpr;

	/**
	 * 替换目标
	 */
	private String targetUrl;

	/**
	 * 连接超时时间
	 */
	private Integer connectTimeout;

	/**
	 * 是否启用
	 */
	private Integer enabled;

	/**
	 * 是否替换
	 */
	private Integer replace;

	/**
	 * 替换内容类型
	 */
	private Integer replaceContext;

	/**
	 * 替换媒体类型
	 */
	private String replaceMimeType;

	/**
	 * 是否受信任
	 */
	private Integer sslTrusted;

	/**
	 * 替换内容
	 */
	private String content;

	/**
	 * 排序号
	 */
	private Integer sortId;

	/**
	 * 引用认证ID
	 */
	private String credentialId;

	/**
	 * 获取 配置ID
	 *
	 * @return String 配置ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 配置ID
	 *
	 * @param id 配置ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 配置名称
	 *
	 * @return String 配置名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 配置名称
	 *
	 * @param name 配置名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取 配置描述
	 *
	 * @return String 配置描述
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置 配置描述
	 *
	 * @param desc 配置描述
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 获取 匹配规则
	 *
	 * @return String 匹配规则
	 */
	public String getMatchExpr() {
		return matchExpr;
	}

	/**
	 * 设置 匹配规则
	 *
	 * @param matchExpr 匹配规则
	 */
	public void setMatchExpr(String matchExpr) {
		this.matchExpr = matchExpr;
	}

	/**
	 * 获取 替换目标
	 *
	 * @return String 替换目标
	 */
	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * 设置 替换目标
	 *
	 * @param targetUrl 替换目标
	 */
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	/**
	 * 获取 连接超时时间
	 *
	 * @return Integer 连接超时时间
	 */
	public Integer getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * 设置 连接超时时间
	 *
	 * @param connectTimeout 连接超时时间
	 */
	public void setConnectTimeout(Integer connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * 获取 是否启用
	 *
	 * @return Integer 是否启用
	 */
	public Integer getEnabled() {
		return enabled;
	}

	/**
	 * 设置 是否启用
	 *
	 * @param enabled 是否启用
	 */
	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	/**
	 * 获取 是否替换
	 *
	 * @return Integer 是否替换
	 */
	public Integer getReplace() {
		return replace;
	}

	/**
	 * 设置 是否替换
	 *
	 * @param replace 是否替换
	 */
	public void setReplace(Integer replace) {
		this.replace = replace;
	}

	/**
	 * 获取 替换内容类型
	 *
	 * @return Integer 替换内容类型
	 */
	public Integer getReplaceContext() {
		return replaceContext;
	}

	/**
	 * 设置 替换内容类型
	 *
	 * @param replaceContext 替换内容类型
	 */
	public void setReplaceContext(Integer replaceContext) {
		this.replaceContext = replaceContext;
	}

	/**
	 * 获取 替换媒体类型
	 *
	 * @return String 替换媒体类型
	 */
	public String getReplaceMimeType() {
		return replaceMimeType;
	}

	/**
	 * 设置 替换媒体类型
	 *
	 * @param replaceMimeType 替换媒体类型
	 */
	public void setReplaceMimeType(String replaceMimeType) {
		this.replaceMimeType = replaceMimeType;
	}

	/**
	 * 获取 是否受信任
	 *
	 * @return Integer 是否受信任
	 */
	public Integer getSslTrusted() {
		return sslTrusted;
	}

	/**
	 * 设置 是否受信任
	 *
	 * @param sslTrusted 是否受信任
	 */
	public void setSslTrusted(Integer sslTrusted) {
		this.sslTrusted = sslTrusted;
	}

	/**
	 * 获取 替换内容
	 *
	 * @return String 替换内容
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 设置 替换内容
	 *
	 * @param content 替换内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 获取 排序号
	 *
	 * @return Integer 排序号
	 */
	public Integer getSortId() {
		return sortId;
	}

	/**
	 * 设置 排序号
	 *
	 * @param sortId 排序号
	 */
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	/**
	 * 获取 引用认证ID
	 *
	 * @return String 引用认证ID
	 */
	public String getCredentialId() {
		return credentialId;
	}

	/**
	 * 设置 引用认证ID
	 *
	 * @param credentialId 引用认证ID
	 */
	public void setCredentialId(String credentialId) {
		this.credentialId = credentialId;
	}
}
