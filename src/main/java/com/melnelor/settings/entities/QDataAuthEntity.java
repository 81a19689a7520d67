package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QDataAuthEntity is a Querydsl query type for DataAuthEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QDataAuthEntity extends EntityPathBase<DataAuthEntity> {

	private static final long serialVersionUID = 1578206386L;

	public static final QDataAuthEntity dataAuthEntity = new QDataAuthEntity("dataAuthEntity");

	public final StringPath desc = createString("desc");

	public final NumberPath<Integer> enable = createNumber("enable", Integer.class);

	public final StringPath id = createString("id");

	public final StringPath params = createString("params");

	public final StringPath serviceName = createString("serviceName");

	public final StringPath servicePath = createString("servicePath");

	public final StringPath sql = createString("sql");

	public final StringPath sqlConfigId = createString("sqlConfigId");

	public final StringPath sqlConfigName = createString("sqlConfigName");

	public QDataAuthEntity(String variable) {
		super(DataAuthEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QDataAuthEntity(Path<? extends DataAuthEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QDataAuthEntity(PathMetadata metadata) {
		super(DataAuthEntity.class, metadata);
	}

}
