/*
 * Registration screen that creates a user account through the addSecondUser API. onCreate builds
 * the layout, reads display texts from a SharedPreferences store obtained through PullParseXML
 * (string resources are the fallback), and wires the fields and buttons. The register button runs
 * submit, which validates input locally, sends the request, logs the new user in through
 * UserManager on success and opens RegisterAdmin2Activity with request code 18. A response with
 * the existing-user code also opens that step. onActivityResult closes this screen when that step
 * returns any result other than 2, while the top bar's left view finishes with result 3.
 */
package com.welbeno.aileguang.admin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.StepBar;
import com.otech.yoda.ui.TopBar;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class RegisterAdminActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener{
	public static  String TAG = "RegisterAdminActivity";
	/**
	 * Server response code that submit's failure branch treats as an already-registered user name.
	 */
	private static int USER_EXIST = 206; 
	/**
	 * Agreement dialog currently shown; agree replaces it and onPause dismisses it, so it does not
	 * stay open behind a paused screen.
	 */
	private Dialog mDialog = null;
	private MyTopBar mTopBar;
	private StepBar mStepBar;
	private CheckBox mAgree;
	private Button mRegisterBtn;
	private EditText mUser;
	private EditText mPassword;
	private TextView mAgreement;
	private SharedPreferences sPref_xml;
	/**
	 * Filled with the returned id, name and password only after a successful registration, then
	 * passed to UserManager.login.
	 */
	private Guser tphoneuser;
	/**
	 * Trimmed field values, rewritten by both text watchers and by submit; the response listener
	 * reads them when it builds the user.
	 */
	String userStr;
	String passwordStr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_register);
		tphoneuser = new Guser();
		// Must run before initViews, which reads the hint and agreement texts from this preference
		// store.
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		initViews();
		initData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		DialogKit.dismiss(mDialog);
	}
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mUser = (EditText) findViewById(R.id.user);
		// The stored text is the hint when the key exists; otherwise the bundled string resource
		// is.
		mUser.setHint(sPref_xml.getString("OWNERREGISTER_PAGE_USERPLACEHOLDER", getString(R.string.admin_reg_user_hint)));
		mUser.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				userStr = mUser.getText().toString().trim();
				if (!Validator.judgeNotEmpty(RegisterAdminActivity.this, userStr,R.string.admin_reg_user)) {
					return;
				} else if (!Validator.checkUser(userStr)) {
					return;
				} else if (!Validator.isLetterNumber(userStr)) {
					return;
				}
				// mPassword is read here although it is assigned below; that assignment happens in
				// this same initViews call, before any typing can fire this callback.
				passwordStr = mPassword.getText().toString().trim();
				if (!Validator.judgeNotEmpty(RegisterAdminActivity.this, passwordStr,R.string.admin_reg_password)) {
					return;
				} else if (!Validator.isLetterNumber(passwordStr)) {
					return;
				}else if (!Validator.checkPassword(passwordStr)) {
					return;
				}
			}
			@Override
			public void afterTextChanged(Editable arg0) {	
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
			}
		});
		
		mPassword = (EditText) findViewById(R.id.password);
		mPassword.setHint(sPref_xml.getString("OWNERREGISTER_PAGE_PASSWORDPLACEHOLDER", getString(R.string.admin_reg_password_hint)));
		mPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				userStr = mUser.getText().toString().trim();
				if (!Validator.judgeNotEmpty(RegisterAdminActivity.this, userStr,R.string.admin_reg_user)) {
					return;
				} else if (!Validator.checkUser(userStr)) {
					return;
				} else if (!Validator.isLetterNumber(userStr)) {
					return;
				}
				passwordStr = mPassword.getText().toString().trim();
				if (!Validator.judgeNotEmpty(RegisterAdminActivity.this, passwordStr,R.string.admin_reg_password)) {
					return;
				} else if (!Validator.isLetterNumber(passwordStr)) {
					return;
				}else if (!Validator.checkPassword(passwordStr)) {
					return;
				}
			}			
			@Override
			public void afterTextChanged(Editable arg0) {				
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
		
			}
		});
		mAgreement = (TextView) findViewById(R.id.agreement);
		// Clicking the agreement text goes through onClick to agree, which shows the full
		// protocol.
		mAgreement.setText(sPref_xml.getString("OWNERREGISTER_PAGE_PROTOCOL_TITLE", getString(R.string.reg_agree_item)));
		mAgreement.setOnClickListener(this);
		
		mRegisterBtn = (Button) findViewById(R.id.registerBtn);
		mRegisterBtn.setOnClickListener(this);
		mAgree = (CheckBox) findViewById(R.id.agree);
		// Ticking the box toggles the register button in onClick; the button's starting enabled
		// state is not set here.
		mAgree.setOnClickListener(this);
	}

	private void initData() {
		mTopBar.getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   // Leaving through the top bar's left view finishes with result code 3 instead of
			   // the default result.
			   setResult(3);
			   finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agreement:
			agree();
			break;
		case R.id.registerBtn:
			submit();
			break;
		case R.id.agree:
			// Keeps the register button enabled exactly when the agreement box is checked.
			if(!mAgree.isChecked()){
				mRegisterBtn.setEnabled(false);
			}else{
				mRegisterBtn.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}
	private void agree() {
		// Reads the whole protocol text on the calling thread, then dismisses any dialog still
		// open before showing the new one.
		String changelog = getTextFromResources(this);
		DialogKit.dismiss(mDialog);
		mDialog = DialogKit.showAgree(this, changelog);
	}
	 /**
     * Read text from a raw resource file and return it as a string.
     *
     * @param context the context use to get the resource
     * @return the string
     */
    public static String getTextFromResources(final Context context) {

        // Declared outside the try so the finally block can close it; it stays null if opening the
        // resource fails.
        InputStream is = null;

        try {

            is = context.getResources().openRawResource(R.raw.protocol);

            // Reads in chunks of up to 65,536 chars; for example, a 100,000-char text can arrive
            // as 65,536 and then 34,464 chars before read returns -1, and a reader may also return
            // smaller chunks.
            char[] buffer = new char[64 * 1024];

            StringBuilder out = new StringBuilder();
            Reader in = new InputStreamReader(is, "utf-8");

            int read;
            do {
                read = in.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.append(buffer, 0, read);
                }
            }
            while (read >= 0);
            return out.toString();

        }
        catch (IOException e) {

            e.printStackTrace();
            // On a read error the caller gets an empty string, which agree then passes to the
            // dialog.
            return "";

        } finally {
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

	private void submit() {
		// Checks the user name in the same order as the watchers (non-empty, checkUser,
		// isLetterNumber), and each failure shows its own message.
		userStr = mUser.getText().toString().trim();
		if(!Validator.judgeNotEmpty(RegisterAdminActivity.this, userStr,R.string.admin_reg_user)){
			Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_user_limit2));
			return;
		}else if(!Validator.checkUser(userStr)){
        	Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_user_limit));
            return;
		}else if(!Validator.isLetterNumber(userStr)){
			Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_user_limit1));
			return;
		}
		
		// The password must pass the emptiness check and checkPassword before the emoji test runs.
		passwordStr = mPassword.getText().toString().trim();
		if(!Validator.judgeNotEmpty(RegisterAdminActivity.this, passwordStr,R.string.reg_pwd_limit)){
			Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_pwd_limit2));
			return;
		}else if(!Validator.checkPassword(passwordStr)){
        	Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_pwd_limit1));
			return;
		}
		
		// Emoji in either field stop submission with a long toast; this test runs only after the
		// format checks pass.
		if(Utils.containsEmoji(userStr)||Utils.containsEmoji(passwordStr))
		{
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
			return;
		}
		else if(!mAgree.isChecked()){
			Validator.onError(RegisterAdminActivity.this, getString(R.string.reg_agree_error));			
		}else {
			// The response listener stops the loading indicator as its first step; on a network
			// error the error listener receives mLoadingDialog instead.
			startLoading();
			ApiFactory.getApi(RegisterAdminActivity.this).addSecondUser(RegisterAdminActivity.this, 
					userStr, passwordStr, 
					new Response.Listener<ApiResponse<Data>>() {
						@Override
						public void onResponse(ApiResponse<Data> res) {
							stopLoading();
							// handleResponse decides success; on success the result string of the
							// first Data object is the new user id.
							if(ApiRequest.handleResponse(RegisterAdminActivity.this, res)){
								Data data = res.getFirstObject();
								if(data != null){
									try{
										// For example, result "57" gives user id 57. A non-numeric
										// result throws NumberFormatException, which is only
										// printed, so the user stays on this screen without a
										// login or navigation.
										int id= Integer.parseInt(data.getResult());
										tphoneuser.setUserID(id);
										tphoneuser.setUserName(userStr);
										tphoneuser.setPassword(passwordStr);
										// Login happens before the next step starts, and that step
										// opens with add_ok set to true.
										UserManager.getInstance().login(RegisterAdminActivity.this, tphoneuser);
										Intent intent = new Intent(RegisterAdminActivity.this, RegisterAdmin2Activity.class);
										Bundle bundle = new Bundle();
										bundle.putBoolean("add_ok", true);
										intent.putExtras(bundle);
										// onActivityResult matches request code 18 to decide
										// whether to finish.
										startActivityForResult(intent, 18);
										// Sets this activity's own result, which its caller
										// receives whenever it finishes.
										setResult(RESULT_OK);
									}catch(NumberFormatException e){
										e.printStackTrace();
									}
								}
							}else{
								if(res.getCode().intValue() == USER_EXIST){//用户已存在的情况下也跳下一步
									Intent intent = new Intent(RegisterAdminActivity.this, RegisterAdmin2Activity.class);
									Bundle bundle = new Bundle();
									// Here add_ok is false and no login is performed, unlike the
									// success branch.
									bundle.putBoolean("add_ok", false);
									intent.putExtras(bundle);
									startActivityForResult(intent, 18);
								}
							}
						}}, ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("Log", "regitst requestCode="+requestCode+",resultCode="+resultCode);
		
		// Any result for request 18 other than 2 finishes this screen; for example, RESULT_OK (-1)
		// or RESULT_CANCELED (0) close it, while 2 keeps it open.
		if(requestCode == 18 && resultCode != 2){
			finish();
		}
	}
}
