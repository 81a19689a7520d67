/*
 * Drives the proxy configuration endpoints through MockMvc: saving from a JSON body, reading by id
 * and by name, keyword search, removal, cloning, and the enabled-only list read straight from the
 * controller. Saved names carry the class prefix N, so searches and list checks match only these
 * rows.
 */
package com.melnelor.settings;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.settings.controller.ProxyConfigController;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ProxyConfigControllerTest {
	private static final String N = "ProxyConfigControllerTest-";
	@Autowired MockMvc mvc;
	@Autowired ProxyConfigController controller;

	private String call(RequestBuilder r) throws Exception {
		return mvc.perform(r).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * Posts a JSON body with the prefixed name and the enabled flag (1 on, 0 off). It returns the
	 * raw JSON of the saved record, which carries its id and sortId.
	 */
	private String save(String name, int enabled) throws Exception {
		return call(post("/proxyConfig/saveProxyConfig").contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"" + N + name + "\",\"enabled\":" + enabled + "}"));
	}

	@Test
	void savesReadsSearchesAndRemoves() throws Exception {
		String id = JsonPath.read(save("a", 1), "$.id");
		assertThat(JsonPath.<String>read(call(get("/proxyConfig/getProxyConfigById").param("id", id)), "$.name")).isEqualTo(N + "a");
		assertThat(JsonPath.<String>read(call(get("/proxyConfig/getProxyConfigByName").param("name", N + "a")), "$.id")).isEqualTo(id);
		String page = call(post("/proxyConfig/searchProxyConfig").contentType(MediaType.APPLICATION_JSON).content("{\"keyword\":\"" + N + "a\"}"));
		assertThat(JsonPath.<String>read(page, "$.rows[0].id")).isEqualTo(id);
		call(post("/proxyConfig/removeProxyConfigByIds").param("ids", id));
		// After removal the lookup still answers 200, but with an empty body.
		assertThat(call(get("/proxyConfig/getProxyConfigById").param("id", id))).isEmpty();
	}

	@Test
	void sortIdsClonesAndEnabledList() throws Exception {
		// Each save takes the next sortId. If "c" gets s, then "c-off" gets s + 1 and the clone
		// below gets s + 2.
		String on = save("c", 1), off = save("c-off", 0);
		int sort = JsonPath.read(on, "$.sortId");
		assertThat(JsonPath.<Integer>read(off, "$.sortId")).isEqualTo(sort + 1);
		String id = JsonPath.read(on, "$.id");
		String clone = call(post("/proxyConfig/cloneProxyConfig").param("id", id));
		// A clone takes the source name with "(1)" appended.
		assertThat(JsonPath.<String>read(clone, "$.name")).isEqualTo(N + "c(1)");
		assertThat(JsonPath.<Integer>read(clone, "$.sortId")).isEqualTo(sort + 2);
		// Cloning the clone gives "c(2)", not "c(1)(1)", so the counter advances on the base name.
		String again = call(post("/proxyConfig/cloneProxyConfig").param("id", JsonPath.<String>read(clone, "$.id")));
		assertThat(JsonPath.<String>read(again, "$.name")).isEqualTo(N + "c(2)");
		// The clone of an enabled config is listed as enabled, while the config saved with 0 is
		// left out.
		assertThat(controller.listEnabledProxyConfig()).extracting("name").contains(N + "c", N + "c(1)").doesNotContain(N + "c-off");
	}
}
