package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 数据权限数据传输对象，属性与 {@link com.melnelor.settings.DataAuth} 一致。
 */
public class DataAuthDTO implements Serializable {

	private static final long serialVersionUID = 879426622138544963L;

	/**
	 * 权限ID
	 */
	private String id;

	/**
	 * 服务名称
	 */
	private String serviceName;

	/**
	 * 服务路径
	 */
	private String servicePath;

	/**
	 * 权限参数
	 */
	private String params;

	/**
	 * 数据源名称
	 */
	private String sqlConfigName;

	/**
	 * 数据源ID
	 */
	private String sqlConfigId;

	/**
	 * 权限sql
	 */
	private String sql;

	/**
	 * 是否启用(0:不开启/1:启用)
	 */
	private Integer enable;

	/**
	 * 备注
	 */
	private String desc;

	/**
	 * 获取 权限ID
	 *
	 * @return String 权限ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 权限ID
	 *
	 * @param id 权限ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 服务名称
	 *
	 * @return String 服务名称
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * 设置 服务名称
	 *
	 * @param serviceName 服务名称
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * 获取 服务路径
	 *
	 * @return String 服务路径
	 */
	public String getServicePath() {
		return servicePath;
	}

	/**
	 * 设置 服务路径
	 *
	 * @param servicePath 服务路径
	 */
	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	/**
	 * 获取 权限参数
	 *
	 * @return String 权限参数
	 */
	public String getParams() {
		return params;
	}

	/**
	 * 设置 权限参数
	 *
	 * @param params 权限参数
	 */
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * 获取 数据源名称
	 *
	 * @return String 数据源名称
	 */
	public String getSqlConfigName() {
		return sqlConfigName;
	}

	/**
	 * 设置 数据源名称
	 *
	 * @param sqlConfigName 数据源名称
	 */
	public void setSqlConfigName(String sqlConfigName) {
		this.sqlConfigName = sqlConfigName;
	}

	/**
	 * 获取 数据源ID
	 *
	 * @return String 数据源ID
	 */
	public String getSqlConfigId() {
		return sqlConfigId;
	}

	/**
	 * 设置 数据源ID
	 *
	 * @param sqlConfigId 数据源ID
	 */
	public void setSqlConfigId(String sqlConfigId) {
		this.sqlConfigId = sqlConfigId;
	}

	/**
	 * 获取 权限sql
	 *
	 * @return String 权限sql
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * 设置 权限sql
	 *
	 * @param sql 权限sql
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * 获取 是否启用(0:不开启/1:启用)
	 *
	 * @return Integer 是否启用(0:不开启/1:启用)
	 */
	public Integer getEnable() {
		return enable;
	}

	/**
	 * 设置 是否启用(0:不开启/1:启用)
	 *
	 * @param enable 是否启用(0:不开启/1:启用)
	 */
	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	/**
	 * 获取 备注
	 *
	 * @return String 备注
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置 备注
	 *
	 * @param desc 备注
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
