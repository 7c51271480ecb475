/*
 * Maps cursor rows to Garea objects and Garea objects to ContentValues for BaseDao. Column
 * positions are looked up once by ensureIndex and kept in static fields shared by every instance.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Garea;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GareaDao extends BaseDao<Garea> {
	
	/**
	 * Set only after every lookup succeeds, so a missing column throws and the next cursor retries
	 * the whole lookup.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sAreaIDIndex = -1;
	private static int sAreaNameIndex = -1;
	private static int sCityIDIndex = -1;
	private static int sAreaSortIndexIndex = -1;
	private static int sRemarkIndex = -1;
	
	public GareaDao(SQLiteOpenHelper openHelper){
		super(openHelper,"garea");
	}
	@Override
	public Garea cursorToObject(Cursor c) {
		ensureIndex(c);
		
		Garea obj = new Garea();
		obj.setAreaID(c.getInt(sAreaIDIndex));
		obj.setAreaName(c.getString(sAreaNameIndex));
		obj.setCityID(c.getInt(sCityIDIndex));
		obj.setAreaSortIndex(c.getInt(sAreaSortIndexIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Later cursors reuse the first cursor's positions, so every query read here must return these
	 * columns in the same order.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sAreaIDIndex = c.getColumnIndexOrThrow("AreaID");
			sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
			sCityIDIndex = c.getColumnIndexOrThrow("CityID");
			sAreaSortIndexIndex = c.getColumnIndexOrThrow("AreaSortIndex");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sHasIndex = true;
			
		}
	}
	@Override
	public ContentValues objectToValues(Garea obj) {
		// _id is read by cursorToObject but is not written here.
		ContentValues v = new ContentValues();
		v.put("AreaID", obj.getAreaID());
		v.put("AreaName", obj.getAreaName());
		v.put("CityID", obj.getCityID());
		v.put("AreaSortIndex", obj.getAreaSortIndex());
		v.put("Remark", obj.getRemark());
		return v;
	}

}
