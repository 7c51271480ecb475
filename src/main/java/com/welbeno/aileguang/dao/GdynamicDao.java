/*
 * Maps rows of the gdynamic table to Gdynamic objects and back. cursorToObject first calls
 * ensureIndex, which looks up every column position once and caches it, and then copies each
 * column into a new object by that cached position. The positions are static, so all instances
 * share them and the first cursor read fixes them; any cursor passed later must put the same
 * columns at the same positions. objectToValues writes the same column names but leaves out _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gdynamic;
import com.otech.yoda.dao.BaseDao;

public class GdynamicDao extends BaseDao<Gdynamic> {
	public GdynamicDao(SQLiteOpenHelper mOpenHelper) {
		// The table name is fixed here, so every instance of this class works on the gdynamic
		// table.
		super(mOpenHelper, "gdynamic");
	}

	/**
	 * Set to true only after every index below has been found, so a lookup that throws midway
	 * leaves it false and the next cursor retries the whole lookup.
	 */
	private static boolean sHasIndex = false;
	/**
	 * Column positions cached by ensureIndex; each is -1 until the first successful lookup and is
	 * shared across all instances.
	 */
	private static int sId = -1;
	private static int sInformationIDIndex = -1;
	private static int sInformationNameIndex = -1;
	private static int sContentIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sStateIndex = -1;
	private static int sPublishUserIDIndex = -1;
	private static int sTypeIDIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sEntityIDIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sSecondEntityNameIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sBePraisedCountIndex = -1;
	private static int sLogoIndex = -1;
	private static int sTypeIndex = -1;

	@Override
	public Gdynamic cursorToObject(Cursor c) {
		// Must run before any getInt or getString below, since every index is -1 until the first
		// lookup.
		ensureIndex(c);
		Gdynamic obj = new Gdynamic();
		obj.setInformationID(c.getInt(sInformationIDIndex));
		obj.setInformationName(c.getString(sInformationNameIndex));
		obj.setContent(c.getString(sContentIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
		obj.setTypeID(c.getInt(sTypeIDIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setEntityID(c.getInt(sEntityIDIndex));
		obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
		obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setBePraisedCount(c.getInt(sBePraisedCountIndex));
		obj.setLogo(c.getString(sLogoIndex));
		obj.setType(c.getInt(sTypeIndex));
		// The row id comes from the _id column, which objectToValues never writes.
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Synchronized on the class so two threads reading their first rows at once cannot interleave
	 * the lookups; getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
	 * so the cursor must include all eighteen columns, _id included.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sInformationIDIndex = c.getColumnIndexOrThrow("InformationID");
			sInformationNameIndex = c.getColumnIndexOrThrow("InformationName");
			sContentIndex = c.getColumnIndexOrThrow("Content");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sStateIndex = c.getColumnIndexOrThrow("State");
			sPublishUserIDIndex = c.getColumnIndexOrThrow("PublishUserID");
			sTypeIDIndex = c.getColumnIndexOrThrow("TypeID");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
			sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
			sSecondEntityNameIndex = c
					.getColumnIndexOrThrow("SecondEntityName");
			sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
			sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
			sBePraisedCountIndex = c.getColumnIndexOrThrow("BePraisedCount");
			sLogoIndex = c.getColumnIndexOrThrow("Logo");
			sTypeIndex = c.getColumnIndexOrThrow("Type");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gdynamic obj) {
		// Seventeen columns are put, every one except _id, so the values carry no row id of their
		// own.
		ContentValues v = new ContentValues();
		v.put("InformationID", obj.getInformationID());
		v.put("InformationName", obj.getInformationName());
		v.put("Content", obj.getContent());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("AddTime", obj.getAddTime());
		v.put("State", obj.getState());
		v.put("PublishUserID", obj.getPublishUserID());
		v.put("TypeID", obj.getTypeID());
		v.put("ViewCount", obj.getViewCount());
		v.put("EntityID", obj.getEntityID());
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("SecondEntityName", obj.getSecondEntityName());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("BePraisedCount", obj.getBePraisedCount());
		v.put("Logo", obj.getLogo());
		v.put("Type", obj.getType());
		return v;
	}

}
