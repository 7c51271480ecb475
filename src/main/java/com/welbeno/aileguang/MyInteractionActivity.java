/*
 * Shows the signed-in user's interactions in a pull-to-refresh list, with two tabs: interactions
 * the user published and ones the user joined. With no user it opens the login screen and sets up
 * nothing else. As the ListController callback, onLoadCache reads every cached row from the DAO,
 * onLoadData sends a paged request whose endpoint depends on the selected tab, and onSaveData
 * replaces the cached rows. Each response stops the refresh spinner and, when accepted, passes its
 * list to the controller's onRefreshUI. The previous request is cancelled before each new load and
 * on pause.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.InteractionAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinteractionDao;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class MyInteractionActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, AdapterView.OnItemClickListener,
		ListController.Callback<Ginteraction> {
	/**
	 * Null here means the login screen was started, so the views, controller and DAO stay unset.
	 */
	private Guser guser;

	private GinteractionDao mGinteractionDao;
	MyTopBar mTopBar;

	PullToRefreshListView mPullToRefreshListView;
	ListView mListView;
	InteractionAdapter mAdapter;

	private ListController<Ginteraction> mListController;
	/**
	 * Latest network request, kept so it can be cancelled before the next load and when the
	 * activity pauses.
	 */
	private ApiRequest<?> mRequest;
	private TextView text_publish;
	private TextView text_join;
	private TextView text_empty;
	private TextView text_click;
	/**
	 * True shows the published tab, false the joined tab; it picks the endpoint in onLoadData and
	 * is also passed to the detail screen.
	 */
	boolean isPublish = true;
	private SharedPreferences sPref;
	/**
	 * Loaded from default preferences in onCreate; falls back to 2 when "areaid" is absent, and is
	 * sent with every list request.
	 */
	private int areaID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_interaction);

		guser = UserManager.getInstance().getUser(this);
		// The activity is not finished here, so it stays open with null fields behind the login
		// screen.
		if (guser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			sPref = PreferenceManager.getDefaultSharedPreferences(this);
			areaID = sPref.getInt("areaid", 2);
			mGinteractionDao = DaoFactory.create(this, GinteractionDao.class);
			initViews();
			initData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
		// Views are not set up when the user was sent to the login screen
		if (mPullToRefreshListView != null) {
			mPullToRefreshListView.onRefreshComplete();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);

		text_publish = (TextView) findViewById(R.id.text_publish);
		text_publish.setOnClickListener(this);
		text_join = (TextView) findViewById(R.id.text_join);
		text_join.setOnClickListener(this);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new InteractionAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		mListController = new ListController<Ginteraction>(this,
				mPullToRefreshListView, mAdapter);
		mListController.setCallback(MyInteractionActivity.this);

		// The controller's own empty view is cleared and the list view gets this one instead; its
		// texts are swapped per tab through text_empty and text_click.
		mListController.setEmptyView(null);
		View emptyView = Utils.getEmptyView(this,
				R.drawable.myinteraction_empty,
				getString(R.string.myinteraction_publish_empty),
				getString(R.string.myinteraction_publish_click),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyInteractionActivity.this,
								InteractionTypeActivity.class);
						// REORDER_TO_FRONT brings an existing instance of the type screen forward
						// instead of stacking a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(intent);
						MyInteractionActivity.this.finish();
					}
				});
		mListView.setEmptyView(emptyView);
		text_empty = (TextView) findViewById(R.id.text_empty);
		text_click = (TextView) findViewById(R.id.text_click);

	}

	private void initData() {
		mListController.initData();
	}

	/**
	 * Request code for the detail screen; when it returns RESULT_OK the list scrolls to the top
	 * and reloads from the server.
	 */
	public static final int DETAIL_ACTIVITY_DELETE_RESULT_OK = 0x2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case DETAIL_ACTIVITY_DELETE_RESULT_OK:
				// Any exception during the reload is printed and otherwise ignored.
				try {
					mListView.setSelection(0);
					mListController.onPullDownToRefresh(mPullToRefreshListView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is offset by the pull-to-refresh header
		Ginteraction interaction = (Ginteraction) mAdapter.getItem(position - 1);
		if (interaction != null) {
			Intent intent = new Intent(this, InteractionDetailActivity.class);
			intent.putExtra("extra_id", interaction.getInteractionID());
			intent.putExtra("extra_name", interaction.getTitle());
			intent.putExtra(InteractionDetailActivity.IS_PAGE, isPublish);
			startActivityForResult(intent, DETAIL_ACTIVITY_DELETE_RESULT_OK);

			// The item is marked read locally right away, and notifyDataSetChanged redraws its
			// row.
			interaction.setIsRead(0);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// The selected tab's label gets default_color and the other tab's label gets black.
		Resources resource = getBaseContext().getResources();
		ColorStateList csl_default = resource
				.getColorStateList(R.color.default_color);
		ColorStateList csl_black = resource.getColorStateList(R.color.black);

		switch (v.getId()) {
		case R.id.text_publish:
			// Tapping the tab that is already selected does nothing; otherwise the list reloads
			// and the empty-view texts switch to that tab.
			if (!isPublish) {
				text_publish.setTextColor(csl_default);
				text_join.setTextColor(csl_black);
				mListController.initData();
				isPublish = true;
				text_empty.setText(getString(R.string.myinteraction_publish_empty));
				text_click.setText(getString(R.string.myinteraction_publish_click));
			}
			break;
		case R.id.text_join:
			if (isPublish) {
				text_publish.setTextColor(csl_black);
				text_join.setTextColor(csl_default);
				mListController.initData();
				isPublish = false;
				text_empty.setText(getString(R.string.myinteraction_join_empty));
				text_click.setText(getString(R.string.myinteraction_join_click));
			}
			break;
		}
	}

	/**
	 * Implement Callback of {@link com.welbeno.aileguang.core.ListController}
	 */
	@Override
	public List<Ginteraction> onLoadCache(Pager pager) {
		// The pager is not used: all cached rows come back at once, whichever tab is showing.
		List<Ginteraction> list = mGinteractionDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		int hostid = 0;
		Guser guser = UserManager.getInstance().getUser(this);
		if (guser != null) {
			hostid = guser.getUserID();
		} else {
			// If the user has signed out meanwhile, the spinner is stopped and no request is sent.
			mPullToRefreshListView.onRefreshComplete();
			return;
		}

		// Cancelling first means a slow earlier page cannot overwrite the newer one.
		VolleyManager.cancelRequest(mRequest);
		if (isPublish) {
			// Published tab: page size and number, user ID, area and session key.
			mRequest = ApiFactory
					.getApi(this)
					.getMyInteractionWithPage(this, pager.pageSize,
							pager.pageNumber, guser.getUserID(), areaID,
							guser.getSessionkey(),
							new Response.Listener<ApiResponse<Ginteraction>>() {
								@Override
								public void onResponse(
										ApiResponse<Ginteraction> res) {
									// The spinner stops before the response is checked, so it also
									// ends when the server reports an error; failed requests go to
									// the shared error listener.
									mPullToRefreshListView.onRefreshComplete();
									if (ApiRequest.handleResponse(
											MyInteractionActivity.this, res)) {
										mListController.onRefreshUI(res
												.getList());
									}
								}
							}, ApiRequest.getErrorListener(this));
		} else {
			// Joined tab: after paging come two zero arguments, then the user's ID passed both as
			// user ID and as hostid, then area and session key.
			mRequest = ApiFactory
					.getApi(this)
					.getInteractionWithPage(this, pager.pageSize,
							pager.pageNumber, 0, 0, guser.getUserID(), hostid,
							areaID, guser.getSessionkey(),
							new Response.Listener<ApiResponse<Ginteraction>>() {
								@Override
								public void onResponse(
										ApiResponse<Ginteraction> res) {
									mPullToRefreshListView.onRefreshComplete();
									if (ApiRequest.handleResponse(
											MyInteractionActivity.this, res)) {
										mListController.onRefreshUI(res
												.getList());
									}
								}
							}, ApiRequest.getErrorListener(this));

		}
	}

	@Override
	public void onSaveData(List<Ginteraction> data) {
		// A null list leaves the cache as it is; otherwise the cache is fully replaced, deleting
		// before inserting so no stale rows remain.
		if (null != data) {
			mGinteractionDao.deleteAll();
			mGinteractionDao.insertAll(data);
		}
	}

}
