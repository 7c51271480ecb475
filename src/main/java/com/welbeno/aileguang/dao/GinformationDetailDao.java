/*
 * Stores GinformationDetail objects in the GplazainformationDetail table through the generic
 * BaseDao, and adds lookup and delete by InformationID. cursorToObject calls ensureIndex first,
 * which resolves each column name to a position once and caches it in static fields shared by all
 * instances, then reads each column by that position. objectToValues writes the same columns back
 * by name, leaving out _id. deleteByInformationId and findByInformationId pass a bound
 * InformationID condition to deleteByFields and findOneByFields. Every cursor read must share the
 * column layout of the first one resolved.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GinformationDetail;
import com.otech.yoda.dao.BaseDao;

public class GinformationDetailDao extends BaseDao<GinformationDetail> {

    public GinformationDetailDao(SQLiteOpenHelper openHelper) {
        // The table name differs from the class name, so queries made through this DAO go to
        // GplazainformationDetail.
        super(openHelper, "GplazainformationDetail");
    }

    @Override
    public GinformationDetail cursorToObject(Cursor c) {
        // This call runs before the reads because the cached positions stay -1 until it has
        // succeeded once; a missing column throws here before any object is created.
        ensureIndex(c);

        GinformationDetail obj = new GinformationDetail();
        obj.setAddress(c.getString(sAddressIndex));
        obj.setInformationID(c.getInt(sInformationIDIndex));
        obj.setContact(c.getString(sContactIndex));
        obj.setContent(c.getString(sContentIndex));
        obj.setInformationName(c.getString(sInformationNameIndex));
        obj.setNature(c.getString(sNatureIndex));
        obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        obj.setQQ(c.getString(sQQIndex));
        obj.setScale(c.getString(sScaleIndex));
        obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
        // ViewCount is read as a string here, unlike the getInt read of ViewCount in
        // GinformationDao, and objectToValues writes it back from getViewCount.
        obj.setViewCount(c.getString(sViewCountIndex));
        obj.setProvinceName(c.getString(sProvinceNameIndex));
        obj.setCityName(c.getString(sCityNameIndex));
        obj.setTypeID(c.getInt(sTypeIDIndex));
        obj.setTypeName(c.getString(sTypeNameIndex));
        obj.setWebUrl(c.getString(sWebUrlIndex));
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.setAreaName(c.getString(sAreaNameIndex));
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.setWebUrlType(c.getInt(sWebUrlTypeIndex));
        obj.setLogo(c.getString(sLogoIndex));

        // The row id is resolved from _id and is never written by objectToValues.
        obj.set_id(c.getLong(sId));

        return obj;
    }

    /**
     * These fields are static per class, so the first cursor resolved fixes the positions for
     * every instance of this DAO, independent of the other DAOs' fields of the same names.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAddressIndex = -1;
    private static int sInformationIDIndex = -1;
    private static int sContactIndex = -1;
    private static int sContentIndex = -1;
    private static int sInformationNameIndex = -1;
    private static int sNatureIndex = -1;
    private static int sPhoneNumberIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sQQIndex = -1;
    private static int sScaleIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sTypeIDIndex = -1;
    private static int sTypeNameIndex = -1;
    private static int sWebUrlIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sSecondEntityIDIndex = -1;
    private static int sWebUrlTypeIndex = -1;
    private static int sLogoIndex = -1;

    /**
     * Resolution happens once per class load; sHasIndex is set only after all the lookups succeed.
     * getColumnIndexOrThrow throws IllegalArgumentException for any absent column.
     */
    private static synchronized void ensureIndex(Cursor c) {
        // The flag is checked under the class lock, so concurrent first calls resolve only once,
        // and the cached positions are visible to the thread that then reads with them.
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sAddressIndex = c.getColumnIndexOrThrow("Address");
            sInformationIDIndex = c.getColumnIndexOrThrow("InformationID");
            sContactIndex = c.getColumnIndexOrThrow("Contact");
            sContentIndex = c.getColumnIndexOrThrow("Content");
            sInformationNameIndex = c.getColumnIndexOrThrow("InformationName");
            sNatureIndex = c.getColumnIndexOrThrow("Nature");
            sPhoneNumberIndex = c.getColumnIndexOrThrow("PhoneNumber");
            sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
            sQQIndex = c.getColumnIndexOrThrow("QQ");
            sScaleIndex = c.getColumnIndexOrThrow("Scale");
            sSecondEntityNameIndex = c.getColumnIndexOrThrow("SecondEntityName");
            sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
            sProvinceNameIndex = c.getColumnIndexOrThrow("ProvinceName");
            sCityNameIndex = c.getColumnIndexOrThrow("CityName");
            sTypeIDIndex = c.getColumnIndexOrThrow("TypeID");
            sTypeNameIndex = c.getColumnIndexOrThrow("TypeName");
            sWebUrlIndex = c.getColumnIndexOrThrow("WebUrl");
            sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
            sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
            sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
            sWebUrlTypeIndex = c.getColumnIndexOrThrow("WebUrlType");
            sLogoIndex = c.getColumnIndexOrThrow("Logo");

            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GinformationDetail obj) {
        // The map puts the same column names that ensureIndex looks up, apart from _id, so a row
        // that is read and written back keeps each value under its column.
        ContentValues v = new ContentValues();

        v.put("Address", obj.getAddress());
        v.put("InformationID", obj.getInformationID());
        v.put("Contact", obj.getContact());
        v.put("Content", obj.getContent());
        v.put("InformationName", obj.getInformationName());
        v.put("Nature", obj.getNature());
        v.put("PhoneNumber", obj.getPhoneNumber());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("QQ", obj.getQQ());
        v.put("Scale", obj.getScale());
        v.put("SecondEntityName", obj.getSecondEntityName());
        v.put("ViewCount", obj.getViewCount());
        v.put("ProvinceName", obj.getProvinceName());
        v.put("CityName", obj.getCityName());
        v.put("TypeID", obj.getTypeID());
        v.put("TypeName", obj.getTypeName());
        v.put("WebUrl", obj.getWebUrl());
        v.put("AddTime", obj.getAddTime());
        v.put("AreaName", obj.getAreaName());
        v.put("SecondEntityID", obj.getSecondEntityID());
        v.put("WebUrlType", obj.getWebUrlType());
        v.put("Logo", obj.getLogo());

        return v;
    }

    public int deleteByInformationId(int informationId) {
        // The id goes in as a selection argument bound to the ?, so 42 is passed as the string
        // "42" rather than pasted into the clause. The return value is whatever deleteByFields
        // reports.
        return deleteByFields("InformationID = ? ",
                new String[] {
                    String.valueOf(informationId)
                });
    }

    public GinformationDetail findByInformationId(int informationId) {
        // Matches rows by InformationID with the same bound-argument condition as the delete,
        // passes null for the first and last arguments, and returns the single result that
        // findOneByFields gives.
        return findOneByFields(null, "InformationID = ? ",
                new String[] {
                        String.valueOf(informationId)
                },
                null);
    }
}
