/*
 * Keeps one process-wide cache of the logged-in Guser and persists it as fastjson JSON under
 * user_json in the default SharedPreferences. Reads restore the cache from preferences the first
 * time they find it empty. login, update and both storeUser overloads write the cache and
 * preferences together, and logout clears both. A null user means nobody is logged in, and
 * getUserId reports that as UID_NONE.
 */
package com.welbeno.aileguang.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.welbeno.aileguang.model.Guser;

/**
 * 用户帐户信息管理
 *
 */
public class UserManager {
    public static final int UID_ADMIN = 2; // 商户管理员
    public static final int UID_COMMON = 3; // 普通会员
    public static final int UID_NONE = -1; // 缺省用户，表示没有登录
    private static final String KEY_LAST_USERNAME = "last_username";
    private static final String KEY_USER = "user_json";
    private static UserManager sInstance;

    /**
     * Null means not yet loaded or logged out; ensureUser retries the restore on every read while
     * it stays null.
     */
    private Guser sUser;
    /**
     * Bound on first use to the Context passed at that time, and reused afterwards.
     */
    private SharedPreferences sPref;

    /**
     * Only instance creation is synchronized; the other methods are not.
     */
    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    private UserManager() {
    }

    public void init(Context context) {
        ensureUser(context);
    }

    /**
     * The cache is updated before the write, so the in-memory user changes even if commit returns
     * false.
     */
    public boolean storeUser(Context context, Guser user) {
        sUser = user;
        ensurePreferences(context);
        String json = JSON.toJSONString(user);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putString(KEY_USER, json);
        return editor.commit();
    }

    /**
     * Returns null when the key is missing or the JSON does not parse; it never touches the cache.
     */
    public Guser restoreUser(Context context) {
        ensurePreferences(context);
        Guser guser = null;
        String json = sPref.getString(KEY_USER, null);
        if (json != null) {
            try {
                guser = JSON.parseObject(json, Guser.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return guser;
    }

    public String getStoreUserJson(Context context) {
        ensurePreferences(context);
        String json = sPref.getString(KEY_USER, null);
        if (json != null) {
            return json;
        }
        return null;
    }

    /**
     * Parses first, so invalid or null JSON returns false and leaves the cache unchanged; the
     * stored value is the re-serialized object, not the input string.
     */
    public boolean storeUser(Context context, String json) {
        if (json != null) {
            Guser guser = null;
            try {
                guser = JSON.parseObject(json, Guser.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            sUser = guser;
            ensurePreferences(context);
            String userJson = null;
            userJson = JSON.toJSONString(guser);
            SharedPreferences.Editor editor = sPref.edit();
            editor.putString(KEY_USER, userJson);
            return editor.commit();
        }
        return false;
    }
    private void ensureUser(Context context) {
        if (sUser == null) {
            sUser = restoreUser(context);
        }
    }

    private void ensurePreferences(Context context) {
        if (sPref == null) {
            sPref = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public boolean isLogined(Context context) {
        return getUser(context) != null;
    }

    /**
     * 获取用户数据
     */
    public Guser getUser(Context context) {
        ensureUser(context);
        return sUser;
    }

    public int getUserId(Context context) {
        Guser u = getUser(context);
        return u != null ? u.getUserID() : UID_NONE;
    }

    public int getUserId(Context context, int defValue) {
        Guser u = getUser(context);
        return u != null ? u.getUserID() : defValue;
    }




    /**
     * Identical to login: both overwrite the stored user and the cache.
     */
    public boolean update(Context context, Guser user) {
        return login(context, user);
    }

    public boolean login(Context context, Guser user) {
        return storeUser(context, user);
    }

    public void logout(Context context) {
        ensurePreferences(context);
        SharedPreferences.Editor editor = sPref.edit();
        // Removing the key means the next ensureUser restore finds nothing, so the user stays null
        // until the next login.
        editor.remove(KEY_USER);
        editor.commit();
        sUser = null;

    }

    public String getLastUsername(Context context) {
        ensurePreferences(context);
        return sPref.getString(KEY_LAST_USERNAME, null);
    }

}
