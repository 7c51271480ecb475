/*
 * Converts rows of the gnewpubentity table to GnewPubEntity objects and back. Like the other DAOs
 * here, it caches column positions in static fields on the first read. NewPub_ID links each row to
 * the _id of a gnewpublish row. GnewPublishDao sets that link on insert and queries by it in
 * findAll.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GnewPubEntity;
import com.otech.yoda.dao.BaseDao;

public class GnewPubEntityDao extends BaseDao<GnewPubEntity> {
  private static boolean sHasIndex = false; 
  private static int _id = -1; 
private static int NewPub_ID = -1; 
private static int ThirdEntityID = -1; 
private static int ThirdEntityName = -1; 
private static int PhotoURL = -1; 
private static int Price = -1; 

  public GnewPubEntityDao(SQLiteOpenHelper openHelper) { 
    super(openHelper, "gnewpubentity"); 
  }

  public GnewPubEntity cursorToObject(Cursor c) { 
    ensureIndex(c); 
    GnewPubEntity obj; 
    obj = new GnewPubEntity(); 
    obj.setNewPub_ID(c.getInt(NewPub_ID)); 
    obj.setThirdEntityID(c.getInt(ThirdEntityID)); 
    obj.setThirdEntityName(c.getString(ThirdEntityName)); 
    obj.setPhotoURL(c.getString(PhotoURL)); 
    obj.setPrice(c.getString(Price)); 
    obj.set_id(c.getLong(_id)); 
    return obj; 
  }

  private static synchronized void ensureIndex(Cursor c) { 
    // Positions are resolved once for the class, from the first cursor. sHasIndex flips only after
    // all six lookups succeed.
    if (!sHasIndex) { 
     _id = c.getColumnIndexOrThrow("_id"); 
NewPub_ID = c.getColumnIndexOrThrow("NewPub_ID"); 
ThirdEntityID = c.getColumnIndexOrThrow("ThirdEntityID"); 
ThirdEntityName = c.getColumnIndexOrThrow("ThirdEntityName"); 
PhotoURL = c.getColumnIndexOrThrow("PhotoURL"); 
Price = c.getColumnIndexOrThrow("Price"); 
      sHasIndex = true; 
 
    } 
  }

  @Override 
  public ContentValues objectToValues(GnewPubEntity obj) { 
    // Leaves out _id. NewPub_ID must already hold the parent row id when these values are used for
    // an insert.
    ContentValues v = new ContentValues(); 
v.put("NewPub_ID", obj.getNewPub_ID()); 
v.put("ThirdEntityID", obj.getThirdEntityID()); 
v.put("ThirdEntityName", obj.getThirdEntityName()); 
v.put("PhotoURL", obj.getPhotoURL()); 
v.put("Price", obj.getPrice()); 

    return v; 
  } 
}
