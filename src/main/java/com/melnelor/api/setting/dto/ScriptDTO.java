package com.melnelor.api.setting.dto;

import java.io.Serializable;

/**
 * 脚本数据传输对象，属性与 {@link com.melnelor.settings.Script} 一致。
 */
public class ScriptDTO implements Serializable {

	private static final long serialVersionUID = 2321031511632521276L;

	/**
	 * 脚本编号
	 */
	private String id;

	/**
	 * 脚本名称
	 */
	private String name;

	/**
	 * 脚本别名
	 */
	private String nick;

	/**
	 * 脚本类别
	 */
	private String type;

	/**
	 * 脚本内容
	 */
	private String script;

	/**
	 * 获取 脚本编号
	 *
	 * @return String 脚本编号
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 脚本编号
	 *
	 * @param id 脚本编号
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取 脚本名称
	 *
	 * @return String 脚本名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 脚本名称
	 *
	 * @param name 脚本名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取 脚本别名
	 *
	 * @return String 脚本别名
	 */
	public String getNick() {
		return nick;
	}

	/**
	 * 设置 脚本别名
	 *
	 * @param nick 脚本别名
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * 获取 脚本类别
	 *
	 * @return String 脚本类别
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置 脚本类别
	 *
	 * @param type 脚本类别
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取 脚本内容
	 *
	 * @return String 脚本内容
	 */
	public String getScript() {
		return script;
	}

	/**
	 * 设置 脚本内容
	 *
	 * @param script 脚本内容
	 */
	public void setScript(String script) {
		this.script = script;
	}
}
