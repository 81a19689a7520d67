/*
 * Publishes environment variables over HTTP under envvariable and implements
 * EnvVariableRemoteService. The lookup endpoints take entities from EnvVariableService and convert
 * them to EnvVariableDTO with ParseUtil, either singly or as a list; search receives DTOs straight
 * from the service. Saving binds the body to EnvVariableEntity and returns the service's
 * EnvVariable result unconverted. Deletion turns away a null or empty id array first.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.EnvVariableDTO;
import com.melnelor.api.setting.remote.EnvVariableRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.EnvVariable;
import com.melnelor.settings.entities.EnvVariableEntity;
import com.melnelor.settings.services.EnvVariableService;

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

@Tag(name = "组件-环境变量")
@RestController
@RequestMapping("envvariable")
public class EnvVariableController implements EnvVariableRemoteService {

    @Autowired
    private EnvVariableService envVariableService;

    @GetMapping("getEnvVariableById")
    @Operation(summary = "获取环境变量")
    public EnvVariableDTO getEnvVariableById(@Parameter(name = "id", description = "环境变量id", required = true) @RequestParam(name = "id") String id){
        // parseValue maps the service's result onto an EnvVariableDTO, so callers receive the DTO
        // shape and not the entity.
        return ParseUtil.parseValue(EnvVariableDTO.class, envVariableService.getEnvVariableById(id));
    }

    @GetMapping("getEnvVariableByName")
    @Operation(summary = "获取环境变量")
    public EnvVariableDTO getEnvVariableByName(@Parameter(name = "name", description = "环境变量名称", required = true) @RequestParam(name = "name") String name,
        @Parameter(name = "type", description = "环境变量类型", required = false) @RequestParam(name = "type",required = false) String type){
        // type is optional and arrives as null when omitted, so a name can be looked up with or
        // without a type. How null narrows the match is decided by the service.
        return ParseUtil.parseValue(EnvVariableDTO.class, envVariableService.getEnvVariableByName(name, type));
    }

    @PostMapping("saveEnvVariable")
    @Operation(summary = "保存环境变量")
    public EnvVariable saveEnvVariable(@Parameter(description = "环境变量实体", required = true) @RequestBody EnvVariableEntity entity) {
        // Unlike the lookups, the body binds straight to the entity class, and the saved object is
        // returned as is. Any field of the entity therefore becomes part of the JSON contract for
        // this endpoint.
        return envVariableService.saveEnvVariable(entity);
    }

    @PostMapping("removeEnvVariable")
    @Operation(summary = "删除环境变量")
    public Result removeEnvVariable(@Parameter(description = "环境变量ids", required = true) @RequestBody String[] ids){
        // A null or empty [] id array returns Result.error and skips the service call.
        if(ids==null||ids.length==0)
            return Result.error("参数错误，ids为空");
        envVariableService.removeEnvVariable(ids);
        return Result.success();
    }

    @GetMapping("getEnvVariableListByType")
    @Operation(summary = "获取环境变量列表")
    public List<EnvVariableDTO> getEnvVariableListByType(@Parameter(name = "type", description = "环境变量类型", required = true) @RequestParam(name = "type", required = true) String type){
        // Here type is mandatory, unlike in getEnvVariableByName. parseList converts the entity
        // list to DTOs.
        return ParseUtil.parseList(EnvVariableDTO.class, envVariableService.getEnvVariableListByType(type));
    }

    @PostMapping("searchVariable")
    @Operation(summary = "查询环境变量")
    public QueryResult<EnvVariableDTO> searchVariable(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter, @RequestParam("type") String type) {
        // type is a required query parameter that comes alongside the JSON filter body, for
        // example POST searchVariable?type=x. The service already returns DTOs, so its QueryResult
        // is passed through unchanged.
        return envVariableService.searchEnvVariableDTO(filter, type);
    }
}
