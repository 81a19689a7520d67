package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QRealmUserEntity is a Querydsl query type for RealmUserEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QRealmUserEntity extends EntityPathBase<RealmUserEntity> {

	private static final long serialVersionUID = -1092007584L;

	public static final QRealmUserEntity realmUserEntity = new QRealmUserEntity("realmUserEntity");

	public final StringPath id = createString("id");

	public final StringPath realmGuid = createString("realmGuid");

	public final StringPath userGuid = createString("userGuid");

	public final NumberPath<Integer> userId = createNumber("userId", Integer.class);

	public final StringPath userName = createString("userName");

	public QRealmUserEntity(String variable) {
		super(RealmUserEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QRealmUserEntity(Path<? extends RealmUserEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QRealmUserEntity(PathMetadata metadata) {
		super(RealmUserEntity.class, metadata);
	}

}
