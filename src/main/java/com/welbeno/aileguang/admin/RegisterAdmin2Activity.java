/*
 * Shows the outcome of owner registration, choosing a success or failure layout from the "add_ok"
 * extra. On success, back is blocked both by hiding the left button and by consuming the back key;
 * the user can open the shop-information editor (request 18) or go to login. On failure, the left
 * button and the back key both return result code 2 and close. On create, if the stored user has
 * no session key, it logs in with the stored name and password and saves the returned user through
 * UserManager.
 */
package com.welbeno.aileguang.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class RegisterAdmin2Activity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {
    public static String TAG = RegisterAdmin2Activity.class.getSimpleName();
    private LinearLayout reg_sucessful_layout;
    private LinearLayout reg_fail_layout;

    private boolean add_user_ok = true;
    private TextView improveInformationTextView;
    private TextView accountExistTextView;
    private TextView reg_sucessful_textview;
    private MyTopBar mTopBar;
    private Guser mTphoneuser;
    private SharedPreferences sPref_xml;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_register2);

        // Bundle.getBoolean yields false when the key is absent, which selects the failure layout.
        // getExtras() must not be null.
        add_user_ok = getIntent().getExtras().getBoolean("add_ok");
        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);

        initViews();
        initData();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Result code 2 is the same one the back key returns on failure, so the caller
                // sees both exits alike.
                RegisterAdmin2Activity.this.setResult(2);
                RegisterAdmin2Activity.this.finish();
            }
        });
        reg_sucessful_layout = (LinearLayout) findViewById(R.id.reg_sucessful_layout);
        reg_fail_layout = (LinearLayout) findViewById(R.id.reg_fail_layout);
        if (add_user_ok) {
            mTopBar.setTitleText(getString(R.string.admin_reg_sucessful));
            reg_sucessful_layout.setVisibility(View.VISIBLE);
            reg_fail_layout.setVisibility(View.GONE);
            // Hiding the left button on success leaves no top-bar way back.
            mTopBar.getLeftView().setVisibility(View.INVISIBLE);
        } else {
            mTopBar.setTitleText(getString(R.string.admin_reg_fail));
            reg_sucessful_layout.setVisibility(View.GONE);
            reg_fail_layout.setVisibility(View.VISIBLE);
            mTopBar.getLeftView().setVisibility(View.VISIBLE);
        }
        reg_sucessful_textview = (TextView) findViewById(R.id.reg_result_sucessful);
        // Text comes from the SharedPreferences key when it is present, otherwise from the string
        // resource.
        reg_sucessful_textview.setText(sPref_xml.getString("OWNERREGISTERSUCCESS_PAGE_TEXT", getString(R.string.admin_reg_result_sucessful)));
        improveInformationTextView = (TextView) findViewById(R.id.improve_information);
        accountExistTextView = (TextView) findViewById(R.id.admin_account_exist);
        accountExistTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterAdmin2Activity.this, LoginActivity.class));
                RegisterAdmin2Activity.this.finish();
            }
        });
        improveInformationTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 18 is matched in onActivityResult, which closes this screen
                // whatever the editor returns.
                RegisterAdmin2Activity.this.startActivityForResult(new Intent(RegisterAdmin2Activity.this,
                        EditShopInformationActivity.class), 18);
            }
        });
    }

    private void initData() {
        mTphoneuser = UserManager.getInstance().getUser(this);
        if (mTphoneuser != null) {
            // Logs in only when the stored session key is null or empty, so a user who already has
            // one is left as is.
            if (mTphoneuser.getSessionkey() == null || mTphoneuser.getSessionkey().equals("")) {
                login(mTphoneuser.getUserName(), mTphoneuser.getPassword());
            }
        }
    }

    /**
     * This method is used to login for owner(Administrator).
     *
     * @param mUser       username
     * @param passwordStr password
     */
    private void login(String mUser, String passwordStr) {
        ApiFactory.getApi(this).phoneUserLogin(this, mUser, passwordStr,
                new Response.Listener<ApiResponse<Guser>>() {

                    @Override
                    public void onResponse(ApiResponse<Guser> res) {
                        if (ApiRequest.handleResponse(RegisterAdmin2Activity.this, res)) {
                            mTphoneuser = res.getFirstObject();
                            // Saving the returned user keeps its new session key for later
                            // requests.
                            UserManager.getInstance().login(RegisterAdmin2Activity.this, mTphoneuser);
                        }
                    }

                }, ApiRequest.getErrorListener(this, mLoadingDialog));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On success the back key is consumed and nothing happens; on failure it returns code 2
        // and closes. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (add_user_ok) {
                return true;
            } else {
                setResult(2);
                finish();
            }
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Log", "regitst2 requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Any result from the shop editor, even a cancel, closes this screen.
        if (requestCode == 18) {
            finish();
        }
    }
}
