package com.melnelor.settings.entities;

import com.querydsl.core.annotations.Generated;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QScriptEntity is a Querydsl query type for ScriptEntity
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QScriptEntity extends EntityPathBase<ScriptEntity> {

	private static final long serialVersionUID = -1310655961L;

	public static final QScriptEntity scriptEntity = new QScriptEntity("scriptEntity");

	public final StringPath id = createString("id");

	public final StringPath name = createString("name");

	public final StringPath nick = createString("nick");

	public final StringPath script = createString("script");

	public final StringPath type = createString("type");

	public QScriptEntity(String variable) {
		super(ScriptEntity.class, PathMetadataFactory.forVariable(variable));
	}

	public QScriptEntity(Path<? extends ScriptEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QScriptEntity(PathMetadata metadata) {
		super(ScriptEntity.class, metadata);
	}

}
