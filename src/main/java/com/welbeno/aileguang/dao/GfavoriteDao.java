/*
 * Maps rows of the gfavorite table to Gfavorite objects and back. On each read, cursorToObject
 * calls ensureIndex, which fills static column positions from the first cursor it sees and then
 * never looks them up again. Every later cursor must therefore carry the same columns in the same
 * places. objectToValues writes the nine data columns and omits _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gfavorite;
import com.otech.yoda.dao.BaseDao;

public class GfavoriteDao extends BaseDao<Gfavorite>  {

	public GfavoriteDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gfavorite");
		
	}
	/**
	 * True once all ten indexes below are cached; shared by every instance of this DAO.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sAddressIndex = -1;
	private static int sDefaultPhotoURLIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sThirdEntityFavoriteIDIndex = -1;
	private static int sPriceIndex = -1;
	 
	
	
	@Override
	public Gfavorite cursorToObject(Cursor c) {
		ensureIndex(c);
		final Gfavorite obj = new Gfavorite();
		obj.setAddress(c.getString(sAddressIndex));
		obj.setDefaultPhotoURL(c.getString(sDefaultPhotoURLIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setThirdEntityFavoriteID(c.getInt(sThirdEntityFavoriteIDIndex));
		// Price is read as a string, not a number, and objectToValues writes it back the same way
		// through getPrice.
		obj.setPrice(c.getString(sPriceIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	 
	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, and sHasIndex
	 * is set only after the last lookup, so a failure leaves the flag false; synchronized to keep
	 * concurrent first calls from overlapping.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sAddressIndex = c.getColumnIndexOrThrow("Address");
			sDefaultPhotoURLIndex = c
					.getColumnIndexOrThrow("DefaultPhotoURL");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sSecondEntityIDIndex = c
					.getColumnIndexOrThrow("SecondEntityID");
			sThirdEntityIDIndex = c
					.getColumnIndexOrThrow("ThirdEntityID");
			sThirdEntityNameIndex = c
					.getColumnIndexOrThrow("ThirdEntityName");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sThirdEntityFavoriteIDIndex = c.getColumnIndexOrThrow("ThirdEntityFavoriteID");
			sPriceIndex = c.getColumnIndexOrThrow("Price");
			sHasIndex = true;
		 
		}
	}

	
	@Override
	public ContentValues objectToValues(Gfavorite obj) {
		final ContentValues v = new ContentValues();
		v.put("Address", obj.getAddress());
		v.put("DefaultPhotoURL", obj.getDefaultPhotoURL());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("ViewCount", obj.getViewCount());
		v.put("ThirdEntityFavoriteID", obj.getThirdEntityFavoriteID());
		v.put("Price", obj.getPrice());
		 
		return v;
	}

}
