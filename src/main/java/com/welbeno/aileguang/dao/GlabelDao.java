/*
 * Maps rows of the glabel table, holding LabelID, LabelName, LabelType and Count, to Glabel
 * objects and back. cursorToObject reads by column positions that ensureIndex caches once in
 * static fields shared by all instances.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Glabel;
import com.otech.yoda.dao.BaseDao;

public class GlabelDao extends BaseDao<Glabel> {

	public GlabelDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "glabel");
	}

	@Override
	public Glabel cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Glabel glabel = new Glabel();
		glabel.setLabelID(cursor.getInt(sLabelIDIndex));
		glabel.setLabelName(cursor.getString(sLabelNameIndex));
		glabel.setLabelType(cursor.getInt(sLabelTypeIndex)); 
		glabel.setCount(cursor.getInt(sCountIndex));
		glabel.set_id(cursor.getLong(sId));
		return glabel;
	}
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sLabelIDIndex = -1;
	private static int sLabelNameIndex = -1;
	private static int sLabelTypeIndex = -1;
	private static int sCountIndex = -1;

	/**
	 * One-time, synchronized lookup of column positions. A missing column throws and leaves the
	 * cache unset so the next call retries.
	 */
	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;

		sId = cursor.getColumnIndexOrThrow("_id");
		sLabelIDIndex = cursor.getColumnIndexOrThrow("LabelID");
		sLabelNameIndex = cursor.getColumnIndexOrThrow("LabelName");
		sLabelTypeIndex = cursor.getColumnIndexOrThrow("LabelType"); 
		sCountIndex = cursor.getColumnIndexOrThrow("Count");
		sHasIndex = true;
	}

	/**
	 * Emits the four data columns and leaves out _id.
	 */
	@Override
	public ContentValues objectToValues(Glabel glabel) {
		ContentValues values = new ContentValues(); 
		values.put("LabelID", glabel.getLabelID());
		values.put("LabelName", glabel.getLabelName());
		values.put("LabelType", glabel.getLabelType());
		values.put("Count", glabel.getCount());
		return values;
	}
}
