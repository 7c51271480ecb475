/*
 * Maps rows of the "grecentcity" table to GrecentCity objects and back, on top of the generic
 * BaseDao. cursorToObject has ensureIndex resolve column positions once, then reads each field by
 * position into a new object. objectToValues builds the column/value set used for writes.
 * findListByFields adds a query form with a row limit and turns the resulting cursor into a list.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GrecentCity;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GrecentCityDao extends BaseDao<GrecentCity>
{
    public GrecentCityDao(SQLiteOpenHelper mOpenHelper)
    {
        super(mOpenHelper,"grecentcity");
    }

	/**
	 * Static, so the flag and the indexes below are shared by every instance of this DAO; each
	 * index is -1 until it is resolved.
	 */
	static private boolean sHasIndex = false;
	
    static private int sId = -1;
    static private int sAreaID = -1;
    static private int sNameIndex = -1;
    static private int sIsDefault = -1;
    static private int sSortLettersIndex = -1;
    static private int sRecentVisiteCityIndex = -1;
    static private int sTypeIndex = -1;
    
    @Override
    public GrecentCity cursorToObject(Cursor c)
    {
    	// Must run before any read, because the static indexes stay -1 until it does.
    	ensureIndex(c);

        GrecentCity obj = new GrecentCity();
        obj.setAreaID(c.getInt(sAreaID));
        obj.setAreaName(c.getString(sNameIndex));
        obj.setIsDefault(c.getInt(sIsDefault));
        obj.setSortLetters(c.getString(sSortLettersIndex));
        obj.setRecentVisiteCity(c.getString(sRecentVisiteCityIndex));
        obj.setType(c.getInt(sTypeIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

	// Column indexes are looked up once and cached for all later cursors.
	private static synchronized void ensureIndex(Cursor c) {
		// Indexes from the first cursor are reused for every later one, so every cursor passed
		// here must list the same columns in the same positions. A projection missing any of these
		// columns makes the first call throw IllegalArgumentException from getColumnIndexOrThrow.
		if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");            sAreaID = c.getColumnIndexOrThrow("AreaID");            sNameIndex = c.getColumnIndexOrThrow("AreaName");
            sIsDefault = c.getColumnIndexOrThrow("IsDefault");            sSortLettersIndex = c.getColumnIndexOrThrow("SortLetters");
            sRecentVisiteCityIndex = c.getColumnIndexOrThrow("RecentVisiteCity");            sTypeIndex = c.getColumnIndexOrThrow("Type");
			sHasIndex = true;
		}
		
	}

    @Override
    public ContentValues objectToValues(GrecentCity obj)
    {
        ContentValues v = new ContentValues();
                // _id is not put, so writes through these values never set the row id from the
                // object.
                v.put("AreaID",obj.getAreaID());        v.put("AreaName",obj.getAreaName());
        v.put("IsDefault",obj.getIsDefault());        v.put("SortLetters",obj.getSortLetters());
        v.put("RecentVisiteCity",obj.getRecentVisiteCity());        v.put("Type",obj.getType());
        return v;
    }
    public List<GrecentCity> findListByFields(String[] columns, String selection,
                                 String[] selectionArgs, String orderBy, String limit)
    {
        // Group-by and having are passed as null. limit is a SQL LIMIT string such as "10", and
        // null means no limit.
        SQLiteDatabase db = getDb(false);
        Cursor cursor =  db.query(tableName, columns, selection, selectionArgs,
                null, null, orderBy, limit);
        List<GrecentCity> list = cursorToList(cursor);
        // Closing here releases the cursor once the list is built; the objects keep the values
        // that cursorToObject copied out of it.
        cursor.close();
        return list;
    }
}
