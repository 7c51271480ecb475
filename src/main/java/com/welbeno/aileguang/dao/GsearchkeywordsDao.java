/*
 * Maps rows of the "gsearchkeywords" table to Gsearchkeywords objects and back on top of BaseDao.
 * ensureIndex resolves column positions once into static fields, and cursorToObject uses them for
 * every row. objectToValues supplies the values for writes.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsearchkeywords;
import com.otech.yoda.dao.BaseDao;

public class GsearchkeywordsDao extends BaseDao<Gsearchkeywords>
{
    public GsearchkeywordsDao(SQLiteOpenHelper mOpenHelper)
    {
        super(mOpenHelper,"gsearchkeywords");
    }

	static private boolean sHasIndex = false;
	
    /**
     * sId holds the position of the row id column "_id", while sIdIndex holds the separate "Id"
     * column.
     */
    static private int sId = -1;
    static private int sIdIndex = -1;
    static private int sNameIndex = -1;
    static private int sCountIndex = -1;
    static private int sLastTimeIndex = -1;
    static private int sIndexIndex = -1;
    static private int sRangeIndex = -1;
    
    @Override
    public Gsearchkeywords cursorToObject(Cursor c)
    {
    	ensureIndex(c);

        Gsearchkeywords obj = new Gsearchkeywords();
        obj.setId(c.getInt(sIdIndex));
        obj.setName(c.getString(sNameIndex));
        obj.setCount(c.getInt(sCountIndex));
        obj.setLastTime(c.getString(sLastTimeIndex));
        obj.setIndex(c.getString(sIndexIndex));
        obj.setRange(c.getInt(sRangeIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

	// Column indexes are looked up once and cached for all later cursors.
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
            // The positions found for the first cursor serve all later ones, so each cursor must
            // carry these seven columns in the same order.
            sId = c.getColumnIndexOrThrow("_id");            sIdIndex = c.getColumnIndexOrThrow("Id");
            sNameIndex = c.getColumnIndexOrThrow("Name");            sCountIndex = c.getColumnIndexOrThrow("Count");
            // The object's index property is stored in the column named "_index", both here and in
            // objectToValues.
            sLastTimeIndex = c.getColumnIndexOrThrow("LastTime");            sIndexIndex = c.getColumnIndexOrThrow("_index");
            sRangeIndex = c.getColumnIndexOrThrow("Range");
			sHasIndex = true;
		}
		
	}

    @Override
    public ContentValues objectToValues(Gsearchkeywords obj)
    {
        ContentValues v = new ContentValues();
                // Both Id and _index are written, but _id is not.
                v.put("Id",obj.getId());        v.put("Name",obj.getName());
        v.put("Count",obj.getCount());        v.put("LastTime",obj.getLastTime());
        v.put("_index",obj.getIndex());        v.put("Range",obj.getRange());
        return v;
    }

}
