/*
 * Declares DataAuthDTO records with lookup by id or by path, saving with the acting UserVO,
 * removal by an id array and a QueryFilter search.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.DataAuthDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.UserVO;

public interface DataAuthService {

	DataAuthDTO getDataAuthById(String id);

	DataAuthDTO getDataAuthByPath(String path);

	DataAuthDTO saveDataAuth(DataAuthDTO dataAuth, UserVO user);

	void removeDataAuth(String[] dataIds);

	QueryResult<DataAuthDTO> searchDataAuth(QueryFilter filter);

	
	
}
