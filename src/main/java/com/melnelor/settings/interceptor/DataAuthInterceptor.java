/*
 * Spring MVC interceptor that checks row-level data access before a handler runs. For a logged-in
 * user, with the dist.dataAuth.enabled property turned on, it looks up a rule by servlet path. It
 * then gathers the rule's named parameters from the JSON body and the request parameters, and adds
 * scope id lists taken from the user's roles. Finally it runs the rule's configured query, its raw
 * SQL, or both. An empty result rejects the request with a failure JSON written straight to the
 * response, and everything else passes.
 */
package com.melnelor.settings.interceptor;

import com.alibaba.fastjson.JSONObject;
import com.melnelor.api.data.sql.dto.QueryParamDTO;
import com.melnelor.api.data.sql.remote.SqlQueryRemoteService;
import com.melnelor.api.setting.dto.DataAuthDTO;
import com.melnelor.api.setting.dto.DataAuthRoleDTO;
import com.melnelor.bdf.util.base.ArrayUtil;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.security.vo.OrgVO;
import com.melnelor.common.security.vo.UserVO;
import com.melnelor.common.util.CollectionUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.common.util.data.Result;
import com.melnelor.orup.service.OrupRemoteService;
import com.melnelor.security.auth.SecurityContextHandler;
import com.melnelor.settings.filter.RequestWrapper;
import com.melnelor.settings.helper.HttpContextUtils;
import com.melnelor.settings.services.DataAuthRoleService;
import com.melnelor.settings.services.DataAuthService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Configuration
public class DataAuthInterceptor implements HandlerInterceptor {

    @Autowired
    private DataAuthService dataAuthService;

    @Autowired
    private DataAuthRoleService dataAuthRoleService;

    @Autowired
    private SqlQueryRemoteService sqlQueryRemoteService;

    @Autowired
    OrupRemoteService orupRemoteService;

    @Value("${dist.dataAuth.enabled:false}")
    private boolean dataAuthEnabled;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        //1.检测用户登录情况
        UserVO userDTO = SecurityContextHandler.getCurrentUser(request);
        // Anonymous requests are never checked here; only requests with a current user reach the
        // rule lookup.
        if(userDTO==null){
            return true;
        }

        // The property defaults to false, so checks are off unless the property is set.
        if(!dataAuthEnabled){
            return true;
        }

        //2.根据请求的servletPath查询数据权限
        String servletPath = request.getServletPath();
        DataAuthDTO dataAuthDTO = dataAuthService.getDataAuthByPath(servletPath);
        // A rule applies only if it names parameters, has a query id or SQL, and has a non-null,
        // non-zero enable flag; otherwise the request passes.
        if(dataAuthDTO==null ||
                StringUtil.isEmpty(dataAuthDTO.getParams()) ||
                (StringUtil.isEmpty(dataAuthDTO.getSqlConfigId()) && StringUtil.isEmpty(dataAuthDTO.getSql())) ||
                dataAuthDTO.getEnable()==null ||
                dataAuthDTO.getEnable()==0){
            return true;
        }

        //3.获取参数值信息
        String reqBody ="{}";
        // Only requests wrapped by HttpServletRequestFilter, meaning JSON ones, have their body
        // read; all others keep "{}" and take values from request parameters alone.
        if (request instanceof RequestWrapper) {
            RequestWrapper requestWrapper = (RequestWrapper) request;
            reqBody =  HttpContextUtils.getBodyString(requestWrapper);
        }

        JSONObject jsonObject = JSONObject.parseObject(reqBody);
        Map<String,Object>  paramsMap = new HashMap<>();
        String params = dataAuthDTO.getParams();
        // Names are separated by "|". For params "orgId|year", a body {"orgId":"5"} and the query
        // "?orgId=7", the map becomes orgId→["5","7"] and year→[]. A name listed twice reuses its
        // list, so it gets the values twice.
        String[] paramList = params.split("\\|");
        for (String param : paramList) {
            if(paramsMap.get(param)==null){
                paramsMap.put(param,new ArrayList<>());
            }
            List<String> paramsList = (ArrayList)paramsMap.get(param);
            if(jsonObject!=null && StringUtil.isNotEmpty(jsonObject.getString(param))){
                paramsList.add(jsonObject.getString(param));
            }
            if(StringUtil.isNotEmpty(request.getParameter(param))){
                paramsList.add(request.getParameter(param));
            }
        }
        // Runs after request values are collected, so its keys (userId, all, userRealm, userUnit,
        // userOffice) replace any request parameter with the same name.
        addAuthRoleParamMap(paramsMap,dataAuthDTO,userDTO);

        //4.获取数据sql 执行并判断是否有数据
        if(StringUtil.isNotEmpty(dataAuthDTO.getSqlConfigId())) {
            QueryParamDTO sqlParam = new QueryParamDTO();
            sqlParam.setParams(paramsMap);
            // A page of size 2 is enough, because the check only needs the total to be at least
            // one.
            sqlParam.setPageIndex(1);
            sqlParam.setPageSize(2);
            QueryResult<?> queryResult = sqlQueryRemoteService.pageQueryById(dataAuthDTO.getSqlConfigId(), sqlParam );
            if (queryResult.getTotal() < 1) {
                // Returning false stops the handler, so the failure JSON written here is the whole
                // response.
                returnJson(response, Result.failure("无权访问此数据!").toJson());
                return false;
            }
        }

        // This check runs after the query check passes, so a rule with both must pass both.
        if (StringUtil.isNotEmpty(dataAuthDTO.getSql())) {
            List<Map<String, Object>> list = sqlQueryRemoteService.sqlAsMap("dap5", dataAuthDTO.getSql(), null, null, paramsMap);
            if (ArrayUtil.isEmpty(list)) {
                returnJson(response, Result.failure("无权访问此数据!").toJson());
                return false;
            }
        }

        return true;
    }

    private void addAuthRoleParamMap(Map<String,Object>  paramsMap,DataAuthDTO dataAuthDTO,UserVO userDTO){
        //维护数据权限信息
        paramsMap.put("userId",userDTO.getId());

        //将用户可用角色的相关权限数据添加到参数中
        List<Integer> allIDs = new ArrayList<>();
        // Each scope list is seeded with -1, so it always holds at least one element even when the
        // user matches no role.
        allIDs.add(-1);
        List<Integer> realmIDs = new ArrayList<>();
        realmIDs.add(-1);
        List<Integer> unitIDs = new ArrayList<>();
        unitIDs.add(-1);
        List<Integer> deptIDs = new ArrayList<>();
        deptIDs.add(-1);

        List<Integer> orgTypes=new ArrayList<>();
        //查询所有部门用户
        orgTypes.add(2);
        List<Integer> orgIds = new ArrayList<>();
        // Role membership is looked up only within the orgs the user belongs to.
        List<OrgVO> orgDTOList = orupRemoteService.listUserOrg(userDTO.getId());
        for(OrgVO orgDTO:orgDTOList){
            orgIds.add(orgDTO.getId());
        }

        //遍历用户拥有的角色，如果用户依赖于当前数据权限的角色参数，就维护相应级别的权限内容。角色可以关联多个权限（全域、单位数据）,所以当前用户需要遍历所有角色
        List<DataAuthRoleDTO> dataAuthRoleDTOS = dataAuthRoleService.listDataAuthRoles(dataAuthDTO.getId());
        // Makes one remote lookup per role on the rule, then scans the returned users for the
        // current user's id.
        for(DataAuthRoleDTO dataAuthRoleDTO : dataAuthRoleDTOS){
            List<String> roleGuids = new ArrayList<>();
            roleGuids.add(dataAuthRoleDTO.getRoleGuid());
            List<UserVO> userDTOList = orupRemoteService.getUsersOfRolesFilterByOrgIds(roleGuids, true, null, orgIds, true, orgTypes);

            boolean isAuth =false;
            for(UserVO user:userDTOList){
                if(user.getId().equals(userDTO.getId())){
                    isAuth = true;
                    break;
                }
            }
            if(isAuth){
                // An "all" role appends 1, giving allIDs [-1,1]. "userRealm" adds the org ids of
                // the user's realm, but only when the realm GUID is non-empty. "userUnit" and
                // "userOffice" add org ids from listOrgByUserId with 1 or 2. Any other type adds
                // nothing, and several matching roles may add the same ids more than once.
                if("all".equals(dataAuthRoleDTO.getDataType())){
                    allIDs.add(1);
                }else if("userRealm".equals(dataAuthRoleDTO.getDataType())){
                    if(StringUtil.isNotEmpty(userDTO.getRealmGuid())){
                        String orgRealmGuid = userDTO.getRealmGuid();

                        List<OrgVO> orgs = orupRemoteService.getOrgsOfRealmByGuid(orgRealmGuid);

                        for(OrgVO org:orgs){
                            realmIDs.add(org.getId());
                        }
                    }
                }else if("userUnit".equals(dataAuthRoleDTO.getDataType())){
                    List<OrgVO> orgs = orupRemoteService.listOrgByUserId(userDTO.getId(), 1);
                    for(OrgVO org:orgs){
                        unitIDs.add(org.getId());
                    }
                }else if("userOffice".equals(dataAuthRoleDTO.getDataType())){
                    List<OrgVO> orgs = orupRemoteService.listOrgByUserId(userDTO.getId(), 2);
                    for(OrgVO org:orgs){
                        deptIDs.add(org.getId());
                    }
                }
            }
        }

        //将数据权限集合存放到sql执行参数中
        paramsMap.put("all",allIDs);
        paramsMap.put("userRealm",realmIDs);
        paramsMap.put("userUnit",unitIDs);
        paramsMap.put("userOffice",deptIDs);
    }

    private void returnJson(HttpServletResponse response, String json) throws Exception{
        PrintWriter writer = null;
        // Encoding and content type are set before getWriter, because the writer's charset is
        // fixed when it is obtained.
        response.setCharacterEncoding("UTF-8");
        response.setContentType("text/html; charset=utf-8");
        try {
            writer = response.getWriter();
            writer.print(json);

        } catch (IOException e) {
        } finally {
            // Closing the writer completes the response body, which has to be finished before
            // preHandle returns false.
            if (writer != null)
                writer.close();
        }
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }

    public static List<String> getUrl() {
        String[] urls = new String[]{"/", "index.html", "/auth/login", "/auth/login/cas", "/auth/login/jwt", "/auth/login/key", "/auth/login/token",
            "/auth/logout","/auth/getJwtTokenByName","/auth/enable","/auth/loginUrl","/static/**", "/**/*.js", "/**/*.css", "/**/*.json"};
        return CollectionUtil.toList(String.class, urls);
    }
}
