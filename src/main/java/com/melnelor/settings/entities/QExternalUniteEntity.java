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
 * QExternalUniteEntity is a Querydsl query type for ExternalUniteEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QExternalUniteEntity extends EntityPathBase<ExternalUniteEntity> {

	private static final long serialVersionUID = -1675953604L;

	public static final QExternalUniteEntity externalUniteEntity = new QExternalUniteEntity("externalUniteEntity");

	public final StringPath agentId = createString("agentId");

	public final StringPath agentKey = createString("agentKey");

	public final StringPath agentSecret = createString("agentSecret");

	public final StringPath baseUrl = createString("baseUrl");

	public final StringPath corpId = createString("corpId");

	public final StringPath corpName = createString("corpName");

	public final StringPath corpSecret = createString("corpSecret");

	public final DateTimePath<Date> createTime = createDateTime("createTime", Date.class);

	public final StringPath endpoint = createString("endpoint");

	public final StringPath id = createString("id");

	public final StringPath secretId = createString("secretId");

	public final StringPath secretKey = createString("secretKey");

	public final StringPath signName = createString("signName");

	public final StringPath type = createString("type");

	public QExternalUniteEntity(String variable) {
		super(ExternalUniteEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QExternalUniteEntity(Path<? extends ExternalUniteEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QExternalUniteEntity(PathMetadata metadata) {
		super(ExternalUniteEntity.class, metadata);
	}

}
