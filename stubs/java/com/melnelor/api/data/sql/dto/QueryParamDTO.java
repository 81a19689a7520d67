package com.melnelor.api.data.sql.dto;

import java.util.Map;

/**
 * Stand-in for the platform's query-service parameter object (data/sql API).
 * <p>
 * Named parameters for a configured query and the page to fetch (pageIndex counts from 1).
 */
public class QueryParamDTO {

	/** 命名参数,键为 SQL 中的 :name */
	private Map<String, Object> params;

	/** 页码,从 1 开始 */
	private Integer pageIndex;

	/** 每页行数 */
	private Integer pageSize;

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
