package com.melnelor.common.db.criteria;

/**
 * Stands in for the platform's common library (com.melnelor.common.db.criteria.QueryFilter),
 * which no registry serves. A search request body bound by Jackson: the search text, the page
 * wanted (pageIndex counts from 1) and its size, and a parent id some searches narrow by.
 */
public class QueryFilter {

	private String keyword;

	private Integer pageIndex;

	private Integer pageSize;

	private String parentId;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
