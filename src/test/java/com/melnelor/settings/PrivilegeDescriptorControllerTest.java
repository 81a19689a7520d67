/*
 * Exercises the privilege descriptor endpoints through MockMvc against the running application
 * context, and in the last test calls the controller and service beans directly. Business form
 * records are saved, listed, filtered by role and deleted per form id and revision. Plain records
 * are added, modified and deleted by group name. Group-level lookups, copying and deletion are
 * checked in process. Every resource, role and group value starts with PDCT, and the two business
 * form tests use different revisions, so their lists do not overlap.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.settings.controller.PrivilegeDescriptorController;
import com.melnelor.settings.services.PrivilegeDescriptorService;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class PrivilegeDescriptorControllerTest {
    /**
     * P is the base path; BF adds the business form segment and ends in a slash, so action names
     * are appended to it directly.
     */
    static final String P = "/privilegeDescriptor", BF = P + "/businessform/";
    @Autowired MockMvc mvc;
    @Autowired PrivilegeDescriptorController controller;
    @Autowired PrivilegeDescriptorService service;

    /**
     * Sends the request, requires HTTP 200 and parses the UTF-8 body as a JSON object. Failed
     * operations still answer 200 and report status "failure" in the body, which is what the tests
     * read.
     */
    private JSONObject call(MockHttpServletRequestBuilder b) throws Exception {
        return JSON.parseObject(mvc.perform(b).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Lists form 9151 at the given revision. "data" is sent twice, once per resource id, so the
     * list is limited to PDCT.f1 and PDCT.f2.
     */
    private JSONArray listForm(String rev) throws Exception {
        return call(get(BF + "list").param("businessformid", "9151").param("revisionid", rev)
                .param("data", "PDCT.f1", "PDCT.f2")).getJSONArray("data");
    }

    @Test
    void businessFormSaveListListrunDelete() throws Exception {
        // Written with single quotes to keep it readable; the save call turns them into double
        // quotes before sending.
        String data = "[{'resourceid':'PDCT.f1','operate':'1','resourcests':'s1','override':1,'roleguid':'PDCT.r1'},"
                + "{'resourceid':'PDCT.f2','operate':'2','resourcests':'s2','override':2,'roleguid':'PDCT.r2'}]";
        assertTrue(call(post(BF + "save").param("businessformid", "9151").param("revisionid", "1")
                .param("data", data.replace('\'', '"'))).getBooleanValue("success"));
        JSONArray list = listForm("1");
        assertEquals(2, list.size());
        JSONObject first = list.getJSONObject(0);
        // The generated name joins the form id and the revision: BusinessForm_ + 9151 + _ + 1.
        assertEquals("BusinessForm_9151_1", first.getString("name"));
        assertEquals("PDCT.f1", first.getString("resourceid"));
        assertEquals("PDCT.r1", first.getString("roleguid"));
        // The run listing filters by role, so asking for PDCT.r2 returns only the f2 record.
        JSONArray run = call(get(BF + "listrun").param("businessformid", "9151").param("formid", "1")
                .param("revisionid", "1").param("roleguid", "PDCT.r2")).getJSONArray("data");
        assertEquals(1, run.size());
        assertEquals("PDCT.f2", run.getJSONObject(0).getString("resourceid"));
        // Deletion is a GET that takes the record id in the "data" parameter.
        assertTrue(call(get(BF + "delete").param("data", first.getString("id"))).getBooleanValue("success"));
        list = listForm("1");
        assertEquals(1, list.size());
        assertEquals("PDCT.f2", list.getJSONObject(0).getString("resourceid"));
    }

    @Test
    void businessFormSaveWithIdUpdatesAndBadDataFails() throws Exception {
        // Revision 2 keeps this test's list apart from the revision 1 records of the other
        // business form test.
        call(post(BF + "save").param("businessformid", "9151").param("revisionid", "2")
                .param("data", "[{\"resourceid\":\"PDCT.f1\",\"operate\":\"1\"}]"));
        String id = listForm("2").getJSONObject(0).getString("id");
        // Sending the existing id makes save update that row in place, which is why the list stays
        // at one row, now with operate 7.
        call(post(BF + "save").param("businessformid", "9151").param("revisionid", "2")
                .param("data", "[{\"id\":\"" + id + "\",\"resourceid\":\"PDCT.f1\",\"operate\":\"7\"}]"));
        JSONArray list = listForm("2");
        assertEquals(1, list.size());
        assertEquals("7", list.getJSONObject(0).getString("operate"));
        // override "x" is not a number, so the save answers with status failure rather than an
        // error response.
        assertEquals("failure", call(post(BF + "save").param("businessformid", "9151")
                .param("revisionid", "2").param("data", "[{\"override\":\"x\"}]")).getString("status"));
    }

    @Test
    void listAddModifyDelete() throws Exception {
        // operate is sent with surrounding spaces and resourcests is sent empty, to check how add
        // normalises them.
        JSONObject added = call(post(P + "/add").param("name", "PDCT.grp").param("resourceid", "PDCT.res")
                .param("operate", " 3 ").param("roleguid", "PDCT.role").param("resourcests", "")
                .param("override", "5")).getJSONObject("data");
        // " 3 " is stored trimmed as "3", and the empty resourcests becomes "0".
        assertEquals("3", added.getString("operate"));
        assertEquals("0", added.getString("resourcests"));
        MockHttpServletRequestBuilder list = post(P + "/list").param("name", "PDCT.grp");
        String id = call(list).getJSONArray("data").getJSONObject(0).getString("id");
        // Changing the resourceid of an existing record is rejected with failure.
        assertEquals("failure", call(post(P + "/modify").param("id", id).param("name", "PDCT.grp")
                .param("resourceid", "PDCT.other").param("override", "6")).getString("status"));
        // An id with no stored record also fails.
        assertEquals("failure", call(post(P + "/modify").param("id", "PDCT.none").param("override", "1"))
                .getString("status"));
        // Neither failed modify touched the stored row, so operate is still 3.
        assertEquals("3", call(list).getJSONArray("data").getJSONObject(0).getString("operate"));
        // Name and resourceid match the stored row, so this modify succeeds and writes operate 4
        // and override 6.
        assertTrue(call(post(P + "/modify").param("id", id).param("name", "PDCT.grp").param("resourceid", "PDCT.res")
                .param("operate", "4").param("override", "6")).getBooleanValue("success"));
        JSONObject stored = call(list).getJSONArray("data").getJSONObject(0);
        assertEquals("4", stored.getString("operate"));
        assertEquals(6, stored.getIntValue("override"));
        // A modify that sends no operate or override is still accepted.
        assertTrue(call(post(P + "/modify").param("id", id).param("name", "PDCT.grp").param("resourceid", "PDCT.res"))
                .getBooleanValue("success"));
        // add needs only a name. PDCT.grp2 is a different group, and the empty list checked after
        // the delete shows the name filter does not return it.
        assertTrue(call(post(P + "/add").param("name", "PDCT.grp2")).getBooleanValue("success"));
        assertTrue(call(post(P + "/delete").param("id", id)).getBooleanValue("success"));
        assertTrue(call(list).getJSONArray("data").isEmpty());
    }

    @Test
    void inProcessSaveListDuplicateDeleteAndLookups() {
        for (String r : new String[] {"PDCT.a.1", "PDCT.b.1"}) {
            PrivilegeDescriptorDTO dto = new PrivilegeDescriptorDTO();
            dto.setName("PDCT.src");
            dto.setResourceid(r);
            dto.setRoleguid("PDCT.role17");
            dto.setResourcests("PDCT.s");
            // Characters 5 to 6 of "PDCT.a.1" give "a", so each record's operate is the letter
            // inside its resource id.
            dto.setOperate(r.substring(5, 6));
            // This controller method returns a JSON string, which is parsed here to read success.
            assertTrue(JSON.parseObject(controller.savePrivilegeDescriptor(dto)).getBooleanValue("success"));
        }
        // Group name plus an array of resource ids narrows the result to the single PDCT.a.1
        // record.
        assertEquals(1, controller.listPrivilegeDescriptorDTOByGroupNameIds("PDCT.src", new String[] {"PDCT.a.1"})
                .size());
        // This overload takes five filters, and the two nulls leave those filters unset. The last
        // list, ["b"], keeps only the record whose operate is b.
        List<PrivilegeDescriptorDTO> b = controller.listPrivilegeDescriptorDTOByGroupNameIds(
                List.of("PDCT.src"), null, List.of("PDCT.role17"), null, List.of("b"));
        assertEquals("PDCT.b.1", b.get(0).getResourceid());
        assertEquals(1, b.size());
        RoleVO role = new RoleVO();
        role.setGuid("PDCT.role17");
        // Role plus resourcests match both records; the overload below also takes a resource id
        // and matches one.
        assertEquals(2, service.getUserPrivilegedescriptor(role, "PDCT.s").size());
        assertEquals(1, service.getUserPrivilegedescriptor("PDCT.a.1", role, "PDCT.s").size());
        assertEquals(1, service.search("PDCT.b.1", "PDCT.s").size());
        // "PDCT.a%" works as a pattern in which % matches any remainder, so it selects PDCT.a.1
        // but not PDCT.b.1.
        assertEquals("PDCT.a.1", service.getPrivilegedescriptorList("PDCT.src", "PDCT.a%").get(0).getResourceid());
        assertEquals(1, service.getPrivilegedescriptorList("PDCT.src", "PDCT.a%").size());

        // Copies every PDCT.src record into PDCT.dst. The asserts expect the same order, new ids
        // and an unchanged source group.
        service.duplicatePrivilegeDescriptor("PDCT.src", "PDCT.dst");
        List<PrivilegeDescriptorDTO> src = service.listPrivilegeDescriptorDTO("PDCT.src");
        List<PrivilegeDescriptorDTO> dst = service.listPrivilegeDescriptorDTO("PDCT.dst");
        assertEquals(2, src.size());
        assertEquals(2, dst.size());
        assertEquals("PDCT.a.1", dst.get(0).getResourceid());
        assertNotEquals(src.get(0).getId(), dst.get(0).getId());
        // Deleting by group name removes only the PDCT.dst rows.
        service.deleteByGroupName("PDCT.dst");
        assertTrue(service.listPrivilegeDescriptorDTO("PDCT.dst").isEmpty());
        assertEquals(2, service.listPrivilegeDescriptorDTO("PDCT.src").size());
    }
}
