/*
 * Maps rows of the gnewsbanner table to Gnewsbanner objects and back, for BaseDao. Column
 * positions are found by name once, on the first cursor read, and kept in static fields for every
 * instance. objectToValues writes the eight named columns but not _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gnewsbanner;
import com.otech.yoda.dao.BaseDao;

  public class GnewsbannerDao extends BaseDao<Gnewsbanner> {
  /**
   * Turns true only after all nine lookups succeed; a missing column throws and leaves it false.
   */
  private static boolean sHasIndex = false; 
  private static int _id = -1; 
private static int BannerID = -1; 
private static int NewsID = -1; 
private static int Position = -1; 
private static int StartTime = -1; 
private static int EndTime = -1; 
private static int PhotoURL = -1; 
private static int AddTime = -1; 
private static int State = -1; 

  public GnewsbannerDao(SQLiteOpenHelper openHelper) { 
    super(openHelper, "gnewsbanner"); 
  }

  public Gnewsbanner cursorToObject(Cursor c) { 
    // Resolves the cached positions first. Any later cursor must list these columns at the same
    // positions as the first one.
    ensureIndex(c); 
    Gnewsbanner obj; 
    obj = new Gnewsbanner(); 
    obj.setBannerID(c.getInt(BannerID)); 
    obj.setNewsID(c.getInt(NewsID)); 
    obj.setPosition(c.getInt(Position)); 
    obj.setStartTime(c.getString(StartTime)); 
    obj.setEndTime(c.getString(EndTime)); 
    obj.setPhotoURL(c.getString(PhotoURL)); 
    obj.setAddTime(c.getString(AddTime)); 
    obj.setState(c.getInt(State)); 
    // _id is read as a long, unlike the int id columns above.
    obj.set_id(c.getLong(_id)); 
    return obj; 
  }

  /**
   * Static and synchronized, so concurrent first reads fill the fields one thread at a time.
   */
  private static synchronized void ensureIndex(Cursor c) { 
    if (!sHasIndex) { 
     _id = c.getColumnIndexOrThrow("_id"); 
BannerID = c.getColumnIndexOrThrow("BannerID"); 
NewsID = c.getColumnIndexOrThrow("NewsID"); 
Position = c.getColumnIndexOrThrow("Position"); 
StartTime = c.getColumnIndexOrThrow("StartTime"); 
EndTime = c.getColumnIndexOrThrow("EndTime"); 
PhotoURL = c.getColumnIndexOrThrow("PhotoURL"); 
AddTime = c.getColumnIndexOrThrow("AddTime"); 
State = c.getColumnIndexOrThrow("State"); 
      sHasIndex = true; 
 
    } 
  }

  @Override 
  public ContentValues objectToValues(Gnewsbanner obj) { 
    ContentValues v = new ContentValues(); 
v.put("BannerID", obj.getBannerID()); 
v.put("NewsID", obj.getNewsID()); 
v.put("Position", obj.getPosition()); 
v.put("StartTime", obj.getStartTime()); 
v.put("EndTime", obj.getEndTime()); 
v.put("PhotoURL", obj.getPhotoURL()); 
v.put("AddTime", obj.getAddTime()); 
v.put("State", obj.getState()); 

    return v; 
  } 
}
