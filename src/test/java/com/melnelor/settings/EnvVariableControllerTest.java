/*
 * Tests the /envvariable endpoints through MockMvc. One test covers saving, lookups by id, name
 * and type, keyword search and removal. The other shows how a name lookup without a type chooses
 * the environment type, by adding and then removing a dap.env-type property in the live
 * Environment. Variables use the class name as their type or prefix, so lookups only meet this
 * class's records.
 */
package com.melnelor.settings;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class EnvVariableControllerTest {
	private static final String N = "EnvVariableControllerTest";
	@Autowired MockMvc mvc;
	@Autowired ConfigurableEnvironment env;

	private String call(RequestBuilder r) throws Exception {
		return mvc.perform(r).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private String save(String type, String name, String value) throws Exception {
		return JsonPath.read(call(post("/envvariable/saveEnvVariable").contentType(MediaType.APPLICATION_JSON)
				.content("{\"envType\":\"" + type + "\",\"variableName\":\"" + name + "\",\"variableValue\":\"" + value + "\"}")), "$.id");
	}

	private String byName(String name, String type) throws Exception {
		// The type parameter is appended only when given, so a null type exercises the lookup's
		// default.
		return call(get("/envvariable/getEnvVariableByName?name=" + name + (type == null ? "" : "&type=" + type)));
	}

	@Test
	void savesReadsSearchesAndRemoves() throws Exception {
		String id = save(N, N + "-a", "1");
		save(N, N + "-b", "2");
		assertThat(JsonPath.<String>read(call(get("/envvariable/getEnvVariableById").param("id", id)), "$.variableValue")).isEqualTo("1");
		assertThat(JsonPath.<String>read(byName(N + "-a", N), "$.id")).isEqualTo(id);
		assertThat(JsonPath.<Integer>read(call(get("/envvariable/getEnvVariableListByType").param("type", N)), "$.length()")).isEqualTo(2);
		// type goes in the query string and keyword in the JSON body; -a matches only the first
		// variable, so total is 1.
		String page = call(post("/envvariable/searchVariable").param("type", N).contentType(MediaType.APPLICATION_JSON).content("{\"keyword\":\"-a\"}"));
		assertThat(JsonPath.<Integer>read(page, "$.total")).isEqualTo(1);
		assertThat(call(post("/envvariable/removeEnvVariable").contentType(MediaType.APPLICATION_JSON).content("[\"" + id + "\"]"))).contains("\"success\":true");
		// A removed id answers 200 with an empty body.
		assertThat(call(get("/envvariable/getEnvVariableById").param("id", id))).isEmpty();
		assertThat(call(post("/envvariable/removeEnvVariable").contentType(MediaType.APPLICATION_JSON).content("[]"))).contains("\"status\":\"error\"");
	}

	@Test
	void nameLookupWithoutTypeUsesEnvTypeOrDevelop() throws Exception {
		save("develop", N + "-x", "dev");
		save(N + "-env", N + "-x", "env");
		// With dap.env-type not pointing elsewhere, a lookup without a type falls back to develop
		// and finds dev.
		assertThat(JsonPath.<String>read(byName(N + "-x", null), "$.variableValue")).isEqualTo("dev");
		// addFirst puts this source ahead of all others so its dap.env-type wins; the finally
		// block removes it so later tests see the original Environment.
		env.getPropertySources().addFirst(new MapPropertySource(N, Map.of("dap.env-type", N + "-env")));
		try {
			assertThat(JsonPath.<String>read(byName(N + "-x", null), "$.variableValue")).isEqualTo("env");
			// An explicit type still takes precedence over the property.
			assertThat(JsonPath.<String>read(byName(N + "-x", "develop"), "$.variableValue")).isEqualTo("dev");
		} finally {
			env.getPropertySources().remove(N);
		}
	}
}
