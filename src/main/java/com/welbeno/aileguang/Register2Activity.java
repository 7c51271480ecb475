/*
 * Second registration step. It takes the phone number passed in as the "phone" string extra, sends
 * an SMS verification code as soon as the views exist, and registers the account once the user
 * enters that code and a password. Two identical text watchers enable the register button only
 * while the code is non-empty and the password passes Validator.judgePassword. On a successful
 * response, the numeric user id returned by the server is stored in a Guser together with the
 * phone and password. The user is then logged in through UserManager, Register3Activity is opened,
 * and this screen finishes with RESULT_OK.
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
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SmsCodeCounter;
import com.otech.yoda.ui.TopBar;

public class Register2Activity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {

    private MyTopBar mTopBar;
    private EditText mPassword;
    private EditText mCode;

    private TextView mCodeTextView;
    private Button mRegisterBtn;
    /**
     * Phone number from the previous step; sendCode and submit do nothing while it is null.
     */
    private String mPhone;
    private TextView mRegisterPromotTextView;
    /**
     * Drives the countdown shown on the code view after each send.
     */
    private SmsCodeCounter mSmsCodeCounter;
    /**
     * Filled only after a successful registration, then handed to UserManager for login.
     */
    private Guser tphoneuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        Bundle bundle = getIntent().getExtras();
        // A missing "phone" key leaves mPhone null, which turns off both sending the code and
        // submitting.
        mPhone = bundle.getString("phone");
        tphoneuser = new Guser();
        // initViews must run first, because initData writes into mRegisterPromotTextView, which
        // initViews looks up.
        initViews();
        initData();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);

        mCodeTextView = (TextView) findViewById(R.id.codebtn);
        mRegisterBtn = (Button) findViewById(R.id.registerBtn);
        mCodeTextView.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);

        mCode = (EditText) findViewById(R.id.code);
        // Focus starts on the code field because the code is sent automatically at the end of
        // initViews.
        mCode.requestFocus();

        mPassword = (EditText) findViewById(R.id.password);

        mPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                String codeStr = mCode.getText().toString().trim();
                String passwordStr = mPassword.getText().toString().trim();

                // The button is disabled first and re-enabled only when both checks pass, so any
                // edit that breaks either field turns it off.
                mRegisterBtn.setEnabled(false);

                // These judge checks run on every keystroke; submit checks the fields again with
                // Validator's check methods before sending.
                if (Validator.judgeNotEmpty(Register2Activity.this, codeStr, R.string.reg_code)
                        && Validator.judgePassword(Register2Activity.this, passwordStr)) {
                    mRegisterBtn.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule as the password watcher, so editing either field re-checks both.
        mCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                String codeStr = mCode.getText().toString().trim();
                String passwordStr = mPassword.getText().toString().trim();

                mRegisterBtn.setEnabled(false);

                if (Validator.judgeNotEmpty(Register2Activity.this, codeStr, R.string.reg_code)
                        && Validator.judgePassword(Register2Activity.this, passwordStr)) {
                    mRegisterBtn.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The counter is created before sendCode below, which starts it.
        mSmsCodeCounter = new SmsCodeCounter(mCodeTextView);
        mRegisterPromotTextView = (TextView) findViewById(R.id.register_promot);
        // The first code is sent as soon as the screen opens, without a tap.
        sendCode();
    }

    private void initData() {
        // The prompt is built from two string resources placed around the phone number.
        String mRegisterPromot = getString(R.string.register_promot1) + mPhone + getString(R.string.register_promot2);
        mRegisterPromotTextView.setText(mRegisterPromot);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerBtn:
                submit();
                break;
            case R.id.codebtn:
                sendCode();
                break;
        }
    }

    private void submit() {
        final String codeStr = mCode.getText().toString().trim();
        final String passwordStr = mPassword.getText().toString().trim();
        // The request goes out only when the code and password pass validation and a phone number
        // is present.
        if (Validator.checkNotEmpty(this, codeStr, R.string.reg_code)
                && Validator.checkPassword(this, passwordStr)
                && mPhone != null) {
            // Emoji in either field stops submission with a toast before the loading state starts.
            if (Utils.containsEmoji(codeStr) || Utils.containsEmoji(passwordStr)) {
                Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
                return;
            }

            // The loading dialog is also passed to the error listener, so both the success and the
            // failure path have it.
            startLoading();
            ApiFactory.getApi(this)
                    .addPhoneUser(this, mPhone, passwordStr, codeStr, new Response.Listener<ApiResponse<Data>>() {
                        @Override
                        public void onResponse(ApiResponse<Data> res) {
                            stopLoading();
                            if (ApiRequest.handleResponse(Register2Activity.this, res)) {
                                // Only the first object of the response is read, and its result
                                // string carries the new user id.
                                Data data = res.getFirstObject();
                                if (data != null) {
                                    int userID;
                                    try {
                                        // A non-numeric result such as "abc" throws
                                        // NumberFormatException, which is only printed, so the
                                        // user stays on this screen and is not logged in.
                                        userID = Integer.parseInt(data.getResult());
                                        tphoneuser.setUserID(userID);
                                        tphoneuser.setPhoneNumber(mPhone);
                                        tphoneuser.setPassword(passwordStr);

                                        UserManager.getInstance().login(
                                                Register2Activity.this, tphoneuser);

                                        Intent intent = new Intent(
                                                Register2Activity.this,
                                                Register3Activity.class);
                                        Bundle bundle = new Bundle();
                                        // The next step receives "back" set to false in its
                                        // extras.
                                        bundle.putBoolean("back", false);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        // RESULT_OK tells the screen that launched this one that
                                        // registration went through.
                                        Register2Activity.this.setResult(RESULT_OK);
                                        finish();
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }, ApiRequest.getErrorListener(this, mLoadingDialog));
        }
    }

    private void sendCode() {
        if (mPhone != null) {
            // The countdown starts at 120 before the request is sent, so it runs whether or not
            // sending succeeds.
            mSmsCodeCounter.startCountdown(120);
            startLoading();
            ApiFactory.getApi(this)
                    .sendSMS(this, new Response.Listener<ApiResponse<Data>>() {
                        @Override
                        public void onResponse(ApiResponse<Data> res) {
                            stopLoading();
                            if (ApiRequest.handleResponse(Register2Activity.this, res)) {
                                // On success the confirmation text is shown through
                                // Validator.onError.
                                Validator.onError(Register2Activity.this, getString(R.string.reg_code_suc));
                            }
                        }
                    }, ApiRequest.getErrorListener(this, mLoadingDialog), mPhone);
        }
    }
}
