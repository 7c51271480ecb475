/*
 * Lets a logged-in user write a comment or a reply and posts it to one of two endpoints chosen by
 * the type extra. launch starts the screen for request code 21 with the target id, the reply-to
 * user and the type. The hint names the reply-to user when one is given. submit checks login and
 * text, strips newlines, shows loading and disables the submit button until a response or error
 * arrives, then sets result 4 for an interaction comment or 5 for an album comment and finishes.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.DialogUtils;

public class EditDiscussActivity extends BaseActivity implements TopBar.BackAware {
	
	public static final String INTERACTION_ID ="interactionId";
	public static final String TO_USER_ID ="toUserId";
	public static final String TO_USER_NAME ="toUserName";
	public static final String TYPE ="type";
	/**
	 * Defaults to -1 when absent; type 1 sends this same id to the album endpoint.
	 */
	private int interactionId;
	private int toUserId;
	private String toUserName;
	private MyTopBar mTopBar;
	private EditText edit_discuss;
	private int type;

	/**
	 * The request code is always 21; the caller tells comment types apart by result code 4 or 5.
	 */
	public static void launch(Activity context, int interactionId, int toUserId, String toUserName, int type) {
		Intent intent = new Intent(context, EditDiscussActivity.class);
		intent.putExtra(INTERACTION_ID, interactionId);
		intent.putExtra(TO_USER_ID, toUserId);
		intent.putExtra(TO_USER_NAME, toUserName);
		intent.putExtra(TYPE, type);
		context.startActivityForResult(intent, 21);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_discuss);
		interactionId = getIntent().getIntExtra(INTERACTION_ID, -1);
		toUserId = getIntent().getIntExtra(TO_USER_ID, 0);
		toUserName = getIntent().getStringExtra(TO_USER_NAME);
		type = getIntent().getIntExtra(TYPE, 0);
		initView();
	}

	private void initView() {
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submit();
					}
				});
		edit_discuss = (EditText) findViewById(R.id.edit_discuss);
		// With toUserId 12 and name "Ann" the hint is the reply prefix followed by "Ann："; a zero
		// id or a blank name gives the plain comment hint.
		if (toUserId > 0 && toUserName != null && !toUserName.equals("")) {
			edit_discuss.setHint(getString(R.string.discuss_hint_reply) + toUserName + "：");
		}  else {
			edit_discuss.setHint(getString(R.string.discuss_hint_pub));
		}
	}

	private void submit() {
		Guser user = UserManager.getInstance().getUser(this);
		if (user == null) {
			// With no logged-in user the login screen opens and nothing is posted.
			Utils.toLogin(this);
		} else {
			String mText = edit_discuss.getText().toString().trim();
			if (mText == null || (mText != null && mText.equals(""))) {
				Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_LONG).show();
				return;
			}
			// Newlines are removed after trimming, so "a\nb" is sent as "ab"; the emptiness check
			// above runs on the text before this step.
			String text = mText.replace("\n", "");
			Log.i("Log", "text1="+text+",mText="+mText);
			startLoading();
			// The submit button is disabled to block repeat posts. The error and response
			// listeners enable it again.
			mTopBar.getRightView().setEnabled(false);
			
			// Type 0 posts to the interaction endpoint and type 1 to the album endpoint; the two
			// calls take their arguments in different orders.
			switch (type) {
			case 0:
				// 对互动的评论
				ApiFactory.getApi(this).addInteractionDicuessByInterID(this, interactionId, user.getUserID(), toUserId, text, user.getSessionkey(),
						new Response.Listener<ApiResponse<Data>>() {
							@Override
							public void onResponse(ApiResponse<Data> res) {
								stopLoading();
								mTopBar.getRightView().setEnabled(true);
								// Finishing needs handleResponse to accept the response and a
								// non-null first object; otherwise the screen stays open with the
								// button enabled again.
								if (ApiRequest.handleResponse(
										EditDiscussActivity.this, res)) {
									Data data = res.getFirstObject();
									if (data != null) {
										setResult(4);
										finish();
									}
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								// The error path closes mLoadingDialog directly, shows a network
								// toast and re-enables the button so the user can retry.
								DialogUtils.dismissDialog(mLoadingDialog);
								Toast.makeText(getApplicationContext(),
										R.string.msg_error_network,
										Toast.LENGTH_SHORT).show();
								mTopBar.getRightView().setEnabled(true);
							}
						});
				break;
			case 1:
				// 对相册的评论
				ApiFactory.getApi(this).addAnalbumDiscuss(
						this,
						text,
						user.getUserID(),
						interactionId,
						toUserId,
						user.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {
							@Override
							public void onResponse(ApiResponse<Void> res) {
								stopLoading();
								mTopBar.getRightView().setEnabled(true);
								// The album path finishes only when handleResponse accepts the
								// response and the code is 0.
								if (ApiRequest.handleResponse(EditDiscussActivity.this, res)
										&& res.getCode() == 0) {
									setResult(5);
									finish();
								}
							}

						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								DialogUtils.dismissDialog(mLoadingDialog);
								Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
								mTopBar.getRightView().setEnabled(true);
							}
						});
				break;
			}

		}

	}
}
