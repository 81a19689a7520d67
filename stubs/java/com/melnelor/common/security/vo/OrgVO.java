package com.melnelor.common.security.vo;

/**
 * Stand-in for the platform's common library: an organisation (unit or department) of the directory.
 */
public class OrgVO {

	private Integer id;

	private Integer orgType;

	private String realmGuid;

	public OrgVO() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
}
