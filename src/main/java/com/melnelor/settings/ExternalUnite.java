package com.melnelor.settings;

import java.util.Date;

/**
 * One record of this type holds settings for several kinds of external connection, told apart by
 * getType (EXTERNAL_TYPE). Some fields belong to one kind: the agent id, key and secret to the
 * messaging application, and the secret id, secret key, endpoint and sign name to the SMS service.
 * A record of another kind may leave them empty. Several property names differ from their columns.
 * getCorpName maps EXTERNAL_NAME, getSecretKey maps CORP_SIGN_SECRET and getSignName maps
 * CORP_SIGN_TEMPLATE. Any mapping between properties and columns must follow these pairs, not the
 * names.
 */
public interface ExternalUnite {
    /**
     * 方法: 获取  IDSYS_CNCT_EXTERNAL_INFOR.EXTERNAL_INFOR_ID
     * 
	 * @return String ID
	 */
    public String getId();
    /**
	 * 方法: 设置  IDSYS_CNCT_EXTERNAL_INFOR.EXTERNAL_INFOR_ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
	/**
	 * 方法: 获取  类型SYS_CNCT_EXTERNAL_INFOR.EXTERNAL_TYPE
	 * 
	 * @return String 连接类型
	 */
	public String getType();
    /**
	 * 方法: 设置  类型SYS_CNCT_EXTERNAL_INFOR.EXTERNAL_TYPE
	 * 
	 * @param type: String
	 */
    public void setType(String type);
    /**
     * 方法: 获取  名称SYS_CNCT_EXTERNAL_INFOR.EXTERNAL_NAME
     * 
	 * @return String 组织名称
	 */
    public String getCorpName();
    /**
	 * 方法: 设置  名称SYS_CNCT_EXTERNAL_INFOR.EXTERNAL_NAME
	 * 
	 * @param corpName: String
	 */
    public void setCorpName(String corpName);
    /**
     * 方法: 获取  组织IDSYS_CNCT_EXTERNAL_INFOR.CORP_ID
     * 
	 * @return String 组织ID
	 */
    public String getCorpId();
    /**
	 * 方法: 设置  组织IDSYS_CNCT_EXTERNAL_INFOR.CORP_ID
	 * 
	 * @param corpId: String
	 */
    public void setCorpId(String corpId);
    /**
     * 方法: 获取  密钥SYS_CNCT_EXTERNAL_INFOR.CORP_SECRET
     * 
	 * @return String 密钥
	 */
    public String getCorpSecret();
    /**
	 * 方法: 设置  密钥SYS_CNCT_EXTERNAL_INFOR.CORP_SECRET
	 * 
	 * @param corpSecret: String
	 */
    public void setCorpSecret(String corpSecret);
    /**
     * 方法: 获取  地址SYS_CNCT_EXTERNAL_INFOR.BASE_URL
     * 
	 * @return String 地址
	 */
    public String getBaseUrl();
    /**
	 * 方法: 设置  地址SYS_CNCT_EXTERNAL_INFOR.BASE_URL
	 * 
	 * @param baseUrl: String
	 */
    public void setBaseUrl(String baseUrl);
    /**
     * 方法: 获取  微信应用IDSYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_ID
     * 
	 * @return String 应用ID
	 */
    public String getAgentId();
    /**
	 * 方法: 设置  微信应用IDSYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_ID
	 * 
	 * @param agentId: String
	 */
    public void setAgentId(String agentId);
    /**
     * 方法: 获取  微信应用keySYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_KEY
     * 
	 * @return String 应用key
	 */
    public String getAgentKey();
    /**
	 * 方法: 设置  微信应用keySYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_KEY
	 * 
	 * @param agentKey: String
	 */
    public void setAgentKey(String agentKey);
    /**
     * 方法: 获取  微信应用密钥SYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_SECRET
     * 
	 * @return String 密钥
	 */
    public String getAgentSecret();
    /**
	 * 方法: 设置  微信应用密钥SYS_CNCT_EXTERNAL_INFOR.CORP_AGENT_SECRET
	 * 
	 * @param agentSecret: String
	 */
    public void setAgentSecret(String agentSecret);
	/**
     * 方法: 获取  阿里云IDSYS_CNCT_EXTERNAL_INFOR.CORP_SECRET_ID
     * 
	 * @return String 密钥ID
	 */
	public String getSecretId();
    /**
	 * 方法: 设置  阿里云IDSYS_CNCT_EXTERNAL_INFOR.CORP_SECRET_ID
	 * 
	 * @param secretId: String
	 */
    public void setSecretId(String secretId);
    /**
     * 方法: 获取  创建时间SYS_CNCT_EXTERNAL_INFOR.CREATE_TIME
     * 
	 * @return Date 时间
	 */
    public Date getCreateTime();
    /**
	 * 方法: 设置  创建时间SYS_CNCT_EXTERNAL_INFOR.CREATE_TIME
	 * 
	 * @param createTime: Date
	 */
    public void setCreateTime(Date createTime);
    /**
     * 方法: 获取  阿里云秘钥SYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_SECRET
     * 
	 * @return String 密钥
	 */
    public String getSecretKey();
    /**
	 * 方法: 设置  阿里云秘钥SYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_SECRET
	 * 
	 * @param secretKey: String
	 */
    public void setSecretKey(String secretKey);
	/**
     * 方法: 获取  阿里云短信EndPointSYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_ENDPOINT
     * 
	 * @return String 短信EndPoint
	 */
	public String getEndpoint();
    /**
	 * 方法: 设置  阿里云短信EndPointSYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_ENDPOINT
	 * 
	 * @param endpoint: String
	 */
    public void setEndpoint(String endpoint);
    /**
     * 方法: 获取  阿里云短信配置专有名称SYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_TEMPLATE
     * 
	 * @return String 专有名称
	 */
    public String getSignName();
    /**
	 * 方法: 设置  阿里云短信配置专有名称SYS_CNCT_EXTERNAL_INFOR.CORP_SIGN_TEMPLATE
	 * 
	 * @param signName: String
	 */
    public void setSignName(String signName);
}
