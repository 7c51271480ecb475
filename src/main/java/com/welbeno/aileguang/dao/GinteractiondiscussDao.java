/*
 * Maps rows of the ginteractiondiscuss table to Ginteractiondiscuss objects and back, and adds two
 * InteractionID-based helpers on top of the inherited BaseDao operations. Reading goes through
 * cursorToObject, which first calls ensureIndex to resolve and cache every column position. It
 * then copies each column into a new model object by those cached positions. The column positions
 * live in static fields, so every instance of this DAO shares them. Writing goes through
 * objectToValues, which builds a ContentValues keyed by the same column names but without _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.otech.yoda.dao.BaseDao;

public class GinteractiondiscussDao extends BaseDao<Ginteractiondiscuss> {

	public GinteractiondiscussDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "ginteractiondiscuss");
	}

	/**
	 * Builds one object from the cursor's current row. The cursor must already be positioned on a
	 * row. Its columns are read by position, so a cursor whose column order differs from the first
	 * cursor this class ever saw would fill the wrong fields.
	 */
	@Override
	public Ginteractiondiscuss cursorToObject(Cursor cursor) { 
		ensureIndex(cursor);
		Ginteractiondiscuss ginteractiondiscuss = new Ginteractiondiscuss();
		ginteractiondiscuss.setInteractionDiscussID(cursor.getInt(sInteractionDiscussIDIndex));
		ginteractiondiscuss.setInteractionID(cursor.getInt(sInteractionIDIndex));
		ginteractiondiscuss.setUserID(cursor.getInt(sUserIDIndex));
		ginteractiondiscuss.setToUserID(cursor.getInt(sToUserIDIndex));
		ginteractiondiscuss.setDiscussContent(cursor.getString(sDiscussContentIndex));
		ginteractiondiscuss.setNickName(cursor.getString(sNickNameIndex));
		ginteractiondiscuss.setToNickName(cursor.getString(sToNickNameIndex));
		ginteractiondiscuss.setFriendMark(cursor.getString(sFriendMarkIndex));
		ginteractiondiscuss.setToFriendMark(cursor.getString(sToFriendMarkIndex));
		ginteractiondiscuss.setEntityName(cursor.getString(sEntityNameIndex));
		ginteractiondiscuss.setToEntityName(cursor.getString(sToEntityNameIndex));
		ginteractiondiscuss.setAddTime(cursor.getString(sAddTimeIndex));
		ginteractiondiscuss.setState(cursor.getInt(sStateIndex));
		ginteractiondiscuss.setAddTimeString(cursor.getString(sAddTimeStringIndex));
		ginteractiondiscuss.setNickPhotoURL(cursor.getString(sNickPhotoURLIndex));
		ginteractiondiscuss.setFriendPhotoURL(cursor.getString(sFriendPhotoURLIndex));
		ginteractiondiscuss.setToNickPhotoURL(cursor.getString(sToNickPhotoURLIndex));
		ginteractiondiscuss.setToFriendPhotoURL(cursor.getString(sToFriendPhotoURLIndex));
		
		// The _id column is read as a long into the model's row id, kept separate from
		// InteractionDiscussID, which is an int column of its own.
		ginteractiondiscuss.set_id(cursor.getLong(sId));
		 
		return ginteractiondiscuss;
	}
	
	/**
	 * Class-wide cache of column positions, shared by all instances and threads. Each field starts
	 * at -1 until ensureIndex fills it, and sHasIndex records that the lookup has been done.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sInteractionDiscussIDIndex = -1;
	private static int sInteractionIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sToUserIDIndex = -1;
	private static int sDiscussContentIndex = -1;
	private static int sNickNameIndex = -1;
	private static int sToNickNameIndex = -1;
	private static int sFriendMarkIndex = -1;
	private static int sToFriendMarkIndex = -1;
	private static int sEntityNameIndex = -1;
	private static int sToEntityNameIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sStateIndex = -1;
	private static int sAddTimeStringIndex = -1;
	private static int sNickPhotoURLIndex = -1;
	private static int sFriendPhotoURLIndex = -1;
	private static int sToNickPhotoURLIndex = -1;
	private static int sToFriendPhotoURLIndex = -1;

	/**
	 * Looks up every column by name once, on the first cursor seen, and reuses the results for
	 * later cursors. It is synchronized on the class so two threads cannot fill the cache at the
	 * same time. getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
	 */
	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;

		sId = cursor.getColumnIndexOrThrow("_id");
		sInteractionDiscussIDIndex = cursor.getColumnIndexOrThrow("InteractionDiscussID");
		sInteractionIDIndex = cursor.getColumnIndexOrThrow("InteractionID");
		sUserIDIndex = cursor.getColumnIndexOrThrow("UserID");
		sToUserIDIndex = cursor.getColumnIndexOrThrow("ToUserID");
		sDiscussContentIndex = cursor.getColumnIndexOrThrow("DiscussContent");
		sNickNameIndex = cursor.getColumnIndexOrThrow("NickName");
		sToNickNameIndex = cursor.getColumnIndexOrThrow("ToNickName");
		sFriendMarkIndex = cursor.getColumnIndexOrThrow("FriendMark");
		sToFriendMarkIndex = cursor.getColumnIndexOrThrow("ToFriendMark");
		sEntityNameIndex = cursor.getColumnIndexOrThrow("EntityName");
		sToEntityNameIndex = cursor.getColumnIndexOrThrow("ToEntityName");
		sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
		sStateIndex = cursor.getColumnIndexOrThrow("State");
		sAddTimeStringIndex = cursor.getColumnIndexOrThrow("AddTimeString");
		sNickPhotoURLIndex = cursor.getColumnIndexOrThrow("NickPhotoURL");
		sFriendPhotoURLIndex = cursor.getColumnIndexOrThrow("FriendPhotoURL");
		sToNickPhotoURLIndex = cursor.getColumnIndexOrThrow("ToNickPhotoURL");
		sToFriendPhotoURLIndex = cursor.getColumnIndexOrThrow("ToFriendPhotoURL");
		// The flag is set only after every lookup has succeeded. A throw part-way leaves it false,
		// so the next call retries the whole lookup.
		sHasIndex = true;
		 
	}

	/**
	 * Omits _id, so the values can be used for an insert or an update without overwriting the row
	 * id. String getters that return null put SQL NULL into the column.
	 */
	@Override
	public ContentValues objectToValues(Ginteractiondiscuss ginteractiondiscuss) {
		ContentValues values = new ContentValues();
		values.put("InteractionDiscussID", ginteractiondiscuss.getInteractionDiscussID());
		values.put("InteractionID", ginteractiondiscuss.getInteractionID());
		values.put("UserID", ginteractiondiscuss.getUserID());
		values.put("ToUserID", ginteractiondiscuss.getToUserID());
		values.put("DiscussContent", ginteractiondiscuss.getDiscussContent());
		values.put("NickName", ginteractiondiscuss.getNickName());
		values.put("ToNickName", ginteractiondiscuss.getToNickName());
		values.put("FriendMark", ginteractiondiscuss.getFriendMark());
		values.put("ToFriendMark", ginteractiondiscuss.getToFriendMark());
		values.put("EntityName", ginteractiondiscuss.getEntityName());
		values.put("ToEntityName", ginteractiondiscuss.getToEntityName());
		values.put("AddTime", ginteractiondiscuss.getAddTime());
		values.put("State", ginteractiondiscuss.getState());
		values.put("AddTimeString", ginteractiondiscuss.getAddTimeString());
		values.put("NickPhotoURL", ginteractiondiscuss.getNickPhotoURL());
		values.put("FriendPhotoURL", ginteractiondiscuss.getFriendPhotoURL());
		values.put("ToNickPhotoURL", ginteractiondiscuss.getToNickPhotoURL());
		values.put("ToFriendPhotoURL", ginteractiondiscuss.getToFriendPhotoURL());
		return values;
	}

	public int deleteByInteractionID(int interactionID) {
		// Removes every row whose InteractionID matches. The int is bound as a string argument,
		// e.g. 42 becomes "42", and the result is whatever deleteByFields reports.
		return deleteByFields("InteractionID = ? ", new String[] { String.valueOf(interactionID) });

	}
	/**
	 * 根据互动ID查询出一条数据
	 * @param interactionID
	 * @return
	 */
	public Ginteractiondiscuss findByInteractionID(int interactionID) {
		// Passes null columns and null ordering to findOneByFields with the InteractionID filter.
		// When several discussion rows share the ID, which one comes back depends on that method
		// and on SQLite's row order.
		return findOneByFields(null, "InteractionID = ? ", new String[] { String.valueOf(interactionID) }, null);

	}
}
