/*
 * Splash screen that waits three seconds and then opens the home screen, or the features screen on
 * the first launch of a newer version code. While waiting it asks the server for the city list to
 * store a default area id, and when no user is logged in but credentials were saved it logs in
 * with them in the background. The delayed navigation is posted to mSplashHandler and removed in
 * onDestroy so it cannot fire after the activity is gone.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.model.Guser;
import com.otech.yoda.utils.Util;

public class SplashActivity extends BaseActivity
{

	/**
	 * Replaced by FeaturesActivity in onCreate before the delayed runnable reads it.
	 */
	private Class<?> homeClass = HomeActivity.class;

	public static final String FLAG_EXIT = "EXIT";
	private static final int welcomeScreenDisplay = 3 * 1000;

	private TextView mVersionTextView;
	private Guser mTphoneuser;
	private final Handler mSplashHandler = new Handler();

	public static Intent createIntent(Context context)
	{
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// CLEAR_TOP removes the activities above an existing SplashActivity in the task.
		return intent;
	}
	protected Dialog mLoadingDialog;
	private SharedPreferences sPref;
	private SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// An intent with FLAG_EXIT set to true finishes at once, showing nothing and scheduling no
		// navigation.
		if (getIntent().getBooleanExtra(FLAG_EXIT, false))
		{
			finish();
		} else
		{
			setContentView(R.layout.activity_splash);
			mVersionTextView = (TextView) findViewById(R.id.versionText);
			mVersionTextView.setText("v"
					+ Util.getVerName(getApplicationContext()));

			mVersionTextView.setVisibility(View.VISIBLE);
			getDefaultCity();
			// 初始化SharedPreferences
			SharedPreferences pref = getPreferences(0);
			sPref = PreferenceManager.getDefaultSharedPreferences(this);
			editor = sPref.edit();
			// 取出SharedPreferences中记录的版本信息
			int verCode = pref.getInt("verCode", -1);
			// These activity-private preferences are separate from the default ones. -1 means no
			// code was stored, so a fresh install and an upgrade from version code 4 to 5 both
			// open FeaturesActivity once; storing the current code makes later launches open
			// HomeActivity.
			if (verCode == -1 || verCode < Util.getVerCode(this))
			{
				homeClass = FeaturesActivity.class;

				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("verCode", Util.getVerCode(this));
				editor.commit();

			}

			// enjoy the splash screen
			mSplashHandler.postDelayed(new Runnable()
			{
				public void run()
				{
					Intent intent = new Intent(SplashActivity.this, homeClass);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}, welcomeScreenDisplay);
			// Auto-login runs only when no user is logged in and a non-empty username was saved;
			// nothing waits for it, so navigation can happen before it finishes.
			if (UserManager.getInstance().isLogined(this)||sPref.getString("username", "").equals("")){
				
			}else{
				String userName=sPref.getString("username", "");
				String passWord=sPref.getString("password", "");
				login(userName,passWord);
			}
				
		}
	}
	@Override
	protected void onDestroy()
	{
		mSplashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	private void getDefaultCity()
	{
		
	
			ApiFactory.getApi(this).getCityArea(this,
					"",
					new Response.Listener<ApiResponse<GrecentCity>>() {

						@Override
						public void onResponse(
								ApiResponse<GrecentCity> res) {
							if (ApiRequest.handleResponse(
									SplashActivity.this, res)) {
								for (int i = 0; i < res.getList().size(); i++) {
									if (res.getList().get(i)
											.getIsDefault() > 0&&sPref.getInt("areaid", 2)==2) {

										editor.putInt("areaid", res.getList().get(i).getAreaID());
										editor.commit();
									}
								}
							}
						}
					}, ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	private void login(String mUser,String passwordStr)
	{
		
					ApiFactory.getApi(this)
									.phoneUserLogin(this, mUser, passwordStr,

											new Response.Listener<ApiResponse<Guser>>()
											{

												@Override
												public void onResponse(
														ApiResponse<Guser> res)
												{
													if (ApiRequest
															.handleResponse(
																	SplashActivity.this,
																	res, false))
													{
														mTphoneuser = res
																.getFirstObject();
														// Only a non-null first object is handed to
														// UserManager.login; otherwise nothing is stored.
														if (mTphoneuser != null)
														{
															UserManager
																	.getInstance()
																	.login(
																			SplashActivity.this,
																			mTphoneuser);
															
														}
													}
												}
											},
											ApiRequest.getErrorListener(
													this, mLoadingDialog));
	
	}
}
