/*
 * Stores, looks up, clones and deletes proxy configurations through JPA, with the static Querydsl
 * path QProxyConfig used by every query. saveProxyConfig gives a config with an empty id the next
 * sort position from getMaxSortId before merging. searchProxyConfig and listEnabledProxyConfig
 * both sort by that position. cloneProxyConfig copies a stored config, clears its id, asks rename
 * for a free "name(n)" and saves the copy through saveProxyConfig.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.ProxyConfigDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.StringUtil;
import com.melnelor.settings.ProxyConfig;
import com.melnelor.settings.entities.ProxyConfigEntity;
import com.melnelor.settings.entities.QProxyConfigEntity;
import com.melnelor.settings.services.ProxyConfigService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("proxyConfigService")
@Transactional
public class ProxyConfigServiceImpl implements ProxyConfigService {

    @Autowired
    private EntityManager em;
    
    /**
     * Static Querydsl path for the proxy config entity, reused by every query.
     */
    private final static QProxyConfigEntity QProxyConfig = QProxyConfigEntity.proxyConfigEntity;

    @Override
    public ProxyConfig saveProxyConfig(ProxyConfig proxyConfig) {
        // Only a config with an empty id gets a new sort position; an existing one keeps its own.
        if (StringUtil.isEmpty(proxyConfig.getId())) {
            proxyConfig.setSortId(getMaxSortId());
        }
        // Returns the managed instance that merge produces, not the argument.
        return em.merge(proxyConfig);
    }
    
    private Integer getMaxSortId() {
        Integer sortId = JpaQuery.select(em, QProxyConfig.sortId.max())
                .from(QProxyConfig)
                .first();
        
        // On an empty table the max is null, so the first config gets 1. Otherwise a max of 5
        // gives 6.
        return sortId == null ? 1 : sortId + 1;
    }

    @Override
    public ProxyConfig getProxyConfigById(String id) {
        return em.find(ProxyConfigEntity.class, id);
    }

    @Override
    public ProxyConfigDTO getProxyConfigByName(String name) {
        ProxyConfigDTO proxyConfig = JpaQuery.select(em, QProxyConfig)
                .from(QProxyConfig)
                .where(QProxyConfig.name.eq(name))
                .first(ProxyConfigDTO.class);
        return proxyConfig;
    }

    @Override
    public QueryResult<ProxyConfigDTO> searchProxyConfig(QueryFilter filter) {
        // Applies the QueryFilter together with the name path, orders by sortId and maps the
        // result to DTOs.
        QueryResult<ProxyConfigDTO> queryResult = JpaQuery.select(em, QProxyConfig)
                .from(QProxyConfig)
                .where(filter,
                        QProxyConfig.name)
                .orderBy(QProxyConfig.sortId.asc())
                .toQueryResult(ProxyConfigDTO.class);
        return queryResult;
    }

    @Override
    public void removeProxyConfigByIds(String... ids) {
        if (ids != null && ids.length > 0) {
            // Runs one bulk delete statement instead of loading and removing entities. Null or
            // empty ids does nothing.
            JpaQuery.delete(em, QProxyConfig)
                .where(QProxyConfig.id.in(ids))
                .execute();
        }
    }
    
    @Override
    public ProxyConfig cloneProxyConfig(String id) {
        ProxyConfig proxyConfig = getProxyConfigById(id);
        ProxyConfig newProxyConfig = new ProxyConfigEntity();
        // An unknown id returns a new, unsaved ProxyConfigEntity rather than null.
        if (proxyConfig != null) {
            BeanUtils.copyProperties(proxyConfig, newProxyConfig);
            newProxyConfig.setId(null);
            newProxyConfig.setName(rename(proxyConfig.getName()));
            newProxyConfig = saveProxyConfig(newProxyConfig);
        }
        return newProxyConfig;
    }
    
    public String rename(String name){
        // 去掉末尾的"(n)"后缀，取同名配置中最大的序号加一作为新名称
        Pattern pattern = Pattern.compile("(\\([1-9]\\d*\\))+$");
        Matcher matcher = pattern.matcher(name);
        String matchName = name;
        if (matcher.find()) {
            // Cuts at the last "(", so "proxy(2)" gives "proxy" and "proxy(1)(2)" gives
            // "proxy(1)".
            matchName = name.substring(0,name.lastIndexOf("("));
        }
        // LIKE "%name%" also pulls in names that only contain matchName; the check in the loop
        // passes over those.
        List<ProxyConfig> proxyConfigs = JpaQuery.select(em, QProxyConfig).from(QProxyConfig)
        .where(QProxyConfig.name.like("%"+matchName+"%"))
        .toList(ProxyConfig.class);
        Integer maxNum = 0;
        for(ProxyConfig proxyConfig : proxyConfigs){
            String tempName = proxyConfig.getName();
            // Names without a trailing "(n)" count as 0, so the first clone of "proxy" becomes
            // "proxy(1)". Names whose base is not matchName, such as "myproxy(9)", are skipped.
            matcher.reset(tempName);
            if(matcher.find() && tempName.substring(0, tempName.lastIndexOf("(")).equals(matchName)){
                String numStr = tempName.substring(tempName.lastIndexOf("(")+1, tempName.lastIndexOf(")"));
                Integer num = Integer.parseInt(numStr);
                if(num>maxNum){
                    maxNum=num;
                }
            }
        }
        // Example: with stored names "proxy", "proxy(1)" and "proxy(3)", rename("proxy(1)") gives
        // matchName "proxy", maxNum 3 and the result "proxy(4)". A gap such as 2 is not reused.
        maxNum++;
        String newName = matchName + "(" + maxNum + ")";
        return newName;
    }

    @Override
    public List<ProxyConfig> listEnabledProxyConfig() {
        // Returns only configs whose enabled column is 1, in sortId order.
        List<ProxyConfig> list = JpaQuery.select(em, QProxyConfig)
                .from(QProxyConfig)
                .where(QProxyConfig.enabled.eq(1))
                .orderBy(QProxyConfig.sortId.asc())
                .toList(ProxyConfig.class);
        return list;
    }
}
