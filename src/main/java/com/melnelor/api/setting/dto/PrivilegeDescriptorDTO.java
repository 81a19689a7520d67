package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 授权描述数据传输对象，属性与 {@link com.melnelor.settings.PrivilegeDescriptor} 一致。
 */
public class PrivilegeDescriptorDTO implements Serializable {

	private static final long serialVersionUID = 7568716983252688349L;

	/**
	 * 授权ID
	 */
	private String id;

	/**
	 * 名称（授权组名）
	 */
	private String name;

	/**
	 * 资源ID
	 */
	private String resourceid;

	/**
	 * operate
	 */
	private String operate;

	/**
	 * 资源状态
	 */
	private String resourcests;

	/**
	 * 是否覆盖
	 */
	private Integer override;

	/**
	 * 角色ID
	 */
	private String roleguid;

	/**
	 * 条件
	 */
	private String condition;

	/**
	 * 获取 授权ID
	 *
	 * @return String 授权ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 授权ID
	 *
	 * @param id 授权ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 名称（授权组名）
	 *
	 * @return String 名称（授权组名）
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 名称（授权组名）
	 *
	 * @param name 名称（授权组名）
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取 资源ID
	 *
	 * @return String 资源ID
	 */
	public String getResourceid() {
		return resourceid;
	}

	/**
	 * 设置 资源ID
	 *
	 * @param resourceid 资源ID
	 */
	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	/**
	 * 获取 operate
	 *
	 * @return String operate
	 */
	public String getOperate() {
		return operate;
	}

	/**
	 * 设置 operate
	 *
	 * @param operate operate
	 */
	public void setOperate(String operate) {
		this.operate = operate;
	}

	/**
	 * 获取 资源状态
	 *
	 * @return String 资源状态
	 */
	public String getResourcests() {
		return resourcests;
	}

	/**
	 * 设置 资源状态
	 *
	 * @param resourcests 资源状态
	 */
	public void setResourcests(String resourcests) {
		this.resourcests = resourcests;
	}

	/**
	 * 获取 是否覆盖
	 *
	 * @return Integer 是否覆盖
	 */
	public Integer getOverride() {
		return override;
	}

	/**
	 * 设置 是否覆盖
	 *
	 * @param override 是否覆盖
	 */
	public void setOverride(Integer override) {
		this.override = override;
	}

	/**
	 * 获取 角色ID
	 *
	 * @return String 角色ID
	 */
	public String getRoleguid() {
		return roleguid;
	}

	/**
	 * 设置 角色ID
	 *
	 * @param roleguid 角色ID
	 */
	public void setRoleguid(String roleguid) {
		this.roleguid = roleguid;
	}

	/**
	 * 获取 条件
	 *
	 * @return String 条件
	 */
	public String getCondition() {
		return condition;
	}

	/**
	 * 设置 条件
	 *
	 * @param condition 条件
	 */
	public void setCondition(String condition) {
		this.condition = condition;
	}
}
