package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

/**
 * QHolidayEntity is a Querydsl query type for HolidayEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QHolidayEntity extends EntityPathBase<HolidayEntity> {

	private static final long serialVersionUID = 81474345L;

	public static final QHolidayEntity holidayEntity = new QHolidayEntity("holidayEntity");

	public final StringPath description = createString("description");

	public final StringPath id = createString("id");

	public final StringPath scheduleId = createString("scheduleId");

	public final DatePath<Date> switchDate = createDate("switchDate", Date.class);

	public QHolidayEntity(String variable) {
		super(HolidayEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QHolidayEntity(Path<? extends HolidayEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QHolidayEntity(PathMetadata metadata) {
		super(HolidayEntity.class, metadata);
	}

}
