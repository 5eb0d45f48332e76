/*
 * Small stand-in for the xUtils library (com.lidroid.xutils), which no registry serves.
 * One "column op value" condition; the value goes in as a parameter ("in" takes an array).
 */
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	/** Builds the condition "columnName op ?"; for op "in", value is an array and each item is a parameter. */
	public static WhereBuilder b(String columnName, String op, Object value) {
		WhereBuilder where = new WhereBuilder();
		where.sql.append(columnName).append(' ').append(op).append(' ');
		if (value != null && value.getClass().isArray()) {
			where.sql.append('(');
			for (int i = 0; i < Array.getLength(value); i++) {
				where.sql.append(i == 0 ? "?" : ",?");
				where.args.add(toArg(Array.get(value, i)));
			}
			where.sql.append(')');
		} else {
			where.sql.append('?');
			where.args.add(toArg(value));
		}
		return where;
	}

	private static String toArg(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? "1" : "0";
		}
		return String.valueOf(value);
	}

	/** The condition with ? in place of each value. */
	public String getSql() {
		return sql.toString();
	}

	/** The values, in order. */
	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
