/*
 * Small stand-in for the xUtils library (com.lidroid.xutils), which no registry serves.
 * Only the members the app calls, under the names it calls them. An entity class is a table named
 * after the class; its non-static fields of simple types are the columns; a field "id" of type
 * int or long is the auto-numbered key. Tables are created on first use.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps entity classes onto SQLite tables by reflection. Unlike xUtils, a table is named by the
 * class's simple name rather than its full name with dots turned to underscores, and only a field
 * named "id" becomes the key, with no annotation support.
 */
public class DbUtils {

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}

	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase database;
	private final Set<Class<?>> createdTables = new HashSet<Class<?>>();
	private boolean debug;
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/** One instance per database file; the listener is told when an existing database has another version. */
	public static synchronized DbUtils create(Context context, String dbName, int dbVersion,
			DbUpgradeListener listener) {
		String path = context.getApplicationContext().getDatabasePath(dbName).getPath();
		DbUtils db = INSTANCES.get(path);
		if (db == null) {
			db = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			INSTANCES.put(path, db);
		}
		int oldVersion = db.database.getVersion();
		if (oldVersion != dbVersion) {
			// When the version changes and no listener is given, this stub only records the new
			// version, while xUtils drops every table in that case.
			if (oldVersion != 0 && listener != null) {
				listener.onUpgrade(db, oldVersion, dbVersion);
			}
			db.database.setVersion(dbVersion);
		}
		return db;
	}

	/** Logs each SQL statement. */
	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	/** Saves a list inside one transaction. */
	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	/** Inserts the entity; an entity whose key is set replaces the row with that key. */
	public synchronized void saveOrUpdate(Object entity) throws DbException {
		try {
			// This stub always does INSERT OR REPLACE, while xUtils looks for a row with the
			// entity's key and updates it when one exists.
			insert(entity);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Saves each entity of the list as saveOrUpdate does. */
	public synchronized void saveAll(List<?> entities) throws DbException {
		if (allowTransaction) {
			database.beginTransaction();
		}
		try {
			for (Object entity : entities) {
				insert(entity);
			}
			if (allowTransaction) {
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (allowTransaction) {
				database.endTransaction();
			}
		}
	}

	/** The first row the selector matches, or null. */
	public synchronized <T> T findFirst(Selector selector) throws DbException {
		List<T> rows = query(selector.getEntityType(), selector.getWhere(), " LIMIT 1");
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Every row of the entity's table. */
	public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
		return query(entityType, null, "");
	}

	/** Empties the entity's table. */
	public synchronized void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	/** Removes the rows the condition matches (all rows when it is null). */
	public synchronized void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		try {
			String table = table(entityType);
			log("DELETE FROM " + table + (where == null ? "" : " WHERE " + where.getSql()));
			database.delete(table, where == null ? null : where.getSql(), where == null ? null : where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private <T> List<T> query(Class<?> entityType, WhereBuilder where, String limit) throws DbException {
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM " + table(entityType)
					+ (where == null ? "" : " WHERE " + where.getSql()) + limit;
			log(sql);
			cursor = database.rawQuery(sql, where == null ? null : where.getArgs());
			List<T> rows = new ArrayList<T>();
			Constructor<?> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				@SuppressWarnings("unchecked")
				T entity = (T) constructor.newInstance();
				for (Field field : columns(entityType)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, read(cursor, index, field.getType()));
					}
				}
				rows.add(entity);
			}
			return rows;
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void insert(Object entity) throws Exception {
		String table = table(entity.getClass());
		ContentValues values = new ContentValues();
		Field key = null;
		for (Field field : columns(entity.getClass())) {
			Object value = field.get(entity);
			if (isKey(field)) {
				key = field;
				if (value == null || ((Number) value).longValue() == 0) {
					continue;
				}
			}
			put(values, field.getName(), value);
		}
		log("INSERT OR REPLACE INTO " + table + " " + values.keySet());
		long rowId = database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		if (rowId == -1) {
			throw new IllegalStateException("insert into " + table + " failed");
		}
		if (key != null) {
			if (key.getType() == int.class || key.getType() == Integer.class) {
				key.set(entity, (int) rowId);
			} else {
				key.set(entity, rowId);
			}
		}
	}

	/** The table of the entity class, created when first used. */
	private String table(Class<?> entityType) {
		String table = entityType.getSimpleName();
		if (createdTables.add(entityType)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
			List<Field> fields = columns(entityType);
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				sql.append(i == 0 ? "" : ", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
				if (isKey(field)) {
					sql.append(" PRIMARY KEY AUTOINCREMENT");
				}
			}
			sql.append(')');
			log(sql.toString());
			database.execSQL(sql.toString());
		}
		return table;
	}

	private static List<Field> columns(Class<?> entityType) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> type = entityType; type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
						&& sqlType(field.getType()) != null) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static boolean isKey(Field field) {
		Class<?> type = field.getType();
		return "id".equals(field.getName()) && (type == int.class || type == Integer.class
				|| type == long.class || type == Long.class);
	}

	/** The SQLite type of a simple field type, or null for types that are not stored. */
	private static String sqlType(Class<?> type) {
		// Date, byte array and char fields, which xUtils stores through its column converters, get
		// no column here, so their values are neither saved nor read back.
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return type == String.class ? "TEXT" : null;
	}

	private static void put(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Boolean) {
			values.put(column, (Boolean) value ? 1 : 0);
		} else if (value instanceof Float || value instanceof Double) {
			values.put(column, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(column, ((Number) value).longValue());
		} else {
			values.put(column, (String) value);
		}
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == short.class || type == Short.class) {
			return cursor.getShort(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		}
		return cursor.getString(index);
	}

	private void log(String sql) {
		if (debug) {
			Log.d("DbUtils", sql);
		}
	}
}
