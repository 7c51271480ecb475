/*
 * Converts between rows and CollocationInfo objects for BaseDao, caching column positions in
 * static fields on first use. update deletes by a UserID and ViewUserID pair and reinserts, and
 * findbyuserid reads rows back by that same pair.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.CollocationInfo;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

/**
 * 我的搭配表
 */
public class GcollocationDao extends BaseDao<CollocationInfo> {

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sUserID = -1;
	private static int sClothesCollocationID = -1;
	private static int sClothesCollocationName = -1;
	private static int sStatus = -1;
	private static int sListClothesPhotoName = -1;
	private static int sViewUserID = -1;

	public GcollocationDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "Table_collocationitem");
	}

	/**
	 * Seven positions are looked up, including _id. The flag is set last, so a missing column
	 * throws and the lookup is retried on the next cursor.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sClothesCollocationID = c
					.getColumnIndexOrThrow("ClothesCollocationID");
			sClothesCollocationName = c
					.getColumnIndexOrThrow("ClothesCollocationName");
			sStatus = c.getColumnIndexOrThrow("Status");
			sListClothesPhotoName = c
					.getColumnIndexOrThrow("ListClothesPhotoName");
			sUserID = c.getColumnIndexOrThrow("UserID");
			sViewUserID = c.getColumnIndexOrThrow("ViewUserID");
			sHasIndex = true;
		}
	}

	@Override
	public CollocationInfo cursorToObject(Cursor c) {
		ensureIndex(c);
		CollocationInfo obj = new CollocationInfo();
		obj.setClothesCollocationID(c.getInt(sClothesCollocationID));
		obj.setClothesCollocationName(c.getString(sClothesCollocationName));
		obj.setStatus(c.getInt(sStatus));
		obj.setListClothesPhotoName(c.getString(sListClothesPhotoName));
		obj.setUserID(c.getInt(sUserID));
		obj.setViewUserID(c.getInt(sViewUserID));
		return obj;
	}

	@Override
	public ContentValues objectToValues(CollocationInfo row) {
		ContentValues v = new ContentValues();
		v.put("ClothesCollocationID", row.getClothesCollocationID());
		v.put("ClothesCollocationName", row.getClothesCollocationName());
		v.put("Status", row.getStatus());
		v.put("ListClothesPhotoName", row.getListClothesPhotoName());
		v.put("UserID", row.getUserID());
		v.put("ViewUserID", row.getViewUserID());
		return v;
	}

	/**
	 * Deletes first, then stamps each item with userid and viewuserid before insertAll, so the new
	 * rows match the filter findbyuserid uses. For example, update(list, 7, 9) deletes by UserID 7
	 * and ViewUserID 9, then inserts the list carrying those values. Null data only deletes. The
	 * caller's objects are changed in place.
	 */
	public void update(List<CollocationInfo> data, int userid, int viewuserid) {
		deleteByFields("UserID=? AND ViewUserID = ?", new String[] { String.valueOf(userid),String.valueOf(viewuserid) });
		if (data != null) {
			for (CollocationInfo collocationInfo : data) {
				collocationInfo.setUserID(userid);
				collocationInfo.setViewUserID(viewuserid);
			}
			insertAll(data);
		}
	}

	public List<CollocationInfo> findbyuserid(int userid, int viewuserid) {
		// The two IDs are bound as strings, in the same order as the placeholders.
		return findListByFields(null, "UserID=? AND ViewUserID = ?",new String[] { String.valueOf(userid) ,String.valueOf(viewuserid)}, null);
	}

}
