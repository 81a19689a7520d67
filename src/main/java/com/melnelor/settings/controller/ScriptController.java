/*
 * Serves scripts over HTTP under the script path and also implements ScriptRemoteService. Search,
 * get, save and delete delegate straight to ScriptService, and getScriptById converts the
 * service's result to ScriptDTO through ParseUtil. Export asks the service for a file holding the
 * chosen scripts, streams that file as an attachment and then deletes it. Import reads each
 * uploaded file's stream, hands it to the service and gathers the returned scripts into one list.
 */
package com.melnelor.settings.controller;

import com.melnelor.api.setting.dto.ScriptDTO;
import com.melnelor.api.setting.remote.ScriptRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.IoUtil;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.settings.Script;
import com.melnelor.settings.entities.ScriptEntity;
import com.melnelor.settings.services.ScriptService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Tag(name = "组件-脚本服务")
@RestController
@RequestMapping("script")
public class ScriptController implements ScriptRemoteService {
    @Autowired
    private ScriptService scriptService;

    @PostMapping("searchScript")
    @Operation(summary = "查询脚本")
    public QueryResult<ScriptDTO> searchScript(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter) {
        return scriptService.searchScript(filter);
    }

    @GetMapping("getScriptById")
    @Operation(summary = "根据Id获取脚本")
    public ScriptDTO getScriptById(
            @Parameter(name = "scriptId", description = "脚本Id", required = true)
            @RequestParam(value = "scriptId", required = true)
            String scriptId
    ) {
        // ParseUtil.parseValue maps the object the service returns onto ScriptDTO, the type this
        // method declares.
        return ParseUtil.parseValue(ScriptDTO.class, scriptService.getScriptById(scriptId));
    }

    @PostMapping("saveScript")
    @Operation(summary = "保存脚本")
    public Script saveScript(
            @Parameter(description = "脚本实体", required = true)
            @RequestBody ScriptEntity script
    ) {
        return scriptService.saveScript(script);
    }

    @PostMapping("removeScriptByIds")
    @Operation(summary = "删除脚本")
    public Result removeScriptByIds(
            @Parameter(name = "scriptIds", description = "脚本Id数组", required = true)
            @RequestParam(value = "scriptIds", required = true)
            String[] scriptIds
    ) {
        // Result.success() is reached only if the service returns normally for the whole id array.
        scriptService.removeScriptByIds(scriptIds);
        return Result.success();
    }

    @Operation(summary = "导出：导出脚本")
    @GetMapping("/exportScript")
    public void exportScript(
            @Parameter(name = "scriptIds", description = "脚本Id数组", required = true)
            @RequestParam(value = "scriptIds", required = true)
            String[] scriptIds,
            HttpServletRequest request,
            HttpServletResponse response
    ) {
        // The service builds the export file, and its name becomes the download file name.
        File file = scriptService.exportScriptByIds(scriptIds);
        String fileName = file.getName();
        OutputStream os = null;
        try {
            response.setCharacterEncoding("UTF-8");
            // URLEncoder applies form encoding, so non-ASCII characters become %XX sequences and a
            // space becomes +; for example, my script.zip is sent as my+script.zip.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
            os = response.getOutputStream();
            IoUtil.write(file, os);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so the client sees a server error, possibly
            // after part of the file has already been written.
            throw new RuntimeException(e);
        } finally {
            // The finally block runs on success and on failure alike, so the stream is closed and
            // the export file is deleted with errors ignored, and the file does not outlive the
            // request.
            IoUtil.closeQuietly(os);
            IoUtil.deleteQuietly(file);
        }
    }

    @Operation(summary = "导入：导出脚本", description = "导入：导出脚本")
    @RequestMapping(value = "/importScript", method = RequestMethod.POST)
    public List<Script> importScript(@RequestParam("files") MultipartFile[] files
    ) {
        // A null or empty files array skips the loop and returns an empty list.
        List<Script> result = new ArrayList<>();
        InputStream inputStream = null;
        if (files != null && files.length > 0) {
            for (MultipartFile f : files) {
                try {
                    // The stream variable is reassigned for each file, and the finally block
                    // closes it before the next file is opened.
                    inputStream = f.getInputStream();
                    // MultipartFile.getName is the form field name, so each part here passes files
                    // as the name rather than its uploaded file name.
                    List<Script> scriptEntityList = scriptService.importScript(inputStream, f.getName());
                    result.addAll(scriptEntityList);
                } catch (Exception e) {
                    // Any failure aborts the loop and the whole request, and scripts collected
                    // from earlier files are not returned.
                    throw new RuntimeException(e);
                } finally {
                    IoUtil.closeQuietly(inputStream);
                }
            }
        }
        return result;
    }
}
