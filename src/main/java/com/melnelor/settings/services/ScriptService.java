/*
 * Declares Script entries with search, lookup by id or name, save and removal. It also covers file
 * exchange: exportScriptByIds returns a File for the chosen ids, and importScript reads a stream
 * together with its file name and returns the scripts.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.ScriptDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.Script;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface ScriptService {

	QueryResult<ScriptDTO> searchScript(QueryFilter filter);
	
	Script getScriptById(String id);
	
	Script getScriptByName(String name);
	
	Script saveScript(Script script);
	
	void removeScriptByIds(String... ids);
	
	File exportScriptByIds(String[] ids);
	
	List<Script> importScript(InputStream in, String fileName);

}
