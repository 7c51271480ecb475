/*
 * Converts rows of the "gthirdentity" SQLite table into Gthirdentity objects and back, and adds a
 * lookup and a delete keyed on ThirdEntityID that also reach related rows held by two other DAOs.
 * Reads go through cursorToObject, which first has ensureIndex resolve every column position into
 * static fields shared by all instances, then copies each column into a new model object.
 * objectToValues does the reverse for writes and never includes _id. The two keyed methods only
 * cascade to the related DAOs after init has supplied them, and each runs its work inside one
 * transaction on the database returned by getDb(true).
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentity;
import com.otech.yoda.dao.BaseDao;

public class GthirdentityDao extends BaseDao<Gthirdentity>{
	
	/**
	 * Static, so column positions are looked up once per process and reused by every instance;
	 * each cursor passed in must therefore hold the named columns at the same positions as the
	 * first one that filled the cache.
	 */
	private  static boolean sHasIndex = false;
	/**
	 * Position of the _id column; like every index field below it stays -1 until ensureIndex
	 * finishes a full pass.
	 */
	private static int sId  = -1;
	private static int sNewSecondEntityIdIndex  = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sThirdEntityNameIndex = -1;
	private static int sAssortmentIDIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sPhotoURLIndex = -1;
	private static int sPriceIndex = -1;
	private static int sDefaultPhotoURLIndex = -1;
	private static int sDefaultPhotoWidthIndex = -1;
	private static int sDefaultPhotoHeightIndex = -1;
	private static int sStateAIndex = -1;
	private static int sStateBIndex = -1;
	private static int sStateCIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sBePraisedCountIndex = -1;
	private static int sBeFavoritedCountIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sOnSaleTimeIndex = -1;
	private static int sOffSaleTimeIndex = -1;
	private static int sSecondEntityNameIndex = -1;
	private static int sNatureIndex = -1;
	private static int sScaleIndex = -1;
	private static int sContactIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sQQIndex = -1;
	private static int sAddressIndex = -1;
	private static int sIsBePraisedIndex = -1;
	private static int sIsFavoritedIndex = -1;
	private static int sProvinceNameIndex = -1;
	private static int sCityNameIndex = -1;
	private static int sAreaNameIndex = -1;
	private static int sLogoIndex = -1;
	private static int sThirdEntityUserIDIndex = -1;
	private static int sAssortmentNameIndex = -1;
	private static int sFirstAssortmentIDIndex = -1;
	private static int sFirstAssortmentNameIndex = -1;
	private static int sSecondAssortmentIDIndex = -1;
	private static int sSecondAssortmentNameIndex = -1;
	private static int sWebURLIndex = -1;
	private static int sSaleURLIndex = -1;
	private static int sWebUrlTypeIndex = -1;
	private static int sFriendCountIndex = -1;
	private static int sThirdEntityCountIndex = -1;
	private static int sNewThirdEntityCountIndex = -1;
	private static int sDiscussCountIndex = -1;
	private static int sLabelIndex = -1;
	
	/**
	 * Both DAO references stay null until init is called; while null, the keyed methods below skip
	 * the related rows with type 2 entirely.
	 */
	private GrecommendEntityDao mSecondEntityDao;
	private GlabelOfDetailDao mLabelDao;
	
	/**
	 * Can be called again to swap either DAO; passing null for one turns off only that part of the
	 * cascade.
	 */
	public void init(GrecommendEntityDao secDao,GlabelOfDetailDao labelDao){
		mSecondEntityDao = secDao;
		mLabelDao = labelDao;
	}
	
	
	/**
	 * Binds the base DAO to the table name "gthirdentity", which the base class's field-based
	 * queries and deletes use.
	 */
	public GthirdentityDao(SQLiteOpenHelper helper) {
		super(helper, "gthirdentity");
		
	}

	@Override
	public Gthirdentity cursorToObject(Cursor c) {
		ensureIndex(c);
		Gthirdentity obj = new Gthirdentity();

		obj.setNewSecondEntityId(c.getInt(sNewSecondEntityIdIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setThirdEntityName(c.getString(sThirdEntityNameIndex));
		obj.setAssortmentID(c.getInt(sAssortmentIDIndex));
		obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setPhotoURL(c.getString(sPhotoURLIndex));
		obj.setPrice(c.getString(sPriceIndex));
		obj.setDefaultPhotoURL(c.getString(sDefaultPhotoURLIndex));
		obj.setDefaultPhotoWidth(c.getInt(sDefaultPhotoWidthIndex));
		obj.setDefaultPhotoHeight(c.getInt(sDefaultPhotoHeightIndex));
		obj.setStateA(c.getInt(sStateAIndex));
		obj.setStateB(c.getInt(sStateBIndex));
		obj.setStateC(c.getInt(sStateCIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setBePraisedCount(c.getInt(sBePraisedCountIndex));
		obj.setBeFavoritedCount(c.getInt(sBeFavoritedCountIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setOnSaleTime(c.getString(sOnSaleTimeIndex));
		obj.setOffSaleTime(c.getString(sOffSaleTimeIndex));
		obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
		obj.setNature(c.getString(sNatureIndex));
		obj.setScale(c.getString(sScaleIndex));
		obj.setContact(c.getString(sContactIndex));
		obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
		obj.setQQ(c.getString(sQQIndex));
		obj.setAddress(c.getString(sAddressIndex));
		obj.setIsBePraised(c.getInt(sIsBePraisedIndex));
		obj.setIsFavorited(c.getInt(sIsFavoritedIndex));
		obj.setProvinceName(c.getString(sProvinceNameIndex));
		obj.setCityName(c.getString(sCityNameIndex));
		obj.setAreaName(c.getString(sAreaNameIndex));
		obj.setLogo(c.getString(sLogoIndex));
		obj.setThirdEntityUserID(c.getInt(sThirdEntityUserIDIndex));
		obj.setAssortmentName(c.getString(sAssortmentNameIndex));
		obj.setFirstAssortmentID(c.getInt(sFirstAssortmentIDIndex));
		obj.setFirstAssortmentName(c.getString(sFirstAssortmentNameIndex));
		obj.setSecondAssortmentID(c.getInt(sSecondAssortmentIDIndex));
		obj.setSecondAssortmentName(c.getString(sSecondAssortmentNameIndex));
		obj.setWebURL(c.getString(sWebURLIndex));
		obj.setSaleURL(c.getString(sSaleURLIndex));
		obj.setWebUrlType(c.getInt(sWebUrlTypeIndex));
		obj.setFriendCount(c.getInt(sFriendCountIndex));
		obj.setThirdEntityCount(c.getInt(sThirdEntityCountIndex));
		obj.setNewThirdEntityCount(c.getInt(sNewThirdEntityCountIndex));
		obj.setDiscussCount(c.getInt(sDiscussCountIndex));
		obj.setLabel(c.getString(sLabelIndex));

		
		// The row id is read as a long and set after all other fields; it has no counterpart in
		// objectToValues.
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Synchronized on the class so that two threads reading their first rows at once cannot
	 * interleave their writes to the shared index fields; the flag is checked inside the lock.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if(!sHasIndex){
			// The flag is set only after every lookup has run. If a column is missing,
			// getColumnIndexOrThrow throws, and the next call tries the lookup again.
			sId = c.getColumnIndexOrThrow("_id");
			sNewSecondEntityIdIndex = c.getColumnIndexOrThrow("NewSecondEntityId");
			sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
			sThirdEntityNameIndex = c.getColumnIndexOrThrow("ThirdEntityName");
			sAssortmentIDIndex = c.getColumnIndexOrThrow("AssortmentID");
			sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
			sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
			sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
			sPriceIndex = c.getColumnIndexOrThrow("Price");
			sDefaultPhotoURLIndex = c.getColumnIndexOrThrow("DefaultPhotoURL");
			sDefaultPhotoWidthIndex = c.getColumnIndexOrThrow("DefaultPhotoWidth");
			sDefaultPhotoHeightIndex = c.getColumnIndexOrThrow("DefaultPhotoHeight");
			sStateAIndex = c.getColumnIndexOrThrow("StateA");
			sStateBIndex = c.getColumnIndexOrThrow("StateB");
			sStateCIndex = c.getColumnIndexOrThrow("StateC");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sBePraisedCountIndex = c.getColumnIndexOrThrow("BePraisedCount");
			sBeFavoritedCountIndex = c.getColumnIndexOrThrow("BeFavoritedCount");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sOnSaleTimeIndex = c.getColumnIndexOrThrow("OnSaleTime");
			sOffSaleTimeIndex = c.getColumnIndexOrThrow("OffSaleTime");
			sSecondEntityNameIndex = c.getColumnIndexOrThrow("SecondEntityName");
			sNatureIndex = c.getColumnIndexOrThrow("Nature");
			sScaleIndex = c.getColumnIndexOrThrow("Scale");
			sContactIndex = c.getColumnIndexOrThrow("Contact");
			sPhoneNumberIndex = c.getColumnIndexOrThrow("PhoneNumber");
			sQQIndex = c.getColumnIndexOrThrow("QQ");
			sAddressIndex = c.getColumnIndexOrThrow("Address");
			sIsBePraisedIndex = c.getColumnIndexOrThrow("IsBePraised");
			sIsFavoritedIndex = c.getColumnIndexOrThrow("IsFavorited");
			sProvinceNameIndex = c.getColumnIndexOrThrow("ProvinceName");
			sCityNameIndex = c.getColumnIndexOrThrow("CityName");
			sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
			sLogoIndex = c.getColumnIndexOrThrow("Logo");
			sThirdEntityUserIDIndex = c.getColumnIndexOrThrow("ThirdEntityUserID");
			sAssortmentNameIndex = c.getColumnIndexOrThrow("AssortmentName");
			sFirstAssortmentIDIndex = c.getColumnIndexOrThrow("FirstAssortmentID");
			sFirstAssortmentNameIndex = c.getColumnIndexOrThrow("FirstAssortmentName");
			sSecondAssortmentIDIndex = c.getColumnIndexOrThrow("SecondAssortmentID");
			sSecondAssortmentNameIndex = c.getColumnIndexOrThrow("SecondAssortmentName");
			sWebURLIndex = c.getColumnIndexOrThrow("WebURL");
			sSaleURLIndex = c.getColumnIndexOrThrow("SaleURL");
			sWebUrlTypeIndex = c.getColumnIndexOrThrow("WebUrlType");
			sFriendCountIndex = c.getColumnIndexOrThrow("FriendCount");
			sThirdEntityCountIndex = c.getColumnIndexOrThrow("ThirdEntityCount");
			sNewThirdEntityCountIndex = c.getColumnIndexOrThrow("NewThirdEntityCount");
			sDiscussCountIndex = c.getColumnIndexOrThrow("DiscussCount");
			sLabelIndex = c.getColumnIndexOrThrow("Label");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gthirdentity obj) {
		// Keys are the same column names that ensureIndex resolves, minus _id, so a value written
		// here reads back through the matching index field.
		ContentValues v = new ContentValues();

		v.put("NewSecondEntityId", obj.getNewSecondEntityId());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("ThirdEntityName", obj.getThirdEntityName());
		v.put("AssortmentID", obj.getAssortmentID());
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("Introduction", obj.getIntroduction());
		v.put("PhotoURL", obj.getPhotoURL());
		v.put("Price", obj.getPrice());
		v.put("DefaultPhotoURL", obj.getDefaultPhotoURL());
		v.put("DefaultPhotoWidth", obj.getDefaultPhotoWidth());
		v.put("DefaultPhotoHeight", obj.getDefaultPhotoHeight());
		v.put("StateA", obj.getStateA());
		v.put("StateB", obj.getStateB());
		v.put("StateC", obj.getStateC());
		v.put("ViewCount", obj.getViewCount());
		v.put("BePraisedCount", obj.getBePraisedCount());
		v.put("BeFavoritedCount", obj.getBeFavoritedCount());
		v.put("AddTime", obj.getAddTime());
		v.put("OnSaleTime", obj.getOnSaleTime());
		v.put("OffSaleTime", obj.getOffSaleTime());
		v.put("SecondEntityName", obj.getSecondEntityName());
		v.put("Nature", obj.getNature());
		v.put("Scale", obj.getScale());
		v.put("Contact", obj.getContact());
		v.put("PhoneNumber", obj.getPhoneNumber());
		v.put("QQ", obj.getQQ());
		v.put("Address", obj.getAddress());
		v.put("IsBePraised", obj.getIsBePraised());
		v.put("IsFavorited", obj.getIsFavorited());
		v.put("ProvinceName", obj.getProvinceName());
		v.put("CityName", obj.getCityName());
		v.put("AreaName", obj.getAreaName());
		v.put("Logo", obj.getLogo());
		v.put("ThirdEntityUserID", obj.getThirdEntityUserID());
		v.put("AssortmentName", obj.getAssortmentName());
		v.put("FirstAssortmentID", obj.getFirstAssortmentID());
		v.put("FirstAssortmentName", obj.getFirstAssortmentName());
		v.put("SecondAssortmentID", obj.getSecondAssortmentID());
		v.put("SecondAssortmentName", obj.getSecondAssortmentName());
		v.put("WebURL", obj.getWebURL());
		v.put("SaleURL", obj.getSaleURL());
		v.put("WebUrlType", obj.getWebUrlType());
		v.put("FriendCount", obj.getFriendCount());
		v.put("ThirdEntityCount", obj.getThirdEntityCount());
		v.put("NewThirdEntityCount", obj.getNewThirdEntityCount());
		v.put("DiscussCount", obj.getDiscussCount());
		v.put("Label", obj.getLabel());

		return v;
	}
	
	/**
	 * Deletes the main row or rows for thirdID and then the related type 2 rows, returning the
	 * base delete's result, or -1 if anything throws; on failure setTransactionSuccessful is never
	 * reached, so endTransaction rolls back the work done on db in this transaction.
	 */
	public int deleteByThirdID(int thirdID){
		SQLiteDatabase db = super.getDb(true);
		db.beginTransaction();
		int result;
		try {
			result = super.deleteByFields(
					"ThirdEntityID=?", new String[]{""+thirdID});
			if(mSecondEntityDao!=null){
				// The literal 2 is the same type value findOneByThirdID uses to load these rows,
				// so deletes and loads stay paired.
				mSecondEntityDao.deleteByEntityIDAndType(thirdID, 2);
			}
			if(mLabelDao!=null){
				mLabelDao.deleteByEntityIDAndType(thirdID, 2);
			}
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
			// The finally block still runs before -1 is returned, so the transaction is always
			// ended, here without the success flag.
			return -1;
		}finally{
			db.endTransaction();
		}
		return result;
	}
	
	/**
	 * Returns the single matching entity with its guess list and label list attached, or null both
	 * when no row matches and when any step throws, so a caller cannot tell the two apart.
	 */
	public Gthirdentity findOneByThirdID(int thirdID){
		SQLiteDatabase db = super.getDb(true);
		db.beginTransaction();
		Gthirdentity bean;
		try {
			// The null projection and trailing null are passed straight to the base finder; the
			// row found is built through cursorToObject.
			bean =  super.findOneByFields(
					null, "ThirdEntityID=?", new String[]{""+thirdID},null);
			// The label list is nested under this check, so it is loaded only when the second
			// entity DAO is also set; with only the label DAO present, neither list is filled.
			if((bean!=null)&&mSecondEntityDao!=null){
				bean.setGuessList(mSecondEntityDao.findAllByEntityIDAndType(thirdID, 2));
				if(mLabelDao!=null){
					bean.setLabelList(mLabelDao.findAllByEntityIDAndType(thirdID, 2));
				}
			}
			// The transaction wraps reads only, so marking it successful commits nothing new; it
			// keeps the main row and both lists inside one transaction.
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
			// As in deleteByThirdID, finally ends the transaction before null is returned and the
			// stack trace is the only sign of the failure.
			return null;
		}finally{
			db.endTransaction();
		}
		return bean;
	}
}
