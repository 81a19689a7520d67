/*
 * Starts the whole application context and checks its wiring. The JPA entity count must match the
 * tables in the PUBLIC schema. A request for a credential endpoint must resolve to a handler chain
 * that includes DataAuthInterceptor. HttpServletRequestFilter must be registered as a servlet
 * Filter bean.
 */
package com.melnelor.settings;

import static org.assertj.core.api.Assertions.assertThat;

import com.melnelor.settings.filter.HttpServletRequestFilter;
import com.melnelor.settings.interceptor.DataAuthInterceptor;

import java.util.List;

import javax.persistence.EntityManagerFactory;
import javax.servlet.Filter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.HandlerExecutionChain;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.util.ServletRequestPathUtils;

@SpringBootTest
class SettingsApplicationTest {

	@Autowired
	private ApplicationContext context;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private RequestMappingHandlerMapping handlerMapping;

	@Test
	void startsWithTablesInterceptorAndFilter() throws Exception {
		int entities = context.getBean(EntityManagerFactory.class).getMetamodel().getEntities().size();
		List<String> tables = jdbc.queryForList(
				"SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'", String.class);
		// Fifteen mapped entities, with one table per entity.
		assertThat(entities).isEqualTo(15);
		assertThat(tables).hasSize(entities).contains("SYS_CRDL_CREDENTIAL", "DC_HOLIDAY", "SYS_CTRL_SCRIPT");

		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/credential/getCredentialTypes");
		// Parses the request path and caches it on the request; the handler mapping reads it from
		// there when it matches on parsed path patterns.
		ServletRequestPathUtils.parseAndCache(request);
		HandlerExecutionChain chain = handlerMapping.getHandler(request);
		// The chain holds only the interceptors that apply to this path.
		assertThat(chain.getInterceptorList()).anyMatch(DataAuthInterceptor.class::isInstance);
		assertThat(context.getBeansOfType(Filter.class).values()).anyMatch(HttpServletRequestFilter.class::isInstance);
	}
}
