/*
 * JPA entity for table DC_REALM_AUTH, where each row ties a realm GUID to one resource, given by
 * GUID, integer type and display name. The table has separate indexes on the realm GUID and
 * resource GUID columns, so lookups by either side are indexed. The accessors satisfy the
 * RealmAuth interface, and callers use that type rather than this persistence class.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.RealmAuth;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="DC_REALM_AUTH", indexes = {
        @Index(columnList = "F_REALMGUID"),
        @Index(columnList = "F_RESOURCEGUID")
})
public class RealmAuthEntity implements Serializable, RealmAuth{
    // Keep this value fixed so that serialized instances stay readable across builds of the class.
    private static final long serialVersionUID = 604854745066325175L;
    // Hibernate's "uuid" generator fills this string key on persist; a length of 40 leaves room
    // for its hex output.
    @Id
    @GeneratedValue(generator = "idStrategy")
    @GenericGenerator(name = "idStrategy", strategy = "uuid")
    @Column(name = "ID", length = 40, nullable = false, unique = true)
    private String id;

    @Column(name = "F_REALMGUID", length = 40)
    private String realmGuid;

    @Column(name = "F_RESOURCEGUID", length = 40)
    private String resourceGuid;

    // Integer rather than int, so the column may hold null when no type is set.
    @Column(name = "F_RESOURCETYPE")
    private Integer resourceType;

    @Column(name = "F_RESOURCENAME", length = 200)
    private String resourceName;

    // Sets every field in one call, for code that builds a complete row by hand.
    public RealmAuthEntity(String id, String realmGuid, String resourceGuid, Integer resourceType, String resourceName) {
        this.id = id;
        this.realmGuid = realmGuid;
        this.resourceGuid = resourceGuid;
        this.resourceType = resourceType;
        this.resourceName = resourceName;
    }

    // JPA needs a no-argument constructor to build instances when it loads rows.
    public RealmAuthEntity() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getRealmGuid() {
        return realmGuid;
    }

    @Override
    public void setRealmGuid(String realmGuid) {
        this.realmGuid = realmGuid;
    }

    @Override
    public String getResourceGuid() {
        return resourceGuid;
    }

    @Override
    public void setResourceGuid(String resourceGuid) {
        this.resourceGuid = resourceGuid;
    }

    @Override
    public Integer getResourceType() {
        return resourceType;
    }

    @Override
    public String getResourceName() {
        return resourceName;
    }

    @Override
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    @Override
    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }
}
