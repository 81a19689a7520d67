/*
 * Exposes credential management over HTTP under the credential path and implements
 * CredentialRemoteService, so the same methods answer REST calls and callers of that remote
 * contract. Each endpoint hands its bound input straight to the injected CredentialService and
 * returns that service's result. The controller keeps no state of its own, so changing behaviour
 * means changing that service or the shared interface.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.CredentialDTO;
import com.melnelor.api.setting.remote.CredentialRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.data.KeyValuePair;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.services.CredentialService;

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

@Tag(name = "组件-认证管理")
@RestController
@RequestMapping("credential")
public class CredentialController implements CredentialRemoteService {
    @Autowired
    private CredentialService credentialService;

    @PostMapping("saveCredential")
    @Operation(summary = "保存认证")
	public CredentialDTO saveCredential(@Parameter(description = "认证实体", required = true) @RequestBody CredentialDTO credentialDTO) {
        // The DTO is bound from the JSON body. The response is whatever the service returns after
        // saving, not the request object.
        return credentialService.saveCredential(credentialDTO);
    }

    @GetMapping("getCredentialDTOById")
    @Operation(summary = "通过id获取认证")
	public CredentialDTO getCredentialDTOById(@Parameter(name = "id", description = "认证id", required = true) @RequestParam(value="id", required=true) String id) {
        return credentialService.getCredentialDTOById(id);
    }

    @GetMapping("getCredentialDTOByName")
    @Operation(summary = "通过名称获取认证")
	public CredentialDTO getCredentialDTOByName(@Parameter(name = "name", description = "认证名称", required = true) @RequestParam(value="name", required=true) String name) {
        // Lookup is by name instead of id. The service decides what is returned when no credential
        // has that name or several share it.
        return credentialService.getCredentialDTOByName(name);
    }

    @PostMapping("searchCredential")
    @Operation(summary = "查询认证")
    public QueryResult<CredentialDTO> searchCredential(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter) {
        // The filter travels as a JSON body, which is why this search is a POST. The service wraps
        // the matching DTOs in a QueryResult.
        return credentialService.searchCredential(filter);
    }

    @GetMapping("listAllCredentialDTO")
    @Operation(summary = "获取所有认证")
    public List<CredentialDTO> listAllCredentialDTO() {
        return credentialService.listAllCredential();
    }

    @PostMapping("removeCredentialByIds")
    @Operation(summary = "删除认证")
    public Result removeCredentialByIds(@Parameter(name = "ids", description = "认证id数组", required = true) @RequestParam(value = "ids", required = true) String[] ids) {
        // With required=true, a missing ids parameter is rejected before this method runs. Spring
        // binds repeated or comma-separated values, so ids=a&ids=b and ids=a,b both give two ids.
        // There is no empty-array guard here, and success is reported only after the service
        // returns; an exception from the service reaches the caller instead.
        credentialService.removeCredentialByIds(ids);
        return Result.success();
    }

    @GetMapping("getCredentialTypes")
    @Operation(summary = "获取认证类型")
    public List<KeyValuePair<String, String>> getCredentialTypes() {
        // The type list comes from the service as key-value pairs, with no shaping here.
        return credentialService.getCredentialTypes();
    }
}
