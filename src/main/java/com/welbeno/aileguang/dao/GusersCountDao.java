/*
 * Converts guserscount rows to GusersCount objects and back for BaseDao, reading OnlineCount and
 * TotalCount as ints and SystemMessage as a string. ensureIndex takes the positions from the first
 * cursor and caches them statically for every later cursor.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GusersCount;
import com.otech.yoda.dao.BaseDao;

public class GusersCountDao extends BaseDao<GusersCount> {

	public GusersCountDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserscount");
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sOnlineCountIndex = -1;
	private static int sTotalCountIndex = -1;
	private static int sSystemMessageIndex = -1;

	@Override
	public GusersCount cursorToObject(Cursor c) {
		ensureIndex(c);
		GusersCount obj = new GusersCount();
		obj.setOnlineCount(c.getInt(sOnlineCountIndex));
		obj.setTotalCount(c.getInt(sTotalCountIndex));
		obj.setSystemMessage(c.getString(sSystemMessageIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * This is synchronized on the class so that two threads mapping their first rows at the same
	 * time don't interleave the lookups.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sOnlineCountIndex = c.getColumnIndexOrThrow("OnlineCount");
			sTotalCountIndex = c.getColumnIndexOrThrow("TotalCount");
			sSystemMessageIndex = c.getColumnIndexOrThrow("SystemMessage");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(GusersCount obj) {
		// Only the three data columns go in; cursorToObject reads _id, but it is never written
		// back.
		ContentValues v = new ContentValues();
		v.put("OnlineCount", obj.getOnlineCount());
		v.put("TotalCount", obj.getTotalCount());
		v.put("SystemMessage", obj.getSystemMessage());
		return v;
	}
}
