/*
 * Settings screen that shows the app version and cache size and routes taps on its rows to a
 * version check, cache cleaning, about, feedback, password change, a support phone call and
 * logout. onCreate loads the user once and wires each row to the single onClick switch.
 * checkVersion runs silently at startup when online, and with loading and messages when the
 * version row is tapped. Cache cleaning runs on an AsyncTask and refreshes the size text through
 * setCacheText and formatSize when it is done.
 */
package com.welbeno.aileguang;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.cache.CacheManager;
import com.welbeno.aileguang.core.CheckVersionHelper;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.dao.GrecentCityDao;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.VersionData;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.NetworkUtils;
import com.otech.yoda.utils.Util;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, TopBar.BackAware
{

	private CheckVersionHelper mCheckVersionHelper;
	private MyTopBar mTopBar;
	private TextView version;
	private TextView cache;
	private LinearLayout versionll;
	private ImageView versionRed;
	private ImageView dynamicRed;
	private ImageView friendRed;
	private ImageView plazaRed;
	private ImageView systemMessageRed;
	private ImageView dynamic_image;
	private ImageView friend_image;
	private ImageView plaza_image;
	private ImageView systemMessage_image;
	private LinearLayout aboutll;
	private ImageView userPhoto;
	private LinearLayout phonell;
	private LinearLayout city_label;
	private TextView cityLabelText;
	private LinearLayout clearcachell;
	private ImageView cacheRed;
	private LinearLayout suggest;
	private LinearLayout modify_password_layout;
	private LinearLayout exit_layout;
	/**
	 * Read once in onCreate, so the password and logout rows act on the login state at the time
	 * the screen was created.
	 */
	private Guser tphoneuser;
	private GrecentCityDao mGrecentCityDao;
	private SharedPreferences sPref;
	private SharedPreferences sPref_xml;
	private SharedPreferences.Editor editor;
	private TextView city;
	private int areaID=0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		tphoneuser = UserManager.getInstance().getUser(this);
		sPref_xml=PullParseXML.getInstance().getSharedPreferences(this);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		editor=sPref.edit();
		mCheckVersionHelper = CheckVersionHelper.getInstance();
		initViews();
		initData();
	
	}

	private void initViews()
	{
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.settings));
		versionll = (LinearLayout) findViewById(R.id.versionll);
		versionll.setOnClickListener(this);
		versionRed = (ImageView) findViewById(R.id.version_red);
		aboutll = (LinearLayout) findViewById(R.id.aboutll);
		aboutll.setOnClickListener(this);
		phonell = (LinearLayout) findViewById(R.id.phonell);
		phonell.setOnClickListener(this);
		clearcachell = (LinearLayout) findViewById(R.id.clearcachell);
		clearcachell.setOnClickListener(this);
		cacheRed = (ImageView) findViewById(R.id.cache_red);
		suggest = (LinearLayout) findViewById(R.id.suggest);
		suggest.setOnClickListener(this);
	modify_password_layout=(LinearLayout)findViewById(R.id.modify_password_layout);
	modify_password_layout.setOnClickListener(this);
	exit_layout=(LinearLayout)findViewById(R.id.exit_layout);
	exit_layout.setOnClickListener(this);
	version = (TextView) findViewById(R.id.version);
	cache = (TextView) findViewById(R.id.cache);
	}

	private void initData()
	{
		version.setText(getString(R.string.versionpre)
				+ Util.getVerName(SettingsActivity.this));

		// The startup check runs only when online and passes isTip false, so it shows no messages.
		if (NetworkUtils.isConnected(SettingsActivity.this))
		{
			
			checkVersion(false);
		}

		setCacheText();

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.versionll:
			checkVersion(true);
			break;

		case R.id.aboutll:
			startActivity(new Intent(SettingsActivity.this,AboutActivity.class));
			break;
		case R.id.clearcachell:
			cleanCache();
			break;
		case R.id.suggest:
			startActivity(new Intent(SettingsActivity.this, SuggestActivity.class));
			break;

		case R.id.modify_password_layout:
			
			if (tphoneuser==null)
			{
				Validator.onError(this,this.getString(R.string.right_changePwd_login));
			}else
			{
				Intent intent=new Intent(this,PwdChangeActivity.class);
				this.startActivity(intent);
			}
			break;
		case R.id.phonell:
			Utils.makePhoneCall( SettingsActivity.this,this.getString(R.string.settings_cs_phone_value));
			break;
		case R.id.exit_layout:
			
			if (tphoneuser==null)
			{
				Validator.onError(this,this.getString(R.string.right_exit_login));
			}else
			{
				DialogKit.showSimpleDialog(this, R.string.is_exit, R.string.right_exit,new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Logout clears both managers, then removes the saved "username" and
						// "password" from the default preferences, which SplashActivity reads for
						// automatic login; RESULT_OK tells the caller that a logout happened
						// before this screen finishes.
						UserManager.getInstance().logout(SettingsActivity.this);
						SecondEntityManager.getInstance().logout(SettingsActivity.this);
						// 清除自动登录的帐号密码
						editor.remove("username").remove("password").commit();
						dialog.dismiss();
						setResult(RESULT_OK);
						finish();
						
					}}, android.R.string.cancel,new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						
					}
				});
			}
			break;

		default:
			break;
		}

	}

	private void checkVersion(final boolean isTip)
	{
		if (isTip)
		{
			// Only a tapped check reports a missing network and shows loading; the silent check is
			// already limited to connected devices in initData.
			if (!NetworkUtils.isConnected(this))
			{
				Toast.makeText(this.getApplicationContext(),
						R.string.msg_no_network, Toast.LENGTH_SHORT).show();
				return;
			}
			startLoading();
		}

		mCheckVersionHelper.checkVersion(this,
				new CheckVersionHelper.Callback()
				{

					@Override
					public boolean onCheckVersionFinish(VersionData mVersion)
					{
						// stopLoading runs for both kinds of check, including the silent one that
						// never started loading.
						stopLoading();
						if (mVersion != null)
						{
							// Only a tapped check changes the red badge or shows a message; a null
							// VersionData on a tapped check shows the same hint string as the
							// no-new-version case.
							if (isTip)
							{
								if (!mCheckVersionHelper.isHasNewVersion())
								{
									Validator.onError(SettingsActivity.this,
											getString(R.string.check_version_hint));
									versionRed.setVisibility(View.INVISIBLE);
								} else
								{
									versionRed.setVisibility(View.VISIBLE);
								}

							}
						} else if (isTip)
						{
							Validator.onError(SettingsActivity.this,
									getString(R.string.check_version_hint));
						}

						return false;
					}
				});

	}

	public void cleanCache()
	{
		new AsyncTask<Void, Integer, Void>()
		{

			protected void onPreExecute()
			{
				startLoading(R.string.msg_clean_cache_ing);
			};

			@Override
			protected Void doInBackground(Void... params)
			{
				try
				{
					// Runs off the UI thread; the one-second sleep adds that much time before
					// onPostExecute hides the loading message.
					CacheManager.cleanCacheDir(getApplicationContext());
					Thread.sleep(1000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();

				} catch (Throwable e)
				{
					// Any failure is only printed, so onPostExecute still stops loading and
					// re-reads the size.
					e.printStackTrace();

				}

				return null;
			}

			protected void onPostExecute(Void result)
			{
				stopLoading();
				setCacheText();
			};
		}.execute();

	}

	public void setCacheText()
	{
		long size =CacheManager.geteCacheDirSize(getApplicationContext());
		cache.setText(formatSize(size));

	}

	public static String formatSize(long size)
	{
		// 0x100000 bytes is 1 MiB: sizes at or above it show whole megabytes, sizes below it whole
		// kilobytes, and a negative size "0k". Integer division truncates, so 3,500,000 bytes
		// gives "3m" and 500,000 bytes gives "488k".
		if (size >= 0x100000L)
		{
			return (int) (size / 0x400L / 0x400L) + "m";
		} else if (size >= 0L)
		{
			return (int) (size / 0x400L) + "k";
		} else
		{
			return "0k";
		}
	}

	

}
