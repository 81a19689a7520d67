package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QRealmManageEntity is a Querydsl query type for RealmManageEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QRealmManageEntity extends EntityPathBase<RealmManageEntity> {

	private static final long serialVersionUID = 1345355922L;

	public static final QRealmManageEntity realmManageEntity = new QRealmManageEntity("realmManageEntity");

	public final StringPath desc = createString("desc");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public final NumberPath<Integer> sortNo = createNumber("sortNo", Integer.class);

	public QRealmManageEntity(String variable) {
		super(RealmManageEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QRealmManageEntity(Path<? extends RealmManageEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QRealmManageEntity(PathMetadata metadata) {
		super(RealmManageEntity.class, metadata);
	}

}
