/*
 * Maps cursor rows to Gcommodity objects and Gcommodity objects back to ContentValues for BaseDao.
 * ensureIndex resolves the eight column positions from the first cursor cursorToObject receives
 * and caches them in static fields, so every instance and every later cursor uses the same
 * positions.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gcommodity;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GcommodityDao extends BaseDao<Gcommodity> {
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	/**
	 * This field has no Index suffix but plays the same role as its neighbours, holding the
	 * Introduction column's position.
	 */
	private static int sIntroduction= -1;
	private static int sPhotoURLIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sLoveCountIndex = -1;
	private static int sGroupIDIndex = -1;
	
	public GcommodityDao(SQLiteOpenHelper openHelper){
		super(openHelper,"Gcommodity");
	}
	@Override
	public Gcommodity cursorToObject(Cursor c) {
		ensureIndex(c);
		
		Gcommodity obj = new Gcommodity();
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setIntroduction(c.getString(sIntroduction));
		// The model's PhotoUrl property maps to the PhotoURL column, here and again in
		// objectToValues.
		obj.setPhotoUrl(c.getString(sPhotoURLIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setLoveCount(c.getInt(sLoveCountIndex));
		obj.setGroupID(c.getInt(sGroupIDIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
			sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
			sIntroduction = c.getColumnIndexOrThrow("Introduction");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sLoveCountIndex = c.getColumnIndexOrThrow("LoveCount");
			sGroupIDIndex = c.getColumnIndexOrThrow("GroupID");
			// Assigned last, so if any lookup above throws, the flag stays false and the next call
			// repeats all eight lookups.
			sHasIndex = true;
			
			
		}
	}
	@Override
	public ContentValues objectToValues(Gcommodity obj) {
		// Seven fields are put; _id is left out.
		ContentValues v = new ContentValues();
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("Introduction", obj.getIntroduction());
		v.put("PhotoURL", obj.getPhotoUrl());
		v.put("ViewCount", obj.getViewCount());
		v.put("LoveCount", obj.getLoveCount());
		v.put("GroupID", obj.getGroupID());
		return v;
	}

}
