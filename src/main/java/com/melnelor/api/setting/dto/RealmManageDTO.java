package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 区域管理数据传输对象，属性与 {@link com.melnelor.settings.RealmManage} 一致。
 */
public class RealmManageDTO implements Serializable {

	private static final long serialVersionUID = 1935444568103301792L;

	/**
	 * 区域ID
	 */
	private String id;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 排序号
	 */
	private Integer sortNo;

	/**
	 * 描述
	 */
	private String desc;

	/**
	 * 获取 区域ID
	 *
	 * @return String 区域ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 区域ID
	 *
	 * @param id 区域ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 名称
	 *
	 * @return String 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 名称
	 *
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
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
	 * 获取 描述
	 *
	 * @return String 描述
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置 描述
	 *
	 * @param desc 描述
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
