/*
 * Runs a one-shot background login. The start intent's username and password extras are saved to
 * the default shared preferences. If UserManager reports no logged-in user, the service calls the
 * phone-user login API and stops itself when the response or error arrives. onCreate must run
 * before onStart, because it creates the editor that onStart writes through. If a user is already
 * logged in, the service stops at once without calling the API.
 */
package com.welbeno.aileguang.service;

import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;

public class ShareService extends Service{

    private ContentResolver contentResolver;
    private SharedPreferences sPref;
    private SharedPreferences.Editor editor;
    private SharedPreferences sAileguangPref;
    private SharedPreferences sAntiquePref;
    private SharedPreferences sharePref;
    private SharedPreferences sTeaPref;
    private Guser mTphoneuser;
    protected Dialog mLoadingDialog;
	private static final String TAG="Log";
	/*
	 * 服务停止时，方法即调用
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/*
	 * 服务绑定时，方法即调用
	 * 
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind; the service is driven only by start intents.
		return null;
	}
	/*
	 * 服务启动时，方法即调用
	 * 
	 * @see android.app.Service#onStart(android.content.Intent, int)
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		// A null intent carries no credentials, so nothing is saved and no login is attempted.
		if (intent==null) {
			return;
		}
		// Exceptions thrown while saving or starting the login are caught and only logged, so
		// execution always reaches super.onStart.
		try {

			String address = intent.getStringExtra("username");
			String password = intent.getStringExtra("password");
		
			// Credentials are stored only when a username is present. The password is written next
			// to it even when it is null, and commit writes synchronously.
			if (address!=null) {
				editor.putString("username", address);
				editor.putString("password", password);
				editor.commit();
			}
			
			if (!UserManager.getInstance().isLogined(this)) {
				login(address, password);
			}else {
				stopSelf();
			}
		} catch (Exception e) {
			Log.i(TAG, "e="+e.toString());
		}

		
		super.onStart(intent, startId);
	}
	/*
	 * 服务创建时，方法即调用
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		contentResolver = this.getContentResolver();
		
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sPref.edit();
	}
	

	/**
	 * 登录，结束后停止服务
	 * 
	 * @param mUser
	 * @param passwordStr
	 */
	private void login(String mUser, String passwordStr) {
		
		ApiFactory.getApi(this).phoneUserLogin(this, mUser, passwordStr,
				new Response.Listener<ApiResponse<Guser>>() {

					@Override
					public void onResponse(ApiResponse<Guser> res) {
						// handleResponse decides whether the result counts as success. The first
						// returned Guser is then passed to UserManager to record the login; a null
						// user is ignored.
						if (ApiRequest.handleResponse(ShareService.this, res,
								false)) {
							ShareService.this.mTphoneuser = res.getFirstObject();
							if (mTphoneuser != null) {

								// 保存登录信息

								UserManager.getInstance().login(ShareService.this, mTphoneuser);
								

							}
						}
						// stopSelf runs on every response, successful or not, so the service lives
						// for a single login round trip.
						ShareService.this.stopSelf();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						
							// A network or server error also ends the service, and nothing is
							// saved.
							ShareService.this.stopSelf();
						
					}
				});

	}


	/*
	 * 服务解除绑定时，方法即调用
	 * 
	 * @see android.app.Service#onUnbind(android.content.Intent)
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * 
	 * 方法描述：获取系统时间
	 * 
	 * @return String --返回类型
	 */
	public String getSystemTime() {
		// Returns the current time in Time's own toString form, not as a display-formatted string.
		Time t;
		t = new Time();
		t.setToNow(); // 取得系统时间

		return t.toString();
	}
	
	
	
}
