/*
 * Tests the script endpoints through MockMvc: save, fetch, keyword search and removal, the
 * unique-name rule, and export to a .bml archive followed by import. Import is expected to write
 * exported content back over a script that still exists and to add one that was removed. When a
 * name is held by another script, import is expected to undo all of its writes. Names start with
 * the class prefix N, so each keyword search matches only one test's scripts.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

@SpringBootTest
@AutoConfigureMockMvc
class ScriptControllerTest {
    static final String N = "ScriptControllerTest.";
    @Autowired MockMvc mvc;

    /**
     * Requires HTTP 200 and returns the raw response, so callers can read headers, bytes or text.
     */
    private MockHttpServletResponse call(MockHttpServletRequestBuilder b) throws Exception {
        return mvc.perform(b).andExpect(status().isOk()).andReturn().getResponse();
    }

    /**
     * Posts the body, serialised by fastjson, as JSON to /script/ plus the given path, and parses
     * the UTF-8 reply.
     */
    private JSONObject json(String path, Object body) throws Exception {
        return JSON.parseObject(call(post("/script/" + path).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(body))).getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void saveGetSearchRemove() throws Exception {
        String id = json("saveScript", Map.of("name", N + "crud", "script", "return 1")).getString("id");
        JSONObject got = JSON.parseObject(call(get("/script/getScriptById").param("scriptId", id)).getContentAsString());
        assertEquals("return 1", got.getString("script"));
        assertEquals(N + "crud", got.getString("name"));
        JSONObject found = json("searchScript", Map.of("keyword", N + "crud"));
        assertEquals(1, found.getIntValue("total"));
        assertEquals(id, found.getJSONArray("rows").getJSONObject(0).getString("id"));
        assertTrue(JSON.parseObject(call(post("/script/removeScriptByIds").param("scriptIds", id))
                .getContentAsString()).getBooleanValue("success"));
        // A removed script reads back as an empty body.
        assertEquals("", call(get("/script/getScriptById").param("scriptId", id)).getContentAsString());
    }

    @Test
    void nameIsUniqueExceptForTheSameScript() throws Exception {
        String id = json("saveScript", Map.of("name", N + "uniq", "script", "a")).getString("id");
        // Saving with the script's own id and name updates it; a name only counts as taken when a
        // different script holds it.
        assertEquals("b", json("saveScript", Map.of("id", id, "name", N + "uniq", "script", "b"))
                .getString("script"));
        // Without an id, the same name is refused. The exception raised in the controller surfaces
        // wrapped in NestedServletException, so the message is read from its cause.
        Exception e = assertThrows(NestedServletException.class,
                () -> json("saveScript", Map.of("name", N + "uniq", "script", "c")));
        assertEquals("脚本名称重复！", e.getCause().getMessage());
        // The refused save added nothing.
        assertEquals(1, json("searchScript", Map.of("keyword", N + "uniq")).getIntValue("total"));
    }

    @Test
    void exportThenImportMergesKnownAndAddsUnknown() throws Exception {
        String a = json("saveScript", Map.of("name", N + "expA", "script", "text A")).getString("id");
        String b = json("saveScript", Map.of("name", N + "expB", "script", "text B")).getString("id");
        MockHttpServletResponse one = call(get("/script/exportScript").param("scriptIds", a));
        // A single script exports under its own name with the .bml extension, unencoded.
        assertEquals("attachment;filename=" + N + "expA.bml", one.getHeader("Content-Disposition"));
        MockHttpServletResponse both = call(get("/script/exportScript").param("scriptIds", a, b));
        // Several scripts export under one fixed file name, URL-encoded as UTF-8.
        assertEquals("attachment;filename=" + URLEncoder.encode("脚本.bml", "UTF-8"),
                both.getHeader("Content-Disposition"));
        byte[] bml = both.getContentAsByteArray();
        // The .bml body is a zip archive whose first entry is an XML file.
        assertTrue(new ZipInputStream(new ByteArrayInputStream(bml)).getNextEntry().getName().endsWith(".xml"));

        // A is changed and B removed after the export, so the import has one script to overwrite
        // and one to add.
        json("saveScript", Map.of("id", a, "name", N + "expA", "script", "changed"));
        call(post("/script/removeScriptByIds").param("scriptIds", b));
        // The import answers with a JSON array holding one element per script in the archive.
        assertEquals(2, JSON.parseArray(call(multipart("/script/importScript")
                .file(new MockMultipartFile("files", "x.bml", null, bml))).getContentAsString()).size());
        JSONObject gotA = JSON.parseObject(call(get("/script/getScriptById").param("scriptId", a)).getContentAsString());
        // A's exported text has replaced the later change.
        assertEquals("text A", gotA.getString("script"));
        JSONObject foundB = json("searchScript", Map.of("keyword", N + "expB"));
        assertEquals(1, foundB.getIntValue("total"));
        // B is back under its exported name with its exported text.
        assertEquals("text B", foundB.getJSONArray("rows").getJSONObject(0).getString("script"));
    }

    @Test
    void importOfATakenNameIsRolledBack() throws Exception {
        String a = json("saveScript", Map.of("name", N + "rbA", "script", "text A")).getString("id");
        String b = json("saveScript", Map.of("name", N + "rbB", "script", "text B")).getString("id");
        byte[] bml = call(get("/script/exportScript").param("scriptIds", a, b)).getContentAsByteArray();
        json("saveScript", Map.of("id", a, "name", N + "rbA", "script", "changed"));
        call(post("/script/removeScriptByIds").param("scriptIds", b));
        // A new script now holds B's name under a different id, so importing B clashes.
        json("saveScript", Map.of("name", N + "rbB", "script", "other"));
        // mvc.perform is called directly because the import throws rather than returning a status.
        assertThrows(NestedServletException.class, () -> mvc.perform(multipart("/script/importScript")
                .file(new MockMultipartFile("files", "x.bml", null, bml))));
        // A still reads "changed", so the overwrite made earlier in the same import was undone.
        assertEquals("changed", JSON.parseObject(call(get("/script/getScriptById").param("scriptId", a))
                .getContentAsString()).getString("script"));
        // The script holding the name keeps its own text.
        assertEquals("other", json("searchScript", Map.of("keyword", N + "rbB"))
                .getJSONArray("rows").getJSONObject(0).getString("script"));
    }
}
