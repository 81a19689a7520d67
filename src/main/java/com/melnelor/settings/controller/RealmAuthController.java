/*
 * Exposes realm administration over HTTP under the realmAuth path, covering three areas: the
 * realms themselves, the users assigned to a realm, and the permissions granted within a realm.
 * Each handler takes its input from the JSON body or from query parameters and forwards it to the
 * injected RealmAuthService, sometimes wrapped in a List. It then returns either the service's
 * result or the literal string success. No handler keeps state or catches exceptions, so a service
 * failure goes to Spring's error handling and the success string is not sent.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.RealmManageDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.settings.RealmAuth;
import com.melnelor.settings.RealmManage;
import com.melnelor.settings.RealmUser;
import com.melnelor.settings.entities.RealmAuthEntity;
import com.melnelor.settings.entities.RealmManageEntity;
import com.melnelor.settings.services.RealmAuthService;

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

@Tag(name = "组件-应用域管理")
@RestController
@RequestMapping("realmAuth")
public class RealmAuthController {
    /**
     * Field-injected and package-private, and every handler delegates to it, so an instance built
     * without Spring fails on its first call.
     */
    @Autowired
    RealmAuthService realmAuthService;

    /**
     * 查询域
     */
    @PostMapping("searchRealmManage")
    @Operation(summary = "查询域")
    public QueryResult<RealmManage> searchRealmManage(@RequestBody QueryFilter filter) {
        // Paging and filtering are described entirely by the QueryFilter bound from the JSON body,
        // and the service's page is returned unchanged.
        QueryResult<RealmManage> result = realmAuthService.searchRealm(filter);
        return result;
    }

    /**
     * 查询：单个域
     */
    @GetMapping("getRealmById")
    @Operation(summary = "查询：单个域")
    public RealmManageDTO getRealmById(@RequestParam("realmId") String realmId) {
        // Returns the DTO form, unlike search and save, which use the RealmManage model; realmId
        // is a required query parameter, so a request without it is rejected before this line
        // runs.
        RealmManageDTO realmManageDTO = realmAuthService.getRealmDTOById(realmId);
        return realmManageDTO;
    }

    /**
     * 保存:域信息
     */
    @PostMapping("saveRealmManage")
    @Operation(summary = "保存:域信息")
    public RealmManage saveRealmManage(@Parameter(description = "域对象", required = true) @RequestBody RealmManageEntity realmManage) {
        // The entity is bound from the JSON body, and the client receives whatever RealmManage the
        // service returns rather than the object it sent.
        RealmManage realm = realmAuthService.saveRealmManage(realmManage);
        return realm;

    }

    /**
     * 删除:域
     *
     * @param ids 域id
     */
    @RequestMapping(value = "deleteRealmByIds", method = {RequestMethod.GET, RequestMethod.POST})
    @Operation(summary = "删除:域")

    public String deleteRealmByIds(@Parameter(description = "域id", required = true) @RequestParam("ids") String[] ids) {
        // Spring splits a comma-separated value, so ids=a,b becomes the two-element list [a, b],
        // and repeated ids parameters bind the same way; Arrays.asList gives a fixed-size view of
        // that array.
        realmAuthService.deleteRealmByIds(Arrays.asList(ids));
        // The success string is returned only when the service call completes without throwing.
        return "success";
    }

    /**************************************用户管理**********************************************************/
    /**
     * 新增:域用户
     */
    @Operation(summary = "新增:域用户")
    @RequestMapping(value = "addRealmUser", method = {RequestMethod.GET, RequestMethod.POST})
    public String addRealmUser(@RequestParam("realmGuid") String realmGuid, @RequestParam("userIds") Integer[] userIds) {
        // userIds are bound as Integer, so a value such as userIds=1,x fails conversion and the
        // request is rejected before the service is called.
        realmAuthService.addRealmUser(realmGuid, Arrays.asList(userIds));
        return "success";
    }

    /**
     * 查询域用户
     */
    @PostMapping("searchRealmUser")
    @Operation(summary = "查询域用户")
    public QueryResult<RealmUser> searchRealmUser(@RequestBody QueryFilter filter) {
        QueryResult<RealmUser> result = realmAuthService.searchRealmUser(filter);
        return result;
    }

    /**
     * 根据域id查询域用户不分页
     */
    @GetMapping("searchRealmUserByRealmGuid")
    @Operation(summary = "根据域id查询域用户")
    public List<RealmUser> searchRealmUserByRealmGuid(@RequestParam("realmGuid") String realmGuid) {
        // Unlike searchRealmUser, this returns every user of the given realm with no paging.
        List<RealmUser> result = realmAuthService.listRealmUser(realmGuid);
        return result;
    }

    /**
     * 删除:删除用户
     */
    @Operation(summary = "删除:删除用户")
    @RequestMapping(value = "deleteRealmUserByRealmId", method = RequestMethod.GET)
    public String deleteRealmUserByRealmId(@RequestParam("realmGuid") String realmGuid) {
        // The single realmGuid is wrapped in a one-element list because the service takes a list
        // of realm ids; the target is all users of that realm, not one user.
        realmAuthService.deleteRealmUserByRealmIds(Arrays.asList(realmGuid));
        return "success";
    }

    /**
     * 删除:删除单个用户
     */
    @Operation(summary = "删除:删除单个用户")
    @RequestMapping(value = "deleteRealmUserByUserIds", method = RequestMethod.GET)
    public String deleteRealmUserByUserIds(@RequestParam("userIds") String[] userIds) {
        // User ids stay strings here, whereas addRealmUser binds them as Integer.
        realmAuthService.deleteRealmUserById(Arrays.asList(userIds));
        return "success";
    }

    /**************************************权限管理**********************************************************/
    @PostMapping("addRealmPermission")
    @Operation(summary = "添加:域权限")
    public String addRealmPermission(@Parameter(description = "业务模型权限信息", required = true) @RequestBody RealmAuthEntity[] permissionInfos) {
        // The body must be a JSON array, even for one permission, to bind to RealmAuthEntity[];
        // the array is passed on without conversion to a List.
        realmAuthService.addRealmPermission(permissionInfos);
        return "success";
    }

    /**
     * 根据域id查询域权限
     */
    @PostMapping("searchRealmPermissionByRealmGuid")
    @Operation(summary = "根据域id查询域权限")
    public QueryResult<RealmAuth> searchRealmPermissionByRealmGuid(@RequestBody QueryFilter filter) {
        // The realm is selected through the QueryFilter in the body rather than a realmGuid
        // parameter, and the result is paged.
        QueryResult<RealmAuth> result = realmAuthService.listRealmAuth(filter);
        return result;
    }

    /**
     * 根据域id查询域权限（不分页）
     */
    @GetMapping("searchRealmPermissionAll")
    @Operation(summary = "根据域id查询域权限")
    public List<RealmAuth> searchRealmPermissionAll(@RequestParam("realmGuid") String realmGuid) {
        // Unpaged counterpart of searchRealmPermissionByRealmGuid, keyed by a required realmGuid
        // query parameter.
        List<RealmAuth> result = realmAuthService.listRealmAuthAll(realmGuid);
        return result;
    }

    /**
     * 根据id删除域下权限
     *
     * @param ids id数组（权限id）
     */
    @GetMapping("deleteRealmPermissionByIds")
    @Operation(summary = "根据id删除域下权限")
    public String deleteRealmPermissionByIds(@RequestParam("ids") String[] ids) {

        // The ids go to the service as the raw array, while the realm and user deletes above pass
        // a List.
        realmAuthService.deleteRealmPermissionByIds(ids);
        return "success";

    }

}
