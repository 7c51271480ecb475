/*
 * Maps rows of tphoneuserfollowindustry, each holding a link ID, a PhoneUserID and an IndustryID,
 * to Tphoneuserfollowindustry objects and back. cursorToObject reads the ints at column positions
 * that ensureIndex finds once and caches statically for all instances. objectToValues writes the
 * three ID columns without _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tphoneuserfollowindustry;
import com.otech.yoda.dao.BaseDao;

public class TphoneuserfollowindustryDao extends
		BaseDao<Tphoneuserfollowindustry> {
	public TphoneuserfollowindustryDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tphoneuserfollowindustry");
	}

	@Override
	public Tphoneuserfollowindustry cursorToObject(Cursor c) {
		// Must precede the reads, since each position is -1 until the first lookup succeeds.
		ensureIndex(c);
		Tphoneuserfollowindustry obj = new Tphoneuserfollowindustry();
		obj.setPhoneUserFollowIndustryID(c
				.getInt(sPhoneUserFollowIndustryIDIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.setIndustryID(c.getInt(sIndustryIDIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Set after the four lookups, so if one column is missing it stays false and the next cursor
	 * retries.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sPhoneUserFollowIndustryIDIndex = -1;
	private static int sPhoneUserIDIndex = -1;
	private static int sIndustryIDIndex = -1;

	/**
	 * Synchronized on the class so two threads cannot fill the shared positions at the same time.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sPhoneUserFollowIndustryIDIndex = c
					.getColumnIndexOrThrow("PhoneUserFollowIndustryID");
			sPhoneUserIDIndex = c
					.getColumnIndexOrThrow("PhoneUserID");
			sIndustryIDIndex = c
					.getColumnIndexOrThrow("IndustryID");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tphoneuserfollowindustry obj) {
		// The link ID is written as a plain column, separate from _id, which is not put.
		ContentValues v = new ContentValues();
		v.put("PhoneUserFollowIndustryID",
				obj.getPhoneUserFollowIndustryID());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("IndustryID", obj.getIndustryID());

		return v;
	}
}
