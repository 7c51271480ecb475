/*
 * Converts rows of the gnewpubinfo table to GnewPubInfo objects and back. Column positions are
 * looked up by name on the first cursor and kept in static fields, so all instances share them.
 * NewPub_ID ties a row to a gnewpublish row, and GnewPublishDao fetches one match per publish
 * entry through findOneByFields.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GnewPubInfo;
import com.otech.yoda.dao.BaseDao;

public class GnewPubInfoDao extends BaseDao<GnewPubInfo> {
  private static boolean sHasIndex = false; 
  private static int _id = -1; 
private static int NewPub_ID = -1; 
private static int InformationID = -1; 
private static int InformationName = -1; 
private static int Content = -1; 
private static int PhotoURL = -1; 

  public GnewPubInfoDao(SQLiteOpenHelper openHelper) { 
    super(openHelper, "gnewpubinfo"); 
  }

  public GnewPubInfo cursorToObject(Cursor c) { 
    ensureIndex(c); 
    GnewPubInfo obj; 
    obj = new GnewPubInfo(); 
    obj.setNewPub_ID(c.getInt(NewPub_ID)); 
    obj.setInformationID(c.getInt(InformationID)); 
    obj.setInformationName(c.getString(InformationName)); 
    obj.setContent(c.getString(Content)); 
    obj.setPhotoURL(c.getString(PhotoURL)); 
    obj.set_id(c.getLong(_id)); 
    return obj; 
  }

  private static synchronized void ensureIndex(Cursor c) { 
    // A missing column makes getColumnIndexOrThrow throw before sHasIndex is set, so the next call
    // tries again.
    if (!sHasIndex) { 
     _id = c.getColumnIndexOrThrow("_id"); 
NewPub_ID = c.getColumnIndexOrThrow("NewPub_ID"); 
InformationID = c.getColumnIndexOrThrow("InformationID"); 
InformationName = c.getColumnIndexOrThrow("InformationName"); 
Content = c.getColumnIndexOrThrow("Content"); 
PhotoURL = c.getColumnIndexOrThrow("PhotoURL"); 
      sHasIndex = true; 
 
    } 
  }

  @Override 
  public ContentValues objectToValues(GnewPubInfo obj) { 
    // _id is omitted, and the caller sets NewPub_ID before inserting.
    ContentValues v = new ContentValues(); 
v.put("NewPub_ID", obj.getNewPub_ID()); 
v.put("InformationID", obj.getInformationID()); 
v.put("InformationName", obj.getInformationName()); 
v.put("Content", obj.getContent()); 
v.put("PhotoURL", obj.getPhotoURL()); 

    return v; 
  } 
}
