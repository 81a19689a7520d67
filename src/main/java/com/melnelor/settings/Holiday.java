package com.melnelor.settings;

import java.util.Date;

/**
 * 节假日
 */
public interface Holiday
{

	/**
	 * 主键
	 *
	 * @return {@link String}
	 */
	public String getId();

	/**
	 * 设置主键
	 *
	 * @param id 主键
	 */
	public void setId(String id);

	/**
	 * 节日名称
	 *
	 * @return {@link String}
	 */
	public String getDescription();

	/**
	 * 设置 节日名称
	 *
	 * @param description 描述
	 */
	public void setDescription(String description);

	/**
	 * 切换日期
	 *
	 * @return {@link Date}
	 */
	public Date getSwitchDate();

	/**
	 * 设置切换日期
	 *
	 * @param switchDate 切换日期
	 */
	public void setSwitchDate(Date switchDate);

	/**
	 * 节假日日程id
	 *
	 * @return {@link String}
	 */
	public String getScheduleId();

	/**
	 * 设置节假日日程id
	 *
	 * @param scheduleId 日程id
	 */
	public void setScheduleId(String scheduleId);
}
