/*
 * Declares three linked record sets: realms as RealmManage, the users of a realm as RealmUser, and
 * the permissions of a realm as RealmAuth. Users and permissions are listed by realm id.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.RealmManageDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.settings.RealmAuth;
import com.melnelor.settings.RealmManage;
import com.melnelor.settings.RealmUser;

import java.util.List;

public interface RealmAuthService {
	
	RealmManage saveRealmManage(RealmManage realmManage);

	List<RealmManage> searchRealm(String keyword);

	QueryResult<RealmManage> searchRealm(QueryFilter filter);

	RealmManage getRealmById(String id);

	RealmManageDTO getRealmDTOById(String id);

	void deleteRealmByIds(List<String> ids);

	/**
	 * Takes users as Integer ids and returns nothing, while doAddRealmUser takes a single UserVO
	 * and returns the RealmUser.
	 */
	void addRealmUser(String realmId, List<Integer> listUsers);

	RealmUser doAddRealmUser(String realmId, UserVO userVO);

	void deleteRealmUserById(List<String> realmUserIds);

	/**
	 * Takes realm ids, not RealmUser ids, unlike deleteRealmUserById above.
	 */
	void deleteRealmUserByRealmIds(List<String> ids);

	List<RealmUser> listRealmUser(String realmId);

	QueryResult<RealmUser> searchRealmUser(QueryFilter filter);

	/**
	 * Takes an array, so one call adds several permissions.
	 */
	void addRealmPermission(RealmAuth[] auths);

	QueryResult<RealmAuth> listRealmAuth(QueryFilter filter);
	
	List<RealmAuth> listRealmAuthAll(String realmId);

	void deleteRealmPermissionByIds(String[] ids);
}
