package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 第三方集成类型数据传输对象：类型编码及其名称。
 */
public class ExternalTypeDTO implements Serializable {

	private static final long serialVersionUID = 8586524234875014161L;

	/**
	 * 类型编码
	 */
	private String code;

	/**
	 * 类型名称
	 */
	private String corpName;

	/**
	 * 获取 类型编码
	 *
	 * @return String 类型编码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置 类型编码
	 *
	 * @param code 类型编码
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 获取 类型名称
	 *
	 * @return String 类型名称
	 */
	public String getCorpName() {
		return corpName;
	}

	/**
	 * 设置 类型名称
	 *
	 * @param corpName 类型名称
	 */
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}
}
