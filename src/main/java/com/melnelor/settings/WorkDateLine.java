package com.melnelor.settings;

/**
 * 工作日程
 */
public interface WorkDateLine
{
	/**
	 * id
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
	 * 截止时间
	 *
	 * @return {@link String}
	 */
	public String getEndTime();

	/**
	 * 设置截止时间
	 *
	 * @param endTime 截止时间
	 */
	public void setEndTime(String endTime);
	/**
	 * 组织id
	 *
	 * @return {@link String}
	 */
	public String getOrgId();

	/**
	 * 设置组织id
	 *
	 * @param orgId 组织id
	 */
	public void setOrgId(String orgId);

	/**
	 * 开始时间
	 *
	 * @return {@link String}
	 */
	public String getStartTime();
	/**
	 * 设置开始时间
	 *
	 * @param startTime 开始时间
	 */
	public void setStartTime(String startTime);
	/**
	 * 日程id
	 *
	 * @return {@link String}
	 */
	public String getScheduleId();
	/**
	 * 设置日程id
	 *
	 * @param scheduleId 日程id
	 */
	public void setScheduleId(String scheduleId);

}
