/*
 * Maps rows of the gsecondentitylabel table to and from Gsecondentitylabel objects; each row pairs
 * a SecondEntityID with a LabelID under its own SecondEntityLabelID.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsecondentitylabel;
import com.otech.yoda.dao.BaseDao;

public class GsecondentitylabelDao extends BaseDao<Gsecondentitylabel> {

	public GsecondentitylabelDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gsecondentitylabel");
	}

	@Override
	public Gsecondentitylabel cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Gsecondentitylabel object = new Gsecondentitylabel();
		object.setSecondEntityLabelID(cursor.getInt(sSecondEntityLabelIDIndex));
		object.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
		object.setLabelID(cursor.getInt(sLabelIDIndex));
		object.set_id(cursor.getLong(sId));
		return object;
	}
	
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sSecondEntityLabelIDIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sLabelIDIndex = -1;
	/**
	 * A missing column throws from getColumnIndexOrThrow before sHasIndex is set, so the lookups
	 * are retried on the next call.
	 */
	private static synchronized void ensureIndex(Cursor cursor){
		if (!sHasIndex) {
			sId = cursor.getColumnIndexOrThrow("_id");
			sSecondEntityLabelIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityLabelID");
			sSecondEntityIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityID");
			sLabelIDIndex = cursor
					.getColumnIndexOrThrow("LabelID");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gsecondentitylabel object) {
		ContentValues values = new ContentValues();
		values.put("SecondEntityLabelID", object.getSecondEntityLabelID());
		values.put("SecondEntityID", object.getSecondEntityID());
		values.put("LabelID", object.getLabelID());
		return values;
	}

}
