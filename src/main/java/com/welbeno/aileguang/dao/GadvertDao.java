/*
 * Stores advertisement rows in the gadvert table, grouped by a Flag string so that separate sets
 * of ads can be listed or cleared on their own. Reading a row resolves column positions once per
 * class via ensureIndex and copies each column into a Gadvert. Writing maps the same columns,
 * except _id, into ContentValues.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gadvert;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GadvertDao extends BaseDao<Gadvert> {

    /**
     * Becomes true after the first successful ensureIndex. The index fields stay -1 until then and
     * are shared by all instances.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAdvertisementIDIndex = -1;
    private static int sAdTypeIndex = -1;
    private static int sParameterIndex = -1;
    private static int sPositionIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sPublishTimeIndex = -1;
    private static int sRemarksIndex = -1;
    private static int sFlag = -1;

    public GadvertDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gadvert");
    }

    @Override
    public Gadvert cursorToObject(Cursor c) {
        ensureIndex(c);
        Gadvert obj = new Gadvert();
        obj.setAdvertisementID(c.getInt(sAdvertisementIDIndex));
        obj.setAdType(c.getInt(sAdTypeIndex));
        // The model's Paramater and PublicTime properties map to the Parameter and PublishTime
        // columns.
        obj.setParamater(c.getString(sParameterIndex));
        obj.setPosition(c.getInt(sPositionIndex));
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        obj.setPublicTime(c.getString(sPublishTimeIndex));
        obj.setRemarks(c.getString(sRemarksIndex));
        obj.setFlag(c.getString(sFlag));
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Column positions are taken from the first cursor and reused afterwards, so every query must
     * yield the same layout. A missing column throws, and the lookup is retried on the next call.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sAdvertisementIDIndex = c
                    .getColumnIndexOrThrow("AdvertisementID");
            sAdTypeIndex = c.getColumnIndexOrThrow("AdType");
            sParameterIndex = c
                    .getColumnIndexOrThrow("Parameter");
            sPositionIndex = c
                    .getColumnIndexOrThrow("Position");
            sViewCountIndex = c
                    .getColumnIndexOrThrow("ViewCount");
            sPhotoURLIndex = c
                    .getColumnIndexOrThrow("PhotoURL");
            sPublishTimeIndex = c
                    .getColumnIndexOrThrow("PublishTime");
            sRemarksIndex = c.getColumnIndexOrThrow("Remarks");
            sFlag = c.getColumnIndexOrThrow("Flag");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Gadvert obj) {
        ContentValues v = new ContentValues();
        v.put("AdvertisementID", obj.getAdvertisementID());
        v.put("AdType", obj.getAdType());
        v.put("Parameter", obj.getParamater());
        v.put("Position", obj.getPosition());
        v.put("ViewCount", obj.getViewCount());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("PublishTime", obj.getPublicTime());
        v.put("Remarks", obj.getRemarks());
        // Flag is the value findAllByFlag and deleteByFlag match on, so it decides which group
        // this row belongs to.
        v.put("Flag", obj.getFlag());

        return v;
    }

    public List<Gadvert> findAllByFlag(String flag) {
        // Exact-match query on Flag. The flag is passed as a bound argument rather than placed
        // into the SQL text.
        return super.findListByFields(null, "Flag=?", new String[]{flag}, null);
    }

    public int deleteByFlag(String flag) {
        return super.deleteByFields("Flag=?", new String[]{flag});
    }
}
