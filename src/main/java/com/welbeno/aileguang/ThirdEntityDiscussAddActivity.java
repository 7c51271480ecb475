/*
 * Lets the signed-in user post a comment on a third entity, or a reply to another user when a
 * positive recipient id is passed in. launch packs the entity id, recipient id, recipient nickname
 * and friend mark into the intent, and onCreate reads them back together with the current user.
 * initViews then sets the title, the hint and a live character counter. submit checks the trimmed
 * text and posts it through the API. On a successful reply with a result object, it saves a local
 * copy through the DAO, sets RESULT_OK and finishes.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentitydiscussDao;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.DialogUtils;

public class ThirdEntityDiscussAddActivity extends BaseActivity implements
		TopBar.BackAware {

	private MyTopBar mTopBar;
	
	/**
	 * Third entity id read from "extra_id"; it is -1 when the extra is absent.
	 */
	private int mId;
	private int mUserId;
	private String mSessionKey = "";
	
	/**
	 * Recipient id: any value above zero switches the title and hint to reply mode, while -1
	 * (extra absent) gives publish mode.
	 */
	private int touserid;
	private String title;
	private String tonickname;
	
	private EditText mDiscussText;
	private TextView wordsCount;
	/**
	 * Character limit that the live counter compares against.
	 */
	private int maxLength = 100; //限制录入系统字
	
	private String mToFriendMark;
	private ApiRequest<?> mRequest;

	private String mEntityName;
	
	private GthirdentitydiscussDao mGthirdentitydiscussDao;
	
	/**
	 * 
	 * @param context
	 * @param thirdEntityId 第三方主体Id
	 * @param toUserId 被回复者Id
	 * @param toUserName 被回复者昵称
	 * @param toFriendMark
	 */
	public static void launch(Context context, int thirdEntityId, int toUserId,String toUserName,String toFriendMark) {
		// The extra keys written here must match the keys onCreate reads back.
		Intent intent = new Intent();
		intent.setClass(context, ThirdEntityDiscussAddActivity.class);
		intent.putExtra("extra_id", thirdEntityId);
		intent.putExtra("toUserId", toUserId);
		intent.putExtra("toUserName", toUserName);
		intent.putExtra("toFriendMark", toFriendMark);
		context.startActivity(intent);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_add);
		mId = getIntent().getIntExtra("extra_id", -1);
		touserid = getIntent().getIntExtra("toUserId", -1);
		tonickname = getIntent().getStringExtra("toUserName");
		mToFriendMark = getIntent().getStringExtra("toFriendMark");
		// With no signed-in user, mUserId stays 0 and mSessionKey stays empty; submit looks the
		// user up again before posting.
		Guser user = UserManager.getInstance().getUser(this);
		if(user != null){
			mUserId = user.getUserID();
			mSessionKey = user.getSessionkey();
		}
		//初始数据Dao
		mGthirdentitydiscussDao = DaoFactory.create(this, GthirdentitydiscussDao.class);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(touserid > 0 ? getString(R.string.discuss_title_reply) : getString(R.string.discuss_title_pub));
		mTopBar.setupRightView(R.drawable.btn_submit_trans, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		wordsCount = (TextView) findViewById(R.id.wordsCount);
		wordsCount.setText("" + this.maxLength);
		// Saves the counter's original colors so they can be restored after the red over-limit
		// state.
		final ColorStateList defaultCountColors = wordsCount.getTextColors();

		mDiscussText = (EditText) findViewById(R.id.content);
		mDiscussText.setHint(touserid>0?getString(R.string.discuss_hint_reply)+tonickname+":":getString(R.string.discuss_hint_pub));
		mDiscussText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the raw, untrimmed text. For example, at 100 characters the counter shows
				// "100" in its normal color, and at 101 it shows the too-long message in red.
				int length = mDiscussText.getText().length();
				if (length <= maxLength) {
					wordsCount.setText(length + "");
					wordsCount.setTextColor(defaultCountColors);
				} else {
					wordsCount.setText(getString(R.string.discuss_content_toolong));
					wordsCount.setTextColor(0xffff0000);
				}
			}
		});
	}

	private void submit() {
		final Guser user = UserManager.getInstance().getUser(this);
		if(user == null){
			Toast.makeText(this, getString(R.string.discuss_notlogin), Toast.LENGTH_LONG).show();
		}else{
			// Text is trimmed before both checks, so surrounding whitespace counts toward neither
			// the empty check nor the limit.
			final String text = mDiscussText.getText().toString().trim();
			if (text.equals("")) {
				Toast.makeText(this, getString(R.string.discuss_no_content), Toast.LENGTH_LONG).show();
			} else if (text.length() > 100) {
				Toast.makeText(this, getString(R.string.discuss_content_toolong), Toast.LENGTH_LONG).show();
			} else {
				startLoading();
				// Submit stays disabled while the request is in flight so a second tap can't post
				// twice. It is turned back on once a reply or a network error arrives; on success
				// the activity finishes.
				mTopBar.getRightView().setEnabled(false);
				ApiFactory.getApi(this).addThirdEntityDicuessByID(
						this,mId,user.getUserID(),touserid, text,user.getSessionkey(),
						new Response.Listener<ApiResponse<Data>>() {
							@Override
							public void onResponse(ApiResponse<Data> res) {
								stopLoading();
								mTopBar.getRightView().setEnabled(true);
								// Only a reply that handleResponse accepts is parsed; otherwise
								// submit is simply re-enabled and the screen stays open.
								if (ApiRequest.handleResponse(
										ThirdEntityDiscussAddActivity.this, res)) {
									Data data = res.getFirstObject();
									// If the reply carries no first object, nothing is saved and
									// the activity stays open.
									if(data != null){
										Gthirdentitydiscuss tmp = new Gthirdentitydiscuss();
										// The result string is parsed as the new comment's id; a
										// non-numeric result throws NumberFormatException.
										tmp.setThirdEntityDiscussID(Integer.parseInt(data.getResult()));
										tmp.setNickName(user.getNickName());
										tmp.setUserID(user.getUserID());
										tmp.setToUserID(touserid);
										tmp.setToNickName(tonickname);
										tmp.setToFriendMark(mToFriendMark);
										tmp.setDiscussContent(text);
										// Stores the new comment locally under the id the server
										// returned, along with the recipient details taken from
										// the intent.
										mGthirdentitydiscussDao.insert(tmp);
										
										// Success is recorded before finish so that the result is
										// set when the activity closes.
										setResult(RESULT_OK);
										Toast.makeText(ThirdEntityDiscussAddActivity.this, getString(R.string.discuss_success), Toast.LENGTH_SHORT).show();
										finish();
									}
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								// On a network error the loading dialog is closed and submit is
								// re-enabled, leaving the user on the screen to retry.
								DialogUtils.dismissDialog(mLoadingDialog);
								Toast.makeText(getApplicationContext(),
										R.string.msg_error_network, Toast.LENGTH_SHORT).show();
								mTopBar.getRightView().setEnabled(true);
							}
						});
			}
		}
	}
}
