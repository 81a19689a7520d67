/*
 * Filters an in-memory list of privilege descriptors by resource ID, role ID and resource state,
 * where a null or empty filter list means "no condition". The constructor takes one copy of the
 * given list, and the container never changes it afterwards. getPrivilegeDescriptors walks that
 * copy in order and keeps each non-null entry that passes matches on all three attributes.
 */
package com.melnelor.api.setting;

import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 授权描述容器的实现：保存构造时给出的授权描述（视为该授权组的全部授权描述），在内存中筛选。
 */
public class PrivilegeDescriptorContainerImpl implements PrivilegeDescriptorContainer {

	/**
	 * 该授权组的授权描述
	 */
	private final List<PrivilegeDescriptorDTO> privilegeDescriptors;

	/**
	 * 构造: 指定授权组名和该组的授权描述
	 *
	 * @param groupName 授权组名
	 * @param privilegeDescriptors 授权描述列表，为null时视为空列表
	 */
	public PrivilegeDescriptorContainerImpl(String groupName, List<PrivilegeDescriptorDTO> privilegeDescriptors) {
		// The group name is not stored. Copying the list means later changes to the caller's list
		// do not reach the container.
		this.privilegeDescriptors = privilegeDescriptors == null ? Collections.<PrivilegeDescriptorDTO>emptyList()
				: new ArrayList<>(privilegeDescriptors);
	}

	/**
	 * 构造: 不指定授权组名
	 *
	 * @param privilegeDescriptors 授权描述列表，为null时视为空列表
	 */
	public PrivilegeDescriptorContainerImpl(List<PrivilegeDescriptorDTO> privilegeDescriptors) {
		this(null, privilegeDescriptors);
	}

	@Override
	public List<PrivilegeDescriptorDTO> getPrivilegeDescriptors(List<String> resourceIds, List<String> roleGuids,
			List<String> resourceStates) {
		List<PrivilegeDescriptorDTO> result = new ArrayList<>();
		for (PrivilegeDescriptorDTO pd : privilegeDescriptors) {
			// Null entries are skipped. Because of the short-circuit &&, the later checks run only
			// after the earlier ones pass.
			if (pd != null && matches(resourceIds, pd.getResourceid()) && matches(roleGuids, pd.getRoleguid())
					&& matches(resourceStates, pd.getResourcests())) {
				result.add(pd);
			}
		}
		return result;
	}

	/**
	 * 列表为null或为空时不作为条件，否则值须在列表中
	 */
	private static boolean matches(List<String> values, String value) {
		// Example: values ["A","B"] with value "C" fails. A null values list matches any value,
		// including a null one.
		return values == null || values.isEmpty() || values.contains(value);
	}
}
