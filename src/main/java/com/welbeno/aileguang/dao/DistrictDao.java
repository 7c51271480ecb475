/*
 * Reads rows of T_District into LocationBean objects and lists the districts of one city. It also
 * resolves a district id into its province, city, district and street by chaining lookups through
 * CityDao and ProvinceDao, using each row's parent id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.LocationBean;
import com.otech.yoda.dao.BaseDao;

import java.util.Collections;
import java.util.List;

public class DistrictDao extends BaseDao<LocationBean> {

    public DistrictDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "T_District");
    }

    @Override
    public LocationBean cursorToObject(Cursor c) {

        // Same positional layout as the city table: id, name and parent id in the first three
        // columns.
        LocationBean obj = new LocationBean();
        obj.setId(c.getLong(0) + "");
        obj.setName(c.getString(1));
        obj.setParentId(c.getLong(2) + "");
        return obj;
    }


    @Override
    public ContentValues objectToValues(LocationBean row) {

        throw new NoSuchMethodError();
    }

    public List<LocationBean> findByCityId(LocationBean parent) {
        if (parent != null) return findListByFields(null, "CityID = ? ", new String[]{"" + parent.getId()}, null);

        return Collections.emptyList();
    }

    /**
     * 根据当前地区查找相关信息
     */
    public LocationBean[] findLocationByDistrictId(int areaId, CityDao cityDao, ProvinceDao provinceDao, String street) {

        // Each step uses the previous row's parent id as the next _id. If a row is not found, the
        // later lookups are skipped and their entries stay null, so a missing city gives {null,
        // null, district, street}.
        LocationBean district = findOneByFields(null, "_id = ? ", new String[]{areaId + ""}, null);

        LocationBean city = null;
        LocationBean province = null;
        if (district != null) {

            city = cityDao.findOneByFields(null, "_id = ?", new String[]{district.getParentId()}, null);

            if (city != null) {
                province = provinceDao.findOneByFields(null, "_id = ?", new String[]{city.getParentId()}, null);

            }
        }

        LocationBean streetLocation = null;
        if (street != null) {
            // The street is only a name, wrapped in a LocationBean without id or parent. A null
            // street leaves the last slot null.
            streetLocation = new LocationBean();
            streetLocation.setName(street);
        }
        return new LocationBean[]{province, city, district, streetLocation};
    }

}
