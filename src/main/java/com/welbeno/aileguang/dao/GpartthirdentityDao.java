/*
 * Maps Gpartthirdentity rows between a Cursor and ContentValues for the inherited BaseDao, under
 * the table name given to the constructor. cursorToObject calls ensureIndex, which resolves the
 * six column positions once into static fields shared across instances, then reads each field by
 * its cached position. objectToValues writes the five data columns.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gpartthirdentity;
import com.otech.yoda.dao.BaseDao;

public class GpartthirdentityDao extends BaseDao<Gpartthirdentity>{
	public GpartthirdentityDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "Gpartthirdentity");
	}
	private static int sId = -1;
	private static int sNewSecondEntityIdIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sPriceIndex = -1;
	private static boolean sHasIndex = false;
	
	@Override
	public Gpartthirdentity cursorToObject(Cursor c) {
		ensureIndex(c);
		Gpartthirdentity obj = new Gpartthirdentity();
		obj.setNewSecondEntityId(c.getInt(sNewSecondEntityIdIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		// Price is read and written as a string, not as a number.
		obj.setPrice(c.getString(sPriceIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	/**
	 * getColumnIndexOrThrow raises IllegalArgumentException when a column is absent, so a cursor
	 * lacking any of the six columns fails here instead of storing -1.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sNewSecondEntityIdIndex = c.getColumnIndexOrThrow("NewSecondEntityId");
			sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
			sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sPriceIndex = c.getColumnIndexOrThrow("Price");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gpartthirdentity obj) {
		ContentValues v = new ContentValues();
		// Only the five data columns are put; _id is not included.
		v.put("NewSecondEntityId", obj.getNewSecondEntityId());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("Price", obj.getPrice());
		return v;
	}
}
