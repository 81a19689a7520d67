package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCredentialEntity is a Querydsl query type for CredentialEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QCredentialEntity extends EntityPathBase<CredentialEntity> {

	private static final long serialVersionUID = -13412969L;

	public static final QCredentialEntity credentialEntity = new QCredentialEntity("credentialEntity");

	public final StringPath cookieName = createString("cookieName");

	public final StringPath ext = createString("ext");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public final StringPath pwd = createString("pwd");

	public final StringPath tokenName = createString("tokenName");

	public final StringPath type = createString("type");

	public final StringPath url = createString("url");

	public final StringPath usr = createString("usr");

	public QCredentialEntity(String variable) {
		super(CredentialEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QCredentialEntity(Path<? extends CredentialEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QCredentialEntity(PathMetadata metadata) {
		super(CredentialEntity.class, metadata);
	}

}
