package com.melnelor.common.db.criteria;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import com.melnelor.common.util.ParseUtil;
import com.querydsl.core.QueryResults;
import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.jpa.impl.JPADeleteClause;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

/**
 * Stands in for the platform's common library (com.melnelor.common.db.criteria.JpaQuery),
 * which no registry serves. A thin chain over Querydsl's JPAQuery: from, where, orderBy and
 * page may come in any order, and first, toList or toQueryResult run the query.
 */
public class JpaQuery<T> {

	private final JPAQuery<T> query;

	private JpaQuery(JPAQuery<T> query) {
		this.query = query;
	}

	/** A query projecting the given expression; add from(...) before running it. */
	public static <T> JpaQuery<T> select(EntityManager em, Expression<T> expr) {
		return new JpaQuery<>(new JPAQueryFactory(em).select(expr));
	}

	/** A query already selecting the entities of the given path. */
	public static <T> JpaQuery<T> create(EntityManager em, EntityPath<T> path) {
		return new JpaQuery<>(new JPAQueryFactory(em).selectFrom(path));
	}

	/** A bulk delete of the given entity; finish with where(...).execute(). */
	public static JPADeleteClause delete(EntityManager em, EntityPath<?> path) {
		return new JPADeleteClause(em, path);
	}

	public JpaQuery<T> from(EntityPath<?>... sources) {
		query.from(sources);
		return this;
	}

	/** Adds each predicate; null predicates add nothing. */
	public JpaQuery<T> where(Predicate... predicates) {
		if (predicates != null) {
			for (Predicate p : predicates) {
				if (p != null) {
					query.where(p);
				}
			}
		}
		return this;
	}

	/** Rows where any of the paths contains the filter's keyword; no keyword adds nothing. */
	public JpaQuery<T> where(QueryFilter filter, StringPath... paths) {
		if (filter == null || filter.getKeyword() == null || filter.getKeyword().isEmpty()
				|| paths == null || paths.length == 0) {
			return this;
		}
		Predicate any = null;
		for (StringPath path : paths) {
			any = ExpressionUtils.or(any, path.contains(filter.getKeyword()));
		}
		return where(any);
	}

	/** Rows where the path equals the value (is null when the value is null). */
	public JpaQuery<T> where(String value, StringPath path) {
		return where(value == null ? path.isNull() : path.eq(value));
	}

	public JpaQuery<T> orderBy(OrderSpecifier<?>... orders) {
		query.orderBy(orders);
		return this;
	}

	/** Restricts to page pageIndex (from 1) of pageSize rows; without a page size, all rows. */
	public JpaQuery<T> page(QueryFilter filter) {
		if (filter != null && filter.getPageSize() != null && filter.getPageSize() > 0) {
			long index = filter.getPageIndex() == null || filter.getPageIndex() < 1 ? 1 : filter.getPageIndex();
			query.offset((index - 1) * filter.getPageSize()).limit(filter.getPageSize());
		}
		return this;
	}

	/** The first row, or null when nothing matches. */
	public T first() {
		return query.fetchFirst();
	}

	public <R> R first(Class<R> clazz) {
		return ParseUtil.parseValue(clazz, first());
	}

	public <R> List<R> toList(Class<R> clazz) {
		return ParseUtil.parseList(clazz, query.fetch());
	}

	/** The page's rows converted to clazz, and the count of all matching rows. */
	@SuppressWarnings("deprecation")
	public <R> QueryResult<R> toQueryResult(Class<R> clazz) {
		QueryResults<T> results = query.fetchResults();
		QueryResult<R> result = new QueryResult<>();
		result.setRows(ParseUtil.parseList(clazz, results.getResults()));
		result.setTotal(results.getTotal());
		return result;
	}

	/** The JPA query as built so far. */
	public Query createQuery() {
		return query.createQuery();
	}
}
