/*
 * Maps gprovince rows to Gprovince objects and back for the inherited BaseDao. cursorToObject
 * relies on ensureIndex to cache the positions of _id and four data columns in static fields,
 * resolved once from the first cursor and reused by every instance afterwards. objectToValues
 * writes the four data columns.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gprovince;
import com.otech.yoda.dao.BaseDao;

public class GprovinceDao extends BaseDao<Gprovince>{
	public GprovinceDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gprovince");
	}
	private static int sId = -1;
	private static int sProvinceIDIndex = -1;
	private static int sProvinceNameIndex = -1;
	private static int sProvinceSortIndexIndex = -1;
	private static int sRemarkIndex = -1;
	private static boolean sHasIndex = false;
	
	@Override
	public Gprovince cursorToObject(Cursor c) {
		ensureIndex(c);
		Gprovince obj = new Gprovince();
		obj.setProvinceID(c.getInt(sProvinceIDIndex));
		obj.setProvinceName(c.getString(sProvinceNameIndex));
		// ProvinceSortIndex is a stored int column, unrelated to the cached position fields whose
		// names also end in Index.
		obj.setProvinceSortIndex(c.getInt(sProvinceSortIndexIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sProvinceIDIndex = c.getColumnIndexOrThrow("ProvinceID");
			sProvinceNameIndex = c.getColumnIndexOrThrow("ProvinceName");
			sProvinceSortIndexIndex = c.getColumnIndexOrThrow("ProvinceSortIndex");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gprovince obj) {
		ContentValues v = new ContentValues();
		// Four data columns are written; _id is left out of the values.
		v.put("ProvinceID", obj.getProvinceID());
		v.put("ProvinceName", obj.getProvinceName());
		v.put("ProvinceSortIndex", obj.getProvinceSortIndex());
		v.put("Remark", obj.getRemark());
		return v;
	}
}
