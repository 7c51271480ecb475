/*
 * Maps rows of the "Advertisement" table to GsecondEntityDynamic objects and back on top of
 * BaseDao. cursorToObject reads each field at positions that ensureIndex looks up once and keeps
 * in static fields. objectToValues supplies the values for inserts. GsecondEntityDetailDao uses
 * this DAO to insert and delete its dynamic child rows.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GsecondEntityDynamic;
import com.otech.yoda.dao.BaseDao;

public class GsecondEntityDynamicDao extends BaseDao<GsecondEntityDynamic>
{
    public GsecondEntityDynamicDao(SQLiteOpenHelper mOpenHelper)
    {
        super(mOpenHelper,"Advertisement");
    }

	/**
	 * Static, so the resolved positions are shared by every instance and every cursor.
	 */
	static private boolean sHasIndex = false;
	
    static private int sId = -1;
    static private int sInformationIDIndex = -1;
    static private int sInformationNameIndex = -1;
    static private int sContentIndex = -1;
    static private int sAddTimeStringIndex = -1;
    static private int sSecondEntityIDIndex = -1;
    
    @Override
    public GsecondEntityDynamic cursorToObject(Cursor c)
    {
    	// Has to come first: until the flag is set, every index below is -1.
    	ensureIndex(c);

        GsecondEntityDynamic obj = new GsecondEntityDynamic();
        obj.setInformationID(c.getInt(sInformationIDIndex));
        obj.setInformationName(c.getString(sInformationNameIndex));
        obj.setContent(c.getString(sContentIndex));
        obj.setAddTimeString(c.getString(sAddTimeStringIndex));
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

	// Column indexes are looked up once and cached for all later cursors.
	private static synchronized void ensureIndex(Cursor c) {
		// Positions are never looked up again after this block, so later cursors must match the
		// first cursor's columns and order.
		if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");            sInformationIDIndex = c.getColumnIndexOrThrow("InformationID");
            sInformationNameIndex = c.getColumnIndexOrThrow("InformationName");            sContentIndex = c.getColumnIndexOrThrow("Content");
            sAddTimeStringIndex = c.getColumnIndexOrThrow("AddTimeString");            sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
			sHasIndex = true;
		}
		
	}

    @Override
    public ContentValues objectToValues(GsecondEntityDynamic obj)
    {
        ContentValues v = new ContentValues();
                // Only these five columns are written; _id is not taken from the object.
                v.put("InformationID",obj.getInformationID());        v.put("InformationName",obj.getInformationName());
        v.put("Content",obj.getContent());        v.put("AddTimeString",obj.getAddTimeString());
        v.put("SecondEntityID",obj.getSecondEntityID());
        return v;
    }
}
