/*
 * Maps rows of the Advertisement table to Advertisement objects and back, on top of BaseDao, which
 * is given the open helper and table name. Reading a row first resolves column positions once per
 * class through ensureIndex, then copies each column into the object by cached position. Writing
 * builds ContentValues from the same columns except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Advertisement;
import com.otech.yoda.dao.BaseDao;

public class AdvertisementDao extends BaseDao<Advertisement> {

    /**
     * Set after the first successful ensureIndex. The cached positions below are shared by every
     * instance of this DAO and stay -1 until then.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAdvertisementIDIndex = -1;
    private static int sAdTypeIndex = -1;
    private static int sRemarksIndex = -1;
    private static int sParameterIndex = -1;
    private static int sPositionIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sPublishTimeIndex = -1;
    private static int sMyTypeIndex = -1;

    public AdvertisementDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "Advertisement");
    }

    @Override
    public Advertisement cursorToObject(Cursor c) {
        // Must run before the getters below, since every cached index is -1 until it does.
        ensureIndex(c);
        Advertisement obj = new Advertisement();
        obj.setAdvertisementID(c.getInt(sAdvertisementIDIndex));
        obj.setAdType(c.getInt(sAdTypeIndex));
        obj.setRemarks(c.getString(sRemarksIndex));
        obj.setParameter(c.getString(sParameterIndex));
        obj.setPosition(c.getInt(sPositionIndex));
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        obj.setPublishTime(c.getString(sPublishTimeIndex));
        obj.setMyType(c.getInt(sMyTypeIndex));
        // _id is read here but never written by objectToValues, so it only flows from the database
        // into the object.
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Looks up each column name on the first cursor seen and reuses those positions for all later
     * cursors, so every query must return the same column layout. If any column is missing,
     * getColumnIndexOrThrow throws before sHasIndex is set, and the next call tries again.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sAdvertisementIDIndex = c.getColumnIndexOrThrow("AdvertisementID");
            sAdTypeIndex = c.getColumnIndexOrThrow("AdType");
            sRemarksIndex = c.getColumnIndexOrThrow("Remarks");
            sParameterIndex = c.getColumnIndexOrThrow("Parameter");
            sPositionIndex = c.getColumnIndexOrThrow("Position");
            sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
            sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
            sPublishTimeIndex = c.getColumnIndexOrThrow("PublishTime");
            sMyTypeIndex = c.getColumnIndexOrThrow("MyType");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Advertisement obj) {
        ContentValues v = new ContentValues();
        v.put("AdvertisementID", obj.getAdvertisementID());
        v.put("AdType", obj.getAdType());
        v.put("Remarks", obj.getRemarks());
        v.put("Parameter", obj.getParameter());
        v.put("Position", obj.getPosition());
        v.put("ViewCount", obj.getViewCount());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("PublishTime", obj.getPublishTime());
        v.put("MyType", obj.getMyType());
        return v;
    }
}
