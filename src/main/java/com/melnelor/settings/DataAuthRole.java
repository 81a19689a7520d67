package com.melnelor.settings;

/**
 * 
 * 数据权限角色: SYS-AUTH-DATA_AUTH_ROLE
 */
public interface DataAuthRole {
    /**
     * 方法: 获取  权限角色IDSYS_AUTH_DATA_AUTH_ROLE.id
     * 
	 * @return String 权限角色ID
	 */
    public String getId();
    /**
	 * 方法: 设置  权限角色IDSYS_AUTH_DATA_AUTH_ROLE.id
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  数据权限IDSYS_AUTH_DATA_AUTH_ROLE.data_auth_id
     * 
	 * @return String 数据权限ID
	 */
    public String getDataAuthId();
    /**
	 * 方法: 设置  数据权限IDSYS_AUTH_DATA_AUTH_ROLE.data_auth_id
	 * 
	 * @param dataAuthId: String
	 */
    public void setDataAuthId(String dataAuthId);
    /**
     * 方法: 获取  角色IDSYS_AUTH_DATA_AUTH_ROLE.role_guid
     * 
	 * @return String 角色ID
	 */
    public String getRoleGuid();
    /**
	 * 方法: 设置  角色IDSYS_AUTH_DATA_AUTH_ROLE.role_guid
	 * 
	 * @param roleGuid: String
	 */
    public void setRoleGuid(String roleGuid);
    /**
     * 方法: 获取  数据类型SYS_AUTH_DATA_AUTH_ROLE.data_type
     * 
	 * @return String 数据类型
	 */
    public String getDataType();
    /**
	 * 方法: 设置  数据类型SYS_AUTH_DATA_AUTH_ROLE.data_type
	 * 
	 * @param dataType: String
	 */
    public void setDataType(String dataType);
    /**
     * 方法: 获取  排序号SYS_AUTH_DATA_AUTH_ROLE.sort_value
     * 
	 * @return Integer 排序号
	 */
    public Integer getSortNo();
    /**
	 * 方法: 设置  排序号SYS_AUTH_DATA_AUTH_ROLE.sort_value
	 * 
	 * @param sortNo: Integer
	 */
    public void setSortNo(Integer sortNo);
}
