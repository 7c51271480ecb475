/*
 * Maps rows of the gapp table, holding an app id, name and remark, to Gapp objects and back,
 * caching column positions once per class.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gapp;
import com.otech.yoda.dao.BaseDao;

public class GappDao extends BaseDao<Gapp> {

    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAppIDIndex = -1;
    private static int sAppNameIndex = -1;
    private static int sRemarkIndex = -1;

    public GappDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gapp");
    }

    @Override
    public Gapp cursorToObject(Cursor c) {
        // Must precede the reads, since the cached indexes are -1 until the first cursor has been
        // seen.
        ensureIndex(c);
        Gapp obj = new Gapp();
        obj.setAppID(c.getInt(sAppIDIndex));
        obj.setAppName(c.getString(sAppNameIndex));
        obj.setRemark(c.getString(sRemarkIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Resolves each column once and reuses it for all later cursors. A missing column throws
     * before sHasIndex is set, so the lookup is repeated next time.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sAppIDIndex = c.getColumnIndexOrThrow("AppID");
            sAppNameIndex = c.getColumnIndexOrThrow("AppName");
            sRemarkIndex = c.getColumnIndexOrThrow("Remark");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Gapp obj) {
        ContentValues v = new ContentValues();
        v.put("AppID", obj.getAppID());
        v.put("AppName", obj.getAppName());
        v.put("Remark", obj.getRemark());
        return v;
    }
}
