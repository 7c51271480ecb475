/*
 * Maps rows of the gsystemconfig table to Gsystemconfig objects and back for BaseDao.
 * cursorToObject relies on ensureIndex, which caches the position of _id and the four data columns
 * in static fields once per process, and objectToValues puts the four data columns by name without
 * _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsystemconfig;
import com.otech.yoda.dao.BaseDao;

public class GsystemconfigDao extends BaseDao<Gsystemconfig> {

    public GsystemconfigDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gsystemconfig");
    }

    @Override
    public Gsystemconfig cursorToObject(Cursor c) {
        // The cache has to be filled before the reads below, since every position starts at -1.
        ensureIndex(c);
        Gsystemconfig obj = new Gsystemconfig();
        
        obj.setSystemConfigID(c.getInt(sSystemConfigIDIndex));
        obj.setValue(c.getString(sValueIndex));
        obj.setAppID(c.getInt(sAppIDIndex));
        obj.setRemark(c.getString(sRemarkIndex));
        obj.set_id(c.getLong(sId));
        
        return obj;
    }

    /**
     * Set last, after all five lookups; a cursor without one of these columns makes
     * getColumnIndexOrThrow throw and leaves the flag false for a retry.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sSystemConfigIDIndex = -1;
    private static int sValueIndex = -1;
    private static int sAppIDIndex = -1;
    private static int sRemarkIndex = -1;
    /**
     * One set of positions serves all cursors, so every query feeding cursorToObject must return
     * the columns in the layout of the first one seen.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            
                sSystemConfigIDIndex = c
                        .getColumnIndexOrThrow("SystemConfigID");
            
                sValueIndex = c
                        .getColumnIndexOrThrow("Value");
            
                sAppIDIndex = c
                        .getColumnIndexOrThrow("AppID");
            
                sRemarkIndex = c
                        .getColumnIndexOrThrow("Remark");
            sHasIndex = true;
            
        }
    }

    @Override
    public ContentValues objectToValues(Gsystemconfig obj) {
        ContentValues v = new ContentValues();
        v.put("SystemConfigID", obj.getSystemConfigID());
        v.put("Value", obj.getValue());
        v.put("AppID", obj.getAppID());
        v.put("Remark", obj.getRemark());
        return v;
    }
    
}
