/*
 * Maps rows of the "gmixEntity" table to GmixEntity objects and back for BaseDao; each row holds
 * sixteen data columns plus _id. cursorToObject resolves all seventeen column positions on its
 * first call and keeps them in static fields. Every cursor it receives after that is read with the
 * layout of the first one. objectToValues writes the sixteen data columns only.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GmixEntity;
import com.otech.yoda.dao.BaseDao;

public class GmixEntityDao extends BaseDao<GmixEntity> {
    /**
     * Each index stays -1 until the first ensureIndex call fills it.
     */
    private static int sId = -1;
    private static int sEntityIDIndex = -1;
    private static int sEntityNameIndex = -1;
    private static int sPriceIndex = -1;
    private static int sEntityTypeIndex = -1;
    private static int sPhotoUrlIndex = -1;
    private static int sAddressIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sPositionIndex = -1;
    private static int sStartTimeIndex = -1;
    private static int sStartTimeStringIndex = -1;
    private static int sTitleIndex = -1;
    private static int sNewsIDIndex = -1;
    private static int sParentIDIndex = -1;
    private static int sIsTopIndex = -1;
    private static int sTopIDIndex = -1;
    private static int sMyTypeIndex = -1;

    public GmixEntityDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gmixEntity");
    }

    @Override
    public GmixEntity cursorToObject(Cursor c) {
        // Must run before the reads below, which depend on the cached positions.
        ensureIndex(c);
        GmixEntity obj = new GmixEntity();
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.setEntityName(c.getString(sEntityNameIndex));
        // Price is read as text, not as a number, and is written back the same way.
        obj.setPrice(c.getString(sPriceIndex));
        obj.setEntityType(c.getInt(sEntityTypeIndex));
        obj.setPhotoUrl(c.getString(sPhotoUrlIndex));
        obj.setAddress(c.getString(sAddressIndex));
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setPosition(c.getInt(sPositionIndex));
        // StartTime and StartTimeString are both kept as text in separate columns.
        obj.setStartTime(c.getString(sStartTimeIndex));
        obj.setStartTimeString(c.getString(sStartTimeStringIndex));
        obj.setTitle(c.getString(sTitleIndex));
        obj.setNewsID(c.getInt(sNewsIDIndex));
        obj.setParentID(c.getInt(sParentIDIndex));
        obj.setIsTop(c.getInt(sIsTopIndex));
        obj.setTopID(c.getInt(sTopIDIndex));
        obj.setMyType(c.getInt(sMyTypeIndex));
        // _id is read with getLong, unlike the int entity ids.
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Static, so one resolution serves every GmixEntityDao instance; if getColumnIndexOrThrow
     * throws for a missing column, the flag stays false and the next call tries again.
     */
    private static boolean sHasIndex = false;

    /**
     * The flag is set after the lookups, and after that no cursor is examined again.
     */
    private static synchronized void ensureIndex(Cursor c) {
        // The method is synchronized on the class, so a second thread converting its first row
        // waits, then finds the fields already filled.
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
            sEntityNameIndex = c.getColumnIndexOrThrow("EntityName");
            sPriceIndex = c.getColumnIndexOrThrow("Price");
            sEntityTypeIndex = c.getColumnIndexOrThrow("EntityType");
            sPhotoUrlIndex = c.getColumnIndexOrThrow("PhotoUrl");
            sAddressIndex = c.getColumnIndexOrThrow("Address");
            sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
            sPositionIndex = c.getColumnIndexOrThrow("Position");
            sStartTimeIndex = c.getColumnIndexOrThrow("StartTime");
            sStartTimeStringIndex = c.getColumnIndexOrThrow("StartTimeString");
            sTitleIndex = c.getColumnIndexOrThrow("Title");
            sNewsIDIndex = c.getColumnIndexOrThrow("NewsID");
            sParentIDIndex = c.getColumnIndexOrThrow("ParentID");
            sIsTopIndex = c.getColumnIndexOrThrow("IsTop");
            sTopIDIndex = c.getColumnIndexOrThrow("TopID");
            sMyTypeIndex = c.getColumnIndexOrThrow("MyType");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GmixEntity obj) {
        // _id is left out, so values built here never change a row's id.
        ContentValues v = new ContentValues();
        v.put("EntityID", obj.getEntityID());
        v.put("EntityName", obj.getEntityName());
        v.put("Price", obj.getPrice());
        v.put("EntityType", obj.getEntityType());
        v.put("PhotoUrl", obj.getPhotoUrl());
        v.put("Address", obj.getAddress());
        v.put("ViewCount", obj.getViewCount());
        v.put("Position", obj.getPosition());
        v.put("StartTime", obj.getStartTime());
        v.put("StartTimeString", obj.getStartTimeString());
        v.put("Title", obj.getTitle());
        v.put("NewsID", obj.getNewsID());
        v.put("ParentID", obj.getParentID());
        v.put("IsTop", obj.getIsTop());
        v.put("TopID", obj.getTopID());
        v.put("MyType", obj.getMyType());
        return v;
    }
}
