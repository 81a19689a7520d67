/*
 * Manages external integration configurations stored as ExternalUnite rows keyed by a type code,
 * and lists the available types from ExternalTypeEnum. Saving fills in createTime when it is
 * missing and merges the row. Lookups by type sort by createTime ascending, so getExternalByType
 * returns the oldest row for a type, and checkExistType relies on that lookup.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.constant.ExternalTypeEnum;
import com.melnelor.api.setting.dto.ExternalTypeDTO;
import com.melnelor.api.setting.dto.ExternalUniteDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.ExternalUnite;
import com.melnelor.settings.entities.ExternalUniteEntity;
import com.melnelor.settings.entities.QExternalUniteEntity;
import com.melnelor.settings.services.ExternalConfigService;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 外部配置Service
 * 
 */
@Service
public class ExternalConfigServiceImpl implements ExternalConfigService {
	@Autowired
	private EntityManager em;
	
	/**
	 * Public Querydsl root for the ExternalUnite table, used by every query and delete here.
	 */
	public final static QExternalUniteEntity QExternalUnite = QExternalUniteEntity.externalUniteEntity;
	
	@Override
	public List<ExternalTypeDTO> getExternalType(){
		// Produces one DTO per enum constant, in declaration order, carrying only its code and
		// corporation name.
		ExternalTypeEnum[] values=ExternalTypeEnum.values();
		List<ExternalTypeDTO> list=new ArrayList<>();
		for(ExternalTypeEnum typeEnum:values) {
			ExternalTypeDTO externalType=new ExternalTypeDTO();
			externalType.setCode(typeEnum.getCode());
			externalType.setCorpName(typeEnum.getCorp());
			list.add(externalType);
		}
		return list;
	}

	@Override
	@Transactional
	public ExternalUniteDTO saveExternal(ExternalUniteDTO externalUniteDTO) {
		// A null DTO is returned as null without touching the database.
		if(externalUniteDTO==null) {
			return externalUniteDTO;
		}
		// The creation time is set only when absent, so an update that sends the stored time back
		// keeps it, and the list order by createTime stays stable.
		if(externalUniteDTO.getCreateTime()==null) {
			externalUniteDTO.setCreateTime(new Date());
		}
		ExternalUniteEntity externalUnite=ParseUtil.parseValue(ExternalUniteEntity.class, externalUniteDTO);
		ExternalUniteEntity external=em.merge(externalUnite);
		ExternalUniteDTO newExternal=ParseUtil.parseValue(ExternalUniteDTO.class, external);
		return newExternal;
	}

	@Override
	public List<ExternalUniteDTO> listExternal(String keyword) {
		// With an empty keyword the predicate stays null and no condition is built, so all entries
		// are listed.
		Predicate predicate=null;
		if(!StringUtil.isEmpty(keyword)) {
			// The keyword is an exact match on either type or corpName.
			predicate = ExpressionUtils.and(predicate, QExternalUnite.type.eq(keyword).or(QExternalUnite.corpName.eq(keyword)));
		}
		// Rows are returned oldest createTime first and mapped to DTOs.
		List<ExternalUniteDTO> list=JpaQuery.select(em, QExternalUnite).from(QExternalUnite).where(predicate).orderBy(QExternalUnite.createTime.asc()).toList(ExternalUniteDTO.class);
		return list;
	}

	@Override
	public List<ExternalUniteDTO>  listExternalByType(String externalType) {
		// Exact match on type; an unknown type yields an empty list.
		List<ExternalUniteDTO> list=JpaQuery.select(em, QExternalUnite).from(QExternalUnite).where(QExternalUnite.type.eq(externalType)).orderBy(QExternalUnite.createTime.asc()).toList(ExternalUniteDTO.class);
		return list;
	}


	@Override
	public ExternalUniteDTO getExternalByType(String externalType) {
		// The oldest row of this type by createTime; null when none exist.
		ExternalUniteEntity externalUnite=JpaQuery.select(em, QExternalUnite).from(QExternalUnite).where(QExternalUnite.type.eq(externalType)).orderBy(QExternalUnite.createTime.asc()).first();
		if(externalUnite==null){
			return null;
		}
		return ParseUtil.parseValue(ExternalUniteDTO.class, externalUnite);
	}

	@Override
	public ExternalUnite searchExternalById(String externalId) {
		// Returns the entity itself; searchExternalDTOById runs the same lookup and maps the row
		// to a DTO.
		ExternalUnite externalUnite=JpaQuery.select(em, QExternalUnite).from(QExternalUnite).where(QExternalUnite.id.eq(externalId)).first();
		return externalUnite;
	}

	@Override
	public ExternalUniteDTO searchExternalDTOById(String externalId) {
		ExternalUnite externalUnite=JpaQuery.select(em, QExternalUnite).from(QExternalUnite).where(QExternalUnite.id.eq(externalId)).first();
		ExternalUniteDTO uniteDTO= ParseUtil.parseValue(ExternalUniteDTO.class, externalUnite);
		return uniteDTO;
	}

	@Override
	@Transactional
	public void deleteExternalByIds(List<String> ids) {
		JpaQuery.delete(em, QExternalUnite).where(QExternalUnite.id.in(ids)).execute();
	}

	@Override
	@Transactional
	public boolean checkExistType(String externalType) {
		// A null or empty type is reported as absent without running a query.
		if(StringUtil.isEmpty(externalType)) {
			return false;
		}
		// True as soon as at least one row of this type exists.
		ExternalUniteDTO external= this.getExternalByType(externalType);
		if(external==null) {
			return false;
		}
		return true;
	}

}
