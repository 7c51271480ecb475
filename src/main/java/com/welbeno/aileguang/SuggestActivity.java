/*
 * Collects a feedback text and a contact value, checks them, and posts them to the server's
 * feedback call. The screen closes once the server reports success. The top bar's right-hand
 * button and the layout's submit button both call submit(), which runs every check before any
 * network request is made.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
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
import com.welbeno.aileguang.manager.AppManager;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

/**
 * 意见反馈页面
 */
public class SuggestActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener {
	private Button submit;
	private EditText suggest_txt;
	private EditText suggest_contect;
	private MyTopBar mTopBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest);
		initViews();
		initData();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		// The top bar's text button is a second trigger for submit(), alongside the layout button
		// handled in onClick.
		mTopBar.setupRightView(getString(R.string.submit), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		suggest_txt = (EditText) findViewById(R.id.suggest_txt);
		suggest_contect = (EditText) findViewById(R.id.suggest_contect);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
	}

	private void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			submit();
			break;
		}
	}

	private void submit() {
		String txt = suggest_txt.getText().toString().trim();
		String contect = suggest_contect.getText().toString().trim();
		// The && short-circuits, so the contact field is checked only after the feedback text has
		// passed; each check gets the label resource that names its field.
		if (Validator.checkNotEmpty(SuggestActivity.this, txt, R.string.suggest_txt)
				&& Validator.checkNotEmpty(SuggestActivity.this, contect, R.string.suggest_contact_label)) {
			// The contact must pass either the email test or the phone test; a value that fails
			// both stops here with a warning toast.
			if (!AppManager.getInstance().isEmail(contect)&&
					!AppManager.getInstance().isPhone(contect)) {
				Toast.makeText(this, getString(R.string.suggest_contact_warn), Toast.LENGTH_SHORT).show();
			} else if (Utils.containsEmoji(txt)||Utils.containsEmoji(contect)) {
				Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
			} else {
				// The contact field is cleared before the request is sent, so after a failed
				// request the user has to type it again.
				suggest_contect.setText("");
				startLoading();
				Guser tUser = UserManager.getInstance().getUser(this);

				// With no logged-in user the session key stays an empty string, and the feedback
				// is still sent.
				String sessionKey = "";
				if (tUser != null) {
					sessionKey = tUser.getSessionkey();
				}
				ApiFactory.getApi(this).addFeedBack(this, txt, contect, sessionKey, new Response.Listener<ApiResponse<Void>>() {

					@Override
					public void onResponse(ApiResponse<Void> res) {
						// stopLoading runs before handleResponse, so the dialog is dismissed
						// whatever the outcome; only an accepted response shows the message and
						// closes the screen.
						stopLoading();
						if (ApiRequest.handleResponse(SuggestActivity.this, res)) {
							Validator.onError(SuggestActivity.this, "发表意见反馈成功！");
							finish();
						}
					}

				}, ApiRequest.getErrorListener(this, mLoadingDialog));
			}
		}

	}
}
