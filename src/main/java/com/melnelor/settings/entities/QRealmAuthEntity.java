package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QRealmAuthEntity is a Querydsl query type for RealmAuthEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QRealmAuthEntity extends EntityPathBase<RealmAuthEntity> {

	private static final long serialVersionUID = -689397379L;

	public static final QRealmAuthEntity realmAuthEntity = new QRealmAuthEntity("realmAuthEntity");

	public final StringPath id = createString("id");

	public final StringPath realmGuid = createString("realmGuid");

	public final StringPath resourceGuid = createString("resourceGuid");

	public final StringPath resourceName = createString("resourceName");

	public final NumberPath<Integer> resourceType = createNumber("resourceType", Integer.class);

	public QRealmAuthEntity(String variable) {
		super(RealmAuthEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QRealmAuthEntity(Path<? extends RealmAuthEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QRealmAuthEntity(PathMetadata metadata) {
		super(RealmAuthEntity.class, metadata);
	}

}
