/*
 * JPA entity for table DC_REALM_USER, where each row links a realm GUID to a user. The user is
 * held both as a GUID and as an integer id, with a name of up to 40 characters. Realm GUID, user
 * GUID and user id each have their own index, so the table can be searched from any of them. The
 * class has no explicit constructor, so JPA and callers use the default one and fill fields
 * through the RealmUser setters.
 */
package com.melnelor.settings.entities;

import com.melnelor.settings.RealmUser;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="DC_REALM_USER", indexes = {
        @Index(columnList = "F_REALMGUID"),
        @Index(columnList = "F_USERGUID"),
        @Index(columnList = "F_USERID")
})
public class RealmUserEntity implements Serializable, RealmUser {
    private static final long serialVersionUID = -5307117274339706419L;
    // The key is generated by Hibernate's "uuid" strategy when the entity is persisted.
    @Id
    @GeneratedValue(generator = "idStrategy")
    @GenericGenerator(name = "idStrategy", strategy = "uuid")
    @Column(name = "ID", length = 40, nullable = false, unique = true)
    private String id;

    @Column(name = "F_REALMGUID", length = 40)
    private String realmGuid;

    @Column(name = "F_USERGUID", length = 40)
    private String userGuid;

    // Numeric user id, stored beside the GUID; nullable because it is an Integer.
    @Column(name = "F_USERID")
    private Integer userId;

    @Column(name = "F_USERNAME", length = 40)
    private String userName;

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
    public String getUserGuid() {
        return userGuid;
    }

    @Override
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    @Override
    public Integer getUserId() {
        return userId;
    }

    @Override
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
