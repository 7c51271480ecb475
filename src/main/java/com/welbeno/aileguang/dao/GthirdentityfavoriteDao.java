/*
 * Converts rows of the "gthirdentityfavorite" table to Gthirdentityfavorite objects and back.
 * cursorToObject first makes sure the static column-index cache is filled through ensureIndex,
 * then reads each column at its cached position. objectToValues builds the map of column names to
 * values used for writing. The cache is static, so every instance shares it, and every cursor
 * passed in must have the same column layout as the first one.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentityfavorite;
import com.otech.yoda.dao.BaseDao;

public class GthirdentityfavoriteDao extends BaseDao<Gthirdentityfavorite> {
	
	/**
	 * Stays false until all five lookups succeed, so a failed lookup is tried again on the next
	 * cursor.
	 */
	private static boolean sHasIndex = false;
	
	public GthirdentityfavoriteDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gthirdentityfavorite");
	}


	public Gthirdentityfavorite cursorToObject(Cursor c) {
		ensureIndex(c);
		Gthirdentityfavorite obj = new Gthirdentityfavorite();
		obj.setThirdEntityFavoriteID(c.getInt(sThirdEntityFavoriteIDIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		// "_id" is only read here; objectToValues never writes it, so the row id always comes from
		// the table.
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	private static int sId = -1;
	private static int sThirdEntityFavoriteIDIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		sId = c.getColumnIndexOrThrow("_id");
		sThirdEntityFavoriteIDIndex = c.getColumnIndexOrThrow("ThirdEntityFavoriteID");
		sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
		sUserIDIndex = c.getColumnIndexOrThrow("UserID");
		sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
		sHasIndex = true;
	}

	public ContentValues objectToValues(Gthirdentityfavorite obj) {
		ContentValues v = new ContentValues();
		v.put("ThirdEntityFavoriteID", obj.getThirdEntityFavoriteID());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
