package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 数据权限角色数据传输对象，属性与 {@link com.melnelor.settings.DataAuthRole} 一致，另有角色名称 roleName。
 */
public class DataAuthRoleDTO implements Serializable {

	private static final long serialVersionUID = 2923408284175411550L;

	/**
	 * 权限角色ID
	 */
	private String id;

	/**
	 * 数据权限ID
	 */
	private String dataAuthId;

	/**
	 * 角色ID
	 */
	private String roleGuid;

	/**
	 * 数据类型
	 */
	private String dataType;

	/**
	 * 排序号
	 */
	private Integer sortNo;

	/**
	 * 角色名称（不入库：保存时用于自动创建角色，列表时按角色ID查得）
	 */
	private String roleName;

	/**
	 * 获取 权限角色ID
	 *
	 * @return String 权限角色ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 权限角色ID
	 *
	 * @param id 权限角色ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 数据权限ID
	 *
	 * @return String 数据权限ID
	 */
	public String getDataAuthId() {
		return dataAuthId;
	}

	/**
	 * 设置 数据权限ID
	 *
	 * @param dataAuthId 数据权限ID
	 */
	public void setDataAuthId(String dataAuthId) {
		this.dataAuthId = dataAuthId;
	}

	/**
	 * 获取 角色ID
	 *
	 * @return String 角色ID
	 */
	public String getRoleGuid() {
		return roleGuid;
	}

	/**
	 * 设置 角色ID
	 *
	 * @param roleGuid 角色ID
	 */
	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}

	/**
	 * 获取 数据类型
	 *
	 * @return String 数据类型
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * 设置 数据类型
	 *
	 * @param dataType 数据类型
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * 获取 排序号
	 *
	 * @return Integer 排序号
	 */
	public Integer getSortNo() {
		return sortNo;
	}

	/**
	 * 设置 排序号
	 *
	 * @param sortNo 排序号
	 */
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	/**
	 * 获取 角色名称（不入库：保存时用于自动创建角色，列表时按角色ID查得）
	 *
	 * @return String 角色名称（不入库：保存时用于自动创建角色，列表时按角色ID查得）
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * 设置 角色名称（不入库：保存时用于自动创建角色，列表时按角色ID查得）
	 *
	 * @param roleName 角色名称（不入库：保存时用于自动创建角色，列表时按角色ID查得）
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
