/*
 * Maps rows of the "ginteraction" table to Ginteraction objects and back for BaseDao, covering
 * twenty data columns plus "_id". On the read path, cursorToObject calls ensureIndex, which
 * resolves all twenty-one column positions from the first cursor and keeps them in static fields
 * shared by all instances. The row is then read column by column through those positions. On the
 * write path, objectToValues puts the same twenty data columns into a ContentValues under their
 * names.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginteraction;
import com.otech.yoda.dao.BaseDao;

public class GinteractionDao extends BaseDao<Ginteraction>{

	public GinteractionDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "ginteraction");
		
	}

	/**
	 * Expects a cursor positioned on a row that contains every column looked up in ensureIndex.
	 * Flag-like columns such as IsBePraised, IsRead and IsTop are read as plain ints, not
	 * booleans.
	 */
	@Override
	public Ginteraction cursorToObject(Cursor c) {
		// Must come first: until it runs, every index field is -1.
		ensureIndex(c);
		Ginteraction obj = new Ginteraction();
		obj.setInteractionID(c.getInt(sInteractionIDIndex));
		obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
		obj.setPublishUserName(c.getString(sPublishUserNameIndex));
		obj.setTitle(c.getString(sTitleIndex));
		obj.setContent(c.getString(sContentIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		obj.setInteractionTypeID(c.getInt(sInteractionTypeIDIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setBePraisedCount(c.getInt(sBePraisedCountIndex));
		obj.setDiscussCount(c.getInt(sDiscussCountIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.setIsBePraised(c.getInt(sIsBePraisedIndex));
		obj.setIsRead(c.getInt(sIsReadIndex));
		obj.setIsTop(c.getInt(sIsTopIndex));
		obj.setTopID(c.getInt(sTopIDIndex));
		obj.setUserType(c.getInt(sUserTypeIndex));
		obj.setEntityID(c.getInt(sEntityIDIndex));
		obj.setEntityState(c.getInt(sEntityStateIndex));
		// "_id" is the only column read as a long, and the only one objectToValues does not write
		// back.
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Static, so the positions worked out for one cursor serve every Ginteraction query made
	 * afterwards. Every query read through this class must therefore keep the same column order.
	 */
	private static boolean sHasIndex = false;

	private static int sId = -1;

	private static int sInteractionIDIndex = -1;

	private static int sPublishUserIDIndex = -1;

	private static int sPublishUserNameIndex = -1;

	private static int sTitleIndex = -1;

	private static int sContentIndex = -1;
	
	private static int sPhotoURLIndex = -1;
	
	private static int sInteractionTypeIDIndex = -1;

	private static int sViewCountIndex = -1;

	private static int sBePraisedCountIndex = -1;

	private static int sDiscussCountIndex = -1;

	private static int sAddTimeIndex = -1;

	private static int sStateIndex = -1;

	private static int sRemarkIndex = -1;

	private static int sIsBePraisedIndex = -1;

	private static int sIsReadIndex = -1;

	private static int sIsTopIndex = -1;

	private static int sTopIDIndex = -1;

	private static int sUserTypeIndex = -1;

	private static int sEntityIDIndex = -1;

	private static int sEntityStateIndex = -1;

	/**
	 * Synchronized so that concurrent first calls fill the fields one at a time.
	 * getColumnIndexOrThrow raises IllegalArgumentException for a column absent from the cursor.
	 * For example, a query that skips "EntityState" fails on the last lookup.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sInteractionIDIndex = c.getColumnIndexOrThrow("InteractionID");
			sPublishUserIDIndex = c.getColumnIndexOrThrow("PublishUserID");
			sPublishUserNameIndex = c.getColumnIndexOrThrow("PublishUserName");
			sTitleIndex = c.getColumnIndexOrThrow("Title");
			sContentIndex = c.getColumnIndexOrThrow("Content");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sInteractionTypeIDIndex = c.getColumnIndexOrThrow("InteractionTypeID");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sBePraisedCountIndex = c.getColumnIndexOrThrow("BePraisedCount");
			sDiscussCountIndex = c.getColumnIndexOrThrow("DiscussCount");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sStateIndex = c.getColumnIndexOrThrow("State");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sIsBePraisedIndex = c.getColumnIndexOrThrow("IsBePraised");
			sIsReadIndex = c.getColumnIndexOrThrow("IsRead");
			sIsTopIndex = c.getColumnIndexOrThrow("IsTop");
			sTopIDIndex = c.getColumnIndexOrThrow("TopID");
			sUserTypeIndex = c.getColumnIndexOrThrow("UserType");
			sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
			sEntityStateIndex = c.getColumnIndexOrThrow("EntityState");
			// Set only after all lookups pass, so a throw part way through leaves the flag false
			// and the next call starts over.
			sHasIndex = true;
		}
	}

	/**
	 * The keys must match the column names used in ensureIndex, or a saved row would not read
	 * back. A null String such as Remark is stored as null.
	 */
	@Override
	public ContentValues objectToValues(Ginteraction obj) {
		ContentValues v = new ContentValues();
		v.put("InteractionID", obj.getInteractionID());
		v.put("PublishUserID", obj.getPublishUserID());
		v.put("PublishUserName", obj.getPublishUserName());
		v.put("Title", obj.getTitle());
		v.put("Content", obj.getContent());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("InteractionTypeID", obj.getInteractionTypeID());
		v.put("ViewCount", obj.getViewCount());
		v.put("BePraisedCount", obj.getBePraisedCount());
		v.put("DiscussCount", obj.getDiscussCount());
		v.put("AddTime", obj.getAddTime());
		v.put("State", obj.getState());
		v.put("Remark", obj.getRemark());
		v.put("IsBePraised", obj.getIsBePraised());
		v.put("IsRead", obj.getIsRead());
		v.put("IsTop", obj.getIsTop());
		v.put("TopID", obj.getTopID());
		v.put("UserType", obj.getUserType());
		v.put("EntityID", obj.getEntityID());
		v.put("EntityState", obj.getEntityState());
		return v;
	}
}
