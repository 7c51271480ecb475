/*
 * Converts rows of the "gthirdentitybanner" table to Gthirdentitybanner objects and back.
 * cursorToObject calls ensureIndex, which on its first successful call caches each column's
 * position from that cursor in static fields shared by all instances, then reads the current row
 * by those positions. objectToValues writes the eight data columns keyed by name and omits "_id".
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentitybanner;
import com.otech.yoda.dao.BaseDao;

public class GthirdentitybannerDao extends BaseDao<Gthirdentitybanner> {

    public GthirdentitybannerDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gthirdentitybanner");
    }

    /**
     * Reads the current row without moving the cursor. StartTime, EndTime and AddTime stay as raw
     * strings, and Position and State are plain ints.
     */
    @Override
    public Gthirdentitybanner cursorToObject(Cursor cursor) {
        ensureIndex(cursor);
        Gthirdentitybanner object = new Gthirdentitybanner();
        object.setBannerID(cursor.getInt(sBannerIDIndex));
        object.setThirdEntityID(cursor.getInt(sThirdEntityIDIndex));
        object.setPosition(cursor.getInt(sPositionIndex));
        object.setStartTime(cursor.getString(sStartTimeIndex));
        object.setEndTime(cursor.getString(sEndTimeIndex));
        object.setPhotoURL(cursor.getString(sPhotoURLIndex));
        object.setAddTime(cursor.getString(sAddTimeIndex));
        object.setState(cursor.getInt(sStateIndex));
        // "_id" is read as a long for the 64-bit row id and is not written back by objectToValues.
        object.set_id(cursor.getLong(sId));
        return object;
    }

    @Override
    public ContentValues objectToValues(Gthirdentitybanner object) {
        ContentValues values = new ContentValues();
        values.put("BannerID", object.getBannerID());
        values.put("ThirdEntityID", object.getThirdEntityID());
        values.put("Position", object.getPosition());
        values.put("StartTime", object.getStartTime());
        values.put("EndTime", object.getEndTime());
        values.put("PhotoURL", object.getPhotoURL());
        values.put("AddTime", object.getAddTime());
        values.put("State", object.getState());
        return values;
    }

    /**
     * Once true, this flag stays true for every instance, so a later cursor with a different
     * column order would still be read with the first cursor's positions.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sBannerIDIndex = -1;
    private static int sThirdEntityIDIndex = -1;
    private static int sPositionIndex = -1;
    private static int sStartTimeIndex = -1;
    private static int sEndTimeIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sStateIndex = -1;

    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow("_id");
            sBannerIDIndex = cursor.getColumnIndexOrThrow("BannerID");
            sThirdEntityIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityID");
            sPositionIndex = cursor.getColumnIndexOrThrow("Position");
            sStartTimeIndex = cursor.getColumnIndexOrThrow("StartTime");
            sEndTimeIndex = cursor.getColumnIndexOrThrow("EndTime");
            sPhotoURLIndex = cursor.getColumnIndexOrThrow("PhotoURL");
            sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
            sStateIndex = cursor.getColumnIndexOrThrow("State");
            // This line is reached only if all nine lookups above return. A missing column throws
            // before it, leaving the flag false, so the next call repeats the lookups.
            sHasIndex = true;
        }
    }
}
