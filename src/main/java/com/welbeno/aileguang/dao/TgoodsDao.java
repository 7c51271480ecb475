/*
 * Converts between tgoods rows and Tgoods objects, and adds queries scoped by exhibition id plus a
 * _Tag string. cursorToObject relies on ensureIndex, which resolves every column position once
 * into static fields shared by all instances. objectToValues writes every field except _id,
 * including _Tag. The three public helpers share one two-placeholder selection.
 * insertOrUpdateByExhibitionIdAndTag stamps each item with the pair, deletes the rows already
 * stored for that pair, and then inserts the list, so the stored set for that pair becomes the
 * given list.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tgoods;
import com.otech.yoda.dao.BaseDao;

import java.util.List;

public class TgoodsDao extends BaseDao<Tgoods> {

	/**
	 * The first placeholder binds the exhibition id and the second binds the tag, in that order.
	 * For example, exhibition 12 with tag "hot" is passed as the arguments {"12", "hot"}.
	 */
	private static final String EXHIBITION_KEY_SELECTION = "ExhibitionID = ? "
			+ " AND " + "_Tag" + " = ? ";
	
	/**
	 * The flag is set last, after all twenty-two lookups, so a missing column throws and leaves
	 * the cache to be tried again. Because the positions are static, every cursor must have the
	 * same column order as the first cursor seen.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sTagIndex = -1;
	private static int sGoodsIDIndex = -1;
	private static int sExhibitorIDIndex = -1;
	private static int sGoodsNameIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sIsRecommendIndex = -1;
	private static int sGoodsPhotoURLIndex = -1;
	private static int sGoodsDefaultPhotoURLIndex = -1;
	private static int sGoodsDefaultPhotoWidthIndex = -1;
	private static int sGoodsDefaultPhotoHeightIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sBeFavoritedCountIndex = -1;
	private static int sPublishUserIDIndex = -1;
	private static int sVerifyCodeIndex = -1;
	private static int sIsDeleteIndex = -1;
	private static int sIndustryIDIndex = -1;
	private static int sExhibitorNameIndex = -1;
	private static int sContactIndex = -1;
	private static int sContactCellPhoneIndex = -1;
	private static int sExhibitionIDIndex = -1;
	
    public TgoodsDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "tgoods");
    }

	@Override
	public Tgoods cursorToObject(Cursor c) {
		// This call must run before the reads below, since each position is -1 until it does.
		ensureIndex(c);
		Tgoods obj = new Tgoods();
		obj.setGoodsID(c.getInt(sGoodsIDIndex));
		obj.setExhibitorID(c.getInt(sExhibitorIDIndex));
		obj.setGoodsName(c.getString(sGoodsNameIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setIsRecommend(c.getInt(sIsRecommendIndex));
		obj.setGoodsPhotoURL(c.getString(sGoodsPhotoURLIndex));
		obj.setGoodsDefaultPhotoURL(c
				.getString(sGoodsDefaultPhotoURLIndex));
		obj.setGoodsDefaultPhotoWidth(c.getInt(sGoodsDefaultPhotoWidthIndex));
		obj.setGoodsDefaultPhotoHeight(c
				.getInt(sGoodsDefaultPhotoHeightIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setBeFavoritedCount(c.getInt(sBeFavoritedCountIndex));
		obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
		obj.setVerifyCode(c.getString(sVerifyCodeIndex));
		obj.setIsDelete(c.getInt(sIsDeleteIndex));
		obj.setIndustryID(c.getInt(sIndustryIDIndex));
		obj.setExhibitorName(c.getString(sExhibitorNameIndex));
		obj.setContact(c.getString(sContactIndex));
		obj.setContactCellPhone(c.getString(sContactCellPhoneIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.set_id(c.getLong(sId));
		// Unlike _id, the tag read here is also written by objectToValues. Rows therefore keep the
		// tag they were stored with.
		obj.set_tag(c.getString(sTagIndex));
		return obj;
	}
	
	/**
	 * The method is synchronized on the class so that concurrent first calls do not interleave
	 * their writes to the shared positions.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGoodsIDIndex = c.getColumnIndexOrThrow("GoodsID");
			sExhibitorIDIndex = c.getColumnIndexOrThrow("ExhibitorID");
			sGoodsNameIndex = c.getColumnIndexOrThrow("GoodsName");
			sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sIsRecommendIndex = c.getColumnIndexOrThrow("IsRecommend");
			sGoodsPhotoURLIndex = c.getColumnIndexOrThrow("GoodsPhotoURL");
			sGoodsDefaultPhotoURLIndex = c
					.getColumnIndexOrThrow("GoodsDefaultPhotoURL");
			sGoodsDefaultPhotoWidthIndex = c
					.getColumnIndexOrThrow("GoodsDefaultPhotoWidth");
			sGoodsDefaultPhotoHeightIndex = c
					.getColumnIndexOrThrow("GoodsDefaultPhotoHeight");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sBeFavoritedCountIndex = c.getColumnIndexOrThrow("BeFavoritedCount");
			sPublishUserIDIndex = c.getColumnIndexOrThrow("PublishUserID");
			sVerifyCodeIndex = c.getColumnIndexOrThrow("VerifyCode");
			sIsDeleteIndex = c.getColumnIndexOrThrow("IsDelete");
			sIndustryIDIndex = c.getColumnIndexOrThrow("IndustryID");
			sExhibitorNameIndex = c.getColumnIndexOrThrow("ExhibitorName");
			sContactIndex = c.getColumnIndexOrThrow("Contact");
			sContactCellPhoneIndex = c.getColumnIndexOrThrow("ContactCellPhone");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sTagIndex = c.getColumnIndexOrThrow("_Tag");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tgoods obj) {
		// The keys match the column names in ensureIndex, including _Tag, so a written row reads
		// back into an equal set of fields, apart from _id.
		ContentValues v = new ContentValues();
		v.put("GoodsID", obj.getGoodsID());
		v.put("ExhibitorID", obj.getExhibitorID());
		v.put("GoodsName", obj.getGoodsName());
		v.put("Introduction", obj.getIntroduction());
		v.put("AddTime", obj.getAddTime());
		v.put("IsRecommend", obj.getIsRecommend());
		v.put("GoodsPhotoURL", obj.getGoodsPhotoURL());
		v.put("GoodsDefaultPhotoURL", obj.getGoodsDefaultPhotoURL());
		v.put("GoodsDefaultPhotoWidth", obj.getGoodsDefaultPhotoWidth());
		v.put("GoodsDefaultPhotoHeight", obj.getGoodsDefaultPhotoHeight());
		v.put("ViewCount", obj.getViewCount());
		v.put("BeFavoritedCount", obj.getBeFavoritedCount());
		v.put("PublishUserID", obj.getPublishUserID());
		v.put("VerifyCode", obj.getVerifyCode());
		v.put("IsDelete", obj.getIsDelete());
		v.put("IndustryID", obj.getIndustryID());
		v.put("ExhibitorName", obj.getExhibitorName());
		v.put("Contact", obj.getContact());
		v.put("ContactCellPhone", obj.getContactCellPhone());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("_Tag", obj.get_tag());
		return v;
	}
	
	/**
	 * The exhibition id is turned into a string because the selection arguments are strings. The
	 * nulls are passed straight through to findListByFields.
	 */
	public List<Tgoods> findListByExhibitionIdAndTag(int exhibitionId, String tag) {
		return findListByFields(null, EXHIBITION_KEY_SELECTION,
				new String[] { String.valueOf(exhibitionId), tag }, null);
	}
	
	/**
	 * Uses the same selection and argument order as findListByExhibitionIdAndTag, and returns
	 * whatever deleteByFields reports.
	 */
	public int deleteByExhibitionIdAndTag(int exhibitionId, String tag) {
		return deleteByFields(EXHIBITION_KEY_SELECTION,
				new String[] { String.valueOf(exhibitionId), tag });
	}
	
	/**
	 * A null list does nothing, so the stored rows are kept. An empty list still deletes every row
	 * for the pair and inserts nothing.
	 */
	public void insertOrUpdateByExhibitionIdAndTag(
			List<Tgoods> list, int exhibitionId, String tag) {
		if (list != null) {
			// This loop changes the caller's objects in place. Stamping them first makes the
			// inserted rows match EXHIBITION_KEY_SELECTION, so later finds and deletes for the
			// same pair pick them up.
			for (Tgoods item : list) {
				item.set_tag(tag);
				item.setExhibitionID(exhibitionId);
			}
			
			// The delete runs before the insert; in the other order it would remove the rows that
			// were just inserted.
			deleteByExhibitionIdAndTag(exhibitionId, tag);
			insertAll(list);
		}
	}
}
