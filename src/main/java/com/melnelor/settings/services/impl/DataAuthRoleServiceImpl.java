/*
 * Persists role entries attached to a data-authorization record and links each one to a role held
 * by OrupRemoteService. When a save has no role guid and comes with a user in a realm, a role of
 * type 3 is first created remotely in that realm and its guid is stored on the entry. Listing
 * loads the entries by data-authorization id in sortNo order and replaces each role name with the
 * name the remote service currently reports.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.DataAuthRoleDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.orup.service.OrupRemoteService;
import com.melnelor.settings.DataAuthRole;
import com.melnelor.settings.entities.DataAuthRoleEntity;
import com.melnelor.settings.entities.QDataAuthRoleEntity;
import com.melnelor.settings.services.DataAuthRoleService;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("dataAuthRoleService")
public class DataAuthRoleServiceImpl implements DataAuthRoleService {

	@Autowired
	private EntityManager em;

	@Autowired
	OrupRemoteService orupRemoteService;
	
	private final static QDataAuthRoleEntity QDataAuthRole = QDataAuthRoleEntity.dataAuthRoleEntity;

	/**
	 * SUPPORTS joins a caller's transaction if there is one and otherwise reads without starting
	 * one.
	 */
	@Override
	@Transactional(propagation=Propagation.SUPPORTS)
	public DataAuthRoleDTO getDataAuthRoleById(String id) {
		return  ParseUtil.parseValue(DataAuthRoleDTO.class, em.find(DataAuthRoleEntity.class, id));
	}

	@Override
	@Transactional
	public DataAuthRoleDTO saveDataAuthRole(DataAuthRoleDTO dataAuthRoleDTO, UserVO userVO) {
		DataAuthRole dataAuthRole = ParseUtil.parseValue(DataAuthRoleEntity.class, dataAuthRoleDTO);
		// A remote role is created only when all three hold: the entry has no role guid, a user is
		// given, and that user has a realm guid; otherwise the entry is merged with its guid as
		// supplied.
		if (StringUtil.isEmpty(dataAuthRole.getRoleGuid()) && userVO != null && StringUtil.isNotEmpty(userVO.getRealmGuid())) {
			//自动加入角色
			RoleVO roleVO = new RoleVO();
			roleVO.setRoleName(dataAuthRoleDTO.getRoleName());
			roleVO.setRoleType(3);
			roleVO.setRealmGuid(userVO.getRealmGuid());
			// The remote save runs before the local merge, and the guid it returns is what links
			// the stored entry to the role.
			roleVO = orupRemoteService.saveRole(roleVO);
			dataAuthRole.setRoleGuid(roleVO.getGuid());
		}
		return ParseUtil.parseValue(DataAuthRoleDTO.class, em.merge(dataAuthRole));	
	}

	@Override
	@Transactional
	public void removeDataAuthRole(String[] ids) {
		JpaQuery.delete(em, QDataAuthRole).where(QDataAuthRole.id.in(ids)).execute();
	}

	@Override
	public List<DataAuthRoleDTO> listDataAuthRoles(String dataAuthId) {
		// in() with the single id acts as an equality match on dataAuthId.
		List<DataAuthRoleDTO> list = JpaQuery.select(em, QDataAuthRole)
				.from(QDataAuthRole)
				.where(QDataAuthRole.dataAuthId.in(dataAuthId))
				.orderBy(QDataAuthRole.sortNo.asc())
				.toList(DataAuthRoleDTO.class);
		for (DataAuthRoleDTO dataAuthRoleDTO : list) {
			if (StringUtil.isNotEmpty(dataAuthRoleDTO.getRoleGuid())) {
				// One remote lookup per entry that has a guid; when the lookup returns null the
				// stored role name is kept.
				RoleVO roleVO = orupRemoteService.getRoleByGuid(dataAuthRoleDTO.getRoleGuid());
				if (roleVO != null) {
					dataAuthRoleDTO.setRoleName(roleVO.getRoleName());
				}
			}
		}
		return list;
	}

}
