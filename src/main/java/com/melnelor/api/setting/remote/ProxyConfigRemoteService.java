package com.melnelor.api.setting.remote;

import com.melnelor.api.setting.dto.ProxyConfigDTO;

import java.util.List;

/**
 * 代理配置远程服务（由 ProxyConfigController 实现）
 */
public interface ProxyConfigRemoteService {
	/**
	 * 方法: 获取已启用的代理配置
	 *
	 * @return List&lt;ProxyConfigDTO&gt; 已启用的代理配置
	 */
	public List<ProxyConfigDTO> listEnabledProxyConfig();
}
