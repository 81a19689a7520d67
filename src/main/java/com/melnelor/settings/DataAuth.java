package com.melnelor.settings;

/**
 * 
 * 数据权限: SYS-AUTH-DATA_AUTH
 */
public interface DataAuth {
    /**
     * 方法: 获取  权限IDSYS_AUTH_DATA_AUTH.id
     * 
	 * @return String 权限ID
	 */
    public String getId();
    /**
	 * 方法: 设置  权限IDSYS_AUTH_DATA_AUTH.id
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  服务名称SYS_AUTH_DATA_AUTH.service_name
     * 
	 * @return String 服务名称
	 */
    public String getServiceName();
    /**
	 * 方法: 设置  服务名称SYS_AUTH_DATA_AUTH.service_name
	 * 
	 * @param serviceName: String
	 */
    public void setServiceName(String serviceName);
    /**
     * 方法: 获取  服务路径SYS_AUTH_DATA_AUTH.service_path
     * 
	 * @return String 服务路径
	 */
    public String getServicePath();
    /**
	 * 方法: 设置  服务路径SYS_AUTH_DATA_AUTH.service_path
	 * 
	 * @param servicePath: String
	 */
    public void setServicePath(String servicePath);
    /**
     * 方法: 获取  权限参数SYS_AUTH_DATA_AUTH.params
     * 
	 * @return String 权限参数
	 */
    public String getParams();
    /**
	 * 方法: 设置  权限参数SYS_AUTH_DATA_AUTH.params
	 * 
	 * @param params: String
	 */
    public void setParams(String params);
    /**
     * 方法: 获取  数据源名称SYS_AUTH_DATA_AUTH.sql_config_name
     * 
	 * @return String 数据源名称
	 */
    public String getSqlConfigName();
    /**
	 * 方法: 设置  数据源名称SYS_AUTH_DATA_AUTH.sql_config_name
	 * 
	 * @param sqlConfigName: String
	 */
    public void setSqlConfigName(String sqlConfigName);
	/**
     * 方法: 获取  数据源IDSYS_AUTH_DATA_AUTH.sql_config_id
     * 
	 * @return String 数据源ID
	 */
	public String getSqlConfigId();
    /**
	 * 方法: 设置  数据源IDSYS_AUTH_DATA_AUTH.sql_config_id
	 * 
	 * @param sqlConfigId: String
	 */
    public void setSqlConfigId(String sqlConfigId);
    /**
     * 方法: 获取  sqlSYS_AUTH_DATA_AUTH.sql
     * 
	 * @return String 权限sql
	 */
    public String getSql();
    /**
	 * 方法: 设置  sqlSYS_AUTH_DATA_AUTH.sql
	 * 
	 * @param sql: String
	 */
    public void setSql(String sql);
    /**
     * 方法: 获取  是否启用SYS_AUTH_DATA_AUTH.enable
     * 
	 * @return Integer 是否启用(0:不开启/1:启用)
	 */
    public Integer getEnable();
    /**
	 * 方法: 设置  是否启用SYS_AUTH_DATA_AUTH.enable
	 * 
	 * @param enable: Integer
	 */
    public void setEnable(Integer enable);
    /**
     * 方法: 获取  备注SYS_AUTH_DATA_AUTH.edesc
     * 
	 * @return String 备注
	 */
    public String getDesc();
    /**
	 * 方法: 设置  备注SYS_AUTH_DATA_AUTH.edesc
	 * 
	 * @param desc: String
	 */
    public void setDesc(String desc);
}
