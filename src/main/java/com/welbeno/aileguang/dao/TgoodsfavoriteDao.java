/*
 * Converts between rows of the tgoodsfavorite table and Tgoodsfavorite objects for the BaseDao
 * superclass. ensureIndex resolves the column positions once into static fields shared by all
 * instances, and cursorToObject reads through them. objectToValues writes every field except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tgoodsfavorite;
import com.otech.yoda.dao.BaseDao;

public class TgoodsfavoriteDao extends BaseDao<Tgoodsfavorite> {

	/**
	 * Becomes true only after all six lookups succeed. Later cursors must keep the first cursor's
	 * column order, because the cached positions are never looked up again.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sGoodsFavoriteIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sGoodsIDIndex = -1;
	private static int sPhoneUserIDIndex = -1;
	private static int sAddTimeIndex = -1;
	
    public TgoodsfavoriteDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "tgoodsfavorite");
    }

	@Override
	public Tgoodsfavorite cursorToObject(Cursor c) {
		// The positions are -1 until this call fills them, so it must come before any getter call.
		ensureIndex(c);
    		Tgoodsfavorite obj = new Tgoodsfavorite();
		obj.setGoodsFavoriteID(c.getInt(sGoodsFavoriteIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setGoodsID(c.getInt(sGoodsIDIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
    }
	
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGoodsFavoriteIDIndex = c.getColumnIndexOrThrow("GoodsFavoriteID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sGoodsIDIndex = c.getColumnIndexOrThrow("GoodsID");
			sPhoneUserIDIndex = c.getColumnIndexOrThrow("PhoneUserID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tgoodsfavorite obj) {
		// The keys match ensureIndex's column names. Leaving out _id means the object's row id is
		// never stored.
		ContentValues v = new ContentValues();
		v.put("GoodsFavoriteID", obj.getGoodsFavoriteID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("GoodsID", obj.getGoodsID());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
