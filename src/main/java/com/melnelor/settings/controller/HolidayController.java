/*
 * Exposes REST endpoints under "holiday" for three things: holidays, the holiday schedules that
 * group them, and working-time calculations. Every operation is delegated to HolidayService. Read
 * endpoints convert the service's Holiday and HolidaySchedule objects to DTOs through ParseUtil,
 * while the two save endpoints return the service's objects as they come. Holidays are addressed
 * by a schedule id plus a date, a year or ids, so the schedule is the scope for listing,
 * generating and removing them. The calculation endpoints take optional schedule and work-period
 * ids and either wrap the result in a one-key map or return it bare.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.HolidayDTO;
import com.melnelor.api.setting.dto.HolidayScheduleDTO;
import com.melnelor.api.setting.remote.HolidayRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.Holiday;
import com.melnelor.settings.HolidaySchedule;
import com.melnelor.settings.entities.HolidayEntity;
import com.melnelor.settings.entities.HolidayScheduleEntity;
import com.melnelor.settings.services.HolidayService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 节假日管理接口控制器
 */
@Tag(name = "组件-节假日")
@RestController
@RequestMapping("holiday")
public class HolidayController implements HolidayRemoteService {
    
    /**
     * The only collaborator; the controller keeps no state of its own between requests.
     */
    @Autowired
    private HolidayService holidayService;
    
    @GetMapping("getHolidayById")
    @Operation(summary = "获取节假日")
    public HolidayDTO getHolidayById(@Parameter(name = "holidayId", description = "节假日id", required = true) @RequestParam(value = "holidayId", required = true) String holidayId) {
        // parseValue maps the service's holiday onto HolidayDTO, so the response carries the DTO's
        // fields rather than the domain object's.
        return ParseUtil.parseValue(HolidayDTO.class, holidayService.getHolidayById(holidayId));
    }

    /**
     * The date must match yyyy-MM-dd HH:mm:ss, time part included. A value giving only the day
     * fails binding, and the request is rejected before the service runs. The same pattern applies
     * to every Date parameter in this controller.
     */
    @GetMapping("getHolidayByDate")
    @Operation(summary = "获取节假日")
    public HolidayDTO getHolidayByDate(@Parameter(name = "scheduleId", description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId,
                                       @Parameter(name = "date", description = "日期", required = true) @RequestParam(value = "date", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date date) {
        // Both the schedule id and the date go to the service; the controller adds nothing beyond
        // the DTO conversion on the next line.
        Holiday holiday = holidayService.getHolidayByDate(scheduleId, date);
        return ParseUtil.parseValue(HolidayDTO.class, holiday);
    }

    /**
     * year is a primitive int, so a missing or non-numeric value is rejected at binding rather
     * than reaching the service as null.
     */
    @PostMapping("generateCommonHoliday")
    @Operation(summary = "生成常规节假日")
    public Result generateCommonHoliday(@Parameter(name = "scheduleId", description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId,
            @Parameter(name = "year", description = "年份", required = true) @RequestParam(value = "year", required = true) int year) {
        holidayService.generateCommonHoliday(scheduleId, year);
        // Success is reported with no payload. The generated holidays have to be fetched
        // separately, for example through listHolidayByYear with the same schedule id and year.
        return Result.success();
    }

    /**
     * Accepts the entity class directly as the JSON request body. Unlike the read endpoints, it
     * returns the service's Holiday without converting it to a DTO.
     */
    @PostMapping("saveHoliday")
    @Operation(summary = "保存节假日")
    public Holiday saveHoliday(@Parameter(description = "节假日实体", required = true) @RequestBody HolidayEntity holidayEntity) {
        Holiday holiday = holidayService.saveHoliday(holidayEntity);
        return holiday;
    }

    @GetMapping("listHolidayByYear")
    @Operation(summary = "获取年度节假日列表")
    public List<HolidayDTO> listHolidayByYear(@Parameter(name = "scheduleId", description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId,
                                              @Parameter(name = "year", description = "年份", required = true) @RequestParam(value = "year", required = true) int year) {
        List<Holiday> list = holidayService.listHolidayByYear(scheduleId, year);
        // parseList converts each Holiday in the service's list to a HolidayDTO, element by
        // element.
        return ParseUtil.parseList(HolidayDTO.class, list);
    }

    @PostMapping("removeHolidayByIds")
    @Operation(summary = "根据假日Id列表删除节假日")
    public Result removeHolidayByIds(@Parameter(description = "假日Id数组", required = true) @RequestParam(value = "holidayIds", required = true) String[] holidayIds) {
        // The id array is passed to the service as received; the ids may arrive as repeated
        // parameters or as one comma-separated value.
        holidayService.removeHolidayByIds(holidayIds);
        return Result.success();
    }

    /**
     * Like the other removal endpoints, this returns an empty success result once the service call
     * returns; exceptions from the service propagate instead.
     */
    @PostMapping("removeHolidayByDate")
    @Operation(summary = "根据日期删除节假日")
    public Result removeHolidayByDate(@Parameter(description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId,
                                      @Parameter(description = "日期", required = true) @RequestParam(value = "date", required = true) @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date date) {
        holidayService.removeHolidayByDate(scheduleId, date);
        return Result.success();
    }

    /**
     * year is a required primitive int here too, with the same binding behaviour as in
     * generateCommonHoliday and listHolidayByYear.
     */
    @PostMapping("removeHolidayByYear")
    @Operation(summary = "删除年度节假日")
    public Result removeHolidayByYear(@Parameter(description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId,
                                      @Parameter(description = "年份", required = true) @RequestParam(value = "year", required = true) int year) {
        holidayService.removeHolidayByYear(scheduleId, year);
        return Result.success();
    }

    @PostMapping("clearHoliday")
    @Operation(summary = "清空节假日")
    public Result clearHoliday(@Parameter(description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId) {
        // Removes by schedule id alone, with no date or year bound, unlike the other holiday
        // removal endpoints.
        holidayService.clearHolidayByScheduleId(scheduleId);
        return Result.success();
    }

    /**
     * The leading slash on this and the following mappings makes no difference. Spring joins them
     * to the class-level "holiday" path just like the unslashed mappings above.
     */
    @GetMapping("/getHolidayScheduleById")
    @Operation(summary = "根据Id获取假日计划")
    public HolidayScheduleDTO getHolidayScheduleById(@Parameter(name = "scheduleId", description = "假日计划Id", required = true) @RequestParam(value = "scheduleId", required = true) String scheduleId) {
        HolidaySchedule holidaySchedule = holidayService.getHolidayScheduleById(scheduleId);
        return ParseUtil.parseValue(HolidayScheduleDTO.class, holidaySchedule);
    }

    @GetMapping("/getHolidayScheduleByName")
    @Operation(summary = "根据名称获取假日计划")
    public HolidayScheduleDTO getHolidayScheduleByName(@Parameter(name = "scheduleName", description = "假日计划名称", required = true) @RequestParam(value = "scheduleName", required = true) String scheduleName) {
        // Looks the schedule up by name instead of id and converts the result to a DTO the same
        // way as the id lookup.
        HolidaySchedule holidaySchedule = holidayService.getHolidayScheduleByName(scheduleName);
        return ParseUtil.parseValue(HolidayScheduleDTO.class, holidaySchedule);
    }

    @PostMapping("/saveHolidaySchedule")
    @Operation(summary = "保存假日计划")
    public HolidaySchedule saveHolidaySchedule(@Parameter(description = "假日计划实体", required = true) @RequestBody HolidayScheduleEntity holidaySchedule) {
        // Like saveHoliday, returns the service's HolidaySchedule as it is rather than converting
        // it to a DTO.
        HolidaySchedule schedule = holidayService.saveHolidaySchedule(holidaySchedule);
        return schedule;
    }

    /**
     * The Java method name differs from the mapped path; HTTP callers use the path
     * removeHolidayScheduleByIds.
     */
    @PostMapping("/removeHolidayScheduleByIds")
    @Operation(summary = "删除假日计划")
    public Result removeHolidaySchedule(@Parameter(description = "假日计划的Id数组", required = true) @RequestParam(value = "scheduleIds", required = true) String[] scheduleIds) {
        holidayService.removeHolidayScheduleByIds(scheduleIds);
        return Result.success();
    }

    @PostMapping("/searchHolidaySchedule")
    @Operation(summary = "查询节假日列表")
    public QueryResult<HolidayScheduleDTO> searchHolidaySchedule(@RequestBody QueryFilter filter) {
        // The filter arrives as a JSON body. The service already returns DTOs inside a
        // QueryResult, so no conversion happens here.
        return holidayService.searchHolidaySchedule(filter);
    }

    @GetMapping("/calculateWorkDays")
    @Operation(summary = "计算工作时间（天）")
    public Map<String, Integer> calculateWorkDays(@Parameter(name = "startDate", description = "开始时间", required = true) @RequestParam(value = "startDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date startDate,
                                                  @Parameter(name = "endDate", description = "结束时间", required = true) @RequestParam(value = "endDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date endDate,
                                                  @Parameter(name = "scheduleId", description = "假日计划id") @RequestParam(value = "scheduleId", required = false) String scheduleId,
                                                  @Parameter(name = "workDateLineId", description = "工作时段id") @RequestParam(value = "workDateLineId", required = false) String workDateLineId) {
        // scheduleId and workDateLineId are optional and reach the service as null when absent.
        // The count is wrapped under the key "days", so a result of 3 serialises as {"days": 3}.
        int days = holidayService.calculateWorkDays(startDate, endDate, scheduleId, workDateLineId);
        Map<String, Integer> map = new HashMap<>();
        map.put("days", days);
        return map;
    }

    @GetMapping("/calculateWorkTime")
    @Operation(summary = "计算工作时间（毫秒）")
    public Map<String, Long> calculateWorkTime(@Parameter(name = "startDate", description = "开始时间", required = true) @RequestParam(value = "startDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date startDate,
                                               @Parameter(name = "endDate", description = "结束时间", required = true) @RequestParam(value = "endDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date endDate,
                                               @Parameter(name = "scheduleId", description = "假日计划id", required = false) @RequestParam(value = "scheduleId", required = false) String scheduleId,
                                               @Parameter(name = "workDateLineId", description = "工作时段id", required = false) @RequestParam(value = "workDateLineId", required = false)  String workDateLineId) {
        // Takes the same inputs as calculateWorkDays, but the service returns milliseconds as a
        // long, wrapped under "time". One working hour comes back as 3600000.
        long time = holidayService.calculateWorkTime(startDate, endDate, scheduleId, workDateLineId);
        Map<String, Long> map = new HashMap<>();
        map.put("time", time);
        return map;
    }
    @GetMapping("/calculateWorkTime4time")
    @Operation(summary = "计算工作时间（毫秒）")
    public Long calculateWorkTime4time(@Parameter(name = "startDate", description = "开始时间", required = true) @RequestParam(value = "startDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date startDate,
                                               @Parameter(name = "endDate", description = "结束时间", required = true) @RequestParam(value = "endDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date endDate,
                                               @Parameter(name = "scheduleId", description = "假日计划id", required = false) @RequestParam(value = "scheduleId", required = false) String scheduleId,
                                               @Parameter(name = "workDateLineId", description = "工作时段id", required = false) @RequestParam(value = "workDateLineId", required = false)  String workDateLineId) {
        // Same service call as calculateWorkTime, but the value is returned as a bare Long instead
        // of inside a map.
        long time = holidayService.calculateWorkTime(startDate, endDate, scheduleId, workDateLineId);
        return time;
    }
    /**
     * days is a double, so fractional working days such as 1.5 pass through to the service
     * unchanged.
     */
    @GetMapping("/calculateDueDate4Date")
    @Operation(summary = "计算到期时间")
    public Date calculateDueDate4Date(@Parameter(name = "startDate", description = "开始时间", required = true) @RequestParam(value = "startDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date startDate,
                                                @Parameter(name = "days", description = "工作日", required = true) @RequestParam(value = "days", required = true)  double days,
                                                @Parameter(name = "scheduleId", description = "假日计划id") @RequestParam(value = "scheduleId", required = false) String scheduleId,
                                                @Parameter(name = "workDateLineId", description = "工作时段id") @RequestParam(value = "workDateLineId", required = false) String workDateLineId) {
        // Returns the bare Date. calculateDueDate below makes the identical service call and wraps
        // the result under "dueDate".
        Date dueDate = holidayService.calculateDueDate(startDate, days, scheduleId, workDateLineId);
        return dueDate;
    }
    @GetMapping("/calculateDueDate")
    @Operation(summary = "计算到期时间")
    public Map<String, Date> calculateDueDate(@Parameter(name = "startDate", description = "开始时间", required = true) @RequestParam(value = "startDate", required = true)  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") Date startDate,
                                              @Parameter(name = "days", description = "工作日", required = true) @RequestParam(value = "days", required = true)  double days,
                                              @Parameter(name = "scheduleId", description = "假日计划id") @RequestParam(value = "scheduleId", required = false) String scheduleId,
                                              @Parameter(name = "workDateLineId", description = "工作时段id") @RequestParam(value = "workDateLineId", required = false) String workDateLineId) {
        Date dueDate = holidayService.calculateDueDate(startDate, days, scheduleId, workDateLineId);
        Map<String, Date> map = new HashMap<>();
        // If the service returned null, the entry would still be stored, since HashMap accepts
        // null values; the response would then hold "dueDate" with a null value.
        map.put("dueDate", dueDate);
        return map;
    }

}
