/*
 * Replacement for com.otech.yoda.dao.BaseDao of the in-house library (no registry serves it):
 * SQLite CRUD over one table; rows are keyed by BaseColumns._ID ("_id"), and the subclass maps
 * cursors and objects.
 */
package com.otech.yoda.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T> {
	private static final String ID_SELECTION = BaseColumns._ID + "=?";

	private final SQLiteOpenHelper mOpenHelper;
	protected String tableName;

	public BaseDao(SQLiteOpenHelper openHelper, String tableName) {
		mOpenHelper = openHelper;
		this.tableName = tableName;
	}

	/** Reads the row the cursor is on. */
	public abstract T cursorToObject(Cursor c);

	public abstract ContentValues objectToValues(T obj);

	public SQLiteDatabase getDb(boolean writable) {
		return writable ? mOpenHelper.getWritableDatabase() : mOpenHelper.getReadableDatabase();
	}

	/** Reads every row from the cursor's current position on; the caller closes the cursor. */
	public List<T> cursorToList(Cursor c) {
		List<T> list = new ArrayList<T>();
		while (c.moveToNext()) {
			list.add(cursorToObject(c));
		}
		return list;
	}

	/** Returns the new row id, or -1 on error. */
	public long insert(T obj) {
		return getDb(true).insert(tableName, null, objectToValues(obj));
	}

	/** Inserts through insert(T), all in one transaction. */
	public void insertAll(List<T> list) {
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			for (T obj : list) {
				insert(obj);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public int update(long id, ContentValues values) {
		return updateByFields(values, ID_SELECTION, new String[] { String.valueOf(id) });
	}

	public int updateByFields(ContentValues values, String selection, String[] selectionArgs) {
		return getDb(true).update(tableName, values, selection, selectionArgs);
	}

	public int delete(long id) {
		return deleteByFields(ID_SELECTION, new String[] { String.valueOf(id) });
	}

	public int deleteAll() {
		return deleteByFields("1", null);
	}

	public int deleteByFields(String selection, String[] selectionArgs) {
		return getDb(true).delete(tableName, selection, selectionArgs);
	}

	public T findById(long id) {
		return findOneByFields(null, ID_SELECTION, new String[] { String.valueOf(id) }, null);
	}

	public List<T> findAll() {
		return findListByFields(null, null, null, null);
	}

	/** columns null reads every column; orderBy null keeps the table's order. */
	public List<T> findListByFields(String[] columns, String selection, String[] selectionArgs, String orderBy) {
		Cursor c = getDb(false).query(tableName, columns, selection, selectionArgs, null, null, orderBy);
		try {
			return cursorToList(c);
		} finally {
			c.close();
		}
	}

	/** The first matching row, or null. */
	public T findOneByFields(String[] columns, String selection, String[] selectionArgs, String orderBy) {
		Cursor c = getDb(false).query(tableName, columns, selection, selectionArgs, null, null, orderBy, "1");
		try {
			return c.moveToFirst() ? cursorToObject(c) : null;
		} finally {
			c.close();
		}
	}
}
