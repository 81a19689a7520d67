/*
 * Exposes HTTP endpoints for saving, fetching, searching, removing and cloning proxy
 * configurations, plus the remote-service method that lists the enabled ones, all delegating to
 * ProxyConfigService. Saving binds the entity type from the JSON body, while reads return DTOs.
 * The id lookup and the enabled list are converted here with ParseUtil, and the name lookup and
 * search already receive DTOs from the service.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.ProxyConfigDTO;
import com.melnelor.api.setting.remote.ProxyConfigRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.ProxyConfig;
import com.melnelor.settings.entities.ProxyConfigEntity;
import com.melnelor.settings.services.ProxyConfigService;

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

@Tag(name = "组件-代理设置")
@RestController
@RequestMapping("proxyConfig")
public class ProxyConfigController implements ProxyConfigRemoteService {

    /**
     * The only collaborator; the controller keeps no state beyond it.
     */
    @Autowired
    private ProxyConfigService proxyConfigService;

    /**
     * The request body binds straight to the persistence entity, and the saved configuration from
     * the service is returned as is.
     */
    @PostMapping("saveProxyConfig")
    @Operation(summary = "保存代理")
    public ProxyConfig saveProxyConfig(@Parameter(description = "代理实体", required = true)
                                       @RequestBody ProxyConfigEntity proxyConfig) {
        return proxyConfigService.saveProxyConfig(proxyConfig);
    }

    @GetMapping("getProxyConfigById")
    @Operation(summary = "通过id获取代理")
    public ProxyConfigDTO getProxyConfigById(@Parameter(name = "id", description = "代理id", required = true) @RequestParam(value = "id", required = true) String id) {
        // The service returns the domain object, so it is converted to a DTO here before being
        // sent back.
        return ParseUtil.parseValue(ProxyConfigDTO.class, proxyConfigService.getProxyConfigById(id));
    }

    @GetMapping("getProxyConfigByName")
    @Operation(summary = "通过名称获取代理")
    public ProxyConfigDTO getProxyConfigByName(@Parameter(name = "name", description = "代理名称", required = true) @RequestParam(value = "name", required = true) String name) {
        // Unlike the id lookup, the service already returns a DTO, so no conversion happens.
        return proxyConfigService.getProxyConfigByName(name);
    }

    @PostMapping("searchProxyConfig")
    @Operation(summary = "查询代理")
    public QueryResult<ProxyConfigDTO> searchProxyConfig(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter) {
        return proxyConfigService.searchProxyConfig(filter);
    }

    @PostMapping("removeProxyConfigByIds")
    @Operation(summary = "删除代理")
    public Result removeProxyConfigByIds(@Parameter(name = "ids", description = "代理id数组", required = true) @RequestParam(value = "ids", required = true) String[] ids) {
        // Removes all given ids in one call; exceptions propagate, and success is returned only
        // after the call completes.
        proxyConfigService.removeProxyConfigByIds(ids);
        return Result.success();
    }

    @PostMapping("cloneProxyConfig")
    @Operation(summary = "克隆代理")
    public ProxyConfig cloneProxyConfig(@Parameter(name = "id", description = "代理id", required = true) @RequestParam(value = "id", required = true) String id) {
        return proxyConfigService.cloneProxyConfig(id);
    }
    @Override
    public List<ProxyConfigDTO> listEnabledProxyConfig() {
        // Remote-interface method: the service's enabled configurations are converted to a list of
        // DTOs before being returned.
        return ParseUtil.parseList(ProxyConfigDTO.class, proxyConfigService.listEnabledProxyConfig());
    }
}
