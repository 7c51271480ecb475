/*
 * Lets the user rename an album and change which users may view it. onCreate reads the album id
 * from the intent, and initData then fetches the album from the server; only after that does the
 * confirm button become enabled. Tapping the permission row opens AlbumPermissionActivity with the
 * current viewer IDs, and onActivityResult keeps the IDs it returns in updatedUserIds. Confirming
 * validates the name, sends the update, mirrors it into the local album cache, and finishes with
 * the new name as the result.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GalbumDao;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.rockerhieu.emojicon.EmojiconEditText;

public class AlbumEditActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {
	/**
	 * Must match the key AlbumPermissionActivity uses when it returns the chosen viewer IDs.
	 */
	private static String EXTRA_USERIDS = "userids";
	private static String EXTRA_ALBUM_NAME = "album_name";

	MyTopBar mTopBar;
	EmojiconEditText text_name;
	LinearLayout layout_permission;

	private int albumId;
	private Galbum mGalbum;
	private Guser guser;
	private GalbumDao mGalbumDao;
	private int REQUEST_CODE_PERMISSION = 1;
	/**
	 * Viewer IDs picked on the permission screen. This stays null until that screen returns, and
	 * while it is null the album's stored LookUserID is used instead.
	 */
	private String updatedUserIds = null;

	public static void launchForResult(Activity ac, int albumId, int requestCode) {
		Intent intent = new Intent(ac, AlbumEditActivity.class);
		intent.putExtra("extra_id", albumId);
		ac.startActivityForResult(intent, requestCode);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_edit);
		// 0 is used when the caller supplied no album id.
		albumId = getIntent().getIntExtra("extra_id", 0);

		guser = UserManager.getInstance().getUser(this);

		mGalbumDao = DaoFactory.create(this, GalbumDao.class);

		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.albumedit_title));
		mTopBar.setupRightView(getString(R.string.dialog_ok), this);
		// Stays disabled until the album info has loaded, so an update cannot be sent before
		// mGalbum is set.
		mTopBar.getRightView().setEnabled(false);

		text_name = (EmojiconEditText) findViewById(R.id.text_name);

		layout_permission = (LinearLayout) findViewById(R.id.layout_permission);
		layout_permission.setOnClickListener(this);

	}

	private void initData() {

		// When UserManager returns no user, an empty session key is sent.
		String sessionKey = guser == null ? "" : guser.getSessionkey();

		ApiFactory.getApi(this).getAnalbumInfoByID(this, albumId, sessionKey, new Response.Listener<ApiResponse<Galbum>>() {
			@Override
			public void onResponse(ApiResponse<Galbum> res) {
				if (ApiRequest.handleResponse(AlbumEditActivity.this, res)) {

					mTopBar.getRightView().setEnabled(true);
					mGalbum = res.getObject();

					text_name.setText(mGalbum.getAlbumName());
				}
			}
		}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onClick(View v) {

		// Both the permission row and the confirm button need the loaded album, so neither acts
		// before initData's response arrives.
		if (mGalbum == null) {
			Validator.onError(this, getString(R.string.admin_load_data_fail));
			return;
		}

		final String userId = updatedUserIds == null ? mGalbum.getLookUserID() : updatedUserIds;

		switch (v.getId()) {
		case R.id.layout_permission:
			AlbumPermissionActivity.launchForResult(this, userId, REQUEST_CODE_PERMISSION);
			break;

		case R.id.top_right_view:
			final String name = text_name.getText().toString().trim();

			// Checks run in order: emoji, then empty after trimming, then a length over 60 as
			// counted by Validator.getTextLengthForChinese. The first failure shows a toast and
			// stops.
			if(Utils.containsEmoji(name)){
				Toast.makeText(AlbumEditActivity.this, getString(R.string.albumadd_name_emojicon), Toast.LENGTH_LONG).show();
				return;
			}
			
			if (name.equals("")) {
				Toast.makeText(AlbumEditActivity.this, getString(R.string.albumadd_name_empty), Toast.LENGTH_LONG).show();
				return;
			}

			if (Validator.getTextLengthForChinese(name) > 60) {
				Toast.makeText(AlbumEditActivity.this, getString(R.string.albumadd_name_length), Toast.LENGTH_LONG).show();
				return;
			}
			ApiFactory.getApi(this).updAnalbumByID(this, name, albumId, userId, guser.getUserID(), guser.getSessionkey(),
					new Response.Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							// Success also requires result code 0 before the cache is touched and
							// the screen closes.
							if (ApiRequest.handleResponse(AlbumEditActivity.this, res) && res.getCode() == 0) {

								updateCache(name, userId);

								Intent intent = new Intent();
								intent.putExtra(EXTRA_ALBUM_NAME, name);

								setResult(Activity.RESULT_OK, intent);
								finish();
							}
						}
					}, ApiRequest.getErrorListener(this));
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PERMISSION && resultCode == Activity.RESULT_OK) {
			// Only a successful result from the permission screen replaces the pending viewer IDs;
			// cancelling keeps the previous value.
			updatedUserIds = data.getStringExtra(EXTRA_USERIDS);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Writes the new name and viewer IDs into the cached album row matching albumId, returning
	 * whatever updateByFields returns.
	 */
	private int updateCache(String name, String useids) {
		Galbum album = mGalbumDao.findOneByFields(null, "AlbumID=?", new String[] { albumId + "" }, null);
		if (album != null) {
			album.setAlbumName(name);
			album.setLookUserID(useids);
		}

		ContentValues values = new ContentValues();
		values.put("AlbumName", name);
		values.put("LookUserID", useids);

		return mGalbumDao.updateByFields(values, "AlbumID=?", new String[] { albumId + "" });

	}

}
