/*
 * Serves two related record types over HTTP under dataAuth and also implements
 * DataAuthRemoteService. Data-permission definitions go through DataAuthService, and their role
 * links go through DataAuthRoleService. Reads and searches delegate directly. Saves first resolve
 * the current user from the request through SecurityContextHandler and pass that user along with
 * the DTO. Deletes turn away a null or empty id array before any service call.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.DataAuthDTO;
import com.melnelor.api.setting.dto.DataAuthRoleDTO;
import com.melnelor.api.setting.remote.DataAuthRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.common.util.data.Result;
import com.melnelor.security.auth.SecurityContextHandler;
import com.melnelor.settings.services.DataAuthRoleService;
import com.melnelor.settings.services.DataAuthService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "组件-数据权限管理")
@RestController
@RequestMapping("dataAuth")
public class DataAuthController implements DataAuthRemoteService {
    @Autowired
    private DataAuthService dataAuthService;
    @Autowired
    private DataAuthRoleService dataAuthRoleService;

    @GetMapping("getDataAuthById")
    @Operation(summary = "获取数据权限")
    public DataAuthDTO getDataAuthById(@Parameter(name = "id", description = "数据权限id", required = true) @RequestParam(name = "id") String id){
        return dataAuthService.getDataAuthById(id);
    }

    @PostMapping("saveDataAuth")
    @Operation(summary = "保存数据权限")
    public DataAuthDTO saveDataAuth(@Parameter(description = "数据权限实体", required = true) @RequestBody DataAuthDTO dataAuthDTO, HttpServletRequest request) {
        // The user is taken from the incoming request, not from the body, so the service gets the
        // caller's identity next to the data. What happens when no user is logged in depends on
        // SecurityContextHandler.
        UserVO userVO = SecurityContextHandler.getCurrentUser(request);
        return dataAuthService.saveDataAuth(dataAuthDTO, userVO);
    }
    @PostMapping("removeDataAuth")
    @Operation(summary = "删除数据权限")
    public Result removeDataAuth(@Parameter(description = "数据权限ids", required = true) @RequestBody String[] ids){
        // ids is a JSON array body, for example ["a","b"]. A JSON null or an empty array [] yields
        // Result.error with this message, and the service is never called, so nothing is deleted.
        if(ids==null||ids.length==0)
            return Result.error("参数错误，ids为空");
        dataAuthService.removeDataAuth(ids);
        return Result.success();
    }
    
    
    @PostMapping("searchDataAuth")
    @Operation(summary = "查询数据权限")
    public QueryResult<DataAuthDTO> searchDataAuth(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter) {
        // The filter comes from the JSON body, and the service builds the QueryResult of DTOs.
        return dataAuthService.searchDataAuth(filter);
    }

    @GetMapping("getDataAuthRoleById")
    @Operation(summary = "获取数据权限角色")
    public DataAuthRoleDTO getDataAuthRoleById(@Parameter(name = "id", description = "数据权限角色id", required = true) @RequestParam(name = "id") String id){
        return dataAuthRoleService.getDataAuthRoleById(id);
    }

    @PostMapping("saveDataAuthRole")
    @Operation(summary = "保存数据权限角色")
    public DataAuthRoleDTO saveDataAuthRole(@Parameter(description = "数据权限角色实体", required = true) @RequestBody DataAuthRoleDTO dataAuthRoleDTO, HttpServletRequest request) {
        // Same user resolution as saveDataAuth, applied here to a role link.
        UserVO userVO = SecurityContextHandler.getCurrentUser(request);
        return dataAuthRoleService.saveDataAuthRole(dataAuthRoleDTO, userVO);
    }

    @PostMapping("removeDataAuthRole")
    @Operation(summary = "删除数据权限角色")
    public Result removeDataAuthRole(@Parameter(description = "数据权限角色ids", required = true) @RequestBody String[] ids){
        // Same guard as removeDataAuth: null or [] returns an error result before any role link is
        // deleted.
        if(ids==null||ids.length==0)
            return Result.error("参数错误，ids为空");
        dataAuthRoleService.removeDataAuthRole(ids);
        return Result.success();
    }

    @GetMapping("listDataAuthRoles")
    @Operation(summary = "获取数据权限")
    public List<DataAuthRoleDTO> listDataAuthRoles(@Parameter(name = "id", description = "数据权限id", required = true) @RequestParam(name = "id") String id){
        // The id here is the parent data-permission id, not a role-link id. The result is the list
        // the service returns for that data permission.
        return dataAuthRoleService.listDataAuthRoles(id);
    }
}
