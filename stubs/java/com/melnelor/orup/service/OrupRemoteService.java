package com.melnelor.orup.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnelor.common.security.vo.OrgVO;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.common.security.vo.UserVO;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the platform's organisation/user/role directory server (orup).
 * <p>
 * Users, organisations (each with a type and a realm), roles and the memberships user-org and
 * user-role are read once at start-up from the class-path file {@value #DIRECTORY_FILE}. Every
 * look-up is computed from that data. Roles saved through {@link #saveRole(RoleVO)} are kept in
 * memory only, next to the roles of the file. Results are copies, so a caller that changes a
 * returned object does not change the directory.
 */
@Service
public class OrupRemoteService {

	/** 目录数据文件(类路径) */
	public static final String DIRECTORY_FILE = "orup-directory.json";

	private final Map<Integer, UserVO> users = new LinkedHashMap<>();

	private final Map<Integer, OrgVO> orgs = new LinkedHashMap<>();

	private final Map<String, RoleVO> roles = new ConcurrentHashMap<>();

	/** user id -> ids of the orgs the user belongs to, in file order */
	private final Map<Integer, List<Integer>> userOrgIds = new LinkedHashMap<>();

	/** user id -> guids of the roles the user holds */
	private final Map<Integer, Set<String>> userRoleGuids = new LinkedHashMap<>();

	public OrupRemoteService() throws IOException {
		String text;
		try (InputStream in = new ClassPathResource(DIRECTORY_FILE).getInputStream()) {
			text = new String(StreamUtils.copyToByteArray(in), StandardCharsets.UTF_8);
		}
		JSONObject directory = JSON.parseObject(text);
		if (directory == null) {
			throw new IllegalStateException(DIRECTORY_FILE + " is empty");
		}
		for (JSONObject org : objects(directory.getJSONArray("orgs"))) {
			OrgVO orgVO = org.toJavaObject(OrgVO.class);
			orgs.put(orgVO.getId(), orgVO);
		}
		for (JSONObject role : objects(directory.getJSONArray("roles"))) {
			RoleVO roleVO = role.toJavaObject(RoleVO.class);
			roles.put(roleVO.getGuid(), roleVO);
		}
		for (JSONObject user : objects(directory.getJSONArray("users"))) {
			UserVO userVO = user.toJavaObject(UserVO.class);
			users.put(userVO.getId(), userVO);

			List<Integer> orgIds = new ArrayList<>();
			JSONArray orgIdArray = user.getJSONArray("orgIds");
			for (int i = 0; orgIdArray != null && i < orgIdArray.size(); i++) {
				orgIds.add(orgIdArray.getInteger(i));
			}
			userOrgIds.put(userVO.getId(), orgIds);

			Set<String> roleGuids = new LinkedHashSet<>();
			JSONArray roleGuidArray = user.getJSONArray("roleGuids");
			for (int i = 0; roleGuidArray != null && i < roleGuidArray.size(); i++) {
				roleGuids.add(roleGuidArray.getString(i));
			}
			userRoleGuids.put(userVO.getId(), roleGuids);
		}
	}

	/**
	 * 获取用户所属的全部组织(顺序同数据文件)。未知用户返回空列表。
	 */
	public List<OrgVO> listUserOrg(Integer userId) {
		List<OrgVO> list = new ArrayList<>();
		for (Integer orgId : userOrgIds.getOrDefault(userId, Collections.emptyList())) {
			list.add(copy(orgs.get(orgId)));
		}
		return list;
	}

	/**
	 * 获取用户所属的、指定类型的组织。
	 */
	public List<OrgVO> listOrgByUserId(Integer userId, int orgType) {
		List<OrgVO> list = new ArrayList<>();
		for (OrgVO org : listUserOrg(userId)) {
			if (org.getOrgType() != null && org.getOrgType() == orgType) {
				list.add(org);
			}
		}
		return list;
	}

	/**
	 * 获取某个域(realm)下的全部组织。
	 */
	public List<OrgVO> getOrgsOfRealmByGuid(String realmGuid) {
		List<OrgVO> list = new ArrayList<>();
		if (realmGuid == null) {
			return list;
		}
		for (OrgVO org : orgs.values()) {
			if (realmGuid.equals(org.getRealmGuid())) {
				list.add(copy(org));
			}
		}
		return list;
	}

	/**
	 * Users holding the given roles, limited to members of the given organisations.
	 *
	 * @param roleGuids      the roles, the user holds at least one of them; null or empty gives no users
	 * @param orgIds         the user must belong to one of these orgs; null = any org (an empty
	 *                       list therefore gives no users)
	 * @param filterOrgTypes true: only memberships of orgs whose type is in orgTypes count (a null
	 *                       or empty orgTypes then means any type); false: orgTypes is ignored
	 * @param orgTypes       the org types, see filterOrgTypes
	 * @return the matching users in directory order
	 */
	public List<UserVO> getUsersOfRolesFilterByOrgIds(List<String> roleGuids, boolean anyRole, String userName,
			List<Integer> orgIds, boolean filterOrgTypes, List<Integer> orgTypes) {
		List<UserVO> list = new ArrayList<>();
		if (roleGuids == null || roleGuids.isEmpty()) {
			return list;
		}
		boolean byType = filterOrgTypes && orgTypes != null && !orgTypes.isEmpty();
		boolean byOrg = orgIds != null || byType;
		for (UserVO user : users.values()) {
			if (Collections.disjoint(userRoleGuids.get(user.getId()), roleGuids)) {
				continue;
			}
			if (byOrg) {
				boolean orgMatch = false;
				for (Integer orgId : userOrgIds.get(user.getId())) {
					OrgVO org = orgs.get(orgId);
					if ((orgIds == null || orgIds.contains(orgId))
							&& (!byType || orgTypes.contains(org.getOrgType()))) {
						orgMatch = true;
						break;
					}
				}
				if (!orgMatch) {
					continue;
				}
			}
			list.add(copy(user));
		}
		return list;
	}

	/**
	 * 保存角色(仅保存在内存中)。没有 guid 的角色得到一个新 guid;已有 guid 的角色覆盖同 guid 的角色。
	 *
	 * @return 保存后的角色(含 guid)
	 */
	public RoleVO saveRole(RoleVO roleVO) {
		if (roleVO == null) {
			throw new IllegalArgumentException("role is null");
		}
		RoleVO stored = copy(roleVO);
		if (stored.getGuid() == null || stored.getGuid().trim().isEmpty()) {
			stored.setGuid("role-" + UUID.randomUUID().toString().replace("-", ""));
		}
		roles.put(stored.getGuid(), stored);
		return copy(stored);
	}

	/**
	 * 按 guid 获取角色(数据文件中的或保存过的),不存在时返回 null。
	 */
	public RoleVO getRoleByGuid(String guid) {
		if (guid == null) {
			return null;
		}
		RoleVO role = roles.get(guid);
		return role == null ? null : copy(role);
	}

	/**
	 * 按 id 列表获取用户,顺序同 id 列表;未知 id 与重复 id 被跳过。
	 */
	public List<UserVO> listUserByIdList(List<Integer> ids) {
		List<UserVO> list = new ArrayList<>();
		if (ids == null) {
			return list;
		}
		for (Integer id : new LinkedHashSet<>(ids)) {
			UserVO user = users.get(id);
			if (user != null) {
				list.add(copy(user));
			}
		}
		return list;
	}

	private static List<JSONObject> objects(JSONArray array) {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; array != null && i < array.size(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	/** A new object of the same class with the same properties. */
	private static <T> T copy(T source) {
		@SuppressWarnings("unchecked")
		T target = (T) BeanUtils.instantiateClass(source.getClass());
		BeanUtils.copyProperties(source, target);
		return target;
	}
}
