/*
 * Stores GmixEntity objects in the gkeySearch table, so the model type and the table name differ.
 * Each row combines entity fields such as EntityID, Price and Address with news fields such as
 * Title, NewsID and ParentID. Rows are read through cursorToObject, which depends on ensureIndex
 * having cached all seventeen column positions in static fields shared by every instance. Rows are
 * written through objectToValues, which emits the sixteen non-_id columns. Queries, inserts and
 * deletes come from BaseDao.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GmixEntity;
import com.otech.yoda.dao.BaseDao;

public class GkeySearchDao extends BaseDao<GmixEntity> {

	public GkeySearchDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gkeySearch");
	}

	/**
	 * Copies the current row into a new GmixEntity. Price and StartTime are read as strings, and
	 * IsTop, MyType and Position are read as ints. Positions come from the cache, so this must not
	 * be called on a cursor with a different column order than the first one.
	 */
	@Override
	public GmixEntity cursorToObject(Cursor cursor) {
		ensureIndex(cursor); 
		GmixEntity gkeySearch = new GmixEntity(); 
		gkeySearch.setEntityID(cursor.getInt(sEntityIDIndex));
		gkeySearch.setEntityName(cursor.getString(sEntityNameIndex));
		gkeySearch.setPrice(cursor.getString(sPriceIndex));
		gkeySearch.setEntityType(cursor.getInt(sEntityTypeIndex));
		gkeySearch.setPhotoUrl(cursor.getString(sPhotoUrlIndex));
		gkeySearch.setAddress(cursor.getString(sAddressIndex));
		gkeySearch.setViewCount(cursor.getInt(sViewCountIndex));
		gkeySearch.setPosition(cursor.getInt(sPositionIndex));
		gkeySearch.setStartTime(cursor.getString(sStartTimeIndex));
		gkeySearch.setStartTimeString(cursor.getString(sStartTimeStringIndex));
		gkeySearch.setTitle(cursor.getString(sTitleIndex));
		gkeySearch.setNewsID(cursor.getInt(sNewsIDIndex));
		gkeySearch.setParentID(cursor.getInt(sParentIDIndex));
		gkeySearch.setIsTop(cursor.getInt(sIsTopIndex));
		gkeySearch.setTopID(cursor.getInt(sTopIDIndex));
		gkeySearch.setMyType(cursor.getInt(sMyTypeIndex));
		gkeySearch.set_id(cursor.getLong(sId));
		
		return gkeySearch;
	}
	
	/**
	 * Class-wide column cache. Every field is -1 until ensureIndex succeeds once, after which the
	 * values never change.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sEntityIDIndex = -1;
	private static int sEntityNameIndex = -1;
	private static int sPriceIndex = -1;
	private static int sEntityTypeIndex = -1;
	private static int sPhotoUrlIndex = -1;
	private static int sAddressIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sPositionIndex = -1;
	private static int sStartTimeIndex = -1;
	private static int sStartTimeStringIndex = -1;
	private static int sTitleIndex = -1;
	private static int sNewsIDIndex = -1;
	private static int sParentIDIndex = -1;
	private static int sIsTopIndex = -1;
	private static int sTopIDIndex = -1;
	private static int sMyTypeIndex = -1;

	/**
	 * Resolves all columns by name on the first call only. It is synchronized so concurrent first
	 * reads fill the cache once, and a missing column throws IllegalArgumentException and leaves
	 * the cache unfilled.
	 */
	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;
		sId = cursor.getColumnIndexOrThrow("_id");
		sEntityIDIndex = cursor.getColumnIndexOrThrow("EntityID");
		sEntityNameIndex = cursor.getColumnIndexOrThrow("EntityName");
		sPriceIndex = cursor.getColumnIndexOrThrow("Price");
		sEntityTypeIndex = cursor.getColumnIndexOrThrow("EntityType");
		sPhotoUrlIndex = cursor.getColumnIndexOrThrow("PhotoUrl");
		sAddressIndex = cursor.getColumnIndexOrThrow("Address");
		sViewCountIndex = cursor.getColumnIndexOrThrow("ViewCount");
		sPositionIndex = cursor.getColumnIndexOrThrow("Position");
		sStartTimeIndex = cursor.getColumnIndexOrThrow("StartTime");
		sStartTimeStringIndex = cursor.getColumnIndexOrThrow("StartTimeString");
		sTitleIndex = cursor.getColumnIndexOrThrow("Title");
		sNewsIDIndex = cursor.getColumnIndexOrThrow("NewsID");
		sParentIDIndex = cursor.getColumnIndexOrThrow("ParentID");
		sIsTopIndex = cursor.getColumnIndexOrThrow("IsTop");
		sTopIDIndex = cursor.getColumnIndexOrThrow("TopID");
		sMyTypeIndex = cursor.getColumnIndexOrThrow("MyType");
		sHasIndex = true;
	}

	/**
	 * Writes every mapped column except _id, so an insert lets SQLite assign the row id. Null
	 * strings such as Price or Title are stored as SQL NULL.
	 */
	@Override
	public ContentValues objectToValues(GmixEntity gkeySearch) {
		ContentValues values = new ContentValues(); 
		values.put("EntityID", gkeySearch.getEntityID());
		values.put("EntityName", gkeySearch.getEntityName());
		values.put("Price", gkeySearch.getPrice());
		values.put("EntityType", gkeySearch.getEntityType());
		values.put("PhotoUrl", gkeySearch.getPhotoUrl());
		values.put("Address", gkeySearch.getAddress());
		values.put("ViewCount", gkeySearch.getViewCount());
		values.put("Position", gkeySearch.getPosition());
		values.put("StartTime", gkeySearch.getStartTime());
		values.put("StartTimeString", gkeySearch.getStartTimeString());
		values.put("Title", gkeySearch.getTitle());
		values.put("NewsID", gkeySearch.getNewsID());
		values.put("ParentID", gkeySearch.getParentID());
		values.put("IsTop", gkeySearch.getIsTop());
		values.put("TopID", gkeySearch.getTopID());
		values.put("MyType", gkeySearch.getMyType());
		return values;
	}
}
