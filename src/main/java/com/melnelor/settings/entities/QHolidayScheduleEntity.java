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
 * QHolidayScheduleEntity is a Querydsl query type for HolidayScheduleEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QHolidayScheduleEntity extends EntityPathBase<HolidayScheduleEntity> {

	private static final long serialVersionUID = 1475402613L;

	public static final QHolidayScheduleEntity holidayScheduleEntity = new QHolidayScheduleEntity("holidayScheduleEntity");

	public final DateTimePath<Date> createTime = createDateTime("createTime", Date.class);

	public final StringPath createUser = createString("createUser");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public QHolidayScheduleEntity(String variable) {
		super(HolidayScheduleEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QHolidayScheduleEntity(Path<? extends HolidayScheduleEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QHolidayScheduleEntity(PathMetadata metadata) {
		super(HolidayScheduleEntity.class, metadata);
	}

}
