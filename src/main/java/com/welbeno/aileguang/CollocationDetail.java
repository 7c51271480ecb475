/*
 * Shows one collocation, received as the serialized "model" extra, as a large top picture plus a
 * grid of its other pictures. onCreate builds the views, asks the server for the collocation's
 * pictures, and prepares a bottom menu dialog. loaddata rebuilds curmodel's detail list from the
 * server nodes and records isEnable from the first node. initdata then fills the top image and the
 * grid, and picks which top-bar icons show based on ownership and isEnable. The menu offers edit,
 * which reloads on return, and delete, which confirms, calls the API, sets RESULT_OK and finishes.
 * Taps on unbanned pictures open an image viewer or a clothes detail screen.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.CollocationDetailNode;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SquareImageView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollocationDetail extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, AdapterView.OnItemClickListener, Utils.NetErrorPage {

	/**
	 * On return under this code, onActivityResult copies the edited name and reloads.
	 */
	private final static int REQUEST_EDIT = 10;

	private CollocationInfo curmodel;
	private Guser muser;
	private Context mcontext;
	private GridView gd_main;
	private SquareImageView img_top;
	private TextView tv_ban;
	private MyTopBar mtopbar;
	private ImageView img_more;
	private ImageView img_share;
	/**
	 * Holds an empty placeholder until initdata sets it to the first detail entry. Taps on the top
	 * image pass it to showclothes.
	 */
	private WardrobeCollocationModel mfirstnode;
	private int viewuserid;
	private MySimpleAdapter mAdapter;
	private Dialog dialog;
	/**
	 * Starts true and is overwritten from the first server node in loaddata. initdata reads it to
	 * choose the error view, the delete-only icon, or the normal icons.
	 */
	private boolean isEnable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collocationdetail);
		curmodel = (CollocationInfo) this.getIntent().getExtras()
				.getSerializable("model");
		// Compared with the logged-in user's id in initdata to decide ownership.
		viewuserid = this.getIntent().getIntExtra("viewuserid", 0);
		UserManager usermanager = UserManager.getInstance();
		muser = usermanager.getUser(this);
		mcontext = this;

		// init views
		initview();

		// load data
		loaddata();

		// init pop window
		initpopwindow();
	}

	/**
	 * Also rerun from displayNetErrorPage after setContentView, so it looks the views up again and
	 * resets mfirstnode.
	 */
	private void initview() {
		mtopbar = new MyTopBar(this);
		mtopbar.getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CollocationDetail.this.finish();
			}

		});

		img_top = (SquareImageView) findViewById(R.id.img_collocationdetail_main);
		img_top.setOnClickListener(this);
		img_top.setMcuscaletype(SquareImageView.CusScaleType.stfreeHeight);

		img_more = (ImageView) findViewById(R.id.top_right_more);
		img_more.setOnClickListener(this);

		img_share = (ImageView) findViewById(R.id.top_right_view);
		img_share.setOnClickListener(this);

		// Both top-right icons stay hidden until initdata decides which to show.
		img_more.setVisibility(View.GONE);
		img_share.setVisibility(View.GONE);

		tv_ban = (TextView) findViewById(R.id.tv_collocationdetail_ban);

		gd_main = (GridView) findViewById(R.id.gd_collocationdetail_main);
		gd_main.setOnItemClickListener(this);

		// keep the scroll view at the top once the grid is laid out
		ViewTreeObserver vto = gd_main.getViewTreeObserver();
		// The listener removes itself after the first layout pass with the grid's adapter set.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Until the adapter is set, the listener stays registered and scrolls the view to
				// the top on every layout pass.
				if (gd_main.getAdapter() != null) {
					gd_main.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				ScrollView sv_main = (ScrollView) findViewById(R.id.sv_collocation_main);
				if (sv_main != null) {
					sv_main.scrollTo(0, 0);
				}
			}

		});

		mfirstnode = new WardrobeCollocationModel();
	}

	private void initdata() {
		mtopbar.setTitleText(curmodel.getClothesCollocationName());
		// Works on a copy, so removing entries here does not change curmodel's detail list, which
		// the share action still reads in full.
		List<WardrobeCollocationModel> alist = new ArrayList<WardrobeCollocationModel>(curmodel.getDetaillist());
		if (alist.size() > 0) {
			ImageLoaderManager.displayImage(
					CollocationDetail.this,
					img_top,
					alist.get(0).getUrl(),
					R.drawable.default_image_m,
					img_top.getWidth(),
					img_top.getHeight());
			mfirstnode = alist.get(0);
			// The first entry is shown in the top image, so it is dropped from the grid's list.
			alist.remove(0);

			// 删除新增图片
			for (int i=0; i<alist.size();){
				if (alist.get(i).isAddimg())
					alist.remove(i);
				else
					i++;
			}

			// 如果第一个图片已被封禁，显示封禁标签
			if (mfirstnode.getStatus() == 1) {
				tv_ban.setVisibility(View.VISIBLE);
			} else {
				tv_ban.setVisibility(View.GONE);
			}

				// 是否属于自己
				if (muser.getUserID() != viewuserid) {
					if(!isEnable){
						Utils.displayErrorView(CollocationDetail.this, R.string.error_title_collocation);
					}else{
						img_more.setVisibility(View.GONE);
						img_share.setVisibility(View.GONE);
					}
				} else {
					if (!isEnable) {
						img_share.setVisibility(View.GONE);
						img_more.setImageResource(R.drawable.delete);
						img_more.setVisibility(View.VISIBLE);
						// Replaces the listener set in initview, so the top_right_more case in
						// onClick no longer runs for this icon until initview is called again.
						img_more.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								deletecollocatioin();
							}
						});
					} else {
						img_more.setVisibility(View.VISIBLE);
						img_share.setVisibility(View.VISIBLE);
					}
				}

			// A new adapter is built from the filtered copy each time initdata runs.
			mAdapter = new MySimpleAdapter(alist);
			gd_main.setAdapter(mAdapter);
		}
	}

	private void loaddata() {
		// stopLoading runs on every response. Failures go through the net error listener
		// with mLoadingDialog.
		startLoading();
		ApiFactory
				.getApi(this)
				.GetCollocationById(
						this,
						curmodel.getClothesCollocationID(),
						muser.getSessionkey(),
						new Response.Listener<ApiResponse<CollocationDetailNode>>() {
							@Override
							public void onResponse(ApiResponse<CollocationDetailNode> response) {
								stopLoading();
								if (ApiRequest.handleResponse(CollocationDetail.this,
										response)) {
									// A null list and an empty list both show the same error view
									// and leave curmodel untouched.
									if (response.getList()==null){
										Utils.displayErrorView(CollocationDetail.this, R.string.error_title_collocation);
									}else if (response.getList().size()==0){
										Utils.displayErrorView(CollocationDetail.this, R.string.error_title_collocation);
									}else{
									// 删除原单品列表
									curmodel.getDetaillist().clear();
									
									// Only the first node's collocation status decides isEnable
									// for the whole screen.
									isEnable = (response.getList().get(0)).getCollocationStatus()==0 ; // 状态为0表示搭配未被封禁
									
									for (int i = 0; i < response.getList()
											.size(); i++) {
										CollocationDetailNode node = response
												.getList().get(i);
										WardrobeCollocationModel smodel = new WardrobeCollocationModel();
										smodel.setNetpicture(true);
										smodel.setCollocationPictureID(node
												.getCollocationPhotoID());
										smodel.setPictureid(node
												.getClothesPhotoID());
										smodel.setPicturename(node
												.getClothesPhotoName());
										smodel.setStatus(node.getStatus());
										// Index 0 gets the full-size image URL for the top
										// picture, and the rest get small URLs for the grid.
										if (i == 0) {
											smodel.setUrl(
													Utils.getClothesImgUrl(node.getClothesPhotoName()));
										} else {
											smodel.setUrl(
											Utils.getClothesImgUrlSmall(node.getClothesPhotoName()));
										}
										curmodel.getDetaillist().add(smodel);
									}
									// Runs only after the detail list has been fully rebuilt,
									// because initdata reads it.
									initdata();
								}
								}
							}
						},
						ApiRequest.getNetErrorListener(CollocationDetail.this,
								mLoadingDialog));
	}

	private void initpopwindow() {
		View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view,
				null);
		TextView tv_title = (TextView) outerView
				.findViewById(R.id.photo_title);
		tv_title.setText(getString(R.string.wardrobe_menutitle));
		tv_title.setVisibility(View.VISIBLE);
		LinearLayout photoChooser = (LinearLayout) outerView
				.findViewById(R.id.photoChooser);
		photoChooser.setVisibility(View.VISIBLE);
		// The dialog is built once in onCreate and shown again on each tap of top_right_more.
		// displayNetErrorPage does not rebuild it.
		dialog = new WheelView.MyDialog(this, outerView);

		View line_edit = (View) outerView.findViewById(R.id.line_authconfig);
		TextView view1 = (TextView) outerView.findViewById(R.id.authconfig);
		line_edit.setVisibility(View.GONE);

		TextView photograph = (TextView) outerView
				.findViewById(R.id.photograph);
		photograph.setText(getString(R.string.collocation_title_edit));
		photograph.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(CollocationDetail.this,
						WardrobeCollocationEdtActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("model", (CollocationInfo) curmodel);
				intent.putExtras(bundle);
				// The editor's result comes back under REQUEST_EDIT.
				startActivityForResult(intent, REQUEST_EDIT);
			}
		});

		TextView phone_album = (TextView) outerView
				.findViewById(R.id.phone_album);
		phone_album.setText(getString(R.string.collocation_title_del));
		// ARGB 0xffff0000 is opaque red, which sets the delete entry apart.
		phone_album.setTextColor(0xffff0000);
		phone_album.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				deletecollocatioin();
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

	private void deletecollocatioin() {
		// The delete request is sent only from the confirm button. The cancel button has no
		// listener.
		DialogKit.showSimpleDialog(this, R.string.del_collocation_question,
				R.string.dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startLoading();
						ApiFactory
								.getApi(CollocationDetail.this)
								.DelCollocationByID(
										CollocationDetail.this,
										muser.getSessionkey(),
										curmodel.getClothesCollocationID(),
										new Response.Listener<ApiResponse<Void>>() {
											@Override
											public void onResponse(
													ApiResponse<Void> response) {
												stopLoading();
												if (ApiRequest.handleResponse(
														CollocationDetail.this,
														response)) {
													// RESULT_OK is what makes the list screen reload
													// when it receives REQUEST_DETAIL.
													CollocationDetail.this
															.setResult(RESULT_OK);

													CollocationDetail.this
															.finish();
												}
											}
										},
										ApiRequest.getErrorListener(CollocationDetail.this,
												mLoadingDialog));
					}
				}, R.string.dialog_cancel, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_EDIT: {
			if (resultCode == RESULT_OK) {
				// Only the name is taken from the editor's result. The pictures are refreshed by
				// loaddata.
				CollocationInfo node = (CollocationInfo) data.getExtras()
						.getSerializable("model");
				curmodel.setClothesCollocationName(node
						.getClothesCollocationName());
				loaddata();
			}
		}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_collocationdetail_main:
			showclothes(mfirstnode);
			break;
		case R.id.top_right_more:
			dialog.show();
			break;
		case R.id.top_right_view:
			ArrayList<String> photoUrl = new ArrayList<String>();
			// Sharing collects picture names, not URLs, from the full detail list, including the
			// first picture.
			for (WardrobeCollocationModel node : curmodel.getDetaillist()) {
				photoUrl.add(node.getPicturename());
			}
			ShareManger.shareApp(this, this.getResources().getString(
					R.string.share_collocation), photoUrl, 2);
			break;
		}
	}

	private void showclothes(WardrobeCollocationModel wcmodel) {
		// Pictures with status 1 are banned and ignore taps. A picture id of 0 opens the image
		// viewer on that single URL. Otherwise the clothes detail screen opens, built from the id
		// and name, with an empty clothes list.
		if (wcmodel.getStatus() != 1) {
			if (wcmodel.getPictureid() == 0) {
				ArrayList<String> ilist = new ArrayList<String>();
				ilist.add(wcmodel.getUrl());
				AutoImagesActivity.launch(this, ilist, 0);
			} else {
				ClothesDetail node = new ClothesDetail();
				node.setClothesPhotoID(wcmodel.getPictureid());
				node.setClothesPhotoName(wcmodel.getPicturename());
				node.setNeedload(true);
				WardrobeDressshow.Show(this, node, new ArrayList<com.welbeno.aileguang.model.Clothes>(), viewuserid);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		// The grid has no header row, so its position is used directly as the adapter index.
		WardrobeCollocationModel wcmodel = (WardrobeCollocationModel) mAdapter.getItem(index);
		showclothes(wcmodel);
	}

	private class MySimpleAdapter extends BaseAdapter {

		private List<WardrobeCollocationModel> mList;

		public MySimpleAdapter(List<WardrobeCollocationModel> aList) {
			// Keeps its own copy of the list it is given.
			mList = new ArrayList<WardrobeCollocationModel>(aList);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// Every item reports id 0.
			return 0;
		}

		@Override
		public View getView(final int index, View arg1, ViewGroup arg2) {
			// A new row view is inflated on every call, and the recycled view argument is not
			// reused.
			View view = LayoutInflater.from(mcontext).inflate(
					R.layout.item_wardrobedetail, null);
			RelativeLayout rl_main = (RelativeLayout) view
					.findViewById(R.id.rl_wardrobe_item_box);
			rl_main.setBackgroundColor(0xff000000);
			ImageView imgtmp = (ImageView) view
					.findViewById(R.id.img_wardrobe_item_main);
			TextView tv_detailban = (TextView) view
					.findViewById(R.id.tv_wardrobe_item_ban);

			// 设置被封禁标签到中心位置
			DisplayMetrics dm =new DisplayMetrics();                 
			getWindowManager().getDefaultDisplay().getMetrics(dm); 
			// The cast applies after the multiply. For example, a scaledDensity of
			// 2.75 gives 82 pixels.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					(int) (dm.scaledDensity * 30),
					Gravity.CENTER);  
			lp.setMargins(0, 0,0, 0);  
			tv_detailban.setLayoutParams(lp);

			WardrobeCollocationModel model = mList.get(index);
			if (model.getStatus() == 1) {
				tv_detailban.setVisibility(View.VISIBLE);
			} else {
				tv_detailban.setVisibility(View.GONE);
			}

			// load image
			if (mList.get(index).isNetpicture()) {
				// Network pictures are loaded by URL at 400x400. Other pictures treat the URL as a
				// local file path and decode it at the same size.
				ImageLoaderManager.displayImage(mcontext, imgtmp, model.getUrl(), R.drawable.default_image_m, 400, 400);
			} else {
				Bitmap bm = null;
				try {
					bm = BitmapUtils.compressImage(
							new File(model.getUrl()), 400, 400, 100);
				} catch (IOException e) {
					// On IOException the stack trace is printed and bm stays null, and the null is
					// still wrapped in a BitmapDrawable.
					e.printStackTrace();
				}
				imgtmp.setImageDrawable(new BitmapDrawable(mcontext
						.getResources(), bm));
			}

			return view;
		}

	}

	@Override
	public void displayNetErrorPage() {
		// The retry resets the layout, then reruns initview and loaddata. The menu dialog built by
		// initpopwindow is kept.
		setContentView(R.layout.activity_collocationdetail);
		initview();
		loaddata();
	}
}
