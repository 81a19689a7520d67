package com.melnelor.settings;

/**
 * 
 * 脚本: SYS-CTRL-SCRIPT
 */
public interface Script {
    /**
     * 方法: 获取  脚本编号SYS_CTRL_SCRIPT.SC_ID
     * 
	 * @return String 脚本编号
	 */
    public String getId();
    /**
	 * 方法: 设置  脚本编号SYS_CTRL_SCRIPT.SC_ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  脚本名称SYS_CTRL_SCRIPT.SC_NAME
     * 
	 * @return String 脚本名称
	 */
    public String getName();
    /**
	 * 方法: 设置  脚本名称SYS_CTRL_SCRIPT.SC_NAME
	 * 
	 * @param name: String
	 */
    public void setName(String name);
    /**
     * 方法: 获取  脚本别名SYS_CTRL_SCRIPT.SC_NICK
     * 
	 * @return String 脚本别名
	 */
    public String getNick();
    /**
	 * 方法: 设置  脚本别名SYS_CTRL_SCRIPT.SC_NICK
	 * 
	 * @param nick: String
	 */
    public void setNick(String nick);
    /**
     * 方法: 获取  脚本类别SYS_CTRL_SCRIPT.SC_TYPE
     * 
	 * @return String 脚本类别
	 */
    public String getType();
    /**
	 * 方法: 设置  脚本类别SYS_CTRL_SCRIPT.SC_TYPE
	 * 
	 * @param type: String
	 */
    public void setType(String type);
    /**
     * 方法: 获取  脚本内容 SYS_CTRL_SCRIPT.SC_SCRIPT
     * 
	 * @return String 脚本内容
	 */
    public String getScript();
    /**
	 * 方法: 设置  脚本内容 SYS_CTRL_SCRIPT.SC_SCRIPT
	 * 
	 * @param script: String
	 */
    public void setScript(String script);
}
