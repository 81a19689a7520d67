package com.melnelor.api.setting;

import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;

import java.util.List;

/**
 * 授权描述容器：持有一个授权组的授权描述，按资源、角色、资源状态筛选。
 */
public interface PrivilegeDescriptorContainer {
	/**
	 * 方法: 获取同时满足各条件的授权描述
	 *
	 * 每个列表都是一个条件：授权描述的对应属性须是列表中的某个值；列表为null或为空时不作为条件。
	 *
	 * @param resourceIds 资源ID列表，对应 resourceid
	 * @param roleGuids 角色ID列表，对应 roleguid
	 * @param resourceStates 资源状态列表，对应 resourcests
	 * @return List&lt;PrivilegeDescriptorDTO&gt; 匹配的授权描述，按容器内的顺序；无匹配时为空列表
	 */
	public List<PrivilegeDescriptorDTO> getPrivilegeDescriptors(List<String> resourceIds, List<String> roleGuids,
			List<String> resourceStates);
}
