/*
 * Converts rows of the "gthirdentitybepraisedhistory" table to Gthirdentitybepraisedhistory
 * objects and back; each row holds its own ID, a ThirdEntityID, a UserID and an AddTime string.
 * ensureIndex caches column positions from the first cursor in static fields shared across
 * instances. cursorToObject reads the current row by those positions, and objectToValues keys the
 * four data columns by name, without "_id".
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentitybepraisedhistory;
import com.otech.yoda.dao.BaseDao;

public class GthirdentitybepraisedhistoryDao extends BaseDao<Gthirdentitybepraisedhistory> {

    public GthirdentitybepraisedhistoryDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gthirdentitybepraisedhistory");
    }

    @Override
    public Gthirdentitybepraisedhistory cursorToObject(Cursor cursor) {
        // Must come before the reads below, because the position fields hold -1 until a cursor has
        // been inspected.
        ensureIndex(cursor);
        Gthirdentitybepraisedhistory object = new Gthirdentitybepraisedhistory();
        object.setThirdEntityBePraisedHistoryID(cursor.getInt(sThirdEntityBePraisedHistoryIDIndex));
        object.setThirdEntityID(cursor.getInt(sThirdEntityIDIndex));
        object.setUserID(cursor.getInt(sUserIDIndex));
        object.setAddTime(cursor.getString(sAddTimeIndex));
        // "_id" is read as a long and is the one field objectToValues leaves out.
        object.set_id(cursor.getLong(sId));
        return object;
    }

    @Override
    public ContentValues objectToValues(Gthirdentitybepraisedhistory object) {
        ContentValues values = new ContentValues();
        values.put("ThirdEntityBePraisedHistoryID", object.getThirdEntityBePraisedHistoryID());
        values.put("ThirdEntityID", object.getThirdEntityID());
        values.put("UserID", object.getUserID());
        values.put("AddTime", object.getAddTime());
        return values;
    }

    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sThirdEntityBePraisedHistoryIDIndex = -1;
    private static int sThirdEntityIDIndex = -1;
    private static int sUserIDIndex = -1;
    private static int sAddTimeIndex = -1;

    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow("_id");
            sThirdEntityBePraisedHistoryIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityBePraisedHistoryID");
            sThirdEntityIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityID");
            sUserIDIndex = cursor.getColumnIndexOrThrow("UserID");
            sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
            // Set only after all five lookups succeed. A throw from getColumnIndexOrThrow skips
            // this line, so the next call starts the lookups over.
            sHasIndex = true;
        }
    }
}
