package com.melnelor.api.setting.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 节假日数据传输对象，属性与 {@link com.melnelor.settings.Holiday} 一致。
 */
public class HolidayDTO implements Serializable {

	private static final long serialVersionUID = 1860322169595708143L;

	/**
	 * 主键
	 */
	private String id;

	/**
	 * 节日名称
	 */
	private String description;

	/**
	 * 切换日期
	 */
	private Date switchDate;

	/**
	 * 节假日日程id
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
	 * 获取 节日名称
	 *
	 * @return String 节日名称
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 设置 节日名称
	 *
	 * @param description 节日名称
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 获取 切换日期
	 *
	 * @return Date 切换日期
	 */
	public Date getSwitchDate() {
		return switchDate;
	}

	/**
	 * 设置 切换日期
	 *
	 * @param switchDate 切换日期
	 */
	public void setSwitchDate(Date switchDate) {
		this.switchDate = switchDate;
	}

	/**
	 * 获取 节假日日程id
	 *
	 * @return String 节假日日程id
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * 设置 节假日日程id
	 *
	 * @param scheduleId 节假日日程id
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
}
