/*
 * Declares fetching, saving, removing and listing DataAuthRoleDTO records. Saving also takes the
 * acting UserVO, and listing is keyed by a dataAuthId rather than by a role id.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.DataAuthRoleDTO;
import com.melnelor.common.security.vo.UserVO;

import java.util.List;

public interface DataAuthRoleService {
	
	DataAuthRoleDTO getDataAuthRoleById(String id);

	DataAuthRoleDTO saveDataAuthRole(DataAuthRoleDTO dto, UserVO user);

	void removeDataAuthRole(String[] dataIds);

	List<DataAuthRoleDTO> listDataAuthRoles(String dataAuthId);
	
}
