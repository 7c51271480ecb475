/*
 * Converts rows of the "ginformationtype" table to GinformationType objects and back for BaseDao;
 * each row carries only an ID and a name. ensureIndex caches the three column positions in static
 * fields on first use, and cursorToObject reads through them. objectToValues writes the two data
 * columns but not "_id".
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GinformationType;
import com.otech.yoda.dao.BaseDao;

public class GinformationTypeDao extends BaseDao<GinformationType> {
	
	public GinformationTypeDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "ginformationtype");
		
	}

	@Override
	public GinformationType cursorToObject(Cursor c) {
		ensureIndex(c);
		GinformationType obj = new GinformationType();
		obj.setInformationTypeID(c.getInt(sInformationTypeIDIndex));
		obj.setInformationTypeName(c.getString(sInformationTypeNameIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static boolean sHasIndex = false;

	private static int sId = -1;

	private static int sInformationTypeIDIndex = -1;

	private static int sInformationTypeNameIndex = -1;

	/**
	 * Does its work once per process, and positions found in the first cursor are reused for all
	 * later ones. A missing column throws IllegalArgumentException before the flag is set, so the
	 * next call tries again.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sInformationTypeIDIndex = c.getColumnIndexOrThrow("InformationTypeID");
			sInformationTypeNameIndex = c.getColumnIndexOrThrow("InformationTypeName");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(GinformationType obj) {
		ContentValues v = new ContentValues();
		v.put("InformationTypeID", obj.getInformationTypeID());
		v.put("InformationTypeName", obj.getInformationTypeName());
		return v;
	}

}
