package com.melnelor.settings;

import java.util.Date;

/**
 * 工作日程
 */
public interface WorkDateLineSchedule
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
	 * 日程名称
	 *
	 * @return {@link String}
	 */
	public String getName();

	/**
	 * 设置日程名称
	 *
	 * @param name 名称
	 */
	public void setName(String name);

	/**
	 * 创建时间
	 *
	 * @return {@link Date}
	 */
	public Date getCreateTime();

	/**
	 * 设置创建时间
	 *
	 * @param createTime 创建时间
	 */
	public void setCreateTime(Date createTime);

	/**
	 * 创建人
	 *
	 * @return {@link String}
	 */
	public String getCreateUser();

	/**
	 * 设置创建人
	 *
	 * @param createUser 创建人
	 */
	public void setCreateUser(String createUser);
}
