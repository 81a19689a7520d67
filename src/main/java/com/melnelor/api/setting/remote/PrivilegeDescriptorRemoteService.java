package com.melnelor.api.setting.remote;

import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;

import java.util.List;

/**
 * 授权描述远程服务（由 PrivilegeDescriptorController 实现）
 */
public interface PrivilegeDescriptorRemoteService {
	/**
	 * 方法: 保存授权描述
	 *
	 * @param privilegeDescriptor 授权描述
	 * @return String 结果JSON，成功时携带保存后的授权描述
	 */
	public String savePrivilegeDescriptor(PrivilegeDescriptorDTO privilegeDescriptor);

	/**
	 * 方法: 根据授权组名、资源ID获取授权描述
	 *
	 * @param groupName 授权组名
	 * @param resourceids 资源ID数组
	 * @return List&lt;PrivilegeDescriptorDTO&gt; 授权描述列表
	 */
	public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTOByGroupNameIds(String groupName, String[] resourceids);

	/**
	 * 方法: 根据授权组名、资源ID、角色ID、资源状态、操作获取授权描述
	 *
	 * @param groupNameList 授权组名列表
	 * @param resourceIdList 资源ID列表
	 * @param roleGuidList 角色ID列表
	 * @param resourceStsList 资源状态列表
	 * @param operateList 操作列表
	 * @return List&lt;PrivilegeDescriptorDTO&gt; 授权描述列表
	 */
	public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTOByGroupNameIds(List<String> groupNameList,
			List<String> resourceIdList, List<String> roleGuidList, List<String> resourceStsList,
			List<String> operateList);
}
