package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.EnvVariableDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.EnvVariable;

import java.util.List;

/**
 * Name lookups and searches are scoped by a realm argument. Lookups by id or type take no realm.
 */
public interface EnvVariableService {

	EnvVariable getEnvVariableById(String id);

	EnvVariable saveEnvVariable(EnvVariable envVaraible);

	void removeEnvVariable(String[] ids);
	
	List<EnvVariable> getEnvVariableListByType(String type);

	QueryResult<EnvVariable> searchVariable(QueryFilter filter, String realm);

	EnvVariable getEnvVariableByName(String name, String realm);

	/**
	 * Takes the same filter and realm as searchVariable but returns DTOs rather than entities.
	 */
	QueryResult<EnvVariableDTO> searchEnvVariableDTO(QueryFilter filter,String realm);
}
