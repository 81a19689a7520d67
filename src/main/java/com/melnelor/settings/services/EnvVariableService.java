package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.EnvVariableDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.EnvVariable;

import java.util.List;

/**
 * Name lookups and searches are scoped by an environment type. Lookups by id take no type.
 */
public interface EnvVariableService {

	EnvVariable getEnvVariableById(String id);

	EnvVariable saveEnvVariable(EnvVariable envVariable);

	void removeEnvVariable(String[] ids);
	
	List<EnvVariable> getEnvVariableListByType(String type);

	QueryResult<EnvVariable> searchVariable(QueryFilter filter, String type);

	EnvVariable getEnvVariableByName(String name, String type);

	/**
	 * Takes the same filter and type as searchVariable but returns DTOs rather than entities.
	 */
	QueryResult<EnvVariableDTO> searchEnvVariableDTO(QueryFilter filter,String type);
}
