package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QDataAuthRoleEntity is a Querydsl query type for DataAuthRoleEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QDataAuthRoleEntity extends EntityPathBase<DataAuthRoleEntity> {

	private static final long serialVersionUID = -733986488L;

	public static final QDataAuthRoleEntity dataAuthRoleEntity = new QDataAuthRoleEntity("dataAuthRoleEntity");

	public final StringPath dataAuthId = createString("dataAuthId");

	public final StringPath dataType = createString("dataType");

	public final StringPath id = createString("id");

	public final StringPath roleGuid = createString("roleGuid");

	public final NumberPath<Integer> sortNo = createNumber("sortNo", Integer.class);

	public QDataAuthRoleEntity(String variable) {
		super(DataAuthRoleEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QDataAuthRoleEntity(Path<? extends DataAuthRoleEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QDataAuthRoleEntity(PathMetadata metadata) {
		super(DataAuthRoleEntity.class, metadata);
	}

}
