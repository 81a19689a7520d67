package com.melnelor.settings.services;

import com.melnelor.api.setting.PrivilegeDescriptorContainer;
import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.settings.PrivilegeDescriptor;

import java.util.Collection;
import java.util.List;

/**
 * Descriptors are grouped by name. Lookups and deletes narrow a group by resource id, role,
 * operate or state.
 */
public interface PrivilegeDescriptorService {

	PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName, String sourceId);

	PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName);

	/**
	 * Roles are varargs, so an empty role set is allowed. The list-based overload below filters on
	 * several fields at once.
	 */
	List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(String groupName, String... roles);

	void updateOrInsert(List<PrivilegeDescriptor> list);

	void savePrivilege(PrivilegeDescriptor pv);
	
	void delete(String... ids);
	
	void deleteByGroupName(String groupName);
	
	void duplicatePrivilegeDescriptor(String oldName, String newName);

	/**
	 * 根据授权组名获取权限列表
	 */
	public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(List<String> names, List<String> roles,
			List<String> operates, List<String> states, List<String> resoureId);
	
	List<PrivilegeDescriptorDTO> getPrivilegeDescriptors();

	/**
	 * The two overloads take RoleVO and resourceId in swapped order, and the second also takes a
	 * roleName.
	 */
	List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(RoleVO roleVO,String resourceId);

	List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(String resourceId,RoleVO roleVO, String roleName);

	/**
	 * Capitalised method name, so callers must spell it Search.
	 */
	List<PrivilegeDescriptorDTO> Search(String groupName, String input);

	List<PrivilegeDescriptorDTO> getPrivilegedescriptorList(String groupName,String resourceId);

	void deletePrivilegedescriptor(String groupName, Collection<String> ids);

	void deletePdByNameRole(String groupName, String roleName);

	void deletePdByNameOperate(String name, String operate);

	void deletePdByNameState(String name, String state);

	PrivilegeDescriptor savePrivilegeDescriptor(PrivilegeDescriptor privilegeDescriptor);

	void deletePrivilegeDescriptor(String id);
	/**
	 * 根据权限组名、资源id获取权限列表
	 * @param groupName
	 * @param resourceId
	 * @return
	 */
	List<PrivilegeDescriptorDTO> getPrivilegedescriptorListByNameResourceId(String groupName,String resourceId);

	PrivilegeDescriptor getPrivilegeDescriptor(String id);

	/**
	 * Builds a container from a DTO list the caller already holds. getPrivilegeDescriptorContainer
	 * looks one up by group name instead.
	 */
	PrivilegeDescriptorContainer createPrivilegeDescriptorContainer(List<PrivilegeDescriptorDTO> pdList);

	/**
	 * Overloads deletePrivilegeDescriptor(String id) with a group, an id list and an unifyResource
	 * flag.
	 */
	void deletePrivilegeDescriptor(String groupName, List<String> asList,boolean unifyResource);
}
