/*
 * Shows one e-bag group, chosen by an int id in the launching intent, as a pull-to-refresh list of
 * goods under a header that describes the group, with a bottom bar whose buttons depend on the
 * group's buy state. A ListController gets this activity as its callback and is driven through
 * onLoadCache, onLoadData and onSaveData. When page 1 is requested, the group detail is fetched
 * too; its reply fills the header and bottom bar and is written to the local cache on a background
 * task. Buying or cancelling goes through a confirmation dialog whose title text decides which
 * request is sent, and a successful reply redraws only the bottom bar.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.EBagDetailAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GebagDetailDao;
import com.welbeno.aileguang.dao.GebagGoodsDao;
import com.welbeno.aileguang.model.GebagDetail;
import com.welbeno.aileguang.model.GebagGoods;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.NetworkUtils;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TextUtil;

import java.util.List;

public class EBagDetailActivity extends BaseActivity implements TopBar.BackAware,View.OnClickListener,ListController.Callback<GebagGoods>,Utils.NetErrorPage{
	/**
	 * Intent extra keys read in onCreate; launch fills both of them.
	 */
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_ID = "extra_id";

	private static final String TAG = EBagDetailActivity.class.getSimpleName();
	
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private MyTopBar mTopBar;
	private View header;
	private View bottomView;
	private EBagDetailAdapter mAdapter;

	private ImageView image_head;// 图片
	private TextView bag_name; // 站点名称
	private TextView bag_count; // 商品数量
	private TextView bag_detail; // 站点详细信息
	private LinearLayout ll_bottom;
	private Button cancel_buy;
	private Button confirm_buy;
	private RelativeLayout rl_be_buyed;
	private TextView be_buyed;

	private Button confirm; // 确认购买
	private Button cancel;
	private Dialog dialog;
	private TextView title;

	/**
	 * The goods page request in flight, kept so it can be cancelled before the next page is
	 * requested and in onPause. Detail and buy requests are not stored here.
	 */
	private ApiRequest<?> mRequest;

	private String mTitle;
	private int mGroupId;

	/**
	 * Last detail shown, set by refreshUI and read by the click handlers; null until a detail has
	 * arrived.
	 */
	private GebagDetail mGebagDetail;
	private ListController<GebagGoods> mListController;
	private GebagDetailDao mGebagDetailDao;
	private GebagGoodsDao mGebagGoodsDao;
	private LoadCacheTask mLoadCacheTask;

	public static void launch(Context context, String title, int groupId) {
		Intent intent = new Intent(context, EBagDetailActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_ID, groupId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebag_detail);

		mTitle = getIntent().getStringExtra(EXTRA_TITLE);
		// Falls back to -1 when the intent carries no id.
		mGroupId = getIntent().getIntExtra(EXTRA_ID, -1);

		// The DAOs are created before initData, because the controller callbacks it starts read
		// and write through them.
		mGebagDetailDao = DaoFactory.create(this, GebagDetailDao.class);
		mGebagGoodsDao = DaoFactory.create(this, GebagGoodsDao.class);

		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the refresh indicator as well, so it does not keep spinning for a request that was
		// just cancelled.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText("");
		header = getLayoutInflater().inflate(
				R.layout.block_header_ebag_detail, null);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// BOTH enables pulling from the top and from the bottom of the list.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullToRefreshListView.getRefreshableView();
		// The header is passed as not selectable, and it is added before setAdapter, which older
		// Android versions require for header views.
		mListView.addHeaderView(header, null, false);
		mAdapter = new EBagDetailAdapter(this);
		mListView.setAdapter(mAdapter);
		
		mListController = new ListController<GebagGoods>(this,
				 mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);

		mAdapter.notifyDataSetChanged();

		image_head = (ImageView) findViewById(R.id.image_head);
		bag_name = (TextView) findViewById(R.id.bag_name);
		bag_count = (TextView) findViewById(R.id.bag_count);
		bag_detail = (TextView) findViewById(R.id.bag_detail);
		bag_detail.setOnClickListener(this);
		
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		confirm_buy = (Button) findViewById(R.id.confirm_buy);
		cancel_buy = (Button) findViewById(R.id.cancel_buy);
		rl_be_buyed= (RelativeLayout) findViewById(R.id.rl_be_buyed);
		be_buyed = (TextView) findViewById(R.id.be_buyed);
		
		confirm_buy.setOnClickListener(this);
		cancel_buy.setOnClickListener(this);
		rl_be_buyed.setOnClickListener(this);
	}

	private void initData() {
		mListController.initData();
	}

	private void getEbagDetail() {
		// When offline, nothing is requested and the header keeps whatever it already shows.
		if (NetworkUtils.isConnected(this)) {
			Response.Listener<ApiResponse<GebagDetail>> listener = new Response.Listener<ApiResponse<GebagDetail>>() {
				@Override
				public void onResponse(ApiResponse<GebagDetail> res) {
					// Loading stops on every response. A successful reply with no object shows
					// the error view instead.
					EBagDetailActivity.this.stopLoading();
					// The object is read only when handleResponse accepts the reply; the UI is
					// updated first, then the cache is saved off the main thread.
					if (ApiRequest.handleResponse(EBagDetailActivity.this, res)) {
						GebagDetail obj = res.getFirstObject();
						if (obj != null) {
							refreshUI(obj);
							new SaveCacheTask().execute(obj);
						} else {
							Utils.displayErrorView(EBagDetailActivity.this,
									R.string.error_title_ebag_detail);
						}
					}
				}
			};
			Guser tUser = UserManager.getInstance().getUser(this);
			// Without a logged-in user, an empty session key and entity id 0 are sent.
			String sessionKey = tUser == null ? "" : tUser.getSessionkey();
			int id=tUser == null ? 0: tUser.getSecondEntityID();
			ApiFactory.getApi(this).getEBagInfoByID(this,mGroupId,id,sessionKey, listener, null);
		}
	}

	@Override
	public List<GebagGoods> onLoadCache(Pager pager) {
		// The pager is ignored here; every goods row cached for this group is returned at once.
		List<GebagGoods> list = mGebagGoodsDao.findListByFields(null, "GroupID=?", new String[]{String.valueOf(mGroupId)}, null);
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// The detail is fetched only along with the first page, so paging further does not reload
		// the header.
		if(pager != null && pager.pageNumber == 1){
			getEbagDetail();
		}
		Guser tUser = UserManager.getInstance().getUser(this);
		String sessionkey = tUser == null ? "" : tUser.getSessionkey();
		// Cancels the previous page request first, so only the newest page request stays active.
		VolleyManager.cancelRequest(mRequest);
		mRequest=ApiFactory.getApi(EBagDetailActivity.this).getECommodityListByPage(this,mGroupId, pager.pageSize, pager.pageNumber, 
				sessionkey,new Response.Listener<ApiResponse<GebagGoods>>() {
					@Override
					public void onResponse(ApiResponse<GebagGoods> res) {
						// The refresh indicator stops on every reply, including replies that
						// handleResponse rejects.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(EBagDetailActivity.this,
								res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
		
	}

	@Override
	public void onSaveData(List<GebagGoods> data) {
		// A null list leaves the cache untouched, while an empty list still clears this group's
		// rows. Each item is stamped with the group id so the GroupID=? query in onLoadCache finds
		// it.
		if(data != null){
			mGebagGoodsDao.deleteByFields("GroupID=?", new String[]{String.valueOf(mGroupId)});
			for(GebagGoods gebagGoods:data){
				gebagGoods.setGroupID(mGroupId);
			}
			mGebagGoodsDao.insertAll(data);
		}
	}

	protected void refreshUI(GebagDetail bean) {
		if(bean != null){
			// The group id is stamped so that the cached copy matches the deleteByGroupId and
			// findByGroupId lookups.
			bean.setGroupID(mGroupId);
			mGebagDetail = bean;
			String logoUrl = Utils.getEbagUrl(bean.getPhotoURL());
			ImageLoaderManager.displayImage(this, image_head, logoUrl,
					R.drawable.default_head, 180,
					180);
			bag_name.setText(bean.getGroupName());
			bag_count.setText(String.format("商品数量：%d件", bean.getCountComm()));
			String info = "";
			// Each of the three labelled lines is always written, and a null value leaves only its
			// label. For example, a null send time adds a newline and the bare send-time label.
			if(bean.getCloseTime()!=null) {
				info += getString(R.string.closeTime)+bean.getCloseTime() ; 
			} else {
				info += getString(R.string.closeTime);
			}
			if(bean.getSendTime()!=null) {
				info += "\n"+getString(R.string.sendTime)+bean.getSendTime() ; 
			} else {
				info += "\n"+getString(R.string.sendTime);
			}
			if(bean.getFirstEntityName()!=null) {
				info += "\n"+getString(R.string.firstEntityName)+bean.getFirstEntityName() ; 
			} else {
				info += "\n"+getString(R.string.firstEntityName);
			}
			String des = bean.getIntroduction();
			// The introduction is added only when it is not blank. One longer than 50 characters
			// is cut to its first 50 plus "...", so an 80-character introduction shows as 53
			// characters.
			if(des!=null&&!des.trim().equals("")) {
				if(des.length()>50) {
					info += "\n"+des.substring(0, 50)+"..." ; 
				} else {
					info += "\n"+des ; 
				}
			}
			bag_detail.setText(info);
			refreshBottomView(bean);
		}
		
	}

	/**
	 * FirstEntityID and LockState together choose the bar. 0/0 hides it. 0/1 shows the bought-by
	 * row with the name cut by truncate2 at 8. 1/0 shows only the buy button. 1/1 shows cancel if
	 * the current user is the buyer, otherwise the bought-by row with the name cut at 2. Any other
	 * pair leaves the views unchanged.
	 */
	public void refreshBottomView(GebagDetail bean)
	{
		if (bean != null) {
			if(bean.getFirstEntityID() == 0) { 
				//无人购买,不显示
				if(bean.getLockState() == 0) {
					Log.e(TAG, bean.getFirstEntityID()+","+bean.getLockState()+"无人购买，不显示");
					ll_bottom.setVisibility(View.GONE);	
				} else if(bean.getLockState() == 1) {
					Log.e(TAG, bean.getFirstEntityID()+","+bean.getLockState()+"已被购买，显示进店逛逛");
					ll_bottom.setVisibility(View.VISIBLE);
					confirm_buy.setVisibility(View.GONE);
					cancel_buy.setVisibility(View.GONE);
					rl_be_buyed.setVisibility(View.VISIBLE);
					be_buyed.setText(getString(R.string.be_buyed_before)+TextUtil.truncate2(bean.getSecondEntityName(),8,"...")+getString(R.string.be_buyed_after));
				}
			} else if(bean.getFirstEntityID() == 1) {
				if (bean.getLockState() == 0) {// 0：无人购买，1：已被购买
					//无人购买,显示确定购买
					Log.e(TAG, bean.getFirstEntityID()+","+bean.getLockState()+"无人购买，显示确定购买");
					ll_bottom.setVisibility(View.VISIBLE);
					confirm_buy.setVisibility(View.VISIBLE);
					cancel_buy.setVisibility(View.GONE);
					rl_be_buyed.setVisibility(View.GONE);
				} else if (bean.getLockState() == 1) {// 0：无人购买，1：已被购买
					Guser tUser = UserManager.getInstance().getUser(this);
					// The buyer is matched by comparing SecondEntityID with the logged-in user's;
					// with no user logged in, the "someone else bought it" branch is taken.
					if (tUser != null&&tUser.getSecondEntityID() ==bean.getSecondEntityID()) {//是自己购买
						//是自己购买，显示取消购买
						Log.e(TAG, bean.getFirstEntityID()+","+bean.getLockState()+"是自己购买，则显示取消购买");
						ll_bottom.setVisibility(View.VISIBLE);
						confirm_buy.setVisibility(View.GONE);
						cancel_buy.setVisibility(View.VISIBLE);
						rl_be_buyed.setVisibility(View.GONE);
					} else{
						//不是自己购买，显示进店逛逛
						Log.e(TAG, bean.getFirstEntityID()+","+bean.getLockState()+"显示进店逛逛");
						ll_bottom.setVisibility(View.VISIBLE);
						confirm_buy.setVisibility(View.GONE);
						cancel_buy.setVisibility(View.GONE);
						rl_be_buyed.setVisibility(View.VISIBLE);	
						be_buyed.setText(getString(R.string.be_buyed_before)+TextUtil.truncate2(bean.getSecondEntityName(),2,"...")+getString(R.string.be_buyed_after));
					}
				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Handles clicks on the activity's views and on the dialog's two buttons, since both
		// register this listener.
		switch (v.getId()) {
		case R.id.confirm_buy:
			showBottomDialog(getString(R.string.ebag_pop_title_buy));
			break;
		case R.id.cancel_buy:
			showBottomDialog(getString(R.string.ebag_pop_title_cancel));
			break;
		case R.id.rl_be_buyed:
			if(mGebagDetail!=null) {
				// The bought-by row opens the buyer's detail page, and only once a detail has been
				// loaded.
				SecondEntityDetailActivity.launch(EBagDetailActivity.this,mGebagDetail.getSecondEntityID(),mGebagDetail.getSecondEntityName(), 0);
			}
			break;
		case R.id.bag_detail:
			if(mGebagDetail!=null) {
				EBagInformationActivity.launch(EBagDetailActivity.this,mGebagDetail);
			}
			break;
		// The dialog's confirm button picks its action by matching the title against the two
		// strings showBottomDialog is given: the buy title sends 0 and the cancel title sends 1.
		// If neither matches, no request is sent.
		case R.id.delete:
			if (title != null
					&& title.getText().toString()
							.equals(getString(R.string.ebag_pop_title_buy))) {
				handleEbag(mGebagDetail, 0);
			} else if (title != null
					&& title.getText().toString()
							.equals(getString(R.string.ebag_pop_title_cancel))) {
				handleEbag(mGebagDetail, 1);
			}
			if (dialog != null || dialog.isShowing()){
				dialog.dismiss();
			}
			break;
		case R.id.cancel:
			if (dialog != null || dialog.isShowing()){
				dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog and its views are inflated once and then reused; later calls only reset the
	 * title, the confirm text and its colour before showing it.
	 */
	public void showBottomDialog(String strTitle) {
		if(bottomView == null){
			bottomView = getLayoutInflater().inflate(
					R.layout.popupwindow_delete, null);
			title = (TextView) bottomView.findViewById(R.id.title);
			confirm = (Button) bottomView.findViewById(R.id.delete);
			cancel = (Button) bottomView.findViewById(R.id.cancel);
			confirm.setOnClickListener(this);
			cancel.setOnClickListener(this);
			dialog = new WheelView.MyDialog(this, bottomView);
		}
		title.setText(strTitle);
		confirm.setText(R.string.dialog_ok);
		confirm.setTextColor(getResources().getColor(R.color.black));
		dialog.show();
	}

	/**
	 * isBuy 0 buys and 1 cancels. Nothing is sent without both a bean and a logged-in user. The
	 * reply changes the given bean in place; from onClick this is mGebagDetail, so later reads see
	 * the new state.
	 */
	private void handleEbag(final GebagDetail bean,final int isBuy) {
		final Guser tUser = UserManager.getInstance().getUser(this);
		if (bean!=null&&tUser!=null) {
			String sessionKey = tUser == null ? "" : tUser.getSessionkey();
			ApiFactory.getApi(this).buyEBag(this, bean.getGroupID(),
					tUser.getSecondEntityID(), tUser.getUserID(), isBuy,
					sessionKey, new Response.Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							// Only code 0 goes on to handleResponse; any other code shows the
							// server message as a toast and leaves the bar unchanged.
							if (res.getCode().intValue() == 0) {
								if (ApiRequest.handleResponse(
										EBagDetailActivity.this, res)) {
									if (isBuy == 0) {
										// After a buy, the lock is set to 1 with this user as
										// buyer, so a group with FirstEntityID 1 now shows cancel.
										// After a cancel, the lock and buyer are set back to 0, so
										// the buy button shows again.
										bean.setLockState(1);
										bean.setSecondEntityID(tUser.getSecondEntityID());
										refreshBottomView(bean);
									} else if (isBuy == 1) {
										bean.setLockState(0);
										bean.setSecondEntityID(0);
										refreshBottomView(bean);
									}
								}
							} else {
								Toast.makeText(EBagDetailActivity.this.getApplicationContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}, ApiRequest.getErrorListener(this));
		}
	}

	@Override
	public void displayNetErrorPage() {
		setContentView(R.layout.activity_ebag_detail);
		initViews();
		initData();
	}

	/**
	 * Reads the cached detail for the group id passed as the first parameter. If one is found it
	 * fills the header; if not, the loading indicator starts.
	 */
	class LoadCacheTask extends AsyncTask<Integer, Integer, GebagDetail> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected GebagDetail doInBackground(Integer... params) {
			return mGebagDetailDao.findByGroupId(params[0]);
		}

		@Override
		protected void onPostExecute(GebagDetail result) {
			super.onPostExecute(result);
			if (result != null) {
				refreshUI(result);
			}
			else{
				startLoading();
			}
		}
	}
	
	/**
	 * Replaces this group's cached detail by deleting before inserting, so this path keeps one
	 * stored row per group id.
	 */
	class SaveCacheTask extends AsyncTask<GebagDetail, Void, Void> {
		@Override
		protected Void doInBackground(GebagDetail... params) {
			mGebagDetailDao.deleteByGroupId(mGroupId);
			mGebagDetailDao.insert(params[0]);
			return null;
		}
	}

}
