package com.melnelor.settings;

/**
 * 区域管理: SYS-CTRL-SECURITY-REALM
 */
public interface RealmManage {
    /**
     * 方法: 获取  区域IDSYS_CTRL_SECURITY_REALM.ID
     * 
	 * @return String 区域ID
	 */
    public String getId();
    /**
	 * 方法: 设置  区域IDSYS_CTRL_SECURITY_REALM.ID
	 * 
	 * @param id: String
	 */
    public void setId(String id);
    /**
     * 方法: 获取  名称SYS_CTRL_SECURITY_REALM.NAME
     * 
	 * @return String 名称
	 */
    public String getName();
    /**
	 * 方法: 设置  名称SYS_CTRL_SECURITY_REALM.NAME
	 * 
	 * @param name: String
	 */
    public void setName(String name);
    /**
     * 方法: 获取  排序号SYS_CTRL_SECURITY_REALM.SORT_NO
     * 
	 * @return Integer 排序号
	 */
    public Integer getSortNo();
    /**
	 * 方法: 设置  排序号SYS_CTRL_SECURITY_REALM.SORT_NO
	 * 
	 * @param sortNo: Integer
	 */
    public void setSortNo(Integer sortNo);
    /**
     * 方法: 获取  描述SYS_CTRL_SECURITY_REALM.DESCR
     * 
	 * @return String 描述
	 */
    public String getDesc();
    /**
	 * 方法: 设置  描述SYS_CTRL_SECURITY_REALM.DESCR
	 * 
	 * @param desc: String
	 */
    public void setDesc(String desc);
}
