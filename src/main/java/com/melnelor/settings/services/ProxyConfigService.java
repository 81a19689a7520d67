/*
 * Declares ProxyConfig entries with save, lookup by id as an entity or by name as a DTO, a
 * QueryFilter search, removal of any number of ids, a clone by id and a list of the enabled
 * entries.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.ProxyConfigDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.ProxyConfig;

import java.util.List;

public interface ProxyConfigService {

	ProxyConfig saveProxyConfig(ProxyConfig pc);
	
	ProxyConfig getProxyConfigById(String id);
	
	ProxyConfigDTO getProxyConfigByName(String name);
	
	QueryResult<ProxyConfigDTO> searchProxyConfig(QueryFilter filter);
	
	void removeProxyConfigByIds(String... ids);
	
	ProxyConfig cloneProxyConfig(String id);

	List<ProxyConfig> listEnabledProxyConfig();
	
}
