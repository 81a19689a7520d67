package com.melnelor.settings;

/**
 * 
 * 代理配置: SYS-CMST-PROXY-CONFIG
 */
public interface ProxyConfig {
    /**
     * 方法: 获取  配置IDSYS_CMST_PROXY_CONFIG.CONFIG_ID
     * 
	 * @return String 配置ID
	 */
    public String getId();
    /**
	 * 方法: 设置  配置IDSYS_CMST_PROXY_CONFIG.CONFIG_ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  配置名称SYS_CMST_PROXY_CONFIG.CONFIG_NAME
     * 
	 * @return String 配置名称
	 */
    public String getName();
    /**
	 * 方法: 设置  配置名称SYS_CMST_PROXY_CONFIG.CONFIG_NAME
	 * 
	 * @param name: String
	 */
    public void setName(String name);
    /**
     * 方法: 获取  配置描述SYS_CMST_PROXY_CONFIG.CONFIG_DESC
     * 
	 * @return String 配置描述
	 */
    public String getDesc();
    /**
	 * 方法: 设置  配置描述SYS_CMST_PROXY_CONFIG.CONFIG_DESC
	 * 
	 * @param desc: String
	 */
    public void setDesc(String desc);
    /**
     * 方法: 获取  匹配规则SYS_CMST_PROXY_CONFIG.MATCH_EXPRESSION
     * 
	 * @return String 匹配规则
	 */
    public String getMatchExpr();
    /**
	 * 方法: 设置  匹配规则SYS_CMST_PROXY_CONFIG.MATCH_EXPRESSION
	 * 
	 * @param matchExpr: String
	 */
    public void setMatchExpr(String matchExpr);
    /**
     * 方法: 获取  替换目标SYS_CMST_PROXY_CONFIG.REPLACE_VALUE
     * 
	 * @return String 替换目标
	 */
    public String getTargetUrl();
    /**
	 * 方法: 设置  替换目标SYS_CMST_PROXY_CONFIG.REPLACE_VALUE
	 * 
	 * @param targetUrl: String
	 */
    public void setTargetUrl(String targetUrl);
    /**
     * 方法: 获取  连接超时时间SYS_CMST_PROXY_CONFIG.CONNECT_TIMEOUT
     * 
	 * @return Integer 连接超时时间
	 */
    public Integer getConnectTimeout();
    /**
	 * 方法: 设置  连接超时时间SYS_CMST_PROXY_CONFIG.CONNECT_TIMEOUT
	 * 
	 * @param connectTimeout: Integer
	 */
    public void setConnectTimeout(Integer connectTimeout);
    /**
     * 方法: 获取  是否启用SYS_CMST_PROXY_CONFIG.ENABLED
     * 
	 * @return Integer 是否启用
	 */
    public Integer getEnabled();
    /**
	 * 方法: 设置  是否启用SYS_CMST_PROXY_CONFIG.ENABLED
	 * 
	 * @param enabled: Integer
	 */
    public void setEnabled(Integer enabled);
    /**
     * 方法: 获取  是否替换SYS_CMST_PROXY_CONFIG.REPLACED
     * 
	 * @return Integer 是否替换
	 */
    public Integer getReplace();
    /**
	 * 方法: 设置  是否替换SYS_CMST_PROXY_CONFIG.REPLACED
	 * 
	 * @param replace: Integer
	 */
    public void setReplace(Integer replace);
    /**
     * 方法: 获取  替换内容类型SYS_CMST_PROXY_CONFIG.REPLACE_CONTENT_TYPE
     * 
	 * @return Integer 替换内容类型
	 */
    public Integer getReplaceContext();
    /**
	 * 方法: 设置  替换内容类型SYS_CMST_PROXY_CONFIG.REPLACE_CONTENT_TYPE
	 * 
	 * @param replaceContext: Integer
	 */
    public void setReplaceContext(Integer replaceContext);
    /**
     * 方法: 获取  替换媒体类型SYS_CMST_PROXY_CONFIG.REPLACE_MEDIA_TYPE
     * 
	 * @return String 替换媒体类型
	 */
    public String getReplaceMimeType();
    /**
	 * 方法: 设置  替换媒体类型SYS_CMST_PROXY_CONFIG.REPLACE_MEDIA_TYPE
	 * 
	 * @param replaceMimeType: String
	 */
    public void setReplaceMimeType(String replaceMimeType);
	/**
     * 方法: 获取  是否受信任SYS_CMST_PROXY_CONFIG.TRUSTED
     * 
	 * @return Integer 是否受信任
	 */
    public Integer getSslTrusted();
    /**
	 * 方法: 设置  是否受信任SYS_CMST_PROXY_CONFIG.TRUSTED
	 * 
	 * @param sslTrusted: Integer
	 */
    public void setSslTrusted(Integer sslTrusted);
	/**
     * 方法: 获取  替换内容SYS_CMST_PROXY_CONFIG.REPLACE_STRING
     * 
	 * @return String 替换内容
	 */
    public String getContent();
    /**
	 * 方法: 设置  替换内容SYS_CMST_PROXY_CONFIG.REPLACE_STRING
	 * 
	 * @param content: String
	 */
    public void setContent(String content);
	/**
     * 方法: 获取  排序号SYS_CMST_PROXY_CONFIG.SORT_ID
     * 
	 * @return Integer 排序号
	 */
    public Integer getSortId();
    /**
	 * 方法: 设置  排序号SYS_CMST_PROXY_CONFIG.SORT_ID
	 * 
	 * @param sortId: Integer
	 */
    public void setSortId(Integer sortId);
	/**
     * 方法: 获取  引用认证IDSYS_CMST_PROXY_CONFIG.CREDENTIAL_ID
     * 
	 * @return String 认证ID
	 */
    public String getCredentialId();
    /**
	 * 方法: 设置  引用认证IDSYS_CMST_PROXY_CONFIG.CREDENTIAL_ID
	 * 
	 * @param credentialId: String
	 */
    public void setCredentialId(String credentialId);
}
