/*
 * Exposes HTTP endpoints and remote-service methods for privilege descriptors, and each one
 * delegates to PrivilegeDescriptorService. The business-form endpoints tie every descriptor to a
 * group name built from the form id and the revision id, so save, list and listrun must build that
 * name the same way to reach the same records. Save parses a JSON array into entities and writes
 * them in one batch call. Listrun loads the group's container and lets it filter by resources,
 * roles and statuses. The generic add, modify and delete endpoints work on single descriptors
 * named directly by the caller, and modify only goes ahead when the stored name and resource id
 * match the request.
 */
package com.melnelor.settings.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnelor.api.setting.PrivilegeDescriptorContainer;
import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;
import com.melnelor.api.setting.remote.PrivilegeDescriptorRemoteService;
import com.melnelor.bdf.base.common.result.Result;
import com.melnelor.common.util.LogUtil;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.PrivilegeDescriptor;
import com.melnelor.settings.entities.PrivilegeDescriptorEntity;
import com.melnelor.settings.services.PrivilegeDescriptorService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "组件-表单材料权限")
@RestController
@RequestMapping("privilegeDescriptor")
public class PrivilegeDescriptorController implements PrivilegeDescriptorRemoteService {
    /**
     * Injected by Spring; every endpoint and remote method here forwards to it, so the controller
     * keeps no state of its own.
     */
    @Autowired
    private PrivilegeDescriptorService privilegeDescriptorService;

    @ResponseBody
    @Operation(summary = "保存：业务表单权限")
    @RequestMapping(value = "/businessform/save", method = RequestMethod.POST)
    public String saveBusinessFormPrivilege(
            @Parameter(name = "businessformid", description = "业务表单Id", required = true) @RequestParam(value = "businessformid", required = true) Integer businessformid,
            @Parameter(name = "revisionid", description = "表单版本Id", required = true) @RequestParam(value = "revisionid", required = true) Integer revisionid,
            @Parameter(name = "data", description = "内容", required = true) @RequestParam(value = "data", required = true) String data) {
        // Group key shared by the business-form endpoints; for businessformid 12 and revisionid 3
        // it is BusinessForm_12_3.
        String groupName = "BusinessForm_" + businessformid + "_" + revisionid;
        try {
            List<PrivilegeDescriptor> list = new ArrayList<>();
            // A body that is not a JSON array makes parsing fail, and the catch block turns that
            // into a failure result; an empty array yields an empty list that is still passed to
            // updateOrInsert.
            JSONArray jsonArray = JSONArray.parseArray(data);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The entity is added to the list before its fields are filled in; the list holds
                // the same reference, so the setters below still reach the object that is saved.
                // Any name key in the JSON element is never read, because the group name is always
                // used instead.
                PrivilegeDescriptorEntity pd = new PrivilegeDescriptorEntity();
                pd.setName(groupName);
                list.add(pd);
                // Only keys that are present and non-null are copied, so an element without an id
                // leaves the entity's id unset, and a missing field keeps whatever value a new
                // entity starts with instead of being set explicitly.
                if (jsonObject.containsKey("id") && jsonObject.get("id") != null) {
                    pd.setId(jsonObject.getString("id"));
                }
                if (jsonObject.containsKey("resourceid") && jsonObject.getString("resourceid") != null) {
                    pd.setResourceid(jsonObject.getString("resourceid"));
                }
                if (jsonObject.containsKey("operate") && jsonObject.getString("operate") != null) {
                    pd.setOperate(jsonObject.getString("operate"));
                }
                if (jsonObject.containsKey("resourcests") && jsonObject.getString("resourcests") != null) {
                    pd.setResourcests(jsonObject.getString("resourcests"));
                }
                // getInteger must convert the value; a string such as abc makes it throw, which
                // aborts the whole batch before anything is saved.
                if (jsonObject.containsKey("override") && jsonObject.getInteger("override") != null) {
                    pd.setOverride(jsonObject.getInteger("override"));
                }
                if (jsonObject.containsKey("roleguid") && jsonObject.getString("roleguid") != null) {
                    pd.setRoleguid(jsonObject.getString("roleguid"));
                }
                if (jsonObject.containsKey("condition") && jsonObject.getString("condition") != null) {
                    pd.setCondition(jsonObject.getString("condition"));
                }
            }

            // Called once, after every element has been parsed, so a bad element anywhere in the
            // array means updateOrInsert is never reached for this request.
            privilegeDescriptorService.updateOrInsert(list);

            return Result.success();
        } catch (Exception e) {
            // Errors are logged and reported through a failure result carrying the exception
            // message instead of propagating to the caller.
            LogUtil.error(e.getMessage(), e);
            return Result.fail(e.getMessage());
        }
    }

    @ResponseBody
    @Operation(summary = "获取：业务表单权限", description = "获取：业务表单权限")
    @RequestMapping(value = "/businessform/list", method = RequestMethod.GET)
    public String listBusinessFormPrivilege(
            @Parameter(name = "businessformid", description = "业务表单Id", required = true) @RequestParam(value = "businessformid", required = true) Integer businessformid,
            @Parameter(name = "revisionid", description = "表单版本Id", required = true) @RequestParam(value = "revisionid", required = true) Integer revisionid,
            @Parameter(name = "data", description = "表单权限数组", required = true) @RequestParam(value = "data", required = true) String[] data) {
        String groupName = "BusinessForm_" + businessformid + "_" + revisionid;
        // Same service lookup as the /list endpoint, but the group name comes from the form
        // revision instead of the request; data supplies the resource ids to match.
        List<PrivilegeDescriptorDTO> list = privilegeDescriptorService.listPrivilegeDescriptorDTO(groupName, data);
        return Result.success(list);
    }

    /**
     * Accepts GET and POST and has no ResponseBody annotation, relying on the class-level
     * RestController to write the returned string.
     */
    @RequestMapping(value = "/businessform/listrun", method = {RequestMethod.GET, RequestMethod.POST})
    public String listRunBusinessFormPrivilege(
            @Parameter(name = "businessformid", description = "业务表单Id", required = true) @RequestParam(value = "businessformid", required = true) Integer businessformid,
            @Parameter(name = "formid", description = "业务表单Id", required = true) @RequestParam(value = "formid", required = true) Integer formid,
            @Parameter(name = "revisionid", description = "业务表单Id", required = true) @RequestParam(value = "revisionid", required = true) Integer revisionid,
            @Parameter(name = "resourceid", description = "业务表单Id", required = true) @RequestParam(value = "resourceid", required = false) List<String> resourceid,
            @Parameter(name = "resourcests", description = "业务表单Id", required = true) @RequestParam(value = "resourcests", required = false) List<String> resourcests,
            @Parameter(name = "roleguid", description = "业务表单Id", required = true) @RequestParam(value = "roleguid", required = false) String[] roleguid) {
        String groupName = "BusinessForm_" + businessformid + "_" + revisionid;
        // Filtering by resources, roles and statuses is done by the returned container, not by
        // this method.
        PrivilegeDescriptorContainer pdc = privilegeDescriptorService.getPrivilegeDescriptorContainer(groupName);
        // An absent or empty roleguid array is passed on as null, not as an empty list; resourceid
        // and resourcests are passed as bound, which is null when the parameter is missing.
        List<String> roleList = null;
        if (roleguid != null && roleguid.length > 0) {
            roleList = Arrays.asList(roleguid);
        }
        List<PrivilegeDescriptorDTO> list = pdc.getPrivilegeDescriptors(resourceid, roleList, resourcests);

        return Result.success(list);
    }

    @ResponseBody
    @Operation(summary = "删除：业务表单权限", description = "删除：业务表单权限")
    @RequestMapping(value = "/businessform/delete", method = RequestMethod.GET)
    public String deleteBusinessFormPrivilege(
            @Parameter(name = "data", description = "权限ID", required = true) @RequestParam(value = "data", required = true) String[] data, HttpServletResponse response) throws IOException {
        // Deletes all given ids in one service call; any exception is logged and returned as a
        // failure result, the same way the save endpoint handles errors.
        try {
            privilegeDescriptorService.delete(data);
            return Result.success();
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
            return Result.fail(e.getMessage());
        }
    }

    @ResponseBody
    @Operation(summary = "获取：权限列表", description = "获取：权限列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public String listResourcePrivilegeDescriptor(
            @Parameter(name = "name", description = "名称", required = true) @RequestParam(value = "name", required = true) String name,
            @Parameter(name = "resourceid", description = "资源id", required = false) @RequestParam(value = "resourceid", required = false) String[] resourceid) {
        // name serves as the group name; resourceid may be absent, in which case the service
        // receives null.
        List<PrivilegeDescriptorDTO> list = privilegeDescriptorService.listPrivilegeDescriptorDTO(name, resourceid);
        return Result.success(list);
    }

    @ResponseBody
    @Operation(summary = "添加：权限", description = "添加：权限")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public String addResourcePrivilegeDescriptor(
            @Parameter(name = "name", description = "名称", required = false) @RequestParam(value = "name", required = false) String name,
            @Parameter(name = "resourceid", description = "资源Id", required = false) @RequestParam(value = "resourceid", required = false) String resourceid,
            @Parameter(name = "operate", description = "操作", required = false) @RequestParam(value = "operate", required = false) String operate,
            @Parameter(name = "roleguid", description = "角色guid", required = false) @RequestParam(value = "roleguid", required = false) String roleguid,
            @Parameter(name = "resourcests", description = "资源", required = false) @RequestParam(value = "resourcests", required = false) String resourcests,
            @Parameter(name = "override", description = "排序", required = false) @RequestParam(value = "override", required = false) Integer override,
            HttpServletRequest request, HttpServletResponse response) {
        // Blank operate and resourcests default to 0 and other values are trimmed, so null becomes
        // 0 and a value of space, 2, space becomes 2. Name, resourceid and roleguid are stored
        // untrimmed, and override may stay null.
        operate = StringUtil.isBlank(operate) ? "0" : operate.trim();
        resourcests = StringUtil.isBlank(resourcests) ? "0" : resourcests.trim();

        PrivilegeDescriptorEntity pd = new PrivilegeDescriptorEntity();
        pd.setName(name);
        pd.setResourceid(resourceid);
        pd.setOperate(operate);
        pd.setRoleguid(roleguid);
        pd.setResourcests(resourcests);
        pd.setOverride(override);
        // The service's return value is ignored; the response carries the entity that was passed
        // in, after the service has handled it.
        privilegeDescriptorService.savePrivilegeDescriptor(pd);

        return Result.success(pd);
    }

    @ResponseBody
    @Operation(summary = "编辑：权限", description = "编辑：权限")
    @RequestMapping(value = "/modify", method = RequestMethod.POST)
    public String modifyResourcePrivilegeDescriptor(@Parameter(name = "id", description = "id", required = false) @RequestParam(value = "id", required = false) String id,
                                                    @Parameter(name = "name", description = "名称", required = false) @RequestParam(value = "name", required = false) String name,
                                                    @Parameter(name = "resourceid", description = "资源id", required = false) @RequestParam(value = "resourceid", required = false) String resourceid,
                                                    @Parameter(name = "operate", description = "操作", required = false) @RequestParam(value = "operate", required = false) String operate,
                                                    @Parameter(name = "roleguid", description = "角色guid", required = false) @RequestParam(value = "roleguid", required = false) String roleguid,
                                                    @Parameter(name = "resourcests", description = "资源", required = false) @RequestParam(value = "resourcests", required = false) String resourcests,
                                                    @Parameter(name = "override", description = "排序", required = false) @RequestParam(value = "override", required = false) Integer override,
                                                    HttpServletRequest request, HttpServletResponse response) {
        // Looks up the stored descriptor by id; an unknown id ends in the not-found failure.
        PrivilegeDescriptor pd = privilegeDescriptorService.getPrivilegeDescriptor(id);
        if (pd == null) {
            return Result.fail("权限描述信息不存在！");
        } else {
            // Name and resource id cannot be changed through this endpoint: the request must
            // repeat both exactly, otherwise the descriptor is left alone and an anomaly failure
            // is returned. A null name in the request never matches.
            if (pd.getName().equals(name) && pd.getResourceid().equals(resourceid)) {
                // Same defaulting as the add endpoint, so a blank operate or resourcests becomes
                // 0.
                operate = StringUtil.isBlank(operate) ? "0" : operate.trim();
                resourcests = StringUtil.isBlank(resourcests) ? "0" : resourcests.trim();

                pd.setOperate(operate);
                // roleguid and override are overwritten unconditionally, so leaving either out of
                // the request sets it to null on the descriptor that is saved.
                pd.setRoleguid(roleguid);
                pd.setResourcests(resourcests);
                pd.setOverride(override);
                privilegeDescriptorService.savePrivilegeDescriptor(pd);

                return Result.success(pd);
            } else {
                return Result.fail("权限描述信息异常！");
            }

        }
    }

    @Override
    public String savePrivilegeDescriptor(PrivilegeDescriptorDTO privilegeDescriptor) {
        // Remote-interface entry point: the DTO is converted to an entity with ParseUtil before
        // saving, and the service's return value is wrapped in a success result.
        return Result.success(privilegeDescriptorService.savePrivilegeDescriptor(ParseUtil.parseValue(PrivilegeDescriptorEntity.class, privilegeDescriptor)));
    }

    @ResponseBody
    @Operation(summary = "删除：权限", description = "删除：权限")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String deleteResourcePrivilegeDescriptor(@Parameter(name = "id", description = "id") @RequestParam(value = "id", required = true) String id,
                                                    HttpServletRequest request, HttpServletResponse response) {
        // Unlike the business-form delete, service exceptions are not caught here, and the success
        // message is returned whenever the call completes.
        privilegeDescriptorService.deletePrivilegeDescriptor(id);
        return Result.success("删除成功");
    }

    @Override
    public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTOByGroupNameIds(String groupName, String[] resourceids) {
        // Remote overload that queries one group by resource ids, the same lookup the /list
        // endpoint uses.
        return privilegeDescriptorService.listPrivilegeDescriptorDTO(groupName, resourceids);
    }

    @Override
    public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTOByGroupNameIds(List<String> groupNameList, List<String> resourceIdList, List<String> roleGuidList, List<String> resourceStsList, List<String> operateList) {
        // Remote overload that filters across several groups by resource ids, role guids, resource
        // statuses and operations, all passed straight to the service.
        return privilegeDescriptorService.listPrivilegeDescriptorDTO(groupNameList, resourceIdList, roleGuidList, resourceStsList, operateList);
    }

}
