/*
 * Shows the current user's goods as a pull-to-refresh list that merges items fetched from the
 * server with rows in the local database whose State is not -1, and lets the user start or pause
 * uploads of those rows. ListController calls onLoadCache for cached rows with State -1,
 * onLoadData for the server request, and onSaveData to recache results. Server results pass
 * through filter, refresh and sort before reaching the adapter. A side drawer holds the sort and
 * type choices, which reload the list only when the drawer closes. The activity binds to
 * UploadService between onStart and onStop and, as its queue listener, updates row state and
 * progress during uploads.
 */
package com.welbeno.aileguang.admin;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.adapter.AdminMyGoodsAdapter;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gshopentity;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.service.UploadService;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyGoodsActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		ListController.Callback<GthirdentityMy>,UploadQueue.UploadQueueListener {
	private static final String TAG = "MyGoodsActivity";
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private AdminMyGoodsAdapter mAdapter;
	private ListController<GthirdentityMy> mListController;

	private DrawerLayout mDrawerLayout;
	private View mMenuFrame;
	private RelativeLayout time_sort_layout;
	private RelativeLayout letter_sort_layout;
	private RelativeLayout filter_type_layout;
	private ImageView time_sort;
	private ImageView letter_sort;
	private TextView tv_type;
	private TextView tv_firstentity;
	private View firstentitys;
	/**
	 * Type filter sent to the server: 0 for all, otherwise the assortment ID picked in the type
	 * dialog (1 or 2). onSaveData also reads it to choose between replacing and updating the
	 * cache.
	 */
	private int typeid=0;
	/**
	 * Sort order sent to the server and saved under the sort key: 1 selects the letter option, and
	 * any other saved value is shown as the time option.
	 */
	private int orderid=0;
	/**
	 * Set by any sort or type choice, and checked when the drawer closes so the list reloads once
	 * per drawer session instead of on every tap.
	 */
	private boolean isChange=false;
	
	protected Dialog mTypeDialog;
	/**
	 * Preference key that holds orderid between launches.
	 */
	public static String sort = "sort_mygoods" ;
	private SharedPreferences sPref,sPref_xml;
	private SharedPreferences.Editor editor;
	private GthirdentityMyDao mGthirdentityMyDao;
	private Guser tUser;
	private int areaID = 0;
	private String goods_all;//全部商品
	private UploadService mUploadService = null;
	/**
	 * Starts as the result of bindService and is set again when the connection arrives.
	 * startUpload and endUpload also require mUploadService to be non-null, because binding
	 * completes asynchronously.
	 */
	private boolean mServiceBound = false;
	/**
	 * The last list request, kept so onLoadData can cancel it before issuing a new one.
	 */
	private ApiRequest<?> mRequest;
	
	/**
	 * Registers this activity as the upload queue listener as soon as the service binder arrives.
	 * onStop undoes this before unbinding.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
			mUploadService = binder.getService();
			mUploadService.registerListener(MyGoodsActivity.this);
			mServiceBound = true;
		}
		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			mServiceBound = false;
		}
	};
	
	/**
	 * Rows with uploadState above -1 are local uploads: state 1 means running, so a tap offers a
	 * pause, and any other state offers a start after a network check. Rows at -1 come from the
	 * server, and a tap marks their discussions as read before opening the detail page.
	 */
	AdminMyGoodsAdapter.OnItemClickListener onClick = new AdminMyGoodsAdapter.OnItemClickListener() {
		
		@Override
		public void onClick(final GthirdentityMy bean) {
			if(bean.getUploadState()>-1){
				
				if(bean.getUploadState() == 1){
					showEndDialog(bean);
				}else{
					if(!Utils.isNetworkAvaiable(MyGoodsActivity.this)){
						Validator.onError(MyGoodsActivity.this, getString(R.string.admin_network_error));
						return;
					}
					if(Utils.is3GActive(MyGoodsActivity.this)){
						showStartDialog(bean);
					}else{
						showStartDialogWifi(bean);
					}
					
				}
				
			}else{//点击上传完成的商品
				// Copying MaxDicussID into MaxDicussIDOld on the cached row makes later sort
				// passes treat the current discussions as read, so the item drops out of the
				// new-discussion group.
				GthirdentityMy gthirdentityMy=mGthirdentityMyDao.findOneByFields(null,
						"ThirdEntityID=?", new String[] { String.valueOf(bean.getThirdEntityID()) },null);
				if(gthirdentityMy!=null){
					gthirdentityMy.setMaxDicussIDOld(gthirdentityMy.getMaxDicussID());
					mGthirdentityMyDao.update(gthirdentityMy.get_id(), mGthirdentityMyDao.objectToValues(gthirdentityMy));
				}
				// Clears the flag on the in-memory bean as well, since the adapter shows this
				// object rather than the database row.
				bean.setHaveNewDicuss(false);
				ThirdEntityDetailActivity.launch(MyGoodsActivity.this, bean.getThirdEntityID(),bean.getThirdEntityName(),true);
			}
		}
	};
	private MyTopBar mTopBar;
	/**
	 * Time in milliseconds of the last progress redraw, used by onRequestProgress to throttle
	 * adapter updates.
	 */
	long time = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_mygoods);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Area ID read with a default of 2 when none is saved.
		areaID = sPref.getInt("areaid", 2);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		editor = sPref.edit();
		mGthirdentityMyDao = DaoFactory.create(this, GthirdentityMyDao.class);
		tUser = UserManager.getInstance().getUser(this);
		initViews();
		initData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stores the shared Gshopentity.MAXDISCUSSID value each time the activity leaves the
		// foreground.
		editor.putInt("maxDiscussID", Gshopentity.MAXDISCUSSID);
		editor.commit();
	}
	@Override
	public void onStart() {
		super.onStart();
		// Bind to UploadService
		Intent intent = new Intent(this, UploadService.class);
		// BIND_AUTO_CREATE starts the service if it is not already running. The listener is
		// registered later, in onServiceConnected.
		mServiceBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any spinning pull-to-refresh indicator so it is not left running while the
		// activity is hidden.
		mPullToRefreshListView.onRefreshComplete();
		if (mServiceBound) {
			if (mUploadService != null) {
				// Unregisters before unbinding so the service stops calling back into this stopped
				// activity.
				mUploadService.unregisterListener(this);
			}
			unbindService(mConnection);
			mServiceBound = false;
		}
	}

	private void initViews() {
		// Top Bar
		mTopBar = new MyTopBar(this);
		// Labels come from the preferences returned by PullParseXML, with string resources as the
		// fallback when a key is absent.
		String title = sPref_xml.getString("MYGOODS_PAGE_TITLE", getString(R.string.admin_mygoods));
		mTopBar.setTitleText(title);
		mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSlidingMenu();
			}
		});
		findViewById(R.id.add_good).setOnClickListener(this);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new AdminMyGoodsAdapter(this);
		mAdapter.setOnItemClickListener(onClick);
		mListView.setAdapter(mAdapter);
		mListController = new ListController<GthirdentityMy>(this, mPullToRefreshListView, mAdapter);
		String empty_data = sPref_xml.getString("MYGOODS_PAGE_NOGOODS_TITLE", getString(R.string.admin_good_empty_data));
		mListController.setEmptyView(Utils.getEmptyView(this, empty_data));
		mListController.setCallback(this);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mMenuFrame = findViewById(R.id.menu_frame);
		// Only onDrawerClosed does work. It reloads through ListController when isChange is set,
		// so several choices made in one visit cause a single request.
		ActionBarDrawerToggle abdt = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher, R.string.app_name, R.string.app_name) {
			public void onDrawerClosed(View view) {
				if(isChange){
					mListController.initData();
					isChange=false;
				}
			}
			public void onDrawerOpened(View drawerView) {
				
			}
		};
		mDrawerLayout.setDrawerListener(abdt);
		// Setting a null click listener makes the menu frame clickable, so taps inside the drawer
		// are not passed to the list behind it.
		mMenuFrame.setOnClickListener(null);
		firstentitys=findViewById(R.id.firstentitys);
		firstentitys.setVisibility(View.GONE);
		firstentitys.setOnClickListener(this);
		TextView title_right = (TextView)findViewById(R.id.title_right);
		// Copies the top bar's title into the drawer header, which means the top bar must be set
		// up before this line.
		title_right.setText(((TextView)mTopBar.getCenterView()).getText());
		time_sort_layout=(RelativeLayout)findViewById(R.id.time_sort_layout);
		letter_sort_layout=(RelativeLayout)findViewById(R.id.letter_sort_layout);
		filter_type_layout=(RelativeLayout)findViewById(R.id.filter_type_layout);
		time_sort=(ImageView)findViewById(R.id.time_sort);
		letter_sort=(ImageView)findViewById(R.id.letter_sort);
		tv_type=(TextView)findViewById(R.id.tv_type);
		tv_firstentity=(TextView)findViewById(R.id.tv_firstentity);
		time_sort_layout.setOnClickListener(this);
		letter_sort_layout.setOnClickListener(this);
		filter_type_layout.setOnClickListener(this);
		orderid = sPref.getInt(sort, 0);
		// Restores the selected state of both sort icons from the saved order. onClick relies on
		// isSelected to tell which option is active.
		if(orderid==1){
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

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_sort_layout:
			// Acts only when letter sort is active, so tapping the option that is already selected
			// neither saves nor marks a change.
			if(letter_sort.isSelected()){
				letter_sort.setSelected(false);
				letter_sort.setImageResource(R.drawable.unchecked);
				time_sort.setSelected(true);
				time_sort.setImageResource(R.drawable.checked);
				sPref.edit().putInt(sort, 0).commit();
				orderid=0;
				isChange=true;
			}
			break;
		case R.id.letter_sort_layout:
			if(time_sort.isSelected()){
				letter_sort.setSelected(true);
				letter_sort.setImageResource(R.drawable.checked);
				time_sort.setSelected(false);
				time_sort.setImageResource(R.drawable.unchecked);
				sPref.edit().putInt(sort, 1).commit();
				orderid=1;
				isChange=true;
			}
			break;
		case R.id.filter_type_layout:
			// Builds the two fixed filter types. Dialog position 0 is the extra "all" entry, so
			// position n maps to mListType.get(n - 1); for example, position 2 gives assortment ID
			// 2.
			final List<Gassortment> mListType=new ArrayList<Gassortment>();
			Gassortment gassortment=new Gassortment();
			gassortment.setAssortmentID(1);//上架商品
			String goods_on = sPref_xml.getString("MYGOODS_PAGE_RIGHTMENU_ONGOODS_TITLE", getString(R.string.admin_type_goods_on));//上架商品
			gassortment.setAssortmentName(goods_on); 
			mListType.add(gassortment);
			Gassortment gassortment1=new Gassortment();
			gassortment1.setAssortmentID(2);//下架商品
			String goods_off = sPref_xml.getString("MYGOODS_PAGE_RIGHTMENU_OFFGOODS_TITLE", getString(R.string.admin_type_goods_off));//下架商品
			gassortment1.setAssortmentName(goods_off);
			mListType.add(gassortment1);
			if (mListType == null || mListType.size() <= 0) {
				return;
			}
			String[] items = new String[mListType.size() + 1];
			goods_all = sPref_xml.getString("MYGOODS_PAGE_RIGHTMENU_ALLGOODS_TITLE", getString(R.string.admin_type_all));//全部商品
			items[0] =goods_all;
			int l = mListType.size();
			for (int i = 0; i < l; i++) {
				items[i + 1] = mListType.get(i).getAssortmentName();
			}
			mTypeDialog = DialogKit.showListDialog(this, items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dlg, int position) {
					dlg.dismiss();
					if (position == 0) {
						typeid=0;
						tv_type.setText(getString(R.string.type_all));
					} else {
						Gassortment bean = mListType.get(position - 1);
						typeid=bean.getAssortmentID();
						tv_type.setText(bean.getAssortmentName());
					}
					// Set on every pick, even if the same type is chosen again, so closing the
					// drawer always reloads after a pick.
					isChange=true;
				}
			}, -1);
			mTypeDialog.show();
			break;
		case R.id.add_good:
			// A SecondEntityID of 0 sends the user to fill in shop information before goods can be
			// added.
			if(tUser.getSecondEntityID()==0){
				Toast.makeText(this, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
				startActivity(new Intent(this,EditShopInformationActivity.class));
			}else{
				startActivity(new Intent(this,AddGoodsActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the user and the list on every resume, so goods added or edited in other screens
		// show up on return.
		tUser = UserManager.getInstance().getUser(this);
		mListController.initData();
	}
    private void startUpload( GthirdentityMy goods){
    	// Does nothing when the service is not yet connected. The tap is then lost rather than
    	// queued.
    	if (mServiceBound && mUploadService != null ) {
    		mUploadService.executeRequest(goods);
		}
    }
    private void endUpload( GthirdentityMy goods){
    	if (mServiceBound && mUploadService != null ) {
    		mUploadService.pause(goods);
    	}
    }
	/**
	 * Shown when Utils.is3GActive reports true. Both buttons dismiss the dialog, and only the
	 * first one starts the upload.
	 */
	private void showStartDialog(final GthirdentityMy goods) {
		DialogKit.showSimpleDialog(MyGoodsActivity.this, R.string.admin_good_wifi_no, R.string.admin_good_wifi_no_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startUpload(goods);
			}
		}, R.string.admin_good_wifi_no_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	
	private void showStartDialogWifi(final GthirdentityMy goods) {
		DialogKit.showSimpleDialog(MyGoodsActivity.this, R.string.admin_good_upload_no_hit, android.R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startUpload(goods);
			}
		}, android.R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Confirming this dialog pauses the upload. The service reports the result through
	 * onRequestCancel.
	 */
	private void showEndDialog(final GthirdentityMy goods) {
		DialogKit.showSimpleDialog(MyGoodsActivity.this, R.string.admin_good_upload_no, android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				endUpload(goods);
			}
		}, android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	private void toggleSlidingMenu() {
		mDrawerLayout.openDrawer(mMenuFrame);
	}
	/**
	 * Marks every server item with uploadState -1, then appends this user's local rows with State
	 * other than -1 (user ID 0 when nobody is signed in). The combined list is sorted. When the
	 * server list is null or empty, only the local rows are shown, and they are not sorted.
	 */
	private void refresh(List<GthirdentityMy> list){
		int userid = 0;
		Guser guser=UserManager.getInstance().getUser(this);
		if(guser!=null){
			userid=guser.getUserID();
		}
		if(list!=null&&list.size()>0){
			for (GthirdentityMy object : list) {
				object.setUploadState(-1);
			}
			//添加正在上传的
			List<GthirdentityMy> upload = mGthirdentityMyDao.findListByFields(null, "State!=? and Userid=?",
					new String[] { "-1" ,String.valueOf(userid)}, null);
			if (upload != null) {
				list.addAll(upload);
			}
			mListController.onRefreshUI(sort(list));
		}else{
			List<GthirdentityMy> upload = mGthirdentityMyDao.findListByFields(null, "State!=? and Userid=?",
					new String[] { "-1" ,String.valueOf(userid)}, null);
			mListController.onRefreshUI(upload);
		}
	}
	/**
	 * Orders items into three groups: State -1 items with discussions newer than the stored
	 * MaxDicussIDOld (or any above 0 when no cached row exists), then items with State above -1,
	 * then the remaining State -1 items. For example, MaxDicussID 5 against a stored 3 goes first
	 * and is flagged. Items with State below -1 fall in no group and are left out.
	 */
	private List<GthirdentityMy> sort(List<GthirdentityMy> list){
		List<GthirdentityMy> list_new = new ArrayList<GthirdentityMy>();
		List<GthirdentityMy> list_last = new ArrayList<GthirdentityMy>();
		for (GthirdentityMy gthirdentityMy : list) {
			if(gthirdentityMy.getState()==-1){
				int maxDicussID=gthirdentityMy.getMaxDicussID();
				GthirdentityMy tmp=mGthirdentityMyDao.findOneByFields(null,
						"ThirdEntityID=?", new String[] { String.valueOf(gthirdentityMy.getThirdEntityID()) },null);
				boolean isLast=true;
				if(tmp!=null){
					if(maxDicussID>tmp.getMaxDicussIDOld()){
						list_new.add(gthirdentityMy);
						gthirdentityMy.setHaveNewDicuss(true);
						isLast=false;
					}
				}else{
					if(maxDicussID>0){
						list_new.add(gthirdentityMy);
						gthirdentityMy.setHaveNewDicuss(true);
						isLast=false;
					}
				}
				if(isLast){
					list_last.add(gthirdentityMy);
				}
				// Carries the stored read marker onto the fresh object, so a later update from
				// this object does not reset it.
				if(tmp!=null){
					gthirdentityMy.setMaxDicussIDOld(tmp.getMaxDicussIDOld());
				}
			}
		}
		for (GthirdentityMy gthirdentityMy : list) {
			if(gthirdentityMy.getState()>-1){
				list_new.add(gthirdentityMy);
			}
		}
		list_new.addAll(list_last);
		return list_new;
	}
	@Override
	public List<GthirdentityMy> onLoadCache(Pager pager) {
		List<GthirdentityMy> list = mGthirdentityMyDao.findListByFields(null, "State=?",
				new String[] { "-1" }, null);
		return sort(list);
	}
	
	@Override
	public void onLoadData(Pager pager) {
		Guser guser = UserManager.getInstance().getUser(this);
		if (guser != null) {
			final String sessionKey = guser.getSessionkey();
			// Cancels the previous request first, so only the response to the latest sort and type
			// choice reaches refresh.
			VolleyManager.cancelRequest(mRequest);
			mRequest = ApiFactory.getApi(this).getMyThirdEntity(this, guser.getSecondEntityID(),  guser.getUserID(),
					orderid, typeid, sessionKey, new Response.Listener<ApiResponse<GthirdentityMy>>() {
						@Override
						public void onResponse(ApiResponse<GthirdentityMy> res) {
							// Completes the pull-to-refresh before checking the response, so the
							// spinner stops on API errors too.
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(MyGoodsActivity.this, res)) {
								refresh(filter(res.getList()));
							}
						}
					}, ApiRequest.getErrorListener(this));
		}
	}
	@Override
	public void onSaveData(List<GthirdentityMy> data) {//网络缓存
		if (data != null) {
			if (typeid == 0) {
				mGthirdentityMyDao.deleteByFields("State=?", new String[] { "-1" });
				List<GthirdentityMy> list_net = new ArrayList<GthirdentityMy>();
				for (GthirdentityMy gthirdentityMy : data) {
					if(gthirdentityMy.getUploadState()==-1){
						list_net.add(gthirdentityMy);
					}
				}
				mGthirdentityMyDao.insertAll(list_net);
			} else {
				for (GthirdentityMy gthirdentityMy : data) {
					if(gthirdentityMy.getUploadState()==-1){
						mGthirdentityMyDao.updateByFields(mGthirdentityMyDao.objectToValues(gthirdentityMy), "ThirdEntityID=?",
								new String[] { String.valueOf(gthirdentityMy.getThirdEntityID()) });
					}
				}
			}
		}

	}
	/**
	 * Removes server items that match any local row with State other than -1, whether by
	 * ThirdEntityID or by trimmed Distinctno, so an item still uploading is not listed twice. The
	 * local query is not limited to the current user. With no local rows, the server list is
	 * returned unchanged, which may be null.
	 */
	private  List<GthirdentityMy> filter(List<GthirdentityMy> list_net){
		List<GthirdentityMy> list = new ArrayList<GthirdentityMy>();
		List<GthirdentityMy> list_sqlite = mGthirdentityMyDao.findListByFields(null, "State!=? ",
				new String[] { "-1" }, null);// 本地上传中
		if(list_sqlite==null||list_sqlite.size()==0){
			list=list_net;
		}else{
			if (list_net != null && list_net.size() > 0) {
				if (list_sqlite != null && list_sqlite.size() > 0) {
					for (GthirdentityMy tmp : list_net) {
						boolean exist=false;
						for (GthirdentityMy tmp1 : list_sqlite) {
							if(tmp.getThirdEntityID()==tmp1.getThirdEntityID()||tmp.getDistinctno().trim().equals(tmp1.getDistinctno().trim())){
								exist=true;
								break;
							}
						}
						if(!exist){
							list.add(tmp);
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public void onQueueStart() {
	}
	@Override
	public void onQueueStop() {
	}
	@Override
	public void onRequestStart(UploadObject uploadObject) {
		if(uploadObject!=null&&uploadObject instanceof GthirdentityMy){
			GthirdentityMy tmp=(GthirdentityMy) uploadObject;
			// Upload state 1 makes the row show as running, and a tap on it then offers a pause.
			tmp.setUploadState(1);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestCancel(UploadObject uploadObject) {
		if(uploadObject!=null&&uploadObject instanceof GthirdentityMy){
			GthirdentityMy tmp=(GthirdentityMy) uploadObject;
			// State 0 is saved so the row survives a restart as paused, and a tap on it then
			// offers a start.
			tmp.setUploadState(0);
			mGthirdentityMyDao.update(tmp.get_id(), mGthirdentityMyDao.objectToValues(tmp));
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestProgress(UploadObject uploadObject, long progress,  long total) {
		GthirdentityMy gthirdentityMy=null;
		if(uploadObject!=null&&uploadObject instanceof GthirdentityMy){
			gthirdentityMy=(GthirdentityMy)uploadObject;
		}
		Log.d(TAG, "onRequestProgress:"+uploadObject.getUploadName()+" progress:"+progress+" total:"+total);
		if(gthirdentityMy!=null){
			long now = new Date().getTime();
			gthirdentityMy.setUploadState(1);
			int i =0;
			// Percent is progress over total times 100, left at 0 when total is 0 to avoid
			// dividing by zero. For example, 512 of 2048 gives 25.
			if(total>0){
				i=(int)(((float)progress/total)*100);
			}
			// Redraws at most once every 100 ms unless the upload has reached its total. The
			// matching adapter row is found by _id because the adapter may hold a different object
			// for the same item.
			if(progress==total||(now-time)>100){
				List<GthirdentityMy> list = mAdapter.getData();
				for (GthirdentityMy tmp : list) {
					if (tmp.get_id() == gthirdentityMy.get_id()) {
						// keep below 100 until the upload has finished
						tmp.setProgress(i==100?99:i);
						mAdapter.notifyDataSetChanged();
						time=now;
						break;
					}
				}
			}
		}
	}

	@Override
	public void onRequestFinish(UploadObject uploadObject, boolean success,String error) {
		// A failed upload's local row is deleted. In every case the list then reloads from cache
		// and server, so a finished item shows with its server data.
		if(!success){
			mGthirdentityMyDao.delete(uploadObject.get_id());
		}
		mListController.initData();
	}
	@Override
	public void onQueueChanged(int total, int running) {
		
	}

}
