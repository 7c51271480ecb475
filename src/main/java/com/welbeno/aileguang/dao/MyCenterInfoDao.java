/*
 * Converts MyCenterInfo rows to MyCenterInfo objects and back for BaseDao, covering six int
 * counters and the SystemTips string. cursorToObject resolves column positions through
 * ensureIndex, which caches them in static fields on the first call, then copies each column into
 * its matching setter. objectToValues is the inverse for every column except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.MyCenterInfo;
import com.otech.yoda.dao.BaseDao;

public class MyCenterInfoDao extends BaseDao<MyCenterInfo> {

	public MyCenterInfoDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "MyCenterInfo");
	}

	/**
	 * This is shared across all MyCenterInfoDao instances. Once it is true, the positions from the
	 * first cursor are reused, so any query that feeds cursorToObject must return the same columns
	 * in the same order.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sFriendCountIndex = -1;
	private static int sThirdEntityCountIndex = -1;
	private static int sInformationCountIndex = -1;
	private static int sFavoriteCountIndex = -1;
	private static int sAttentionCountIndex = -1;
	private static int sDownloadCountIndex = -1;
	private static int sSystemTipsIndex = -1;

	@Override
	public MyCenterInfo cursorToObject(Cursor c) {
		ensureIndex(c);
		MyCenterInfo obj = new MyCenterInfo();
		obj.setFriendCount(c.getInt(sFriendCountIndex));
		obj.setThirdEntityCount(c.getInt(sThirdEntityCountIndex));
		obj.setInformationCount(c.getInt(sInformationCountIndex));
		obj.setFavoriteCount(c.getInt(sFavoriteCountIndex));
		obj.setAttentionCount(c.getInt(sAttentionCountIndex));
		obj.setDownloadCount(c.getInt(sDownloadCountIndex));
		obj.setSystemTips(c.getString(sSystemTipsIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			// If any of these eight names is absent, getColumnIndexOrThrow throws before the flag
			// is set, which leaves the cache unfilled so a later call can retry.
			sId = c.getColumnIndexOrThrow("_id");
			sFriendCountIndex = c.getColumnIndexOrThrow("FriendCount");
			sThirdEntityCountIndex = c.getColumnIndexOrThrow("ThirdEntityCount");
			sInformationCountIndex = c.getColumnIndexOrThrow("InformationCount");
			sFavoriteCountIndex = c.getColumnIndexOrThrow("FavoriteCount");
			sAttentionCountIndex = c.getColumnIndexOrThrow("AttentionCount");
			sDownloadCountIndex = c.getColumnIndexOrThrow("DownloadCount");
			sSystemTipsIndex = c.getColumnIndexOrThrow("SystemTips");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(MyCenterInfo obj) {
		// _id is left out.
		ContentValues v = new ContentValues();
		v.put("FriendCount", obj.getFriendCount());
		v.put("ThirdEntityCount", obj.getThirdEntityCount());
		v.put("InformationCount", obj.getInformationCount());
		v.put("FavoriteCount", obj.getFavoriteCount());
		v.put("AttentionCount", obj.getAttentionCount());
		v.put("DownloadCount", obj.getDownloadCount());
		v.put("SystemTips", obj.getSystemTips());
		return v;
	}
}
