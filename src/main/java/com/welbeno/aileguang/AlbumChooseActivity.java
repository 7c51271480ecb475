/*
 * Lists one owner's albums so a photo can be moved into another album, and returns the chosen
 * album id to the caller. ListController drives loading through the Callback methods. onLoadCache
 * reads albums cached for ownerId, onLoadData fetches them from the server, and onSaveData
 * replaces the cached set with the fresh list. Tapping an album other than the current one asks
 * the server to move the photo. On success it updates the cached photo in the background and
 * finishes with RESULT_OK and the new id. Tapping the current album just finishes.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.AlbumChooseAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GalbumDao;
import com.welbeno.aileguang.dao.GphotoDao;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class AlbumChooseActivity extends BaseActivity implements TopBar.BackAware, AdapterView.OnItemClickListener, ListController.Callback<Galbum> {
	
	private static final String EXTRA_PHOTO_ID = "photo_id";
	private static final String EXTRA_ALBUM_ID = "album_id";
	private static final String EXTRA_ALBUM_OWNER = "album_owner";
	private static final String EXTRA_CHOOSED_ALBUM_ID = "choosed_album_id";
	
	private MyTopBar mTopBar;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private AlbumChooseAdapter mAdapter;
	private ListController<Galbum> mListController;
	
	private ApiRequest<?> mRequest;
	
	private int photoId;
	private int albumId;
	private int ownerId;
	private Guser guser;

	private GalbumDao mGalbumDao;
	private GphotoDao mGphotoDao;
	
	/**
	 * Callers read the chosen album id from the result intent under choosed_album_id. requestCode
	 * is passed through unchanged.
	 */
	public static void launchForResult(Activity activity, int photoId, int albumId, int ownerId, int requestCode) {
		Intent intent = new Intent(activity, AlbumChooseActivity.class);
		intent.putExtra(EXTRA_PHOTO_ID, photoId);
		intent.putExtra(EXTRA_ALBUM_ID, albumId);
		intent.putExtra(EXTRA_ALBUM_OWNER, ownerId);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_choose);
		
		// Any missing extra defaults to 0.
		photoId = getIntent().getIntExtra(EXTRA_PHOTO_ID, 0);
		albumId = getIntent().getIntExtra(EXTRA_ALBUM_ID, 0);
		ownerId = getIntent().getIntExtra(EXTRA_ALBUM_OWNER, 0);
		guser=UserManager.getInstance().getUser(AlbumChooseActivity.this);
        mGalbumDao = DaoFactory.create(this, GalbumDao.class);
        mGphotoDao = DaoFactory.create(this, GphotoDao.class);
        
		initViews();
		initData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The pending album request is cancelled when the screen stops. The pull-to-refresh
		// indicator is reset so it does not stay showing.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}
	
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.albumchoose_title));
		
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Only pull-down refresh is enabled; there is no loading of more items from the end.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new AlbumChooseAdapter(this, albumId);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListController = new ListController<Galbum>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
	}
	
	
	private void initData() {
		mListController.initData();
	}
	
	
	@Override
	public List<Galbum> onLoadCache(Pager pager) {
		// The pager is ignored. Every cached album whose UserID equals ownerId comes back as one
		// list.
		List<Galbum> list = mGalbumDao.findListByFields(null, "UserID=?", new String[]{String.valueOf(ownerId)}, null);
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// Any earlier request is cancelled first, so only the latest reply updates the list.
		VolleyManager.cancelRequest(mRequest);
		mRequest=ApiFactory.getApi(this).getUserAnalbumByUserID(this, ownerId, guser.getUserID(), guser.getSessionkey(),
				new Response.Listener<ApiResponse<Galbum>>() {
					@Override
					public void onResponse(ApiResponse<Galbum> res) {
						// The refresh indicator stops before the result is checked, so it also
						// ends on failed replies.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(AlbumChooseActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));
	}
	
	
	@Override
	public void onSaveData(List<Galbum> data) {
		// The cache for this owner is replaced, not merged. Rows with UserID equal to ownerId are
		// deleted, then the new list is inserted, so albums removed on the server drop out.
		mGalbumDao.deleteByFields("UserID=?", new String[]{String.valueOf(ownerId)});
		mGalbumDao.insertAll(data);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// positions are shifted by the pull-to-refresh header row
		final Galbum bean = (Galbum) mAdapter.getItem(position - 1);
		final int choosedAlbumId = bean.getAlbumID();
		// Choosing the album the photo is already in closes the screen without setting a result.
		if (choosedAlbumId == albumId) {
			finish();
		} else {
			// Check marks are cleared on every visible row before the tapped row is marked. Rows
			// without img_check, such as the header, return null and are skipped.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i).findViewById(R.id.img_check);
				if (v != null) {
					v.setVisibility(View.GONE);
				}
			}
			view.findViewById(R.id.img_check).setVisibility(View.VISIBLE);
			
			ApiFactory.getApi(this).moveAnalbumPhotoByID(this, choosedAlbumId, photoId, guser.getSessionkey(),
					new Response.Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(AlbumChooseActivity.this, res)) {
								// Beyond handleResponse, only code 0 sets the result and finishes.
								if (res.getCode() == 0) {
									// The cache update runs off the UI thread, and finish does not
									// wait for it.
									new UpdateCacheTask().execute(bean);
									
									Intent intent = new Intent();
									intent.putExtra(EXTRA_CHOOSED_ALBUM_ID, choosedAlbumId);
									setResult(RESULT_OK, intent);
									finish();
								}
							}
						}
					}, ApiRequest.getErrorListener(this));
		}
	}
	
	/**
	 * Moves the cached photo row matching photoId to the chosen album by rewriting its AlbumID and
	 * AlbumName.
	 */
	class UpdateCacheTask extends AsyncTask<Galbum, Void, Void> {
		@Override
		protected Void doInBackground(Galbum... params) {
			ContentValues cv = new ContentValues();
            cv.put("AlbumID", params[0].getAlbumID());
            cv.put("AlbumName", params[0].getAlbumName());
			mGphotoDao.updateByFields(cv, "AlbumPhotoID=?", new String[]{String.valueOf(photoId)});
			return null;
		}
    	
    }
}
