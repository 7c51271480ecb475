/*
 * Maps GphotoDiscuss rows to objects and back for the inherited BaseDao, and adds delete and
 * lookup by PhotoID. cursorToObject calls ensureIndex, which caches ten column positions in static
 * fields once, then reads every field by position. objectToValues writes nine data columns,
 * without _id. deleteByPhotoID and findByPhotoID both build the same PhotoID selection and pass it
 * to BaseDao helpers.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GphotoDiscuss;
import com.otech.yoda.dao.BaseDao;

public class GphotoDiscussDao extends BaseDao<GphotoDiscuss>{
	public GphotoDiscussDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "GphotoDiscuss");
	}
	private static int sId = -1;
	private static int sAlbumDiscussIDIndex = -1;
	private static int sPhotoIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sToUserIDIndex = -1;
	private static int sCommentIndex = -1;
	private static int sNickNameIndex = -1;
	private static int sToNickNameIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sProfilePhotoURLIndex = -1;
	private static boolean sHasIndex = false;
	@Override
	public GphotoDiscuss cursorToObject(Cursor c) {
		ensureIndex(c);
		GphotoDiscuss obj = new GphotoDiscuss();
		obj.setAlbumDiscussID(c.getInt(sAlbumDiscussIDIndex));
		obj.setPhotoID(c.getInt(sPhotoIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setToUserID(c.getInt(sToUserIDIndex));
		obj.setComment(c.getString(sCommentIndex));
		obj.setNickName(c.getString(sNickNameIndex));
		obj.setToNickName(c.getString(sToNickNameIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setProfilePhotoURL(c.getString(sProfilePhotoURLIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	/**
	 * If the first cursor lacks, say, ToNickName, this throws after storing the earlier positions
	 * but leaves sHasIndex false, so the next call redoes all lookups.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sAlbumDiscussIDIndex = c.getColumnIndexOrThrow("AlbumDiscussID");
			sPhotoIDIndex = c.getColumnIndexOrThrow("PhotoID");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sToUserIDIndex = c.getColumnIndexOrThrow("ToUserID");
			sCommentIndex = c.getColumnIndexOrThrow("Comment");
			sNickNameIndex = c.getColumnIndexOrThrow("NickName");
			sToNickNameIndex = c.getColumnIndexOrThrow("ToNickName");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sProfilePhotoURLIndex = c.getColumnIndexOrThrow("ProfilePhotoURL");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(GphotoDiscuss obj) {
		ContentValues v = new ContentValues();
		v.put("AlbumDiscussID",obj.getAlbumDiscussID());
		v.put("PhotoID",obj.getPhotoID());
		v.put("UserID",obj.getUserID());
		v.put("ToUserID",obj.getToUserID());
		v.put("Comment",obj.getComment());
		v.put("NickName",obj.getNickName());
		v.put("ToNickName",obj.getToNickName());
		v.put("AddTime",obj.getAddTime());
		v.put("ProfilePhotoURL",obj.getProfilePhotoURL());
		return v;
	}
	/**
	 * Converts photoID to its decimal string to bind it to the single ? placeholder; for 42 the
	 * argument array is {"42"}. Returns the int that the inherited deleteByFields returns.
	 */
	public int deleteByPhotoID(int photoID){
		return deleteByFields("PhotoID = ? ", new String[]{String.valueOf(photoID)});
	}
	
	/**
	 * Uses the same selection as deleteByPhotoID; the first and last arguments to findOneByFields
	 * are passed as null.
	 */
	public GphotoDiscuss findByPhotoID(int photoID){
		return findOneByFields(null, "PhotoID = ? ", new String[]{String.valueOf(photoID)} , null);
	}
}
