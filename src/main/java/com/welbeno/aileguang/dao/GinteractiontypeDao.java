/*
 * Maps rows of the ginteractiontype table to Ginteractiontype objects and back, reusing BaseDao
 * for queries. cursorToObject depends on ensureIndex having filled a static, class-wide cache of
 * column positions from the first cursor read. objectToValues writes every column except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginteractiontype;
import com.otech.yoda.dao.BaseDao;

public class GinteractiontypeDao extends BaseDao<Ginteractiontype> {

	public GinteractiontypeDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "ginteractiontype");
	}

	/**
	 * Reads the current row by the cached positions. For example, InteractionCount and SortOrderNo
	 * are read with getInt, while FirstInteraction is read as a string.
	 */
	@Override
	public Ginteractiontype cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Ginteractiontype ginteractiontype = new Ginteractiontype();
		ginteractiontype.setInteractionTypeID(cursor.getInt(sInteractionTypeIDIndex));
		ginteractiontype.setInteractionTypeName(cursor.getString(sInteractionTypeNameIndex));
		ginteractiontype.setSortOrderNo(cursor.getInt(sSortOrderNoIndex));
		ginteractiontype.setRemark(cursor.getString(sRemarkIndex));
		ginteractiontype.setTypeDescribe(cursor.getString(sTypeDescribeIndex));
		ginteractiontype.setPhotoURL(cursor.getString(sPhotoURLIndex));
		ginteractiontype.setInteractionCount(cursor.getInt(sInteractionCountIndex));
		ginteractiontype.setFirstInteraction(cursor.getString(sFirstInteractionIndex));
		ginteractiontype.set_id(cursor.getLong(sId));

		return ginteractiontype;
	}

	/**
	 * Column positions shared by every instance. They hold -1 until the first cursor passes
	 * through ensureIndex, after which later cursors are assumed to have the same column layout.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sInteractionTypeIDIndex = -1;
	private static int sInteractionTypeNameIndex = -1;
	private static int sSortOrderNoIndex = -1;
	private static int sRemarkIndex = -1;
	private static int sTypeDescribeIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sInteractionCountIndex = -1;
	private static int sFirstInteractionIndex = -1;

	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;

		sId = cursor.getColumnIndexOrThrow("_id");
		sInteractionTypeIDIndex = cursor.getColumnIndexOrThrow("InteractionTypeID");
		sInteractionTypeNameIndex = cursor.getColumnIndexOrThrow("InteractionTypeName");
		sSortOrderNoIndex = cursor.getColumnIndexOrThrow("SortOrderNo");
		sRemarkIndex = cursor.getColumnIndexOrThrow("Remark");
		sTypeDescribeIndex = cursor.getColumnIndexOrThrow("TypeDescribe");
		sPhotoURLIndex = cursor.getColumnIndexOrThrow("PhotoURL");
		sInteractionCountIndex = cursor.getColumnIndexOrThrow("InteractionCount");
		sFirstInteractionIndex = cursor.getColumnIndexOrThrow("FirstInteraction");
		sHasIndex = true;
	}

	/**
	 * Leaves out _id so the row id is never set from the model. Null string fields become SQL
	 * NULL.
	 */
	@Override
	public ContentValues objectToValues(Ginteractiontype ginteractiontype) {
		ContentValues values = new ContentValues();
		values.put("InteractionTypeID", ginteractiontype.getInteractionTypeID());
		values.put("InteractionTypeName", ginteractiontype.getInteractionTypeName());
		values.put("SortOrderNo", ginteractiontype.getSortOrderNo());
		values.put("Remark", ginteractiontype.getRemark());
		values.put("TypeDescribe", ginteractiontype.getTypeDescribe());
		values.put("PhotoURL", ginteractiontype.getPhotoURL());
		values.put("InteractionCount", ginteractiontype.getInteractionCount());
		values.put("FirstInteraction", ginteractiontype.getFirstInteraction());
		return values;
	}
}
