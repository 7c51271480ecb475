/*
 * Maps rows of the Galbum table to Galbum album records and back. Column positions are looked up
 * once per class in ensureIndex and reused for every cursor. objectToValues writes the same
 * columns except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Galbum;
import com.otech.yoda.dao.BaseDao;

public class GalbumDao extends BaseDao<Galbum> {

    /**
     * Class-wide cache: set once the index lookup has succeeded, and shared by all GalbumDao
     * instances.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sAlbumIDIndex = -1;
    private static int sAlbumNameIndex = -1;
    private static int sFirstPhotoIndex = -1;
    private static int sLookUserIDIndex = -1;
    private static int sPhotoCountIndex = -1;
    private static int sUserIDIndex = -1;

    public GalbumDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "Galbum");
    }

    /**
     * Runs on the first cursor only, and its column positions are assumed valid for every later
     * cursor. If a column is missing, getColumnIndexOrThrow throws, and because the flag is not
     * yet set, the next call retries.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sAlbumIDIndex = c.getColumnIndexOrThrow("AlbumID");
            sAlbumNameIndex = c
                    .getColumnIndexOrThrow("AlbumName");
            sFirstPhotoIndex = c
                    .getColumnIndexOrThrow("FirstPhoto");
            sLookUserIDIndex = c
                    .getColumnIndexOrThrow("LookUserID");
            sPhotoCountIndex = c
                    .getColumnIndexOrThrow("PhotoCount");
            sUserIDIndex = c.getColumnIndexOrThrow("UserID");
            sHasIndex = true;
        }
    }

    @Override
    public Galbum cursorToObject(Cursor c) {
        ensureIndex(c);
        Galbum obj = new Galbum();
        obj.setAlbumID(c.getInt(sAlbumIDIndex));
        obj.setAlbumName(c.getString(sAlbumNameIndex));
        obj.setFirstPhoto(c.getString(sFirstPhotoIndex));
        // LookUserID is kept as a string while UserID is an int, matching the getters and setters
        // used on each side.
        obj.setLookUserID(c.getString(sLookUserIDIndex));
        obj.setPhotoCount(c.getInt(sPhotoCountIndex));
        obj.setUserID(c.getInt(sUserIDIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

    @Override
    public ContentValues objectToValues(Galbum obj) {
        ContentValues v = new ContentValues();
        v.put("AlbumID", obj.getAlbumID());
        v.put("AlbumName", obj.getAlbumName());
        v.put("FirstPhoto", obj.getFirstPhoto());
        v.put("LookUserID", obj.getLookUserID());
        v.put("PhotoCount", obj.getPhotoCount());
        v.put("UserID", obj.getUserID());
        return v;
    }

}
