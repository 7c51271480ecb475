/*
 * Lets the user edit a list of Feature tags handed in by the caller and returns the edited list as
 * the activity result. launch packs a title, the list and a request code into the intent, and
 * onCreate reads them back before building the views and drawing the tags. Adding a tag validates
 * the typed text and then sends it to the server through addEntityLabel. The server's reply holds
 * comma-separated ids, which are paired by position with the typed names and appended to mTagList.
 * Tapping a tag removes it, and refresh redraws the list after each change.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.TagsAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.welbeno.aileguang.ui.LoadingDialog2;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;
import java.util.List;

public class EditTagsActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener {

	private static final String EXTRA_CONTENT = "extra_content";
	private static final String EXTRA_CODE = "extra_code";

	private FloatingLayout mTagsLayout;

	private EditText mEditContent;

	private InputMethodManager imm;

	private TagsAdapter mTagAdapter;

	private MyTopBar mTopBar;

	private Button addTagBtn;

	private ArrayList<Feature> mTagList;
	private int mRequestCode;
	private String mTitle;
	private Dialog loading;
	
	public static void launch(Activity context, String title, ArrayList<Feature> content,
			int requestCode) {
		Intent intent = new Intent(context, EditTagsActivity.class);
		// The title travels under a literal key rather than a constant, so onCreate must read the
		// same "extra_name" string.
		intent.putExtra("extra_name", title);
		intent.putExtra(EXTRA_CONTENT, content);
		intent.putExtra(EXTRA_CODE, requestCode);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_tag);
		mTitle = getIntent().getStringExtra("extra_name");
		mTagList = (ArrayList<Feature>) getIntent().getSerializableExtra(
				EXTRA_CONTENT);
		// Falls back to -1 when the caller gave no code, and that value then becomes both the
		// result key and the result code in submit.
		mRequestCode = getIntent().getIntExtra(EXTRA_CODE, -1);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(getString(R.string.submit), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();				
			}
		});
		mTopBar.setTitleText(mTitle);

		mTagsLayout = (FloatingLayout) findViewById(R.id.tagsLayout);
		mTagsLayout.setOnItemClickListener(this);

		mTagAdapter = new TagsAdapter(this, R.layout.item_tag_big);

		mEditContent = (EditText) findViewById(R.id.tagEditText);
		
		addTagBtn = (Button) findViewById(R.id.addTagBtn);
		addTagBtn.setOnClickListener(this);
	}

	private void initData() {
		// 做个单独处理
		if (getString(R.string.admin_good_tag).equals(mTitle)) {
			mEditContent.setSingleLine(true);
			InputFilter[] filters = { new InputFilter.LengthFilter(8) };
			mEditContent.setFilters(filters);
			mEditContent.setHint(getString(R.string.admin_good_feature_hint));
		}
		refresh();
	}

	private void submit() {
		hideInput();

		Intent intent = new Intent();
		// The list is stored under the request code turned into text, so a code of 3 is read back
		// with key "3"; setResult also passes the request code as the result code.
		intent.putExtra(mRequestCode + "", mTagList);
		setResult(mRequestCode, intent);

		finish();
	}
	
	private void refresh() {
		// Clears the input and rebinds the adapter to mTagList, so any add or remove shows right
		// away.
		mEditContent.setText("");
		mTagAdapter.refresh(mTagList);
		mTagsLayout.setItemPadding(10);
		mTagsLayout.setAdapter(mTagAdapter);	
	}

	private void hideInput() {
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(
					EditTagsActivity.this.getCurrentFocus().getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addTagBtn:
			addTags();
			break;
		default:
			break;
		}
	}

	private void addTags() {
		final String mTagEdit = mEditContent.getText().toString().trim();
		// Trimmed text that is empty, contains emoji, or exactly matches an existing tag name is
		// rejected with a toast.
		if (mTagEdit.equals("")) {
			Toast.makeText(this, getString(R.string.admin_feture_empty_error), Toast.LENGTH_SHORT).show();
			return;
		} else if (Utils.containsEmoji(mTagEdit)) {
			Toast.makeText(this, "标签" + getString(R.string.forbid_emoji), Toast.LENGTH_SHORT)
			.show();
			return;
		} else {
			boolean ishave = false;
			List<Feature> list = (List<Feature>) mTagAdapter.getData();
			for (Feature feature : list) {
				if (feature.getFeatureName().equals(mTagEdit)) {
					ishave = true;
					break;
				}
			}
			if (ishave) {
				Toast.makeText(this, getString(R.string.admin_feture_exist), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		boolean suc = true;
		// Every name from Utils.getFeatures, split on commas, must be 8 characters or fewer; for
		// example "a,bbbbbbbbb" is rejected because its second name is 9 long.
		final String[] featureNames = Utils.getFeatures(mEditContent
				.getText().toString().trim()).split(",");
		for (int i = 0; i < featureNames.length; i++) {
			if (featureNames[i].length() > 8) {
				suc = false;
				break;
			}
		}
		if (!suc) {
			Validator.onError(this, getString(R.string.admin_feture_num_limt));
			return;
		}
		
		Guser guser = UserManager.getInstance().getUser(this);
		// Without a logged-in user no request is sent and nothing is shown.
		if (guser != null) {
			loading = LoadingDialog2.show(EditTagsActivity.this);
			ApiFactory
			.getApi(this)
			.addEntityLabel(
					this,
					mEditContent.getText().toString().trim(),
					guser.getSessionkey(),
					new Response.Listener<ApiResponse<Data>>() {
						@Override
						public void onResponse(ApiResponse<Data> res) {
							DialogKit.dismiss(loading);
							if (ApiRequest.handleResponse(EditTagsActivity.this, res)) {
								Data data = res.getFirstObject();
								if (data != null) {
									// The ids are matched to featureNames by index, so result
									// "12,15" with names ["red","big"] yields Feature 12 "red" and
									// Feature 15 "big". An id that fails to parse, or has no name
									// at the same index, throws. That entry is caught and skipped
									// while the others are still added.
									String[] ids = data.getResult()
											.split(",");
									for (int i = 0; i < ids.length; i++) {
										Feature feature = new Feature();
										try {
											feature.setFeatureID(Integer
													.parseInt(ids[i]));
											feature.setFeatureName(featureNames[i]);
											mTagList.add(feature);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									refresh();
								}
							}
						}
					}, ApiRequest.getErrorListener(this, loading));
		}

	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps without a view, or on items that are not Feature, are ignored.
		if (view == null || !(mTagAdapter.getItem(position) instanceof Feature)) {
			return;
		}

		Feature strItem = (Feature) mTagAdapter.getItem(position);

		// Only the first entry whose name matches is removed, then the list is redrawn.
		for (int i = 0; i < mTagList.size(); i++) {
			if (mTagList.get(i).getFeatureName().equals(strItem.getFeatureName())) {
				mTagList.remove(i);
				refresh();
				break;
			}
		}

	}

}
