/*
 * Converts between rows of the tmyView table and TmyView objects, with ExhibitorID, ExhibitionID,
 * GoodsID and Type read as ints and the other fields as strings. cursorToObject relies on column
 * positions that ensureIndex resolves from the first cursor it sees and then caches in static
 * fields. These fields are shared by every TmyViewDao instance, even ones built on other helpers.
 * objectToValues goes the other way and builds a ContentValues from the same columns, leaving out
 * _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.TmyView;
import com.otech.yoda.dao.BaseDao;

public class TmyViewDao extends BaseDao<TmyView> {
	public TmyViewDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tmyView");
	}

	@Override
	public TmyView cursorToObject(Cursor c) {
		// Resolves positions only on the first call; later calls skip the lookup and trust that
		// the cursor's column order matches the one cached.
		ensureIndex(c);
		TmyView obj = new TmyView();
		obj.setExhibitorID(c.getInt(sExhibitorIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setLogo(c.getString(sLogoIndex));
		obj.setExhibitorName(c.getString(sExhibitorNameIndex));
		obj.setAddress(c.getString(sAddressIndex));
		obj.setGoodsID(c.getInt(sGoodsIDIndex));
		obj.setGoodsName(c.getString(sGoodsNameIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setGoodsPhotoURL(c.getString(sGoodsPhotoURLIndex));
		obj.setSaveTime(c.getString(sSaveTimeIndex));
		obj.setType(c.getInt(sTypeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * False until all twelve positions, _id included, are found; a thrown lookup leaves it false,
	 * so the next cursor retries the whole set.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitorIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sLogoIndex = -1;
	private static int sExhibitorNameIndex = -1;
	private static int sAddressIndex = -1;
	private static int sGoodsIDIndex = -1;
	private static int sGoodsNameIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sGoodsPhotoURLIndex = -1;
	private static int sSaveTimeIndex = -1;
	private static int sTypeIndex = -1;

	/**
	 * Static and synchronized, so only one thread at a time can fill the shared positions, and a
	 * second caller sees the flag already set.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitorIDIndex = c
					.getColumnIndexOrThrow("ExhibitorID");
			sExhibitionIDIndex = c
					.getColumnIndexOrThrow("ExhibitionID");
			sLogoIndex = c.getColumnIndexOrThrow("Logo");
			sExhibitorNameIndex = c
					.getColumnIndexOrThrow("ExhibitorName");
			sAddressIndex = c.getColumnIndexOrThrow("Address");
			sGoodsIDIndex = c.getColumnIndexOrThrow("GoodsID");
			sGoodsNameIndex = c
					.getColumnIndexOrThrow("GoodsName");
			sIntroductionIndex = c
					.getColumnIndexOrThrow("Introduction");
			sGoodsPhotoURLIndex = c
					.getColumnIndexOrThrow("GoodsPhotoURL");
			sSaveTimeIndex = c.getColumnIndexOrThrow("SaveTime");
			sTypeIndex = c.getColumnIndexOrThrow("Type");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(TmyView obj) {
		// SaveTime is stored as the string returned by the getter, unparsed; _id is left out, so
		// the row id is not taken from the object.
		ContentValues v = new ContentValues();
		v.put("ExhibitorID", obj.getExhibitorID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("Logo", obj.getLogo());
		v.put("ExhibitorName", obj.getExhibitorName());
		v.put("Address", obj.getAddress());
		v.put("GoodsID", obj.getGoodsID());
		v.put("GoodsName", obj.getGoodsName());
		v.put("Introduction", obj.getIntroduction());
		v.put("GoodsPhotoURL", obj.getGoodsPhotoURL());
		v.put("SaveTime", obj.getSaveTime());
		v.put("Type", obj.getType());

		return v;
	}
}
