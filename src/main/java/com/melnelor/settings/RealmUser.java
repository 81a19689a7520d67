package com.melnelor.settings;

/**
 * 组织管理员: SYS-CTRL-SECURITY-REALM-USER
 */
public interface RealmUser {
    /**
     * 方法: 获取  IDSYS_CTRL_SECURITY_REALM_USER.ID
     * 
	 * @return String ID
	 */
    public String getId();
    /**
	 * 方法: 设置  IDSYS_CTRL_SECURITY_REALM_USER.ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  组织IDSYS_CTRL_SECURITY_REALM_USER.REALM_GUID
     * 
	 * @return String 组织ID
	 */
    public String getRealmGuid();
    /**
	 * 方法: 设置  组织IDSYS_CTRL_SECURITY_REALM_USER.REALM_GUID
	 * 
	 * @param realmGuid: String
	 */
    public void setRealmGuid(String realmGuid);
    /**
     * 方法: 获取  用户IDSYS_CTRL_SECURITY_REALM_USER.USER_GUID
     * 
	 * @return String 用户ID
	 */
    public String getUserGuid();
    /**
	 * 方法: 设置  用户IDSYS_CTRL_SECURITY_REALM_USER.USER_GUID
	 * 
	 * @param userGuid: String
	 */
    public void setUserGuid(String userGuid);
    /**
     * 方法: 获取  用户IDSYS_CTRL_SECURITY_REALM_USER.USER_ID
     * 
	 * @return Integer 用户ID
	 */
    public Integer getUserId();
    /**
	 * 方法: 设置  用户IDSYS_CTRL_SECURITY_REALM_USER.USER_ID
	 * 
	 * @param userId: Integer
	 */
    public void setUserId(Integer userId);
	/**
     * 方法: 获取  用户姓名SYS_CTRL_SECURITY_REALM_USER.USER_NAME
     * 
	 * @return String 用户姓名
	 */
    public String getUserName();
    /**
	 * 方法: 设置  用户姓名SYS_CTRL_SECURITY_REALM_USER.USER_NAME
	 * 
	 * @param userName: String
	 */
    public void setUserName(String userName);
}
