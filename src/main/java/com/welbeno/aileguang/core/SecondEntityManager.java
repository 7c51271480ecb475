/*
 * Keeps one Gsecondentity in a process-wide singleton, mirrored as fastjson JSON under a single
 * key in the default SharedPreferences. The in-memory copy loads lazily from preferences on the
 * first init or getUser; storeUser replaces it, and logout clears it along with the stored JSON.
 * Only getInstance is synchronized.
 */
package com.welbeno.aileguang.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.welbeno.aileguang.model.Gsecondentity;

/**
 * 二级分类管理类，以 JSON 形式保存在 SharedPreferences 中
 */
public class SecondEntityManager {

	private static final String KEY_USER = "second_entity_json";

	private static SecondEntityManager sInstance;

	public synchronized static SecondEntityManager getInstance() {
		if (sInstance == null) {
			sInstance = new SecondEntityManager();
		}
		return sInstance;
	}

	/**
	 * Null means not yet loaded or nothing stored, so getUser retries restoreUser on each call
	 * until a value exists.
	 */
	private Gsecondentity sGsecondentity;

	private SharedPreferences sPref;

	private SecondEntityManager() {
	}

	public void init(Context context) {

		ensureUser(context);
	}

	private void ensurePreferences(Context context) {
		if (sPref == null) {
			sPref = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public boolean storeUser(Context context, Gsecondentity secondentity) {
		sGsecondentity = secondentity;
		ensurePreferences(context);
		String json = JSON.toJSONString(secondentity);
		SharedPreferences.Editor editor = sPref.edit();
		editor.putString(KEY_USER, json);
		// commit writes synchronously and returns whether it succeeded; the in-memory value is
		// already replaced even when it fails.
		return editor.commit();
	}

	/**
	 * Always reads preferences and skips the cache; unparseable JSON is printed and yields null,
	 * the same as a missing key.
	 */
	public Gsecondentity restoreUser(Context context) {
		ensurePreferences(context);
		String json = sPref.getString(KEY_USER, null);
		if (json != null) {
			try {
				Gsecondentity user = JSON.parseObject(json,
						Gsecondentity.class);
				return user;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public Gsecondentity getUser(Context context) {
		ensureUser(context);
		return sGsecondentity;
	}
	
	private void ensureUser(Context context) {
		if (sGsecondentity == null) {
			sGsecondentity = restoreUser(context);
		}
	}

	public void logout(Context context) {
		ensurePreferences(context);
		SharedPreferences.Editor editor = sPref.edit();
		editor.remove(KEY_USER);
		editor.commit();
		sGsecondentity = null;
	}
}
