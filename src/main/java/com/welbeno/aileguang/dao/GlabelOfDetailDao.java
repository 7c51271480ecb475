/*
 * Maps rows of the "glabelofdetail" table to GlabelOfDetail objects and back for the generic
 * BaseDao. It also adds a delete and a lookup, both keyed on the pair of EntityID and EntityType.
 * Column positions are resolved once, from the first cursor converted, and kept in static fields
 * shared by every instance of this class. So cursorToObject relies on every later cursor having
 * the same column order as that first one.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GlabelOfDetail;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GlabelOfDetailDao extends BaseDao<GlabelOfDetail> {
    /**
     * Each index stays -1 until the first ensureIndex call fills it.
     */
    private static int sId = -1;
    private static int sLabelIDIndex = -1;
    private static int sLabelNameIndex = -1;
    private static int sLabelTypeIndex = -1;
    private static int sCountIndex = -1;
    private static int sEntityIDIndex = -1;
    private static int sEntityTypeIndex = -1;


    public GlabelOfDetailDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "glabelofdetail");
    }

    @Override
    public GlabelOfDetail cursorToObject(Cursor c) {
        ensureIndex(c);
        GlabelOfDetail obj = new GlabelOfDetail();
        obj.setLabelID(c.getInt(sLabelIDIndex));
        obj.setLabelName(c.getString(sLabelNameIndex));
        obj.setLabelType(c.getInt(sLabelTypeIndex));
        obj.setCount(c.getInt(sCountIndex));
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.setEntityType(c.getInt(sEntityTypeIndex));
        obj.set_id(c.getInt(sId));
        return obj;
    }

    /**
     * Set only after all seven lookups succeed; if getColumnIndexOrThrow throws for a missing
     * column, the flag stays false and the next call retries.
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
            sEntityTypeIndex = c.getColumnIndexOrThrow("EntityType");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GlabelOfDetail obj) {
        // _id is not written, so values built here never change the row id.
        ContentValues v = new ContentValues();
        v.put("LabelID", obj.getLabelID());
        v.put("LabelName", obj.getLabelName());
        v.put("LabelType", obj.getLabelType());
        v.put("Count", obj.getCount());
        v.put("EntityID", obj.getEntityID());
        v.put("EntityType", obj.getEntityType());
        return v;
    }

    public int deleteByEntityIDAndType(int entityID, int entityType){
        // Both ints are turned into strings for the bound placeholders, e.g. entityID 12 and
        // entityType 3 give {"12","3"}, matching only rows where both columns equal those values.
        return super.deleteByFields("EntityID=? and EntityType=?" , new String[]{entityID + "" , entityType + ""});
    }

    public List<GlabelOfDetail> findAllByEntityIDAndType(int entityID, int entityType){
        return super.findListByFields(null,
                "EntityID=? and EntityType=?",
                new String[]{entityID + "" , entityType + ""}, null);
    }
}
