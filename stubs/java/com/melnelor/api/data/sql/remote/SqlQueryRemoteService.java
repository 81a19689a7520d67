package com.melnelor.api.data.sql.remote;

import com.melnelor.api.data.sql.dto.QueryParamDTO;
import com.melnelor.common.db.criteria.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's query server (data/sql remote service).
 * <p>
 * Runs SQL on this service's own DataSource with named parameters (:name). A collection value
 * expands to one placeholder per element, for IN (:name); an empty collection binds as a single
 * NULL, so IN (:name) then matches no row instead of failing as "IN ()". A configured query is the
 * SQL in the property {@value #CONFIG_PREFIX}&lt;configId&gt; of Spring's Environment.
 */
@Service
public class SqlQueryRemoteService {

	/** 配置查询的属性名前缀: sql.config.&lt;configId&gt; = SQL */
	public static final String CONFIG_PREFIX = "sql.config.";

	private final NamedParameterJdbcTemplate jdbc;

	private final Environment environment;

	public SqlQueryRemoteService(DataSource dataSource, Environment environment) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
		this.environment = environment;
	}

	/**
	 * Runs the query configured for configId with the parameters of queryParam.
	 *
	 * @return total = the number of all matching rows; rows = the rows of the asked page
	 *         (pageIndex from 1, null or below 1 = 1; pageSize null or below 1 = all rows)
	 * @throws IllegalArgumentException when no SQL is configured for configId
	 */
	public QueryResult<Map<String, Object>> pageQueryById(String configId, QueryParamDTO queryParam) {
		String sql = environment.getProperty(CONFIG_PREFIX + configId);
		if (sql == null || sql.trim().isEmpty()) {
			throw new IllegalArgumentException("no SQL configured in property " + CONFIG_PREFIX + configId);
		}
		Map<String, Object> params = queryParam == null ? null : queryParam.getParams();
		Integer pageIndex = queryParam == null ? null : queryParam.getPageIndex();
		Integer pageSize = queryParam == null ? null : queryParam.getPageSize();
		List<Map<String, Object>> rows = new ArrayList<>();
		long total = run(sql, params, pageIndex, pageSize, rows);
		QueryResult<Map<String, Object>> result = new QueryResult<>();
		result.setRows(rows);
		result.setTotal(total);
		return result;
	}

	/**
	 * Runs the given SQL and returns its rows as maps (column label -> value).
	 *
	 * @param dataSource the data source name; the stand-in has one DataSource, every name runs on it
	 * @param pageIndex  page from 1; with pageSize null all rows are returned
	 * @param pageSize   rows per page; null or below 1 = all rows
	 */
	public List<Map<String, Object>> sqlAsMap(String dataSource, String sql, Integer pageIndex, Integer pageSize,
			Map<String, Object> params) {
		List<Map<String, Object>> rows = new ArrayList<>();
		run(sql, params, pageIndex, pageSize, rows);
		return rows;
	}

	/**
	 * Runs sql once, adds the rows of the page to rows and returns the number of all rows.
	 */
	private long run(String sql, Map<String, Object> params, Integer pageIndex, Integer pageSize,
			List<Map<String, Object>> rows) {
		boolean paged = pageSize != null && pageSize > 0;
		long from = paged ? (long) (pageIndex == null || pageIndex < 1 ? 0 : pageIndex - 1) * pageSize : 0;
		long to = paged ? from + pageSize : Long.MAX_VALUE;
		ColumnMapRowMapper mapper = new ColumnMapRowMapper();
		Long total = jdbc.query(sql, toSource(params), rs -> {
			long index = 0;
			while (rs.next()) {
				if (index >= from && index < to) {
					rows.add(mapper.mapRow(rs, (int) index));
				}
				index++;
			}
			return index;
		});
		return total == null ? 0 : total;
	}

	private static MapSqlParameterSource toSource(Map<String, Object> params) {
		MapSqlParameterSource source = new MapSqlParameterSource();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				Object value = entry.getValue();
				if (value instanceof Collection && ((Collection<?>) value).isEmpty()) {
					value = null;
				}
				source.addValue(entry.getKey(), value);
			}
		}
		return source;
	}
}
