/*
 * Small stand-in for the xUtils library (com.lidroid.xutils), which no registry serves.
 * A query on one entity table with an optional condition.
 */
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> entityType;
	private WhereBuilder where;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	/** Keeps rows whose column compares to the value with op ("=", "in", ...). */
	public Selector where(String columnName, String op, Object value) {
		where = WhereBuilder.b(columnName, op, value);
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The condition, or null when there is none. */
	public WhereBuilder getWhere() {
		return where;
	}
}
