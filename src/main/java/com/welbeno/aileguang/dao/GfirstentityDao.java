/*
 * Maps rows of the gfirstentity table to Gfirstentity objects and back. cursorToObject relies on
 * ensureIndex to resolve all seventeen column positions, _id included, from the first cursor.
 * Those positions are stored in static fields that every instance then shares, so each later
 * cursor must list the columns at the same positions. objectToValues writes the sixteen data
 * columns under the same names and skips _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gfirstentity;
import com.otech.yoda.dao.BaseDao;

public class GfirstentityDao extends BaseDao<Gfirstentity> {

	public GfirstentityDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gfirstentity");
	}

	/**
	 * Becomes true only when all seventeen lookups in ensureIndex have succeeded.
	 */
	private static boolean sHasIndex = false;
	/**
	 * Each index stays -1 until ensureIndex fills it, so ensureIndex must run before any of them
	 * is read.
	 */
	private static int sId = -1;
	private static int sFirstEntityIDIndex = -1;
	private static int sFirstEntityNameIndex = -1;
	private static int sNatureIndex = -1;
	private static int sScaleIndex = -1;
	private static int sAssortmentIDIndex = -1;
	private static int sContactIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sQQIndex = -1;
	private static int sProvinceNameIndex = -1;
	private static int sCityNameIndex = -1;
	private static int sAreaNameIndex = -1;
	private static int sAddressIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sLicenseURLIndex = -1;
	private static int sStateIndex = -1;
	private static int sAddTimeIndex = -1;

	@Override
	public Gfirstentity cursorToObject(Cursor c) {

		ensureIndex(c);
		final Gfirstentity obj = new Gfirstentity();

		obj.setFirstEntityID(c.getInt(sFirstEntityIDIndex));
		obj.setFirstEntityName(c.getString(sFirstEntityNameIndex));
		// Nature and Scale are read as strings, while AssortmentID and State are read as ints.
		obj.setNature(c.getString(sNatureIndex));
		obj.setScale(c.getString(sScaleIndex));
		obj.setAssortmentID(c.getInt(sAssortmentIDIndex));
		obj.setContact(c.getString(sContactIndex));
		obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
		obj.setQQ(c.getString(sQQIndex));
		obj.setProvinceName(c.getString(sProvinceNameIndex));
		obj.setCityName(c.getString(sCityNameIndex));
		obj.setAreaName(c.getString(sAreaNameIndex));
		obj.setAddress(c.getString(sAddressIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setLicenseURL(c.getString(sLicenseURLIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));

		return obj;
	}

	/**
	 * Synchronized on the class so concurrent first calls resolve the indexes one at a time; if
	 * any name is missing, getColumnIndexOrThrow throws IllegalArgumentException, sHasIndex stays
	 * false, and the next cursor retries from the start.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sFirstEntityIDIndex = c
					.getColumnIndexOrThrow("FirstEntityID");
			sFirstEntityNameIndex = c
					.getColumnIndexOrThrow("FirstEntityName");
			sNatureIndex = c.getColumnIndexOrThrow("Nature");
			sScaleIndex = c.getColumnIndexOrThrow("Scale");
			sAssortmentIDIndex = c
					.getColumnIndexOrThrow("AssortmentID");
			sContactIndex = c.getColumnIndexOrThrow("Contact");
			sPhoneNumberIndex = c
					.getColumnIndexOrThrow("PhoneNumber");
			sQQIndex = c.getColumnIndexOrThrow("QQ");

			sProvinceNameIndex = c
					.getColumnIndexOrThrow("ProvinceName");
			sCityNameIndex = c.getColumnIndexOrThrow("CityName");
			sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
			sAddressIndex = c.getColumnIndexOrThrow("Address");

			sIntroductionIndex = c
					.getColumnIndexOrThrow("Introduction");
			sLicenseURLIndex = c
					.getColumnIndexOrThrow("LicenseURL");
			sStateIndex = c.getColumnIndexOrThrow("State");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;

		}
	}

	@Override
	public ContentValues objectToValues(Gfirstentity obj) {
		final ContentValues v = new ContentValues();
		// Keys match the names resolved in ensureIndex, so cursorToObject can read back a row
		// written here, apart from _id, which is not put.
		v.put("FirstEntityID", obj.getFirstEntityID());
		v.put("FirstEntityName", obj.getFirstEntityName());
		v.put("Nature", obj.getNature());
		v.put("Scale", obj.getScale());
		v.put("AssortmentID", obj.getAssortmentID());
		v.put("Contact", obj.getContact());
		v.put("PhoneNumber", obj.getPhoneNumber());
		v.put("QQ", obj.getQQ());
		v.put("ProvinceName", obj.getProvinceName());
		v.put("CityName", obj.getCityName());
		v.put("AreaName", obj.getAreaName());
		v.put("Address", obj.getAddress());
		v.put("Introduction", obj.getIntroduction());
		v.put("LicenseURL", obj.getLicenseURL());
		v.put("State", obj.getState());
		v.put("AddTime", obj.getAddTime());

		return v;
	}

}
