/*
 * Maps rows of the "gthirdentityMy" table to GthirdentityMy objects and back, supplying the two
 * conversions that BaseDao is built around. cursorToObject first calls ensureIndex. On its first
 * successful call, ensureIndex looks up every column position by name in that cursor and caches it
 * in static fields shared by all instances. After that, rows are read straight from those cached
 * positions. objectToValues goes the other way, keying each field by its column name and leaving
 * "_id" out. Because positions are cached once, every cursor passed in must have the same column
 * layout as the first one.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GthirdentityMy;
import com.otech.yoda.dao.BaseDao;

public class GthirdentityMyDao extends BaseDao<GthirdentityMy> {

    /**
     * Each instance is bound to the helper it receives, but the column-position cache below is
     * static, so every instance shares it whatever helper it uses.
     */
    public GthirdentityMyDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gthirdentityMy");
    }

    /**
     * Reads the row the cursor currently points at and never moves the cursor, so the caller must
     * place it on a valid row first. ensureIndex has to run before any read, because until it
     * succeeds every position field holds -1, which names no real column.
     */
    @Override
    public GthirdentityMy cursorToObject(Cursor cursor) {
        ensureIndex(cursor);
        GthirdentityMy object = new GthirdentityMy();
        // Integer columns go through getInt and text columns through getString. If a column's
        // stored type changes, the getter here and the matching put in objectToValues have to
        // change together.
        object.setThirdEntityID(cursor.getInt(sThirdEntityIDIndex));
        object.setThirdEntityName(cursor.getString(sThirdEntityNameIndex));
        object.setAssortmentID(cursor.getInt(sAssortmentIDIndex));
        object.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
        object.setIntroduction(cursor.getString(sIntroductionIndex));
        object.setPhotoURL(cursor.getString(sPhotoURLIndex));
        object.setDefaultPhotoURL(cursor.getString(sDefaultPhotoURLIndex));
        object.setDefaultPhotoWidth(cursor.getInt(sDefaultPhotoWidthIndex));
        object.setDefaultPhotoHeight(cursor.getInt(sDefaultPhotoHeightIndex));
        object.setStateA(cursor.getInt(sStateAIndex));
        object.setStateB(cursor.getInt(sStateBIndex));
        object.setStateC(cursor.getInt(sStateCIndex));
        object.setViewCount(cursor.getInt(sViewCountIndex));
        object.setBePraisedCount(cursor.getInt(sBePraisedCountIndex));
        object.setBeFavoritedCount(cursor.getInt(sBeFavoritedCountIndex));
        // AddTime, OnSaleTime and OffSaleTime are kept as the raw strings stored in the table; no
        // date parsing happens here.
        object.setAddTime(cursor.getString(sAddTimeIndex));
        object.setOnSaleTime(cursor.getString(sOnSaleTimeIndex));
        object.setOffSaleTime(cursor.getString(sOffSaleTimeIndex));
        object.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
        object.setNature(cursor.getString(sNatureIndex));
        object.setScale(cursor.getString(sScaleIndex));
        object.setContact(cursor.getString(sContactIndex));
        object.setPhoneNumber(cursor.getString(sPhoneNumberIndex));
        object.setQQ(cursor.getString(sQQIndex));
        object.setAddress(cursor.getString(sAddressIndex));
        // IsBePraised and IsFavorited are read as ints rather than booleans, so whatever numbers
        // the table holds pass through unchanged.
        object.setIsBePraised(cursor.getInt(sIsBePraisedIndex));
        object.setIsFavorited(cursor.getInt(sIsFavoritedIndex));
        object.setLabel(cursor.getString(sLabelIndex));
        object.setProvinceName(cursor.getString(sProvinceNameIndex));
        object.setCityName(cursor.getString(sCityNameIndex));
        object.setAreaName(cursor.getString(sAreaNameIndex));
        object.setLogo(cursor.getString(sLogoIndex));
        object.setState(cursor.getInt(sStateIndex));
        object.setType(cursor.getInt(sTypeIndex));
        object.setProgress(cursor.getInt(sProgressIndex));
        object.setMaxDicussID(cursor.getInt(sMaxDicussIDIndex));
        object.setMaxDicussIDOld(cursor.getInt(sMaxDicussIDOldIndex));
        object.setDistinctno(cursor.getString(sDistinctnoIndex));
        object.setSessionKey(cursor.getString(sSessionKeyIndex));
        object.setUserid(cursor.getInt(sUseridIndex));
        object.setSaleURL(cursor.getString(sSaleURLIndex));
        object.setPrice(cursor.getString(sPriceIndex));
        // "_id" is read with getLong because SQLite row ids are 64-bit. It is the only field
        // filled here that objectToValues does not write back.
        object.set_id(cursor.getLong(sId));
        return object;
    }

    /**
     * Each key must match, character for character, the name that ensureIndex looks up, for
     * example "MaxDicussID", "Distinctno" and "Userid". Otherwise a value written under one
     * spelling would not be the column read back under the other.
     */
    @Override
    public ContentValues objectToValues(GthirdentityMy object) {
        ContentValues values = new ContentValues();
        values.put("ThirdEntityID", object.getThirdEntityID());
        values.put("ThirdEntityName", object.getThirdEntityName());
        values.put("AssortmentID", object.getAssortmentID());
        values.put("SecondEntityID", object.getSecondEntityID());
        values.put("Introduction", object.getIntroduction());
        values.put("PhotoURL", object.getPhotoURL());
        values.put("DefaultPhotoURL", object.getDefaultPhotoURL());
        values.put("DefaultPhotoWidth", object.getDefaultPhotoWidth());
        values.put("DefaultPhotoHeight", object.getDefaultPhotoHeight());
        values.put("StateA", object.getStateA());
        values.put("StateB", object.getStateB());
        values.put("StateC", object.getStateC());
        values.put("ViewCount", object.getViewCount());
        values.put("BePraisedCount", object.getBePraisedCount());
        values.put("BeFavoritedCount", object.getBeFavoritedCount());
        values.put("AddTime", object.getAddTime());
        values.put("OnSaleTime", object.getOnSaleTime());
        values.put("OffSaleTime", object.getOffSaleTime());
        values.put("SecondEntityName", object.getSecondEntityName());
        values.put("Nature", object.getNature());
        values.put("Scale", object.getScale());
        values.put("Contact", object.getContact());
        values.put("PhoneNumber", object.getPhoneNumber());
        values.put("QQ", object.getQQ());
        values.put("Address", object.getAddress());
        values.put("IsBePraised", object.getIsBePraised());
        values.put("IsFavorited", object.getIsFavorited());
        values.put("Label", object.getLabel());
        values.put("ProvinceName", object.getProvinceName());
        values.put("CityName", object.getCityName());
        values.put("AreaName", object.getAreaName());
        values.put("Logo", object.getLogo());
        values.put("State", object.getState());
        values.put("Type", object.getType());
        values.put("Progress", object.getProgress());
        values.put("MaxDicussID", object.getMaxDicussID());
        values.put("MaxDicussIDOld", object.getMaxDicussIDOld());
        values.put("Distinctno", object.getDistinctno());
        values.put("SessionKey", object.getSessionKey());
        values.put("Userid", object.getUserid());
        values.put("SaleURL", object.getSaleURL());
        values.put("Price", object.getPrice());
        // "_id" is never put, so the object's own _id does not reach the table through these
        // values.
        return values;
    }

    /**
     * Static flag shared by every instance of this DAO. It turns true only after a full successful
     * ensureIndex and is never reset, so all later cursors are read with the positions found on
     * that first one.
     */
    private static boolean sHasIndex = false;
    /**
     * -1 marks a position not yet resolved. ensureIndex replaces each one with the cursor's
     * zero-based column position; for instance, if "_id" is the first column of the first cursor,
     * sId becomes 0.
     */
    private static int sId = -1;
    private static int sThirdEntityIDIndex = -1;
    private static int sThirdEntityNameIndex = -1;
    private static int sAssortmentIDIndex = -1;
    private static int sSecondEntityIDIndex = -1;
    private static int sIntroductionIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sDefaultPhotoURLIndex = -1;
    private static int sDefaultPhotoWidthIndex = -1;
    private static int sDefaultPhotoHeightIndex = -1;
    private static int sStateAIndex = -1;
    private static int sStateBIndex = -1;
    private static int sStateCIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sBePraisedCountIndex = -1;
    private static int sBeFavoritedCountIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sOnSaleTimeIndex = -1;
    private static int sOffSaleTimeIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sNatureIndex = -1;
    private static int sScaleIndex = -1;
    private static int sContactIndex = -1;
    private static int sPhoneNumberIndex = -1;
    private static int sQQIndex = -1;
    private static int sAddressIndex = -1;
    private static int sIsBePraisedIndex = -1;
    private static int sIsFavoritedIndex = -1;
    private static int sLabelIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sLogoIndex = -1;
    private static int sStateIndex = -1;
    private static int sTypeIndex = -1;
    private static int sProgressIndex = -1;
    private static int sMaxDicussIDIndex = -1;
    private static int sMaxDicussIDOldIndex = -1;
    private static int sDistinctnoIndex = -1;
    private static int sSessionKeyIndex = -1;
    private static int sUseridIndex = -1;
    private static int sSaleURLIndex = -1;
    private static int sPriceIndex = -1;

    /**
     * Synchronized on the class, so two threads making the first call cannot interleave their
     * writes. Because each caller takes the same lock, positions written by the first caller are
     * visible to later ones. getColumnIndexOrThrow throws IllegalArgumentException for a missing
     * column, and that exception passes out through cursorToObject to its caller.
     */
    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            // Lookups are by name, so the order of these lines does not matter and a cursor with
            // extra columns still resolves. What matters is that every listed name is present in
            // the cursor.
            sId = cursor.getColumnIndexOrThrow("_id");
            sThirdEntityIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityID");
            sThirdEntityNameIndex = cursor.getColumnIndexOrThrow("ThirdEntityName");
            sAssortmentIDIndex = cursor.getColumnIndexOrThrow("AssortmentID");
            sSecondEntityIDIndex = cursor.getColumnIndexOrThrow("SecondEntityID");
            sIntroductionIndex = cursor.getColumnIndexOrThrow("Introduction");
            sPhotoURLIndex = cursor.getColumnIndexOrThrow("PhotoURL");
            sDefaultPhotoURLIndex = cursor.getColumnIndexOrThrow("DefaultPhotoURL");
            sDefaultPhotoWidthIndex = cursor.getColumnIndexOrThrow("DefaultPhotoWidth");
            sDefaultPhotoHeightIndex = cursor.getColumnIndexOrThrow("DefaultPhotoHeight");
            sStateAIndex = cursor.getColumnIndexOrThrow("StateA");
            sStateBIndex = cursor.getColumnIndexOrThrow("StateB");
            sStateCIndex = cursor.getColumnIndexOrThrow("StateC");
            sViewCountIndex = cursor.getColumnIndexOrThrow("ViewCount");
            sBePraisedCountIndex = cursor.getColumnIndexOrThrow("BePraisedCount");
            sBeFavoritedCountIndex = cursor.getColumnIndexOrThrow("BeFavoritedCount");
            sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
            sOnSaleTimeIndex = cursor.getColumnIndexOrThrow("OnSaleTime");
            sOffSaleTimeIndex = cursor.getColumnIndexOrThrow("OffSaleTime");
            sSecondEntityNameIndex = cursor.getColumnIndexOrThrow("SecondEntityName");
            sNatureIndex = cursor.getColumnIndexOrThrow("Nature");
            sScaleIndex = cursor.getColumnIndexOrThrow("Scale");
            sContactIndex = cursor.getColumnIndexOrThrow("Contact");
            sPhoneNumberIndex = cursor.getColumnIndexOrThrow("PhoneNumber");
            sQQIndex = cursor.getColumnIndexOrThrow("QQ");
            sAddressIndex = cursor.getColumnIndexOrThrow("Address");
            sIsBePraisedIndex = cursor.getColumnIndexOrThrow("IsBePraised");
            sIsFavoritedIndex = cursor.getColumnIndexOrThrow("IsFavorited");
            sLabelIndex = cursor.getColumnIndexOrThrow("Label");
            sProvinceNameIndex = cursor.getColumnIndexOrThrow("ProvinceName");
            sCityNameIndex = cursor.getColumnIndexOrThrow("CityName");
            sAreaNameIndex = cursor.getColumnIndexOrThrow("AreaName");
            sLogoIndex = cursor.getColumnIndexOrThrow("Logo");
            sStateIndex = cursor.getColumnIndexOrThrow("State");
            sTypeIndex = cursor.getColumnIndexOrThrow("Type");
            sProgressIndex = cursor.getColumnIndexOrThrow("Progress");
            sMaxDicussIDIndex = cursor.getColumnIndexOrThrow("MaxDicussID");
            sMaxDicussIDOldIndex = cursor.getColumnIndexOrThrow("MaxDicussIDOld");
            sDistinctnoIndex = cursor.getColumnIndexOrThrow("Distinctno");
            sSessionKeyIndex = cursor.getColumnIndexOrThrow("SessionKey");
            sUseridIndex = cursor.getColumnIndexOrThrow("Userid");
            sSaleURLIndex = cursor.getColumnIndexOrThrow("SaleURL");
            sPriceIndex = cursor.getColumnIndexOrThrow("Price");
            // Set after the lookups, so it is only marked done once every position is resolved.
            sHasIndex = true;
        }
    }
}
