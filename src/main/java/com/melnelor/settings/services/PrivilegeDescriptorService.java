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

	PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName, String resourcePrefix);

	PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName);

	/**
	 * Resource ids are varargs, so an empty set is allowed. The list-based overload below filters on
	 * several fields at once.
	 */
	List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(String groupName, String... resourceids);

	void updateOrInsert(List<PrivilegeDescriptor> list);

	void savePrivilege(PrivilegeDescriptor privilegeDescriptor);
	
	void delete(String... ids);
	
	void deleteByGroupName(String groupName);
	
	void duplicatePrivilegeDescriptor(String oldName, String newName);

	/**
	 * 根据授权组名获取权限列表
	 */
	public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(List<String> groupNameList, List<String> resourceIdList,
			List<String> roleGuidList, List<String> resourceStsList, List<String> operateList);
	
	List<PrivilegeDescriptorDTO> getPrivilegeDescriptors();

	/**
	 * Both overloads match a role and a resource state, and the second also takes a resourceId.
	 */
	List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(RoleVO roleVO,String resourceState);

	List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(String resourceId,RoleVO roleVO, String resourceState);

	List<PrivilegeDescriptorDTO> search(String resourceId, String resourceState);

	List<PrivilegeDescriptorDTO> getPrivilegedescriptorList(String groupName,String resourceIdPrefix);

	void deletePrivilegedescriptor(String groupName, Collection<String> resourceCollections);

	void deletePdByNameRole(String groupName, String roleguid);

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
	 * Overloads deletePrivilegeDescriptor(String id) with a group, a resource id list and a
	 * notInResourceCollections flag.
	 */
	void deletePrivilegeDescriptor(String groupName, List<String> resourceCollections,boolean notInResourceCollections);
}
