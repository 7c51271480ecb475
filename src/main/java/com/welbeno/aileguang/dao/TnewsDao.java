/*
 * Reads and writes tnews rows as Tnews objects through BaseDao. cursorToObject calls ensureIndex
 * once per row, but the column lookup runs only for the first cursor; its positions are then
 * cached in static fields for every later one. objectToValues puts the same five data columns
 * back, without _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tnews;
import com.otech.yoda.dao.BaseDao;

public class TnewsDao extends BaseDao<Tnews> {
	public TnewsDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tnews");
	}

	@Override
	public Tnews cursorToObject(Cursor c) {
		// Fills the static positions on first use; a cursor missing a column such as ViewCount
		// throws IllegalArgumentException here.
		ensureIndex(c);
		Tnews obj = new Tnews();
		obj.setNewsID(c.getInt(sNewsIDIndex));
		obj.setTitle(c.getString(sTitleIndex));
		obj.setContent(c.getString(sContentIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Guard for the one-time lookup; it is set last, so a failed lookup keeps it false.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sNewsIDIndex = -1;
	private static int sTitleIndex = -1;
	private static int sContentIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sViewCountIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sNewsIDIndex = c.getColumnIndexOrThrow("NewsID");
			sTitleIndex = c.getColumnIndexOrThrow("Title");
			sContentIndex = c.getColumnIndexOrThrow("Content");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tnews obj) {
		// _id is not put, so the row id is not written from the object.
		ContentValues v = new ContentValues();
		v.put("NewsID", obj.getNewsID());
		v.put("Title", obj.getTitle());
		v.put("Content", obj.getContent());
		v.put("AddTime", obj.getAddTime());
		v.put("ViewCount", obj.getViewCount());

		return v;
	}
}
