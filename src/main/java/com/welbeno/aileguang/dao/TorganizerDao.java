/*
 * Maps the two-column torganizer table, OrganizerID and OrganizerName plus _id, to Torganizer
 * objects and back. Reading depends on ensureIndex, which caches the three column positions in
 * static fields from the first cursor. Those positions must stay valid for every cursor later
 * read.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Torganizer;
import com.otech.yoda.dao.BaseDao;

public class TorganizerDao extends BaseDao<Torganizer> {
	public TorganizerDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "torganizer");
	}

	@Override
	public Torganizer cursorToObject(Cursor c) {
		// The positions come from the first cursor ever passed in, not from this one, once the
		// cache is set.
		ensureIndex(c);
		Torganizer obj = new Torganizer();
		obj.setOrganizerID(c.getInt(sOrganizerIDIndex));
		obj.setOrganizerName(c.getString(sOrganizerNameIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Turns true only after all three lookups succeed.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sOrganizerIDIndex = -1;
	private static int sOrganizerNameIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sOrganizerIDIndex = c
					.getColumnIndexOrThrow("OrganizerID");
			sOrganizerNameIndex = c
					.getColumnIndexOrThrow("OrganizerName");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Torganizer obj) {
		// Only the two data columns are written; _id is not set from the object.
		ContentValues v = new ContentValues();
		v.put("OrganizerID", obj.getOrganizerID());
		v.put("OrganizerName", obj.getOrganizerName());

		return v;
	}
}
