/*
 * Lets the logged-in user change their password. Three fields (old, new, and repeat new) are
 * checked on every keystroke to turn the submit button on or off, and checked again when it is
 * clicked. The click runs the non-empty, password-rule, match and emoji checks, then sends the old
 * and new password with the user's ID and session key. On success the cached user gets the new
 * password and is passed back to UserManager.login, a success message is shown, and the screen
 * closes.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class PwdChangeActivity extends BaseActivity implements TopBar.BackAware,View.OnClickListener{

	private MyTopBar mTopBar;
    private EditText mPasswordOld;
    private EditText mPasswordNew;
    private EditText mPasswordNewRe;
    /**
     * Enabled only while all three fields are non-empty and the new password passes
     * Validator.judgePassword. Every watcher disables it before checking.
     */
    private Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdchange);
        initViews();
        initData();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mPasswordOld = (EditText) findViewById(R.id.password_old);
        mPasswordNew = (EditText) findViewById(R.id.password_new);
        mPasswordNewRe = (EditText) findViewById(R.id.password_new_re);
        mSubmit = (Button) findViewById(R.id.submit);
        mSubmit.setOnClickListener(this);
    }

    /**
     * Gives all three fields the same watcher logic, so editing any one of them re-checks the
     * whole form, not just the edited field.
     */
    private void initData() {
    	mPasswordOld.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads all three fields directly, not the CharSequence s, because the result
				// depends on the other fields too. Trimming makes input of only spaces count as
				// empty.
				String password_oldStr = mPasswordOld.getText().toString().trim();
		        String passwordNewStr = mPasswordNew.getText().toString().trim();
		        String passwordNewReStr = mPasswordNewRe.getText().toString().trim();
		        
                // Disabling first means any failed check leaves the button off. The nested ifs
                // stop at the first failure; for example, an empty old password never reaches the
                // password-rule check.
                mSubmit.setEnabled(false);
		        if(Validator.judgeNotEmpty(PwdChangeActivity.this, password_oldStr, R.string.password_old)){
		        	if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewStr, R.string.password_new)){
		        		if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewReStr, R.string.password_new_re)){
		        			// Only the new password goes through the rule check here. Whether the
		        			// repeat matches is checked only in submit().
		        			if(Validator.judgePassword(PwdChangeActivity.this, passwordNewStr)){
		        				mSubmit.setEnabled(true);
		        			}
		        		}
		        	}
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
    	
    	// Same check as the old-password watcher, run when the repeat field changes.
    	mPasswordNewRe.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String password_oldStr = mPasswordOld.getText().toString().trim();
		        String passwordNewStr = mPasswordNew.getText().toString().trim();
		        String passwordNewReStr = mPasswordNewRe.getText().toString().trim();
		        
                mSubmit.setEnabled(false);
		        if(Validator.judgeNotEmpty(PwdChangeActivity.this, password_oldStr, R.string.password_old)){
		        	if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewStr, R.string.password_new)){
		        		if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewReStr, R.string.password_new_re)){
		        			if(Validator.judgePassword(PwdChangeActivity.this, passwordNewStr)){
		        				mSubmit.setEnabled(true);
		        			}
		        		}
		        	}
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
    	
    	// Same check again, run when the new-password field changes.
    	mPasswordNew.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String password_oldStr = mPasswordOld.getText().toString().trim();
		        String passwordNewStr = mPasswordNew.getText().toString().trim();
		        String passwordNewReStr = mPasswordNewRe.getText().toString().trim();
		        
                mSubmit.setEnabled(false);
		        if(Validator.judgeNotEmpty(PwdChangeActivity.this, password_oldStr, R.string.password_old)){
		        	if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewStr, R.string.password_new)){
		        		if(Validator.judgeNotEmpty(PwdChangeActivity.this, passwordNewReStr, R.string.password_new_re)){
		        			if(Validator.judgePassword(PwdChangeActivity.this, passwordNewStr)){
		        				mSubmit.setEnabled(true);
		        			}
		        		}
		        	}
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            default:break;
        }
    }

    /**
     * Repeats the watcher checks using the check* variants and adds two more: the repeat must
     * equal the new password, and no field may contain emoji. Each failed check returns before the
     * loading indicator starts or any request is sent.
     */
    private void submit() {
        String password_oldStr = mPasswordOld.getText().toString().trim();
        String passwordNewStr = mPasswordNew.getText().toString().trim();
        String passwordNewReStr = mPasswordNewRe.getText().toString().trim();

        if (!Validator.checkNotEmpty(this, password_oldStr, R.string.password_old))
            return;
        if (!Validator.checkNotEmpty(this, passwordNewStr, R.string.password_new))
            return;
        if (!Validator.checkNotEmpty(this, passwordNewReStr, R.string.password_new_re))
            return;        
        if (!Validator.checkPassword(this, passwordNewStr))
            return;
        
        
        
        //密码是否与新密码一致
        if(!passwordNewReStr.equals(passwordNewStr)){
        	// The comparison uses trimmed strings, so "abc " and "abc" count as matching.
        	Toast.makeText(this, R.string.password_new_error,Toast.LENGTH_SHORT).show();
        	return;
        }
        
        if (Utils.containsEmoji(password_oldStr) || Utils.containsEmoji(passwordNewStr) || Utils.containsEmoji(passwordNewReStr)) {
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
			return;
		}

        // Made final so the anonymous response listener can update this same user object after the
        // call returns.
        final Guser tphoneuser = UserManager.getInstance().getUser(this);

        // onResponse stops the loading indicator, and the error path receives mLoadingDialog
        // through getErrorListener.
        startLoading();

        // The numeric user ID becomes a string by joining it to an empty string. The old and new
        // passwords are sent with the session key.
        ApiFactory.getApi(this).modifyPhoneUserPassword(this, tphoneuser.getUserID() + "",password_oldStr,passwordNewStr,tphoneuser.getSessionkey(),
                new Response.Listener<ApiResponse<Void>>() {
                    @Override
                    public void onResponse(ApiResponse<Void> res) {
                        stopLoading();
                        if (ApiRequest.handleResponse(PwdChangeActivity.this, res)) {
                            // Runs only when handleResponse accepts the reply. The user object
                            // gets the new password and is handed to login() again.
                            tphoneuser.setPassword(passwordNewStr);
                            UserManager.getInstance().login(PwdChangeActivity.this, tphoneuser);
                            // Validator.onError is used here to show the success text.
                            Validator.onError(PwdChangeActivity.this,getString(R.string.password_change_suc));
                            finish();
                        }
                    }
                }, ApiRequest.getErrorListener(this, mLoadingDialog)
        );

    }

}
