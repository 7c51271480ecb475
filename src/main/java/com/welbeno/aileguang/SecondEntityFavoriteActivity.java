/*
 * Shows the signed-in user's favorited second entities in a pull-to-refresh list and lets a long
 * press remove one. A ListController drives loading: it calls onLoadCache for rows stored by the
 * DAO, onLoadData for a server page and onSaveData to replace the stored rows, and server results
 * reach the list through onRefreshUI. A long press records the chosen entity id and adapter
 * position in fields and shows an overlay whose delete button sends the unfavorite request;
 * success removes the row from the DAO and the adapter. onCreate must build the views before
 * initData, because initData uses the controller.
 */
package com.welbeno.aileguang;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.SecondEntityFavoriteAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GsecondentityfavoriteDao;
import com.welbeno.aileguang.dao.GthirdEntityOfSecondEntityFavoriteDao;
import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class SecondEntityFavoriteActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		ListController.Callback<Gsecondentityfavorite>, TopBar.BackAware ,View.OnClickListener{

	private MyTopBar mTopBar;
	private Guser gUser;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;

	private GsecondentityfavoriteDao mSecondEntityFavoriteDao;
	private GthirdEntityOfSecondEntityFavoriteDao mThirdEntityDao;

	private ListController<Gsecondentityfavorite> mListController;
	private SecondEntityFavoriteAdapter mAdapter;

	/**
	 * Holds whichever request was started last, a list page or an unfavorite call, so onLoadData
	 * and onPause cancel only that one.
	 */
	private ApiRequest<?> mRequest;
	private String sessionKey = "";
	private boolean isRefresh = false;
	private int areaID=0;
	
	private SharedPreferences sPref;
	private SharedPreferences sPref_xml;
	private SharedPreferences.Editor editor;
	private ArrayList<String> list;
	private RelativeLayout rl_dialog;
	private TextView cancel;
	private TextView delete;
	/**
	 * Set by a long press and read by the overlay's delete button; 0 means nothing is selected,
	 * and the cancel button resets it to 0 and the position to -1.
	 */
	private int selectedSecondEntityId;
	private int selectedPosition;
	private int mUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondentity_favorite);
		gUser = UserManager.getInstance().getUser(this);

		mSecondEntityFavoriteDao = DaoFactory.create(this,
				GsecondentityfavoriteDao.class);
		mThirdEntityDao=DaoFactory.create(this,GthirdEntityOfSecondEntityFavoriteDao.class);
		// The favorites DAO is given the third-entity DAO before any list loading, which starts
		// later in initData.
		mSecondEntityFavoriteDao.init(mThirdEntityDao);

		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Reads the area id that SplashActivity stores under "areaid", falling back to 2 when none
		// is saved.
		areaID = sPref.getInt("areaid", 2);
		editor = sPref.edit();
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);

		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so later loads and long presses see a login or logout made in
		// another screen.
		gUser = UserManager.getInstance().getUser(this);

	}

	private void initViews()
	{

		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			

			}
		});

		mTopBar.setTitleText(this
				.getString(R.string.title_activity_SecondEntityFavorite));

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// BOTH lets the user pull down and pull up; the refresh and paging callbacks come back
		// through ListController.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		mListView = mPullToRefreshListView.getRefreshableView();

		View emptyView = Utils.getEmptyView(this,
				R.drawable.default_shop,
				this.getString(R.string.secondentityfavorite_empty),
				this.getString(R.string.click_to), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						FirstentityPiazzaActivity.launch(
								SecondEntityFavoriteActivity.this, 0, "");
					}
				});

		mAdapter = new SecondEntityFavoriteAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		// The controller gets the same adapter the ListView shows, so rows it adds through
		// onRefreshUI appear in the list.
		mListController = new ListController<Gsecondentityfavorite>(this,
				mPullToRefreshListView, mAdapter);
		mListController.setEmptyView(emptyView);
		mListController.setCallback(this);

		mAdapter.notifyDataSetChanged();
		
		// rl_dialog is an overlay inside this layout, not a Dialog; tapping its background hides
		// it but keeps the selection fields.
		rl_dialog = (RelativeLayout) findViewById(R.id.rl_dialog);
		delete = (TextView) findViewById(R.id.delete);
		cancel = (TextView) findViewById(R.id.cancel);
		rl_dialog.setOnClickListener(this);
		delete.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
	}

	private void initData()
	{
		if (gUser == null)
			sessionKey = "";
		else
			sessionKey = gUser.getSessionkey();
		// Without a user nothing is asked of the server, so no loading header is shown.
		mListController.initData(gUser != null);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Cancelling here stops a response from arriving while paused, and onRefreshComplete stops
		// the spinner that the cancelled response would have stopped.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,final long id) {
	
		// List positions count the header row above the items, so one is subtracted: position 3
		// maps to adapter item 2.
		Gsecondentityfavorite item = mAdapter.getItem(position - 1);
		if (item != null) {
			SecondEntityDetailActivity.launch(this, item.getSecondEntityID(), item.getSecondEntityName(),0);
		}
	}


	@Override
	public List<Gsecondentityfavorite> onLoadCache(Pager pager) {
		final List<Gsecondentityfavorite> cachedList = mSecondEntityFavoriteDao
				.findAll();
		return cachedList;
	}

	@Override
	public void onLoadData(final Pager pager) {
	
		// Any earlier request is cancelled first, so a quick pull drops an older page load or
		// unfavorite. Without a user only the spinner is stopped.
		VolleyManager.cancelRequest(mRequest);
		if (gUser == null) {
			mPullToRefreshListView.onRefreshComplete();
			return;
		}
		mRequest = ApiFactory.getApi(this).getSecondEntityFavoriteByUserID(
				this, gUser.getUserID()+"", pager.pageSize + "",
				pager.pageNumber + "", gUser.getSessionkey(),
				new Response.Listener<ApiResponse<Gsecondentityfavorite>>() {

					@Override
					public void onResponse(
							ApiResponse<Gsecondentityfavorite> res) {
						// The spinner stops on every response, but the list changes only when
						// handleResponse accepts it.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(
								SecondEntityFavoriteActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onSaveData(List<Gsecondentityfavorite> data) {
		if (data != null) {
			// Replaces the whole stored list with the latest data; a null list leaves the cache as
			// it was.
			mSecondEntityFavoriteDao.deleteAll();
			mSecondEntityFavoriteDao.insertAll(data);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.rl_dialog:
			rl_dialog.setVisibility(View.GONE);
			break;
		case R.id.delete:
			// A stored id of 0 means no entity was long-pressed, so delete does nothing.
			if(selectedSecondEntityId>0){				
				cancelFavoriteSecondEntity(selectedSecondEntityId,selectedPosition);
			}
			
			break;
		case R.id.cancel:
			selectedSecondEntityId=0;
			selectedPosition=-1;
			rl_dialog.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		
		boolean ifLongPress = true;
		// The user is re-read so a logout since onResume is noticed before the overlay opens.
		gUser = UserManager.getInstance().getUser(this);
		if (gUser != null) {
			Gsecondentityfavorite item = mAdapter.getItem(position - 1);
			if (item != null) {
				selectedSecondEntityId=item.getSecondEntityID();
				// Stored as the adapter index, already shifted past the header, so
				// cancelFavoriteSecondEntity can remove that row directly.
				selectedPosition=position-1;
				rl_dialog.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(this, getString(R.string.discuss_notlogin),
					Toast.LENGTH_LONG).show();

			// Returning false reports the long press as not consumed.
			ifLongPress = false;
		}

		return ifLongPress;
	}
	
	private void cancelFavoriteSecondEntity(final int secondEntityId,final int position) {
		
		if (gUser != null) {
			mUid = gUser.getUserID();

			// The id and position are final parameters, so the response handler uses the values
			// from the moment delete was pressed.
			mRequest = ApiFactory.getApi(this)
					.cancelFavoriteSecondEntity(this,
							mUid + "", secondEntityId + "",gUser.getSessionkey(),
									new Response.Listener<ApiResponse<Gsecondentityfavorite>>() {
										@Override
										public void onResponse(
												ApiResponse<Gsecondentityfavorite> res) {
											if (ApiRequest.handleResponse(
													SecondEntityFavoriteActivity.this, res)) {
												
												// Cache, adapter and overlay change only after the
												// server accepts the unfavorite; on an error the row
												// stays and the overlay stays open.
												mSecondEntityFavoriteDao.deleteBySecondEntitydID(secondEntityId);
												mAdapter.remove(position);
												mAdapter.notifyDataSetChanged();
												rl_dialog.setVisibility(View.GONE);
											}}
									}, ApiRequest.getErrorListener(this));

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = super.onKeyDown(keyCode, event);
		// When back is pressed while the overlay is showing, the overlay is hidden and false is
		// returned instead of the superclass result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(rl_dialog.getVisibility() == View.VISIBLE){
				rl_dialog.setVisibility(View.GONE);
				ret = false;
			}
		}
		return ret;
	}

}
