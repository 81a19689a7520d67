/*
 * Manages work time periods, and the schedules (period groups) that contain them, under the
 * workdateline path, and implements WorkDateLineRemoteService. Every method delegates to
 * WorkDateLineService. Single-record reads are converted to DTOs through ParseUtil, while list and
 * search reads return the service's DTOs directly. Deleting schedules also deletes their periods,
 * in that order. Two methods without mapping annotations serve Java callers: one finds a schedule
 * by name, and the other returns the service's cached period container.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.WorkDateLineDTO;
import com.melnelor.api.setting.dto.WorkDateLineScheduleContainer;
import com.melnelor.api.setting.dto.WorkDateLineScheduleDTO;
import com.melnelor.api.setting.remote.WorkDateLineRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.entities.WorkDateLineEntity;
import com.melnelor.settings.entities.WorkDateLineScheduleEntity;
import com.melnelor.settings.services.WorkDateLineService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "组件-工作时段")
@RestController
@RequestMapping("workdateline")
public class WorkDateLineController implements WorkDateLineRemoteService {
    @Autowired
    private WorkDateLineService workDateLineService;

    @GetMapping("getWorkDateLine")
    @Operation(summary = "获取工作时段")
    public WorkDateLineDTO getWorkDateLine(@Parameter(name = "id", description = "工作时段id", required = true) @RequestParam("id") String id) {
        // The id is required, and the loaded period is mapped to WorkDateLineDTO by ParseUtil.
        return ParseUtil.parseValue(WorkDateLineDTO.class, workDateLineService.getWorkDateLineById(id));
    }

    @PostMapping("removeWorkDateLine")
    @Operation(summary = "删除工作时段")
    public Result removeWorkDateLine(
            @Parameter(description = "工作时段id", required = true)
            @RequestBody String[] ids) {
        // The ids arrive as a JSON array in the body, such as ["a","b"], not as query parameters.
        workDateLineService.removeWorkDateLine(ids);
        return Result.success();
    }

    @PostMapping("saveWorkDateLine")
    @Operation(summary = "保存工作时段")
    public Result saveWorkDateLine(
            @Parameter(description = "工作时段实体", required = true)
            @RequestBody WorkDateLineEntity workDateLineEntity) {
        // Only Result.success() is returned, so callers do not get the saved period back, and a
        // service failure propagates as an exception.
        workDateLineService.saveWorkDateLine(workDateLineEntity);
        return Result.success();
    }

    @GetMapping("getWorkDateLines")
    @Operation(summary = "获取工作时段列表")
    public List<WorkDateLineDTO> getWorkDateLines(@Parameter(name = "scheduleId", description = "工作时段组id", required = true) @RequestParam("scheduleId") String scheduleId) {
        // scheduleId selects the group whose periods are listed.
        return workDateLineService.getWorkDateLines(scheduleId);
    }

    @PostMapping("saveWorkDateLineSchedule")
    @Operation(summary = "保存工作时段组")
    public Result saveWorkDateLineSchedule(@Parameter(description = "工作时段组实体", required = true) @RequestBody WorkDateLineScheduleEntity workDateLineSchedule) {
        workDateLineService.saveWorkDateLineSchedule(workDateLineSchedule);
        return Result.success();

    }


    /**
     * Carries no mapping annotation in this class; it maps the schedule that the service finds by
     * name onto WorkDateLineScheduleDTO.
     */
    public WorkDateLineScheduleDTO getWorkDateLineScheduleByName(String name) {
        return ParseUtil.parseValue(WorkDateLineScheduleDTO.class, workDateLineService.getWorkDateLineScheduleByName(name));
    }

    public WorkDateLineScheduleContainer getWorkDateLineScheduleContainer(String workDateLineScheduleId) {
        // The container is returned exactly as the service gives it, with no DTO conversion.
        return workDateLineService.getCacheWorkDateLines(workDateLineScheduleId);
    }

    @PostMapping("removeWorkDateLineSchedule")
    @Operation(summary = "删除工作时段组")
    public Result removeWorkDateLineSchedule(
            @Parameter(description = "工作时段组id", required = true)
            @RequestBody String[] ids) {
        // Schedules are removed first and their periods second, with the same ids used for both
        // calls; if the first call throws, the periods are left in place.
        workDateLineService.removeWorkDateLineSchedule(ids);
        workDateLineService.removeAllWorkDateLineByScheduleId(ids);
        return Result.success();
    }

    @GetMapping("getWorkDateLineSchedules")
    @Operation(summary = "获取工作时段组列表")
    public List<WorkDateLineScheduleDTO> getWorkDateLineSchedules() {
        // Returns all schedules with no filter or paging, unlike searchWorkDateLineSchedules.
        return workDateLineService.getWorkDateLineSchedules();
    }

    @PostMapping("searchWorkDateLineSchedules")
    @Operation(summary = "查询工作时段")
    public QueryResult<WorkDateLineScheduleDTO> searchWorkDateLineSchedules(
            @Parameter(description = "筛选条件")
            @RequestBody QueryFilter filter) {
        // Paged and filtered counterpart of getWorkDateLineSchedules, driven by the QueryFilter in
        // the JSON body.
        return workDateLineService.searchWorkDateLineSchedules(filter);
    }

}
