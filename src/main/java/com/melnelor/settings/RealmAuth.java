package com.melnelor.settings;

/**
 * 
 * Realm 资源授权: SYS-CTRL-SECURITY-REALM-AUTH
 */
public interface RealmAuth {
    /**
     * 方法: 获取  IDSYS_CTRL_SECURITY_REALM_AUTH.ID
     * 
	 * @return String ID
	 */
    public String getId();
    /**
	 * 方法: 设置  IDSYS_CTRL_SECURITY_REALM_AUTH.ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  授权管理员SYS_CTRL_SECURITY_REALM_AUTH.REALM_GUID
     * 
	 * @return String 授权管理员
	 */
    public String getRealmGuid();
    /**
	 * 方法: 设置  授权管理员SYS_CTRL_SECURITY_REALM_AUTH.REALM_GUID
	 * 
	 * @param realmGuid: String
	 */
    public void setRealmGuid(String realmGuid);
    /**
     * 方法: 获取  授权资源IDSYS_CTRL_SECURITY_REALM_AUTH.RESOURCE_ID
     * 
	 * @return String 授权资源ID
	 */
    public String getResourceGuid();
    /**
	 * 方法: 设置  授权资源IDSYS_CTRL_SECURITY_REALM_AUTH.RESOURCE_ID
	 * 
	 * @param resourceGuid: String
	 */
    public void setResourceGuid(String resourceGuid);
    /**
     * 方法: 获取  授权资源类型SYS_CTRL_SECURITY_REALM_AUTH.RES_TYPE
     * 
	 * @return Integer 授权资源类型
	 */
    public Integer getResourceType();
    /**
	 * 方法: 设置  授权资源类型SYS_CTRL_SECURITY_REALM_AUTH.RES_TYPE
	 * 
	 * @param resourceType: Integer
	 */
    public void setResourceType(Integer resourceType);
    /**
     * 方法: 获取  授权资源名称SYS_CTRL_SECURITY_REALM_AUTH.RES_NAME
     * 
	 * @return String 授权资源名称
	 */
    public String getResourceName();
    /**
	 * 方法: 设置  授权资源名称SYS_CTRL_SECURITY_REALM_AUTH.RES_NAME
	 * 
	 * @param resourceName: String
	 */
    public void setResourceName(String resourceName);
}
