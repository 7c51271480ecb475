/*
 * Lists the discussion entries of one entity, whose id and starting count arrive as intent extras,
 * with a per-entity local cache and the entry count in the top-bar title. ListController drives
 * loading through this activity's onLoadCache, onLoadData and onSaveData callbacks, and each
 * server page also resets the count. Tapping an entry makes it the reply target shown in the input
 * hint. Long-pressing one of the user's own entries opens a delete overlay, whose confirm button
 * deletes the entry on the server and then removes it locally. The top-bar button opens the add
 * screen for a logged-in user or else the login screen, and a successful add reloads the list.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ThirdEntityDiscussAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentitydiscussDao;
import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 * 第三实体
 */
public class ThirdEntityDiscussActivity extends BaseActivity implements TopBar.BackAware, AdapterView.OnItemClickListener, View.OnClickListener,
		AdapterView.OnItemLongClickListener, ListController.Callback<Gthirdentitydiscuss> {

	private MyTopBar mTopBar;
	private ListController<Gthirdentitydiscuss> mListController;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ThirdEntityDiscussAdapter mAdapter;
	private ApiRequest<?> mRequest;
	private EditText mDiscussText;
	private int mUserId;

	private int mId;// 第三实体编号
	private String mEntityName;
	private SharedPreferences sPref_xml;
	private Guser gUser;
	private GthirdentitydiscussDao mGthirdentitydiscussDao;
	private int touserid;// 要回复的那个人id
	private String tonickname;// 要回复的那个人昵称
	private String mToFriendMark;// 要回复的那个人朋友昵称
	/**
	 * This stays empty, and mUserId stays 0, when no user is logged in at creation.
	 */
	private String mSessionKey = "";
	private int totalCount = 0;
	private RelativeLayout rl_dialog;
	private TextView delete;
	private TextView cancel;
	private String title;
	/** 要删除的信息的id */
	private int selectedDiscussId;
	/**
	 * 要删除的信息的位置
	 */
	private int selectedPosition;
	private final int Request_Code_Add_Discuss = 112;

	public static String TOTAL_COUNT = "TOTAL_COUNT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thirdentity_discuss);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		mGthirdentitydiscussDao = DaoFactory.create(this, GthirdentitydiscussDao.class);
		// The id is -1 when the extra is missing; it filters both the server request and the
		// cached rows.
		mId = getIntent().getIntExtra("extra_id", -1);
		// This count is shown in the title until a server page reports the real total.
		totalCount = getIntent().getIntExtra(TOTAL_COUNT, 0);
		gUser = UserManager.getInstance().getUser(this);
		if (gUser != null) {
			mUserId = gUser.getUserID();
			mSessionKey = gUser.getSessionkey();
		}
		initViews();
		initData();
	}

	/**
	 * The extra keys written here are the ones onCreate reads back.
	 */
	public static void launch(Context context, int id, int totalCount) {
		Intent intent = new Intent(context, ThirdEntityDiscussActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(TOTAL_COUNT, totalCount);
		context.startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		title = this.getString(R.string.title_activity_thirdEntity_discuss);
		// The title is the title string, "(", the count, then count_right; with totalCount 5 the
		// middle part reads "(5".
		mTopBar.setTitleText(title + "(" + totalCount + this.getString(R.string.count_right));
		mTopBar.setupRightView(R.drawable.btn_discuss_trans, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// gUser is read in onCreate and refreshed by a long-press or a successful login,
				// so this check sees the latest of those.
				if (gUser != null) {
					Intent intent = new Intent();
					intent.setClass(ThirdEntityDiscussActivity.this, ThirdEntityDiscussAddActivity.class);
					intent.putExtra("extra_id", mId);
					intent.putExtra("toUserId", 0);
					intent.putExtra("toUserName", "");
					intent.putExtra("toFriendMark", "");
					// Request code 20 returns to onActivityResult, which reloads the list on
					// RESULT_OK.
					ThirdEntityDiscussActivity.this.startActivityForResult(intent, Request_Add_Discuss_Code);
				} else {
					// Request code 18 lets onActivityResult re-read the user after a successful
					// login.
					ThirdEntityDiscussActivity.this.startActivityForResult(new Intent(ThirdEntityDiscussActivity.this, LoginActivity.class),
							Request_Login_Code_dynamic_Add_Discuss);
				}
			}
		});

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new ThirdEntityDiscussAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		mListController = new ListController<Gthirdentitydiscuss>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);

		mDiscussText = (EditText) findViewById(R.id.discussText);
		rl_dialog = (RelativeLayout) findViewById(R.id.rl_dialog);
		delete = (TextView) findViewById(R.id.delete);
		cancel = (TextView) findViewById(R.id.cancel);
		rl_dialog.setOnClickListener(this);
		delete.setOnClickListener(this);
		cancel.setOnClickListener(this);

	}

	private void initData() {
		mListController.initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter index is one less than the ListView position, which counts the
		// pull-to-refresh header row.
		Gthirdentitydiscuss item = (Gthirdentitydiscuss) mAdapter.getItem(position - 1);
		if (item != null) {
			touserid = item.getUserID();
			tonickname = item.getNickName();
			mToFriendMark = item.getFriendMark();
			// The reply hint prefers the friend mark and falls back to the nickname when the mark
			// is null or empty.
			if (mToFriendMark != null && !mToFriendMark.equals("")) {
				mDiscussText.setHint(Utils.toReplyText(mToFriendMark));
			} else {
				mDiscussText.setHint(Utils.toReplyText(item.getNickName()));
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The user is re-read on each long-press, so a login completed after the screen opened is
		// seen here.
		gUser = UserManager.getInstance().getUser(this);
		if (gUser == null) {
			Toast.makeText(this, this.getString(R.string.discuss_notlogin), Toast.LENGTH_LONG).show();
			// Returning false leaves the event unconsumed when nobody is logged in.
			return false;
		}
		Gthirdentitydiscuss item = (Gthirdentitydiscuss) mAdapter.getItem(position - 1);
		// Only the user's own entries open the delete overlay; the entry id and adapter index are
		// kept for the delete button.
		if (item != null && item.getUserID() == gUser.getUserID()) {
			selectedDiscussId = item.getThirdEntityDiscussID();
			this.selectedPosition = position - 1;
			rl_dialog.setVisibility(View.VISIBLE);
		}
		// The long-press is consumed even on other users' entries, which open nothing.
		return true;
	}

	private void delete_sure(int discussID, final int position) {
		startLoading();
		ApiFactory.getApi(this).deleteThirdEntityDiscussByID(ThirdEntityDiscussActivity.this, discussID, gUser.getSessionkey(),
				new Response.Listener<ApiResponse<Void>>() {

					@Override
					public void onResponse(ApiResponse<Void> res) {
						stopLoading();
						if (ApiRequest.handleResponse(ThirdEntityDiscussActivity.this, res)) {
							Toast.makeText(ThirdEntityDiscussActivity.this,
									ThirdEntityDiscussActivity.this.getString(R.string.admin_delete_sucessfully), Toast.LENGTH_LONG)
									.show();
							// On success the row is removed and the count decremented locally
							// without a reload; with a count of 5 the title then shows 4.
							mAdapter.remove(position);// 刷新界面
							totalCount--;
							mTopBar.setTitleText(title + "(" + totalCount + ThirdEntityDiscussActivity.this.getString(R.string.count_right));
							rl_dialog.setVisibility(View.GONE);
						}
					}
				}, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	@Override
	public List<Gthirdentitydiscuss> onLoadCache(Pager pager) {
		// Only cached rows of this entity are read, matched by ThirdEntityID.
		List<Gthirdentitydiscuss> list = mGthirdentitydiscussDao.findListByFields(null, "ThirdEntityID=?",
				new String[] { String.valueOf(mId) }, null);
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		VolleyManager.cancelRequest(mRequest);
		// Any earlier page request is cancelled first, so only the latest response can update the
		// list.
		mRequest = ApiFactory.getApi(this).getThirdEntityDiscussByPage(this, mUserId, mId, pager.pageSize, pager.pageNumber, mSessionKey,
				new Response.Listener<ApiResponse<Gthirdentitydiscuss>>() {

					@Override
					public void onResponse(ApiResponse<Gthirdentitydiscuss> res) {
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(ThirdEntityDiscussActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
							// The server's total replaces the local count, so later deletes count
							// down from it.
							mTopBar.setTitleText(title + "(" + res.getNumber() + ThirdEntityDiscussActivity.this.getString(R.string.count_right));
							totalCount = res.getNumber();
						}
					}
				}, ApiRequest.getErrorListener(this));

	}

	@Override
	public void onSaveData(List<Gthirdentitydiscuss> data) {
		if (data != null) {
			// Null data keeps the cache; otherwise only this entity's rows are replaced, and
			// cached discussions of other entities stay in place.
			mGthirdentitydiscussDao.deleteByFields("ThirdEntityID=?", new String[] { String.valueOf(mId) });
			mGthirdentitydiscussDao.insertAll(data);
		}
	}

	private static final int Request_Add_Discuss_Code = 20;
	private static final int Request_Login_Code_dynamic_Add_Discuss = 18;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case Request_Add_Discuss_Code:

			if (Activity.RESULT_OK == resultCode) {
				// After an entry has been added, the list is fetched again through ListController.
				initData();
			}
			break;
		case Request_Login_Code_dynamic_Add_Discuss:
			if (Activity.RESULT_OK == resultCode) {
				// Only gUser is refreshed after login, which is what the top-bar button checks
				// before opening the add screen.
				gUser = UserManager.getInstance().getUser(this);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_dialog:// 外围弹出层点击关闭。

			rl_dialog.setVisibility(View.GONE);
			break;
		case R.id.delete:// 删除触发方法
			// A selected id of 0, as set by cancel, means nothing is selected, so delete does
			// nothing.
			if (selectedDiscussId > 0) {
				delete_sure(selectedDiscussId, selectedPosition);
			}
			break;
		case R.id.cancel:// 取消触发方法
			// Cancel clears the selection, using 0 and -1 as the no-selection values.
			selectedDiscussId = 0;
			selectedPosition = -1;
			rl_dialog.setVisibility(View.GONE);

			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = super.onKeyDown(keyCode, event);
		// While the delete overlay is showing, Back hides it and the method reports false.
		if (keyCode == KeyEvent.KEYCODE_BACK && rl_dialog.getVisibility() == View.VISIBLE) {
			rl_dialog.setVisibility(View.GONE);
			flag = false;
		}
		return flag;
	}
}
