/*
 * Shows one wardrobe clothing item: its image, its name, its press name with season, and its memo,
 * plus actions to share, save, edit and delete it. Show packs the item, the wardrobe list and the
 * owner's user id into the Intent. onCreate reads them and sets readonly by comparing the owner
 * with the signed-in user, then builds the views. loadnewmodel then fetches a fresh copy from the
 * server, and initdata fills the views from it. Edits come back through onActivityResult and
 * reload the item, and the network error page rebuilds the layout and reloads.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.manager.AppManager;
import com.welbeno.aileguang.manager.ImagePath;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SquareImageView;
import com.otech.yoda.ui.TopBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 衣物展示，只是展示，不用再去修改了.区分来自本人还是来自他人
 * 
 * 
 */
public class WardrobeDressshow extends BaseActivity implements View.OnClickListener, TopBar.BackAware,
		Utils.NetErrorPage {
	/**
	 * Request code for the edit screen; onActivityResult reloads the item only when this code
	 * returns with RESULT_OK.
	 */
	private final static int REQUEST_EDIT = 10;

	/**
	 * Last bitmap from the image loader; it stays null until an image arrives or after a load
	 * error, and savepicture refuses to write while it is null.
	 */
	private Bitmap mBitmap;
	private SquareImageView img_main;
	private TextView tv_name, tv_type, tv_memo;
	private TextView tv_ban;
	private Dialog dialog;
	private ImageView img_more;
	private ImageView img_share;
	/**
	 * True when the wardrobe belongs to another user; set once in onCreate and read by initview,
	 * initdata and onClick.
	 */
	private boolean readonly = false;
	private MyTopBar mtopbar;
	private Guser muser;
	private ClothesDetail curmodel; // 当前图片信息
	private List<Clothes> clotheslist; // 衣柜衣物列表
	private int viewuserid; // 衣柜所属用户的id

	/**
	 * The list is cast to Serializable, so its runtime type must implement it, as ArrayList does.
	 * The owner id goes as a plain int extra that onCreate reads back.
	 */
	public static void Show(Context context, ClothesDetail node, List<Clothes> clotheslist, int viewuserid) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, WardrobeDressshow.class);
		bundle.putSerializable("model", node);
		bundle.putSerializable("clotheslist", (Serializable) clotheslist);
		intent.putExtras(bundle);
		intent.putExtra("viewuserid", viewuserid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wardrobedressshow);
		Bundle bundle = getIntent().getExtras();
		UserManager usermanager = UserManager.getInstance();
		muser = usermanager.getUser(this);
		// Copies the passed list into this screen's own ArrayList; a missing extra would make the
		// constructor throw.
		clotheslist = new ArrayList<Clothes>((List<Clothes>) bundle.getSerializable("clotheslist"));
		curmodel = (ClothesDetail) bundle.getSerializable("model");
		viewuserid = getIntent().getExtras().getInt("viewuserid");
		// Viewing any wardrobe other than your own makes the screen read-only.
		readonly = viewuserid != muser.getUserID();
		// Views must exist before loadnewmodel, because its response callback writes straight into
		// them.
		initview();
		loadnewmodel();
		initpopwindow();
	}

	private void initview() {
		mtopbar = new MyTopBar(this);
		mtopbar.setTitleText("");
		mtopbar.getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		img_share = (ImageView) findViewById(R.id.top_right_view);
		img_share.setOnClickListener(this);
		img_more = (ImageView) findViewById(R.id.top_right_more);
		img_more.setOnClickListener(this);
		img_main = (SquareImageView) findViewById(R.id.img_dressshow);
		tv_name = (TextView) findViewById(R.id.tv_dressshow_title);
		tv_type = (TextView) findViewById(R.id.tv_dressshow_type);
		tv_memo = (TextView) findViewById(R.id.tv_dressshow_memo);
		tv_ban = (TextView) findViewById(R.id.tv_ban);
		img_main.setMcuscaletype(SquareImageView.CusScaleType.stfixScale);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Leaves 60 scaled units for the top bar; a 1920 px screen at scaledDensity 3 gives a
		// maximum of 1920 - 180 = 1740 px.
		img_main.setMaxHeight((int) (dm.heightPixels - 60 * dm.scaledDensity));
		img_main.setMaxWidth(dm.widthPixels);
		ViewTreeObserver vto = tv_ban.getViewTreeObserver();
		// The banner's size and margin depend on the measured image and container, which are only
		// known after layout, so they are recomputed on each layout pass.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			int bottomspace;

			@Override
			public void onGlobalLayout() {
				View fl_main = findViewById(R.id.fl_dressshow_main);
				if (fl_main != null) {
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					// The banner matches the image width and is 35 units tall. The cast applies
					// after the multiply, so a scaledDensity of 2.625 makes it 91 px.
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(img_main.getWidth(),
							(int) (35 * dm.scaledDensity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					// A taller image gets a fixed 40-unit margin. Otherwise the margin is half the
					// spare height, which puts the banner on the bottom edge of the centered
					// image: a 1600 px container and a 1000 px image give 300 px.
					if (img_main.getHeight() > fl_main.getHeight()) {
						bottomspace = (int) (40 * dm.scaledDensity);
					} else {
						bottomspace = (fl_main.getHeight() - img_main.getHeight()) / 2;
					}
					lp.setMargins(0, 0, 0, bottomspace);
					// Set only when changed: setLayoutParams asks for another layout pass, which
					// would call this again without end.
					FrameLayout.LayoutParams old = (FrameLayout.LayoutParams) tv_ban.getLayoutParams();
					if (old.width != lp.width || old.height != lp.height || old.bottomMargin != lp.bottomMargin) tv_ban.setLayoutParams(lp);
				}
			}
		});
		// In read-only mode sharing is hidden and the more button becomes a save button, matching
		// the readonly branch in onClick.
		if (readonly) {
			img_share.setVisibility(View.GONE);
			img_more.setImageResource(R.drawable.image_save);
		}
	}

	/**
	 * Called only after loadnewmodel accepts a server copy, so curmodel here is the fresh model.
	 */
	private void initdata() {
		String url = Utils.getClothesImgUrl(curmodel.getClothesPhotoName());
		ImageLoaderManager.getInstance(this).getImage(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mBitmap = null;
				img_main.setImageResource(R.drawable.default_image_m);
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley's ImageLoader may first call back with a null bitmap while the request is
				// still running, so the default image shows until a later call brings the real
				// one.
				mBitmap = response.getBitmap();
				if (response.getBitmap() != null) {
					mBitmap = response.getBitmap();
					img_main.setImageBitmap(response.getBitmap());
				} else {
					img_main.setImageResource(R.drawable.default_image_m);
				}
			}
		});
		tv_name.setText(curmodel.getClothesName());
		// An unmapped season value makes the lookup return null, which is appended as the text
		// null.
		tv_type.setText(curmodel.getClothesPressName() + "-"
				+ Configs.SeasonMap.get(curmodel.getSeason()));
		tv_memo.setText(curmodel.getComment());
		// For your own item with status 1, the banner shows, sharing is hidden, and the more
		// button's listener is replaced so it asks to delete directly instead of opening the menu.
		if (curmodel.getStatus() == 1 && !readonly) {
			tv_ban.setVisibility(View.VISIBLE);
			img_share.setVisibility(View.GONE);
			img_more.setImageResource(R.drawable.delete);
			img_more.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deletewardrobve();
				}
			});
		}
	}

	/**
	 * 初始化popwindow
	 */
	private void initpopwindow() {
		// The menu dialog is built once. Its handlers read the clotheslist and curmodel fields at
		// click time, so they always use the latest loaded model.
		View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
		TextView tv_title = (TextView) outerView.findViewById(R.id.photo_title);
		tv_title.setText(getString(R.string.wardrobe_menutitle));
		tv_title.setVisibility(View.VISIBLE);
		LinearLayout photoChooser = (LinearLayout) outerView.findViewById(R.id.photoChooser);
		photoChooser.setVisibility(View.VISIBLE);
		dialog = new WheelView.MyDialog(this, outerView);
		View line_edit = outerView.findViewById(R.id.line_authconfig);
		TextView tv_edit = (TextView) outerView.findViewById(R.id.authconfig);
		tv_edit.setText(R.string.dressshow_edit);
		line_edit.setVisibility(View.VISIBLE);
		tv_edit.setVisibility(View.VISIBLE);
		tv_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(WardrobeDressshow.this, EditWardrobeDetail.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("clotheslist", (Serializable) clotheslist);
				bundle.putSerializable("clothesmodel", curmodel);
				intent.putExtras(bundle);
				// The result comes back in onActivityResult under REQUEST_EDIT.
				startActivityForResult(intent, REQUEST_EDIT);
			}
		});
		TextView photograph = (TextView) outerView.findViewById(R.id.photograph);
		photograph.setText(getString(R.string.dressshow_save));
		photograph.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				savepicture();
			}
		});

		TextView phone_album = (TextView) outerView.findViewById(R.id.phone_album);
		phone_album.setText(getString(R.string.dressshow_del));
		phone_album.setTextColor(Color.RED);
		phone_album.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				deletewardrobve();
			}
		});
		TextView photoCancel = (TextView) outerView.findViewById(R.id.cancel);
		photoCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 删除衣物
	 * 
	 */
	private void deletewardrobve() {
		// Asks for confirmation first; the delete request is only sent from the OK button, and
		// cancel does nothing.
		DialogKit.showSimpleDialog(this, R.string.del_wardrobe_question, R.string.dialog_ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startLoading();
						ApiFactory.getApi(WardrobeDressshow.this).delClothesByID(WardrobeDressshow.this,
								curmodel.getClothesPhotoID(), muser.getSessionkey(),
								new Response.Listener<ApiResponse<Void>>() {

									@Override
									public void onResponse(ApiResponse<Void> response) {
										stopLoading();
										if (ApiRequest.handleResponse(WardrobeDressshow.this, response)) {
											// The screen closes only when handleResponse accepts
											// the reply; otherwise it stays open.
											finish();
										}
									}
								}, ApiRequest.getErrorListener(WardrobeDressshow.this, mLoadingDialog));
					}
				}, R.string.dialog_cancel, null);
	}

	/**
	 * 网络获取一张图片的详细信息。可能因为别的用户将这种图片隐藏显示或者删除了
	 * 
	 */
	public void loadnewmodel() {
		// Fetches the item by photo id for the wardrobe owner; the loading dialog is passed to the
		// error listener so a failure can end it.
		startLoading();
		ApiFactory.getApi(this).getClothesByID(this, curmodel.getClothesPhotoID(), String.valueOf(viewuserid),
				muser.getSessionkey(), new Response.Listener<ApiResponse<ClothesDetail>>() {

					@Override
					public void onResponse(ApiResponse<ClothesDetail> response) {
						stopLoading();
						if (ApiRequest.handleResponse(WardrobeDressshow.this, response)) {
							if (response.getFirstObject() != null) {
								// When curmodel.isNeedload() is true and the server's photo name
								// differs from the one held, the error page is shown and curmodel
								// keeps its old value.
								if (!response.getFirstObject().getClothesPhotoName()
										.equals(curmodel.getClothesPhotoName()) && curmodel.isNeedload()) {
									Utils.displayErrorView(WardrobeDressshow.this, R.string.error_title_clothes);
									return;
								}
								// From here on the server copy replaces the one passed in through
								// the Intent.
								curmodel = response.getFirstObject();
								if (curmodel != null) {
									// Another user's item with status 1 shows the forbid page
									// instead of the item.
									if (viewuserid != muser.getUserID() && curmodel.getStatus() == 1) {
										Utils.displayErrorView(WardrobeDressshow.this,
												R.string.error_title_photodetail_forbid);
										return;
									}
									initdata();
								} else {
									Utils.displayErrorView(WardrobeDressshow.this, R.string.error_title_clothes);
								}
							} else {
								Utils.displayErrorView(WardrobeDressshow.this, R.string.error_title_clothes);
							}
						}
					}
				}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_EDIT:
			if (resultCode == RESULT_OK) {
				// A successful edit reloads from the server, since the edit screen only received a
				// copy of curmodel.
				loadnewmodel();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Writes mBitmap as a PNG named after the photo into the image save directory. Any existing
	 * file with that name is deleted first, and PNG ignores the quality value of 100.
	 */
	private void savepicture() {
		if (mBitmap == null) {
			Toast.makeText(getApplicationContext(), getString(R.string.imagesave_failed), Toast.LENGTH_SHORT).show();
		} else {
			String filePath = AppManager.getInstance().getFileName(curmodel.getClothesPhotoName(),
					ImagePath.getImageSavePathDir());
			File file = new File(filePath);
			if (file.exists())
				file.delete();
			try {
				FileOutputStream fos = new FileOutputStream(file);
				try {
					mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					// The finally block closes the stream even if compressing fails; errors from
					// opening or closing land in the catch and show the failure toast.
					fos.close();
				}
				// On success the toast shows the full saved path.
				Toast.makeText(getApplicationContext(), getString(R.string.imagesave_path) + filePath,
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), getString(R.string.imagesave_failed), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The two top-bar buttons share this handler. For your own item with status 1, initdata
		// has already replaced the more button's listener, so that case never reaches here.
		switch (v.getId()) {
		case R.id.top_right_view:
			ArrayList<String> photoUrl = new ArrayList<String>();
			photoUrl.add(curmodel.getClothesPhotoName());
			// Shares the current photo name as a one-element list.
			ShareManger.shareApp(this, this.getResources().getString(R.string.share_clothes), photoUrl, 1);
			break;
		case R.id.top_right_more:
			// Read-only viewers can only save the picture; owners get the edit, save and delete
			// menu.
			if (readonly) {
				savepicture();
			} else {
				dialog.show();
			}
			break;
		}
	}

	@Override
	public void displayNetErrorPage() {
		// The layout is inflated again, so initview must rebind every view field before loading
		// again; the menu dialog built earlier is kept.
		setContentView(R.layout.activity_wardrobedressshow);
		initview();
		loadnewmodel();
	}
}
