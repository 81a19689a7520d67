package com.melnelor.settings;

/**
 * 
 * 认证: SYS-CRDL-CREDENTIAL
 */
public interface Credential {
    /**
     * 方法: 获取  认证IDSYS_CRDL_CREDENTIAL.CREDENTIAL_ID
     * 
	 * @return String 认证ID
	 */
    public String getId();
    /**
	 * 方法: 设置  认证IDSYS_CRDL_CREDENTIAL.CREDENTIAL_ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  认证名称SYS_CRDL_CREDENTIAL.NAME
     * 
	 * @return String 认证名称
	 */
    public String getName();
    /**
	 * 方法: 设置  认证名称SYS_CRDL_CREDENTIAL.NAME
	 * 
	 * @param name: String
	 */
    public void setName(String name);
    /**
     * 方法: 获取  认证类型SYS_CRDL_CREDENTIAL.TYPE
     * 
	 * @return String 认证类型
	 */
    public String getType();
    /**
	 * 方法: 设置  认证类型SYS_CRDL_CREDENTIAL.TYPE
	 * 
	 * @param type: String
	 */
    public void setType(String type);
    /**
     * 方法: 获取  账号SYS_CRDL_CREDENTIAL.USERNAME
     * 
	 * @return String 账号
	 */
    public String getUsr();
    /**
	 * 方法: 设置  账号SYS_CRDL_CREDENTIAL.USERNAME
	 * 
	 * @param usr: String
	 */
    public void setUsr(String usr);
    /**
     * 方法: 获取  密码SYS_CRDL_CREDENTIAL.PASSWORD
     * 
	 * @return String 密码
	 */
    public String getPwd();
    /**
	 * 方法: 设置  密码SYS_CRDL_CREDENTIAL.PASSWORD
	 * 
	 * @param pwd: String
	 */
    public void setPwd(String pwd);
    /**
     * 方法: 获取  方案SYS_CRDL_CREDENTIAL.SCHEMA
     * 
	 * @return String 方案
	 */
    public String getExt();
    /**
	 * 方法: 设置  方案SYS_CRDL_CREDENTIAL.SCHEMA
	 * 
	 * @param ext: String
	 */
    public void setExt(String ext);
    /**
     * 方法: 获取  地址SYS_CRDL_CREDENTIAL.URL
     * 
	 * @return String 地址
	 */
    public String getUrl();
    /**
	 * 方法: 设置  地址SYS_CRDL_CREDENTIAL.URL
	 * 
	 * @param url: String
	 */
    public void setUrl(String url);
    /**
     * 方法: 获取  认证CookieSYS_CRDL_CREDENTIAL.COOKIE_VALUE
     * 
	 * @return String 认证Cookie
	 */
	public String getCookieName();
    /**
	 * 方法: 设置  认证CookieSYS_CRDL_CREDENTIAL.COOKIE_VALUE
	 * 
	 * @param cookieName: String
	 */
    public void setCookieName(String cookieName);
    /**
     * 方法: 获取  认证tokenSYS_CRDL_CREDENTIAL.TOKEN_VALUE
     * 
	 * @return String 认证token
	 */
	public String getTokenName();
    /**
	 * 方法: 设置  认证tokenSYS_CRDL_CREDENTIAL.TOKEN_VALUE
	 * 
	 * @param tokenName: String
	 */
    public void setTokenName(String tokenName);
}
