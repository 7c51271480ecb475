/*
 * Maps rows of the gmyview table to GmyView objects and back, for the BaseDao it extends. Reading
 * goes through cursorToObject. It first has ensureIndex look up each column position once and
 * store it in static fields that every instance of this class shares. Each row is then read by
 * those cached positions. Writing goes through objectToValues, which builds ContentValues keyed by
 * the same column names but leaves out _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GmyView;
import com.otech.yoda.dao.BaseDao;

public class GmyViewDao extends BaseDao<GmyView> {
  /**
   * Set only after every column lookup succeeds. A cursor missing any column leaves it false, so
   * the lookup is tried again on the next call.
   */
  private static boolean sHasIndex = false; 
  /**
   * Each index field starts at -1 and holds a real column position only once ensureIndex has run.
   */
  private static int _id = -1; 
private static int Address = -1; 
private static int DefaultPhotoURL = -1; 
private static int PhotoURL = -1; 
private static int SecondEntityID = -1; 
private static int ThirdEntityID = -1; 
private static int ThirdEntityName = -1; 
private static int ViewCount = -1; 
private static int SaveTime = -1; 
private static int Type = -1; 
private static int Sort = -1; 
private static int SecondEntityName = -1; 
private static int Price = -1; 

  public GmyViewDao(SQLiteOpenHelper openHelper) { 
    super(openHelper, "gmyview"); 
  }

  public GmyView cursorToObject(Cursor c) { 
    // Must run before any getter below, because the index fields stay -1 until it does.
    ensureIndex(c); 
    GmyView obj; 
    obj = new GmyView(); 
    obj.setAddress(c.getString(Address)); 
    obj.setDefaultPhotoURL(c.getString(DefaultPhotoURL)); 
    obj.setPhotoURL(c.getString(PhotoURL)); 
    obj.setSecondEntityID(c.getInt(SecondEntityID)); 
    obj.setThirdEntityID(c.getInt(ThirdEntityID)); 
    obj.setThirdEntityName(c.getString(ThirdEntityName)); 
    obj.setViewCount(c.getInt(ViewCount)); 
    obj.setSaveTime(c.getString(SaveTime)); 
    obj.setType(c.getInt(Type)); 
    obj.setSort(c.getInt(Sort)); 
    obj.setSecondEntityName(c.getString(SecondEntityName)); 
    obj.setPrice(c.getString(Price)); 
    obj.set_id(c.getLong(_id)); 
    return obj; 
  }

  /**
   * Static and synchronized on the class, so the cached positions come from the first cursor seen.
   * Every later cursor must list these columns at the same positions. getColumnIndexOrThrow throws
   * IllegalArgumentException for an absent column.
   */
  private static synchronized void ensureIndex(Cursor c) { 
    if (!sHasIndex) { 
     _id = c.getColumnIndexOrThrow("_id"); 
Address = c.getColumnIndexOrThrow("Address"); 
DefaultPhotoURL = c.getColumnIndexOrThrow("DefaultPhotoURL"); 
PhotoURL = c.getColumnIndexOrThrow("PhotoURL"); 
SecondEntityID = c.getColumnIndexOrThrow("SecondEntityID"); 
ThirdEntityID = c.getColumnIndexOrThrow("ThirdEntityID"); 
ThirdEntityName = c.getColumnIndexOrThrow("ThirdEntityName"); 
ViewCount = c.getColumnIndexOrThrow("ViewCount"); 
SaveTime = c.getColumnIndexOrThrow("SaveTime"); 
Type = c.getColumnIndexOrThrow("Type"); 
Sort = c.getColumnIndexOrThrow("Sort"); 
SecondEntityName = c.getColumnIndexOrThrow("SecondEntityName"); 
Price = c.getColumnIndexOrThrow("Price"); 
      sHasIndex = true; 
 
    } 
  }

  @Override 
  public ContentValues objectToValues(GmyView obj) { 
    // _id is not put, so these values never set the row id.
    ContentValues v = new ContentValues(); 
v.put("Address", obj.getAddress()); 
v.put("DefaultPhotoURL", obj.getDefaultPhotoURL()); 
v.put("PhotoURL", obj.getPhotoURL()); 
v.put("SecondEntityID", obj.getSecondEntityID()); 
v.put("ThirdEntityID", obj.getThirdEntityID()); 
v.put("ThirdEntityName", obj.getThirdEntityName()); 
v.put("ViewCount", obj.getViewCount()); 
v.put("SaveTime", obj.getSaveTime()); 
v.put("Type", obj.getType()); 
v.put("Sort", obj.getSort()); 
v.put("SecondEntityName", obj.getSecondEntityName()); 
v.put("Price", obj.getPrice()); 

    return v; 
  } 
}
