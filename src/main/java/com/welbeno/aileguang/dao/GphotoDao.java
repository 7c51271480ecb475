/*
 * Maps Gphoto rows between a Cursor and ContentValues for the inherited BaseDao. cursorToObject
 * calls ensureIndex, which on its first successful run stores the positions of _id and eleven data
 * columns in static fields shared by all instances, then reads every field by those positions.
 * objectToValues writes the eleven data columns back.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gphoto;
import com.otech.yoda.dao.BaseDao;

public class GphotoDao extends BaseDao<Gphoto>{
	public GphotoDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "Gphoto");
	}
	private static int sId = -1;
	private static int sAlbumPhotoIDIndex = -1;
	private static int sAlbumPhotoNameIndex = -1;
	private static int sStatusIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sNickNameIndex = -1;
	private static int sProfilePhotoURLIndex = -1;
	private static int sAlbumIDIndex = -1;
	private static int sAlbumNameIndex = -1;
	private static int sDiscussCountIndex = -1;
	private static int sPraiseCountIndex = -1;
	/**
	 * Guards twelve cached positions: _id plus eleven data columns.
	 */
	private static boolean sHasIndex = false;
	
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sAlbumPhotoIDIndex = c.getColumnIndexOrThrow("AlbumPhotoID");
			sAlbumPhotoNameIndex = c.getColumnIndexOrThrow("AlbumPhotoName");
			sStatusIndex = c.getColumnIndexOrThrow("Status");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sNickNameIndex = c.getColumnIndexOrThrow("NickName");
			sProfilePhotoURLIndex = c.getColumnIndexOrThrow("ProfilePhotoURL");
			sAlbumIDIndex = c.getColumnIndexOrThrow("AlbumID");
			sAlbumNameIndex = c.getColumnIndexOrThrow("AlbumName");
			sDiscussCountIndex = c.getColumnIndexOrThrow("DiscussCount");
			sPraiseCountIndex = c.getColumnIndexOrThrow("PraiseCount");
			sHasIndex = true;
		}
	}
	@Override
	public Gphoto cursorToObject(Cursor c) {
		ensureIndex(c);
		Gphoto obj = new Gphoto();
		// Here _id is copied first; the order of reads does not matter because each uses its own
		// cached position.
		obj.set_id(c.getLong(sId));
		obj.setAlbumPhotoID(c.getInt(sAlbumPhotoIDIndex));
		obj.setAlbumPhotoName(c.getString(sAlbumPhotoNameIndex));
		obj.setStatus(c.getInt(sStatusIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setNickName(c.getString(sNickNameIndex));
		obj.setProfilePhotoURL(c.getString(sProfilePhotoURLIndex));
		obj.setAlbumID(c.getInt(sAlbumIDIndex));
		obj.setAlbumName(c.getString(sAlbumNameIndex));
		// DiscussCount and PraiseCount are copied straight from the row; nothing here derives them
		// from other data.
		obj.setDiscussCount(c.getInt(sDiscussCountIndex));
		obj.setPraiseCount(c.getInt(sPraiseCountIndex));
		return obj;
	}

	@Override
	public ContentValues objectToValues(Gphoto obj) {
		ContentValues v = new ContentValues();
		// All eleven data columns are written; _id is omitted, so a value set through set_id is
		// never written back by this mapping.
		v.put("AlbumPhotoID",obj.getAlbumPhotoID());
		v.put("AlbumPhotoName",obj.getAlbumPhotoName());
		v.put("Status",obj.getStatus());
		v.put("AddTime",obj.getAddTime());
		v.put("UserID",obj.getUserID());
		v.put("NickName",obj.getNickName());
		v.put("ProfilePhotoURL",obj.getProfilePhotoURL());
		v.put("AlbumID",obj.getAlbumID());
		v.put("AlbumName",obj.getAlbumName());
		v.put("DiscussCount",obj.getDiscussCount());
		v.put("PraiseCount",obj.getPraiseCount());
		return v;
	}
}
