/*
 * Shows the user's dynamic entries in a pull-to-refresh list, with the loading steps left to
 * ListController. ListController calls back onLoadCache, which reads the DAO, onLoadData and
 * onSaveData, which replaces the DAO contents. Here onLoadData only cancels the pending request
 * and refreshes mUid from the stored user. A tap opens the entry's detail screen, and a long press
 * shows a delete dialog whose confirm button only dismisses it and refreshes mUid. Two helpers
 * call the API: one follows an entity and toasts, the other saves the area's latest third-entity
 * id to preferences.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GmyDynamicDao;
import com.welbeno.aileguang.model.GmyDynamic;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class MyDynamicActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, TopBar.BackAware,
		ListController.Callback<GmyDynamic>, View.OnClickListener {

	private static final String TAG = "MydynamicActivity :";

	private PullToRefreshListView mPullToRefreshListView;
	private Dialog mDialog;
	MyDynamicAdapter mAdapter;
	private ListView mListView;
	private MyTopBar mTopBar;
	private SharedPreferences sPref;
	private SharedPreferences.Editor editor;
	private ApiRequest<?> mRequest;
	private GsystemTips mGsystemTips;
	private ListController<GmyDynamic> mListController;

	private GmyDynamicDao mGmyDynamicDao;
	private Guser tUser;
	private int mUid;
	private static final String MY_ATTENTION = "1";
	private static final String UN_MY_ATTENTION = "0";

	private static MyDynamicActivity sInstance;
	private int areaID = 0;

	/**
	 * Returns one shared instance, created on the first call, with callers serialized by the class
	 * lock.
	 */
	public static synchronized MyDynamicActivity getInstance() {
		if (sInstance == null) {
			sInstance = new MyDynamicActivity();
		}
		return sInstance;
	}

	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_my_dynamic);
		mUid = UserManager.getInstance().getUserId(this);
		mGmyDynamicDao = DaoFactory.create(this, GmyDynamicDao.class);
		tUser = UserManager.getInstance().getUser(this);

		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Area 2 is used when no "areaid" preference has been stored; refreshSystemTips builds its
		// preference key from this value.
		areaID = sPref.getInt("areaid", 2);
		editor = sPref.edit();

		initViews();

		initData();

	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initViews() {

		mTopBar = new MyTopBar(this);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Only pulling from the top refreshes; no pull-up gesture is enabled.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView = mPullToRefreshListView.getRefreshableView();

		mAdapter = new MyDynamicAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		// The controller owns loading for this adapter and calls this activity through the
		// Callback methods below.
		mListController = new ListController<GmyDynamic>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
		mAdapter.notifyDataSetChanged();
	}

	private void initData() {
		mListController.initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends any running pull-to-refresh so the indicator is not left in its refreshing state
		// once the screen is hidden.
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list position is one higher than the adapter index, so position 1 reads item 0.
		GmyDynamic item = (GmyDynamic) mAdapter.getItem(position - 1);
		if (item != null) {
			// The last argument passed to the detail launcher is 0.
			SecondEntityDetailActivity.launch(this, item.getSecondEntityID(), item.getSecondEntityName(), 0);
		}
	}

	@Override
	public List<GmyDynamic> onLoadCache(Pager pager) {
		List<GmyDynamic> list = mGmyDynamicDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		VolleyManager.cancelRequest(mRequest);
		Guser tUser = UserManager.getInstance().getUser(this);
		if (tUser != null) {
			mUid = tUser.getUserID();
		}
	}

	@Override
	public void onSaveData(List<GmyDynamic> data) {
		// A null list leaves the cache untouched; otherwise the whole cache is replaced by the new
		// list.
		if (data != null) {
			mGmyDynamicDao.deleteAll();
			mGmyDynamicDao.insertAll(data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		boolean handled = false;
		GmyDynamic item = (GmyDynamic) mAdapter.getItem(position - 1);
		if (item != null) {
			cancelFavoriteSecondEntity(item, position - 1);
			// Returning true only when an item was found consumes the long press, so no item click
			// follows it.
			handled = true;
		}
		return handled;
	}

	private void cancelFavoriteSecondEntity(final GmyDynamic mGmyDynamic, int position) {

		// The dialog is kept in mDialog. Its confirm button dismisses it and then reloads mUid
		// from tUser when both the entry and the user are present.
		mDialog = DialogKit.showDeleteMyDynamic(this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				if (mGmyDynamic != null && tUser != null) {
					mUid = tUser.getUserID();
				}

			}
		});
	}

	/**
	 * Rows are read by position from the adapter's own data.
	 */
	public class MyDynamicAdapter extends BaseListAdapter<GmyDynamic> {

		private Context mContext;
		private GmyDynamic bean;

		public MyDynamicAdapter(Context context) {
			super(context);
			mContext = context;
		}

		public class Holder {
			ImageView imageView;
			TextView tileTextView;
			TextView addressTextView;
			TextView browseNumTextView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View mConvertView = convertView;
			Holder mHolder;
			// The row's item is kept in the bean field for the rest of this call.
			bean = getItem(position);
			// New rows are inflated once and their views cached in a Holder tag; recycled rows
			// reuse that Holder.
			if (mConvertView == null) {
				mConvertView = mInflater.inflate(R.layout.item_my_dynamic, parent, false);
				mHolder = new Holder();
				mHolder.imageView = (ImageView) mConvertView.findViewById(R.id.my_dynamic_image);
				mHolder.tileTextView = (TextView) mConvertView.findViewById(R.id.title);
				mHolder.addressTextView = (TextView) mConvertView.findViewById(R.id.information_name);
				mHolder.browseNumTextView = (TextView) mConvertView.findViewById(R.id.browse_num);
				mConvertView.setTag(mHolder);
			}

			mHolder = (Holder) mConvertView.getTag();
			mHolder.tileTextView.setText(bean.getSecondEntityName());
			mHolder.addressTextView
					.setText(mContext.getResources().getString(R.string.address_name_lable) + " " + bean.getAddress());
			mHolder.browseNumTextView.setText(Integer.toString(bean.getViewCount()));

			String photoUrl = Utils.getPhoneSecondEntiryUrlSmall(bean.getLogo());
			// The entity logo loads at small size, 200x200, with the dynamic placeholder.
			ImageLoaderManager.displayImage(mContext, mHolder.imageView, photoUrl, R.drawable.default_dynamic, 200,
					200);
			return mConvertView;
		}

	}

	/**
	 * Follows a second entity and shows a toast on success.
	 */
	public void favoriteSecondEntity(final Context mContext, String userId, String secondEntityID, String sessionKey) {
		// The listener toasts through the caller's context.
		ApiFactory.getApi(mContext).favoriteSecondEntity(mContext, userId, secondEntityID, sessionKey,
				new Response.Listener<ApiResponse<GmyDynamic>>() {
					@Override
					public void onResponse(ApiResponse<GmyDynamic> res) {
						// The loading indicator stops on any response, before the response is
						// checked.
						stopLoading();
						if (ApiRequest.handleResponse(mContext, res)) {
							Toast.makeText(mContext, mContext.getString(R.string.attention_sucessfully),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, ApiRequest.getErrorListener(mContext));
	}

	/**
	 * Fetches the system tips and stores the latest third entity id for the current area.
	 */
	private void refreshSystemTips() {
		// The user id is sent as a decimal string, followed by "1", the area id and the session
		// key.
		ApiFactory.getApi(this).getSystemTips(this, tUser.getUserID() + "", "1", areaID,
				tUser.getSessionkey(), new Response.Listener<ApiResponse<GsystemTips>>() {
					@Override
					public void onResponse(ApiResponse<GsystemTips> res) {
						if (ApiRequest.handleResponse(MyDynamicActivity.this, res, false)) {
							mGsystemTips = res.getFirstObject();

							if (mGsystemTips != null) {
								int maxThirdEntityID = mGsystemTips.getMaxThirdentityID();
								Log.i("Log", "maxThirdEntityID=" + maxThirdEntityID);

								// The key joins area and name, so area 2 stores under
								// "2maxThirdentityID" and each area keeps its own value.
								String maxThirdentityIDKey = areaID + "maxThirdentityID";
								editor.putInt(maxThirdentityIDKey, maxThirdEntityID);
								// commit writes the preference synchronously, on the thread that
								// runs the listener.
								editor.commit();

							}

						}
					}
				}, ApiRequest.getErrorListener(this));
	}
}
