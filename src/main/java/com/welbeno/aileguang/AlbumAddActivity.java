/*
 * Lets the user name and create a new album, then pick local photos to put in it. Save checks the
 * name and sends it through the api from ApiFactory. When the reply has a positive album id, the
 * album is stored locally and UploadManager opens the local album picker. The picker's result
 * returns to onActivityResult, where FileTask resolves the chosen paths off the UI thread and
 * opens AlbumDetailActivity for the new album. savedAlbumId and savedAlbumName carry the server's
 * reply from the save callback to that later step.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UploadManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GalbumDao;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.GphotoUpload;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.rockerhieu.emojicon.EmojiconEditText;

public class AlbumAddActivity extends BaseActivity implements TopBar.BackAware {
	private MyTopBar mTopBar;
	private EmojiconEditText text_name;
	/**
	 * This stays 0 until a reply with a positive id arrives. FileTask passes it on to
	 * AlbumDetailActivity.
	 */
	int savedAlbumId = 0;
	String savedAlbumName;
	private Guser guser;
	private UploadManager mUploadManager;
	private GalbumDao mGalbumDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_add);
        guser=UserManager.getInstance().getUser(AlbumAddActivity.this);
        mUploadManager = new UploadManager(this, null);
        mGalbumDao = DaoFactory.create(this, GalbumDao.class);
        initViews();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.albumadd_title));
		mTopBar.setupRightView(getString(R.string.albumadd_save),new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final String name = text_name.getText().toString().trim();
				// The checks run in order: emoji, then empty, then length. Only the first one that
				// fails is reported.
				if(Utils.containsEmoji(name)){
					Toast.makeText(AlbumAddActivity.this, getString(R.string.albumadd_name_emojicon), Toast.LENGTH_LONG).show();
				}
				else if(name.equals("")){
					Toast.makeText(AlbumAddActivity.this, getString(R.string.albumadd_name_empty), Toast.LENGTH_LONG).show();
				}
				else if(Validator.getTextLengthForChinese(name)>60){
					Toast.makeText(AlbumAddActivity.this, getString(R.string.albumadd_name_length), Toast.LENGTH_LONG).show();
				}
				else{
					// Save is disabled while the request is in flight, so repeated taps cannot
					// send duplicate requests. Only the error listener turns it back on.
					mTopBar.getRightView().setEnabled(false);
					
					int accountId1 = 0;
					if(guser!=null)
						accountId1=guser.getUserID();
					final int accountId = accountId1;
					// The session key falls back to an empty string when no user is stored.
					String sessionKey = "";
					if(guser!=null)
						sessionKey=guser.getSessionkey();
					ApiFactory.getApi(AlbumAddActivity.this).addAnalbum(AlbumAddActivity.this, name, guser.getUserID(), sessionKey, new Response.Listener<ApiResponse<Galbum>>() {
						@Override
						public void onResponse(ApiResponse<Galbum> response) {
							if (ApiRequest.handleResponse(AlbumAddActivity.this, response)) {
								Galbum mGalbum = response.getObject();
								savedAlbumId = mGalbum.getAlbumID();
								// Only a positive album id counts as created. The typed name and
								// the user id are written into the returned album before it is
								// cached. The picker that opens next delivers its result to
								// onActivityResult.
								if (savedAlbumId > 0){
									savedAlbumName = name;
									mGalbum.setAlbumName(name);
									mGalbum.setUserID(guser.getUserID());
									mGalbumDao.insert(mGalbum);
									mUploadManager.openLocalAlbum();
								}
							}
						}
					},new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
							mTopBar.getRightView().setEnabled(true);
						}
					});
				}
				
			}
		});
		text_name = (EmojiconEditText)findViewById(R.id.text_name);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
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
	protected void onDestroy() {
		super.onDestroy();
		// This releases the UploadManager created in onCreate.
		mUploadManager.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// request code 2: photos picked from the local album
		if (resultCode == RESULT_OK
				&& requestCode == 2) {
			new FileTask().execute(requestCode, resultCode, data);
		}
		// This runs for every result, so the screen closes whether or not photos were chosen.
		// FileTask, if started, still runs and launches the detail screen.
		finish();
	}

	/**
	 * Calls UploadManager.getChoosedPhotoPaths on a background thread. The loading indicator shows
	 * from onPreExecute until onPostExecute.
	 */
	class FileTask extends AsyncTask<Object, Void, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startLoading();
		}

		@Override
		protected String doInBackground(Object... params) {
			// The params arrive in the order execute was given them: request code, result code,
			// then the intent.
			return mUploadManager.getChoosedPhotoPaths((Integer) params[0],
					(Integer) params[1], (Intent) params[2]);
		}
		
		@Override
		protected void onPostExecute(String paths) {
			super.onPostExecute(paths);
			stopLoading();

			// An empty string means no paths were resolved, so the detail screen opens without an
			// upload entry. Otherwise a pending upload with state 0 for the new album is passed
			// along.
			if (!paths.equals("")) {
				GphotoUpload mGphotoUpload = new GphotoUpload();
				// The current time in milliseconds serves as the local id of this upload entry.
				mGphotoUpload.set_id(System.currentTimeMillis());
				mGphotoUpload.setPhotoURL(paths);
				mGphotoUpload.setUserId(guser.getUserID());
				mGphotoUpload.setSessionKey(guser.getSessionkey());
				mGphotoUpload.setAlbumId(savedAlbumId);
				mGphotoUpload.setUploadState(0);
				
				AlbumDetailActivity.launch(AlbumAddActivity.this, savedAlbumId,
						savedAlbumName, guser.getUserID(), mGphotoUpload);
			} else {
				AlbumDetailActivity.launch(AlbumAddActivity.this, savedAlbumId,
						savedAlbumName, guser.getUserID());
			}
			
		}
	}
}
