/*
 * Maps texhibitionarea rows to Texhibitionarea objects and back, with column positions cached
 * statically from the first cursor as in the other DAOs. It also manages the set of areas that
 * belong to one exhibition: insertOrUpdateAll replaces that set by deleting every row with the
 * ExhibitionID and then inserting the given list.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibitionarea;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class TexhibitionareaDao extends BaseDao<Texhibitionarea> {

	public TexhibitionareaDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "texhibitionarea");
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitionAreaIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sExhibitionAreaNameIndex = -1;

	@Override
	public Texhibitionarea cursorToObject(Cursor c) {
		ensureIndex(c);
		Texhibitionarea obj = new Texhibitionarea();
		obj.setExhibitionAreaID(c.getInt(sExhibitionAreaIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setExhibitionAreaName(c.getString(sExhibitionAreaNameIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitionAreaIDIndex = c.getColumnIndexOrThrow("ExhibitionAreaID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sExhibitionAreaNameIndex = c.getColumnIndexOrThrow("ExhibitionAreaName");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Texhibitionarea obj) {
		ContentValues v = new ContentValues();
		v.put("ExhibitionAreaID", obj.getExhibitionAreaID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("ExhibitionAreaName", obj.getExhibitionAreaName());
		return v;
	}
	
	/**
	 * Returns every area whose ExhibitionID matches, as findListByFields yields them.
	 */
	public List<Texhibitionarea> findAllByExhibitionId(int exhibitionId) {
		return findListByFields(null, "ExhibitionID = ? ", new String[] {String.valueOf(exhibitionId)}, null);
	}

	/**
	 * A null list changes nothing, but an empty list still runs the delete and leaves the
	 * exhibition with no areas. Each item is inserted with its own ExhibitionID, because
	 * exhibitionId is used only for the delete.
	 */
	public void insertOrUpdateAll(int exhibitionId, List<Texhibitionarea> list) {
		if (list != null) {
			deleteAllByExhibitionId(exhibitionId);
			insertAll(list);
		}
	}
	
	public void deleteAllByExhibitionId(int exhibitionId) {
		// The int result of deleteByFields is discarded here.
		deleteByFields("ExhibitionID = ? ", new String[] {String.valueOf(exhibitionId)});
	}
}
