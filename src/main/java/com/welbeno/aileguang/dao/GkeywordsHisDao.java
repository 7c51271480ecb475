/*
 * Keeps the keyword-search history in the gkeywordsHis table, with conversion between rows and
 * GkeywordsHis objects. insertOrUpdate caps the history and moves an existing keyword's AddTime
 * instead of adding a duplicate row.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GkeywordsHis;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GkeywordsHisDao extends BaseDao<GkeywordsHis> {

	public GkeywordsHisDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gkeywordsHis");
	}

	@Override
	public GkeywordsHis cursorToObject(Cursor cursor) {
		ensureIndex(cursor); 
		 GkeywordsHis gkeywordsHis = new  GkeywordsHis();  
		 gkeywordsHis.setKey(cursor.getString(sKeyIndex));
		 gkeywordsHis.setAddTime(cursor.getString(sAddTimeIndex));
		 gkeywordsHis.setType(cursor.getInt(sTypeIndex));
		 gkeywordsHis.setState(cursor.getInt(sStateIndex));
		 gkeywordsHis.set_id(cursor.getLong(sId));
		return gkeywordsHis;
	}
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sKeyIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sTypeIndex = -1;
	private static int sStateIndex = -1;

	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;
		sId = cursor.getColumnIndexOrThrow("_id");
		sKeyIndex = cursor.getColumnIndexOrThrow("Key");
		sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
		sTypeIndex = cursor.getColumnIndexOrThrow("Type");
		sStateIndex = cursor.getColumnIndexOrThrow("State");
		sHasIndex = true;
	}

	@Override
	public ContentValues objectToValues( GkeywordsHis gkeywordsHis) {
		ContentValues values = new ContentValues(); 
		values.put("Key", gkeywordsHis.getKey());
		values.put("AddTime", gkeywordsHis.getAddTime());
		values.put("Type", gkeywordsHis.getType());
		values.put("State", gkeywordsHis.getState()); 
		return values;
	}
	 
	
	  /** 
     * 插入或更新关键词记录
     * @param gkeyword
     */
    public void insertOrUpdate(GkeywordsHis gkeyword) {
    	 
		 // 记录超过14条时删除最早的一条
		 List<GkeywordsHis> sList = findListByFields(null, null, null, "AddTime desc");
		 // The list is ordered by the AddTime text, newest first, so its last element is the
		 // oldest. With 15 or more rows exactly one row is removed per call; for example, 15 rows
		 // become 14 before the new keyword is handled.
		 if (sList != null && sList.size() > 14) {
			 delete(sList.get(sList.size() - 1).get_id());
		 }
		 
		
		 // An exact Key match means the keyword is already stored. In that case the existing row
		 // is updated rather than a second one inserted.
		 GkeywordsHis category = findOneByFields(null, "Key=?", new String[]{gkeyword.getKey()}, null);

		 
		 if (category != null) {
//		 find by _id 
			 String where = "_id=?";
			 String[] whereArgs = new String[]{String.valueOf(category.get_id())};
			 
			 // Only AddTime is taken from the argument. Type and State keep the stored row's
			 // values, because the whole stored object is written back by its _id.
			 category.setAddTime(gkeyword.getAddTime());
			 ContentValues values = objectToValues(category);
			 updateByFields(values, where, whereArgs);
		 }
		 else{
				insert(gkeyword);
			}
		}
}
