/*
 * Converts between rows of the tgoodsgoodstyperelation table and Tgoodsgoodstyperelation objects
 * for the BaseDao superclass. cursorToObject first calls ensureIndex, which caches the column
 * positions once in static fields. objectToValues writes everything except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tgoodsgoodstyperelation;
import com.otech.yoda.dao.BaseDao;

public class TgoodsgoodstyperelationDao extends BaseDao<Tgoodsgoodstyperelation> {

	/**
	 * Set only after all four lookups succeed, so a missing column leads to a retry. Every later
	 * cursor must list the columns in the same order as the first one.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sGoodsGoodsTypeRelationIDIndex = -1;
	private static int sGoodsIDIndex = -1;
	private static int sGoodsTypeIDIndex = -1;
	
    public TgoodsgoodstyperelationDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "tgoodsgoodstyperelation");
    }

	@Override
	public Tgoodsgoodstyperelation cursorToObject(Cursor c) {
		// This must run before the reads below, since each position starts at -1.
		ensureIndex(c);
    		Tgoodsgoodstyperelation obj = new Tgoodsgoodstyperelation();
		obj.setGoodsGoodsTypeRelationID(c.getInt(sGoodsGoodsTypeRelationIDIndex));
		obj.setGoodsID(c.getInt(sGoodsIDIndex));
		obj.setGoodsTypeID(c.getInt(sGoodsTypeIDIndex));
		obj.set_id(c.getLong(sId));
		return obj;
    }
	
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGoodsGoodsTypeRelationIDIndex = c.getColumnIndexOrThrow("GoodsGoodsTypeRelationID");
			sGoodsIDIndex = c.getColumnIndexOrThrow("GoodsID");
			sGoodsTypeIDIndex = c.getColumnIndexOrThrow("GoodsTypeID");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tgoodsgoodstyperelation obj) {
		// The _id column is not written, so the row id never comes from the object.
		ContentValues v = new ContentValues();
		v.put("GoodsGoodsTypeRelationID", obj.getGoodsGoodsTypeRelationID());
		v.put("GoodsID", obj.getGoodsID());
		v.put("GoodsTypeID", obj.getGoodsTypeID());
		return v;
	}
}
