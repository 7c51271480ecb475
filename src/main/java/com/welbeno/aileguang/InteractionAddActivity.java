/*
 * Lets a logged-in user write a post with a title, body text and an optional picture, then sends
 * it and returns RESULT_OK so the list screen that started it refreshes. The chosen picture's file
 * path is held as the tag of mImageView. That tag is the shared state read by submit, by saving
 * and restoring instance state, by the delete button and by the keyboard listeners that hide or
 * show the picture area. submit checks the fields, disables the submit button and starts
 * AddInteractionTask, which posts on a background thread and then either finishes the screen or
 * enables the button again.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.simplehttp.SimpleHttpException;
import com.otech.yoda.ui.KeyboardDetectorLinearLayout;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加帖子
 */
public class InteractionAddActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, KeyboardDetectorLinearLayout.IKeyboardChanged {

	public static final String EXTRA_TITLE = "extra_title";
	/**
	 * Must stay equal to the "type_id" key InteractionActivity uses when starting this screen; a
	 * missing value reads as 0.
	 */
	public static final String TYPE_ID = "type_id";
	private MyTopBar mTopBar;
	private TextView mTitle;
	private TextView mContent;
	private LinearLayout layout_image;
	private DynamicHeightImageView mImageView;
	private TextView mAddImage;
	private ImageView image_del;
	private CollocationPhotoChooser mPhotoChooser;
	private AddInteractionTask mAddInteractionTask;
	private ApiRequest<?> mRequest;
	protected Dialog mTypeDialog;
	private SharedPreferences sPref;
	private int typeId;
	private List<Ginteractiontype> list = new ArrayList<Ginteractiontype>();
	private KeyboardDetectorLinearLayout layout_main;
	private int areaID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interaction_add);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to area 2 when none is stored; AddInteractionTask sends this id with the post.
		areaID = sPref.getInt("areaid", 2);
		typeId = getIntent().getIntExtra(TYPE_ID, 0);
		initViews();
		initData();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the picture path is carried across recreation, under "cururl";
		// onRestoreInstanceState reloads it from there.
		if (mImageView.getTag() != null) {
			outState.putString("cururl", mImageView.getTag().toString());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey("cururl")) {
			String url = savedInstanceState.getString("cururl");
			// Loads the image with the same 420 argument that onPhotoChoosed uses, and puts the
			// path back in the tag so submit still sends it.
			ImageLoaderManager.setImageToView(mImageView, url, 420);
			mImageView.setTag(url);
			layout_image.setVisibility(View.VISIBLE);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any pending request is cancelled when the screen pauses.
		VolleyManager.cancelRequest(this.mRequest);
		mPhotoChooser.destory();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.interaction_add));
		mTopBar.setupRightView(getString(R.string.submit), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		mTitle = (TextView) findViewById(R.id.title);
		mContent = (TextView) findViewById(R.id.content);
		mContent.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// While the body text is touched, the parent is told not to take the gesture, so
				// the text can scroll inside a scrolling parent; the hold is released on
				// ACTION_UP. Masking with ACTION_MASK drops the pointer index bits so multi-touch
				// actions compare correctly. Returning false lets the text view still handle the
				// touch.
				if (view.getId() == R.id.content) {
					view.getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_UP:
							view.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}
				}
				return false;
			}
		});
		layout_main = (KeyboardDetectorLinearLayout) findViewById(R.id.layout_main);
		layout_main.addKeyboardStateChangedListener(this);
		layout_image = (LinearLayout) findViewById(R.id.layout_image);
		mImageView = (DynamicHeightImageView) findViewById(R.id.imageView);
		mImageView.setHeightRatio(1.0);
		mAddImage = (TextView) findViewById(R.id.addImage);
		mAddImage.setOnClickListener(this);
		image_del = (ImageView) findViewById(R.id.image_del);
		image_del.setOnClickListener(this);
		mPhotoChooser = new CollocationPhotoChooser(this);
	}

	private void initData() {
		Guser phoneuser = UserManager.getInstance().getUser(this);
		if (phoneuser != null) {
			if (phoneuser.getSessionkey() != null) {

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addImage:
				mPhotoChooser.showChoosePhotoDialog(this,
						getString(R.string.admin_information_add_photo));
				break;
			case R.id.image_del:
				// Clearing the tag is what removes the picture: submit then sends an empty path,
				// and onKeyboardHidden keeps the area hidden.
				mImageView.setTag(null);
				layout_image.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 with RESULT_OK is treated as a chosen photo. Every other result,
		// including code 3 when not OK, is passed to the chooser.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			onPhotoChoosed();
		} else {
			mPhotoChooser.onActivityResult(this, requestCode, resultCode, data);
		}
	}

	public void onPhotoChoosed() {
		// Utils.compressImage gets the file path before the image is shown, and that same path is
		// stored in the tag that submit sends.
		File imageFile = mPhotoChooser.getPhotoFile(this);
		System.out.println("imageFile__________: " + imageFile);
		if (imageFile != null) {
			try {
				if (imageFile.exists()) {
					Utils.compressImage(imageFile.getAbsolutePath(), 150);
					ImageLoaderManager.setImageToView(mImageView, imageFile.getAbsolutePath(), 420);
					mImageView.setTag(imageFile.getAbsolutePath());
					layout_image.setVisibility(View.VISIBLE);
				} else {
					// A file that does not exist on disk is reported with the memoryout message,
					// and any earlier picture stays in place.
					Toast.makeText(this, R.string.memoryout, Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	private void submit() {
		String title = mTitle.getText().toString().trim();
		String content = mContent.getText().toString().trim();
		// The checks run in order and only the first failure is shown: empty title, emoji in the
		// title, then empty body. The body is not checked for emoji.
		if (title.equals("")) {
			Toast.makeText(this, R.string.title_empty, Toast.LENGTH_LONG).show();
		} else if (Utils.containsEmoji(title)) {
			Toast.makeText(this, R.string.forbid_emoji_title, Toast.LENGTH_LONG).show();
		} else if (content.equals("")) {
			Toast.makeText(this, R.string.content_empty, Toast.LENGTH_LONG).show();
		} else {
			Guser mTphoneuser = UserManager.getInstance().getUser(this);
			// With no logged-in user or an empty session key, nothing is sent and no message is
			// shown.
			if (mTphoneuser != null) {
				String sessionKey = mTphoneuser.getSessionkey();
				int id = mTphoneuser.getUserID();
				// An empty path means the post has no picture.
				String imagePath = "";
				if (mImageView.getTag() != null) {
					imagePath = String.valueOf(mImageView.getTag());
				}
				if (sessionKey != null && !sessionKey.equals("")) {
					// Submit is disabled to stop a double post. It is re-enabled when the
					// network is found to be unavailable or the post does not succeed.
					mTopBar.getRightView().setEnabled(false);
					// Any earlier task is cancelled before a new one starts, so only the newest
					// task is held in mAddInteractionTask.
					TaskUtils.cancelTaskInterrupt(mAddInteractionTask);
					mAddInteractionTask = new AddInteractionTask(this);
					// The argument order is fixed: doInBackground reads path, title, body, type
					// id, user id and session key at indexes 0 to 5, with typeId and id turned
					// into strings.
					mAddInteractionTask.execute(imagePath, title, content,
							"" + typeId, id + "", sessionKey);
				}
			}
		}
	}

	protected class AddInteractionTask extends AsyncTask<String, Integer,
			ApiResponse<Void>> {
		private Context context;
		private Api api;

		public AddInteractionTask(Context context) {
			this.context = context;
			this.api = ApiFactory.getApi(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startLoading();
		}

		@Override
		protected ApiResponse<Void> doInBackground(String... params) {
			try {
				return api.addInteraction(params[0], params[1], params[2], params[3],
						params[4], areaID, params[5]);
			} catch (SimpleHttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiResponse<Void> result) {
			super.onPostExecute(result);
			stopLoading();
			if (Utils.isNetworkAvaiable(InteractionAddActivity.this) == false) {
				mTopBar.getRightView().setEnabled(true);
			}
			// On success, the RESULT_OK reaches InteractionActivity.onActivityResult, which
			// reloads its list, and this screen closes.
			if (ApiRequest.handleResponse(context, result)) {
				Toast.makeText(InteractionAddActivity.this, R.string.submit_ok,
						Toast.LENGTH_LONG).show();
				setResult(RESULT_OK, null);
				InteractionAddActivity.this.finish();
			} else {
				mTopBar.getRightView().setEnabled(true);
			}
		}
	}

	/**
	 * 监听返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super runs first so the usual back handling happens, then any running post task is
		// cancelled; super's result is returned unchanged, so back is not consumed here.
		boolean b = super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TaskUtils.cancelTaskInterrupt(mAddInteractionTask);
		}
		return b;
	}

	@Override
	public void onKeyboardShown() {
		// The picture area is hidden while the keyboard is up, and onKeyboardHidden shows it again
		// only when the tag holds a path.
		layout_image.setVisibility(View.GONE);
	}

	@Override
	public void onKeyboardHidden() {
		if (mImageView.getTag() != null) {
			layout_image.setVisibility(View.VISIBLE);
		} else {
			layout_image.setVisibility(View.GONE);
		}
	}

}
