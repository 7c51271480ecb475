/*
 * Maps rows of the gebagGoods table to GebagGoods objects and back. cursorToObject first calls
 * ensureIndex, which looks up the seven column positions once and caches them in static fields
 * shared by all instances, and then reads each value by position. objectToValues writes the six
 * data columns and leaves _id out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GebagGoods;
import com.otech.yoda.dao.BaseDao;

public class GebagGoodsDao extends BaseDao<GebagGoods>{

	public GebagGoodsDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gebagGoods");
		
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sGroupIDIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	private static int sPhotoUrlIndex = -1;
	private static int sLoveCountIndex = -1;
	private static int sViewCountIndex = -1;
	
	@Override
	public GebagGoods cursorToObject(Cursor c) {
		
		ensureIndex(c);
		final GebagGoods obj = new GebagGoods();
		obj.setGroupID(c.getInt(sGroupIDIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setPhotoURL(c.getString(sPhotoUrlIndex));
		obj.setLoveCount(c.getInt(sLoveCountIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGroupIDIndex  =c.getColumnIndexOrThrow("GroupID");
			sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
			sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
			// The photo column is spelled PhotoUrl here, in both this lookup and objectToValues,
			// while the model's accessors use PhotoURL; both column spellings must change
			// together.
			sPhotoUrlIndex = c.getColumnIndexOrThrow("PhotoUrl");			
			sLoveCountIndex = c.getColumnIndexOrThrow("LoveCount");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			// Set last, so a missing column leaves the cache unset and the next call repeats the
			// lookup.
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(GebagGoods obj) {
		final ContentValues v = new ContentValues();
		v.put("GroupID", obj.getGroupID());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("PhotoUrl", obj.getPhotoURL());
		v.put("LoveCount", obj.getLoveCount());
		v.put("ViewCount", obj.getViewCount());
				
		return v;
	}

}
