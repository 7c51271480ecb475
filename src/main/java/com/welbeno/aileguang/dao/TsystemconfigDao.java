/*
 * Maps tsystemconfig rows, each a SystemConfigID with a string Value and Remark, to Tsystemconfig
 * objects and back. Column positions are found once by ensureIndex and cached statically. Every
 * later cursor must therefore match the first one's layout.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tsystemconfig;
import com.otech.yoda.dao.BaseDao;

public class TsystemconfigDao extends BaseDao<Tsystemconfig> {
	public TsystemconfigDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tsystemconfig");
	}

	@Override
	public Tsystemconfig cursorToObject(Cursor c) {
		// Fills the cached positions on the first call only.
		ensureIndex(c);
		Tsystemconfig obj = new Tsystemconfig();
		obj.setSystemConfigID(c.getInt(sSystemConfigIDIndex));
		obj.setValue(c.getString(sValueIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Stays false if any of the four lookups throws, so the next cursor retries them.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sSystemConfigIDIndex = -1;
	private static int sValueIndex = -1;
	private static int sRemarkIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sSystemConfigIDIndex = c
					.getColumnIndexOrThrow("SystemConfigID");
			sValueIndex = c.getColumnIndexOrThrow("Value");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tsystemconfig obj) {
		// SystemConfigID is written as an ordinary column; _id is left out.
		ContentValues v = new ContentValues();
		v.put("SystemConfigID", obj.getSystemConfigID());
		v.put("Value", obj.getValue());
		v.put("Remark", obj.getRemark());

		return v;
	}
}
