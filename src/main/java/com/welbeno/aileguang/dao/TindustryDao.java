/*
 * Maps rows of the tindustry table to Tindustry objects and back through the generic BaseDao,
 * which is given the helper and table name. Reading a row first runs ensureIndex, which finds each
 * column position once and keeps it in static fields that every later cursor reuses. All cursors
 * passed in must therefore have the same column layout as the first. findListByParentID narrows a
 * lookup to the children of one parent.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tindustry;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class TindustryDao extends BaseDao<Tindustry> {
	public TindustryDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tindustry");
	}

	@Override
	public Tindustry cursorToObject(Cursor c) {
		// Must run before the getters below, because the cached indices stay at -1 until the first
		// call fills them.
		ensureIndex(c);
		Tindustry obj = new Tindustry();
		obj.setIndustryID(c.getInt(sIndustryIDIndex));
		obj.setParentID(c.getInt(sParentIDIndex));
		obj.setIndustryName(c.getString(sIndustryNameIndex));
		obj.setHasChild(c.getInt(sHasChildIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.setSortOrderNo(c.getInt(sSortOrderNoIndex));
		obj.setLevel(c.getInt(sLevelIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Set only after every column index is found, so a cursor without one of the columns throws
	 * and leaves the cache unfilled for the next try.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sIndustryIDIndex = -1;
	private static int sParentIDIndex = -1;
	private static int sIndustryNameIndex = -1;
	private static int sHasChildIndex = -1;
	private static int sRemarkIndex = -1;
	private static int sSortOrderNoIndex = -1;
	private static int sLevelIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sIndustryIDIndex = c
					.getColumnIndexOrThrow("IndustryID");
			sParentIDIndex = c.getColumnIndexOrThrow("ParentID");
			sIndustryNameIndex = c
					.getColumnIndexOrThrow("IndustryName");
			sHasChildIndex = c
					.getColumnIndexOrThrow("HasChild");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sSortOrderNoIndex = c
					.getColumnIndexOrThrow("SortOrderNo");
			sLevelIndex = c.getColumnIndexOrThrow("Level");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tindustry obj) {
		// Carries each mapped column except _id, so the row id is never written from the object.
		ContentValues v = new ContentValues();
		v.put("IndustryID", obj.getIndustryID());
		v.put("ParentID", obj.getParentID());
		v.put("IndustryName", obj.getIndustryName());
		v.put("HasChild", obj.getHasChild());
		v.put("Remark", obj.getRemark());
		v.put("SortOrderNo", obj.getSortOrderNo());
		v.put("Level", obj.getLevel());

		return v;
	}

	/**
	 * The id is bound as text for the placeholder; for example, 12 becomes {"12"}.
	 */
	public List<Tindustry> findListByParentID(int parentID) {
		return findListByFields(null, "ParentID = ?",
				new String[] { String.valueOf(parentID) }, null);
	}
}
