package com.melnelor.common.security.vo;

/**
 * Stand-in for the platform's common library: a user of the organisation/user/role directory.
 */
public class UserVO {

	private Integer id;

	private String guid;

	private String userName;

	private String realmGuid;

	public UserVO() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
}
