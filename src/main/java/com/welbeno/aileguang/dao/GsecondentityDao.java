/*
 * Maps rows of the gsecondentity table to and from Gsecondentity objects and keeps each parent's
 * child Gpartthirdentity rows in step with it. Rows are read through column positions that
 * ensureIndex caches in static fields, and written through objectToValues. insertAll, deleteAll
 * and findAll also reach the child table through the DAO passed to init, so init must be called
 * first. Parent and child are joined on the child's NewSecondEntityId, which holds the parent's
 * local _id rather than SecondEntityID. The two writing methods each run in one transaction on the
 * database from getDb(true), so parent and child rows change together.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gpartthirdentity;
import com.welbeno.aileguang.model.Gsecondentity;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GsecondentityDao extends BaseDao<Gsecondentity> {

	/**
	 * Child DAO, null until init is called; findAll with a non-empty result dereferences it
	 * outside any catch, so calling it before init fails there with a NullPointerException.
	 */
	private GpartthirdentityDao mPartThirdentityDao;
	
	/**
	 * Wires in the child DAO after construction; call it before any of the overridden bulk methods
	 * below.
	 */
	public void init(GpartthirdentityDao dao){
		mPartThirdentityDao = dao;
	}
	
	public GsecondentityDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gsecondentity");
	}

	@Override
	public Gsecondentity cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Gsecondentity object = new Gsecondentity();
		object.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
		object.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
		object.setNature(cursor.getString(sNatureIndex));
		object.setScale(cursor.getString(sScaleIndex));
		object.setAssortmentID(cursor.getInt(sAssortmentIDIndex));
		object.setFirstEntityID(cursor.getInt(sFirstEntityIDIndex));
		object.setFirstEntityName(cursor.getString(sFirstEntityNameIndex));
		object.setContact(cursor.getString(sContactIndex));
		object.setPhoneNumber(cursor.getString(sPhoneNumberIndex));
		object.setQQ(cursor.getString(sQQIndex));
		object.setProvinceName(cursor.getString(sProvinceNameIndex));
		object.setCityName(cursor.getString(sCityNameIndex));
		object.setAreaName(cursor.getString(sAreaNameIndex));
		object.setAddress(cursor.getString(sAddressIndex));
		object.setIntroduction(cursor.getString(sIntroductionIndex));
		object.setBusinessLicensePhotoURL(cursor.getString(sBusinessLicensePhotoURLIndex));
		object.setShowPhotosURL(cursor.getString(sShowPhotosURLIndex));
		object.setState(cursor.getInt(sStateIndex));
		object.setAddTime(cursor.getString(sAddTimeIndex));
		object.setViewCount(cursor.getInt(sViewCountIndex));
		object.setBePraisedCount(cursor.getInt(sBePraisedCountIndex));
		object.setBeFavoritedCount(cursor.getInt(sBeFavoritedCountIndex));
		object.setLabel(cursor.getString(sLabelIndex));
		object.setIsFavorited(cursor.getInt(sIsFavoritedIndex));
		object.setSecondEntityUserID(cursor.getInt(sSecondEntityUserIDIndex));
		object.setWebUrl(cursor.getString(sWebUrlIndex));
		object.setWebUrlType(cursor.getInt(sWebUrlTypeIndex));
		object.setIsTop(cursor.getInt(sIsTopIndex));
		object.setTopID(cursor.getInt(sTopIDIndex));
		object.setProvinceID(cursor.getInt(sProvinceIDIndex));
		object.setAreaID(cursor.getInt(sAreaIDIndex));
		object.setCityID(cursor.getInt(sCityIDIndex));
		object.set_id(cursor.getLong(sId));
		return object;
	}
	
	
	/**
	 * Shared by every instance of this class, not kept per DAO: once true, ensureIndex never looks
	 * at a cursor's column names again.
	 */
	private static boolean sHasIndex = false;
	/**
	 * Column positions stay -1 until the first successful ensureIndex call; each one pairs with
	 * the column name passed to getColumnIndexOrThrow below.
	 */
	private static int sId = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sSecondEntityNameIndex = -1;
	private static int sNatureIndex = -1;
	private static int sScaleIndex = -1;
	private static int sAssortmentIDIndex = -1;
	private static int sFirstEntityIDIndex = -1;
	private static int sFirstEntityNameIndex = -1;
	private static int sContactIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sQQIndex = -1;
	private static int sProvinceNameIndex = -1;
	private static int sCityNameIndex = -1;
	private static int sAreaNameIndex = -1;
	private static int sAddressIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sBusinessLicensePhotoURLIndex = -1;
	private static int sShowPhotosURLIndex = -1;
	private static int sStateIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sBePraisedCountIndex = -1;
	private static int sBeFavoritedCountIndex = -1;
	private static int sLabelIndex = -1;
	private static int sIsFavoritedIndex = -1;
	private static int sSecondEntityUserIDIndex = -1;
	private static int sWebUrlIndex = -1;
	private static int sWebUrlTypeIndex = -1;
	private static int sIsTopIndex = -1;
	private static int sTopIDIndex = -1;
	private static int sProvinceIDIndex = -1;
	private static int sAreaIDIndex = -1;
	private static int sCityIDIndex = -1;
	/**
	 * A missing column throws IllegalArgumentException from getColumnIndexOrThrow. sHasIndex is
	 * set last, so the lookups are retried on a later call.
	 */
	private static synchronized void ensureIndex(Cursor cursor){
		if (!sHasIndex) {
			sId = cursor.getColumnIndexOrThrow("_id");
			sSecondEntityIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityID");
			sSecondEntityNameIndex = cursor
					.getColumnIndexOrThrow("SecondEntityName");
			sNatureIndex = cursor
					.getColumnIndexOrThrow("Nature");
			sScaleIndex = cursor
					.getColumnIndexOrThrow("Scale");
			sAssortmentIDIndex = cursor
					.getColumnIndexOrThrow("AssortmentID");
			sFirstEntityIDIndex = cursor
					.getColumnIndexOrThrow("FirstEntityID");
			sFirstEntityNameIndex = cursor
					.getColumnIndexOrThrow("FirstEntityName");
			sContactIndex = cursor
					.getColumnIndexOrThrow("Contact");
			sPhoneNumberIndex = cursor
					.getColumnIndexOrThrow("PhoneNumber");
			sQQIndex = cursor
					.getColumnIndexOrThrow("QQ");
			sProvinceNameIndex = cursor
					.getColumnIndexOrThrow("ProvinceName");
			sCityNameIndex = cursor
					.getColumnIndexOrThrow("CityName");
			sAreaNameIndex = cursor
					.getColumnIndexOrThrow("AreaName");
			sAddressIndex = cursor
					.getColumnIndexOrThrow("Address");
			sIntroductionIndex = cursor
					.getColumnIndexOrThrow("Introduction");
			sBusinessLicensePhotoURLIndex = cursor
					.getColumnIndexOrThrow("BusinessLicensePhotoURL");
			sShowPhotosURLIndex = cursor
					.getColumnIndexOrThrow("ShowPhotosURL");
			sStateIndex = cursor
					.getColumnIndexOrThrow("State");
			sAddTimeIndex = cursor
					.getColumnIndexOrThrow("AddTime");
			sViewCountIndex = cursor
					.getColumnIndexOrThrow("ViewCount");
			sBePraisedCountIndex = cursor
					.getColumnIndexOrThrow("BePraisedCount");
			sBeFavoritedCountIndex = cursor
					.getColumnIndexOrThrow("BeFavoritedCount");
			sLabelIndex = cursor
					.getColumnIndexOrThrow("Label");
			sIsFavoritedIndex = cursor
					.getColumnIndexOrThrow("IsFavorited");
			sSecondEntityUserIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityUserID");
			sWebUrlIndex = cursor
					.getColumnIndexOrThrow("WebUrl");
			sWebUrlTypeIndex = cursor
					.getColumnIndexOrThrow("WebUrlType");
			sIsTopIndex = cursor
					.getColumnIndexOrThrow("IsTop");
			sTopIDIndex = cursor
					.getColumnIndexOrThrow("TopID");
			sProvinceIDIndex = cursor
					.getColumnIndexOrThrow("ProvinceID");
			sAreaIDIndex = cursor
					.getColumnIndexOrThrow("AreaID");
			sCityIDIndex = cursor
					.getColumnIndexOrThrow("CityID");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gsecondentity object) {
		ContentValues values = new ContentValues();
		values.put("SecondEntityID", object.getSecondEntityID());
		values.put("SecondEntityName", object.getSecondEntityName());
		values.put("Nature", object.getNature());
		values.put("Scale", object.getScale());
		values.put("AssortmentID", object.getAssortmentID());
		values.put("FirstEntityID", object.getFirstEntityID());
		values.put("FirstEntityName", object.getFirstEntityName());
		values.put("Contact", object.getContact());
		values.put("PhoneNumber", object.getPhoneNumber());
		values.put("QQ", object.getQQ());
		values.put("ProvinceName", object.getProvinceName());
		values.put("CityName", object.getCityName());
		values.put("AreaName", object.getAreaName());
		values.put("Address", object.getAddress());
		values.put("Introduction", object.getIntroduction());
		values.put("BusinessLicensePhotoURL", object.getBusinessLicensePhotoURL());
		values.put("ShowPhotosURL", object.getShowPhotosURL());
		values.put("State", object.getState());
		values.put("AddTime", object.getAddTime());
		values.put("ViewCount", object.getViewCount());
		values.put("BePraisedCount", object.getBePraisedCount());
		values.put("BeFavoritedCount", object.getBeFavoritedCount());
		values.put("Label", object.getLabel());
		values.put("IsFavorited",object.getIsFavorited());
		values.put("SecondEntityUserID",object.getSecondEntityUserID());
		values.put("WebUrl", object.getWebUrl());
		values.put("WebUrlType", object.getWebUrlType());
		values.put("IsTop", object.getIsTop());
		values.put("TopID", object.getTopID());
		values.put("ProvinceID", object.getProvinceID());
		values.put("AreaID", object.getAreaID());
		values.put("CityID", object.getCityID());
		return values;
	}

	
	@Override
	public void insertAll(List<Gsecondentity> list) {
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			for (Gsecondentity secondentityBean : list) {
				long secondentityId = insert(secondentityBean);
				// Each parent must carry a non-null child list, possibly empty; a null list throws
				// here and, like any other failure, rolls back the whole batch.
				for (Gpartthirdentity entityBean : secondentityBean.getThirdEntityList()) {
					entityBean.setNewSecondEntityId((int) secondentityId);
					mPartThirdentityDao.insert(entityBean);
				}
			}
			// Reached only when every insert succeeded; without this call endTransaction rolls
			// back.
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	
	@Override
	public int deleteAll() {
		int count = -1;
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			count = super.deleteAll();
			mPartThirdentityDao.deleteAll();
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}
		return count;
	}
	
	
	@Override
	public List<Gsecondentity> findAll() {
		List<Gsecondentity> list = super.findAll();
		for (Gsecondentity gsecondentity : list) {
			List<Gpartthirdentity> thdList = mPartThirdentityDao.findListByFields(null, "NewSecondEntityId=?", new String[]{String.valueOf(gsecondentity.get_id())}, null);
			gsecondentity.setThirdEntityList(thdList);
		}
		return list;
	}

}
