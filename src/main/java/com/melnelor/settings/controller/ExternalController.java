/*
 * Exposes REST endpoints under "external" for third-party integration configurations, each a thin
 * pass-through to ExternalConfigService. Saving is the only endpoint with logic of its own. For a
 * new configuration, it first asks the service whether one of the same type already exists, and
 * refuses the save if so. The other endpoints return the service's results unchanged, and deletion
 * replies with a fixed string.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.ExternalTypeDTO;
import com.melnelor.api.setting.dto.ExternalUniteDTO;
import com.melnelor.api.setting.remote.ExternalRemoteService;
import com.melnelor.common.util.StringUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.services.ExternalConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 集成配置的控制器
 */
@Tag(name= "组件-外部第三方集成")
@RestController
@RequestMapping("external")
public class ExternalController implements ExternalRemoteService {
    /**
     * This is the controller's single collaborator; every endpoint delegates to it, so the
     * controller itself holds no state between requests.
     */
    @Autowired
    private ExternalConfigService externalConfigService;

    @Override
    @GetMapping("getExternalType")
    @Operation(summary = "获取第三方集成类型")
    public List<ExternalTypeDTO> getExternalType() {
        return externalConfigService.getExternalType();
    }

    @PostMapping("saveExternal")
    @Operation(summary = "保存:集成配置信息")
    public Result saveExternal(
            @Parameter(description = "检测唯一开关", required = false) @RequestParam(value = "checkEnable", required = false, defaultValue = "true") Boolean checkEnable,
            @Parameter(description = "外部配置对象", required = true) @RequestBody ExternalUniteDTO externalUnite) {

        // The uniqueness check runs only when checkEnable is true, a body is present and its id is
        // empty. checkEnable defaults to true when the parameter is absent. An empty id marks a
        // record not yet stored, so updates to existing records skip the check. Callers that need
        // a second configuration of one type pass checkEnable=false.
        if(checkEnable && externalUnite != null && StringUtil.isEmpty(externalUnite.getId())) {
            boolean isExist = externalConfigService.checkExistType(externalUnite.getType());
            if(isExist) {
                // The failure message is built from the record's corpName, not from its type
                // value, even though the check itself was made on the type.
                return Result.failure(String.format("%s类型的配置已存在", externalUnite.getCorpName()));
            }
        }
        ExternalUniteDTO uniteDTO = externalConfigService.saveExternal(externalUnite);
        return Result.success(uniteDTO);
    }

    @PostMapping("listExternal")
    @Operation(summary = "获取:所有的外部化配置")
    public List<ExternalUniteDTO> listExternal(
            @Parameter(description = "类型", required = false) @RequestParam(value = "queryFilter", required = false) String queryFilter ) {
        List<ExternalUniteDTO> list = externalConfigService.listExternal(queryFilter);
        return list;
    }

    @PostMapping("searchExternalDTOById")
    @Operation(summary = "获取:所有的外部化配置")
    public ExternalUniteDTO searchExternalDTOById(
            @Parameter(description = "外部配置Id", required = true) @RequestParam(value = "externalId", required = true) String externalId) {
        ExternalUniteDTO externalUniteDTO = externalConfigService.searchExternalDTOById(externalId);
        return externalUniteDTO;
    }

    /**
     * Has no request mapping annotation of its own; it hands the type straight to the service and
     * returns whatever the service finds.
     */
    public ExternalUniteDTO getExternalByType(String externalType) {
        return externalConfigService.getExternalByType(externalType);
    }

    @RequestMapping(value = "deleteExternalByIds", method = {RequestMethod.GET, RequestMethod.POST})
    @Operation(summary = "删除:配置")
    public String deleteExternalByIds(
            @Parameter(description = "配置id", required = true) @RequestParam(value = "ids") String[] ids) {
        // Spring binds ids from repeated ids parameters or from one comma-separated value.
        // Arrays.asList wraps the resulting array as a fixed-size list for the service.
        externalConfigService.deleteExternalByIds(Arrays.asList(ids));
        // The literal "success" is returned whenever the service call returns normally; an
        // exception thrown by the service propagates instead of producing this reply.
        return "success";
    }

}
