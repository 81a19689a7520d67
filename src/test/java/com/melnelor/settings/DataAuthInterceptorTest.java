/*
 * Checks the data-auth interceptor end to end: rules are saved directly through DataAuthService,
 * requests go through MockMvc, and the response shows whether the request reached the controller.
 * A rule names a request path, the request parameters to bind and a SQL query, given inline or by
 * config id. A request passes when that query returns rows and gets the DENIED body otherwise.
 * Requests without X-User-Id, and paths with no rule, are not checked.
 */
package com.melnelor.settings;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.melnelor.api.setting.dto.DataAuthDTO;
import com.melnelor.api.setting.dto.DataAuthRoleDTO;
import com.melnelor.settings.services.DataAuthRoleService;
import com.melnelor.settings.services.DataAuthService;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Turns the interceptor on and registers the SQL that rule() refers to through the config id
 * DataAuthInterceptorTest.
 */
@SpringBootTest(properties = {"dist.dataAuth.enabled=true",
		"sql.config.DataAuthInterceptorTest=SELECT ID FROM SYS_AUTH_DATA_AUTH WHERE SERVICE_NAME IN (:keyword)"})
@AutoConfigureMockMvc
class DataAuthInterceptorTest {

	private static final ResultMatcher DENIED =
			content().json("{\"status\":\"failure\",\"success\":false,\"message\":\"无权访问此数据!\"}");

	@Autowired
	MockMvc mvc;

	@Autowired
	DataAuthService rules;

	@Autowired
	DataAuthRoleService roles;

	// JUnit creates a new instance for each test, so this holds only the current test's rule ids,
	// and the cleanup removes them whether the test passed or failed.
	private final List<String> ids = new ArrayList<>();

	@AfterEach
	void removeRules() {
		rules.removeDataAuth(ids.toArray(new String[0]));
	}

	private String rule(String name, String path, String params, String configId, String sql) {
		DataAuthDTO dto = new DataAuthDTO();
		dto.setServiceName(name);
		dto.setServicePath(path);
		dto.setParams(params);
		dto.setSqlConfigId(configId);
		dto.setSql(sql);
		dto.setEnable(1);
		ids.add(rules.saveDataAuth(dto, null).getId());
		return ids.get(ids.size() - 1);
	}

	/** servletPath is set as the container sets it for the dispatcher servlet on "/". */
	private ResultActions send(String user, String path, String body) throws Exception {
		MockHttpServletRequestBuilder b = body == null ? get(path)
				: post(path).contentType(MediaType.APPLICATION_JSON).content(body);
		if (user != null) {
			b.header("X-User-Id", user);
		}
		// The query string is cut off for servletPath, so
		// /credential/listAllCredentialDTO?name=DAIT-b gives /credential/listAllCredentialDTO.
		return mvc.perform(b.servletPath(path.split("\\?")[0]));
	}

	@Test
	void configuredRuleReadsJsonBodyAndSkipsAnonymousRequests() throws Exception {
		rule("DAIT-a", "/credential/searchCredential", "keyword", "DataAuthInterceptorTest", null);
		String path = "/credential/searchCredential";
		// The keyword DAIT-a binds to :keyword and matches the rule's own row, so the query
		// returns a row and the request passes; DAIT-x finds no row and is denied.
		send("1", path, "{\"keyword\":\"DAIT-a\"}").andExpect(jsonPath("$.rows").isArray());
		send("1", path, "{\"keyword\":\"DAIT-x\"}").andExpect(DENIED).andExpect(jsonPath("$.rows").doesNotExist());
		// The same request without X-User-Id is not checked.
		send(null, path, "{\"keyword\":\"DAIT-x\"}").andExpect(jsonPath("$.rows").isArray());
	}

	@Test
	void inlineRuleReadsQueryStringAndPathsWithoutRulePass() throws Exception {
		String id = rule("DAIT-b", "/credential/listAllCredentialDTO", "name", null,
				"SELECT ID FROM SYS_AUTH_DATA_AUTH WHERE SERVICE_NAME IN (:name)");
		send("1", "/credential/listAllCredentialDTO?name=DAIT-b", null).andExpect(jsonPath("$").isArray());
		send("1", "/credential/listAllCredentialDTO?name=DAIT-x", null).andExpect(DENIED);
		// This path has no rule, so the request passes untouched.
		send("1", "/dataAuth/getDataAuthById?id=" + id, null).andExpect(jsonPath("$.serviceName").value("DAIT-b"));
	}

	@Test
	void roleScopesOfTheUserReachTheSql() throws Exception {
		String path = "/credential/getCredentialTypes";
		String id = rule("DAIT-c", path, "name", null,
				"SELECT ID FROM SYS_AUTH_DATA_AUTH WHERE SERVICE_NAME = 'DAIT-c' AND 20 IN (:userOffice)");
		send("1", path, null).andExpect(DENIED);
		DataAuthRoleDTO role = new DataAuthRoleDTO();
		role.setDataAuthId(id);
		role.setRoleGuid("role-viewer");
		role.setDataType("userOffice");
		// Linking role-viewer with data type userOffice gives user 1 a userOffice list that
		// includes 20; user 3 still gets no matching value.
		roles.saveDataAuthRole(role, null);
		send("1", path, null).andExpect(jsonPath("$").isArray());
		send("3", path, null).andExpect(DENIED);
	}
}
