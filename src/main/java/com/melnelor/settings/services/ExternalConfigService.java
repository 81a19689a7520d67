/*
 * Declares ExternalUniteDTO records and the ExternalTypeDTO list, with save, listings by keyword
 * or type, id lookups as entity or DTO, bulk delete and an existence check per type.
 */
package com.melnelor.settings.services;

import com.melnelor.api.setting.dto.ExternalTypeDTO;
import com.melnelor.api.setting.dto.ExternalUniteDTO;
import com.melnelor.settings.ExternalUnite;

import java.util.List;

public interface ExternalConfigService {

	List<ExternalTypeDTO> getExternalType();

	ExternalUniteDTO saveExternal(ExternalUniteDTO dto);

	List<ExternalUniteDTO> listExternal(String keyword);

	List<ExternalUniteDTO> listExternalByType(String type);

	/**
	 * Returns a single DTO for a type, while listExternalByType returns a list for the same
	 * argument.
	 */
	ExternalUniteDTO getExternalByType(String type);

	ExternalUnite searchExternalById(String id);

	ExternalUniteDTO searchExternalDTOById(String id);

	void deleteExternalByIds(List<String> ids);
	
	boolean checkExistType(String type);
	
}
