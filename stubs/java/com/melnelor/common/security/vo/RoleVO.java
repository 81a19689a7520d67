package com.melnelor.common.security.vo;

/**
 * Stand-in for the platform's common library: a role of the directory.
 */
public class RoleVO {

	private String guid;

	private String roleName;

	private Integer roleType;

	private String realmGuid;

	public RoleVO() {
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Integer getRoleType() {
		return roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
}
