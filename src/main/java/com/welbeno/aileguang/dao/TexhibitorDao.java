/*
 * Reads and writes exhibitor rows of the texhibitor table and adds grouped queries on top of
 * BaseDao. Rows are grouped either by ExhibitionID with AreaID, or by ExhibitionID with the _Tag
 * column. Each grouping has a find, a delete and an insert-or-update method. The insert-or-update
 * method stamps the group keys onto every incoming object, deletes the stored group and then
 * inserts the list, so the group is replaced as a whole rather than merged. Column positions are
 * looked up by ensureIndex on the first read and reused by cursorToObject.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibitor;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

/**
 * 展会参展商
 */

public class TexhibitorDao extends BaseDao<Texhibitor> {
	/**
	 * 展会id和tag
	 */
	private static final String EXHIBITION_KEY_SELECTION = 
		"ExhibitionID = ? " + 
		" AND _Tag = ? ";
	
	/**
	 * 展会id和areaId
	 */
	private static final String EXHIBITION_AREA_SELCTION = 
		"ExhibitionID = ? " + 
			" AND AreaID = ? ";
	
	public TexhibitorDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "texhibitor");
	}

	@Override
	public Texhibitor cursorToObject(Cursor c) {
		// Must come before the reads, because the indices stay -1 until the first cursor has been
		// examined.
		ensureIndex(c);
		Texhibitor obj = new Texhibitor();
		obj.setExhibitorID(c.getInt(sExhibitorIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setAreaId(c.getInt(sAreaIdIndex));
		obj.setIndustryID(c.getInt(sIndustryIDIndex));
		obj.setIndustryName(c.getString(sIndustryNameIndex));
		obj.setExhibitorName(c.getString(sExhibitorNameIndex));
		obj.setExhibitorNature(c.getString(sExhibitorNatureIndex));
		obj.setExhibitorScale(c.getString(sExhibitorScaleIndex));
		obj.setExhibitorURL(c.getString(sExhibitorURLIndex));
		obj.setContact(c.getString(sContactIndex));
		obj.setContactCellPhone(c.getString(sContactCellPhoneIndex));
		obj.setContactTelePhone(c.getString(sContactTelePhoneIndex));
		obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
		obj.setAddress(c.getString(sAddressIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setBusinessLicensePhotoURL(c.getString(sBusinessLicensePhotoURLIndex));
		obj.setLogo(c.getString(sLogoIndex));
		obj.setQRCode(c.getString(sQRCodeIndex));
		obj.setIsDelete(c.getInt(sIsDeleteIndex));
		obj.setLatitude(c.getDouble(sLatitudeIndex));
		obj.setLongitude(c.getDouble(sLongitudeIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setBoothDetail(c.getString(sBoothDetailIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.set_id(c.getLong(sId));
		// _Tag is the grouping key used by the tag-based find, delete and insert-or-update
		// methods.
		obj.set_tag(c.getString(sTagIndex));
		return obj;
	}

	/**
	 * These column positions are static, so all TexhibitorDao instances share them.
	 */
	private static int sId = -1;
	private static int sTagIndex = -1;
	private static int sExhibitorIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sIndustryIDIndex = -1;
	private static int sIndustryNameIndex = -1;
	private static int sExhibitorNameIndex = -1;
	private static int sExhibitorNatureIndex = -1;
	private static int sExhibitorScaleIndex = -1;
	private static int sExhibitorURLIndex = -1;
	private static int sContactIndex = -1;
	private static int sContactCellPhoneIndex = -1;
	private static int sContactTelePhoneIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sAddressIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sBusinessLicensePhotoURLIndex = -1;
	private static int sLogoIndex = -1;
	private static int sQRCodeIndex = -1;
	private static int sIsDeleteIndex = -1;
	private static int sLatitudeIndex = -1;
	private static int sLongitudeIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sAreaIdIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sBoothDetailIndex = -1;
	private static int sPhoneUserIDIndex = -1;

	/**
	 * This flag belongs to each DAO instance, while the indices above are static. As a result,
	 * every new instance looks the columns up again on its first read and overwrites the shared
	 * values. The synchronized lock on ensureIndex is also per instance, so it orders calls only
	 * on the same object.
	 */
	private boolean sHasIndex = false;
	/**
	 * Looks up each column once per instance from the first cursor; later cursors on this instance
	 * reuse the positions, so they must have the same column layout. A missing column makes
	 * getColumnIndexOrThrow throw and leaves the flag false, so the next call retries.
	 */
	private synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitorIDIndex = c.getColumnIndexOrThrow("ExhibitorID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sAreaIdIndex = c.getColumnIndexOrThrow("AreaID");
			sIndustryIDIndex = c.getColumnIndexOrThrow("IndustryID");
			sIndustryNameIndex = c.getColumnIndexOrThrow("IndustryName");
			sExhibitorNameIndex = c.getColumnIndexOrThrow("ExhibitorName");
			sExhibitorNatureIndex = c.getColumnIndexOrThrow("ExhibitorNature");
			sExhibitorScaleIndex = c.getColumnIndexOrThrow("ExhibitorScale");
			sExhibitorURLIndex = c.getColumnIndexOrThrow("ExhibitorURL");
			sContactIndex = c.getColumnIndexOrThrow("Contact");
			sContactCellPhoneIndex = c.getColumnIndexOrThrow("ContactCellPhone");
			sContactTelePhoneIndex = c.getColumnIndexOrThrow("ContactTelePhone");
			sPhoneNumberIndex = c.getColumnIndexOrThrow("PhoneNumber");
			sAddressIndex = c.getColumnIndexOrThrow("Address");
			sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
			sBusinessLicensePhotoURLIndex = c
					.getColumnIndexOrThrow("BusinessLicensePhotoURL");
			sLogoIndex = c.getColumnIndexOrThrow("Logo");
			sQRCodeIndex = c.getColumnIndexOrThrow("QRCode");
			sIsDeleteIndex = c.getColumnIndexOrThrow("IsDelete");
			sLatitudeIndex = c.getColumnIndexOrThrow("Latitude");
			sLongitudeIndex = c.getColumnIndexOrThrow("Longitude");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sBoothDetailIndex = c.getColumnIndexOrThrow("BoothDetail");
			sPhoneUserIDIndex = c.getColumnIndexOrThrow("PhoneUserID");
			sTagIndex = c.getColumnIndexOrThrow("_Tag");
			// The flag is set only after every lookup has succeeded.
			sHasIndex = true;
		}
	}

	/**
	 * 传递对象的属性需要和表字段一样
	 */
	@Override
	public ContentValues objectToValues(Texhibitor obj) {
		// Keys must match the table's column names. _id is left out, but _Tag is included, so the
		// tag set by insertOrUpdateByExhibitionIdAndTag is stored with each row.
		ContentValues v = new ContentValues();
		v.put("ExhibitorID", obj.getExhibitorID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("AreaID", obj.getAreaId());
		v.put("IndustryID", obj.getIndustryID());
		v.put("IndustryName", obj.getIndustryName());
		v.put("ExhibitorName", obj.getExhibitorName());
		v.put("ExhibitorNature", obj.getExhibitorNature());
		v.put("ExhibitorScale", obj.getExhibitorScale());
		v.put("ExhibitorURL", obj.getExhibitorURL());
		v.put("Contact", obj.getContact());
		v.put("ContactCellPhone", obj.getContactCellPhone());
		v.put("ContactTelePhone", obj.getContactTelePhone());
		v.put("PhoneNumber", obj.getPhoneNumber());
		v.put("Address", obj.getAddress());
		v.put("Introduction", obj.getIntroduction());
		v.put("BusinessLicensePhotoURL", obj.getBusinessLicensePhotoURL());
		v.put("Logo", obj.getLogo());
		v.put("QRCode", obj.getQRCode());
		v.put("IsDelete", obj.getIsDelete());
		v.put("Latitude", obj.getLatitude());
		v.put("Longitude", obj.getLongitude());
		v.put("AddTime", obj.getAddTime());
		v.put("ViewCount", obj.getViewCount());
		v.put("BoothDetail", obj.getBoothDetail());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("_Tag", obj.get_tag());
		return v;
	}

	
	
	/**
	 * 根据展会id和areaId获取参展商信息
	 * 
	 * @param exhibitionId
	 * @param areaId
	 * @return
	 */
	public List<Texhibitor> findListByExhibitionIdAndAreaId(int exhibitionId,
			int areaId) {
		System.out.println("exhibitionId: " + exhibitionId);
		System.out.println("areaId: " + areaId);
		// Binds ExhibitionID = ? AND AreaID = ? in that order, with both ids converted to decimal
		// strings. For example, exhibitionId 12 and areaId 3 give the arguments {"12", "3"}.
		return findListByFields(null, EXHIBITION_AREA_SELCTION,
				new String[] { String.valueOf(exhibitionId),
						String.valueOf(areaId) }, null);
	}

	/**
	 * 插入或更新参展商信息
	 * 
	 * @param exhibitor
	 * @param exhibitionId
	 * @param areaId
	 */
	public void insertOrUpdateByExhibitionIdAndAreaId(
			List<Texhibitor> exhibitor, int exhibitionId, int areaId) {
		System.out.println("-exhibitionId: " + exhibitionId);
		System.out.println("-areaId: " + areaId);
		// A null list does nothing, so the existing rows stay. An empty list skips the loop but
		// still deletes the group and then hands an empty list to insertAll.
		if (exhibitor != null) {
			for (Texhibitor texhibitor : exhibitor) {
				// Overwrites whatever area and exhibition ids the objects carried. This makes the
				// inserted rows match the selection used by the delete and by
				// findListByExhibitionIdAndAreaId.
				texhibitor.setAreaId(areaId);
				texhibitor.setExhibitionID(exhibitionId);
			}
			// The delete comes before the insert so the group is replaced: rows missing from the
			// new list disappear, and rows already stored are not duplicated.
			deleteByExhibitionIdAndAreaId(exhibitionId, areaId);
			insertAll(exhibitor);
		}
	}

	/**
	 * 根据exhibitionId 和 areaId 删除参展商数据
	 * 
	 * @param exhibitionId
	 * @param areaId
	 * @return
	 */
	public int deleteByExhibitionIdAndAreaId(int exhibitionId, int areaId) {
		// Uses the same selection and argument order as findListByExhibitionIdAndAreaId, so it
		// targets exactly the rows that method would return.
		return deleteByFields(EXHIBITION_AREA_SELCTION, new String[] {
				String.valueOf(exhibitionId), String.valueOf(areaId) });
	}

	/**
	 * 根据展会id和tag获取参展商信息 _Tag
	 * 
	 * @param exhibitionId
	 * @param tag
	 * @return
	 */
	public List<Texhibitor> findListByExhibitionIdAndTag(int exhibitionId,
			String tag) {
		// Binds ExhibitionID = ? AND _Tag = ? with the tag passed through unchanged. For example,
		// exhibitionId 7 and tag "hot" give the arguments {"7", "hot"}.
		return findListByFields(null, EXHIBITION_KEY_SELECTION, new String[] {
				String.valueOf(exhibitionId), tag }, null);
	}

	/**
	 * 根据exhibitionId 和 tag 删除参展商数据
	 * 
	 * @param exhibitionId
	 * @param tag
	 * @return
	 */
	public int deleteByExhibitionIdAndTag(int exhibitionId, String tag) {
		// Same selection and argument order as findListByExhibitionIdAndTag, so it targets exactly
		// the rows that method would return.
		return deleteByFields(EXHIBITION_KEY_SELECTION, new String[] {
				String.valueOf(exhibitionId), tag });
	}

	/**
	 * 插入或更新参展商信息 _Tag
	 * 
	 * @param exhibitors
	 * @param exhibitionId
	 * @param tag
	 */
	public void insertOrUpdateByExhibitionIdAndTag(List<Texhibitor> exhibitors,
			int exhibitionId, String tag) {
		// A null list leaves the stored rows untouched; an empty list still clears the group
		// before the insert.
		if (exhibitors != null) {
			for (Texhibitor exhibitor : exhibitors) {
				// Stamps the tag and exhibition id onto each object, so the inserted rows fall in
				// the group that was just deleted and are found by later tag lookups.
				exhibitor.set_tag(tag);
				exhibitor.setExhibitionID(exhibitionId);
			}
			// Deleting first makes the stored group equal to exactly the given list.
			deleteByExhibitionIdAndTag(exhibitionId, tag);
			insertAll(exhibitors);
		}
	}
	
}
