package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

/**
 * QWorkDateLineScheduleEntity is a Querydsl query type for
 * WorkDateLineScheduleEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QWorkDateLineScheduleEntity extends EntityPathBase<WorkDateLineScheduleEntity> {

	private static final long serialVersionUID = 1753503082L;

	public static final QWorkDateLineScheduleEntity workDateLineScheduleEntity = new QWorkDateLineScheduleEntity(
			"workDateLineScheduleEntity");

	public final DateTimePath<Date> createTime = createDateTime("createTime", Date.class);

	public final StringPath createUser = createString("createUser");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public QWorkDateLineScheduleEntity(String variable) {
		super(WorkDateLineScheduleEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QWorkDateLineScheduleEntity(Path<? extends WorkDateLineScheduleEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QWorkDateLineScheduleEntity(PathMetadata metadata) {
		super(WorkDateLineScheduleEntity.class, metadata);
	}

}
