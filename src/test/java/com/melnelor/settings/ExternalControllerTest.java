/*
 * Tests the /external endpoints through MockMvc plus one direct controller call. It covers saving,
 * listing by type, finding and deleting a config, and the rule that a type holds one config unless
 * the save is an update or skips the check. Types carry the class name so lists only meet this
 * class's records.
 */
package com.melnelor.settings;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.settings.controller.ExternalController;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ExternalControllerTest {
	private static final String T = "ExternalControllerTest";
	@Autowired MockMvc mvc;
	@Autowired ExternalController controller;

	private String call(RequestBuilder r) throws Exception {
		return mvc.perform(r).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * query is appended to the URL, for example ?checkEnable=false; an empty string adds nothing.
	 */
	private String save(String query, String json) throws Exception {
		return call(post("/external/saveExternal" + query).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	private List<String> idsOfType(String type) throws Exception {
		return JsonPath.read(call(post("/external/listExternal").param("queryFilter", type)), "$[*].id");
	}

	@Test
	void savesListsFindsAndDeletes() throws Exception {
		assertThat(JsonPath.<List<String>>read(call(get("/external/getExternalType")), "$[*].code")).containsExactly("message", "sms");
		// The saved record comes back wrapped, with its id under data.
		String id = JsonPath.read(save("", "{\"type\":\"" + T + "-a\",\"corpName\":\"c\"}"), "$.data.id");
		assertThat(idsOfType(T + "-a")).containsExactly(id);
		assertThat(JsonPath.<String>read(call(post("/external/searchExternalDTOById").param("externalId", id)), "$.type")).isEqualTo(T + "-a");
		assertThat(controller.getExternalByType(T + "-a").getId()).isEqualTo(id);
		// Deletion answers with the plain text success rather than JSON.
		assertThat(call(post("/external/deleteExternalByIds").param("ids", id))).isEqualTo("success");
		assertThat(idsOfType(T + "-a")).isEmpty();
	}

	@Test
	void secondConfigOfTypeRefusedUnlessUpdateOrUnchecked() throws Exception {
		String json = "{\"type\":\"" + T + "-b\",\"corpName\":\"corp\"}";
		String id = JsonPath.read(save("", json), "$.data.id");
		// A second save of the same type without an id is refused, and the message is built from
		// corpName (corp), not from the type.
		String refused = save("", json);
		assertThat(JsonPath.<String>read(refused, "$.status")).isEqualTo("failure");
		assertThat(JsonPath.<String>read(refused, "$.message")).isEqualTo("corp类型的配置已存在");
		assertThat(idsOfType(T + "-b")).containsExactly(id);
		// Carrying the existing id makes this an update, which passes the check.
		assertThat(JsonPath.<Boolean>read(save("", "{\"id\":\"" + id + "\",\"type\":\"" + T + "-b\",\"corpId\":\"x\"}"), "$.success")).isTrue();
		// checkEnable=false skips the check, so a second config of the type is created and the
		// list holds two.
		assertThat(JsonPath.<Boolean>read(save("?checkEnable=false", json), "$.success")).isTrue();
		assertThat(idsOfType(T + "-b")).hasSize(2).contains(id);
	}
}
