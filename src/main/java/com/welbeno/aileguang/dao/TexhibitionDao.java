/*
 * Maps texhibition rows to Texhibition objects and back for BaseDao, and looks up or deletes rows
 * by ExhibitionID. ensureIndex resolves all fifteen column positions once from the first cursor
 * into static fields. cursorToObject then reads by position, and objectToValues writes the
 * fourteen data columns, leaving _id out. The lookup and delete methods match ExhibitionID, not
 * the local _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibition;
import com.otech.yoda.dao.BaseDao;

public class TexhibitionDao extends BaseDao<Texhibition> {

	public TexhibitionDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "texhibition");
	}

	/**
	 * These are static, so the positions resolved from the first cursor serve every instance and
	 * every later cursor. Each of those cursors must therefore list these columns at the same
	 * positions.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sExhibitionNameIndex = -1;
	private static int sLayoutPhotoURLIndex = -1;
	private static int sIsDeleteIndex = -1;
	private static int sIsRecommendIndex = -1;
	private static int sIntroductionIndex = -1;
	private static int sExhibitionAddressIndex = -1;
	private static int sIndustryIDIndex = -1;
	private static int sBeginTimeIndex = -1;
	private static int sEndTimeIndex = -1;
	private static int sViewCountIndex = -1;
	private static int sCityIDIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sAgendaIndex = -1;

	@Override
	public Texhibition cursorToObject(Cursor c) {
		// This must come first, because every position is -1 until it runs.
		ensureIndex(c);
		Texhibition obj = new Texhibition();
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setExhibitionName(c.getString(sExhibitionNameIndex));
		obj.setLayoutPhotoURL(c.getString(sLayoutPhotoURLIndex));
		// IsDelete and IsRecommend are kept as the raw ints that are stored, with no conversion to
		// boolean.
		obj.setIsDelete(c.getInt(sIsDeleteIndex));
		obj.setIsRecommend(c.getInt(sIsRecommendIndex));
		obj.setIntroduction(c.getString(sIntroductionIndex));
		obj.setExhibitionAddress(c.getString(sExhibitionAddressIndex));
		obj.setIndustryID(c.getInt(sIndustryIDIndex));
		// BeginTime, EndTime and AddTime are read as strings and not parsed, so their format is
		// whatever was stored.
		obj.setBeginTime(c.getString(sBeginTimeIndex));
		obj.setEndTime(c.getString(sEndTimeIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.setCityID(c.getInt(sCityIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setAgenda(c.getString(sAgendaIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sExhibitionNameIndex = c.getColumnIndexOrThrow("ExhibitionName");
			sLayoutPhotoURLIndex = c.getColumnIndexOrThrow("LayoutPhotoURL");
			sIsDeleteIndex = c.getColumnIndexOrThrow("IsDelete");
			sIsRecommendIndex = c.getColumnIndexOrThrow("IsRecommend");
			sIntroductionIndex = c.getColumnIndexOrThrow("Introduction");
			sExhibitionAddressIndex = c.getColumnIndexOrThrow("ExhibitionAddress");
			sIndustryIDIndex = c.getColumnIndexOrThrow("IndustryID");
			sBeginTimeIndex = c.getColumnIndexOrThrow("BeginTime");
			sEndTimeIndex = c.getColumnIndexOrThrow("EndTime");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			sCityIDIndex = c.getColumnIndexOrThrow("CityID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sAgendaIndex = c.getColumnIndexOrThrow("Agenda");
			// The flag is set last, so if a lookup throws on a missing column, no earlier position
			// counts as resolved and the next call redoes them all.
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Texhibition obj) {
		ContentValues v = new ContentValues();
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("ExhibitionName", obj.getExhibitionName());
		v.put("LayoutPhotoURL", obj.getLayoutPhotoURL());
		v.put("IsDelete", obj.getIsDelete());
		v.put("IsRecommend", obj.getIsRecommend());
		v.put("Introduction", obj.getIntroduction());
		v.put("ExhibitionAddress", obj.getExhibitionAddress());
		v.put("IndustryID", obj.getIndustryID());
		v.put("BeginTime", obj.getBeginTime());
		v.put("EndTime", obj.getEndTime());
		v.put("ViewCount", obj.getViewCount());
		v.put("CityID", obj.getCityID());
		v.put("AddTime", obj.getAddTime());
		v.put("Agenda", obj.getAgenda());
		return v;
	}
	
	public Texhibition findByExhibitionId(int exhibitionId) {
		// The int id goes through String.valueOf to fill the ? placeholder; for example, 42
		// becomes "42".
		return findOneByFields(null, "ExhibitionID = ? ", new String[] {String.valueOf(exhibitionId)}, null);
	}

	/**
	 * Returns the int result of deleteByFields unchanged. Every row with this ExhibitionID is
	 * targeted, not just one.
	 */
	public int deleteByExhibitionId(int exhibitionId) {
		return deleteByFields("ExhibitionID = ? ", new String[] {String.valueOf(exhibitionId)});
	}

}
