/*
 * Shows one album photo with its publisher header, a praise toggle and a pull-to-refresh list of
 * comments on it. onCreate reads the Gphoto from the intent and builds the views and header, and
 * onResume starts loading through ListController, which gets this activity as its callback for
 * onLoadCache, onLoadData and onSaveData. onLoadData fetches the comment list and, for page 1, the
 * praise state, which is kept in isPraised and flipped by bePraise. A long press stores the chosen
 * comment and its row position, and the dialog's delete button then reaches deleteTalk_sure
 * through onClick. A successful praise change or deletion sets RESULT_OK for the caller.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.PhotoDiscussAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GphotoDiscussDao;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.model.GphotoDiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

/***此界面显示用户某个相册相片信息包括主要的特写相片和点赞数评论及时间**/
public class PhotoDiscussActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		AdapterView.OnItemLongClickListener, ListController.Callback<GphotoDiscuss>, Utils.NetErrorPage {

	/**
	 * Key under which launch stores the Gphoto and onCreate reads it back.
	 */
	private static final String EXTRA_GPHOTO = "extra_gphoto";
	private MyTopBar mTopBar;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ListController<GphotoDiscuss> mListController;
	private PhotoDiscussAdapter mAdapter;
	/**
	 * Latest comment-list request; cancelled in onPause and before each new list fetch so only one
	 * list request is pending. Praise requests are not kept here.
	 */
	private ApiRequest<?> mRequest;
	private Gphoto mGphoto;
	private GphotoDiscussDao mGphotoDiscussDao;
	// 以下是头部
	private ImageView head_publisher; // 头部图片
	private TextView tv_publisher; // 头部用户昵称
	private TextView tv_publishtime;// 头标题下时间
	private RelativeLayout rl_bottom_dissuss; // 底部评论布局
	private RelativeLayout rl_bottom_praise; // 底部点赞布局
	/**
	 * 1 means the current user has praised this photo, anything else means not; bePraise sends the
	 * cancel request only when this is nonzero.
	 */
	private int isPraised = 0; // 此相册是否被点赞
	private ImageView iv_bottom_praise; // 底部点赞标识
	private DynamicHeightImageView image_photo; // 头部大图图片
	//底部悬浮菜单
	private View popupWindow;
	private Dialog dialog;
	/**
	 * Re-read from UserManager before most actions, so it reflects the login state at that moment.
	 */
	private Guser tphoneuser;//本人的信息
	/**
	 * Row position from the long press; the adapter index is this minus 2.
	 */
	private int position;
	private SharedPreferences sPref_xml;
	/**
	 * Comment chosen by the last long press, read later by deleteTalk_sure.
	 */
	private GphotoDiscuss photoDiscuss;//获取评论的信息
	
	/**
	 * Started for a result so the caller sees RESULT_OK after a praise change or a deletion.
	 */
	public static void launch(Activity context, Gphoto gphoto, int requstCode) {
		Intent intent = new Intent(context, PhotoDiscussActivity.class);
		intent.putExtra(EXTRA_GPHOTO, gphoto);
		context.startActivityForResult(intent, requstCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_discuss); 
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		// Must be non-null: initHead and every load callback dereference it.
		mGphoto = (Gphoto) getIntent().getSerializableExtra(EXTRA_GPHOTO);
		mGphotoDiscussDao = DaoFactory.create(this, GphotoDiscussDao.class);
		initViews();
		initHead();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the list each time the screen returns to the foreground, e.g. after posting a
		// comment.
		initData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling the pending list request means its callback won't arrive, so the refresh
		// indicator is stopped here instead.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}
	
	private void initViews() {
		
		mTopBar = new MyTopBar(this);
		mTopBar.getCenterView().setVisibility(View.GONE);
		
		//创造头布局
		View header = getLayoutInflater().inflate(R.layout.block_header_photo_discuss, null);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Only pull-down refresh is enabled; there is no pull-up loading from the end.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullToRefreshListView.setEmptyView(null);
		mListView = mPullToRefreshListView.getRefreshableView(); 
		// Added as non-selectable and before setAdapter.
		mListView.addHeaderView(header, null, false);
		
		mAdapter = new PhotoDiscussAdapter(this); //评论Adapter
		mListView.setAdapter(mAdapter);
		
		mListView.setOnItemLongClickListener(this);//给评论条目添加长按监听事件
		mListController = new ListController<GphotoDiscuss>(this, mPullToRefreshListView, mAdapter); 
		mListController.setEmptyView(null);
		mListController.setCallback(this);
		mAdapter.notifyDataSetChanged();
		
		//底部评论透明布局
		rl_bottom_dissuss = (RelativeLayout) findViewById(R.id.rl_bottom_dissuss);
		rl_bottom_dissuss.setOnClickListener(this);
		//底部点赞透明布局
		rl_bottom_praise = (RelativeLayout) findViewById(R.id.rl_bottom_praise);
		rl_bottom_praise.setOnClickListener(this);
		//头像图片
		head_publisher = (ImageView) findViewById(R.id.head_publisher);
		head_publisher.setOnClickListener(this);
		//头部用户昵称
		tv_publisher = (TextView) findViewById(R.id.tv_publisher);
		//头部下时间
		tv_publishtime = (TextView) findViewById(R.id.tv_publishtime); 
		//底部点赞标识
		iv_bottom_praise =  (ImageView) findViewById(R.id.iv_bottom_praise);
		//大图特写
		image_photo = (DynamicHeightImageView) findViewById(R.id.image_photo);
		image_photo.setHeightRatio(1);
		image_photo.setOnClickListener(this);
	}
	
	private void initData() {
		mListController.initData();
	}
	
	
	private void initHead() {
		tv_publisher.setText(mGphoto.getNickName());
		// Drops everything from the last colon, so a time of "10:20:33" shows as "10:20". The
		// value must contain a colon, otherwise lastIndexOf returns -1 and substring throws.
		tv_publishtime.setText(mGphoto.getAddTime().substring(0, mGphoto.getAddTime().lastIndexOf(":")));

		//头像
		if (mGphoto.getProfilePhotoURL() != null) {
			ImageLoaderManager.displayImage(this, head_publisher,Utils.getPhoneUserHeadUrl( mGphoto.getProfilePhotoURL()),R.drawable.default_head, 200, 200);
		}
		//详情相册大图
		if (mGphoto.getAlbumPhotoName() != null && !mGphoto.getAlbumPhotoName().trim().equals("")) {
			// The forbidden label is only updated when a photo name exists; a nonzero status shows
			// it.
			Utils.displayImage(this,image_photo,Utils.getAnalbumImgUrl(mGphoto.getAlbumPhotoName()), R.drawable.default_sp_detail,720, 1280, 0);
			findViewById(R.id.tv_forbidden).setVisibility((mGphoto.getStatus()==0) ? View.GONE : View.VISIBLE);
		}
	}
	
	
	/**
	 *获得该相册详情是否被点赞 
	 */
	private void getIsAnalbumbePraised() {
		// Without a login the request goes out with user 0 and an empty session key; both are
		// taken from the user only if its session key is present.
		String sessionkey = "";
		int userID = 0;
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser != null) {
			if (tphoneuser.getSessionkey() != null) {
				sessionkey = tphoneuser.getSessionkey();
				userID = tphoneuser.getUserID();
			}
		}
		ApiFactory.getApi(this).getIsAnalbumbePraised(this, userID, mGphoto.getAlbumPhotoID(), sessionkey,
				new Response.Listener<ApiResponse<Integer>>() {
					@Override
					public void onResponse(ApiResponse<Integer> res) {
						if (ApiRequest.handleResponse(PhotoDiscussActivity.this, res)) {
							// Any value other than 1 gives the inactive icon.
							isPraised = res.getFirstObject();
							if (isPraised == 1) {
								//已经被赞变成高亮
								iv_bottom_praise.setImageResource(R.drawable.hd_praise_active);
							} else {
								iv_bottom_praise.setImageResource(R.drawable.hd_praise);
							}
						}
					}
				}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
	}
	

	//点击事件
	@Override
	public void onClick(View v) {
		// Handles both the page's own views and the dialog buttons, since showBottomDialog
		// registers this activity on them.
		switch (v.getId()) {
		case R.id.rl_bottom_dissuss:
			tphoneuser = UserManager.getInstance().getUser(this);
			if (tphoneuser != null) {  
					EditDiscussActivity.launch(this, mGphoto.getAlbumPhotoID(), 0, "", 1);
			} else {
				// Request code 18 makes onActivityResult reload the user after login.
				startActivityForResult(new Intent(this, LoginActivity.class), 18);
			}
			break;
		case R.id.rl_bottom_praise:
			bePraise();
			break;
		case R.id.delete:
			// Passes the user fetched at the last onClick or long-press path; the dialog is closed
			// after the request is sent.
			deleteTalk_sure(tphoneuser);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}	
			break;
		case R.id.cancel:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}	
			break;
		case R.id.head_publisher:// 头像
			Guser user = UserManager.getInstance().getUser(this);
			if(user != null){
				if(mGphoto != null){
					// The publisher opens their own profile editor; anyone else opens the
					// publisher's info page.
					if (UserManager.getInstance().getUser(this).getUserID() == mGphoto.getUserID()) {// 点击人=发布人，进入Register3Activity，非发布人，进入详情信息查看
						startActivity(new Intent(this, Register3Activity.class));
					} else {
						FriendsInfoActivity.launch(this, mGphoto.getUserID(), -1);
					}
				}
			}else{
				Intent intent1 = new Intent(this, LoginActivity.class);
				startActivity(intent1);
			}
			break;
		case R.id.image_photo:
			if(mGphoto != null){
				ArrayList<String> mPhotos = new ArrayList<String>();
				mPhotos.add(Utils.getAnalbumImgUrl(mGphoto.getAlbumPhotoName()));
				
				AutoImagesActivity.launch(PhotoDiscussActivity. this, mPhotos, 0);
			}
			break;
		}
	}
	
	//长按条目 让用户可以删除 自己的评论
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows without a tag are ignored and the press is not consumed.
		if(view.getTag() == null){
			return false;
		}else{
			Guser user = UserManager.getInstance().getUser(this);
			if(user != null){
				// Position 5, for example, reads adapter item 3.
				photoDiscuss = (GphotoDiscuss) mAdapter.getItem(position-2);
				if(photoDiscuss != null && photoDiscuss.getUserID() == user.getUserID()){
					this.position = position;
					showBottomDialog(R.string.discuss_delete_title);
				}else{
					Toast.makeText(this, "您没有权限删除此评论！", Toast.LENGTH_LONG).show();
				}
				// Consumed whether the dialog opened or the no-permission toast was shown.
				return true;
			}else{
				Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
			}
		}
		return false;
	}
	
	
	
	
	/**
	 * 点赞
	 */
	private void bePraise() {
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser == null) {
			startActivityForResult(new Intent(this, LoginActivity.class), 18);// 未登陆 跳入登陆界面
		} else if (mGphoto != null) {
			tphoneuser = UserManager.getInstance().getUser(this);
			if (tphoneuser != null) {
				// Disabled until a response or error arrives so repeated taps can't send
				// overlapping praise requests; every callback path re-enables it.
				rl_bottom_praise.setEnabled(false);
				int userID = tphoneuser.getUserID();
				String sessionkey = tphoneuser.getSessionkey();
				if (isPraised == 0) {
					ApiFactory.getApi(this).bePraiseAnalbumPhoto(this, userID, mGphoto.getAlbumPhotoID(), sessionkey, new Response.Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							if (ApiRequest.handleResponse(PhotoDiscussActivity.this, res)) {
								if (res.getCode() == 0) {// 当前ui界面操作
									isPraised = 1;
									iv_bottom_praise.setImageResource(R.drawable.hd_praise_active);
									Toast.makeText(PhotoDiscussActivity.this, getString(R.string.praise_add), Toast.LENGTH_LONG).show();
									PhotoDiscussActivity.this.setResult(Activity.RESULT_OK);
								}
							}
							// Re-enabled even when handleResponse rejects the response.
							rl_bottom_praise.setEnabled(true);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
							rl_bottom_praise.setEnabled(true);
						}
					});
				} else {
					// 取消点赞
					ApiFactory.getApi(this).cancelBePraiseAnalbumPhoto(this, userID, mGphoto.getAlbumPhotoID(), sessionkey,
							new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (ApiRequest.handleResponse(PhotoDiscussActivity.this, res)) {
										if (res.getCode() == 0) {
											isPraised = 0;
											iv_bottom_praise.setImageResource(R.drawable.hd_praise);
											PhotoDiscussActivity.this.setResult(Activity.RESULT_OK);
										}
									}
									rl_bottom_praise.setEnabled(true);
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									error.printStackTrace();
									Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
									rl_bottom_praise.setEnabled(true);
								}
							});
				}
			} else {
				// 再次检测是否登录
				rl_bottom_praise.setEnabled(true);
				startActivity(new Intent(this, LoginActivity.class));
			}
		}
	}
	
	/*
	 * 显示底部的悬浮窗口，是否删除此条评论
	 * @params resId 悬浮窗口显示的资源文字
	 */
	public void showBottomDialog(int resId){
		// A new view and dialog are built each time, replacing the previous dialog reference used
		// by the delete and cancel cases.
		popupWindow = getLayoutInflater().inflate(R.layout.popupwindow_delete, null);
		TextView title = (TextView)popupWindow.findViewById(R.id.title);
		title.setText(resId);
		// 为了确定是删除还是取消按钮
		popupWindow.findViewById(R.id.delete).setOnClickListener(this);
		popupWindow.findViewById(R.id.cancel).setOnClickListener(this);
			//设置悬浮窗口的布局
		 dialog = new WheelView.MyDialog(this, popupWindow);
		dialog.show();
	}
	/**
	 * 删除评论----确定执行  联网删除此评论
	 */
	private void deleteTalk_sure(Guser user) {
		tphoneuser = UserManager.getInstance().getUser(this);
		if(tphoneuser == null){
			Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
		}else{
			// Deletion proceeds only for a comment owned by the passed user; otherwise nothing
			// happens and no message is shown.
			if(photoDiscuss != null && photoDiscuss.getUserID() == user.getUserID()){
				startLoading();
				ApiFactory.getApi(this).delAnalbumDiscussByID(this, photoDiscuss.getAlbumDiscussID(), user.getSessionkey(), new Response.Listener<ApiResponse<Void>>(){

					@Override
					public void onResponse(ApiResponse<Void> res) {
						stopLoading();
						if(ApiRequest.handleResponse(PhotoDiscussActivity.this, res)){
							if(res.getCode() == 0){
								Toast.makeText(PhotoDiscussActivity.this, getString(R.string.admin_delete_sucessfully), Toast.LENGTH_LONG).show();
								
								// Removes the row at once using the stored position, then initData
								// reloads the list from the server.
								mAdapter.remove(position - 2);
								setResult(RESULT_OK);
								PhotoDiscussActivity.this.initData();
							}
						}
					}
				}, ApiRequest.getErrorListener(this, mLoadingDialog));	
			}
		}
	}


	// 本地缓存
	@Override
	public List<GphotoDiscuss> onLoadCache(final Pager p) {
		// Cached comments are keyed by the album photo id in the PhotoID column.
		List<GphotoDiscuss> list = mGphotoDiscussDao.findListByFields(null, "PhotoID=?", new String[] { String.valueOf(mGphoto.getAlbumPhotoID()) }, null);
		return list;
	}

	@Override
	public void onLoadData(Pager p) {
		
		 // Praise state is fetched only when page 1 is requested, i.e. on a fresh load or refresh.
		 if(p != null && p.pageNumber == 1){ 
			 getIsAnalbumbePraised();
		 }
		
		String sessionkey = "";
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser != null) {
			if (tphoneuser.getSessionkey() != null) {
				sessionkey = tphoneuser.getSessionkey();
			}
		}
		// Cancels any earlier list request so a slow older response can't overwrite newer results.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(this).getAnalbumDiscussListByID(this, mGphoto.getAlbumPhotoID(), sessionkey, 
					new Response.Listener<ApiResponse<GphotoDiscuss>>() {
						@Override
						public void onResponse(ApiResponse<GphotoDiscuss> res) {
							// Stops the refresh indicator before checking the response, so it
							// stops on rejected responses too.
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(PhotoDiscussActivity.this, res)) {
								mListController.onRefreshUI(res.getList());
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							mPullToRefreshListView.onRefreshComplete();
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
						}
					});
	}

	@Override
	public void onSaveData(List<GphotoDiscuss> data) {
		if (data != null) {
			// Replaces this photo's cached comments: old rows are deleted, then the new list is
			// inserted. Null data leaves the cache unchanged.
			mGphotoDiscussDao.deleteByFields("PhotoID=?", new String[] { String.valueOf(mGphoto.getAlbumPhotoID()) });
			mGphotoDiscussDao.insertAll(data);
		}
	}
	
	// 登录返回后重新获取用户；请求码21返回后刷新列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any return from request 18 reloads the user; request 21 reloads the list only when
		// result code 4 comes back.
		if(requestCode == 18){
			tphoneuser = UserManager.getInstance().getUser(this);
		}else if(requestCode == 21 && resultCode == 4){
			initData();
		}
	}
	
	// 重新加载界面并刷新数据
	@Override
	public void displayNetErrorPage() {
		// Reinflating the layout replaces every view, so initViews and initHead must rebind all
		// fields and listeners before initData loads again.
		setContentView(R.layout.activity_photo_discuss);

		initViews();
		initHead();
		initData();
	}
}
