/*
 * Maps rows of the gfriend table to Gfriend objects and back, and offers queries, replacement,
 * deletion and an unread reset scoped by the _owner_id column. objectToValues writes _owner_id but
 * cursorToObject never reads it. The owner therefore lives only in the table and in the filters
 * used by findListByOwnerId, deleteByOwnerId, updateListByOwnerId and markAsRead. Column positions
 * are looked up once, from the first cursor, and shared by all instances through static fields.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.welbeno.aileguang.model.Gfriend;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GfriendDao extends BaseDao<Gfriend> {

    /**
     * Cached column positions; each is -1 until ensureIndex has run.
     */
    private static int sId = -1;
    
    private static int sAddressIndex = -1;
    private static int sAreaIDIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sCityIDIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sCompanyNameIndex = -1;
    private static int sConstellationIndex = -1;
    private static int sGenderIndex = -1;
    private static int sNickNameIndex = -1;
    private static int sPhoneNumberIndex = -1;
    private static int sPositionIndex = -1;
    private static int sProfilePhotoURLIndex = -1;
    private static int sProvinceIDIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sFriendRemarkIndex = -1;
    private static int sSessionKeyIndex = -1;
    private static int sUserLabelIndex = -1;
    private static int sQQIndex = -1;
    private static int sQRCodeIndex = -1;
    private static int sRealNameIndex = -1;
    private static int sUserIDIndex = -1;
    private static int sUserNameIndex = -1;
    private static int sZodiacIndex = -1;
    private static int sBirthdayStringIndex = -1;
    private static int sSlavePhoneUserIDIndex = -1;
    private static int sNewMessageCountIndex = -1;
    private static int sUserTypeIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sIsFriend = -1;

    public GfriendDao(SQLiteOpenHelper helper) {
        super(helper, "gfriend");
    }
    
    @Override
    public Gfriend cursorToObject(Cursor cursor) {
        // Positions are resolved only once, so every cursor given here must share the column order
        // of the first one; a query with another projection would read values from the wrong
        // columns.
        ensureIndex(cursor);
        Gfriend gfriend = new Gfriend();
        gfriend.setAddress(cursor.getString(sAddressIndex));
        gfriend.setAreaID(cursor.getInt(sAreaIDIndex));
        gfriend.setAreaName(cursor.getString(sAreaNameIndex));
        gfriend.setCityID(cursor.getInt(sCityIDIndex));
        gfriend.setCityName(cursor.getString(sCityNameIndex));
        gfriend.setCompanyName(cursor.getString(sCompanyNameIndex));
        gfriend.setConstellation(cursor.getString(sConstellationIndex));
        gfriend.setGender(cursor.getString(sGenderIndex));
        gfriend.setNickName(cursor.getString(sNickNameIndex));
        gfriend.setPhoneNumber(cursor.getString(sPhoneNumberIndex));
        gfriend.setPosition(cursor.getString(sPositionIndex));
        gfriend.setProfilePhotoURL(cursor.getString(sProfilePhotoURLIndex));
        gfriend.setProvinceID(cursor.getInt(sProvinceIDIndex));
        gfriend.setProvinceName(cursor.getString(sProvinceNameIndex));
        gfriend.setFriendRemark(cursor.getString(sFriendRemarkIndex));
        gfriend.setSessionKey(cursor.getString(sSessionKeyIndex));
        gfriend.setUserLabel(cursor.getString(sUserLabelIndex));
        gfriend.setQQ(cursor.getString(sQQIndex));
        gfriend.setQRCode(cursor.getString(sQRCodeIndex));
        gfriend.setRealName(cursor.getString(sRealNameIndex));
        gfriend.setUserID(cursor.getInt(sUserIDIndex));
        gfriend.setUserName(cursor.getString(sUserNameIndex));
        gfriend.setZodiac(cursor.getString(sZodiacIndex));
        gfriend.setBirthdayString(cursor.getString(sBirthdayStringIndex));
        gfriend.setSlavePhoneUserID(cursor.getInt(sSlavePhoneUserIDIndex));
        gfriend.setNewMessageCount(cursor.getInt(sNewMessageCountIndex));
        gfriend.setUserType(cursor.getInt(sUserTypeIndex));
        gfriend.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
        gfriend.setIsFriend(cursor.getInt(sIsFriend));
        // _id is taken from the row, since objectToValues never writes it.
        gfriend.set_id(cursor.getLong(sId));
        return gfriend;
    }

    /**
     * Becomes true only after every lookup has succeeded, so a cursor missing a column throws
     * IllegalArgumentException and leaves the cache to be filled by a later call.
     */
    private static boolean sHasIndex = false;

    /**
     * Synchronized on the class so that two threads cannot fill the shared static indexes at the
     * same time.
     */
    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow(BaseColumns._ID);
            sAddressIndex = cursor.getColumnIndexOrThrow("Address");
            sAreaIDIndex = cursor.getColumnIndexOrThrow("AreaID");
            sAreaNameIndex = cursor.getColumnIndexOrThrow("AreaName");
            sCityIDIndex = cursor.getColumnIndexOrThrow("CityID");
            sCityNameIndex = cursor.getColumnIndexOrThrow("CityName");
            sCompanyNameIndex = cursor.getColumnIndexOrThrow("CompanyName");
            sConstellationIndex = cursor.getColumnIndexOrThrow("Constellation");
            sGenderIndex = cursor.getColumnIndexOrThrow("Gender");
            sNickNameIndex = cursor.getColumnIndexOrThrow("NickName");
            sPhoneNumberIndex = cursor.getColumnIndexOrThrow("PhoneNumber");
            sPositionIndex = cursor.getColumnIndexOrThrow("Position");
            sProfilePhotoURLIndex = cursor.getColumnIndexOrThrow("ProfilePhotoURL");
            sProvinceIDIndex = cursor.getColumnIndexOrThrow("ProvinceID");
            sProvinceNameIndex = cursor.getColumnIndexOrThrow("ProvinceName");
            sFriendRemarkIndex = cursor.getColumnIndexOrThrow("FriendRemark");
            sSessionKeyIndex = cursor.getColumnIndexOrThrow("SessionKey");
            sUserLabelIndex = cursor.getColumnIndexOrThrow("UserLabel");
            sQQIndex = cursor.getColumnIndexOrThrow("QQ");
            sQRCodeIndex = cursor.getColumnIndexOrThrow("QRCode");
            sRealNameIndex = cursor.getColumnIndexOrThrow("RealName");
            sUserIDIndex = cursor.getColumnIndexOrThrow("UserID");
            sUserNameIndex = cursor.getColumnIndexOrThrow("UserName");
            sZodiacIndex = cursor.getColumnIndexOrThrow("Zodiac");
            sBirthdayStringIndex = cursor.getColumnIndexOrThrow("BirthdayString");
            sSlavePhoneUserIDIndex = cursor.getColumnIndexOrThrow("SlavePhoneUserID");
            sNewMessageCountIndex = cursor.getColumnIndexOrThrow("NewMessageCount");
            sUserTypeIndex = cursor.getColumnIndexOrThrow("UserType");
            sSecondEntityNameIndex = cursor.getColumnIndexOrThrow("SecondEntityName");
            sIsFriend = cursor.getColumnIndexOrThrow("IsFriend");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Gfriend object) {
        ContentValues values = new ContentValues();
        values.put("Address", object.getAddress());
        values.put("AreaID", object.getAreaID());
        values.put("AreaName", object.getAreaName());
        values.put("CityID", object.getCityID());
        values.put("CityName", object.getCityName());
        values.put("CompanyName", object.getCompanyName());
        values.put("Constellation", object.getConstellation());
        values.put("Gender", object.getGender());
        values.put("NickName", object.getNickName());
        values.put("PhoneNumber", object.getPhoneNumber());
        values.put("Position", object.getPosition());
        values.put("ProfilePhotoURL", object.getProfilePhotoURL());
        values.put("ProvinceID", object.getProvinceID());
        values.put("ProvinceName", object.getProvinceName());
        values.put("FriendRemark", object.getFriendRemark());
        values.put("SessionKey", object.getSessionKey());
        values.put("UserLabel", object.getUserLabel());
        values.put("QQ", object.getQQ());
        values.put("QRCode", object.getQRCode());
        values.put("RealName", object.getRealName());
        values.put("UserID", object.getUserID());
        values.put("UserName", object.getUserName());
        values.put("Zodiac", object.getZodiac());
        values.put("BirthdayString", object.getBirthdayString());
        values.put("SlavePhoneUserID", object.getSlavePhoneUserID());
        values.put("NewMessageCount", object.getNewMessageCount());
        values.put("UserType", object.getUserType());
        // _owner_id is the only column written here that cursorToObject does not read back. It
        // must be set on the object before insertion, as updateListByOwnerId does, or the row will
        // not match the owner filters.
        values.put("_owner_id", object.get_owner_id());
        values.put("SecondEntityName", object.getSecondEntityName());
        values.put("IsFriend", object.getIsFriend());
        return values;
    }
    
    /**
     * Returns every friend row stored for ownerId; for example, ownerId 5 becomes the string
     * argument "5" bound to the placeholder.
     */
    public List<Gfriend> findListByOwnerId(int ownerId) {
        return findListByFields(null, 
                "_owner_id = ? ", 
                new String[] {String.valueOf(ownerId)}, 
                null);
    }
    
    /**
     * Replaces an owner's friends in three steps. First, rows with that _owner_id are deleted.
     * Next, each new entry is stamped with ownerId so that objectToValues stores it under that
     * owner. Finally, all entries are inserted. For example, with two friends and ownerId 5, the
     * old rows for owner 5 go first, then two rows with _owner_id 5 are added. The delete and the
     * insert are separate calls, and this method opens no transaction.
     */
    public void updateListByOwnerId(List<Gfriend> list, int ownerId) {
        deleteByOwnerId(ownerId);
        // A null list skips the stamping loop and is still passed to insertAll.
        if (list != null) {
            for (Gfriend f : list) {
                f.set_owner_id(ownerId);
            }
        }
        insertAll(list);
    }
    
    /**
     * Returns the count reported by deleteByFields for rows with that owner.
     */
    public int deleteByOwnerId(int ownerId) {
        return deleteByFields("_owner_id = ? ", new String[] { String.valueOf(ownerId) });
    }
    /**
     * Resets NewMessageCount to 0 on rows that match both ownerId and the friend's
     * SlavePhoneUserID, and returns the count from updateByFields. A null friend updates nothing
     * and returns 0. No other column of those rows is changed.
     */
    public int markAsRead(Gfriend gfriend, int ownerId) {
        int result = 0;
        if (gfriend != null) {
            ContentValues values = new ContentValues();
            values.put("NewMessageCount", 0);
            result = updateByFields(values,
                    "_owner_id = ? AND SlavePhoneUserID = ? ",
                    new String[] {String.valueOf(ownerId), String.valueOf(gfriend.getSlavePhoneUserID())});  
        }
        return result;
    }
    /**
     * Matches on SlavePhoneUserID alone, with no _owner_id filter, unlike markAsRead. When several
     * owners hold that user, the row returned is whichever one findOneByFields picks.
     */
    public Gfriend findByUid(int id) {
        return findOneByFields(null, "SlavePhoneUserID = ? ", new String[] {String.valueOf(id)}, null);
     
    }
}
