/*
 * Maps rows of the "grecommendentity" table to GrecommendEntity objects and back, and offers
 * delete and lookup by the pair of EntityID and EntityType. cursorToObject relies on ensureIndex
 * to cache column positions in static fields shared by all instances, then copies each column into
 * a new object. objectToValues produces the values used when a row is written. The two pair-based
 * methods pass their ints as string selection arguments to the inherited deleteByFields and
 * findListByFields.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GrecommendEntity;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GrecommendEntityDao extends BaseDao<GrecommendEntity>
{
    public GrecommendEntityDao(SQLiteOpenHelper mOpenHelper)
    {
        super(mOpenHelper,"grecommendentity");
    }

	/**
	 * Set once the static indexes below hold real positions; until then each index is -1.
	 */
	static private boolean sHasIndex = false;
	
    static private int sId = -1;
    static private int sSecondEntityIDIndex = -1;
    static private int sThirdEntityIDIndex = -1;
    static private int sThirdEntityNameIndex = -1;
    static private int sDefaultPhotoHeightIndex = -1;
    static private int sDefaultPhotoWidthIndex = -1;
    static private int sDefaultPhotoURLIndex = -1;
    static private int sIntroductionIndex = -1;
    static private int sPriceIndex = -1;
    static private int sEntityIDIndex = -1;
    static private int sEntityTypeIndex = -1;
    
    @Override
    public GrecommendEntity cursorToObject(Cursor c)
    {
    	// Resolves the column indexes on first use. Later calls only take the class lock and check
    	// the flag.
    	ensureIndex(c);

        GrecommendEntity obj = new GrecommendEntity();
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
        obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
        obj.setDefaultPhotoHeight(c.getInt(sDefaultPhotoHeightIndex));
        obj.setDefaultPhotoWidth(c.getInt(sDefaultPhotoWidthIndex));
        obj.setDefaultPhotoURL(c.getString(sDefaultPhotoURLIndex));
        obj.setIntroduction(c.getString(sIntroductionIndex));
        obj.setPrice(c.getString(sPriceIndex));
        obj.setEntityID(c.getInt(sEntityIDIndex));
        obj.setEntityType(c.getInt(sEntityTypeIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

	// Column indexes are looked up once and cached for all later cursors.
	private static synchronized void ensureIndex(Cursor c) {
		// Because the cache is static, a later cursor with its columns in another order is still
		// read at the first cursor's positions. Every query feeding cursorToObject needs the same
		// column layout.
		if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");            sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
            sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");            sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
            sDefaultPhotoHeightIndex = c.getColumnIndexOrThrow("DefaultPhotoHeight");            sDefaultPhotoWidthIndex = c.getColumnIndexOrThrow("DefaultPhotoWidth");
            sDefaultPhotoURLIndex = c.getColumnIndexOrThrow("DefaultPhotoURL");            sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
            sPriceIndex = c.getColumnIndexOrThrow("Price");            sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
            sEntityTypeIndex = c.getColumnIndexOrThrow("EntityType");
			sHasIndex = true;
		}
		
	}

    @Override
    public ContentValues objectToValues(GrecommendEntity obj)
    {
        ContentValues v = new ContentValues();
                // _id is left out, so it is never written from the object.
                v.put("SecondEntityID",obj.getSecondEntityID());        v.put("ThirdEntityID",obj.getThirdEntityID());
        v.put("ThirdEntityName",obj.getThirdEntityName());        v.put("DefaultPhotoHeight",obj.getDefaultPhotoHeight());
        v.put("DefaultPhotoWidth",obj.getDefaultPhotoWidth());        v.put("DefaultPhotoURL",obj.getDefaultPhotoURL());
        v.put("Introduction",obj.getIntroduction());        v.put("Price",obj.getPrice());
        v.put("EntityID",obj.getEntityID());        v.put("EntityType",obj.getEntityType());
        return v;
    }
    /**
     * Both ints become text arguments: for example, 42 and 3 give {"42","3"}, bound in order to
     * the two placeholders. The count of deleted rows comes back from deleteByFields.
     */
    public int deleteByEntityIDAndType(int EntityID,int EntityType )
    {
        return deleteByFields("EntityID=? and EntityType=?", new String[] {EntityID+"",EntityType+""});
    }

    public List<GrecommendEntity> findAllByEntityIDAndType(int EntityID,int EntityType)
    {
        // Null columns selects every column, and the trailing null leaves the order unspecified.
        return findListByFields(null, "EntityID=? and EntityType=?", new String[] {EntityID+"",EntityType+""}, null);
    }

}
