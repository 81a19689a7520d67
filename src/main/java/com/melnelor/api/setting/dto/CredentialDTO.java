package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 认证数据传输对象，属性与 {@link com.melnelor.settings.Credential} 一致，另有第二密码 pwd2。
 */
public class CredentialDTO implements Serializable {

	private static final long serialVersionUID = 876739995747719974L;

	/**
	 * 认证ID
	 */
	private String id;

	/**
	 * 认证名称
	 */
	private String name;

	/**
	 * 认证类型
	 */
	private String type;

	/**
	 * 账号
	 */
	private String usr;

	/**
	 * 密码
	 */
	private String pwd;

	/**
	 * 方案
	 */
	private String ext;

	/**
	 * 地址
	 */
	private String url;

	/**
	 * 认证Cookie
	 */
	private String cookieName;

	/**
	 * 认证token
	 */
	private String tokenName;

	/**
	 * 第二密码（保存时与密码不同表示输入了新密码；读取时为掩码，明文读取时为签名）
	 */
	private String pwd2;

	/**
	 * 获取 认证ID
	 *
	 * @return String 认证ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 认证ID
	 *
	 * @param id 认证ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 认证名称
	 *
	 * @return String 认证名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 认证名称
	 *
	 * @param name 认证名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取 认证类型
	 *
	 * @return String 认证类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置 认证类型
	 *
	 * @param type 认证类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取 账号
	 *
	 * @return String 账号
	 */
	public String getUsr() {
		return usr;
	}

	/**
	 * 设置 账号
	 *
	 * @param usr 账号
	 */
	public void setUsr(String usr) {
		this.usr = usr;
	}

	/**
	 * 获取 密码
	 *
	 * @return String 密码
	 */
	public String getPwd() {
		return pwd;
	}

	/**
	 * 设置 密码
	 *
	 * @param pwd 密码
	 */
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	/**
	 * 获取 方案
	 *
	 * @return String 方案
	 */
	public String getExt() {
		return ext;
	}

	/**
	 * 设置 方案
	 *
	 * @param ext 方案
	 */
	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * 获取 地址
	 *
	 * @return String 地址
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置 地址
	 *
	 * @param url 地址
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 获取 认证Cookie
	 *
	 * @return String 认证Cookie
	 */
	public String getCookieName() {
		return cookieName;
	}

	/**
	 * 设置 认证Cookie
	 *
	 * @param cookieName 认证Cookie
	 */
	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}

	/**
	 * 获取 认证token
	 *
	 * @return String 认证token
	 */
	public String getTokenName() {
		return tokenName;
	}

	/**
	 * 设置 认证token
	 *
	 * @param tokenName 认证token
	 */
	public void setTokenName(String tokenName) {
		this.tokenName = tokenName;
	}

	/**
	 * 获取 第二密码（保存时与密码不同表示输入了新密码；读取时为掩码，明文读取时为签名）
	 *
	 * @return String 第二密码（保存时与密码不同表示输入了新密码；读取时为掩码，明文读取时为签名）
	 */
	public String getPwd2() {
		return pwd2;
	}

	/**
	 * 设置 第二密码（保存时与密码不同表示输入了新密码；读取时为掩码，明文读取时为签名）
	 *
	 * @param pwd2 第二密码（保存时与密码不同表示输入了新密码；读取时为掩码，明文读取时为签名）
	 */
	public void setPwd2(String pwd2) {
		this.pwd2 = pwd2;
	}
}
