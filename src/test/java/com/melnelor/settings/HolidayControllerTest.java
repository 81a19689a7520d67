/*
 * Tests the holiday endpoints through MockMvc: holiday schedules and their holidays, yearly
 * generation, and the work-time calculations that combine a holiday schedule with a 09:00 to 17:00
 * work line. Helpers build requests, pull ids out of JSON and turn any calculation response into
 * epoch milliseconds. The work-line schedule is created on first use and kept in a static field,
 * so every calculating test shares it. In the January 2025 examples, the 6th and 13th are Mondays.
 */
package com.melnelor.settings;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.common.util.DateUtil;
import com.melnelor.settings.controller.WorkDateLineController;
import java.time.OffsetDateTime;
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
class HolidayControllerTest {
    static final String P = "HolidayControllerTest-";
    /**
     * One hour in milliseconds; work-time results are compared as multiples of it.
     */
    static final long H = 3600000;
    static String wdl;
    @Autowired MockMvc mvc;
    @Autowired WorkDateLineController wdlController;

    private String go(MockHttpServletRequestBuilder rb, String... kv) throws Exception {
        // kv must alternate names and values; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) rb.param(kv[i], kv[i + 1]);
        return mvc.perform(rb).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    private String json(String url, String body) throws Exception {
        return go(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private String schedule(String name) throws Exception {
        return JsonPath.read(json("/holiday/saveHolidaySchedule", "{\"name\":\"" + P + name + "\"}"), "$.id");
    }

    private String holiday(String sid, String date) throws Exception {
        return JsonPath.read(json("/holiday/saveHoliday", "{\"scheduleId\":\"" + sid + "\",\"switchDate\":" + ms(date) + "}"), "$.id");
    }

    private int count(String sid, int year) throws Exception {
        return JsonPath.read(go(get("/holiday/listHolidayByYear"), "scheduleId", sid, "year", "" + year), "$.length()");
    }

    private String calc(String ep, String start, String endOrDays, String sid) throws Exception {
        // Runs once: creates a work-line schedule with one 09:00 to 17:00 line, and looks its id
        // up by name because the save response is not read.
        if (wdl == null) {
            json("/workdateline/saveWorkDateLineSchedule", "{\"name\":\"" + P + "wdl\"}");
            wdl = wdlController.getWorkDateLineScheduleByName(P + "wdl").getId();
            json("/workdateline/saveWorkDateLine", "{\"scheduleId\":\"" + wdl + "\",\"startTime\":\"09:00:00\",\"endTime\":\"17:00:00\"}");
        }
        MockHttpServletRequestBuilder rb = get("/holiday/" + ep).param("startDate", start).param("workDateLineId", wdl);
        rb.param(ep.contains("Due") ? "days" : "endDate", endOrDays);
        return sid == null ? go(rb) : go(rb, "scheduleId", sid);
    }

    private static long ms(String date) {
        return DateUtil.parse(date).getTime();
    }

    private static long num(String body) {
        // A quoted body, or one containing Date, is parsed as an ISO date with offset taken from
        // the first quoted value that starts with a four-digit year; any other body has every
        // non-digit stripped before parsing, so 28800000 stays 28800000.
        return body.contains("Date") || body.startsWith("\"")
                ? OffsetDateTime.parse(body.replaceAll(".*\"(\\d{4}-[^\"]+)\".*", "$1")).toInstant().toEpochMilli()
                : Long.parseLong(body.replaceAll("\\D", ""));
    }

    @Test
    void schedulesAreSavedFoundSearchedAndRemovedWithHolidays() throws Exception {
        String id = schedule("crud");
        assertEquals(P + "crud", JsonPath.read(go(get("/holiday/getHolidayScheduleById"), "scheduleId", id), "$.name"));
        assertEquals(id, JsonPath.read(go(get("/holiday/getHolidayScheduleByName"), "scheduleName", P + "crud"), "$.id"));
        String found = json("/holiday/searchHolidaySchedule", "{\"keyword\":\"" + P + "crud\",\"pageIndex\":1,\"pageSize\":10}");
        assertEquals(1, (int) JsonPath.read(found, "$.total"));
        assertEquals(id, JsonPath.read(found, "$.rows[0].id"));
        String hid = holiday(id, "2025-03-05 00:00:00");

        go(post("/holiday/removeHolidayScheduleByIds"), "scheduleIds", id);
        assertEquals("", go(get("/holiday/getHolidayScheduleById"), "scheduleId", id));
        // Removing the schedule also removed its holiday.
        assertEquals("", go(get("/holiday/getHolidayById"), "holidayId", hid));
    }

    @Test
    void holidaysAreSavedListedGeneratedAndRemoved() throws Exception {
        String s = schedule("items");
        String hid = holiday(s, "2025-03-05 10:00:00");
        assertEquals(s, JsonPath.read(go(get("/holiday/getHolidayById"), "holidayId", hid), "$.scheduleId"));
        // The holiday was saved at 10:00 yet is found by that date at 00:00, so lookup is by
        // calendar day.
        assertEquals(hid, JsonPath.read(go(get("/holiday/getHolidayByDate"), "scheduleId", s, "date", "2025-03-05 00:00:00"), "$.id"));
        go(post("/holiday/generateCommonHoliday"), "scheduleId", s, "year", "2025");
        // 2025 has 104 Saturdays and Sundays; together with Wednesday 5 March, saved earlier, the
        // total is 105.
        assertEquals(105, count(s, 2025));
        go(post("/holiday/removeHolidayByIds"), "holidayIds", hid);
        go(post("/holiday/removeHolidayByDate"), "scheduleId", s, "date", "2025-03-08 00:00:00");
        assertEquals(103, count(s, 2025));
        holiday(s, "2024-12-25 00:00:00");
        go(post("/holiday/removeHolidayByYear"), "scheduleId", s, "year", "2025");
        assertEquals(List.of(0, 1), List.of(count(s, 2025), count(s, 2024)));
        go(post("/holiday/clearHoliday"), "scheduleId", s);
        assertEquals(0, count(s, 2024));
    }

    @Test
    void namesAndDatesAreUniqueAndUpdatesKeepCreateTime() throws Exception {
        String id = schedule("rules");
        // MockMvc rethrows the controller's exception wrapped, so the duplicate-name message sits
        // on the cause.
        assertTrue(assertThrows(Exception.class, () -> schedule("rules")).getCause().getMessage().contains("已存在同名假日计划"));
        String saved = go(get("/holiday/getHolidayScheduleById"), "scheduleId", id);
        String upd = json("/holiday/saveHolidaySchedule", "{\"id\":\"" + id + "\",\"name\":\"" + P + "rules\",\"createUser\":\"u\",\"createTime\":0}");
        assertEquals("u", JsonPath.read(upd, "$.createUser"));
        String created = JsonPath.read(saved, "$.createTime");
        // createUser takes the new value, but createTime keeps the stored one even though 0 was
        // sent.
        assertEquals(created, JsonPath.read(upd, "$.createTime"));

        holiday(id, "2025-03-08 00:00:00");
        // 15:30 on a day that already has a holiday is rejected, so holidays are unique per
        // calendar day within a schedule; the same date in another schedule is accepted.
        Exception e = assertThrows(Exception.class, () -> holiday(id, "2025-03-08 15:30:00"));
        assertTrue(e.getCause().getMessage().contains("已存在相同的假日"));
        holiday(schedule("other"), "2025-03-08 00:00:00");
        go(post("/holiday/generateCommonHoliday"), "scheduleId", id, "year", "2025");
        // Generation skips the existing Saturday 8 March, so the year holds 104 holidays, not 105.
        assertEquals(104, count(id, 2025));
    }

    @Test
    void workTimeEndpointsFollowTheWorkedExamples() throws Exception {
        // With no holiday schedule, Monday 12:00 to Wednesday 13:00 spans 5+8+4 = 17 work hours,
        // reported as 2 days; Monday 12:00 to Thursday 13:00 is 5+8+8+4 = 25 hours.
        assertEquals(2, num(calc("calculateWorkDays", "2025-01-06 12:00:00", "2025-01-08 13:00:00", null)));
        assertEquals(25 * H, num(calc("calculateWorkTime", "2025-01-06 12:00:00", "2025-01-09 13:00:00", null)));
        assertEquals(25 * H, num(calc("calculateWorkTime4time", "2025-01-06 12:00:00", "2025-01-09 13:00:00", null)));
        // A start before 09:00 begins counting at 09:00, so two 8-hour days end Tuesday 17:00.
        assertEquals(ms("2025-01-07 17:00:00"), num(calc("calculateDueDate", "2025-01-06 08:00:00", "2", null)));
        assertEquals(ms("2025-01-07 17:00:00"), num(calc("calculateDueDate4Date", "2025-01-06 08:00:00", "2", null)));
    }

    @Test
    void workTimeRules() throws Exception {
        String s = schedule("calc");
        holiday(s, "2025-01-08 00:00:00");
        // Wednesday the 8th is a holiday, so Tuesday 09:00 to Thursday 17:00 counts only two full
        // days, 16 hours.
        assertEquals(2, num(calc("calculateWorkDays", "2025-01-07 09:00:00", "2025-01-09 17:00:00", s)));
        assertEquals(16 * H, num(calc("calculateWorkTime", "2025-01-07 09:00:00", "2025-01-09 17:00:00", s)));
        go(post("/holiday/generateCommonHoliday"), "scheduleId", s, "year", "2025");

        // Weekends are now holidays: Friday 10:00 to 17:00 gives 7 hours and Monday 09:00 to 10:00
        // gives 1, so 8 hours or 1 day.
        assertEquals(8 * H, num(calc("calculateWorkTime", "2025-01-10 10:00:00", "2025-01-13 10:00:00", s)));
        assertEquals(1, num(calc("calculateWorkDays", "2025-01-10 10:00:00", "2025-01-13 10:00:00", s)));
        assertEquals(ms("2025-01-13 10:00:00"), num(calc("calculateDueDate", "2025-01-10 10:00:00", "1", s)));
        // A start after hours on Friday, or on Saturday, begins at Monday 09:00, so one day ends
        // Monday 17:00.
        assertEquals(ms("2025-01-13 17:00:00"), num(calc("calculateDueDate", "2025-01-10 18:00:00", "1", s)));
        assertEquals(ms("2025-01-13 17:00:00"), num(calc("calculateDueDate", "2025-01-11 10:00:00", "1", s)));
        // 2.3 days is 18.4 hours: Thursday 15:00 to 17:00 gives 2, Friday 8 and Monday 8, which
        // leaves 0.4 hours, or 24 minutes, after Tuesday 09:00.
        assertEquals(ms("2025-01-14 09:24:00"), num(calc("calculateDueDate", "2025-01-09 15:00:00", "2.3", s)));
        String later = schedule("later");
        for (String d : new String[] {"06", "15", "14", "13"}) holiday(later, "2025-01-" + d + " 00:00:00");
        // This schedule lists no weekends, so Saturday and Sunday are work days: 4 days is 32
        // hours, made of Friday 7, Saturday 8, Sunday 8, Thursday the 16th 8 after the holidays on
        // the 13th to 15th, and 1 hour on Friday the 17th.
        assertEquals(ms("2025-01-17 10:00:00"), num(calc("calculateDueDate", "2025-01-10 10:00:00", "4", later)));
        go(post("/holiday/clearHoliday"), "scheduleId", s);
        // With the holidays cleared, Friday 10:00 to Monday 10:00 counts 7+8+8+1 = 24 hours.
        assertEquals(24 * H, num(calc("calculateWorkTime", "2025-01-10 10:00:00", "2025-01-13 10:00:00", s)));

        // Time outside 09:00 to 17:00 is not counted, so 08:00 to 18:00 gives 8 hours.
        assertEquals(8 * H, num(calc("calculateWorkTime", "2025-01-06 08:00:00", "2025-01-06 18:00:00", null)));
        assertEquals(2 * H, num(calc("calculateWorkTime", "2025-01-06 10:00:00", "2025-01-06 12:00:00", null)));
        // Without workDateLineId or scheduleId, every hour of the day counts, so midnight to
        // midnight is 24 hours.
        assertEquals(24 * H, num(go(get("/holiday/calculateWorkTime"), "startDate", "2025-01-06 00:00:00", "endDate", "2025-01-07 00:00:00")));
        // An end date before the start date makes the request fail.
        assertThrows(Exception.class, () -> calc("calculateWorkDays", "2025-01-08 09:00:00", "2025-01-06 09:00:00", null));
    }
}
