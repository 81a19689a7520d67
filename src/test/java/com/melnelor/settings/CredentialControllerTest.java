/*
 * Drives the credential endpoints through MockMvc against the full application and checks results
 * both in the JSON and directly through CredentialService. Clients send passwords already
 * encrypted with CryptUtil. The tests show that storage keeps that encrypted form, that read
 * endpoints replace pwd and pwd2 with one x per plaintext character, and that the service's plain
 * DTO decrypts the password. Saved names start with N, so searches and filters only match this
 * class's records.
 */
package com.melnelor.settings;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.api.setting.dto.CredentialDTO;
import com.melnelor.common.util.CodeUtil;
import com.melnelor.common.util.CryptUtil;
import com.melnelor.settings.services.CredentialService;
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
class CredentialControllerTest {
	private static final String N = "CredentialControllerTest-";
	@Autowired MockMvc mvc;
	@Autowired CredentialService service;

	/**
	 * Fails the test unless the status is 200, then returns the body decoded as UTF-8.
	 */
	private String call(RequestBuilder r) throws Exception {
		return mvc.perform(r).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private String save(String json) throws Exception {
		return call(post("/credential/saveCredential").contentType(MediaType.APPLICATION_JSON).content(json));
	}

	private String saveNew(String name, String pwd) throws Exception {
		// The password goes out already encrypted, as the endpoint expects, and the generated id
		// is read back from the response.
		return JsonPath.read(save("{\"name\":\"" + N + name + "\",\"type\":\"Token\",\"usr\":\"u\",\"pwd\":\"" + CryptUtil.encrypt(pwd) + "\"}"), "$.id");
	}

	@Test
	void savesEncryptedAndReturnsMasked() throws Exception {
		String body = save("{\"name\":\"" + N + "s\",\"pwd\":\"" + CryptUtil.encrypt("secret1") + "\"}");
		// The mask has one x per plaintext character: secret1 has seven characters, so the mask is
		// xxxxxxx.
		assertThat(JsonPath.<String>read(body, "$.pwd")).isEqualTo("xxxxxxx");
		// Comparing with a second encrypt call only holds because CryptUtil.encrypt gives the same
		// output for the same input.
		assertThat(service.getCredentialById(JsonPath.read(body, "$.id")).getPwd()).isEqualTo(CryptUtil.encrypt("secret1"));
	}

	@Test
	void updateChangesPasswordOnlyWhenPwdDiffersFromPwd2() throws Exception {
		String id = saveNew("u", "old");
		// pwd equal to pwd2 means the masked value came back unchanged, so the stored password
		// stays old while the name is updated.
		save("{\"id\":\"" + id + "\",\"name\":\"" + N + "u2\",\"pwd\":\"xxx\",\"pwd2\":\"xxx\"}");
		assertThat(service.getPlainCredentialDTOById(id).getPwd()).isEqualTo("old");
		assertThat(service.getPlainCredentialDTOById(id).getName()).isEqualTo(N + "u2");
		// Here pwd differs from pwd2, so the new encrypted value replaces the stored password.
		save("{\"id\":\"" + id + "\",\"pwd\":\"" + CryptUtil.encrypt("newer") + "\",\"pwd2\":\"xxx\"}");
		assertThat(service.getPlainCredentialDTOById(id).getPwd()).isEqualTo("newer");
	}

	@Test
	void readsAreMasked() throws Exception {
		String id = saveNew("r1", "abcd");
		saveNew("r2", "abcd");
		assertThat(JsonPath.<String>read(call(get("/credential/getCredentialDTOById").param("id", id)), "$.pwd")).isEqualTo("xxxx");
		assertThat(JsonPath.<String>read(call(get("/credential/getCredentialDTOByName").param("name", N + "r1")), "$.pwd2")).isEqualTo("xxxx");
		String page = call(post("/credential/searchCredential").contentType(MediaType.APPLICATION_JSON)
				.content("{\"keyword\":\"" + N + "r\",\"pageIndex\":2,\"pageSize\":1}"));
		assertThat(JsonPath.<Integer>read(page, "$.total")).isEqualTo(2);
		assertThat(JsonPath.<String>read(page, "$.rows[0].name")).isEqualTo(N + "r2");
		assertThat(JsonPath.<String>read(page, "$.rows[0].pwd")).isEqualTo("xxxx");
		assertThat(JsonPath.<java.util.List<String>>read(call(get("/credential/listAllCredentialDTO")), "$[?(@.name=='" + N + "r2')].pwd")).containsExactly("xxxx");
	}

	@Test
	void removesByIds() throws Exception {
		String a = saveNew("d1", "p"), b = saveNew("d2", "p"), c = saveNew("d3", "p");
		// Several ids travel as one comma-separated parameter; c is left in place to show that
		// only the listed ids are removed.
		call(post("/credential/removeCredentialByIds").param("ids", a + "," + b));
		assertThat(service.getCredentialById(a)).isNull();
		assertThat(service.getCredentialById(b)).isNull();
		assertThat(service.getCredentialById(c)).isNotNull();
	}

	@Test
	void listsTypes() throws Exception {
		assertThat(JsonPath.<java.util.List<String>>read(call(get("/credential/getCredentialTypes")), "$[*].key"))
				.containsExactly("UserPassword", "HttpBasic", "Cookie", "Token");
	}

	@Test
	void plainDtoHasPasswordAndSignature() throws Exception {
		String id = saveNew("p", "plain");
		CredentialDTO dto = service.getPlainCredentialDTOById(id);
		assertThat(dto.getPwd()).isEqualTo("plain");
		// The plain DTO's pwd2 is the MD5, as asPfHex text, of id, name, type, usr and the plain
		// password joined by colons, followed by four fields that are null here and appear as the
		// text null.
		assertThat(dto.getPwd2()).isEqualTo(CodeUtil.md5(id + ":" + N + "p:Token:u:plain:null:null:null:null").asPfHex());
	}
}
