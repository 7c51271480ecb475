/*
 * Provides a single-field text editor that another activity opens for a result, passing a title,
 * the initial text and a request code. initData compares the title with string resources to pick a
 * line mode, length limit, input type, hint and minimum height. submit checks the text by the same
 * title matching and shows a message when a check fails. Otherwise it returns the trimmed text in
 * an extra keyed by the request code, with that code also used as the result code.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class EditActivity extends BaseActivity implements TopBar.BackAware {

	private final static String EXTRA_NAME = "extra_name";
	private final static String EXTRA_CONTENT = "extra_content";
	private final static String EXTRA_CODE = "extra_code";

	private MyTopBar mTopBar;
	private String mTitle;
	private String mContent;
	private EditText mEditContent;
	private int mRequestCode;
	private InputMethodManager imm;

	/**
	 * code is both the request code and an extra, so the editor can echo it back in its result.
	 */
	public static void launch(Activity activity, String name, String content,
			int code) {
		Intent intent = new Intent(activity, EditActivity.class);
		intent.putExtra(EXTRA_NAME, name);
		intent.putExtra(EXTRA_CONTENT, content);
		intent.putExtra(EXTRA_CODE, code);
		activity.startActivityForResult(intent, code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		mTitle = getIntent().getStringExtra(EXTRA_NAME);
		mContent = getIntent().getStringExtra(EXTRA_CONTENT);
		// -1 when the extra is missing.
		mRequestCode = getIntent().getIntExtra(EXTRA_CODE, -1);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(getString(R.string.submit),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submit();
					}
				});
		mTopBar.setTitleText(mTitle);
		mEditContent = (EditText) findViewById(R.id.edit_content);
	}

	private void initData() {
		mEditContent.setHint(getString(R.string.admin_please_input) + mTitle);
		if (mContent != null) {
			mEditContent.setText(mContent);
			Utils.fixRightAutoFocus(mEditContent);
		}
		// The title picks the field type; an unmatched title keeps the layout's defaults, and the
		// shop name, for example, gets a single line capped at 10 characters.
		if (getString(R.string.admin_shop_name).equals(mTitle)
				|| getString(R.string.admin_contact).equals(mTitle)) {
			mEditContent.setSingleLine(true);
			InputFilter[] filters = { new InputFilter.LengthFilter(10) };
			mEditContent.setFilters(filters);
			// Replaces the generic hint set above with one that shows the limit.
			mEditContent.setHint(getString(R.string.admin_please_input) + mTitle + "(限10字)");
		} else if (getString(R.string.admin_phone_number).equals(mTitle)
				|| getString(R.string.admin_qq_number).equals(mTitle)) {
			mEditContent.setSingleLine(true);
			InputFilter[] filters = { new InputFilter.LengthFilter(15) };
			mEditContent.setFilters(filters);
			// numeric input (InputType.TYPE_CLASS_NUMBER)
			mEditContent.setInputType(2);
		} else if (getString(R.string.admin_shop_description).equals(mTitle)) {
			InputFilter[] filters = { new InputFilter.LengthFilter(110) };
			mEditContent.setFilters(filters);
			mEditContent.setHint(getString(R.string.admin_shop_description_hint) + "(限100字)");
			// setMinHeight takes pixels, so these heights are not density-scaled.
			mEditContent.setMinHeight(500);
		} else if (getString(R.string.admin_good_name).equals(mTitle)) {
			InputFilter[] filters = { new InputFilter.LengthFilter(30) };
			mEditContent.setFilters(filters);
			mEditContent.setHint(getString(R.string.admin_please_input) + mTitle + "(限30字)");
			mEditContent.setMinHeight(300);
		} else if (getString(R.string.admin_good_content).equals(mTitle)) {
			mEditContent.setHint(getString(R.string.admin_good_content_hint));
			mEditContent.setMinHeight(1000);
		}

	}

	/**
	 * Each failed check shows a message and returns, leaving the editor open with no result set.
	 */
	private void submit() {
		hideInput();
		if (getString(R.string.admin_shop_name).equals(mTitle)) {
			if(Validator.checkNotEmpty(this,mEditContent.getText().toString().trim(), R.string.admin_shop_name)){
				if (Utils.containsEmoji(mEditContent
						.getText().toString())) {
					Toast.makeText(this, getString(R.string.admin_shop_name)
							+ getString(R.string.forbid_emoji), Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				return;
			}
		} 
		// This starts a new if chain rather than continuing the shop-name branch, so a shop-name
		// title that passes is tested again here and falls through to the result.
		if(getString(R.string.admin_contact).equals(mTitle)) {
			if (Utils.containsEmoji(mEditContent
					.getText().toString())) {
				Toast.makeText(this, getString(R.string.admin_contact)
						+ getString(R.string.forbid_emoji), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		else if (getString(R.string.admin_good_name).equals(mTitle)) {
			if(Validator.checkNotEmpty(this,mEditContent.getText().toString().trim(), R.string.admin_good_name)){
				if (Utils.containsEmoji(mEditContent
						.getText().toString())) {
					Toast.makeText(this, getString(R.string.admin_good_name)
							+ getString(R.string.forbid_emoji), Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				return;
			}
		} else if (getString(R.string.admin_good_price).equals(mTitle)) {
			if(Validator.checkNotEmpty(this,mEditContent.getText().toString().trim(), R.string.admin_good_price)){
				if (Utils.containsEmoji(mEditContent
						.getText().toString())) {
					Toast.makeText(this, getString(R.string.admin_good_price)
							+ getString(R.string.forbid_emoji), Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				return;
			}
		} else if(getString(R.string.admin_good_link).equals(mTitle)){
			if(!mEditContent.getText().toString().trim().equals("")){
				if(!mEditContent.getText().toString().trim().contains("http://")
						&& !mEditContent.getText().toString().trim().contains("https://")){
					Validator.onError(this,getString(R.string.admin_link_format_error));
					return;
				}
			}
			if (Utils.containsEmoji(mEditContent
					.getText().toString())) {
				Toast.makeText(this, getString(R.string.admin_good_link)
						+ getString(R.string.forbid_emoji), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		Intent i = new Intent();
		// The extra key is the request code as decimal text, e.g. code 3 gives key "3", holding
		// the trimmed text.
		i.putExtra(mRequestCode + "", mEditContent.getText().toString().trim());
		// The result code equals the request code instead of RESULT_OK, so the caller reads it to
		// tell which field was edited.
		setResult(mRequestCode, i);
		finish();
	}

	private void hideInput() {
		// Hides the soft keyboard through the window token of the currently focused view.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}
}
