/*
 * Tests the /dataAuth endpoints through MockMvc. One test saves, reads, searches and removes a
 * data-auth rule; the other links roles to a rule and checks the resulting directory roles through
 * OrupRemoteService. Names carry a DACT prefix so keyword searches match only these records, and
 * X-User-Id names the acting user on saves that need one.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.orup.service.OrupRemoteService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class DataAuthControllerTest {

	@Autowired
	MockMvc mvc;

	@Autowired
	OrupRemoteService orup;

	/**
	 * Sends the body as JSON only when one is given, fails unless the status is 200, and returns
	 * the body as UTF-8.
	 */
	private String call(MockHttpServletRequestBuilder b, String body) throws Exception {
		if (body != null) {
			b.contentType(MediaType.APPLICATION_JSON).content(body);
		}
		return mvc.perform(b).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
	}

	@Test
	void saveGetSearchRemoveDataAuth() throws Exception {
		String id = JsonPath.read(call(post("/dataAuth/saveDataAuth").header("X-User-Id", "1"),
				"{\"serviceName\":\"DACT-svc\",\"servicePath\":\"/DACT/p\",\"params\":\"a|b\",\"sql\":\"select 1\",\"enable\":1}"), "$.id");
		String got = call(get("/dataAuth/getDataAuthById").param("id", id), null);
		assertEquals("/DACT/p", JsonPath.read(got, "$.servicePath"));
		assertEquals("select 1", JsonPath.read(got, "$.sql"));
		String found = call(post("/dataAuth/searchDataAuth"), "{\"keyword\":\"DACT-svc\",\"pageIndex\":1,\"pageSize\":5}");
		// The search must return exactly this rule, so no other record may have a service name
		// matching DACT-svc.
		assertEquals(List.of(id), JsonPath.read(found, "$.rows[*].id"));
		assertEquals(true, JsonPath.read(call(post("/dataAuth/removeDataAuth"), "[\"" + id + "\"]"), "$.success"));
		// A removed id still answers 200, with an empty body instead of an error.
		assertEquals("", call(get("/dataAuth/getDataAuthById").param("id", id), null));
		// An empty id list is reported inside the JSON as status error and success false, while
		// HTTP still returns 200.
		String empty = call(post("/dataAuth/removeDataAuth"), "[]");
		assertEquals("error", JsonPath.read(empty, "$.status"));
		assertEquals(false, JsonPath.read(empty, "$.success"));
	}

	@Test
	void dataAuthRolesLinkDirectoryRoles() throws Exception {
		// Without a roleGuid, the save creates a new directory role named after roleName; for user
		// 1 it lands in realm-a, and its guid comes back as roleGuid.
		String saved = call(post("/dataAuth/saveDataAuthRole").header("X-User-Id", "1"),
				"{\"dataAuthId\":\"DACT-da\",\"roleName\":\"DACT role\",\"dataType\":\"all\",\"sortNo\":1}");
		RoleVO created = orup.getRoleByGuid(JsonPath.read(saved, "$.roleGuid"));
		assertEquals("DACT role", created.getRoleName());
		assertEquals("realm-a", created.getRealmGuid());
		// With a roleGuid, the save links the existing role, and its name, Viewer, comes from the
		// directory.
		String viewer = JsonPath.read(call(post("/dataAuth/saveDataAuthRole"),
				"{\"dataAuthId\":\"DACT-da\",\"roleGuid\":\"role-viewer\",\"dataType\":\"userOffice\",\"sortNo\":2}"), "$.id");
		MockHttpServletRequestBuilder list = get("/dataAuth/listDataAuthRoles").param("id", "DACT-da");
		// Expected in the order of sortNo 1 then 2.
		assertEquals(List.of("DACT role", "Viewer"), JsonPath.read(call(list, null), "$[*].roleName"));
		assertEquals("userOffice", JsonPath.read(call(get("/dataAuth/getDataAuthRoleById").param("id", viewer), null), "$.dataType"));
		call(post("/dataAuth/removeDataAuthRole"), "[\"" + JsonPath.read(saved, "$.id") + "\"]");
		assertEquals(List.of(viewer), JsonPath.read(call(list, null), "$[*].id"));
		// Without X-User-Id, no directory role is created, so roleGuid stays null.
		assertNull(JsonPath.read(call(post("/dataAuth/saveDataAuthRole"),
				"{\"dataAuthId\":\"DACT-anon\",\"roleName\":\"DACT anon\"}"), "$.roleGuid"));
	}
}
