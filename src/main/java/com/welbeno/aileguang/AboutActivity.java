/*
 * Shows the about screen: a version line, a protocol link whose title comes from the preferences
 * returned by PullParseXML, and an owner line. The preferences are read in onCreate before
 * initViews uses them. Tapping the link opens a dialog, and onPause dismisses it.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Util;

public class AboutActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener{

	private TextView mVersionTextView;
	private TextView mAgreement,mOwnerText;
	private SharedPreferences sPref_xml;
	private MyTopBar mTopBar;
	private Dialog mDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_new);

		// This must be read before initViews, which falls back to string resources for any key
		// this store lacks.
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(AboutActivity.this);
		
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
		mVersionTextView = (TextView) findViewById(R.id.versionTextView);
		mAgreement = (TextView) findViewById(R.id.agreement);
		mAgreement.setText(sPref_xml.getString("ABOUT_PAGE_PROTOCOL_TITLE", getString(R.string.reg_agree_item)));
		mAgreement.setOnClickListener(this);
		mOwnerText = (TextView) findViewById(R.id.owner);
		//判定是否包含"Copyright"
		if(sPref_xml.getString("ABOUT_PAGE_COMPANY_NAME", getString(R.string.version_owner)).contains(getString(R.string.about_copyright))){
			mOwnerText.setText(sPref_xml.getString("ABOUT_PAGE_COMPANY_NAME", getString(R.string.version_owner)));
		}
		else{
			String owner = sPref_xml.getString("ABOUT_PAGE_COMPANY_NAME", getString(R.string.version_owner))
					+getString(R.string.about_copyright);
			mOwnerText.setText(owner);
		}
	}

	private void initData() {
		mVersionTextView.setText(getString(R.string.versionpre)+Util.getVerName(this));
	}	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.agreement:
			agree();
			break;
		default:break;
		}
	}

	private void agree() {
		String changelog = RegisterActivity.getTextFromResources(this);
		// Any dialog still showing is dismissed first, so mDialog holds only the newest one, which
		// onPause later closes.
		DialogKit.dismiss(mDialog);
		mDialog = DialogKit.showAgree(this, changelog);
	}
	
}
