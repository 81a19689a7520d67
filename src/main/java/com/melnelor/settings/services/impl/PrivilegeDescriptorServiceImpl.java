/*
 * Reads, copies and deletes privilege descriptor rows through the injected EntityManager, building
 * every query from the single Querydsl root path held in privilegeDescriptor. Rows are grouped by
 * their name column, the group name. Lookups narrow a group or the whole table by resource id,
 * role guid, resource state or operate value and return DTOs. The container methods wrap such a
 * list in a PrivilegeDescriptorContainerImpl. Writes go through savePrivilegeDescriptor, which
 * updateOrInsert and duplicatePrivilegeDescriptor both reuse, and deletes load the matching
 * entities first and remove them one by one.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.PrivilegeDescriptorContainer;
import com.melnelor.api.setting.PrivilegeDescriptorContainerImpl;
import com.melnelor.api.setting.dto.PrivilegeDescriptorDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.security.vo.RoleVO;
import com.melnelor.common.util.LogUtil;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.settings.PrivilegeDescriptor;
import com.melnelor.settings.entities.PrivilegeDescriptorEntity;
import com.melnelor.settings.entities.QPrivilegeDescriptorEntity;
import com.melnelor.settings.services.PrivilegeDescriptorService;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("privilegeDescriptorService")
@Transactional
public class PrivilegeDescriptorServiceImpl implements PrivilegeDescriptorService {
    /**
     * Injected JPA entity manager used by every query, merge and remove in this class.
     */
    @Autowired
    private EntityManager em;
    
    @Override
    @SuppressWarnings("unchecked")
    public PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName, String resourcePrefix){
        // Loads the group's rows, narrowed by resourcePrefix when it is non-empty, and wraps them
        // together with the group name.
        return new PrivilegeDescriptorContainerImpl(groupName, getPrivilegedescriptorList(groupName, resourcePrefix));     
    }
    
    @Override
    public PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String groupName){
        // Passing null skips the resource filter, so the container holds every row of the group.
        return new PrivilegeDescriptorContainerImpl(groupName, getPrivilegedescriptorList(groupName, null));
    }
    
    /**
     * 逐个更新或者插入权限字到数据库中。
     */
    @Override
    public void updateOrInsert(List<PrivilegeDescriptor> list) {
        // A null or empty list does nothing. Otherwise each item is saved in order through
        // savePrivilegeDescriptor, so an item whose id is already stored updates that row.
        if(list == null || list.size() == 0) return;
        
        for(PrivilegeDescriptor pd : list){
            savePrivilegeDescriptor(pd);
        }
    }
    
    /**
     * 保存或者更新权限字
     */
    @Override
    @Transactional
    public void savePrivilege(PrivilegeDescriptor privilegeDescriptor) {
        // Converts the argument to an entity with ParseUtil and merges it directly, without the
        // stored-row lookup that savePrivilegeDescriptor does.
        PrivilegeDescriptorEntity entity = ParseUtil.parseValue(PrivilegeDescriptorEntity.class, privilegeDescriptor);
        em.merge(entity);
    }

    
    /**
     * 复制权限描述
     */
    @Override
    @Transactional
    public void duplicatePrivilegeDescriptor(String sourceGroupName, String targetGroupName) {
        // Calls listPrivilegeDescriptor with no resource ids, so a null or empty source group name
        // throws a RuntimeException instead of returning.
        List<PrivilegeDescriptor> pdlist = listPrivilegeDescriptor(sourceGroupName);
        if(pdlist == null || pdlist.size() == 0) return;
        
        for(PrivilegeDescriptor pd : pdlist){
            PrivilegeDescriptorEntity npd = new PrivilegeDescriptorEntity();
            BeanUtils.copyProperties(pd, npd);
            // Clearing the id makes savePrivilegeDescriptor skip its lookup, so the merge stores a
            // new row and leaves the source untouched. Setting the name moves the copy into the
            // target group.
            npd.setId(null);
            npd.setName(targetGroupName);
            savePrivilegeDescriptor(npd);
        }
    }
    
    /**
     * 通过name删除权限字
     */
    @Override
    public void deleteByGroupName(String groupName) {
       // A null collection means no resource filter, so every row with this name is removed.
       deletePrivilegedescriptor(groupName,null);
    }
    
    @Override
    public List<PrivilegeDescriptorDTO> getPrivilegeDescriptors() {
        // Returns every row in the table as DTOs, with no filter or order.
        return JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .toList(PrivilegeDescriptorDTO.class);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(RoleVO role,String resourceState){
        // Matches rows whose resource state equals resourceState and whose role guid equals the
        // guid read from role.
        List<PrivilegeDescriptorDTO> list= JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(privilegeDescriptor.resourcests.eq(resourceState)
                .and(privilegeDescriptor.roleguid.eq(role.getGuid())))
                .toList(PrivilegeDescriptorDTO.class);
        return list;
    }
    
    /*  获取角色对指定资源的权限 */
    @SuppressWarnings("unchecked")
    @Override
    public List<PrivilegeDescriptorDTO> getUserPrivilegedescriptor(String resourceId,RoleVO role,String resourceState){
        // Same filters as the two-argument overload plus an exact match on resourceId, giving the
        // role's rows for one resource.
        List<PrivilegeDescriptorDTO> list= JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(privilegeDescriptor.resourcests.eq(resourceState)
                .and(privilegeDescriptor.roleguid.eq(role.getGuid()))
                .and(privilegeDescriptor.resourceid.eq(resourceId)))
                .toList(PrivilegeDescriptorDTO.class);
        return list;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<PrivilegeDescriptorDTO> search(String resourceId, String resourceState){
        // Filters by resource state and resource id only, across every role and group.
        List<PrivilegeDescriptorDTO> list= JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(privilegeDescriptor.resourcests.eq(resourceState)
                .and(privilegeDescriptor.resourceid.eq(resourceId)))
                .toList(PrivilegeDescriptorDTO.class);
        return list;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<PrivilegeDescriptorDTO> getPrivilegedescriptorList(String name, String resourceIdPrefix) {
        // The name filter is always applied; the resource filter is added only for a non-null,
        // non-empty prefix.
        Predicate predicate = privilegeDescriptor.name.eq(name);
        if(resourceIdPrefix!=null&&resourceIdPrefix.length()>0){
            // The prefix is passed to LIKE as given, with no wildcard appended. So "res%" matches
            // "res1" and "res22", while "res" matches only "res" itself.
            predicate=ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.like(resourceIdPrefix));
        }
        
        return JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(predicate)
                .toList(PrivilegeDescriptorDTO.class);
    }

    @Override
    public void deletePrivilegedescriptor(String name, Collection<String> resourceCollections) {
        Predicate predicate = privilegeDescriptor.name.eq(name);
        // A null or empty resourceCollections leaves only the name filter, so the whole group is
        // removed.
        if(resourceCollections != null && resourceCollections.size()>0 ){
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.in(resourceCollections));
        }
        
        // Entities are loaded and then removed one at a time, so removal goes through the
        // persistence context rather than a bulk delete statement.
        @SuppressWarnings("unchecked")
        List<PrivilegeDescriptor> entities = JpaQuery.create(em,privilegeDescriptor)
                .where(predicate)
                .createQuery().getResultList();
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }


    @Override
    public void deletePdByNameRole(String name, String roleguid) {
        // Removes the rows of the group held by the given role guid; both conditions must match.
        @SuppressWarnings("unchecked")
        List<PrivilegeDescriptor> entities = JpaQuery.create(em,privilegeDescriptor)
                .where(privilegeDescriptor.name.eq(name).and(privilegeDescriptor.roleguid.eq(roleguid)))
                .createQuery().getResultList();
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }
    
    @Override
    public void deletePdByNameOperate(String name, String operate) {
        // Removes the group's rows whose operate value equals operate exactly.
        @SuppressWarnings("unchecked")
        List<PrivilegeDescriptor> entities = JpaQuery.create(em,privilegeDescriptor)
                .where(privilegeDescriptor.name.eq(name).and(privilegeDescriptor.operate.eq(operate)))
                .createQuery().getResultList();
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }


    @Override
    public void deletePdByNameState(String name, String state) {
        // Removes the group's rows whose resource state equals state.
        @SuppressWarnings("unchecked")
        List<PrivilegeDescriptor> entities = JpaQuery.create(em,privilegeDescriptor)
                .where(privilegeDescriptor.name.eq(name).and(privilegeDescriptor.resourcests.eq(state)))
                .createQuery().getResultList();
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }
    
    @Override
    @Transactional
    public PrivilegeDescriptor savePrivilegeDescriptor(PrivilegeDescriptor privilegeDescriptor) {
        // A null id skips the lookup, and the argument is merged as given.
        if(privilegeDescriptor.getId() != null){
            PrivilegeDescriptor iPrivilegeDescriptor = getPrivilegeDescriptor(privilegeDescriptor.getId());
            // An id with no stored row is merged as given, which inserts a new row.
            if (iPrivilegeDescriptor != null) {
                // Spring's copyProperties copies every readable property, including nulls, onto
                // the loaded entity. A null field in the argument therefore overwrites the stored
                // value.
                BeanUtils.copyProperties(privilegeDescriptor, iPrivilegeDescriptor);
                privilegeDescriptor = iPrivilegeDescriptor;
            }
        }
        // The value em.merge returns is not kept. The method returns either the loaded row or the
        // original argument.
        em.merge(privilegeDescriptor);
        return privilegeDescriptor;
    }
    
    @Override
    @Transactional
    public void deletePrivilegeDescriptor(String privilegeDescriptorId){
        // A missing id is logged as an error and ignored instead of throwing.
        PrivilegeDescriptor privilegeDescriptor = em.find(PrivilegeDescriptorEntity.class, privilegeDescriptorId);
        if(privilegeDescriptor != null){
            em.remove(privilegeDescriptor);
        }
        else {
            LogUtil.error(this, "权限描述不存在！privilegeDescriptorId: " + privilegeDescriptorId);
        }
    }
    
    @Override
    @Transactional
    public List<PrivilegeDescriptorDTO> getPrivilegedescriptorListByNameResourceId(String name, String resourceid){
        // Unlike getPrivilegedescriptorList, the resource id must match exactly here. A null or
        // empty resourceid returns the whole group.
        Predicate predicate = privilegeDescriptor.name.eq(name);
        if(resourceid != null && resourceid.length() > 0){
            predicate=ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.eq(resourceid));
        }
        return JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(predicate)
                .toList(PrivilegeDescriptorDTO.class);
    }
    
    @Override
    @Transactional
    public PrivilegeDescriptor getPrivilegeDescriptor(String id) {
        // Returns null when no row has this id, as EntityManager.find does.
        return em.find(PrivilegeDescriptorEntity.class, id);
    }

    @Override
    public PrivilegeDescriptorContainer createPrivilegeDescriptorContainer(List<PrivilegeDescriptorDTO> privilegeDescriptors) {
        // Only null yields null; an empty list still builds a container.
        if(privilegeDescriptors == null) return null;
        return new PrivilegeDescriptorContainerImpl(privilegeDescriptors);
    }

    @Override
    @Transactional
    public void deletePrivilegeDescriptor(String groupName, List<String> resourceCollections, boolean notInResourceCollections) {
        Predicate predicate = privilegeDescriptor.name.eq(groupName);
        // An empty list adds no resource filter, so the whole group is deleted whichever way the
        // flag is set. With entries, true selects NOT IN, keeping only the listed resources, and
        // false selects IN, deleting only the listed ones.
        if(resourceCollections.size()>0 ){
            if(notInResourceCollections){
                predicate = ExpressionUtils.and(predicate, 
                        privilegeDescriptor.resourceid.notIn(resourceCollections));
            }
            else {
                predicate = ExpressionUtils.and(predicate, 
                        privilegeDescriptor.resourceid.in(resourceCollections));                
            }
        }
        
        // Matching rows are loaded as entities and then removed one by one.
        List<PrivilegeDescriptor> entities = JpaQuery.select(em,privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(predicate)
                .toList(PrivilegeDescriptor.class);
        
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }

    
    @Transactional
    public List<PrivilegeDescriptor> listPrivilegeDescriptor(String name, String... resourceids) {
        // The nested ifs throw only when both the name and the resource id array are null or
        // empty; either one alone is enough.
        if(name == null || name.length() == 0 )
            if(resourceids == null || resourceids.length == 0 )
                throw new RuntimeException("the name and resourceids can't be empty at the same time");
        Predicate predicate = null;
        if(resourceids != null && resourceids.length>0){
            // Querydsl's ExpressionUtils.and returns the other operand when one is null, so
            // starting from null yields just this IN condition.
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.in(resourceids));
        }
        
        if(name != null && name.length()>0){
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.name.eq(name));
            // With a name, rows come back ordered by resource id. Without one, they are ordered by
            // name and then by resource id.
            return JpaQuery.select(em, privilegeDescriptor)
                    .from(privilegeDescriptor)
                    .where(predicate)
                    .orderBy(privilegeDescriptor.resourceid.asc())
                    .toList(PrivilegeDescriptor.class);
        }
        
        return JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(predicate)
                .orderBy(privilegeDescriptor.name.asc(), privilegeDescriptor.resourceid.asc())
                .toList(PrivilegeDescriptor.class);
    } 
    
    @Override
    @Transactional
    public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(String name, String... resourceids) {
        // Same argument rules and ordering as listPrivilegeDescriptor, but rows are mapped to
        // DTOs.
        if(name == null || name.length() == 0 )
            if(resourceids == null || resourceids.length == 0 )
                throw new RuntimeException("the name and resourceids can't be empty at the same time");
        Predicate predicate = null;
        if(resourceids != null && resourceids.length>0){
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.in(resourceids));
        }
        
        if(name != null && name.length()>0){
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.name.eq(name));
            return JpaQuery.select(em, privilegeDescriptor)
                    .from(privilegeDescriptor)
                    .where(predicate)
                    .orderBy(privilegeDescriptor.resourceid.asc())
                    .toList(PrivilegeDescriptorDTO.class);
        }
        
        return JpaQuery.select(em, privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(predicate)
                .orderBy(privilegeDescriptor.name.asc(), privilegeDescriptor.resourceid.asc())
                .toList(PrivilegeDescriptorDTO.class);
    }

    @Override
    public void delete(String ... ids){
        // Null or no ids does nothing. Ids with no stored row are not found and are passed over.
        if(ids==null||ids.length==0)return;
        
        @SuppressWarnings("unchecked")
        List<PrivilegeDescriptor> entities = JpaQuery.select(em,privilegeDescriptor)
                .from(privilegeDescriptor)
                .where(privilegeDescriptor.id.in(ids))
                .toList(PrivilegeDescriptor.class);
        for(PrivilegeDescriptor entity : entities){
            em.remove(entity);
        }
    }

    @Override
    public List<PrivilegeDescriptorDTO> listPrivilegeDescriptorDTO(List<String> groupNameList, List<String> resourceIdList,
            List<String> roleGuidList, List<String> resourceStsList, List<String> operateList) {
        // Each non-empty list adds an IN condition, and the conditions are joined with AND. A null
        // or empty list puts no limit on its column.
        Predicate predicate = null;
        
        if (groupNameList != null && groupNameList.size() > 0) {
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.name.in(groupNameList));
        }

        if (resourceIdList != null && resourceIdList.size() > 0) {
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.resourceid.in(resourceIdList));
        }

        if (roleGuidList != null && roleGuidList.size() > 0) {
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.roleguid.in(roleGuidList));
        }
        if (resourceStsList != null && resourceStsList.size() > 0) {
            predicate = ExpressionUtils.and(predicate, privilegeDescriptor.resourcests.in(resourceStsList));
        }
        if (operateList != null && operateList.size() > 0) {
            
            Predicate other = privilegeDescriptor.operate.in(operateList);
            // Rows whose operate is "0" match whenever an operate filter is given, alongside the
            // listed values. For example, operateList ["2"] keeps rows with operate "2" or "0".
            other = ExpressionUtils.or(other, privilegeDescriptor.operate.eq("0"));
            predicate = ExpressionUtils.and(predicate, other);
            
        }
        
        // Results are sorted by the override column, ascending.
        return JpaQuery.select(em, this.privilegeDescriptor).from(this.privilegeDescriptor)
                .where(predicate)
                .orderBy(privilegeDescriptor.override.asc())
                .toList(PrivilegeDescriptorDTO.class);
    }
    
    /**
     * Querydsl root path for the privilege descriptor entity, shared by every query here. It is
     * declared last, but field initializers run at construction, before any method can use it.
     */
    private QPrivilegeDescriptorEntity privilegeDescriptor = QPrivilegeDescriptorEntity.privilegeDescriptorEntity;
}
