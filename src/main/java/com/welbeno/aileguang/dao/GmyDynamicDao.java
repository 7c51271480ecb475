/*
 * Converts between rows of the "gmydynamic" table and GmyDynamic objects for BaseDao.
 * cursorToObject reads the twelve data columns and _id through positions cached statically on
 * first use. objectToValues writes the same twelve columns without _id. The cache is shared across
 * instances and never reset, so every cursor passed in must have the column order of the first
 * one.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GmyDynamic;
import com.otech.yoda.dao.BaseDao;

public class GmyDynamicDao extends BaseDao<GmyDynamic> {
    private static int sId = -1;
    private static int sInformationIDIndex = -1;
    private static int sInformationNameIndex = -1;
    private static int sContentIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sStateIndex = -1;
    private static int sPublishUserIDIndex = -1;
    private static int sTypeIDIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sEntityIDIndex = -1;
    private static int sAddressIndex = -1;
    private static int sSecondEntityIDIndex = -1;

    public GmyDynamicDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gmydynamic");
    }

    @Override
    public GmyDynamic cursorToObject(Cursor c) {
        // Fills the index fields on the first call only; the reads below use them.
        ensureIndex(c);
        GmyDynamic obj = new GmyDynamic();
        obj.setInformationID(c.getInt(sInformationIDIndex));
        obj.setInformationName(c.getString(sInformationNameIndex));
        obj.setContent(c.getString(sContentIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        // AddTime is kept as text, read and written without parsing.
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.setState(c.getInt(sStateIndex));
        obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
        obj.setTypeID(c.getInt(sTypeIDIndex));
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.setAddress(c.getString(sAddressIndex));
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        // The row id is read as long, while every other id here is read as int.
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Set only after all thirteen lookups succeed; a missing column makes getColumnIndexOrThrow
     * throw first, leaving the flag false so the next call retries.
     */
    private static boolean sHasIndex = false;

    /**
     * Synchronized on the class, so a thread arriving while another fills the fields waits and
     * then finds the flag already set.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sInformationIDIndex = c.getColumnIndexOrThrow("InformationID");
            sInformationNameIndex = c.getColumnIndexOrThrow("InformationName");
            sContentIndex = c.getColumnIndexOrThrow("Content");
            sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
            sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
            sStateIndex = c.getColumnIndexOrThrow("State");
            sPublishUserIDIndex = c.getColumnIndexOrThrow("PublishUserID");
            sTypeIDIndex = c.getColumnIndexOrThrow("TypeID");
            sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
            sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
            sAddressIndex = c.getColumnIndexOrThrow("Address");
            sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GmyDynamic obj) {
        // _id is left out, so updates built from these values keep the row id as it is.
        ContentValues v = new ContentValues();
        v.put("InformationID", obj.getInformationID());
        v.put("InformationName", obj.getInformationName());
        v.put("Content", obj.getContent());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("AddTime", obj.getAddTime());
        v.put("State", obj.getState());
        v.put("PublishUserID", obj.getPublishUserID());
        v.put("TypeID", obj.getTypeID());
        v.put("ViewCount", obj.getViewCount());
        v.put("EntityID", obj.getEntityID());
        v.put("Address", obj.getAddress());
        v.put("SecondEntityID", obj.getSecondEntityID());
        return v;
    }
}
