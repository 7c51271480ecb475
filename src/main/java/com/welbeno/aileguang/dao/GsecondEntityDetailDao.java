/*
 * Stores GsecondEntityDetail rows in "gsecondentitydetail" together with their label and dynamic
 * child rows, which it writes and reads through the two DAOs handed to init. insert saves the
 * parent first, stamps each child with the new row id as EntityID, and inserts the children, all
 * inside one database transaction. delete removes the children before the parent in the same kind
 * of transaction. findOneBySecondEntityID loads a parent by its SecondEntityID column, then
 * attaches the children whose EntityID equals the parent's _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.GlabelOfDetail;
import com.welbeno.aileguang.model.GsecondEntityDetail;
import com.welbeno.aileguang.model.GsecondEntityDynamic;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class GsecondEntityDetailDao extends BaseDao<GsecondEntityDetail>
{
	/**
	 * Child DAOs; both are null until init is called.
	 */
	private GlabelOfDetailDao mLabelDao;
	private GsecondEntityDynamicDao mDynamicDao;
	
	/**
	 * Must be called before insert, delete or findOneBySecondEntityID, because all three use both
	 * child DAOs. Without it, insert and delete hit a NullPointerException that their catch turns
	 * into -1. The lookup throws it to the caller once a parent row is found.
	 */
	public void init(GsecondEntityDynamicDao dynamicDao,
			GlabelOfDetailDao labelDao) {
		mDynamicDao = dynamicDao;
		mLabelDao = labelDao;
	}
	
    public GsecondEntityDetailDao(SQLiteOpenHelper mOpenHelper)
    {
        super(mOpenHelper,"gsecondentitydetail");
    }

	/**
	 * Shared by all instances; each index is -1 until the first cursor passes through ensureIndex.
	 */
	static private boolean sHasIndex = false;
	
    static private int sId = -1;
    static private int sAddressIndex = -1;
    static private int sAreaNameIndex = -1;
    static private int sAssortmentIDIndex = -1;
    static private int sAssortmentNameIndex = -1;
    static private int sBeFavoritedCountIndex = -1;
    static private int sCityNameIndex = -1;
    static private int sContactIndex = -1;
    static private int sEntityAreaIDIndex = -1;
    static private int sEntityAreaNameIndex = -1;
    static private int sFirstEntityIDIndex = -1;
    static private int sFirstEntityNameIndex = -1;
    static private int sProvinceNameIndex = -1;
    static private int sFriendCountIndex = -1;
    static private int sIntroductionIndex = -1;
    static private int sIsFavoritedIndex = -1;
    static private int sIsTopIndex = -1;
    static private int sLicensePhotoURLIndex = -1;
    static private int sNatureIndex = -1;
    static private int sNewThirdEntityCountIndex = -1;
    
    @Override
    public GsecondEntityDetail cursorToObject(Cursor c)
    {
    	ensureIndex(c);

        GsecondEntityDetail obj = new GsecondEntityDetail();
        obj.setAddress(c.getString(sAddressIndex));
        obj.setAreaName(c.getString(sAreaNameIndex));
        obj.setAssortmentID(c.getInt(sAssortmentIDIndex));
        obj.setAssortmentName(c.getString(sAssortmentNameIndex));
        obj.setBeFavoritedCount(c.getInt(sBeFavoritedCountIndex));
        obj.setCityName(c.getString(sCityNameIndex));
        obj.setContact(c.getString(sContactIndex));
        obj.setEntityAreaID(c.getInt(sEntityAreaIDIndex));
        obj.setEntityAreaName(c.getString(sEntityAreaNameIndex));
        obj.setFirstEntityID(c.getInt(sFirstEntityIDIndex));
        obj.setFirstEntityName(c.getString(sFirstEntityNameIndex));
        obj.setProvinceName(c.getString(sProvinceNameIndex));
        obj.setFriendCount(c.getInt(sFriendCountIndex));
        obj.setIntroduction(c.getString(sIntroductionIndex));
        obj.setIsFavorited(c.getInt(sIsFavoritedIndex));
        obj.setIsTop(c.getInt(sIsTopIndex));
        obj.setLicensePhotoURL(c.getString(sLicensePhotoURLIndex));
        obj.setNature(c.getString(sNatureIndex));
        obj.setNewThirdEntityCount(c.getInt(sNewThirdEntityCountIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

	// Column indexes are looked up once and cached for all later cursors.
	private static synchronized void ensureIndex(Cursor c) {
		// The first cursor fixes the positions for every later one, so each cursor read here needs
		// that same column layout.
		if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");            sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
            sAddressIndex = c.getColumnIndexOrThrow("Address");
            sAssortmentIDIndex = c.getColumnIndexOrThrow("AssortmentID");            sAssortmentNameIndex = c.getColumnIndexOrThrow("AssortmentName");
            sBeFavoritedCountIndex = c.getColumnIndexOrThrow("BeFavoritedCount");            sCityNameIndex = c.getColumnIndexOrThrow("CityName");
            sContactIndex = c.getColumnIndexOrThrow("Contact");            sEntityAreaIDIndex = c.getColumnIndexOrThrow("EntityAreaID");
            sEntityAreaNameIndex = c.getColumnIndexOrThrow("EntityAreaName");            sFirstEntityIDIndex = c.getColumnIndexOrThrow("FirstEntityID");
            sFirstEntityNameIndex = c.getColumnIndexOrThrow("FirstEntityName");            sProvinceNameIndex = c.getColumnIndexOrThrow("ProvinceName");
            sFriendCountIndex = c.getColumnIndexOrThrow("FriendCount");            sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
            sIsFavoritedIndex = c.getColumnIndexOrThrow("IsFavorited");            sIsTopIndex = c.getColumnIndexOrThrow("IsTop");
            sLicensePhotoURLIndex = c.getColumnIndexOrThrow("LicensePhotoURL");            sNatureIndex = c.getColumnIndexOrThrow("Nature");
            sNewThirdEntityCountIndex = c.getColumnIndexOrThrow("NewThirdEntityCount");
			sHasIndex = true;
		}
		
	}

    @Override
    public ContentValues objectToValues(GsecondEntityDetail obj)
    {
        ContentValues v = new ContentValues();
        // SecondEntityID is written here, and it is the column findOneBySecondEntityID searches
        // on.
        v.put("Address",obj.getAddress());        v.put("SecondEntityID",obj.getSecondEntityID());
                v.put("AreaName",obj.getAreaName());        v.put("AssortmentID",obj.getAssortmentID());
        v.put("AssortmentName",obj.getAssortmentName());        v.put("BeFavoritedCount",obj.getBeFavoritedCount());
        v.put("CityName",obj.getCityName());        v.put("Contact",obj.getContact());
        v.put("EntityAreaID",obj.getEntityAreaID());        v.put("EntityAreaName",obj.getEntityAreaName());
        v.put("FirstEntityID",obj.getFirstEntityID());        v.put("FirstEntityName",obj.getFirstEntityName());
        v.put("ProvinceName",obj.getProvinceName());        v.put("FriendCount",obj.getFriendCount());
        v.put("Introduction",obj.getIntroduction());        v.put("IsFavorited",obj.getIsFavorited());
        v.put("IsTop",obj.getIsTop());        v.put("LicensePhotoURL",obj.getLicensePhotoURL());
        v.put("Nature",obj.getNature());        v.put("NewThirdEntityCount",obj.getNewThirdEntityCount());
        return v;
    }
    
	@Override
	public long insert(GsecondEntityDetail bean) {
		// Stays -1 unless the whole parent-and-children write succeeds.
		long id = -1;
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		try {
			// The parent goes first because its new row id is the value every child stores as
			// EntityID.
			id = super.insert(bean);
			// A null label or dynamic list throws here inside the try, so the method returns -1.
			for (GlabelOfDetail label : bean.getLabel()) {
				// The long row id is narrowed to int: for example, row id 15 gives EntityID 15 on
				// each label.
				label.setEntityID((int) id);
				mLabelDao.insert(label);
			}
			for (GsecondEntityDynamic dynamic : bean.getSecondEntityDynamic()) {
				dynamic.setEntityID((int) id);
				mDynamicDao.insert(dynamic);
			}
			// Reached only when every insert finished without throwing. Without this call,
			// endTransaction rolls back the transaction opened above.
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			id = -1;
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return id;
	}
	
	/**
	 * Children are removed before the parent rows, all in one transaction. Returns the count of
	 * parent rows removed, or -1 after a rollback. The parent rows are matched on their _id.
	 */
	@Override
	public int delete(long id) {		
		SQLiteDatabase db = getDb(true);
		db.beginTransaction();
		int result = -1;
		try {
			// Children are matched by EntityID equal to the parent's _id, the same link that
			// insert creates.
			mLabelDao.deleteByFields("EntityID=?", new String[]{id + ""});
			mDynamicDao.deleteByFields("EntityID=?", new String[]{id + ""});
			// Zero means no parent had this _id. The child deletes above still commit in that
			// case.
			result = super.deleteByFields("_id=?", new String[]{id + ""});
			
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			result = -1;
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return result;
	}
	
	public GsecondEntityDetail findOneBySecondEntityID(int SecondEntityID) {
		GsecondEntityDetail bean = findOneByFields(null, "SecondEntityID=?", new String[] {SecondEntityID + ""}, null);
		// A missing parent returns before either child DAO is used.
		if (bean == null) {
			return null;
		}
		// Children are looked up by the parent's _id, not by SecondEntityID. Both reads run
		// outside any transaction.
		List<GlabelOfDetail> labels = mLabelDao.findListByFields(null, "EntityID=?", new String[] {bean.get_id() + ""}, null);
		List<GsecondEntityDynamic> dynamics = mDynamicDao.findListByFields(null, "EntityID=?", new String[] {bean.get_id() + ""}, null);
		bean.setLabel(labels);
		bean.setSecondEntityDynamic(dynamics);
		return bean;
	}

}
