/*
 * Converts rows of the "gthirdentitydiscuss" table to Gthirdentitydiscuss objects and back.
 * Several fields come in pairs: UserID, NickName, FriendMark and EntityName each have a
 * "To"-prefixed counterpart. cursorToObject calls ensureIndex, which caches every column position
 * from the first cursor into static fields shared across instances, and then reads the current row
 * by position. objectToValues writes the thirteen data columns keyed by name and leaves "_id" out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.otech.yoda.dao.BaseDao;

public class GthirdentitydiscussDao extends BaseDao<Gthirdentitydiscuss> {

    /**
     * Hands the helper and the table name to BaseDao. The position cache is static, so it is
     * shared with every other instance of this class.
     */
    public GthirdentitydiscussDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "gthirdentitydiscuss");
    }

    /**
     * Reads the row the cursor is on without moving it. ensureIndex runs first, because the
     * position fields hold -1 until a cursor has been inspected.
     */
    @Override
    public Gthirdentitydiscuss cursorToObject(Cursor cursor) {
        ensureIndex(cursor);
        Gthirdentitydiscuss object = new Gthirdentitydiscuss();
        object.setThirdEntityDiscussID(cursor.getInt(sThirdEntityDiscussIDIndex));
        object.setThirdEntityID(cursor.getInt(sThirdEntityIDIndex));
        object.setUserID(cursor.getInt(sUserIDIndex));
        // Each "To" field is read right after its counterpart, and both use the same getter type.
        // Swapping two position fields here would therefore move values between the pair without
        // any error being raised.
        object.setToUserID(cursor.getInt(sToUserIDIndex));
        object.setDiscussContent(cursor.getString(sDiscussContentIndex));
        object.setNickName(cursor.getString(sNickNameIndex));
        object.setToNickName(cursor.getString(sToNickNameIndex));
        object.setFriendMark(cursor.getString(sFriendMarkIndex));
        object.setToFriendMark(cursor.getString(sToFriendMarkIndex));
        object.setEntityName(cursor.getString(sEntityNameIndex));
        object.setToEntityName(cursor.getString(sToEntityNameIndex));
        object.setState(cursor.getInt(sStateIndex));
        object.setAddTime(cursor.getString(sAddTimeIndex));
        // "_id" is read with getLong for the 64-bit row id and is not written back by
        // objectToValues.
        object.set_id(cursor.getLong(sId));
        return object;
    }

    /**
     * Keys must match the names ensureIndex looks up, or values written here would land in a
     * column other than the one cursorToObject reads. For example, "ToNickName" must be spelled
     * the same in both places.
     */
    @Override
    public ContentValues objectToValues(Gthirdentitydiscuss object) {
        ContentValues values = new ContentValues();
        values.put("ThirdEntityDiscussID", object.getThirdEntityDiscussID());
        values.put("ThirdEntityID", object.getThirdEntityID());
        values.put("UserID", object.getUserID());
        values.put("ToUserID", object.getToUserID());
        values.put("DiscussContent", object.getDiscussContent());
        values.put("NickName", object.getNickName());
        values.put("ToNickName", object.getToNickName());
        values.put("FriendMark", object.getFriendMark());
        values.put("ToFriendMark", object.getToFriendMark());
        values.put("EntityName", object.getEntityName());
        values.put("ToEntityName", object.getToEntityName());
        values.put("State", object.getState());
        values.put("AddTime", object.getAddTime());
        return values;
    }

    /**
     * Shared by all instances and never reset. After the first full resolution, every later cursor
     * must list its columns in the same order as that first one.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sThirdEntityDiscussIDIndex = -1;
    private static int sThirdEntityIDIndex = -1;
    private static int sUserIDIndex = -1;
    private static int sToUserIDIndex = -1;
    private static int sDiscussContentIndex = -1;
    private static int sNickNameIndex = -1;
    private static int sToNickNameIndex = -1;
    private static int sFriendMarkIndex = -1;
    private static int sToFriendMarkIndex = -1;
    private static int sEntityNameIndex = -1;
    private static int sToEntityNameIndex = -1;
    private static int sStateIndex = -1;
    private static int sAddTimeIndex = -1;

    /**
     * Synchronized on the class, so concurrent first calls cannot interleave their writes, and
     * every caller takes the lock before reading positions. Lookups are by name, so the first
     * cursor may have any column order or extra columns. Only cursors that come after it must
     * match its layout.
     */
    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow("_id");
            sThirdEntityDiscussIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityDiscussID");
            sThirdEntityIDIndex = cursor.getColumnIndexOrThrow("ThirdEntityID");
            sUserIDIndex = cursor.getColumnIndexOrThrow("UserID");
            sToUserIDIndex = cursor.getColumnIndexOrThrow("ToUserID");
            sDiscussContentIndex = cursor.getColumnIndexOrThrow("DiscussContent");
            sNickNameIndex = cursor.getColumnIndexOrThrow("NickName");
            sToNickNameIndex = cursor.getColumnIndexOrThrow("ToNickName");
            sFriendMarkIndex = cursor.getColumnIndexOrThrow("FriendMark");
            sToFriendMarkIndex = cursor.getColumnIndexOrThrow("ToFriendMark");
            sEntityNameIndex = cursor.getColumnIndexOrThrow("EntityName");
            sToEntityNameIndex = cursor.getColumnIndexOrThrow("ToEntityName");
            sStateIndex = cursor.getColumnIndexOrThrow("State");
            sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
            // Set after the lookups, so the block runs again only when a lookup failed.
            sHasIndex = true;
        }
    }
}
