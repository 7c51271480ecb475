/*
 * Maps rows of the texhibituser table to Texhibituser objects and back, for a BaseDao superclass
 * that receives the table name from the constructor. cursorToObject first calls ensureIndex, which
 * looks up each column position once and keeps it in static fields shared by all instances. It
 * then copies every column into the matching setter. objectToValues goes the other way for writes
 * and leaves out _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibituser;
import com.otech.yoda.dao.BaseDao;

public class TexhibituserDao extends BaseDao<Texhibituser> {

	/**
	 * Set to true only after all thirteen lookups succeed. If a column is missing,
	 * getColumnIndexOrThrow throws before this flag changes, so the next call tries the whole
	 * lookup again.
	 */
	private static boolean sHasIndex = false;
	/**
	 * Each position stays -1 until ensureIndex fills it. Because the positions are static, every
	 * cursor passed in later, from any instance, must have its columns in the same order as the
	 * first cursor.
	 */
	private static int sId = -1;
	private static int sExhibitUserIDIndex = -1;
	private static int sDefaultExhibitorIDIndex = -1;
	private static int sUserNameIndex = -1;
	private static int sPasswordIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sNickNameIndex = -1;
	private static int sRealNameIndex = -1;
	private static int sGenderIndex = -1;
	private static int sProfilePhotoURLIndex = -1;
	private static int sLastLoginTimeIndex = -1;
	private static int sLoginCountIndex = -1;
	private static int sAddTimeIndex = -1;
	
    public TexhibituserDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "texhibituser");
    }

	@Override
	public Texhibituser cursorToObject(Cursor c) {
		// This call must come before the reads below, because until it runs every cached position
		// is still -1.
		ensureIndex(c);
    		Texhibituser obj = new Texhibituser();
		obj.setExhibitUserID(c.getInt(sExhibitUserIDIndex));
		obj.setDefaultExhibitorID(c.getInt(sDefaultExhibitorIDIndex));
		obj.setUserName(c.getString(sUserNameIndex));
		obj.setPassword(c.getString(sPasswordIndex));
		obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
		obj.setNickName(c.getString(sNickNameIndex));
		obj.setRealName(c.getString(sRealNameIndex));
		obj.setGender(c.getString(sGenderIndex));
		obj.setProfilePhotoURL(c.getString(sProfilePhotoURLIndex));
		obj.setLastLoginTime(c.getString(sLastLoginTimeIndex));
		obj.setLoginCount(c.getInt(sLoginCountIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		// The row id is read back here, but objectToValues never writes it, so the object's _id
		// has no effect on what gets stored.
		obj.set_id(c.getLong(sId));
		return obj;
    }
	
	/**
	 * The method is synchronized on the class, so two threads making the first call at the same
	 * time cannot interleave their writes to the shared positions and flag.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitUserIDIndex = c.getColumnIndexOrThrow("ExhibitUserID");
			sDefaultExhibitorIDIndex = c.getColumnIndexOrThrow("DefaultExhibitorID");
			sUserNameIndex = c.getColumnIndexOrThrow("UserName");
			sPasswordIndex = c.getColumnIndexOrThrow("Password");
			sPhoneNumberIndex = c.getColumnIndexOrThrow("PhoneNumber");
			sNickNameIndex = c.getColumnIndexOrThrow("NickName");
			sRealNameIndex = c.getColumnIndexOrThrow("RealName");
			sGenderIndex = c.getColumnIndexOrThrow("Gender");
			sProfilePhotoURLIndex = c.getColumnIndexOrThrow("ProfilePhotoURL");
			sLastLoginTimeIndex = c.getColumnIndexOrThrow("LastLoginTime");
			sLoginCountIndex = c.getColumnIndexOrThrow("LoginCount");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Texhibituser obj) {
		// The keys match the column names that ensureIndex reads, so a row written from these
		// values maps back field for field, apart from _id.
		ContentValues v = new ContentValues();
		v.put("ExhibitUserID", obj.getExhibitUserID());
		v.put("DefaultExhibitorID", obj.getDefaultExhibitorID());
		v.put("UserName", obj.getUserName());
		v.put("Password", obj.getPassword());
		v.put("PhoneNumber", obj.getPhoneNumber());
		v.put("NickName", obj.getNickName());
		v.put("RealName", obj.getRealName());
		v.put("Gender", obj.getGender());
		v.put("ProfilePhotoURL", obj.getProfilePhotoURL());
		v.put("LastLoginTime", obj.getLastLoginTime());
		v.put("LoginCount", obj.getLoginCount());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
