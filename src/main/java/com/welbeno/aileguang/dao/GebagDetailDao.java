/*
 * Maps rows of the GebagDetail table to GebagDetail objects and back, and adds two helpers that
 * delete or find rows by group id. cursorToObject calls ensureIndex first, which resolves every
 * column position on the first cursor it sees and caches it in static fields; later cursors must
 * put the same columns at the same positions. objectToValues writes the same twelve named columns
 * but not _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GebagDetail;
import com.otech.yoda.dao.BaseDao;

public class GebagDetailDao extends BaseDao<GebagDetail> {
	public GebagDetailDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "GebagDetail");
	}

	/**
	 * Set to true as the last step of ensureIndex, so if any column is missing it stays false and
	 * the lookup is retried on the next cursor.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sGroupIDIndex = -1;
	private static int sGroupNameIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sCountCommIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sCloseTimeIndex = -1;
	private static int sSendTimeIndex = -1;
	private static int sFirstEntityNameIndex = -1;
	private static int sFirstEntityIDIndex = -1;
	private static int sLockStateIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sSecondEntityNameIndex = -1;

	@Override
	public GebagDetail cursorToObject(Cursor c) {
		// Resolves the cached indexes on the first call; until then each is -1 and the reads below
		// have no real column to use.
		ensureIndex(c);
		GebagDetail obj = new GebagDetail();
		obj.setGroupID(c.getInt(sGroupIDIndex));
		obj.setGroupName(c.getString(sGroupNameIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		obj.setCountComm(c.getInt(sCountCommIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setCloseTime(c.getString(sCloseTimeIndex));
		obj.setSendTime(c.getString(sSendTimeIndex));
		obj.setFirstEntityName(c.getString(sFirstEntityNameIndex));
		obj.setFirstEntityID(c.getInt(sFirstEntityIDIndex));
		obj.setLockState(c.getInt(sLockStateIndex));
		obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
		obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Throws IllegalArgumentException from getColumnIndexOrThrow if the cursor lacks any of the
	 * thirteen columns, _id included; synchronized so concurrent first calls do not overlap.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGroupIDIndex = c.getColumnIndexOrThrow("GroupID");
			sGroupNameIndex = c.getColumnIndexOrThrow("GroupName");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sCountCommIndex = c.getColumnIndexOrThrow("CountComm");
			sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
			sCloseTimeIndex = c.getColumnIndexOrThrow("CloseTime");
			sSendTimeIndex = c.getColumnIndexOrThrow("SendTime");
			sFirstEntityNameIndex = c
					.getColumnIndexOrThrow("FirstEntityName");
			sFirstEntityIDIndex = c.getColumnIndexOrThrow("FirstEntityID");
			sLockStateIndex = c.getColumnIndexOrThrow("LockState");
			sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
			sSecondEntityNameIndex = c
					.getColumnIndexOrThrow("SecondEntityName");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(GebagDetail obj) {
		ContentValues v = new ContentValues();
		v.put("GroupID", obj.getGroupID());
		v.put("GroupName", obj.getGroupName());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("CountComm", obj.getCountComm());
		v.put("Introduction", obj.getIntroduction());
		v.put("CloseTime", obj.getCloseTime());
		v.put("SendTime", obj.getSendTime());
		v.put("FirstEntityName", obj.getFirstEntityName());
		v.put("FirstEntityID", obj.getFirstEntityID());
		v.put("LockState", obj.getLockState());
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("SecondEntityName", obj.getSecondEntityName());
		return v;
	}
	/**
	 * Deletes by the GroupID column through BaseDao's deleteByFields and binds the id as text, so
	 * groupid 42 becomes the argument "42" for the one placeholder; the returned count comes from
	 * deleteByFields.
	 */
	public int deleteByGroupId(int groupid) {
		return this.deleteByFields("GroupID = ? ",
				new String[] { String.valueOf(groupid) });
	}

	/**
	 * Looks up a single row whose GroupID matches, binding the id as a string as deleteByGroupId
	 * does; the two null arguments are passed to findOneByFields unchanged.
	 */
	public GebagDetail findByGroupId(int groupid) {
		return this.findOneByFields(null, "GroupID = ? ",
				new String[] { String.valueOf(groupid) }, null);
	}
}
