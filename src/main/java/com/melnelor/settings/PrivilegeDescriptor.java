package com.melnelor.settings;

/**
 * 
 * 授权描述: SYS-CTRL-SECURITY-PRIVILEGE
 */
public interface PrivilegeDescriptor {
    /**
     * 方法: 获取  授权IDSYS_CTRL_SECURITY_PRIVILEGE.ID
     * 
	 * @return String 授权ID
	 */
    public String getId();
    /**
	 * 方法: 设置  授权IDSYS_CTRL_SECURITY_PRIVILEGE.ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  名称
     * 
	 * @return String 名称
	 */
    public String getName();
    /**
	 * 方法: 设置  名称
	 * 
	 * @param name: String
	 */
    public void setName(String name);
    /**
     * 方法: 获取  资源IDSYS_CTRL_SECURITY_PRIVILEGE.RESOURCE_ID
     * 
	 * @return String 资源ID
	 */
    public String getResourceid();
    /**
	 * 方法: 设置  资源IDSYS_CTRL_SECURITY_PRIVILEGE.RESOURCE_ID
	 * 
	 * @param resourceid: String
	 */
    public void setResourceid(String resourceid);
    /**
     * 方法: 获取  operateSYS_CTRL_SECURITY_PRIVILEGE.OPERATE
     * 
	 * @return String operate
	 */
    public String getOperate();
    /**
	 * 方法: 设置  operateSYS_CTRL_SECURITY_PRIVILEGE.OPERATE
	 * 
	 * @param operate: String
	 */
    public void setOperate(String operate);
    /**
     * 方法: 获取  ugrintSYS_CTRL_SECURITY_PRIVILEGE.UGR_INT
     * 
	 * @return String resourcests
	 */
    public String getResourcests();
    /**
	 * 方法: 设置  ugrintSYS_CTRL_SECURITY_PRIVILEGE.UGR_INT
	 * 
	 * @param resourcests: String
	 */
    public void setResourcests(String resourcests);
    /**
     * 方法: 获取  是否覆盖SYS_CTRL_SECURITY_PRIVILEGE.Grant_OVERRIDE
     * 
	 * @return Integer 是否覆盖
	 */
    public Integer getOverride();
    /**
	 * 方法: 设置  是否覆盖SYS_CTRL_SECURITY_PRIVILEGE.Grant_OVERRIDE
	 * 
	 * @param override: Integer
	 */
    public void setOverride(Integer override);
    /**
     * 方法: 获取  角色IDSYS_CTRL_SECURITY_PRIVILEGE.UGR_GUID
     * 
	 * @return String 角色ID
	 */
    public String getRoleguid();
    /**
	 * 方法: 设置  角色IDSYS_CTRL_SECURITY_PRIVILEGE.UGR_GUID
	 * 
	 * @param roleguid: String
	 */
    public void setRoleguid(String roleguid);
    /**
     * 方法: 获取  条件SYS_CTRL_SECURITY_PRIVILEGE.KONWICKSID
     * 
	 * @return String 条件
	 */
    public String getCondition();
    /**
	 * 方法: 设置  条件SYS_CTRL_SECURITY_PRIVILEGE.KONWICKSID
	 * 
	 * @param condition: String
	 */
    public void setCondition(String condition);
}
