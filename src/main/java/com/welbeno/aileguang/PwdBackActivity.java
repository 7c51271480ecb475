/*
 * Resets a phone account's password with an SMS code. Identical watchers on the three fields
 * re-enable the submit button only when every Validator judge check passes. sendCode validates the
 * phone, starts a 120-unit countdown on the code button and requests an SMS. submit runs the check
 * validators, rejects emoji and calls resetPhoneUserPassword. On success it shows a message and
 * opens LoginActivity. The top bar's left button also returns to LoginActivity.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SmsCodeCounter;
import com.otech.yoda.ui.TopBar;

/**
 * 忘记密码
 */
public class PwdBackActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {
	private MyTopBar mTopBar; // 标题栏
	private EditText mPhone;
	private EditText mCode;
	private EditText mPassword;
	private Button mSubmit;
	private TextView mCodeTextView;

	/**
	 * Drives the countdown shown on the code text view after a code is requested.
	 */
	private SmsCodeCounter mSmsCodeCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwdback);
		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mPhone = (EditText) findViewById(R.id.phone);
		mCode = (EditText) findViewById(R.id.code);
		mPassword = (EditText) findViewById(R.id.password);
		mPassword.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String phone = mPhone.getText().toString().trim();
				String code = mCode.getText().toString().trim();
				String password = mPassword.getText().toString().trim();
				// The button is disabled first and re-enabled only if every check passes. The &&
				// chain stops at the first failing check.
				mSubmit.setEnabled(false);
		    	if(Validator.judgeNotEmpty(PwdBackActivity.this,phone, R.string.phone1) && Validator.isPhoneNumberFull(PwdBackActivity.this,phone) 	        	
		    			&&Validator.judgeNotEmpty(PwdBackActivity.this,code, R.string.reg_code)	&& Validator.judgePassword(PwdBackActivity.this,password)){			
		    		mSubmit.setEnabled(true);
		    	}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		mPhone.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String phone = mPhone.getText().toString().trim();
				String code = mCode.getText().toString().trim();
				String password = mPassword.getText().toString().trim();
				mSubmit.setEnabled(false);
		    	// Same rule as the password watcher. An edit to any of the three fields
		    	// re-evaluates all of them.
		    	if(Validator.judgeNotEmpty(PwdBackActivity.this,phone, R.string.phone1) && Validator.isPhoneNumberFull(PwdBackActivity.this,phone) 	        	
		    			&&Validator.judgeNotEmpty(PwdBackActivity.this,code, R.string.reg_code)	&& Validator.judgePassword(PwdBackActivity.this,password)){			
		    		mSubmit.setEnabled(true);
		    	}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		mCode.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String phone = mPhone.getText().toString().trim();
				String code = mCode.getText().toString().trim();
				String password = mPassword.getText().toString().trim();
				mSubmit.setEnabled(false);
		    	if(Validator.judgeNotEmpty(PwdBackActivity.this,phone, R.string.phone1) && Validator.isPhoneNumberFull(PwdBackActivity.this,phone) 	        	
		    			&&Validator.judgeNotEmpty(PwdBackActivity.this,code, R.string.reg_code)	&& Validator.judgePassword(PwdBackActivity.this,password)){			
		    		mSubmit.setEnabled(true);
		    	}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		// mSubmit is looked up after the watchers are attached; they read it only when some text
		// changes.
		mSubmit = (Button) findViewById(R.id.submit);
		mSubmit.setOnClickListener(this);
		mCodeTextView = (TextView) findViewById(R.id.codebtn);
		mCodeTextView.setOnClickListener(this);
		mSmsCodeCounter = new SmsCodeCounter(mCodeTextView);  
	}

	private void initData() {
		//初始化左边按钮 
		mTopBar.getLeftView().setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(PwdBackActivity.this, LoginActivity.class);
				startActivity(intent);		
		    	finish();
			}
		});


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			submit();
			break;
		case R.id.codebtn:
			sendCode();
			break;
		}
	}

	private void submit() {
		String phone = mPhone.getText().toString().trim();
		String code = mCode.getText().toString().trim();
		String password = mPassword.getText().toString().trim();
		// On submit the check variants of the validators are used. The method returns at the first
		// failure without sending anything.
		if (!Validator.checkNotEmpty(this, phone, R.string.phone1) || !Validator.isPhoneNumber(this, phone)) {
			return;
		}
		if (!Validator.checkNotEmpty(this, code, R.string.reg_code)) {
			return;
		}
		if (!Validator.checkPassword(this, password)) {
			return;
		}
		// Emoji are rejected only after the other checks pass, with a long toast.
		if (Utils.containsEmoji(phone)||Utils.containsEmoji(code)||Utils.containsEmoji(password)) {
			Toast.makeText(PwdBackActivity.this,R.string.forbid_emoji,Toast.LENGTH_LONG).show();			
			return;
		}
		startLoading();
		final Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				stopLoading();
				if (ApiRequest.handleResponse(PwdBackActivity.this, res)) {
					// The success text is shown through Validator.onError.
					Validator.onError(PwdBackActivity.this, getString(R.string.password_change_back_suc));
					// This screen finishes and LoginActivity is started, so the user lands on
					// login after a reset.
					finish();
					Intent intent = new Intent(PwdBackActivity.this, LoginActivity.class);
					startActivity(intent);					
				}
			}
		};
		ApiFactory.getApi(this).resetPhoneUserPassword(this, phone, code, password, listener, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	private void sendCode() {
		String phone = mPhone.getText().toString().trim();
		// The phone check here uses the R.string.phone label, while submit uses R.string.phone1.
		if (!Validator.checkNotEmpty(this, phone, R.string.phone) || !Validator.isPhoneNumber(this, phone)) {
			return;
		}
		// The countdown starts before the request is sent, so it runs whether or not the SMS
		// request succeeds.
		mSmsCodeCounter.startCountdown(120);
		startLoading();
		final Response.Listener<ApiResponse<Data>> listener = new Response.Listener<ApiResponse<Data>>() {
			@Override
			public void onResponse(ApiResponse<Data> res) {
				stopLoading();
				if (ApiRequest.handleResponse(PwdBackActivity.this, res)) {
					// Only a response accepted by handleResponse shows the code-sent message; the
					// loading indicator stops on every response.
					Validator.onError(PwdBackActivity.this, getString(R.string.reg_code_suc));
				}
			}
		};
		ApiFactory.getApi(this).sendSMSByAccount(this, listener, ApiRequest.getErrorListener(this, mLoadingDialog), phone);
	}
}
