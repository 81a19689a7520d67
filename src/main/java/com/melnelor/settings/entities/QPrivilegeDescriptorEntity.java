package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QPrivilegeDescriptorEntity is a Querydsl query type for
 * PrivilegeDescriptorEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QPrivilegeDescriptorEntity extends EntityPathBase<PrivilegeDescriptorEntity> {

	private static final long serialVersionUID = 1688194854L;

	public static final QPrivilegeDescriptorEntity privilegeDescriptorEntity = new QPrivilegeDescriptorEntity(
			"privilegeDescriptorEntity");

	public final StringPath condition = createString("condition");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public final StringPath operate = createString("operate");

	public final NumberPath<Integer> override = createNumber("override", Integer.class);

	public final StringPath resourceid = createString("resourceid");

	public final StringPath resourcests = createString("resourcests");

	public final StringPath roleguid = createString("roleguid");

	public QPrivilegeDescriptorEntity(String variable) {
		super(PrivilegeDescriptorEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QPrivilegeDescriptorEntity(Path<? extends PrivilegeDescriptorEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QPrivilegeDescriptorEntity(PathMetadata metadata) {
		super(PrivilegeDescriptorEntity.class, metadata);
	}

}
