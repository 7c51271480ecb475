/*
 * Maps TableTrace rows, which hold a table name, a StampID and a LastChangeTime string, to objects
 * and back, with column positions cached statically like the other DAOs. insertOrUpdate looks a
 * trace up by name, then either updates that row by its _id or inserts a new row.
 * updateByTableName and findTraceByTableName match the name through a bound argument instead.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.TableTrace;
import com.otech.yoda.dao.BaseDao;

public class TableTraceDao extends BaseDao<TableTrace> {

	public TableTraceDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "TableTrace");
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sTableNameIndex = -1;
	private static int sStampIDIndex = -1;
	private static int sLastChangeTimeIndex = -1;

	@Override
	public TableTrace cursorToObject(Cursor c) {
		ensureIndex(c);
		TableTrace obj = new TableTrace();
		obj.set_id(c.getLong(sId));
		obj.setTableName(c.getString(sTableNameIndex));
		obj.setStampID(c.getInt(sStampIDIndex));
		obj.setLastChangeTime(c.getString(sLastChangeTimeIndex));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sTableNameIndex = c.getColumnIndexOrThrow("TableName");
			sStampIDIndex = c.getColumnIndexOrThrow("StampID");
			sLastChangeTimeIndex = c.getColumnIndexOrThrow("LastChangeTime");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(TableTrace obj) {
		ContentValues v = new ContentValues();
		v.put("TableName", obj.getTableName());
		v.put("StampID", obj.getStampID());
		v.put("LastChangeTime", obj.getLastChangeTime());
		return v;
	}

	/**
	 * Here the name is built into the SQL text, unlike the ? form used below. A null name becomes
	 * the text null through String.valueOf. For example, the name it's is matched as
	 * TableName='it''s'.
	 */
	public void insertOrUpdate(TableTrace obj) {
		// quotes in the name are doubled so it stays a single SQL literal
		TableTrace category = findOneByFields(null, "TableName='" + String.valueOf(obj.getTableName()).replace("'", "''") + "'", null, null);
		if (category != null) {
			String whereClause = "_id=?";
			// Updating by the found row's _id changes only that one row, even if other rows share
			// the same name.
			String[] whereArgs = new String[] { String.valueOf(category.get_id()) };
			updateByFields(objectToValues(obj), whereClause, whereArgs);
		} else {
			insert(obj);
		}
	}

	public int updateByTableName(TableTrace obj) {
		return updateByFields(objectToValues(obj), "TableName = ? ", new String[] {obj.getTableName()});
	}

	public TableTrace findTraceByTableName(String tableName) {
		return findOneByFields(null, "TableName = ? ", new String[] {tableName}, null);
	}
}
