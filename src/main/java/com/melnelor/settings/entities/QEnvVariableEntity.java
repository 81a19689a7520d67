package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QEnvVariableEntity is a Querydsl query type for EnvVariableEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QEnvVariableEntity extends EntityPathBase<EnvVariableEntity> {

	private static final long serialVersionUID = -418030353L;

	public static final QEnvVariableEntity envVariableEntity = new QEnvVariableEntity("envVariableEntity");

	public final StringPath desc = createString("desc");

	public final StringPath envType = createString("envType");

	public final StringPath id = createString("id");

	public final StringPath variableName = createString("variableName");

	public final StringPath variableValue = createString("variableValue");

	public QEnvVariableEntity(String variable) {
		super(EnvVariableEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QEnvVariableEntity(Path<? extends EnvVariableEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QEnvVariableEntity(PathMetadata metadata) {
		super(EnvVariableEntity.class, metadata);
	}

}
