package com.melnelor.common.db.criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's common library (com.melnelor.common.db.criteria.QueryResult),
 * which no registry serves. One page of rows plus the number of rows matching the search
 * across all pages; returned as JSON by the controllers.
 */
public class QueryResult<T> {

	private List<T> rows = new ArrayList<>();

	private long total;

	public QueryResult() {
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
