/*
 * Declares the operations on stored credentials: saving, lookups by id or name, a QueryFilter
 * search returning a QueryResult, a full list and removal. Lookup by id comes in three forms: two
 * return a CredentialDTO and one returns the Credential entity.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.CredentialDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.data.KeyValuePair;
import com.melnelor.settings.Credential;

import java.util.List;

public interface CredentialService {

	CredentialDTO saveCredential(CredentialDTO credential);

	CredentialDTO getCredentialDTOById(String id);

	CredentialDTO getPlainCredentialDTOById(String id);

	Credential getCredentialById(String id);

	QueryResult<CredentialDTO> searchCredential(QueryFilter filter);

	List<CredentialDTO> listAllCredential();
	
	/**
	 * Takes varargs, so one call may pass any number of ids, including none.
	 */
	void removeCredentialByIds(String... ids);

	CredentialDTO getCredentialDTOByName(String name);

	/**
	 * Returns string key–value pairs rather than credentials.
	 */
	List<KeyValuePair<String, String>> getCredentialTypes();
}
