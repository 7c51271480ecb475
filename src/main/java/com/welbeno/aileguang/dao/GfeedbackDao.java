/*
 * Maps rows of the gfeedback table to Gfeedback objects and back. ensureIndex caches column
 * positions in static fields on the first cursor read and reuses them for every later row and
 * instance; objectToValues writes four columns and leaves _id out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gfeedback;
import com.otech.yoda.dao.BaseDao;

public class GfeedbackDao extends BaseDao<Gfeedback> {

	public GfeedbackDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gfeedback");
	}
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sFeedBackIDIndex  = -1;
	private static int sFeedBackContentIndex  = -1;
	private static int sContactDetailIndex  = -1;
	private static int sAddTimeIndex  = -1;
	
	@Override
	public Gfeedback cursorToObject(Cursor c) {
		ensureIndex(c);
		final Gfeedback obj = new Gfeedback();
		obj.setFeedBackID(c.getInt(sFeedBackIDIndex));
		obj.setFeedBackContent(c.getString(sFeedBackContentIndex));
		obj.setContactDetail(c.getString(sContactDetailIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));		
		// The row id is read from _id, which objectToValues does not write.
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * A missing column throws from getColumnIndexOrThrow before sHasIndex is set, so the lookup
	 * runs again on the next call.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sFeedBackIDIndex = c.getColumnIndexOrThrow("FeedBackID");
			sFeedBackContentIndex = c.getColumnIndexOrThrow("FeedBackContent");
			sContactDetailIndex = c.getColumnIndexOrThrow("ContactDetail");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");					
			sHasIndex = true;
		}
	}
	@Override
	public ContentValues objectToValues(Gfeedback obj) {
		final ContentValues v = new ContentValues();
		v.put("FeedBackID", obj.getFeedBackID());
		v.put("FeedBackContent", obj.getFeedBackContent());
		v.put("ContactDetail", obj.getContactDetail());
		v.put("AddTime", obj.getAddTime());
		return v;
	}

}
