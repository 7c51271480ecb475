/*
 * Lists third entities in a pull-to-refresh list, with a side drawer for choosing the sort order
 * and a category filter. The ListController callbacks supply cached rows from the DAO, request a
 * server page built from typeid and orderid, and replace the cached rows when handed new data.
 * Drawer choices change orderid or typeid and set isChange, and closing the drawer reloads the
 * list only when that flag is set. The sort order is persisted in shared preferences, and the
 * category list is fetched once at startup. Tapping a row opens its detail screen.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ThirdEntityPiazzaAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentityDao;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 *活动广场：
 */
public class ThirdEntityPiazzaActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,TopBar.BackAware,ListController.Callback<Gthirdentity>,View.OnClickListener{
	
	private SharedPreferences sPref;
	/**
	 * Preference key for the sort choice: 0 selects the time option and 1 the letter option.
	 */
	public static String sort = "sort_firstentity_piazza";
	
	private MyTopBar mTopBar;
	private ThirdEntityPiazzaAdapter mAdapter;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ListController<Gthirdentity> mListController;
	private GthirdentityDao mGthirdentityDao;
	private ApiRequest<?> mRequest;
	
	// 主界面
	private DrawerLayout mDrawerLayout;
	private View mMenuFrame;
	
	private RelativeLayout time_sort_layout;
	private RelativeLayout letter_sort_layout;
	private RelativeLayout filter_type_layout;
	protected Dialog mTypeDialog;
	private List<Gassortment> mListType;
	private ImageView time_sort;
	private ImageView letter_sort;
	private TextView tv_type;
	/**
	 * A value of 0 means all categories; any other value is an assortment id taken from mListType.
	 */
	private int typeid = 0;
	private int orderid = 0;
	/**
	 * Set by any drawer choice, and cleared after the reload that happens when the drawer closes.
	 */
	private boolean isChange = false;
	
	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_thirdentity_piazza);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		mGthirdentityDao = DaoFactory.create(this, GthirdentityDao.class);
		initViews();
		initData();
	}
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(R.drawable.more,	new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSlidingMenu();
			}
		});
		
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();

		mAdapter = new ThirdEntityPiazzaAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		// The controller calls back into this activity for cached rows, server pages and saving.
		mListController = new ListController<Gthirdentity>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mMenuFrame = findViewById(R.id.menu_frame);
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_launcher, // nav menu toggle icon
				R.string.app_name, // nav drawer open - description for
									// accessibility
				R.string.app_name // nav drawer close - description for
									// accessibility
		) {
			@Override
			public void onDrawerClosed(View view) {
				// Reloads from the first page with the current typeid and orderid, but only if a
				// choice was made while the drawer was open.
				if(isChange){
					mListController.initData();
					isChange = false;
				}
			}

			@Override
			public void onDrawerOpened(View drawerView) {

			}
		};
		mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
		// Setting a listener, even a null one, makes the frame clickable, so taps on its empty
		// space stay in the drawer instead of reaching views beneath it.
		mMenuFrame.setOnClickListener(null);
		TextView title_right = (TextView) findViewById(R.id.title_right);
		// Copies the top bar title into the drawer header; this assumes the center view is a
		// TextView.
		title_right.setText(((TextView)(mTopBar.getCenterView())).getText());
		time_sort_layout = (RelativeLayout) findViewById(R.id.time_sort_layout);
		letter_sort_layout = (RelativeLayout) findViewById(R.id.letter_sort_layout);
		filter_type_layout = (RelativeLayout) findViewById(R.id.filter_type_layout);
		time_sort = (ImageView) findViewById(R.id.time_sort);
		letter_sort = (ImageView) findViewById(R.id.letter_sort);
		tv_type = (TextView) findViewById(R.id.tv_type);
		
		time_sort_layout.setOnClickListener(this);
		letter_sort_layout.setOnClickListener(this);
		filter_type_layout.setOnClickListener(this);
		
		// Restores the saved sort. Any stored value other than 1 falls back to the time option.
		orderid = sPref.getInt(sort, 0);
		if(orderid == 1 ){
			letter_sort.setSelected(true);
			letter_sort.setImageResource(R.drawable.checked);
			time_sort.setSelected(false);
			time_sort.setImageResource(R.drawable.unchecked);
		}else{
			letter_sort.setSelected(false);
			letter_sort.setImageResource(R.drawable.unchecked);
			time_sort.setSelected(true);
			time_sort.setImageResource(R.drawable.checked);
		}
	}
	
	private void toggleSlidingMenu() {
		mDrawerLayout.openDrawer(mMenuFrame);
	}
	
	private void initData() {
		mListController.initData();
		//获取活动广场大类
		ApiFactory.getApi(this).getAssortment(this, "", new Response.Listener<ApiResponse<Gassortment>>() {
			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if (ApiRequest.handleResponse(ThirdEntityPiazzaActivity.this, res)) {
					// Kept for the filter dialog. Until this list arrives, or if it is empty,
					// tapping the filter does nothing.
					mListType = (List<Gassortment>) res.getList();
					
				}
				
			}
		}, ApiRequest.getErrorListener(ThirdEntityPiazzaActivity.this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_sort_layout:
			// Acts only when switching away from the letter option; tapping the option already
			// selected leaves isChange untouched.
			if((letter_sort).isSelected()){
				(letter_sort).setSelected(false);
				(letter_sort).setImageResource(R.drawable.unchecked);
				(time_sort).setSelected(true);
				(time_sort).setImageResource(R.drawable.checked);
				
				// commit writes the preference synchronously before the drawer can close.
				sPref.edit().putInt(sort, 0).commit();
				
				orderid = 0;
				isChange = true;
			}
			
			break;
		case R.id.letter_sort_layout:
			if((time_sort).isSelected()){
				(letter_sort).setSelected(true);
				(letter_sort).setImageResource(R.drawable.checked);
				(time_sort).setSelected(false);
				(time_sort).setImageResource(R.drawable.unchecked);
				sPref.edit().putInt(sort, 1).commit();
				orderid = 1;
				isChange = true;
			}
			break;
			
		case R.id.filter_type_layout:
			if(mListType!=null && mListType.size()>0){
				// Slot 0 is "all" and slot i+1 maps to mListType.get(i). For example, with 3
				// categories the array has length 4, and choosing which=2 picks mListType.get(1).
				String[] items = new String[mListType.size()+1];
				items[0]= getString(R.string.type_all);
				for (int i = 0, l = mListType.size(); i < l; i++) {
					items[i+1] = mListType.get(i).getAssortmentName(); 
				}
				mTypeDialog = DialogKit.showListDialog(ThirdEntityPiazzaActivity.this,items,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						if(which != 0){
							Gassortment bean = mListType.get(which-1);
							typeid = bean.getAssortmentID();
							tv_type.setText(bean.getAssortmentName());
						}else{
							typeid = 0;
							tv_type.setText(getString(R.string.type_all));
						}
						// The list is not reloaded here; the new category applies when the drawer
						// closes.
						isChange = true;
					}
				},-1);
				mTypeDialog.show();
			}
			break;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 下拉刷新列表的头部占一个位置
		Gthirdentity item = (Gthirdentity) mAdapter.getItem(position-1);
		
		if (item != null) {
			ThirdEntityDetailActivity.launch(this,item.getThirdEntityID(),item.getThirdEntityName());
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	public List<Gthirdentity> onLoadCache(Pager pager) {
		// Ignores the pager and returns every stored row.
		List<Gthirdentity> list = mGthirdentityDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// Cancels any earlier page request, so only the latest request's reply updates the list.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(this).getThirdEntityPiazzaWithPage(
				ThirdEntityPiazzaActivity.this, typeid,// 活动分类id,
				orderid,// 排序方式
				pager.pageSize,// 每页显示多少条 数据
				pager.pageNumber,// 显示第多少页数据
				"",// findContent 搜索关键字
				new Response.Listener<ApiResponse<Gthirdentity>>() {
					@Override
					public void onResponse(ApiResponse<Gthirdentity> res) {
						// Stops the pull indicator whenever a reply arrives, before handleResponse
						// decides whether it succeeded.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest
								.handleResponse(ThirdEntityPiazzaActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));

	}

	@Override
	public void onSaveData(List<Gthirdentity> data) {
		if(data!=null){
			// Replaces the whole cache with the new rows; an empty list clears it, while null
			// leaves it unchanged.
			mGthirdentityDao.deleteAll();
			mGthirdentityDao.insertAll(data);
		}
	}

}
