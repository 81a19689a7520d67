package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QWorkDateLineEntity is a Querydsl query type for WorkDateLineEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QWorkDateLineEntity extends EntityPathBase<WorkDateLineEntity> {

	private static final long serialVersionUID = 1961522163L;

	public static final QWorkDateLineEntity workDateLineEntity = new QWorkDateLineEntity("workDateLineEntity");

	public final StringPath endTime = createString("endTime");

	public final StringPath id = createString("id");

	public final StringPath orgId = createString("orgId");

	public final StringPath scheduleId = createString("scheduleId");

	public final StringPath startTime = createString("startTime");

	public QWorkDateLineEntity(String variable) {
		super(WorkDateLineEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QWorkDateLineEntity(Path<? extends WorkDateLineEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QWorkDateLineEntity(PathMetadata metadata) {
		super(WorkDateLineEntity.class, metadata);
	}

}
