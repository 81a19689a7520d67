package com.melnelor.settings;

/**
 * 环境变量
 */
public interface EnvVariable
{
	/**
	 * id
	 *
	 * @return {@link String}
	 */
	public String getId();

	/**
	 * id
	 *
	 * @param id id
	 */
	public void setId(String id);

	/**
	 * 变量描述
	 *
	 * @return {@link String}
	 */
	public String getDesc();

	/**
	 * 设置变量描述
	 *
	 * @param desc 描述
	 */
	public void setDesc(String desc);

	/**
	 * 变量类型
	 *
	 * @return {@link String}
	 */
	public String getEnvType();
	/**
	 * 设置变量类型
	 *
	 * @param envType 变量类型
	 */
	public void setEnvType(String envType);

	/**
	 * 变量名
	 *
	 * @return {@link String}
	 */
	public String getVariableName();

	/**
	 * 设置变量名
	 *
	 * @param variableName 变量名
	 */
	public void setVariableName(String variableName);

	/**
	 * 变量值
	 *
	 * @return {@link String}
	 */
	public String getVariableValue();

	/**
	 * 设置变量值
	 *
	 * @param variableValue 变量值
	 */
	public void setVariableValue(String variableValue);
}
