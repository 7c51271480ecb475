/*
 * Converts between rows of the "glabel" table and GlabelOfSecondEntity objects for BaseDao, using
 * a one-time static column-index cache. The first cursor seen fixes the positions of all six
 * columns for every later call. Unlike the detail variant, this table has no EntityType column.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GlabelOfSecondEntity;
import com.otech.yoda.dao.BaseDao;

public class GlabelOfSecondEntityDao extends BaseDao<GlabelOfSecondEntity> {
    private static int sId = -1;
    private static int sLabelIDIndex = -1;
    private static int sLabelNameIndex = -1;
    private static int sLabelTypeIndex = -1;
    private static int sCountIndex = -1;
    private static int sEntityIDIndex = -1;

    public GlabelOfSecondEntityDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "glabel");
    }

    @Override
    public GlabelOfSecondEntity cursorToObject(Cursor c) {
        ensureIndex(c);
        GlabelOfSecondEntity obj = new GlabelOfSecondEntity();
        obj.setLabelID(c.getInt(sLabelIDIndex));
        obj.setLabelName(c.getString(sLabelNameIndex));
        obj.setLabelType(c.getInt(sLabelTypeIndex));
        obj.setCount(c.getInt(sCountIndex));
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.set_id(c.getInt(sId));
        return obj;
    }

    /**
     * Becomes true only after every lookup returns; a missing column throws from
     * getColumnIndexOrThrow before the flag is set, so the lookup is tried again on the next
     * cursor.
     */
    private static boolean sHasIndex = false;

    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sLabelIDIndex = c.getColumnIndexOrThrow("LabelID");
            sLabelNameIndex = c.getColumnIndexOrThrow("LabelName");
            sLabelTypeIndex = c.getColumnIndexOrThrow("LabelType");
            sCountIndex = c.getColumnIndexOrThrow("Count");
            sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GlabelOfSecondEntity obj) {
        // Writes the five data columns but not _id, so updates built from these values leave the
        // row id unchanged.
        ContentValues v = new ContentValues();
        v.put("LabelID", obj.getLabelID());
        v.put("LabelName", obj.getLabelName());
        v.put("LabelType", obj.getLabelType());
        v.put("Count", obj.getCount());
        v.put("EntityID", obj.getEntityID());
        return v;
    }

}
