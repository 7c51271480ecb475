/*
 * Stores publish entries in the gnewpublish table together with their child rows in gnewpubinfo
 * and gnewpubentity. The disType value picks the kind of child: 1 means one GnewPubInfo, and any
 * other value means a list of GnewPubEntity. Each child points back through NewPub_ID, set to the
 * parent's _id. init must be called with both child DAOs before findAll, deleteAll or insertAll,
 * since those methods use them directly. Bulk insert and bulk delete each run inside a transaction
 * on this DAO's writable database.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GnewPubEntity;
import com.welbeno.aileguang.model.GnewPubInfo;
import com.welbeno.aileguang.model.GnewPublish;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GnewPublishDao extends BaseDao<GnewPublish> {
	private static boolean sHasIndex = false;
	private static int _id = -1;
	private static int SecondEntityID = -1;
	private static int SecondEntityName = -1;
	private static int ProvinceName = -1;
	private static int CityName = -1;
	private static int AreaName = -1;
	private static int Address = -1;
	private static int FirstEntityID = -1;
	private static int FirstEntityName = -1;
	private static int Logo = -1;
	private static int AddTimeString = -1;
	private static int WebURL = -1;
	private static int WebUrlType = -1;
	/**
	 * Holds the position of the disType column, despite its name.
	 */
	private static int isDetails = -1;
	private GnewPubEntityDao mEntityDao;
	private GnewPubInfoDao mInfoDao;

	/**
	 * Supplies the child DAOs; both fields stay null until this runs.
	 */
	public void init(GnewPubEntityDao the, GnewPubInfoDao inf) {
		mEntityDao = the;
		mInfoDao = inf;
	}

	public GnewPublishDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gnewpublish");
	}

	public GnewPublish cursorToObject(Cursor c) {
		ensureIndex(c);
		GnewPublish obj;
		obj = new GnewPublish();
		obj.setSecondEntityID(c.getInt(SecondEntityID));
		obj.setSecondEntityName(c.getString(SecondEntityName));
		obj.setProvinceName(c.getString(ProvinceName));
		obj.setCityName(c.getString(CityName));
		obj.setAreaName(c.getString(AreaName));
		obj.setAddress(c.getString(Address));
		obj.setFirstEntityID(c.getInt(FirstEntityID));
		obj.setFirstEntityName(c.getString(FirstEntityName));
		obj.setLogo(c.getString(Logo));
		obj.setAddTimeString(c.getString(AddTimeString));
		obj.setWebURL(c.getString(WebURL));
		obj.setWebUrlType(c.getInt(WebUrlType));
		obj.setDisType(c.getInt(isDetails));
		obj.set_id(c.getLong(_id));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			_id = c.getColumnIndexOrThrow("_id");
			SecondEntityID = c.getColumnIndexOrThrow("SecondEntityID");
			SecondEntityName = c.getColumnIndexOrThrow("SecondEntityName");
			ProvinceName = c.getColumnIndexOrThrow("ProvinceName");
			CityName = c.getColumnIndexOrThrow("CityName");
			AreaName = c.getColumnIndexOrThrow("AreaName");
			Address = c.getColumnIndexOrThrow("Address");
			FirstEntityID = c.getColumnIndexOrThrow("FirstEntityID");
			FirstEntityName = c.getColumnIndexOrThrow("FirstEntityName");
			Logo = c.getColumnIndexOrThrow("Logo");
			AddTimeString = c.getColumnIndexOrThrow("AddTimeString");
			WebURL = c.getColumnIndexOrThrow("WebURL");
			WebUrlType = c.getColumnIndexOrThrow("WebUrlType");
			isDetails = c.getColumnIndexOrThrow("disType");
			sHasIndex = true;

		}
	}

	@Override
	public ContentValues objectToValues(GnewPublish obj) {
		ContentValues v = new ContentValues();
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("SecondEntityName", obj.getSecondEntityName());
		v.put("ProvinceName", obj.getProvinceName());
		v.put("CityName", obj.getCityName());
		v.put("AreaName", obj.getAreaName());
		v.put("Address", obj.getAddress());
		v.put("FirstEntityID", obj.getFirstEntityID());
		v.put("FirstEntityName", obj.getFirstEntityName());
		v.put("Logo", obj.getLogo());
		v.put("AddTimeString", obj.getAddTimeString());
		v.put("WebURL", obj.getWebURL());
		v.put("WebUrlType", obj.getWebUrlType());
		v.put("disType", obj.getDisType());

		return v;
	}

	@Override
	public List<GnewPublish> findAll() {
		// Every parent row then costs one more query to load its children.
		List<GnewPublish> gnews = super.findAll();
		for (GnewPublish ga : gnews) {
			if (ga.getDisType() == 1) {
				GnewPubInfo gi = mInfoDao.findOneByFields(null, "NewPub_ID=?",
						new String[] { String.valueOf(ga.get_id()) }, null);
				// When no info row matches, the entry's info is left unset here.
				if (gi != null) {
					ga.setNewPubInfo(gi);
				}
			} else {
				// For example, a row with _id 7 and disType 0 binds "7" to NewPub_ID=? and
				// attaches the entities that match.
				List<GnewPubEntity> gnen = mEntityDao.findListByFields(null,
						"NewPub_ID=?",
						new String[] { String.valueOf(ga.get_id()) }, null);
				ga.setEntityList(gnen);
			}

		}
		return gnews;
	}
	

	public int deleteAll() {
		// Clears the parent table first, then both child tables; only the count from the parent
		// table is returned.
		SQLiteDatabase db = super.getDb(true);
		db.beginTransaction();
		try {
			int ids = super.deleteAll();
			mEntityDao.deleteAll();
			mInfoDao.deleteAll();
			db.setTransactionSuccessful();
			return ids;
		} catch (Throwable e) {
			// A failure is printed and swallowed. Because setTransactionSuccessful was skipped,
			// endTransaction rolls back and the method returns -1.
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return -1;
	}

	public void insertAll(List<GnewPublish> gnewPublishs) {
		SQLiteDatabase db = super.getDb(true);
		db.beginTransaction();
		try {
			for (GnewPublish gnewPublish : gnewPublishs) {
				// The new row id is narrowed to int and written into each child's NewPub_ID, so
				// the parent must be inserted before its children.
				int ids = (int) super.insert(gnewPublish);
				if (gnewPublish.getDisType() == 1) {
					// With disType 1 the entry must carry a non-null info object. Otherwise the
					// NullPointerException is caught below and the whole batch rolls back.
					GnewPubInfo gi = gnewPublish.getNewPubInfo();
					gi.setNewPub_ID(ids);
					mInfoDao.insert(gi);
				} else {
					// Any other disType needs a non-null entity list. For example, a parent stored
					// as row 7 with two entities gives two gnewpubentity rows with NewPub_ID 7.
					for (GnewPubEntity gpentity : gnewPublish.getEntityList()) {
						gpentity.setNewPub_ID(ids);
						mEntityDao.insert(gpentity);
					}
				}
			}
			db.setTransactionSuccessful();

		} catch (Throwable e) {
			// Errors are only printed, so the caller gets no sign that the batch was rolled back.
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}
}
