/*
 * Maps cursor rows to Clothes objects and Clothes objects back to ContentValues for BaseDao.
 * Column positions come from the first cursor passed to cursorToObject and are kept in static
 * fields shared by all instances.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Clothes;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GclothesPressDao extends BaseDao<Clothes> {
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sClothesPressIDIndex = -1;
	private static int sClothesPressNameIndex = -1;
	/**
	 * Holds the position of the column spelled PtotoURL, which must match the schema exactly for
	 * getColumnIndexOrThrow to find it.
	 */
	private static int sPtotoURLIndex = -1;
	private static int sFirstPhotoIndex = -1;
	private static int sPhotoCountIndex = -1;
	
	public GclothesPressDao(SQLiteOpenHelper openHelper){
		super(openHelper,"Clothes");
	}
	
	/**
	 * Performs six lookups and then sets the flag. If any column is absent, the exception
	 * propagates out of cursorToObject and the flag stays false.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sClothesPressIDIndex = c.getColumnIndexOrThrow("ClothesPressID");
			sClothesPressNameIndex = c.getColumnIndexOrThrow("ClothesPressName");
			sPtotoURLIndex = c.getColumnIndexOrThrow("PtotoURL");
			sFirstPhotoIndex = c.getColumnIndexOrThrow("FirstPhoto");
			sPhotoCountIndex = c.getColumnIndexOrThrow("PhotoCount");
			sHasIndex = true;
		}
	}
	@Override
	public Clothes cursorToObject(Cursor c) {
		ensureIndex(c);
		
		Clothes obj = new Clothes();
		obj.setClothesPressID(c.getInt(sClothesPressIDIndex));
		obj.setClothesPressName(c.getString(sClothesPressNameIndex));
		obj.setPtotoURL(c.getString(sPtotoURLIndex));
		obj.setFirstPhoto(c.getString(sFirstPhotoIndex));
		obj.setPhotoCount(c.getInt(sPhotoCountIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	@Override
	public ContentValues objectToValues(Clothes obj) {
		// _id is not written; only the five clothes fields are put.
		ContentValues v = new ContentValues();
		v.put("ClothesPressID", obj.getClothesPressID());
		v.put("ClothesPressName", obj.getClothesPressName());
		v.put("PtotoURL", obj.getPtotoURL());
		v.put("FirstPhoto", obj.getFirstPhoto());
		v.put("PhotoCount", obj.getPhotoCount());
		return v;
	}

}
