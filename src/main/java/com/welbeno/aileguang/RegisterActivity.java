package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.admin.RegisterAdminActivity;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

/**
 * First registration step: the phone number and the user agreement. A valid number with the
 * agreement ticked opens Register2Activity with the "phone" extra; that screen sends the SMS code
 * (Api.sendSMS) as it opens. When registration finishes there (RESULT_OK) this screen closes too.
 */
public class RegisterActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {

	private static final int REQUEST_REGISTER2 = 18;

	private MyTopBar mTopBar;
	private EditText mPhone;
	private CheckBox mAgree;
	private Button mRegisterBtn;
	private Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.title_activity_register));
		mPhone = (EditText) findViewById(R.id.phone);
		mAgree = (CheckBox) findViewById(R.id.agree);
		mAgree.setOnClickListener(this);
		TextView agreement = (TextView) findViewById(R.id.agreement);
		agreement.setText(PullParseXML.getInstance().getSharedPreferences(this)
				.getString(PullParseXML.USERREGISTER_PAGE_PROTOCOL_TITLE, getString(R.string.reg_agree_item)));
		agreement.setOnClickListener(this);
		mRegisterBtn = (Button) findViewById(R.id.registerBtn);
		mRegisterBtn.setOnClickListener(this);
		mRegisterBtn.setEnabled(mAgree.isChecked());
	}

	@Override
	protected void onPause() {
		super.onPause();
		DialogKit.dismiss(mDialog);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agreement:
			// Only one agreement dialog is open at a time.
			DialogKit.dismiss(mDialog);
			mDialog = DialogKit.showAgree(this, getTextFromResources(this));
			break;
		case R.id.agree:
			// The button is enabled only while the agreement box is ticked.
			mRegisterBtn.setEnabled(mAgree.isChecked());
			break;
		case R.id.registerBtn:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the number, then the agreement; each failure shows its own message.
	 */
	private void submit() {
		String phone = mPhone.getText().toString().trim();
		if (!Validator.checkNotEmpty(this, phone, R.string.reg_phone) || !Validator.isPhoneNumber(this, phone)) {
			return;
		}
		if (Utils.containsEmoji(phone)) {
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
			return;
		}
		if (!mAgree.isChecked()) {
			Validator.onError(this, getString(R.string.reg_agree_error));
			return;
		}
		Intent intent = new Intent(this, Register2Activity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_REGISTER2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_REGISTER2 && resultCode == RESULT_OK) {
			finish();
		}
	}

	/**
	 * The user agreement text (raw resource "protocol").
	 */
	public static String getTextFromResources(Context context) {
		return RegisterAdminActivity.getTextFromResources(context);
	}
}
