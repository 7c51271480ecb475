/*
 * Login screen that checks a username and password, signs the user in through the phone login API
 * and records the result locally. The two text watchers keep the submit button enabled only while
 * Validator.judgeNotEmpty accepts both fields. submit() checks the fields again, sends the request
 * and, on a returned user, logs it into UserManager. It then saves the credentials in the default
 * SharedPreferences, passes them on through shareUser and finishes with RESULT_OK. The top bar's
 * right view opens admin registration for a result, and onActivityResult closes this screen unless
 * that result is 3.
 */
package com.welbeno.aileguang;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.admin.EditShopInformationActivity;
import com.welbeno.aileguang.admin.RegisterAdminActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

/**
 * 登陆
 * 
 */
public class LoginActivity extends BaseActivity implements
		TopBar.BackAware, View.OnClickListener {
	private MyTopBar mTopBar;
	private TextView mRegist;
	private TextView mForget;
	private EditText mUsername;
	private EditText mPassword;
	private Button mSubmit;
	
	/**
	 * Both are created once in onCreate and reused by the login callback; editor.commit there
	 * writes the two keys synchronously.
	 */
	private SharedPreferences sPref;
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		sPref =  PreferenceManager.getDefaultSharedPreferences(this);
		editor = sPref.edit();
		initViews();
		initData();
	}
	
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(getString(R.string.admin_register), this);
		// setOnClickListener replaces any listener set by setupRightView, so a tap on the right
		// view starts admin registration instead of reaching onClick.
		mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// request code 18: admin registration
				startActivityForResult(new Intent(LoginActivity.this,
						RegisterAdminActivity.class), 18);
			}
		});
		
		mRegist = (TextView) findViewById(R.id.regist);
		mRegist.setOnClickListener(this);
		mForget = (TextView) findViewById(R.id.forget);
		mForget.setOnClickListener(this);
		mUsername = (EditText) findViewById(R.id.username);
		mPassword = (EditText) findViewById(R.id.password);
		mSubmit = (Button) findViewById(R.id.submit);
		mSubmit.setOnClickListener(this);
	}


	private void initData() {
		// Each watcher reads both fields rather than only the one that changed, so the button
		// always reflects the current pair. It is disabled first and enabled again only when both
		// checks pass.
		mUsername.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String usernameStr = mUsername.getText().toString().trim();
				String passwordStr = mPassword.getText().toString().trim();
				mSubmit.setEnabled(false);

				// The empty branch is taken when the username check fails: the button stays
				// disabled and the password is not checked.
				if (!Validator.judgeNotEmpty(LoginActivity.this, usernameStr,
						R.string.reg_phone)) {
				} else if (Validator.judgeNotEmpty(LoginActivity.this, passwordStr,
						R.string.reg_pwd)) {
					mSubmit.setEnabled(true);
				}
			}

		});

		mPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String usernameStr = mUsername.getText().toString().trim();
				String passwordStr = mPassword.getText().toString().trim();
				mSubmit.setEnabled(false);
				
				// Same rule as the username watcher, so the order in which the fields are typed
				// does not matter.
				if (!Validator.judgeNotEmpty(LoginActivity.this,
						usernameStr , R.string.reg_phone)) {
				} else if (Validator.judgeNotEmpty(LoginActivity.this, passwordStr,
						R.string.reg_pwd)) {
					mSubmit.setEnabled(true);
				}
			}

		});
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Register and forgot-password start their screen and then finish this one, so Back from
		// them does not return to login.
		switch (v.getId()) {
		case R.id.submit:
			submit();
			break;

		case R.id.regist:
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivity(intent);
			finish();
			break;

		case R.id.forget:
			Intent intento = new Intent(this, PwdBackActivity.class);
			startActivity(intento);
			finish();
			break;
		}
	}

	private void submit() {
		String usernameStr = mUsername.getText().toString().trim();
		String passwordStr = mPassword.getText().toString().trim();

		// The checks run again because submit() is also reached through the button's click,
		// whatever its enabled state. The first failing check reports its error and nothing is
		// sent.
		if (!Validator.judgeNotEmpty(this, usernameStr, R.string.reg_phone)) {
			Validator.onError(this, getString(R.string.reg_user_limit2));
		} else if (!Validator.judgeNotEmpty(this, passwordStr,
				R.string.reg_pwd)) {
			Validator.onError(this, getString(R.string.reg_pwd_limit2));
		} else if (Utils.containsEmoji(usernameStr) || Utils.containsEmoji(passwordStr)) {
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
		} else {
			// The dialog started here is stopped first in the success listener, and the error
			// listener gets the same mLoadingDialog.
			startLoading();
			ApiFactory.getApi(this).
				phoneUserLogin(this, usernameStr, passwordStr, new Response.Listener<ApiResponse<Guser>>() {
					@Override
					public void onResponse(ApiResponse<Guser> res) {
						stopLoading();
						if (ApiRequest.handleResponse(LoginActivity.this, res)) {
							Guser tphoneuser = res.getFirstObject();
							// With a failed handleResponse or no user in the response, the screen
							// stays open and nothing is stored.
							if (tphoneuser != null) {
								UserManager.getInstance().login(LoginActivity.this, tphoneuser);
								// These keys are written only after UserManager.login, and they
								// are the same extras names used by shareUser.
								editor.putString("username", usernameStr);
								editor.putString("password", passwordStr);
								editor.commit();
								// The JSON is read back from UserManager after login, so it is
								// what UserManager stored for this user.
								String userJson = UserManager.getInstance().getStoreUserJson(LoginActivity.this);
								shareUser(userJson, usernameStr, passwordStr);
								// user type 2 without a shop yet: ask to complete the shop information
								if (tphoneuser.getUserType() == 2 && tphoneuser.getSecondEntityID() == 0) {
									Toast.makeText(getApplicationContext(), R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
									startActivity(new Intent(LoginActivity.this, EditShopInformationActivity.class));
								}
								// Set before finish() so a caller that started login for a result
								// receives RESULT_OK.
								setResult(RESULT_OK);
								finish();
							}
						}
					}
				}, 
				ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}
	
	/**
	 * Starts three services by explicit package and class name, each with the same extras: "user"
	 * (the stored user JSON), "username" and "password".
	 */
	private void shareUser(String userJson, String usernameStr, String passwordStr) {
		// 将登录信息发送给关联应用的共享服务
		Intent teaIntent = new Intent();
		ComponentName teaComponentName = new ComponentName("com.iteacul.tea", "com.iteacul.tea.service.ShareService");
		teaIntent.setComponent(teaComponentName);
		teaIntent.putExtra("user", userJson);
		teaIntent.putExtra("username", usernameStr);
		teaIntent.putExtra("password", passwordStr);
		startService(teaIntent);
		
		Intent antiqueIntent = new Intent();
		ComponentName antiqueComponentName = new ComponentName(
				"com.qiantong.antique",
				"com.qiantong.antique.service.ShareService");
		antiqueIntent.setComponent(antiqueComponentName);
		antiqueIntent.putExtra("user", userJson);
		antiqueIntent.putExtra("username", usernameStr);
		antiqueIntent.putExtra("password", passwordStr);
		startService(antiqueIntent);
		
		Intent youknowIntent = new Intent();
		ComponentName youknowComponentName = new ComponentName(
				"com.qiantong.youknow",
				"com.qiantong.youknow.service.ShareUserService");
		youknowIntent.setComponent(youknowComponentName);
		youknowIntent.putExtra("user", userJson);
		youknowIntent.putExtra("username", usernameStr);
		youknowIntent.putExtra("password", passwordStr);
		startService(youknowIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 18, the admin registration, is handled. Any result other than 3
		// finishes login: RESULT_OK (-1) and RESULT_CANCELED (0) both close it, while 3 leaves it
		// open.
		switch (requestCode) {
			case 18:
				if (resultCode != 3) {
					finish();
				}
				break;
			default:
				break;
		}
	}

}
