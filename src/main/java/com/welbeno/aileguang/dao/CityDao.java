/*
 * Reads rows of the T_City table into LocationBean objects and finds the cities of one province.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.LocationBean;
import com.otech.yoda.dao.BaseDao;

import java.util.Collections;
import java.util.List;

public class CityDao extends BaseDao<LocationBean> {

    public CityDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "T_City");

    }

    @Override
    public LocationBean cursorToObject(Cursor c) {

        // Columns are taken by position, so the first three must be id, name and parent id.
        // Numeric ids become strings, for example 12 becomes "12".
        LocationBean obj = new LocationBean();
        obj.setId(c.getLong(0) + "");
        obj.setName(c.getString(1));
        obj.setParentId(c.getLong(2) + "");
        return obj;
    }


    @Override
    public ContentValues objectToValues(LocationBean row) {

        // Turning a city into values is not supported: every call throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    public List<LocationBean> findByProvinceId(LocationBean province) {

        // A null province gives an empty, immutable list without any query.
        if (province != null) return findListByFields(null, "ProID = ? ", new String[]{"" + province.getId()}, null);

        return Collections.emptyList();

    }

}
