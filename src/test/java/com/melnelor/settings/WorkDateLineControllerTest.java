/*
 * Drives the work-date-line endpoints end to end through MockMvc on a full Spring context, and
 * checks the results both in the JSON replies and by calling the injected controller directly. The
 * helpers build JSON bodies by joining strings, post them under /workdateline/ and fail unless the
 * reply is HTTP 200. Each test first creates its own schedule, then adds lines and reads the
 * schedule's container of derived values: total work time, first start and last end.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.api.setting.dto.WorkDateLineScheduleContainer;
import com.melnelor.settings.controller.WorkDateLineController;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@SpringBootTest
@AutoConfigureMockMvc
class WorkDateLineControllerTest {
    /**
     * Prefix on every schedule name, so lookups by name find only the rows these tests made.
     */
    static final String P = "WorkDateLineControllerTest-";
    /**
     * Milliseconds in one hour (3,600,000), so container totals can be compared as hours times H.
     */
    static final long H = 3600000;
    @Autowired MockMvc mvc;
    @Autowired WorkDateLineController ctl;

    /**
     * Runs the request, fails the test unless the status is 200, and returns the body as text.
     */
    private String go(MockHttpServletRequestBuilder rb) throws Exception {
        return mvc.perform(rb).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    private String post(String path, String json) throws Exception {
        return go(MockMvcRequestBuilders.post("/workdateline/" + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private String schedule(String name) throws Exception {
        // The save must report success; the new id is then taken from a lookup by the prefixed
        // name, not from the reply.
        assertTrue(post("saveWorkDateLineSchedule", "{\"name\":\"" + P + name + "\"}").contains("\"success\":true"));
        return ctl.getWorkDateLineScheduleByName(P + name).getId();
    }

    private void line(String sid, String start, String end) throws Exception {
        // Only the 200 status is checked here; the reply body is ignored.
        post("saveWorkDateLine", "{\"scheduleId\":\"" + sid + "\",\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\"}");
    }

    private String lines(String sid) throws Exception {
        return go(get("/workdateline/getWorkDateLines").param("scheduleId", sid));
    }

    @Test
    void schedulesAreSavedListedSearchedAndRemovedWithTheirLines() throws Exception {
        String id = schedule("sched");
        // The filter returns the ids of all listed schedules with this name, so a duplicate row
        // would make the list longer than one.
        assertEquals(List.of(id), JsonPath.read(go(get("/workdateline/getWorkDateLineSchedules")), "$[?(@.name=='" + P + "sched')].id"));
        String found = post("searchWorkDateLineSchedules", "{\"keyword\":\"" + P + "sched\",\"pageIndex\":1,\"pageSize\":10}");
        assertEquals(1, (int) JsonPath.read(found, "$.total"));
        assertEquals(id, JsonPath.read(found, "$.rows[0].id"));
        // Lines are added afternoon first, so the derived start and end must come from the times,
        // not from insertion order: 13–18 is 5 h plus 9–12 is 3 h, giving 8 h, start 09:00:00 and
        // end 18:00:00.
        line(id, "13:00:00", "18:00:00");
        line(id, "09:00:00", "12:00:00");
        WorkDateLineScheduleContainer c = ctl.getWorkDateLineScheduleContainer(id);
        assertEquals(8 * H, c.getTotalWorkTime());
        assertEquals("09:00:00", c.getStartWorkTime());
        assertEquals("18:00:00", c.getEndWorkTime());

        // The body is a JSON array of ids.
        post("removeWorkDateLineSchedule", "[\"" + id + "\"]");
        assertNull(ctl.getWorkDateLineScheduleByName(P + "sched"));
        // Removing the schedule also removes its lines, so the list comes back as an empty JSON
        // array.
        assertEquals("[]", lines(id));
    }

    @Test
    void linesAreSavedReadAndRemoved() throws Exception {
        String sid = schedule("lines");
        line(sid, "08:00:00", "12:00:00");
        String lid = JsonPath.read(lines(sid), "$[0].id");
        String one = go(get("/workdateline/getWorkDateLine").param("id", lid));
        assertEquals(List.of(sid, "08:00:00", "12:00:00"), List.of(JsonPath.read(one, "$.scheduleId"), JsonPath.read(one, "$.startTime"), JsonPath.read(one, "$.endTime")));
        post("removeWorkDateLine", "[\"" + lid + "\"]");
        assertEquals("[]", lines(sid));
    }

    @Test
    void namesAreUniqueAndLineWritesRefreshTheCachedContainer() throws Exception {
        String id = schedule("rules");
        // A second save under the same name must fail; the handler's exception reaches the test
        // wrapped, so its message is read from getCause.
        Exception e = assertThrows(Exception.class, () -> schedule("rules"));
        assertTrue(e.getCause().getMessage().contains("工作时段名称重复"));
        // Saving with the existing id under the same name counts as an update, not a duplicate,
        // and the new createUser is read back.
        post("saveWorkDateLineSchedule", "{\"id\":\"" + id + "\",\"name\":\"" + P + "rules\",\"createUser\":\"u\"}");
        assertEquals("u", ctl.getWorkDateLineScheduleByName(P + "rules").getCreateUser());

        // Adding 09–17 gives 8 h; adding 18–20 must raise the total to 10 h and move the end to
        // 20:00:00. A container read before the second line must therefore not be returned stale.
        line(id, "09:00:00", "17:00:00");
        assertEquals(8 * H, ctl.getWorkDateLineScheduleContainer(id).getTotalWorkTime());
        line(id, "18:00:00", "20:00:00");
        assertEquals(10 * H, ctl.getWorkDateLineScheduleContainer(id).getTotalWorkTime());
        assertEquals("20:00:00", ctl.getWorkDateLineScheduleContainer(id).getEndWorkTime());
    }
}
