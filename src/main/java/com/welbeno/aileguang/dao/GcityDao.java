/*
 * Maps cursor rows to Gcity objects and Gcity objects to ContentValues for BaseDao, caching column
 * positions in static fields on first use.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gcity;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GcityDao extends BaseDao<Gcity> {
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sCityIDIndex = -1;
	private static int sCityNameIndex = -1;
	private static int sProvinceIDIndex = -1;
	private static int sCitySortIndexIndex = -1;
	private static int sRemarkIndex = -1;
	
	public GcityDao(SQLiteOpenHelper openHelper){
		super(openHelper,"gcity");
	}
	@Override
	public Gcity cursorToObject(Cursor c) {
		// The reads below use the cached positions, so this call must come first; until it
		// succeeds every index is -1.
		ensureIndex(c);
		
		Gcity obj = new Gcity();
		obj.setCityID(c.getInt(sCityIDIndex));
		obj.setCityName(c.getString(sCityNameIndex));
		obj.setProvinceID(c.getInt(sProvinceIDIndex));
		obj.setCitySortIndex(c.getInt(sCitySortIndexIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Sets sHasIndex last, so a missing column throws before the flag is set and the lookup runs
	 * again on the next cursor. After that, a cursor with a different column order would be
	 * misread.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sCityIDIndex = c.getColumnIndexOrThrow("CityID");
			sCityNameIndex = c.getColumnIndexOrThrow("CityName");
			sProvinceIDIndex = c.getColumnIndexOrThrow("ProvinceID");
			sCitySortIndexIndex = c.getColumnIndexOrThrow("CitySortIndex");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sHasIndex = true;
			
		}
	}
	@Override
	public ContentValues objectToValues(Gcity obj) {
		ContentValues v = new ContentValues();
		v.put("CityID", obj.getCityID());
		v.put("CityName", obj.getCityName());
		v.put("ProvinceID", obj.getProvinceID());
		v.put("CitySortIndex", obj.getCitySortIndex());
		v.put("Remark", obj.getRemark());
		return v;
	}

}
