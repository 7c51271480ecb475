/*
 * Maps rows of the gThirdEntityOfSecondentityFavorite table to GthirdEntityOfSecondEntityFavorite
 * objects and back for BaseDao. cursorToObject calls ensureIndex, which resolves _id and five data
 * columns to positions once and keeps them in static fields shared by every instance, then reads
 * the row through those positions. objectToValues puts the same five data columns by name and no
 * _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GthirdEntityOfSecondEntityFavorite;
import com.otech.yoda.dao.BaseDao;

public class GthirdEntityOfSecondEntityFavoriteDao extends BaseDao<GthirdEntityOfSecondEntityFavorite> {

    public GthirdEntityOfSecondEntityFavoriteDao(SQLiteOpenHelper mOpenHelper) {
        // SQLite matches table names without regard to case, so this mixed-case name refers to the
        // same table however other code spells its letters.
        super(mOpenHelper, "gThirdEntityOfSecondentityFavorite");
    }

    @Override
    public GthirdEntityOfSecondEntityFavorite cursorToObject(Cursor c) {
        // Must come first, since every cached position is -1 until a cursor has been inspected.
        ensureIndex(c);
        GthirdEntityOfSecondEntityFavorite obj = new GthirdEntityOfSecondEntityFavorite();
        
        obj.setSecondEntityID(c.getInt(sSeondEntityIDIndex));
        obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
        obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        // Price is read and written as a string, not as a number.
        obj.setPrice(c.getString(sPriceIndex));
        obj.set_id(c.getLong(sId));
        
        return obj;
    }

    /**
     * Flipped only after all six lookups succeed; a cursor missing any of them throws from
     * getColumnIndexOrThrow and leaves the cache empty for a retry.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    /**
     * sSeondEntityIDIndex holds the position of the SecondEntityID column.
     */
    private static int sSeondEntityIDIndex = -1;
    private static int sThirdEntityIDIndex = -1;
    private static int sThirdEntityNameIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sPriceIndex = -1;
    /**
     * The positions fixed by the first cursor are reused for all later ones, so every query must
     * keep the same column order; a first cursor with _id then SecondEntityID puts sId at 0 and
     * sSeondEntityIDIndex at 1 from then on.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            
                sSeondEntityIDIndex = c
                        .getColumnIndexOrThrow("SecondEntityID");
            
                sThirdEntityIDIndex = c
                        .getColumnIndexOrThrow("ThirdEntityID");
            
                sThirdEntityNameIndex = c
                        .getColumnIndexOrThrow("ThirdEntityName");
            
                sPhotoURLIndex = c
                        .getColumnIndexOrThrow("PhotoURL");
            
                sPriceIndex = c
                        .getColumnIndexOrThrow("Price");
            sHasIndex = true;
            
        }
    }

    @Override
    public ContentValues objectToValues(GthirdEntityOfSecondEntityFavorite obj) {
        ContentValues v = new ContentValues();
        v.put("SecondEntityID", obj.getSecondEntityID());
        v.put("ThirdEntityID", obj.getThirdEntityID());
        v.put("ThirdEntityName", obj.getThirdEntityName());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("Price", obj.getPrice());
        return v;
    }
    
}
