/*
 * Maps rows of the gtabletrace table to Gtabletrace objects and back for BaseDao. cursorToObject
 * uses ensureIndex to resolve the positions of _id, AppID, TableName, StampID and LastChangeTime
 * once into static fields shared by all instances, and objectToValues writes the four data columns
 * by name, leaving _id out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gtabletrace;
import com.otech.yoda.dao.BaseDao;

public class GtabletraceDao extends BaseDao<Gtabletrace> {

    public GtabletraceDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gtabletrace");
    }

    @Override
    public Gtabletrace cursorToObject(Cursor c) {
        // Needed before the reads, because the cached positions are -1 until the first cursor
        // arrives.
        ensureIndex(c);
        Gtabletrace obj = new Gtabletrace();
        
        obj.setAppID(c.getInt(sAppIDIndex));
        obj.setTableName(c.getString(sTableNameIndex));
        obj.setStampID(c.getInt(sStampIDIndex));
        obj.setLastChangeTime(c.getString(sLastChangeTimeIndex));
        obj.set_id(c.getLong(sId));
        
        return obj;
    }

    /**
     * Set only after the five lookups all succeed, so a missing column throws and the lookup runs
     * again on the next call.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAppIDIndex = -1;
    private static int sTableNameIndex = -1;
    private static int sStampIDIndex = -1;
    private static int sLastChangeTimeIndex = -1;
    /**
     * Every later cursor is read with positions taken from the first, so queries must return these
     * columns in the same order each time.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            
                sAppIDIndex = c
                        .getColumnIndexOrThrow("AppID");
            
                sTableNameIndex = c
                        .getColumnIndexOrThrow("TableName");
            
                sStampIDIndex = c
                        .getColumnIndexOrThrow("StampID");
            
                sLastChangeTimeIndex = c
                        .getColumnIndexOrThrow("LastChangeTime");
            sHasIndex = true;
            
        }
    }

    @Override
    public ContentValues objectToValues(Gtabletrace obj) {
        ContentValues v = new ContentValues();
        v.put("AppID", obj.getAppID());
        v.put("TableName", obj.getTableName());
        v.put("StampID", obj.getStampID());
        v.put("LastChangeTime", obj.getLastChangeTime());
        return v;
    }
    
}
