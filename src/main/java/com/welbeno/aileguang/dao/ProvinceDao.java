/*
 * Reads T_Province rows as LocationBean objects for BaseDao, taking the first column as the id
 * string and the second as the name, with no parent id. Converting back always throws.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.LocationBean;
import com.otech.yoda.dao.BaseDao;

public class ProvinceDao extends BaseDao<LocationBean> {

	public ProvinceDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "T_Province");
	}

	@Override
	public LocationBean cursorToObject(Cursor c) {
		LocationBean obj = new LocationBean();
		obj.setId(String.valueOf(c.getLong(0)));
		obj.setName(c.getString(1));
		obj.setParentId(null);
		return obj;
	}

	@Override
	public ContentValues objectToValues(LocationBean row) {
		throw new NoSuchMethodError();
	}
}
