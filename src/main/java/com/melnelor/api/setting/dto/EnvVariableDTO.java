package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 环境变量数据传输对象，属性与 {@link com.melnelor.settings.EnvVariable} 一致。
 */
public class EnvVariableDTO implements Serializable {

	private static final long serialVersionUID = 3859705401434330185L;

	/**
	 * id
	 */
	private String id;

	/**
	 * 变量描述
	 */
	private String desc;

	/**
	 * 变量类型
	 */
	private String envType;

	/**
	 * 变量名
	 */
	private String variableName;

	/**
	 * 变量值
	 */
	private String variableValue;

	/**
	 * 获取 id
	 *
	 * @return String id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 id
	 *
	 * @param id id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 变量描述
	 *
	 * @return String 变量描述
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置 变量描述
	 *
	 * @param desc 变量描述
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 获取 变量类型
	 *
	 * @return String 变量类型
	 */
	public String getEnvType() {
		return envType;
	}

	/**
	 * 设置 变量类型
	 *
	 * @param envType 变量类型
	 */
	public void setEnvType(String envType) {
		this.envType = envType;
	}

	/**
	 * 获取 变量名
	 *
	 * @return String 变量名
	 */
	public String getVariableName() {
		return variableName;
	}

	/**
	 * 设置 变量名
	 *
	 * @param variableName 变量名
	 */
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	/**
	 * 获取 变量值
	 *
	 * @return String 变量值
	 */
	public String getVariableValue() {
		return variableValue;
	}

	/**
	 * 设置 变量值
	 *
	 * @param variableValue 变量值
	 */
	public void setVariableValue(String variableValue) {
		this.variableValue = variableValue;
	}
}
