package com.melnelor.api.constant;

/**
 * 第三方集成类型：编码存于集成配置的类型（SYS_CNCT_EXTERNAL_INFOR.EXTERNAL_TYPE）
 */
public enum ExternalTypeEnum {
	/**
	 * 消息应用（使用组织ID、应用ID、应用key、应用密钥）
	 */
	MESSAGE("message", "消息应用"),
	/**
	 * 短信服务（使用密钥ID、秘钥、短信EndPoint、短信签名）
	 */
	SMS("sms", "短信服务");

	/**
	 * 类型编码
	 */
	private final String code;

	/**
	 * 类型名称
	 */
	private final String corp;

	private ExternalTypeEnum(String code, String corp) {
		this.code = code;
		this.corp = corp;
	}

	/**
	 * 方法: 获取类型编码
	 *
	 * @return String 类型编码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 方法: 获取类型名称
	 *
	 * @return String 类型名称
	 */
	public String getCorp() {
		return corp;
	}
}
