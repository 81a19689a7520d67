/*
 * Reads, saves, deletes and searches data-authorization entries, mapping between DataAuthEntity
 * and DataAuthDTO with ParseUtil. Reads by id or path use SUPPORTS propagation, writes run in
 * their own transaction, and search pages through entries newest id first.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.DataAuthDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.orup.service.OrupRemoteService;
import com.melnelor.settings.DataAuth;
import com.melnelor.settings.entities.DataAuthEntity;
import com.melnelor.settings.entities.QDataAuthEntity;
import com.melnelor.settings.services.DataAuthService;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("dataAuthService")
public class DataAuthServiceImpl implements DataAuthService {

	@Autowired
	private EntityManager em;

	@Autowired
	OrupRemoteService orupRemoteService;
	
	private final static QDataAuthEntity QDataAuth = QDataAuthEntity.dataAuthEntity;

	@Override
	@Transactional(propagation=Propagation.SUPPORTS)
	public DataAuthDTO getDataAuthById(String id) {
		return  ParseUtil.parseValue(DataAuthDTO.class, em.find(DataAuthEntity.class, id));
	}

	@Override
	@Transactional(propagation=Propagation.SUPPORTS)
	public DataAuthDTO getDataAuthByPath(String servicePath) {
		// Several entries may share a service path; ordering by id descending and taking the first
		// returns the one with the highest id in the column's ordering, or null when none match.
		DataAuth dataAuth =  JpaQuery.select(em, QDataAuth)
				.from(QDataAuth)
				.where(servicePath, QDataAuth.servicePath)
				.orderBy(QDataAuth.id.desc())
				.first();
		return ParseUtil.parseValue(DataAuthDTO.class, dataAuth);
	}
	
	@Override
	@Transactional
	public DataAuthDTO saveDataAuth(DataAuthDTO dataAuthDTO, UserVO userVO) {
		// merge inserts when the id is unknown and updates otherwise; the userVO argument plays no
		// part in the save.
		DataAuth dataAuth = ParseUtil.parseValue(DataAuthEntity.class, dataAuthDTO);
		return ParseUtil.parseValue(DataAuthDTO.class, em.merge(dataAuth));	
	}

	@Override
	@Transactional
	public void removeDataAuth(String[] ids) {
		JpaQuery.delete(em, QDataAuth).where(QDataAuth.id.in(ids)).execute();
	}	

	@Override
	public QueryResult<DataAuthDTO> searchDataAuth(QueryFilter filter) {
		// The filter text is matched against service name, SQL config name and service path, with
		// results paged by the same filter.
		QueryResult<DataAuthDTO> queryResult =JpaQuery.select(em, QDataAuth)
				.from(QDataAuth)
				.where(filter, QDataAuth.serviceName, QDataAuth.sqlConfigName, QDataAuth.servicePath)
				.orderBy(QDataAuth.id.desc())
				.page(filter)
				.toQueryResult(DataAuthDTO.class);
		return queryResult;
	}

}
