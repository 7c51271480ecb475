/*
 * Maps rows of the gnews table to Gnews objects and back. The first cursor passed to
 * cursorToObject fixes the column positions, which ensureIndex stores in static fields shared by
 * every GnewsDao. Each later row is read by position, with no name lookups. objectToValues writes
 * the same sixteen named columns and leaves out _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gnews;
import com.otech.yoda.dao.BaseDao;

public class GnewsDao extends BaseDao<Gnews> {
	private static boolean sHasIndex = false;
	/**
	 * Every index starts at -1 and gets a real position from ensureIndex before cursorToObject
	 * reads any column.
	 */
	private static int _id = -1;
	private static int NewsID = -1;
	private static int Title = -1;
	private static int SourceFrom = -1;
	private static int SourceURL = -1;
	private static int Content = -1;
	private static int PublishTime = -1;
	private static int AddTime = -1;
	private static int ViewCount = -1;
	private static int BePraisedCount = -1;
	private static int PublishUserID = -1;
	private static int State = -1;
	private static int IsFavorited = -1;
	private static int IsTop = -1;
	private static int TopID = -1;
	private static int ShareURL = -1;
	private static int PhotoURL = -1;
	public GnewsDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gnews");
	}

	public Gnews cursorToObject(Cursor c) {
		// Must come first, because the index fields stay -1 until it runs.
		ensureIndex(c);
		Gnews obj;
		obj = new Gnews();
		obj.setNewsID(c.getInt(NewsID));
		obj.setTitle(c.getString(Title));
		obj.setSourceFrom(c.getString(SourceFrom));
		obj.setSourceURL(c.getString(SourceURL));
		obj.setContent(c.getString(Content));
		obj.setPublishTime(c.getString(PublishTime));
		obj.setAddTime(c.getString(AddTime));
		obj.setViewCount(c.getInt(ViewCount));
		obj.setBePraisedCount(c.getInt(BePraisedCount));
		obj.setPublishUserID(c.getInt(PublishUserID));
		obj.setState(c.getInt(State));
		obj.setIsFavorited(c.getInt(IsFavorited));
		obj.setIsTop(c.getInt(IsTop));
		obj.setTopID(c.getInt(TopID));
		obj.setShareURL(c.getString(ShareURL));
		obj.setPhotoURL(c.getString(PhotoURL));
		// _id is read as a long, while the other ids here are read as ints.
		obj.set_id(c.getLong(_id));
		return obj;
	}

	/**
	 * Locks the class so two threads cannot fill the fields at once. sHasIndex is set last, after
	 * all seventeen lookups pass. A missing column throws IllegalArgumentException and leaves
	 * sHasIndex false, so the lookups run again on the next call.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			_id = c.getColumnIndexOrThrow("_id");
			NewsID = c.getColumnIndexOrThrow("NewsID");
			Title = c.getColumnIndexOrThrow("Title");
			SourceFrom = c.getColumnIndexOrThrow("SourceFrom");
			SourceURL = c.getColumnIndexOrThrow("SourceURL");
			Content = c.getColumnIndexOrThrow("Content");
			PublishTime = c.getColumnIndexOrThrow("PublishTime");
			AddTime = c.getColumnIndexOrThrow("AddTime");
			ViewCount = c.getColumnIndexOrThrow("ViewCount");
			BePraisedCount = c.getColumnIndexOrThrow("BePraisedCount");
			PublishUserID = c.getColumnIndexOrThrow("PublishUserID");
			State = c.getColumnIndexOrThrow("State");
			IsFavorited = c.getColumnIndexOrThrow("IsFavorited");
			IsTop = c.getColumnIndexOrThrow("IsTop");
			TopID = c.getColumnIndexOrThrow("TopID");
			ShareURL = c.getColumnIndexOrThrow("ShareURL");
			PhotoURL = c.getColumnIndexOrThrow("PhotoURL");
			sHasIndex = true;

		}
	}

	@Override
	public ContentValues objectToValues(Gnews obj) {
		// _id is not put, so these values never carry the row id.
		ContentValues v = new ContentValues();
		v.put("NewsID", obj.getNewsID());
		v.put("Title", obj.getTitle());
		v.put("SourceFrom", obj.getSourceFrom());
		v.put("SourceURL", obj.getSourceURL());
		v.put("Content", obj.getContent());
		v.put("PublishTime", obj.getPublishTime());
		v.put("AddTime", obj.getAddTime());
		v.put("ViewCount", obj.getViewCount());
		v.put("BePraisedCount", obj.getBePraisedCount());
		v.put("PublishUserID", obj.getPublishUserID());
		v.put("State", obj.getState());
		v.put("IsFavorited", obj.getIsFavorited());
		v.put("IsTop", obj.getIsTop());
		v.put("TopID", obj.getTopID());
		v.put("ShareURL", obj.getShareURL());
		v.put("PhotoURL", obj.getPhotoURL());

		return v;
	}

}
