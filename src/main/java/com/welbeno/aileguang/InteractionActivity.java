/*
 * Shows a pull-to-refresh list of posts for one interaction type, under a header with the type's
 * image, name and discussion count. ListController drives loading: it asks onLoadCache for rows
 * stored through GinteractionDao, onLoadData for a server page, and onSaveData to replace the
 * stored rows. The top bar's right button opens InteractionAddActivity for a logged-in user, or
 * the login screen otherwise, and tapping a row opens InteractionDetailActivity. A RESULT_OK back
 * from either screen scrolls to the top and runs a pull-down refresh. onCreate reads the type id,
 * name, image url and count from the extras that launch puts in.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.InteractionAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinteractionDao;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

// 乡邻广纳页
public class InteractionActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, AdapterView.OnItemClickListener, ListController.Callback<Ginteraction> {
	private View mMenuFrame;
	private DrawerLayout mDrawerLayout;
	private MyTopBar mTopBar;
	private ImageButton interaction_add;
	private ListView mListView;
	private InteractionAdapter mAdapter;
	private PullToRefreshListView mPullToRefreshListView;
	private ListController<Ginteraction> mListController;
	private GinteractionDao mGinteractionDao;
	private SharedPreferences sPref;
	private SharedPreferences sPref_xml;
	/**
	 * Stays empty when no user is logged in, and is sent as is with each page request.
	 */
	private String sessionKey = "";
	private int userid = 0;
	/**
	 * userid and orderid are never reassigned, so each page request sends them as 0.
	 */
	private int orderid = 0;
	private int typeid = 0;
	private ApiRequest<?> mRequest;
	private List<Ginteractiontype> mListType;
	private Guser guser;
	private int uId;
	private int discussCount;
	protected Dialog mTypeDialog;
	private boolean isChange = false;
	private int areaID = 0;

	public static String sort = "sort_interaction";
	public static final int ACTIVITY_RESULT_OK = 1;
	public static final int DETAIL_ACTIVITY_DELETE_RESULT_OK = 2;
	private String typeName;
	private String typeUrl;
	private LinearLayout emptyView;

	/**
	 * These extra keys must match the ones onCreate reads; a missing id or count reads back as 0.
	 */
	public static void launch(Context context, int typeId, String typeName,
							  String typeUrl, int discussCount) {
		Intent intent = new Intent(context, InteractionActivity.class);
		intent.putExtra("extra_id", typeId);
		intent.putExtra("extra_name", typeName);
		intent.putExtra("typeUrl", typeUrl);
		intent.putExtra("discussCount", discussCount);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_interaction);
		typeid = getIntent().getIntExtra("extra_id", 0);
		typeName = getIntent().getStringExtra("extra_name");
		typeUrl = getIntent().getStringExtra("typeUrl");
		discussCount = getIntent().getIntExtra("discussCount", 0);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to area 2 when no area is stored; this id goes into each page request.
		areaID = sPref.getInt("areaid", 2);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		guser = UserManager.getInstance().getUser(this);
		// With no logged-in user, uId stays 0 and sessionKey stays empty.
		if (guser != null) {
			uId = guser.getUserID();
			sessionKey = guser.getSessionkey();
		}
		mGinteractionDao = DaoFactory.create(this, GinteractionDao.class);

		initViews();
		initData();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the pending page request and ends the refresh indicator, so the spinner is not
		// left running for a request that was cancelled.
		VolleyManager.cancelRequest(this.mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(typeName);
		mTopBar.getRightView().setVisibility(View.VISIBLE);
		mTopBar.getRightView().setOnClickListener(this);
		View header = getLayoutInflater().inflate(R.layout.block_header_interaction, null);
		RoundedImageView image_type = (RoundedImageView) header.findViewById(R.id.image_type);
		ImageLoaderManager.displayImage(this, image_type,
				Utils.getInteractionTypeUrl(typeUrl),
				R.drawable.default_head, 200,
				200);
		TextView text_type_name = (TextView) header.findViewById(R.id.text_type_name);
		text_type_name.setText(typeName);
		TextView text_discuss_count = (TextView) header.findViewById(R.id.text_discuss_count);
		text_discuss_count.setText("" + discussCount);
		// The empty-state layout sits inside the header, below the type details; onLoadData
		// toggles it, and ListController is given a null empty view below.
		emptyView = (LinearLayout) header.findViewById(R.id.layout_empty);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new InteractionAdapter(this);
		// Added as a non-selectable header before setAdapter; it shifts row positions, which
		// onItemClick corrects for.
		mListView.addHeaderView(header, null, false);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		mListController = new ListController<Ginteraction>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
		mListController.setEmptyView(null);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	}

	private void initData() {
		mListController.initData();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_right_view: { // 发表邻广
				// The user is read again on each tap, so a login made after onCreate is picked up.
				guser = UserManager.getInstance().getUser(this);
				if (guser != null) {
					Intent intent = new Intent(this, InteractionAddActivity.class);
					intent.putExtra("type_id", typeid);
					startActivityForResult(intent, ACTIVITY_RESULT_OK);
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK reloads, and both request codes get the same handling: jump to the top
		// and run the same refresh a pull-down gesture would.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case ACTIVITY_RESULT_OK: // 发表邻广
					try {
						mListView.setSelection(0);
						mListController.onPullDownToRefresh(mPullToRefreshListView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case DETAIL_ACTIVITY_DELETE_RESULT_OK: // 删除邻广
					try {
						mListView.setSelection(0);
						mListController.onPullDownToRefresh(mPullToRefreshListView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracting 2 turns a list position into an adapter index; the header from initViews is
		// one of the rows ahead of the data, so position 2 gives item 0.
		Ginteraction item = (Ginteraction) mAdapter.getItem(position - 2);
		if (item != null) {
			Intent intent = new Intent(this, InteractionDetailActivity.class);
			intent.putExtra("extra_id", item.getInteractionID());
			intent.putExtra("extra_name", item.getTitle());
			startActivityForResult(intent, DETAIL_ACTIVITY_DELETE_RESULT_OK);
			// The flag is set to 0 after the detail screen is started, and the list is redrawn at
			// once so the row changes without a reload.
			item.setIsRead(0);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public List<Ginteraction> onLoadCache(Pager pager) {
		// Returns every stored row, whatever page the pager asks for.
		List<Ginteraction> list = mGinteractionDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(final Pager pager) {
		// hostid is 0 for a guest; the user is read again on each load, while sessionKey still
		// holds the value taken in onCreate.
		int hostid = 0;
		Guser guser = UserManager.getInstance().getUser(this);
		if (guser != null) {
			hostid = guser.getUserID();
		}
		// The previous request is cancelled first, so at most one page request is tracked in
		// mRequest.
		VolleyManager.cancelRequest(this.mRequest);
		mRequest = ApiFactory.getApi(this).getInteractionWithPage(this, pager.pageSize,
				pager.pageNumber, typeid, orderid, userid, hostid, areaID, sessionKey,
				new Response.Listener<ApiResponse<Ginteraction>>() {

					@Override
					public void onResponse(ApiResponse<Ginteraction> res) {
						// The indicator is ended before the response is checked, so it stops even
						// when handleResponse rejects the result and the list is left as it was.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(InteractionActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
							// Only the first page decides emptiness: page 1 with 0 rows shows the
							// empty layout, and any later page hides it even if it returns
							// nothing.
							if (pager.pageNumber == 1) {
								if (res.getList().size() > 0) {
									emptyView.setVisibility(View.GONE);
								} else {
									emptyView.setVisibility(View.VISIBLE);
								}
							} else {
								emptyView.setVisibility(View.GONE);
							}
						}
					}

				}, ApiRequest.getErrorListener(this));

	}

	@Override
	public void onSaveData(List<Ginteraction> data) {
		// A null list leaves the cache as it was; otherwise the stored rows are replaced wholesale
		// by the given list.
		if (data != null) {
			mGinteractionDao.deleteAll();
			mGinteractionDao.insertAll(data);
		}
	}

}
