/*
 * Maps rows of the gfirstentitypiazza table to GfirstentityPiazza objects and back, and keeps each
 * row's Gpartthirdentity children in step with it. Bulk insert and bulk delete run inside one
 * transaction opened on getDb(true), and they also write or clear the child table through the DAO
 * passed to init. findAll attaches children to each loaded row by matching NewSecondEntityId
 * against that row's _id. init must be called before insertAll, deleteAll or findAll, since all
 * three use that child DAO.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.model.Gpartthirdentity;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GfirstentityPiazzaDao extends BaseDao<GfirstentityPiazza> {
    
    /**
     * Column positions are cached in static fields shared by every instance of this class; -1
     * means ensureIndex has not yet resolved them.
     */
    private static int sId = -1;

    private static int sSecondEntityIDIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sShowPhotosURLIndex = -1;
    private static int sIsTopIndex = -1;
    private static int sTopIDIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sAddressIndex = -1;
    private static int sIntroductionIndex = -1;
    private static int sWebUrlIndex = -1;
    private static int sWebUrlTypeIndex = -1;
    private static int sVIPLevle = -1;

    /**
     * Child DAO set by init; it stays null until init has been called.
     */
    private GpartthirdentityDao mPartThirdentityDao;

    public void init(GpartthirdentityDao dao) {
        mPartThirdentityDao = dao;
    }

    public GfirstentityPiazzaDao(SQLiteOpenHelper helper) {
        super(helper, "gfirstentitypiazza");        
    }

    @Override
    public GfirstentityPiazza cursorToObject(Cursor cursor) {
        // Positions are resolved from the first cursor seen and reused afterwards, so every cursor
        // passed here must return the same columns in the same order; a query with another
        // projection would read values from the wrong columns.
        ensureIndex(cursor);
        GfirstentityPiazza piazza = new GfirstentityPiazza();
        piazza.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
        piazza.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
        piazza.setShowPhotosURL(cursor.getString(sShowPhotosURLIndex));
        piazza.setIsTop(cursor.getInt(sIsTopIndex));
        piazza.setTopID(cursor.getInt(sTopIDIndex));
        piazza.setProvinceName(cursor.getString(sProvinceNameIndex));
        piazza.setCityName(cursor.getString(sCityNameIndex));
        piazza.setAreaName(cursor.getString(sAreaNameIndex));
        piazza.setAddress(cursor.getString(sAddressIndex));
        piazza.setIntroduction(cursor.getString(sIntroductionIndex));
        piazza.setWebUrl(cursor.getString(sWebUrlIndex));
        piazza.setWebUrlType(cursor.getInt(sWebUrlTypeIndex));
        piazza.setVIPLevel(cursor.getInt(sVIPLevle));
        // objectToValues never writes _id, so this is whatever the table holds for the row;
        // findAll uses it to look up the row's children.
        piazza.set_id(cursor.getLong(sId));
        return piazza;
    }

    /**
     * Set only after every lookup has succeeded, so a cursor missing a column throws
     * IllegalArgumentException and leaves the cache to be filled by a later call.
     */
    private static boolean sHasIndex = false;

    private static synchronized void ensureIndex(Cursor cursor) {
        if (!sHasIndex) {
            sId = cursor.getColumnIndexOrThrow(BaseColumns._ID);
            sSecondEntityIDIndex = cursor.getColumnIndexOrThrow("SecondEntityID");
            sSecondEntityNameIndex = cursor.getColumnIndexOrThrow("SecondEntityName");
            sShowPhotosURLIndex = cursor.getColumnIndexOrThrow("ShowPhotosURL");
            sIsTopIndex = cursor.getColumnIndexOrThrow("IsTop");
            sTopIDIndex = cursor.getColumnIndexOrThrow("TopID");
            sProvinceNameIndex = cursor.getColumnIndexOrThrow("ProvinceName");
            sCityNameIndex = cursor.getColumnIndexOrThrow("CityName");
            sAreaNameIndex = cursor.getColumnIndexOrThrow("AreaName");
            sAddressIndex = cursor.getColumnIndexOrThrow("Address");
            sIntroductionIndex = cursor.getColumnIndexOrThrow("Introduction");
            sWebUrlIndex = cursor.getColumnIndexOrThrow("WebUrl");
            sWebUrlTypeIndex = cursor.getColumnIndexOrThrow("WebUrlType");
            sVIPLevle = cursor.getColumnIndexOrThrow("VIPLevel");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(GfirstentityPiazza object) {
        ContentValues values = new ContentValues();
        values.put("SecondEntityID", object.getSecondEntityID());
        values.put("SecondEntityName", object.getSecondEntityName());
        values.put("ShowPhotosURL", object.getShowPhotosURL());
        values.put("IsTop", object.getIsTop());
        values.put("TopID", object.getTopID());
        values.put("ProvinceName", object.getProvinceName());
        values.put("CityName", object.getCityName());
        values.put("AreaName", object.getAreaName());
        values.put("Address", object.getAddress());
        values.put("Introduction", object.getIntroduction());
        values.put("WebUrl", object.getWebUrl());
        values.put("WebUrlType", object.getWebUrlType());
        values.put("VIPLevel", object.getVIPLevel());
        return values;
    }

    @Override
    public void insertAll(List<GfirstentityPiazza> all) {
        // Parent and child rows are written in one transaction. If any step throws, the Throwable
        // is printed and the transaction ends without being marked successful, so its writes are
        // rolled back and the caller is not told.
        SQLiteDatabase db = getDb(true);
        db.beginTransaction();
        try {
            for (GfirstentityPiazza e : all) {
                // The value returned by insert becomes the children's link, and findAll later
                // matches it against the parent's _id; for example, a parent inserted as 42 gets
                // children with NewSecondEntityId 42.
                long id = super.insert(e);
                // A null child list throws here, which rolls the whole batch back; an empty list
                // simply adds no children.
                List<Gpartthirdentity> thirdEntityList = e.getThirdEntityList();                
                for (Gpartthirdentity partThirdEnetity : thirdEntityList) {
                    // The long id is narrowed to int, so the link holds only for ids up to
                    // 2147483647.
                    partThirdEnetity.setNewSecondEntityId((int)id);
                    mPartThirdentityDao.insert(partThirdEnetity);
                }
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }        
    }
    
    @Override
    public int deleteAll() {
        SQLiteDatabase db = getDb(true);
        db.beginTransaction();
        try {
            // Parent rows are deleted first, then every child row. If the child delete throws, for
            // example because init was never called, the parent delete is rolled back too and -1
            // is returned.
            int result = super.deleteAll();
            mPartThirdentityDao.deleteAll();
            db.setTransactionSuccessful();
            return result;            
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return -1;
    }

    @Override
    public List<GfirstentityPiazza> findAll() {
        // This issues one extra query per parent row to load its children. The child DAO call is
        // outside any try, so a missing init surfaces here as a NullPointerException.
        List<GfirstentityPiazza> list = super.findAll();
        for (GfirstentityPiazza piazza : list) {
            List<Gpartthirdentity> l = mPartThirdentityDao.findListByFields(
                    null, 
                    "NewSecondEntityId=?", 
                    new String[] {String.valueOf(piazza.get_id())}, 
                    null);
            piazza.setThirdEntityList(l);
        }
        return list;
    }
    
}
