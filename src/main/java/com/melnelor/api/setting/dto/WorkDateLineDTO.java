package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 工作时段数据传输对象，属性与 {@link com.melnelor.settings.WorkDateLine} 一致。
 */
public class WorkDateLineDTO implements Serializable {

	private static final long serialVersionUID = 4627381910245873301L;

	/**
	 * 主键
	 */
	private String id;

	/**
	 * 截止时间，格式 HH:mm:ss
	 */
	private String endTime;

	/**
	 * 组织id
	 */
	private String orgId;

	/**
	 * 开始时间，格式 HH:mm:ss
	 */
	private String startTime;

	/**
	 * 日程id
	 */
	private String scheduleId;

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
	 * 获取 截止时间
	 *
	 * @return String 截止时间
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 设置 截止时间
	 *
	 * @param endTime 截止时间
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * 获取 组织id
	 *
	 * @return String 组织id
	 */
	public String getOrgId() {
		return orgId;
	}

	/**
	 * 设置 组织id
	 *
	 * @param orgId 组织id
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * 获取 开始时间
	 *
	 * @return String 开始时间
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * 设置 开始时间
	 *
	 * @param startTime 开始时间
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * 获取 日程id
	 *
	 * @return String 日程id
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * 设置 日程id
	 *
	 * @param scheduleId 日程id
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
}
