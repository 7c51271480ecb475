/*
 * Maps rows of the gsecondentityfavorite table to and from Gsecondentityfavorite objects and keeps
 * each parent's GthirdEntityOfSecondEntityFavorite child rows with it through the DAO given to
 * init. Unlike GsecondentityDao, which links on the local row id, this class joins parent and
 * children on SecondEntityID. That value is copied from the parent into each child on insert and
 * used as the filter when reading and deleting. Each writing method wraps its parent and child
 * changes in one transaction, so both tables change together or not at all.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.GthirdEntityOfSecondEntityFavorite;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GsecondentityfavoriteDao extends BaseDao<Gsecondentityfavorite> {

	/**
	 * Child DAO, null until init; findAll, deleteAll, deleteBySecondEntitydID and insertAll with
	 * child lists all go through it.
	 */
	private GthirdEntityOfSecondEntityFavoriteDao mThirdDao;
	public GsecondentityfavoriteDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gsecondentityfavorite");
	}
	
	public void init(GthirdEntityOfSecondEntityFavoriteDao dao){
		mThirdDao = dao;
	}

	@Override
	public Gsecondentityfavorite cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Gsecondentityfavorite object = new Gsecondentityfavorite();
		object.setAddress(cursor.getString(sAddressIndex));
		object.setAreaName(cursor.getString(sAreaNameIndex));
		object.setCityName(cursor.getString(sCityNameIndex));
		object.setEntityContent(cursor.getString(sEntityContentIndex));
		object.setIntroduction(cursor.getString(sIntroductionIndex));
		object.setLogo(cursor.getString(sLogoIndex));
		object.setProvinceName(cursor.getString(sProvinceNameIndex));
		object.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
		object.setSecondEntityName(cursor.getString(sSecondEntityNameIndex));
		object.setViewCount(cursor.getInt(sViewCountIndex));
		object.setWebURL(cursor.getString(sWebURLIndex));
		object.setWebUrlType(cursor.getInt(sWebUrlTypeIndex));
		object.set_id(cursor.getLong(sId));
		return object;
	}
	
	
	
	/**
	 * Class-wide flag and positions; -1 means the position has not been looked up yet.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sAddressIndex = -1;
	private static int sAreaNameIndex = -1;
	private static int sCityNameIndex = -1;
	private static int sEntityContentIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sLogoIndex = -1;
	private static int sProvinceNameIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sSecondEntityNameIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sWebURLIndex = -1;
	private static int sWebUrlTypeIndex = -1;
	private static synchronized void ensureIndex(Cursor cursor){
		// sHasIndex is set only after every lookup succeeds, so a cursor lacking a column throws
		// and leaves the cache to be filled on a later call.
		if (!sHasIndex) {
			sId = cursor.getColumnIndexOrThrow("_id");
			sAddressIndex = cursor
					.getColumnIndexOrThrow("Address");
			sAreaNameIndex = cursor
					.getColumnIndexOrThrow("AreaName");
			sCityNameIndex = cursor
					.getColumnIndexOrThrow("CityName");
			sEntityContentIndex = cursor
					.getColumnIndexOrThrow("EntityContent");
			sIntroductionIndex = cursor
					.getColumnIndexOrThrow("Introduction");
			sLogoIndex = cursor
					.getColumnIndexOrThrow("Logo");
			sProvinceNameIndex = cursor
					.getColumnIndexOrThrow("ProvinceName");
			sSecondEntityIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityID");
			sSecondEntityNameIndex = cursor
					.getColumnIndexOrThrow("SecondEntityName");
			sViewCountIndex = cursor
					.getColumnIndexOrThrow("ViewCount");
			sWebURLIndex = cursor
					.getColumnIndexOrThrow("WebURL");
			sWebUrlTypeIndex = cursor
					.getColumnIndexOrThrow("WebUrlType");
			sHasIndex = true;

		}
	}
	

	@Override
	public ContentValues objectToValues(Gsecondentityfavorite object) {
		ContentValues values = new ContentValues();
		values.put("Address", object.getAddress());
		values.put("AreaName", object.getAreaName());
		values.put("CityName", object.getCityName());
		values.put("EntityContent", object.getEntityContent());
		values.put("Introduction", object.getIntroduction());
		values.put("Logo", object.getLogo());
		values.put("ProvinceName", object.getProvinceName());
		values.put("SecondEntityID", object.getSecondEntityID());
		values.put("SecondEntityName", object.getSecondEntityName());
		values.put("ViewCount", object.getViewCount());
		values.put("WebURL", object.getWebURL());
		values.put("WebUrlType", object.getWebUrlType());
		return values;
	}
	

	
	
	@Override
	public List<Gsecondentityfavorite> findAll() {
		List<Gsecondentityfavorite> list = super.findAll();
		for (Gsecondentityfavorite secondBean : list) {
			List<GthirdEntityOfSecondEntityFavorite> thdList = mThirdDao.findListByFields(null, "SecondEntityID=?", new String[]{String.valueOf(secondBean.getSecondEntityID())}, null);
			secondBean.setThirdEntityList(thdList);
		}
		return list;
	}
	
	
	@Override
	public int deleteAll() {
		int count = -1;
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			count = super.deleteAll();
			mThirdDao.deleteAll();
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}
		return count;
	}
	
	
	/**
	 * Removes one favourite and its children by SecondEntityID in one transaction. Example: 7
	 * becomes the argument "7" for SecondEntityID=? on both tables. The return is the number of
	 * parent rows removed: 0 if none matched, -1 on failure.
	 */
	public int deleteBySecondEntitydID(int secondEntityId){
		int count = -1;
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			count = super.deleteByFields("SecondEntityID=?", new String[]{secondEntityId + ""});
			mThirdDao.deleteByFields("SecondEntityID=?", new String[]{secondEntityId + ""});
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
	public void insertAll(List<Gsecondentityfavorite> list) {
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			for (Gsecondentityfavorite secBean : list) {
				super.insert(secBean);	
				// A favourite without a goods list, as the list's adapter allows, is stored alone.
				if (secBean.getThirdEntityList() == null) {
					continue;
				}
				for (GthirdEntityOfSecondEntityFavorite thdBean : secBean.getThirdEntityList()) {
					thdBean.setSecondEntityID(secBean.getSecondEntityID());
					mThirdDao.insert(thdBean);
				}
			}
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

}
