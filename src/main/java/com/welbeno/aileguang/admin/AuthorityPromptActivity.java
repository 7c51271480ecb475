/*
 * Shows a permission notice whose text is read from the shared preferences that PullParseXML
 * provides, under OWNERLOGIN_NOPERMISSION_PAGE_TEXT. The button logs the current user out and
 * opens the login screen, and the registration text opens RegisterAdminActivity.
 */
package com.welbeno.aileguang.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class AuthorityPromptActivity extends BaseActivity implements
		View.OnClickListener, TopBar.BackAware  {
	

	private Button mButton;
	private MyTopBar mTopBar;

	public static String TAG = "AuthorityPromptActivity";
	private SharedPreferences sPref_xml;
	
	private TextView mAdminRegPromptTextView;
	private TextView adminAuthorityPromptTextView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_authority_prompt);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);

		initViews();
		initData();
	}

	private void initViews() {
		mButton = (Button) findViewById(R.id.submit);
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Logs out before opening LoginActivity, and finishes so back does not return to
				// this notice.
				UserManager.getInstance().logout(AuthorityPromptActivity.this);
				startActivity(new Intent(AuthorityPromptActivity.this, LoginActivity.class));
				finish();
			}
		});

		mAdminRegPromptTextView = (TextView)findViewById(R.id.admin_reg_prompt);
		mAdminRegPromptTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens registration without finishing, so back returns here.
				startActivity(new Intent(AuthorityPromptActivity.this, RegisterAdminActivity.class));
			}
		});
		
		adminAuthorityPromptTextView = (TextView)findViewById(R.id.admin_authority_prompt);
		// The stored text is used when the key exists; otherwise the bundled
		// admin_authority_prompt string is shown.
		adminAuthorityPromptTextView.setText(sPref_xml.getString("OWNERLOGIN_NOPERMISSION_PAGE_TEXT",
				getString(R.string.admin_authority_prompt)));

	}

	private void initData() {
		mTopBar = new MyTopBar(this);
	}
	
	@Override
	public void onClick(View v) {

	}


}
