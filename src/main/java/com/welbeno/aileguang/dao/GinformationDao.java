/*
 * Converts between rows of the ginformation table and Ginformation objects for the generic BaseDao
 * it extends. cursorToObject first calls ensureIndex, which looks up each column name once and
 * stores the positions in static fields shared across all instances. It then copies each column
 * into the object by those positions. objectToValues puts each property back under its column
 * name, covering every column ensureIndex resolves except _id. Because positions are cached
 * class-wide, every cursor read through this class must have the same column layout as the first
 * one resolved.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginformation;
import com.otech.yoda.dao.BaseDao;

public class GinformationDao extends BaseDao<Ginformation> {

    public GinformationDao(SQLiteOpenHelper openHelper) {
        // Selects the ginformation table. Its columns differ from GinforDao's, adding ViewCount,
        // EntityID, Distinctno, UploadState, Type, Progress and SessionKey.
        super(openHelper, "ginformation");
    }

    @Override
    public Ginformation cursorToObject(Cursor c) {
        // This call has to come first, because the getters below use the cached positions, which
        // stay -1 until a call here succeeds.
        ensureIndex(c);

        Ginformation obj = new Ginformation();
        obj.setInformationID(c.getInt(sInformationIDIndex));
        obj.setInformationName(c.getString(sInformationNameIndex));
        obj.setContent(c.getString(sContentIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.setState(c.getInt(sStateIndex));
        obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
        obj.setTypeID(c.getInt(sTypeIDIndex));
        // ViewCount is read with getInt here, while GinformationDetailDao reads its ViewCount with
        // getString.
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
        obj.setBePraisedCount(c.getInt(sBePraisedCountIndex));
        obj.setLogo(c.getString(sLogoIndex));
        obj.setDistinctno(c.getString(sDistinctnoIndex));
        obj.setUploadState(c.getInt(sUploadStateIndex));
        obj.setType(c.getInt(sTypeIndex));
        obj.setProgress(c.getInt(sProgressIndex));
        obj.setSessionKey(c.getString(sSessionKeyIndex));
        obj.setIsTop(c.getInt(sIsTopIndex));
        obj.setTopID(c.getInt(sTopIDIndex));

        // _id is the only column read here that objectToValues does not write back.
        obj.set_id(c.getLong(sId));

        return obj;
    }

    /**
     * These fields are separate from the same-named fields in the other DAOs, since each class
     * holds its own statics, so a cursor resolved for ginformation never fixes the positions used
     * for ginfor.
     */
    private static boolean sHasIndex = false;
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
    private static int sSecondEntityNameIndex = -1;
    private static int sBePraisedCountIndex = -1;
    private static int sLogoIndex = -1;
    private static int sDistinctnoIndex = -1;
    private static int sUploadStateIndex = -1;
    private static int sTypeIndex = -1;
    private static int sProgressIndex = -1;
    private static int sSessionKeyIndex = -1;
    private static int sIsTopIndex = -1;
    private static int sTopIDIndex = -1;

    /**
     * Runs its lookups once per class load; the flag flips only after all of them succeed. A
     * missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private static synchronized void ensureIndex(Cursor c) {
        // The class lock makes this check-then-write atomic, so concurrent first reads resolve
        // only once. It also publishes the positions to the thread that goes on to read them in
        // cursorToObject.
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
            sSecondEntityNameIndex = c.getColumnIndexOrThrow("SecondEntityName");
            sBePraisedCountIndex = c.getColumnIndexOrThrow("BePraisedCount");
            sLogoIndex = c.getColumnIndexOrThrow("Logo");
            sDistinctnoIndex = c.getColumnIndexOrThrow("Distinctno");
            sUploadStateIndex = c.getColumnIndexOrThrow("UploadState");
            sTypeIndex = c.getColumnIndexOrThrow("Type");
            sProgressIndex = c.getColumnIndexOrThrow("Progress");
            sSessionKeyIndex = c.getColumnIndexOrThrow("SessionKey");
            sIsTopIndex = c.getColumnIndexOrThrow("IsTop");
            sTopIDIndex = c.getColumnIndexOrThrow("TopID");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Ginformation obj) {
        // The map uses the same column names that ensureIndex resolves, so an object read by
        // cursorToObject can be put back with each value under its original column.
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
        v.put("SecondEntityName", obj.getSecondEntityName());
        v.put("BePraisedCount", obj.getBePraisedCount());
        v.put("Logo", obj.getLogo());
        v.put("Distinctno", obj.getDistinctno());
        v.put("UploadState", obj.getUploadState());
        v.put("Type", obj.getType());
        v.put("Progress", obj.getProgress());
        v.put("SessionKey", obj.getSessionKey());
        v.put("IsTop", obj.getIsTop());
        // The map ends with IsTop and TopID. Any column added to the table needs a put here, a
        // lookup in ensureIndex and a getter call in cursorToObject to round-trip.
        v.put("TopID", obj.getTopID());

        return v;
    }
}
