/*
 * Lets a signed-in user write an entry of text and photos, either new or an edit of an existing
 * one. It saves the entry to the local database and hands it to a bound upload service. Photos
 * live in the tag adapter's list, whose last element is kept as a blank placeholder tile; new
 * photos are inserted just before it, and it is shown only while there are one to eight photos.
 * Submitting writes the row locally, then uploads at once on Wi‑Fi or asks first on other
 * networks. The shared upload queue's listener later re-enables the button, drops failed new rows
 * and closes the screen on success, so the service must be bound in onStart before submit can
 * upload.
 */
package com.welbeno.aileguang.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.BaseFragmentActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.adapter.TagsJiaAdapter;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.admin.upload.impl.MyUploadManager;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationMyDao;
import com.welbeno.aileguang.model.GinformationDetail;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.service.UploadService;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.welbeno.aileguang.ui.LoadingDialog;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.simplehttp.CustomMultiPartEntity;
import com.otech.yoda.ui.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddInformationActivity extends BaseFragmentActivity implements
		View.OnClickListener, TopBar.BackAware, AdapterView.OnItemClickListener {

	private EditText mContent;

	private LinearLayout ll_addimage;

	private FloatingLayout mTagsLayoutImage;
	/**
	 * Holds the photo entries followed by the blank placeholder; its count includes that
	 * placeholder, so a count of 10 means nine photos.
	 */
	private TagsJiaAdapter mTagAdapterImage;

	/**
	 * Id of the entry being edited, read from the extra_id extra; 0 means a new entry, and every
	 * branch that loads, updates or keeps a stored row tests id > 0.
	 */
	private int id = 0;

	private CollocationPhotoChooser mPhotoChooser;

	private MyTopBar mTopBar;
	private static final int REQUEST_CODE_CHOOSE_GOODS = 0x39;

	public static String FROM = "ADD";

	public static final String EXTRA_OBJECT = "extra_object";

	public static WindowManager windowManager;

	/**
	 * Shared upload queue from MyUploadManager.getInstance; this screen listens to it from
	 * onCreate until onDestroy.
	 */
	private UploadQueue mUploadManager;

	private GinformationMyDao mGinformationMyDao;

	private Guser tphoneuser;

	/**
	 * Area id sent by MyTask; it stays 0 unless tphoneuser is non-null when the task runs.
	 */
	private int entityAreaID = 0;

	/**
	 * Any start through here sets extra_id, so initview switches the title to edit mode even for
	 * id 0, while initData loads stored content only when id > 0.
	 */
	public static void launch(Activity activity, int id,
			GinformationDetail mGinformationDetail, int requestcode) {
		Intent intent = new Intent(activity, AddInformationActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_OBJECT, mGinformationDetail);
		activity.startActivityForResult(intent, requestcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_add_information);

		mUploadManager = MyUploadManager.getInstance(this);
		// Registered here and removed only in onDestroy, so upload results that arrive while the
		// screen is stopped still reach the listener.
		mUploadManager.registerListener(mUploadListener);

		// 数据库操作类
		mGinformationMyDao = DaoFactory
				.create(this, GinformationMyDao.class);
		initview();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the shared queue before unregistering, then drops the reference so a repeated call
		// does nothing.
		if (mUploadManager != null) {    
			mUploadManager.stop();
			mUploadManager.unregisterListener(mUploadListener);
			mUploadManager = null;
		}
	}

	private void initview() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(getString(R.string.submit),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submit();
					}
				});

		// 判断是1.直接添加 2.编辑
		Bundle bundle = this.getIntent().getExtras();
		// Only the presence of extra_id is tested here, not its value.
		if (null != bundle && null != bundle.get("extra_id")) {
			id = bundle.getInt("extra_id");

			// 修改标题
			TextView top_center_view = (TextView) findViewById(R.id.top_center_view);
			top_center_view
					.setText(getString(R.string.admin_information_edit));
		}

		mContent = (EditText) findViewById(R.id.content);

		// -----------加载照片--------------
		mTagsLayoutImage = (FloatingLayout) findViewById(R.id.tagsLayoutImage);
		mTagsLayoutImage.setOnItemClickListener(this);
		mTagsLayoutImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A count of 10 is nine photos plus the placeholder, so adding is refused; the
				// last position is the placeholder tile, which opens the chooser, and any other
				// tile only toggles its selected state.
				int total = mTagAdapterImage.getCount();
				if (total == 10) {
					Validator.onError(AddInformationActivity.this,
							getString(R.string.admin_upload_limt));
				} else {
					if (view == null)
						return;
					total = mTagAdapterImage.getCount();
					if (position == total - 1) {
						mPhotoChooser
								.showChoosePhotoDialogBySquare(
										AddInformationActivity.this,
										getString(R.string.admin_information_add_photo));
					} else
						view.setSelected(!view.isSelected());
				}
			}
		});

		mTagAdapterImage = new TagsJiaAdapter(this, R.layout.item_tag_image,
				mTagsLayoutImage);
		mTagsLayoutImage.setItemPadding(6);
		// The list starts with only the placeholder, so the count is 1 and the test below hides
		// it; the first photo is then added through ll_addimage.
		List<GthirdentityMy> list = new ArrayList<GthirdentityMy>();
		list.add(new GthirdentityMy());
		mTagAdapterImage.refresh(list);
		mTagsLayoutImage.setAdapter(mTagAdapterImage);
		// Visibility rule repeated after each list change: the placeholder is shown for counts 2
		// to 9 (one to eight photos) and hidden at 1 (no photos) and 10 (limit reached).
		if (mTagAdapterImage.getCount() > 1
				&& mTagAdapterImage.getCount() < 10)
			mTagsLayoutImage.getChildAt((mTagAdapterImage.getCount() - 1))
					.setVisibility(View.VISIBLE);
		else
			mTagsLayoutImage.getChildAt((mTagAdapterImage.getCount() - 1))
					.setVisibility(View.GONE);

		mPhotoChooser = new CollocationPhotoChooser(this);

		ll_addimage = (LinearLayout) findViewById(R.id.ll_addimage);
		ll_addimage.setOnClickListener(this);
	}

	/**
	 * 编辑初始化数据
	 **/
	private void initData() {
		if (id > 0) {

			// 传递参数,接收对象
			Bundle bundle = this.getIntent().getExtras();
			GinformationDetail bean = null;
			if (null != bundle) {
				bean = (GinformationDetail) bundle
						.getSerializable(EXTRA_OBJECT);

				if (bean != null) {
					mContent.setText(bean.getContent());

					// 添加图片
					String images = bean.getPhotoURL();
					if (null != images && !images.equals("")) {
						try {
							List<GthirdentityMy> list_old = mTagAdapterImage
									.getData();
							List<GthirdentityMy> list_new = new ArrayList<GthirdentityMy>();
							List<GthirdentityMy> list_tmp = new ArrayList<GthirdentityMy>();
							list_tmp.addAll(list_old);

							// Each index is passed together with the whole comma string to
							// Utils.getPhoneInformationPlazaEntiryUrl, which returns that photo's
							// URL, so a two-item string gives two entries.
							String[] imageArray = images.split(",");

							for (int i = 0; i < imageArray.length; i++) {
								GthirdentityMy gthirdentity = new GthirdentityMy();
								String url = Utils
										.getPhoneInformationPlazaEntiryUrl(
												images, i);
								gthirdentity.setDefaultPhotoURL(url);
								list_new.add(gthirdentity);
							}
							// Stored photos go in front of the existing list, so the placeholder
							// stays last: two stored photos give [photo0, photo1, placeholder], a
							// count of 3 that shows the placeholder.
							list_tmp.addAll(0, list_new);
							mTagAdapterImage.refresh(list_tmp);
							mTagsLayoutImage.setAdapter(mTagAdapterImage);
							if (mTagAdapterImage.getCount() > 1
									&& mTagAdapterImage.getCount() < 10)
								mTagsLayoutImage.getChildAt(
										(mTagAdapterImage.getCount() - 1))
										.setVisibility(View.VISIBLE);
							else
								mTagsLayoutImage.getChildAt(
										(mTagAdapterImage.getCount() - 1))
										.setVisibility(View.GONE);

						} catch (Exception e) {
							// A failure here only prints the trace, and the screen continues with
							// whatever list the adapter held at that point.
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.ll_addimage:
			// Same nine-photo limit as in the tile click handler.
			int total = mTagAdapterImage.getCount();
			if (total == 10) {
				Validator.onError(this, getString(R.string.admin_upload_limt));
			} else {
				mPhotoChooser.showChoosePhotoDialogBySquare(this,
						getString(R.string.admin_information_add_photo));
			}
			break;
		// addTags has an empty body, so this case changes nothing.
		case R.id.addTagBtn:
			addTags();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Bind to LocalService
		Context context = getApplicationContext();
		// Because binding goes through the application context, onStop must unbind through the
		// same context. mUploadService stays null until onServiceConnected runs, which happens
		// after this call returns.
		mServiceBound = context.bindService(new Intent(this, UploadService.class), mConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unbind from the service
		if (mServiceBound) {
			Context context = getApplicationContext();
			context.unbindService(mConnection);
			mServiceBound = false;
		}
	}

	/**
	 * Defines callbacks for service binding, passed to bindService()
	 */
	private UploadService mUploadService = null;

	private boolean mServiceBound = false;
	/**
	 * On disconnect only the flag is cleared; mUploadService keeps its earlier reference.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// We've bound to LocalService, cast the IBinder and get
			// LocalService instance
			UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
			mUploadService = binder.getService();
			mServiceBound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			mServiceBound = false;
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPhotoChooser.destory();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (mTagAdapterImage != null && mTagAdapterImage.getData() != null
				&& mTagAdapterImage.getData().size() > 0) {
			// The whole adapter list is stored as the single element of the saved list, and
			// onRestoreInstanceState reads element 0 back; nothing is saved when the list is
			// empty.
			ArrayList list = new ArrayList();
			list.add(mTagAdapterImage.getData());
			outState.putParcelableArrayList("imagesList", list);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restores the photo list before the superclass restores view state; any failure,
		// including a bad cast, is only printed.
		try {

			if (savedInstanceState != null)
				if (savedInstanceState.containsKey("imagesList")) {
					ArrayList list = savedInstanceState
							.getParcelableArrayList("imagesList");
					List<GthirdentityMy> list1 = (List<GthirdentityMy>) list
							.get(0);
					mTagAdapterImage.refresh(list1);
					mTagsLayoutImage.setAdapter(mTagAdapterImage);
					if (mTagAdapterImage.getCount() > 1
							&& mTagAdapterImage.getCount() < 10)
						mTagsLayoutImage.getChildAt(
								(mTagAdapterImage.getCount() - 1)).setVisibility(
								View.VISIBLE);
					else
						mTagsLayoutImage.getChildAt(
								(mTagAdapterImage.getCount() - 1)).setVisibility(
								View.GONE);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult: " + requestCode + " "
				+ resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// 分类个选择

		switch (requestCode) {
		case REQUEST_CODE_CHOOSE_GOODS:

			break;

		default:
			// Request code 3 with RESULT_OK is treated as a finished photo pick; other codes, and
			// a cancelled 3, go to the chooser's handler, except REQUEST_CODE_CHOOSE_GOODS, which
			// is ignored.
			if (requestCode == 3
					&& resultCode == Activity.RESULT_OK) {
				onPhotoChoosed();
			} else {
				mPhotoChooser.onActivityResult(this, requestCode, resultCode,
						data);
			}
			break;
		}
	}

	/**
	 * submit
	 */
	private void submit() {
		// 登录信息判断
		Guser guser = UserManager.getInstance().getUser(this);
		if (guser == null) {
			Validator.onError(this, getString(R.string.admin_no_login));
		} else {
			GinformationMy ginformation = new GinformationMy();
			boolean hasCachedRow = false;

			if (id > 0) {
				// When editing, the locally stored row replaces the fresh object so its other
				// fields are kept. Its table holds no area, so entity and area ids come from the
				// user below.
				GinformationMy tmp = mGinformationMyDao.findOneByFields(null,
						"InformationID=?",
						new String[] { String.valueOf(id) }, null);
				if (tmp != null) {
					ginformation = tmp;
					hasCachedRow = true;
				}
			}
			ginformation.setEntityID(guser.getSecondEntityID());
			ginformation.setEntityAreaID(guser.getEntityAreaID());

			// 用户id
			ginformation.setUserid(guser.getUserID());
			ginformation.setPublishUserID(guser.getUserID());

			// 内容是否为空
			boolean nullError = false;
			String content = mContent.getText().toString().trim();

			// Empty content is not an error by itself; it fails below only if there are also no
			// photos.
			if (TextUtils.isEmpty(content)) {
				nullError = true;
			}

			ginformation.setInformationName("");
			ginformation.setContent(content);
			ginformation.setTypeID(0);

			List<GthirdentityMy> list_images = mTagAdapterImage.getData();
			if (null != list_images) {
				// A size below 2 means only the placeholder, so an entry with neither text nor
				// photos is rejected, as is any list above 10.
				if (list_images.size() < 2 && nullError) {
					Validator.onError(this,
							getString(R.string.admin_words_picture_empty_error));
					return;
				} else if (list_images.size() > 10) {
					Validator.onError(this, getString(R.string.admin_upload_limt));
					return;
				} else {
					// Joins non-empty URLs with commas, adding a separator only once something has
					// been written: [x, y, entry with empty URL] gives "x,y".
					StringBuffer sb = new StringBuffer();
					for (GthirdentityMy tmp : list_images) {
						String url = tmp.getDefaultPhotoURL();
						if (url != null && !url.equals("")) {
							if (!sb.toString().equals("")) {
								sb.append(",");
							}
							sb.append(url);

						}
					}
					ginformation.setPhotoURL(sb.toString());
				}
			} else {
				Validator.onError(this,
						getString(R.string.admin_picture_exception));
				return;

			}
			// Joins the user's second entity id and Utils.getRandom with an underscore, so 12 and
			// 345 give "12_345".
			ginformation.setDistinctno(guser.getSecondEntityID() + "_"
					+ Utils.getRandom());

			ginformation.setUploadState(0);

			long _id = 0;

			// An edit with a stored row updates that row in place; otherwise a row is inserted,
			// and an edit without a stored row still inserts it with InformationID set to id.
			if (id > 0 && hasCachedRow) {
				ginformation.setInformationID(id);
				mGinformationMyDao.updateByFields(
						mGinformationMyDao.objectToValues(ginformation),
						"InformationID=?", new String[] { String.valueOf(id) });
			} else {
				if (id > 0) {
					ginformation.setInformationID(id);
				}
				// The new row id is kept on the object so that a failed upload of a new entry can
				// delete this same row.
				_id = mGinformationMyDao.insert(ginformation);
				ginformation.set_id(_id);
			}

			if (Utils.isNetworkAvaiable(this)) {

				// The button stays disabled until the queue listener's onRequestFinish re-enables
				// it, including while the non-Wi-Fi prompt is open.
				mTopBar.getRightView().setEnabled(false);
				startLoading();
				if (Utils.isWifiActive(this)) {
					// Needs mUploadService, which is set only after onServiceConnected has run.
					mUploadService.executeRequest(ginformation);
				} else {
					/**
					 * 提示非wifi状态,是否继续上传
					 */
					wifiNo(ginformation);
				}

			} else {
				// Offline, the row is already saved locally, and the screen closes with RESULT_OK
				// without uploading.
				Validator.onError(this,
						getResources()
								.getString(R.string.admin_good_internet_no));
				setResult(RESULT_OK, null);
				finish();
			}
		}
	}

	/**
	 * Confirming clears the typed content and keeps the screen open; cancelling closes it.
	 */
	private void wifi() {
		DialogKit.showSimpleDialog(this,
				R.string.admin_information_wifi,
				R.string.admin_good_go_on, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearData();
						dialog.dismiss();
					}
				}, android.R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
	}

	/**
	 * Called by the queue listener after a successful upload on Wi‑Fi: shows the success message,
	 * then closes with RESULT_OK.
	 */
	private void wifi_update() {
		Validator.onError(this, getString(R.string.admin_sumbit_sucessful));
		setResult(RESULT_OK, null);
		finish();
	}

	/**
	 * 提示非wifi状态,是否继续上传
	 * 
	 * @param goods
	 */
	private void wifiNo(final GinformationMy goods) {
		// The dialog cannot be dismissed with back or an outside touch, so one button must be
		// chosen: the first uploads now, the second passes the entry to addRequset and closes the
		// screen.
		DialogKit.showSimpleDialog(this,
				R.string.admin_good_wifi_no,
				R.string.admin_good_wifi_no_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mUploadService.executeRequest(goods);
						dialog.dismiss();
					}
				}, R.string.admin_good_wifi_no_no, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mUploadService.addRequset(goods);
						finish();
						dialog.dismiss();
					}
				}).setCancelable(false);
	}

	/**
	 * Progress dialog shown by MyTask.onPreExecute and dismissed in its onPostExecute.
	 */
	private Dialog loading;

	private void clearData() {
		mContent.setText("");
	}

	private void addTags() {
	}

	public void onPhotoChoosed() {
		// Compresses the picked file in place, renames it to update_<milliseconds>.jpg in the same
		// folder and adds that path as a new photo entry.
		File imageFile = mPhotoChooser.getPhotoFile(this);
		System.out.println("imageFile__________: " + imageFile);
		if (imageFile != null) {
			try {
				/**
				 * 压缩图片
				 */
				Utils.compressImage(imageFile.getAbsolutePath(), 150);

				String parentPath = imageFile.getParent();
				// The timestamp keeps successive picks in the same folder under distinct names.
				String temp = parentPath + File.separator + "update_"
						+ new Date().getTime() + ".jpg";
				File newFile = new File(temp);
				// The renamed file is registered for deletion when the virtual machine exits.
				newFile.deleteOnExit();
				imageFile.renameTo(newFile);

				List<GthirdentityMy> list_old = mTagAdapterImage.getData();
				List<GthirdentityMy> list_tmp = new ArrayList<GthirdentityMy>();
				list_tmp.addAll(list_old);

				GthirdentityMy gthirdentity = new GthirdentityMy();

				gthirdentity.setDefaultPhotoURL(temp);
				// Inserts before the placeholder: [a, placeholder] has size 2, so the new entry
				// goes to index 1, giving [a, new, placeholder]; an empty list would give index -1
				// and throw, which is caught below.
				list_tmp.add(list_old.size() - 1, gthirdentity);
				mTagAdapterImage.refresh(list_tmp);

				mTagsLayoutImage.setAdapter(mTagAdapterImage);

				if (mTagAdapterImage.getCount() > 1
						&& mTagAdapterImage.getCount() < 10)
					mTagsLayoutImage.getChildAt(
							(mTagAdapterImage.getCount() - 1)).setVisibility(
							View.VISIBLE);
				else
					mTagsLayoutImage.getChildAt(
							(mTagAdapterImage.getCount() - 1)).setVisibility(
							View.GONE);

			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uploads one entry through saveOrUpdateGInformation while a loading dialog shows, and maps
	 * the outcome to an integer for onPostExecute.
	 */
	class MyTask extends AsyncTask<Void, Integer, Integer> {

		private Context context;
		ApiResponse<GinformationMy> result = null;
		GinformationMy goods;
		String mSessionKey;

		MyTask(Context mContext, GinformationMy mGoods, String sessionKey) {
			this.context = mContext;
			this.goods = mGoods;
			this.mSessionKey = sessionKey;
		}

		@Override
		protected void onPreExecute() {
			loading = LoadingDialog.show(AddInformationActivity.this);
		}

		@Override
		protected Integer doInBackground(Void... params) {

			if (AddInformationActivity.this.tphoneuser != null) {
				entityAreaID = AddInformationActivity.this.tphoneuser
						.getEntityAreaID();
			}

			try {

				CustomMultiPartEntity.ProgressListener pl = new myProgressListener();

				result = ApiFactory
						.getApi(AddInformationActivity.this)
						.saveOrUpdateGInformation(
								AddInformationActivity.this, goods, pl,
								entityAreaID, mSessionKey);

			} catch (Exception e) {
				return -1;
			}

			// -1 covers both a thrown exception and a missing response, so both show the network
			// error message.
			return result != null ? result.getCode() : -1;
		}

		@Override
		protected void onPostExecute(Integer integer) {
			if (loading != null && loading.isShowing())
				loading.dismiss();

			// A positive code goes to ApiRequest.handleResponse, 0 shows the success message and
			// -1 the network error; any other negative code shows nothing.
			if (integer > 0) {
				ApiRequest.handleResponse(
						AddInformationActivity.this, result);
			} else if (integer == -1) {
				Validator
						.onError(
								AddInformationActivity.this,
								AddInformationActivity.this
										.getResources()
										.getString(
												R.string.msg_error_network));
			} else if (integer == 0) {
				Validator.onError(AddInformationActivity.this,
						getString(R.string.admin_sumbit_sucessful));
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}
	}

	/**
	 * Receives transfer progress but ignores it, so no progress reaches the screen.
	 */
	class myProgressListener implements CustomMultiPartEntity.ProgressListener {
		@Override
		public void transferred(long num, long total) {
		}
	}

	/**
	 * 上传信息队列监听器
	 */
	private UploadQueue.UploadQueueListener mUploadListener = new UploadQueue.UploadQueueListener() {

		@Override
		public void onRequestStart(UploadObject request) {

		}

		@Override
		public void onRequestProgress(UploadObject request,
				long finish, long total) {

		}

		@Override
		public void onRequestFinish(UploadObject request,
				boolean successed, String error) {
			// Runs for both outcomes, so the button and loading indicator are reset before the
			// branch.
			mTopBar.getRightView().setEnabled(true);
			stopLoading();
			if (!successed) {

				// A failed upload of a new entry deletes the local row whose id was stored at
				// submit; an edited entry keeps its stored row.
				if (id <= 0)
					mGinformationMyDao.delete(request.get_id());
			} else {

				// On success with no network at all, neither branch runs and the screen stays
				// open.
				if (Utils.isNetworkAvaiable(AddInformationActivity.this))
					if (Utils.isWifiActive(AddInformationActivity.this)) {
						wifi_update();
					} else {
						setResult(RESULT_OK, null);
						finish();
					}
			}
		}

		@Override
		public void onRequestCancel(UploadObject request) {

		}

		@Override
		public void onQueueStop() {

		}

		@Override
		public void onQueueStart() {

		}

		@Override
		public void onQueueChanged(int total, int running) {

		}

	};

	/**
	 * Toggles a tile's selected state; a null view is ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view == null)
			return;
		view.setSelected(!view.isSelected());

	}

}
