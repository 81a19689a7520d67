/*
 * Checks the realm authorization endpoints through MockMvc. Realms are saved, paged and deleted
 * together with their users. Users are attached to a realm guid and resolved to names. Permissions
 * are paged and listed per realm. Every guid and name starts with RACT, and the JSONPath filters
 * narrow shared results to this class's rows.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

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
class RealmAuthControllerTest {

	@Autowired
	MockMvc mvc;

	/**
	 * Performs the request, requires HTTP 200 and returns the UTF-8 body. A non-null body is sent
	 * as JSON; null sends no body.
	 */
	private String call(MockHttpServletRequestBuilder b, String body) throws Exception {
		if (body != null) {
			b.contentType(MediaType.APPLICATION_JSON).content(body);
		}
		return mvc.perform(b).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * Reads just the userName of each user attached to the realm guid, in response order.
	 */
	private List<Object> users(String realm) throws Exception {
		return JsonPath.read(call(get("/realmAuth/searchRealmUserByRealmGuid").param("realmGuid", realm), null), "$[*].userName");
	}

	@Test
	void realmsAreSavedSearchedAndDeletedWithTheirUsers() throws Exception {
		String r1 = JsonPath.read(call(post("/realmAuth/saveRealmManage"), "{\"name\":\"RACT realm 1\",\"sortNo\":2,\"desc\":\"d\"}"), "$.id");
		String r2 = JsonPath.read(call(post("/realmAuth/saveRealmManage"), "{\"name\":\"RACT realm 2\",\"sortNo\":1}"), "$.id");
		assertEquals("RACT realm 1", JsonPath.read(call(get("/realmAuth/getRealmById").param("realmId", r1), null), "$.name"));
		// Asks for page 1 of size 1 over the two matching realms; total still counts both.
		String page = call(post("/realmAuth/searchRealmManage"), "{\"keyword\":\"RACT realm\",\"pageIndex\":1,\"pageSize\":1}");
		assertEquals(2, (int) JsonPath.read(page, "$.total"));
		// The realm with sortNo 1 is the one on page 1, ahead of the realm with sortNo 2.
		assertEquals(List.of(r2), JsonPath.read(page, "$.rows[*].id"));
		// Gives realm 1 a user, so that the delete below is also checked for removing it.
		call(get("/realmAuth/addRealmUser").param("realmGuid", r1).param("userIds", "1"), null);
		assertEquals("success", call(get("/realmAuth/deleteRealmByIds").param("ids", r1), null));
		// A deleted realm reads back as an empty body, and its users are gone as well.
		assertEquals("", call(get("/realmAuth/getRealmById").param("realmId", r1), null));
		assertEquals(List.of(), users(r1));
		assertEquals("RACT realm 2", JsonPath.read(call(get("/realmAuth/getRealmById").param("realmId", r2), null), "$.name"));
	}

	@Test
	void realmUsersComeFromTheDirectory() throws Exception {
		// This guid was never saved as a realm, yet users attach to it. Of ids 1, 99 and 2, only 1
		// and 2 appear as named users in the listing.
		call(post("/realmAuth/addRealmUser").param("realmGuid", "RACT-users").param("userIds", "1", "99", "2"), null);
		assertEquals(List.of("alice", "bob"), users("RACT-users"));
		String found = call(post("/realmAuth/searchRealmUser"), "{\"keyword\":\"bob\"}");
		// Filtering on realmGuid drops rows for the same user under other realms. The id read here
		// is the realm-user row id, not the user id 2 checked next.
		List<String> bob = JsonPath.read(found, "$.rows[?(@.realmGuid=='RACT-users')].id");
		assertEquals(List.of(2), JsonPath.read(found, "$.rows[?(@.realmGuid=='RACT-users')].userId"));
		// The row id from the search is what is passed as userIds here.
		call(get("/realmAuth/deleteRealmUserByUserIds").param("userIds", bob.get(0)), null);
		assertEquals(List.of("alice"), users("RACT-users"));
		// Clears every user of the realm guid in one call.
		call(get("/realmAuth/deleteRealmUserByRealmId").param("realmGuid", "RACT-users"), null);
		assertEquals(List.of(), users("RACT-users"));
	}

	@Test
	void realmPermissionsArePagedPerRealm() throws Exception {
		// Template for one permission: realm guid, a shared resource guid, a numeric type and a
		// name.
		String p = "{\"realmGuid\":\"%s\",\"resourceGuid\":\"RACT-g\",\"resourceType\":%d,\"resourceName\":\"%s\"}";
		// Three permissions go to RACT-perm and one goes to RACT-other, which must not show up in
		// the RACT-perm counts.
		call(post("/realmAuth/addRealmPermission"), "[" + String.format(p, "RACT-perm", 2, "a") + ","
				+ String.format(p, "RACT-perm", 1, "z") + "," + String.format(p, "RACT-perm", 1, "b") + ","
				+ String.format(p, "RACT-other", 1, "c") + "]");
		// The realm guid travels as parentId. Page 2 of size 2 over three rows holds only the
		// third row.
		String page = call(post("/realmAuth/searchRealmPermissionByRealmGuid"), "{\"parentId\":\"RACT-perm\",\"pageIndex\":2,\"pageSize\":2}");
		assertEquals(3, (int) JsonPath.read(page, "$.total"));
		assertEquals(List.of("a"), JsonPath.read(page, "$.rows[*].resourceName"));
		MockHttpServletRequestBuilder all = get("/realmAuth/searchRealmPermissionAll").param("realmGuid", "RACT-perm");
		String listed = call(all, null);
		// The full list is expected in type order, then name order: the type 1 records b and z
		// come before the type 2 record a, which is also why a sits alone on page 2.
		assertEquals(List.of("b", "z", "a"), JsonPath.read(listed, "$[*].resourceName"));
		List<String> ids = JsonPath.read(listed, "$[*].id");
		// Removes the first two listed records, b and z.
		call(get("/realmAuth/deleteRealmPermissionByIds").param("ids", ids.get(0), ids.get(1)), null);
		assertEquals(List.of("a"), JsonPath.read(call(all, null), "$[*].resourceName"));
	}
}
