/*
 * Converts between rows of the gsecondentityviewhistory table and Gsecondentityviewhistory
 * objects, as the row mapper BaseDao is built with. cursorToObject first has ensureIndex cache
 * every column position in static fields shared by all instances, then reads the current row
 * through them; objectToValues maps the model back to named columns.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsecondentityviewhistory;
import com.otech.yoda.dao.BaseDao;

public class GsecondentityviewhistoryDao extends BaseDao<Gsecondentityviewhistory> {

    public GsecondentityviewhistoryDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gsecondentityviewhistory");
    }

    @Override
    public Gsecondentityviewhistory cursorToObject(Cursor c) {
        // Has to run before any read below, because the static positions stay at -1 until a first
        // cursor fills them.
        ensureIndex(c);
        Gsecondentityviewhistory obj = new Gsecondentityviewhistory();
        
        obj.setSecondEntityViewHistoryID(c.getInt(sSecondEntityViewHistoryIDIndex));
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.setUserID(c.getInt(sUserIDIndex));
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.set_id(c.getLong(sId));
        
        return obj;
    }

    /**
     * Turns true only after every lookup succeeds, so a missing column throws from
     * getColumnIndexOrThrow and the next call retries the whole lookup.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sSecondEntityViewHistoryIDIndex = -1;
    private static int sSecondEntityIDIndex = -1;
    private static int sUserIDIndex = -1;
    private static int sAddTimeIndex = -1;
    /**
     * Positions are resolved once and then reused for every cursor, so later cursors must keep the
     * first one's column order; a first cursor ordered _id, SecondEntityViewHistoryID,
     * SecondEntityID, UserID, AddTime fixes sId at 0 and sAddTimeIndex at 4 for good.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            
                sSecondEntityViewHistoryIDIndex = c
                        .getColumnIndexOrThrow("SecondEntityViewHistoryID");
            
                sSecondEntityIDIndex = c
                        .getColumnIndexOrThrow("SecondEntityID");
            
                sUserIDIndex = c
                        .getColumnIndexOrThrow("UserID");
            
                sAddTimeIndex = c
                        .getColumnIndexOrThrow("AddTime");
            sHasIndex = true;
            
        }
    }

    @Override
    public ContentValues objectToValues(Gsecondentityviewhistory obj) {
        // _id is read by cursorToObject but never put here, so the values hold only the four data
        // columns.
        ContentValues v = new ContentValues();
        v.put("SecondEntityViewHistoryID", obj.getSecondEntityViewHistoryID());
        v.put("SecondEntityID", obj.getSecondEntityID());
        v.put("UserID", obj.getUserID());
        v.put("AddTime", obj.getAddTime());
        return v;
    }
    
}
