/*
 * Maps cursor rows to Gchatmessage objects and Gchatmessage objects back to ContentValues for
 * BaseDao. Column positions are resolved by ensureIndex on the first call to cursorToObject and
 * cached in static fields, so all instances share them.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gchatmessage;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GchatmessageDao extends BaseDao<Gchatmessage> {
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sChatMessageIDIndex = -1;
	private static int sChatMessageContentIndex = -1;
	private static int sSenderIDIndex = -1;
	private static int sReceiverIDIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sStateIndex = -1;
	
	public GchatmessageDao(SQLiteOpenHelper openHelper){
		super(openHelper,"gchatmessage");
	}
	@Override
	public Gchatmessage cursorToObject(Cursor c) {
		ensureIndex(c);
		
		Gchatmessage obj = new Gchatmessage();
		obj.setChatMessageID(c.getInt(sChatMessageIDIndex));
		obj.setChatMessageContent(c.getString(sChatMessageContentIndex));
		obj.setSenderID(c.getInt(sSenderIDIndex));
		obj.setReceiverID(c.getInt(sReceiverIDIndex));
		// AddTime is read and written as a string; no date parsing happens here.
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Runs the lookups only while sHasIndex is false, and a cursor missing any of the seven
	 * columns throws IllegalArgumentException, leaving the flag unset. Later cursors are read with
	 * the first cursor's positions, so their column order must match.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sChatMessageIDIndex = c.getColumnIndexOrThrow("ChatMessageID");
			sChatMessageContentIndex = c.getColumnIndexOrThrow("ChatMessageContent");
			sSenderIDIndex = c.getColumnIndexOrThrow("SenderID");
			sReceiverIDIndex = c.getColumnIndexOrThrow("ReceiverID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sStateIndex = c.getColumnIndexOrThrow("State");
			sHasIndex = true;
			
		}
	}
	@Override
	public ContentValues objectToValues(Gchatmessage obj) {
		// The six message fields are put; _id is not.
		ContentValues v = new ContentValues();
		v.put("ChatMessageID", obj.getChatMessageID());
		v.put("ChatMessageContent", obj.getChatMessageContent());
		v.put("SenderID", obj.getSenderID());
		v.put("ReceiverID", obj.getReceiverID());
		v.put("AddTime", obj.getAddTime());
		v.put("State", obj.getState());
		return v;
	}

}
