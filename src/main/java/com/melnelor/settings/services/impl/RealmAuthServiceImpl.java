/*
 * Keeps realms, the users assigned to them and their permission records in the database through
 * the injected EntityManager, building queries with JpaQuery over QueryDSL paths. Saves go through
 * em.merge, so callers get back the managed copy rather than the object they passed. Adding users
 * takes two steps: user details are fetched from the remote user service by numeric id, then one
 * realm-user row is written per returned user. Deleting realms also deletes the user rows whose
 * realmGuid matches the deleted ids.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.RealmManageDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.orup.service.OrupRemoteService;
import com.melnelor.settings.RealmAuth;
import com.melnelor.settings.RealmManage;
import com.melnelor.settings.RealmUser;
import com.melnelor.settings.entities.QRealmAuthEntity;
import com.melnelor.settings.entities.QRealmManageEntity;
import com.melnelor.settings.entities.QRealmUserEntity;
import com.melnelor.settings.entities.RealmUserEntity;
import com.melnelor.settings.services.RealmAuthService;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权限服务类
 *
 */
@Component("realmAuthService")
public class RealmAuthServiceImpl implements RealmAuthService {
    @Autowired
    private EntityManager em;
    
    @Autowired
	private OrupRemoteService orupRemoteService;
    
    /**
     * QueryDSL paths for the three tables; the realm paths are public and static, so other classes
     * can reach them.
     */
    public static final QRealmAuthEntity QRealmAuth = QRealmAuthEntity.realmAuthEntity;
    public static final QRealmManageEntity QRealmManage = QRealmManageEntity.realmManageEntity;
    
    private static final QRealmUserEntity QRealmUser = QRealmUserEntity.realmUserEntity;
    
    @Override
	@Transactional
    public RealmManage saveRealmManage(RealmManage realmManage) {
		// Merge returns the managed instance, so callers should keep the returned value; later
		// changes to the argument are not tracked.
		return em.merge(realmManage);
    }
    
    @Override
    public List<RealmManage> searchRealm(String keyword) {
    	Predicate predicate = null;
    	// The keyword goes to like unchanged, so it matches partially only when the caller
    	// includes wildcards such as %; with an empty keyword no condition is built.
    	if(StringUtil.isNotEmpty(keyword)) {
    		predicate = ExpressionUtils.and(predicate, QRealmManage.name.like(keyword));
    	}
    	List<RealmManage> list = JpaQuery.select(em,QRealmManage)
    			.from(QRealmManage)
    			.where(predicate)
    			.toList(RealmManage.class);
		return list;
	}
    
    @Override
	public QueryResult<RealmManage> searchRealm(QueryFilter filter) {
		// The filter is matched against name and description, results are paged by the same filter
		// and sorted by sortNo ascending.
		return JpaQuery.select(em,QRealmManage)
    			.from(QRealmManage)
    			.where(filter,QRealmManage.name,QRealmManage.desc)
    			.page(filter)
    			.orderBy(QRealmManage.sortNo.asc())
    			.toQueryResult(RealmManage.class);
	}
	
	@Override
	public RealmManage getRealmById(String realmId) {
		RealmManage realmManage = JpaQuery.select(em,QRealmManage)
				.from(QRealmManage)
				.where(QRealmManage.id.eq(realmId))
				.first();
		return realmManage;
	}

	@Override
	public RealmManageDTO getRealmDTOById(String realmId) {
		RealmManage realmManage = JpaQuery.select(em,QRealmManage)
				.from(QRealmManage)
				.where(QRealmManage.id.eq(realmId))
				.first();
		RealmManageDTO dto = ParseUtil.parseValue(RealmManageDTO.class, realmManage);
		return dto;
	}

	@Override
    @Transactional
    public void deleteRealmByIds(List<String> ids) {
    	// Runs in one transaction with the member delete below, so a failure in either rolls back
    	// both; realm ids double as the realmGuid of member rows.
    	JpaQuery.delete(em,QRealmManage)
    		.where(QRealmManage.id.in(ids))
    		.execute();
    	deleteRealmUserByRealmIds(ids);
    }
	
	@Override
	@Transactional
	public void addRealmUser(String realmGuid, List<Integer> userIds) {
		// One row per user the remote service returns; no check is made here for users already in
		// the realm.
		List<UserVO> userVOList = orupRemoteService.listUserByIdList(userIds);
		for(UserVO userVO : userVOList) {
			doAddRealmUser(realmGuid, userVO);
		}
	}
    
	@Override
	@Transactional
	public RealmUser doAddRealmUser(String realmGuid, UserVO userVO) {
		// Copies the realm key plus the user's id, guid and name into a fresh entity, so the row
		// keeps the name as it was when the user was added.
		RealmUser realmUser = new RealmUserEntity();
		realmUser.setRealmGuid(realmGuid);
		realmUser.setUserId(userVO.getId());
		realmUser.setUserGuid(userVO.getGuid());
		realmUser.setUserName(userVO.getUserName());
		realmUser = em.merge(realmUser);
		return realmUser;
	}

	@Override
	@Transactional
	public void deleteRealmUserById(List<String> ids) {
		JpaQuery.delete(em, QRealmUser).where(QRealmUser.id.in(ids)).execute();
	}

	@Override
	@Transactional
	public void deleteRealmUserByRealmIds(List<String> realmGuids) {
		JpaQuery.delete(em, QRealmUser).where(QRealmUser.realmGuid.in(realmGuids)).execute();
	}

	@Override
	public List<RealmUser> listRealmUser(String realmGuid) {
		 List<RealmUser> list = JpaQuery.select(em, QRealmUser).from(QRealmUser).where(QRealmUser.realmGuid.eq(realmGuid)).toList(RealmUser.class);
		 return list;
	}
	@Override
	public QueryResult<RealmUser> searchRealmUser(QueryFilter filter) {
		// Matched against userName only, paged by the filter and ordered by row id.
		return JpaQuery.select(em, QRealmUser).from(QRealmUser)
			.where(filter,QRealmUser.userName)
			.page(filter)
			.orderBy(QRealmUser.id.asc())
			.toQueryResult(RealmUser.class);
	}

	@Override
    @Transactional
    public void addRealmPermission(RealmAuth[] permissionInfos) {
    	// All merges share one transaction, so one failure rolls back the whole batch; an empty
    	// array does nothing.
    	for(RealmAuth realmAuthInfo : permissionInfos) {
			 em.merge(realmAuthInfo);
    	}
    }

	@Override
	public QueryResult<RealmAuth> listRealmAuth(QueryFilter filter) {
		// The realm comes from filter.getParentId() rather than from text matching; rows sort by
		// resource type, then resource name.
		QueryResult<RealmAuth> queryResult =JpaQuery.select(em,QRealmAuth)
				.from(QRealmAuth)
				.where(QRealmAuth.realmGuid.eq(filter.getParentId()))
				.page(filter)
				.orderBy(QRealmAuth.resourceType.asc(),QRealmAuth.resourceName.asc())
				.toQueryResult(RealmAuth.class);
		return queryResult;
	}
	
	@Override
	public List<RealmAuth> listRealmAuthAll(String realmGuid) {
		List<RealmAuth> list =JpaQuery.select(em,QRealmAuth)
				.from(QRealmAuth)
				.where(QRealmAuth.realmGuid.eq(realmGuid))
				.orderBy(QRealmAuth.resourceType.asc(),QRealmAuth.resourceName.asc())
				.toList(RealmAuth.class);
		return list;
	}
    
    @Override
    @Transactional
    public void deleteRealmPermissionByIds(String[] ids) {
    	JpaQuery.delete(em, QRealmAuth).where(QRealmAuth.id.in(ids)).execute();
    }
    
}
