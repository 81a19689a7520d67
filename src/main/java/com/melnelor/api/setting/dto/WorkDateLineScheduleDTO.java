package com.melnelor.api.setting.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 工作时段组数据传输对象，属性与 {@link com.melnelor.settings.WorkDateLineSchedule} 一致。
 */
public class WorkDateLineScheduleDTO implements Serializable {

	private static final long serialVersionUID = -2963375410682215784L;

	/**
	 * 主键
	 */
	private String id;

	/**
	 * 日程名称
	 */
	private String name;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 创建人
	 */
	private String createUser;

	/**
	 * 获取 主键
	 *
	 * @return String 主键
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 主键
	 *
	 * @param id 主键
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 日程名称
	 *
	 * @return String 日程名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 日程名称
	 *
	 * @param name 日程名称
	 */
	public void setName(String name) {
		this.name = name;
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
	 * 获取 创建人
	 *
	 * @return String 创建人
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * 设置 创建人
	 *
	 * @param createUser 创建人
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
}
