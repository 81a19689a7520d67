/*
 * Stores environment variables separated by envType and looks them up by name within a type.
 * Entities are returned directly except by searchEnvVariableDTO, which maps rows to DTOs. When no
 * type is given, getEnvVariableByName falls back to the dap.env-type property, with "develop" as
 * its default.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.EnvVariableDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.EnvVariable;
import com.melnelor.settings.entities.EnvVariableEntity;
import com.melnelor.settings.entities.QEnvVariableEntity;
import com.melnelor.settings.services.EnvVariableService;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("envVariableService")
public class EnvVariableServiceImpl implements EnvVariableService {

	@Autowired
	private EntityManager em;
	
	@Autowired
	private Environment env;
	
	private final static QEnvVariableEntity QEnvVariable = QEnvVariableEntity.envVariableEntity;
	
	@Override
	@Transactional(propagation=Propagation.SUPPORTS)
	public EnvVariable getEnvVariableById(String id) {
		return em.find(EnvVariableEntity.class, id);
	}

	/**
	 * Callers should use the returned instance, since merge hands back the managed copy rather
	 * than the argument.
	 */
	@Override
	@Transactional
	public EnvVariable saveEnvVariable(EnvVariable envVariable) {
		return em.merge(envVariable);
	}

	@Override
	@Transactional
	public void removeEnvVariable(String[] ids) {
		JpaQuery.delete(em, QEnvVariable).where(QEnvVariable.id.in(ids)).execute();		
	}

	@Override
	@Transactional
	public List getEnvVariableListByType(String type) {
	    // Returns the raw result list of entities of one type, newest id first, without paging.
	    return JpaQuery.create(em, QEnvVariable)
		   .where(QEnvVariable.envType.eq(type))
	       .orderBy(QEnvVariable.id.desc())
		   .createQuery()
		   .getResultList();
		
	}
	@Override
	public QueryResult<EnvVariable> searchVariable(QueryFilter filter,String type) {
		// Combines the filter's match on variableName with an exact envType match and pages the
		// result; searchEnvVariableDTO runs the same query but maps the rows to DTOs.
		QueryResult<EnvVariable> queryResult =JpaQuery.select(em, QEnvVariable).from(QEnvVariable)
				.where(filter, QEnvVariable.variableName)
				.where(QEnvVariable.envType.eq(type))
				.orderBy(QEnvVariable.id.desc())
				.page(filter)
				.toQueryResult(EnvVariable.class);
		return queryResult;
	}
	/**
	 * 获取环境变量值
	 */
	@Override
	public  EnvVariable getEnvVariableByName(String name,String type){
		// A null, empty or whitespace type is replaced from configuration, e.g. with dap.env-type
		// unset a call with type "" searches envType "develop".
		if(StringUtil.isBlank(type)) {
			type = env.getProperty("dap.env-type", "develop");
		}
		// Both name and type must match exactly; the first hit is returned, or null when there is
		// none.
		EnvVariable envVariable = JpaQuery.select(em, QEnvVariable)
				             .from(QEnvVariable)
				             .where(QEnvVariable.variableName.eq(name))
				             .where(QEnvVariable.envType.eq(type))
				             .first();
		
		return envVariable;	
	}

	@Override
	public QueryResult<EnvVariableDTO> searchEnvVariableDTO(QueryFilter filter, String type) {
		QueryResult<EnvVariableDTO> queryResult =JpaQuery.select(em, QEnvVariable).from(QEnvVariable)
				.where(filter, QEnvVariable.variableName)
				.where(QEnvVariable.envType.eq(type))
				.orderBy(QEnvVariable.id.desc())
				.page(filter)
				.toQueryResult(EnvVariableDTO.class);
		return queryResult;
	}
}
