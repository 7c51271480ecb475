/*
 * Converts texhibitorfavorite rows to Texhibitorfavorite objects and back for BaseDao.
 * cursorToObject depends on ensureIndex having filled the static column positions, which happens
 * once for the class from the first cursor read. objectToValues supplies the five data columns and
 * leaves out _id, which is read only on the way in.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibitorfavorite;
import com.otech.yoda.dao.BaseDao;

public class TexhibitorfavoriteDao extends BaseDao<Texhibitorfavorite> {

	public TexhibitorfavoriteDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "texhibitorfavorite");
	}

	@Override
	public Texhibitorfavorite cursorToObject(Cursor c) {
		// Fills the cached positions on first use; until then, every index is -1.
		ensureIndex(c);
		Texhibitorfavorite obj = new Texhibitorfavorite();
		obj.setExhibitorFavoriteID(c.getInt(sExhibitorFavoriteIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setExhibitorID(c.getInt(sExhibitorIDIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitorFavoriteIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sExhibitorIDIndex = -1;
	private static int sPhoneUserIDIndex = -1;
	private static int sAddTimeIndex = -1;

	/**
	 * Static and synchronized, so the single lookup runs under the class lock, and later cursors
	 * reuse these positions. Those cursors must carry the same columns in the same order. A
	 * missing column throws and leaves sHasIndex false, so the next call retries.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitorFavoriteIDIndex = c
					.getColumnIndexOrThrow("ExhibitorFavoriteID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sExhibitorIDIndex = c.getColumnIndexOrThrow("ExhibitorID");
			sPhoneUserIDIndex = c.getColumnIndexOrThrow("PhoneUserID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}

	/**
	 * 传递对象的属性需要和表字段一样
	 */
	@Override
	public ContentValues objectToValues(Texhibitorfavorite obj) {
		// Keys must equal the table's column names.
		ContentValues v = new ContentValues();
		v.put("ExhibitorFavoriteID", obj.getExhibitorFavoriteID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("ExhibitorID", obj.getExhibitorID());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
