/*
 * Converts Gsystemmessage objects to and from rows of the ginformationdetail table, the name
 * passed to BaseDao here. On the read side, cursorToObject calls ensureIndex, which on its first
 * use resolves the positions of _id and fifteen data columns into static fields shared by every
 * instance and then reuses them for every later row. objectToValues writes those fifteen data
 * columns by name and never writes _id. The column names in ensureIndex and objectToValues have to
 * stay in step with each other and with the table, since a name missing from a cursor throws on
 * first read.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsystemmessage;
import com.otech.yoda.dao.BaseDao;

public class GsystemmessageDao extends BaseDao<Gsystemmessage> {

	public GsystemmessageDao(SQLiteOpenHelper mOpenHelper) {
		// The table name is the only place this DAO names its table; the converters below refer
		// only to columns.
		super(mOpenHelper, "ginformationdetail");
	}

	@Override
	public Gsystemmessage cursorToObject(Cursor c) {
		// Fills the static positions on first use; before that they are all -1.
		ensureIndex(c);
		Gsystemmessage obj = new Gsystemmessage();
		
	        obj.setSystemMessageID(c.getInt(sSystemMessageIDIndex));
	        obj.setTitle(c.getString(sTitleIndex));
	        obj.setURL(c.getString(sURLIndex));
	        obj.setContent(c.getString(sContentIndex));
	        obj.setPublishTime(c.getString(sPublishTimeIndex));
	        obj.setMasterUserID(c.getInt(sMasterUserIDIndex));
	        // sMasterNameIDIndex holds the position of the MasterName column, which is stored as a
	        // string.
	        obj.setMasterName(c.getString(sMasterNameIDIndex));
	        obj.setSlaveUserID(c.getInt(sSlaveUserIDIndex));
	        obj.setRemark(c.getString(sRemarkIndex));
	        obj.setAppID(c.getInt(sAppIDIndex));
	        obj.setMessageType(c.getInt(sMessageTypeIndex));
	        obj.setAddTime(c.getString(sAddTimeIndex));
	        obj.setState(c.getInt(sStateIndex));
	        obj.setStateB(c.getInt(sStateBIndex));
	        obj.setMasterPhotoUrl(c.getString(sMasterPhotoUrlIndex));
		// _id comes from the row only; objectToValues never puts it.
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * True only once every lookup in ensureIndex has passed, so a cursor lacking any of the
	 * sixteen columns throws there and the cache stays empty for the next call.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sSystemMessageIDIndex = -1;
	private static int sTitleIndex = -1;
	private static int sURLIndex = -1;
	private static int sContentIndex = -1;
	private static int sPublishTimeIndex = -1;
	private static int sMasterUserIDIndex = -1;
	private static int sMasterNameIDIndex = -1;
	private static int sSlaveUserIDIndex = -1;
	private static int sRemarkIndex = -1;
	private static int sAppIDIndex = -1;
	private static int sMessageTypeIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sStateIndex = -1;
	private static int sStateBIndex = -1;
	private static int sMasterPhotoUrlIndex = -1;	
	
	/**
	 * The class lock keeps concurrent first calls from filling the fields at the same time; after
	 * that, every cursor is read with the first cursor's positions, so a query returning _id in
	 * column 0 fixes sId at 0 for the life of the process.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
				sSystemMessageIDIndex = c
						.getColumnIndexOrThrow("SystemMessageID");
				sTitleIndex = c.getColumnIndexOrThrow("Title");
				sURLIndex = c.getColumnIndexOrThrow("URL");
				sContentIndex = c.getColumnIndexOrThrow("Content");
				sPublishTimeIndex = c.getColumnIndexOrThrow("PublishTime");
				sMasterUserIDIndex = c.getColumnIndexOrThrow("MasterUserID");
				sMasterNameIDIndex = c.getColumnIndexOrThrow("MasterName");
				sSlaveUserIDIndex = c.getColumnIndexOrThrow("SlaveUserID");
				sRemarkIndex = c.getColumnIndexOrThrow("Remark");
				sAppIDIndex = c.getColumnIndexOrThrow("AppID");
				sMessageTypeIndex = c.getColumnIndexOrThrow("MessageType");
				sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
				sStateIndex = c.getColumnIndexOrThrow("State");
				sStateBIndex = c.getColumnIndexOrThrow("StateB");
				sMasterPhotoUrlIndex = c.getColumnIndexOrThrow("MasterPhotoUrl");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gsystemmessage obj) {
		// String getters that return null store NULL; the int getters always store a value.
		ContentValues v = new ContentValues();
		v.put("SystemMessageID", obj.getSystemMessageID());
		v.put("Title", obj.getTitle());
		v.put("URL", obj.getURL());
		v.put("Content", obj.getContent());
		v.put("PublishTime", obj.getPublishTime());
		v.put("MasterUserID", obj.getMasterUserID());
		v.put("MasterName", obj.getMasterName());
		v.put("SlaveUserID", obj.getSlaveUserID());
		v.put("Remark", obj.getRemark());
		v.put("AppID", obj.getAppID());
		v.put("MessageType", obj.getMessageType());
		v.put("AddTime", obj.getAddTime());
		v.put("State", obj.getState());
		v.put("StateB", obj.getStateB());
		v.put("MasterPhotoUrl", obj.getMasterPhotoUrl());
		return v;
	}

}
