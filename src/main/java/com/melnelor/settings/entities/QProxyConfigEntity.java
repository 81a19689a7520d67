package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QProxyConfigEntity is a Querydsl query type for ProxyConfigEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QProxyConfigEntity extends EntityPathBase<ProxyConfigEntity> {

	private static final long serialVersionUID = -904193930L;

	public static final QProxyConfigEntity proxyConfigEntity = new QProxyConfigEntity("proxyConfigEntity");

	public final NumberPath<Integer> connectTimeout = createNumber("connectTimeout", Integer.class);

	public final StringPath content = createString("content");

	public final StringPath credentialId = createString("credentialId");

	public final StringPath desc = createString("desc");

	public final NumberPath<Integer> enabled = createNumber("enabled", Integer.class);

	public final StringPath id = createString("id");

	public final StringPath matchExpr = createString("matchExpr");

	public final StringPath name = createString("name");

	public final NumberPath<Integer> replace = createNumber("replace", Integer.class);

	public final NumberPath<Integer> replaceContext = createNumber("replaceContext", Integer.class);

	public final StringPath replaceMimeType = createString("replaceMimeType");

	public final NumberPath<Integer> sortId = createNumber("sortId", Integer.class);

	public final NumberPath<Integer> sslTrusted = createNumber("sslTrusted", Integer.class);

	public final StringPath targetUrl = createString("targetUrl");

	public QProxyConfigEntity(String variable) {
		super(ProxyConfigEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QProxyConfigEntity(Path<? extends ProxyConfigEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QProxyConfigEntity(PathMetadata metadata) {
		super(ProxyConfigEntity.class, metadata);
	}

}
