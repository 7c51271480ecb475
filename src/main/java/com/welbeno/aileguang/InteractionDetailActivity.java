/*
 * Shows one interaction post above its discussion list, and lets the signed-in user praise the
 * post, comment on it, and delete their own post or comments. onCreate reads the id and paging
 * flag from the intent, builds the views and requests the post detail. onResume then starts the
 * discussion list through the ListController, which calls back into onLoadCache, onLoadData and
 * onSaveData. mGinteraction stays null until the detail response arrives, and until then the
 * praise, delete, share, image and expand actions stop early. Both delete flows share one bottom
 * dialog, and its title text later decides which delete request is sent.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.InteractionDiscussAdapter;
import com.welbeno.aileguang.adapter.InteractionImageAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinteractiondiscussDao;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.welbeno.aileguang.model.GinteractiondiscussList;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InteractionDetailActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		AdapterView.OnItemLongClickListener, ListController.Callback<Ginteractiondiscuss> {

	/**
	 * Intent extra key read in onCreate. launch never sets it, so a caller that wants every
	 * discussion loaded at once must put false under this key; any other caller gets paged
	 * loading.
	 */
	public static String IS_PAGE = "is_page";
	
	private MyTopBar mTopBar;
	private ImageButton mDelete;
	private String mToFriendMark;
	private String tonickname;

	private int touserid;
	/**
	 * List position of the long-pressed discussion, counting the two leading rows; the delete
	 * callback subtracts 2 from it to remove the matching adapter item.
	 */
	private int position;
	/**
	 * Discussion chosen by the last long press; its owner is checked again against the user before
	 * its delete request is sent.
	 */
	private Ginteractiondiscuss interactiondiscuss;
	/**
	 * Dialog content inflated by showBottomDialog. deleteTalk_sure reads its title text back to
	 * tell a comment delete from a post delete, so it must exist before either delete button is
	 * tapped.
	 */
	private View popupWindow;
	private Guser tphoneuser;
	/**
	 * Bottom dialog from showBottomDialog, replaced on each call and dismissed by the delete and
	 * cancel clicks.
	 */
	private Dialog dialog;
	private SharedPreferences sPref_xml;
	/**
	 * True uses Mode.BOTH with getInteractionDiscussByPage; false allows only a pull from the
	 * start and fetches all discussions in one request.
	 */
	private boolean isPage = true; // 分页切全部

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private InteractionDiscussAdapter mAdapter;
	private ListController<Ginteractiondiscuss> mListController;
	private GinteractiondiscussDao mGinteractiondiscussDao;
	/**
	 * Latest discussion list request, kept so onLoadData and onPause can cancel it before a new
	 * one starts or the screen pauses.
	 */
	private ApiRequest<?> mRequest;
	/**
	 * Interaction id from the intent, -1 when the extra is missing; it keys the detail,
	 * discussion, cache and delete requests.
	 */
	private int mId;
	private String mEntityName;

	/**
	 * Set only when the server returned the post with state 0.
	 */
	private Ginteraction mGinteraction; // 活动信息

	private TextView mTitleTv;
	private TextView mPublishName;
	private TextView tv_publisher;
	private TextView tv_publishtime;
	private TextView mTime;
	private TextView mDiscussCount;
	private TextView mPraise;
	private TextView mContent;
	private TextView mOpen;
	private TextView mDiscussMore;
	private RelativeLayout rl_bottom_dissuss;
	private RelativeLayout rl_bottom_praise;
	private ImageView iv_bottom_praise;
	private ImageView head_publisher,top;

	private DynamicHeightImageView mInteractionImage;
	private GridView gv_image;
	private InteractionImageAdapter mImageAdapter;
	private EditText mDiscussText;
	private Button mSubmit;
	private String mTitle;

	/**
	 * Passes the id and title extras read in onCreate; the title lets the header show text before
	 * the detail request returns.
	 */
	public static void launch(Context context, int id, String title) {
		Intent intent = new Intent(context, InteractionDetailActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra("extra_name", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interaction_detail2);
		// Preferences load before initViews, because initViews reads the discussion label from
		// them.
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		mId = getIntent().getIntExtra("extra_id", -1);
		mTitle = getIntent().getStringExtra("extra_name");
		// isPage must be read before initViews, which picks the pull mode from it.
		isPage = getIntent().getBooleanExtra(IS_PAGE, true);
		mGinteractiondiscussDao = DaoFactory.create(this, GinteractiondiscussDao.class);
		initViews();
		// The detail is requested once per creation, while the list reloads in onResume, so
		// returning to the screen refreshes comments but not the post header.
		getInteractionByInterID();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the discussion list reloads after coming back from the comment
		// editor or the login screen.
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling keeps a list response from landing while paused, and onRefreshComplete stops
		// any refresh indicator the cancelled request left running.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		 mTopBar.getCenterView().setVisibility(View.GONE);
		// The share button is wired here but hidden at once; share also does nothing until the
		// detail has loaded.
		mTopBar.setupRightView(R.drawable.header_share_b, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				share();
			}

		});
		mTopBar.getRightView().setVisibility(View.INVISIBLE);

		View header = getLayoutInflater().inflate(R.layout.block_header_interaction_detail, null);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		if (isPage) { // 分页加载评论
			// Pulling from the end loads further pages; all-at-once mode allows only a pull from
			// the start, since there is no next page.
			mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else { // 一次加载全部评论
			mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		mPullToRefreshListView.setEmptyView(null);
		mListView = mPullToRefreshListView.getRefreshableView();
		// Passing false makes the detail header non-selectable. It is one of the two leading rows
		// that onItemLongClick subtracts and onLoadData adds back.
		mListView.addHeaderView(header, null, false);
		mAdapter = new InteractionDiscussAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemLongClickListener(this);
		// The controller gets this activity as its callback, so its loads come back through
		// onLoadCache, onLoadData and onSaveData below.
		mListController = new ListController<Ginteractiondiscuss>(this, mPullToRefreshListView, mAdapter);
		mListController.setEmptyView(null);
		mListController.setCallback(this);
mAdapter.notifyDataSetChanged();
		mDelete = (ImageButton) findViewById(R.id.interaction_delete);
		mDelete.setOnClickListener(this);

		rl_bottom_dissuss = (RelativeLayout) findViewById(R.id.rl_bottom_dissuss);
		rl_bottom_dissuss.setOnClickListener(this);

		rl_bottom_praise = (RelativeLayout) findViewById(R.id.rl_bottom_praise);
		rl_bottom_praise.setOnClickListener(this);

		top = (ImageView) findViewById(R.id.top);

		mTitleTv = (TextView) findViewById(R.id.item_title);
		if (mTitle != null) {
			mTitleTv.setText(mTitle);
		}
		mPublishName = (TextView) findViewById(R.id.item_publisher);
		mTime = (TextView) findViewById(R.id.item_time);

		mDiscussCount = (TextView) findViewById(R.id.discussCount);
		mPraise = (TextView) findViewById(R.id.item_praise);

		head_publisher = (ImageView) findViewById(R.id.head_publisher);
		head_publisher.setOnClickListener(this);

		tv_publisher = (TextView) findViewById(R.id.tv_publisher);
		tv_publishtime = (TextView) findViewById(R.id.tv_publishtime);

		iv_bottom_praise = (ImageView) findViewById(R.id.iv_bottom_praise);

		mContent = (TextView) findViewById(R.id.content);
		mOpen = (TextView) findViewById(R.id.open);
		mOpen.setOnClickListener(this);

		mInteractionImage = (DynamicHeightImageView) findViewById(R.id.interaction_image);
		gv_image = (GridView) findViewById(R.id.gv_image);
		mInteractionImage.setHeightRatio(1.0);
		mInteractionImage.setOnClickListener(this);

		mDiscussMore = (TextView) findViewById(R.id.discussMore);
		mDiscussMore.setOnClickListener(this);

		mSubmit = (Button) findViewById(R.id.submit);
		mSubmit.setOnClickListener(this);
		mDiscussText = (EditText) findViewById(R.id.discussText);

		((TextView) findViewById(R.id.discuss_lable)).setText(sPref_xml.getString("INTERACTION_PAGE_DISCUSS_TITLE",
				getString(R.string.discuss_lable)));

	}

	private void initData() {
		mListController.initData();
	}

	private void getInteractionByInterID() {
		tphoneuser = UserManager.getInstance().getUser(this);
		// A guest sends uid 0 and an empty session key. Real values are used only when a user with
		// a session key exists.
		String sessionKey = "";
		int uid = 0;
		if ((tphoneuser != null) && (tphoneuser.getSessionkey() != null)) {
			sessionKey = tphoneuser.getSessionkey();
			uid = tphoneuser.getUserID();
		}
		ApiFactory.getApi(InteractionDetailActivity.this).getInteractionByInterID(InteractionDetailActivity.this, mId, uid, sessionKey,
				new Response.Listener<ApiResponse<Ginteraction>>() {

					@Override
					public void onResponse(ApiResponse<Ginteraction> res) {
						// Loading ends before the result is checked, so it stops on a rejected
						// response as well as on success.
						stopLoading();
						if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
							Ginteraction ginteraction = res.getFirstObject();
							// Only state 0 is shown. A null object or any other state shows the
							// error view and leaves mGinteraction null.
							if ((ginteraction != null) && (ginteraction.getState() == 0)) {
								mGinteraction = ginteraction;
								int topID = mGinteraction.getTopID();
								// topID values 1 to 5 each select a badge drawable, and any other
								// value hides the badge.
								if(topID==2){
									top.setImageResource(R.drawable.fine);
									top.setVisibility(View.VISIBLE);
								}else if(topID==3){
									top.setImageResource(R.drawable.hot);
									top.setVisibility(View.VISIBLE);
								}else if(topID==1){
									top.setImageResource(R.drawable.notice);
									top.setVisibility(View.VISIBLE);
								}else if(topID==4){
									top.setImageResource(R.drawable.sentiment);
									top.setVisibility(View.VISIBLE);
								}else if(topID==5){
									top.setImageResource(R.drawable.stick);
									top.setVisibility(View.VISIBLE);
								}else{
									top.setVisibility(View.GONE);
								}
								top.setVisibility(View.GONE);
								mTitleTv.setText(mGinteraction.getTitle());
								mPublishName.setText(mGinteraction.getPublishUserName());
								 tv_publisher.setText(mGinteraction.getPublishUserName());
								mTime.setText(Utils.formatServerDate(mGinteraction.getAddTime()));
								 tv_publishtime.setText(Utils.formatServerDate(mGinteraction.getAddTime()));
								mDiscussCount.setText(String.valueOf(mGinteraction.getDiscussCount()));
								mPraise.setText(String.valueOf(mGinteraction.getBePraisedCount()));
								// The praise icon reflects the stored flag, and bePraise reads the
								// same flag from mGinteraction to choose add or cancel.
								if(ginteraction.getIsBePraised()==1){
									iv_bottom_praise.setImageResource(R.drawable.hd_praise_active);
								}else{
									iv_bottom_praise.setImageResource(R.drawable.hd_praise);
								}
								if (mGinteraction.getPublishUserPhotoURL() != null) {
									ImageLoaderManager.displayImage(InteractionDetailActivity.this, head_publisher,
											Utils.getPhoneUserHeadUrl(mGinteraction.getPublishUserPhotoURL()),
											R.drawable.default_head, 200, 200);
								}
								
								// Content made only of whitespace counts as empty and hides the
								// text view.
								if ((mGinteraction.getContent() != null) && !mGinteraction.getContent().trim().equals("")) {
									mContent.setText(mGinteraction.getContent());
									mContent.setVisibility(View.VISIBLE);
								} else {
									mContent.setVisibility(View.GONE);
								}

								if ((mGinteraction.getPhotoURL() != null) && !mGinteraction.getPhotoURL().trim().equals("")) {
									// Photo URLs arrive as one comma-separated string. "a.jpg"
									// gives one entry and the single scaled image; "a.jpg,b.jpg"
									// gives two entries and the grid; a trailing comma as in
									// "a.jpg," still splits to one entry.
									String[] photoUrls = mGinteraction.getPhotoURL().trim().split(",");
									if (photoUrls.length == 1) {
										Utils.displayImage(InteractionDetailActivity.this, mInteractionImage,
												Utils.getInteractionUrl(photoUrls[0]), R.drawable.default_sp_detail,
												720, 1280, 0.0);
										// 更改为单图
										mInteractionImage.setVisibility(View.VISIBLE);
										gv_image.setVisibility(View.GONE);
									}else {
										mImageAdapter = new InteractionImageAdapter(InteractionDetailActivity.this, Arrays.asList(photoUrls));
										gv_image.setAdapter(mImageAdapter);
										// 更改为多图
										mInteractionImage.setVisibility(View.GONE);
										gv_image.setVisibility(View.VISIBLE);
									}
								}else {
									// With no photo string, both image views stay hidden.
									mInteractionImage.setVisibility(View.GONE);
									gv_image.setVisibility(View.GONE);
								}
								// 删除按钮显示
								initDeleteButton();

							} else {
								Utils.displayErrorView(InteractionDetailActivity.this,
										R.string.error_title_interaction);
							}
						}
					}

				}, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	/**
	 * Runs after the detail arrives. It applies the length cut to the content and shows the delete
	 * button only when the signed-in user published the post; a guest or another user sees it
	 * hidden.
	 */
	private void initDeleteButton() {
		if (mGinteraction != null) {
			String content = mGinteraction.getContent();
			if (content != null) {
				// Text over 300 characters is cut to its first 298 plus "...", so a 350-character
				// post shows 301 characters and the expand link; text of exactly 300 characters is
				// shown whole.
				if (content.length() > 300) {
					mOpen.setVisibility(View.VISIBLE);
					mContent.setText(content.substring(0, 298) + "...");
				} else {
					mOpen.setVisibility(View.GONE);
					mContent.setText(content);
				}
			}
			tphoneuser = UserManager.getInstance().getUser(this);
			// Null content skips the cut and keeps the text set by the detail response.
			if (tphoneuser != null) { // 先判断是不是自己发布的活动
				if (mGinteraction.getPublishUserID() == tphoneuser.getUserID()) { // 判断是不是自己发的
					mDelete.setVisibility(View.VISIBLE);
					initDeleteIcon();
				} else { // 不是，隐藏删除按钮
					mDelete.setVisibility(View.GONE);
				}
			} else {
				mDelete.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// One handler serves the header, the bottom bar and the bottom dialog buttons, dispatched
		// by view id.
		switch (v.getId()) {
		case R.id.submit: // 提交评论内容
			submit();
			break;
		case R.id.interaction_image:
			// Opens the image viewer at index 0 with the whole photo string turned into one URL;
			// this view is shown only when that string holds one entry.
			if (mGinteraction != null) {
				ArrayList<String> mPhotos = new ArrayList<String>();
				mPhotos.add(Utils.getInteractionUrl(mGinteraction.getPhotoURL()));
				AutoImagesActivity.launch(InteractionDetailActivity.this, mPhotos, 0);
			}
			break;
		case R.id.open: // 展开内容
			// The expand link keeps its state in its tag: null before the first tap, true while
			// expanded, false while collapsed. The first tap always expands.
			TextView tvTmp = (TextView) v;
			if (tvTmp.getTag() != null) {
				if ((Boolean) tvTmp.getTag()) {
					tvTmp.setText(getString(R.string.interaction_content_open));
					tvTmp.setTag(false);
					if ((mGinteraction != null) && (mGinteraction.getContent() != null)) {
						String content = mGinteraction.getContent();
						// Collapsing repeats the 298-character cut from initDeleteButton; the link
						// is visible only when the content exceeded 300 characters.
						mContent.setText(content.substring(0, 298) + "...");
					}
				} else {
					if ((mGinteraction != null) && (mGinteraction.getContent() != null)) {
						String content = mGinteraction.getContent();
						mContent.setText(content);
					}
					tvTmp.setText(getString(R.string.interaction_content_close));
					tvTmp.setTag(true);
				}
			} else {
				if ((mGinteraction != null) && (mGinteraction.getContent() != null)) {
					String content = mGinteraction.getContent();
					mContent.setText(content);
				}
				tvTmp.setText("收起");
				tvTmp.setTag(true);
			}
			break;
		case R.id.rl_bottom_dissuss:
			// 编辑评论
			tphoneuser = UserManager.getInstance().getUser(this);
			if (tphoneuser != null) {
				EditDiscussActivity.launch(this, mId, 0, "", 0);
			} else {
				startActivityForResult(new Intent(this, LoginActivity.class), 18);
			}
			break;
		case R.id.rl_bottom_praise:
			bePraise();
			break;
		case R.id.delete:
			// The dialog is dismissed after the request is sent, whichever delete its title
			// selected.
			deleteTalk_sure(tphoneuser);
			if ((dialog != null) && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		case R.id.cancel:
			if ((dialog != null) && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		case R.id.head_publisher:
			// Tapping the avatar sends the signed-in author to their own profile screen, any other
			// viewer to the author's friend page, and a guest to login.
			if (UserManager.getInstance().getUser(this) != null) {
				if (mGinteraction != null) {
					if (UserManager.getInstance().getUser(this).getUserID() == mGinteraction.getPublishUserID()) {
						startActivity(new Intent(this, Register3Activity.class));
					} else {
						FriendsInfoActivity.launch(this, mGinteraction.getPublishUserID(), -1);
					}
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.interaction_delete:
			delete();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// Only rows whose view has a tag are handled, so other rows fall through and return false.
		if (arg1.getTag() != null) {
			Guser user = UserManager.getInstance().getUser(this);
			if (user != null) {
				// Subtracting 2 turns the list position into an adapter index: position 2 is item
				// 0.
				interactiondiscuss = (Ginteractiondiscuss) mAdapter.getItem(position - 2);
				if ((interactiondiscuss != null) && (interactiondiscuss.getUserID() == user.getUserID())) {
					// 自己的评论才可以删除
					this.position = position;
					showBottomDialog(R.string.discuss_delete_title);
				} else {
					Toast.makeText(this, "您没有权限删除此评论！", Toast.LENGTH_LONG).show();
				}
				// Returns true whenever a signed-in user long-presses a tagged row, whether or not
				// delete is allowed; a guest gets a prompt and false.
				return true;
			} else {
				Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
			}
		} 
		return false;
	}

	/**
	 * Toggles praise. The stored isBePraised flag picks the add or cancel call, and a guest is
	 * sent to login with request code 18 instead.
	 */
	private void bePraise() {
		tphoneuser = UserManager.getInstance().getUser(InteractionDetailActivity.this);
		if (tphoneuser == null) { // 登录
			startActivityForResult(new Intent(this, LoginActivity.class), 18);
		} else { // 点赞
			if (mGinteraction != null) {
				tphoneuser = UserManager.getInstance().getUser(this);
				if (tphoneuser != null) {
					int uid = tphoneuser.getUserID();
					String sessionKey = tphoneuser.getSessionkey();
					// Flag 0 sends the add request; any other value sends the cancel request.
					if (mGinteraction.getIsBePraised() == 0) { // 点赞
						ApiFactory.getApi(InteractionDetailActivity.this).addAndCancalBePraised(InteractionDetailActivity.this,
								"addInteractionBePraised", "interid", mGinteraction.getInteractionID(), uid, sessionKey,
								new Response.Listener<ApiResponse<Void>>() {

									@Override
									public void onResponse(ApiResponse<Void> res) {
										if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
											Toast.makeText(InteractionDetailActivity.this,
													getString(R.string.praise_add), Toast.LENGTH_LONG).show();
											try {
												// Count and icon change only after the server
												// accepts, so a failed call leaves them and the flag
												// as they were. The try keeps an exception from
												// these view updates from skipping the flag change.
												Utils.textviewChangeNum(mPraise, 1);
												iv_bottom_praise.setImageResource(R.drawable.hd_praise_active);
											} catch (Exception e) {
												e.printStackTrace();
											}
											// The flag flips when the server accepts the request, and it
											// picks add or cancel on the next tap.
											mGinteraction.setIsBePraised(1);
										}
									}

								}, ApiRequest.getErrorListener(InteractionDetailActivity.this));
					} else { // 取消点赞
						ApiFactory.getApi(InteractionDetailActivity.this).addAndCancalBePraised(InteractionDetailActivity.this,
								"cancelInteractionBePraised", "interid", mGinteraction.getInteractionID(), uid, sessionKey,
								new Response.Listener<ApiResponse<Void>>() {

									@Override
									public void onResponse(ApiResponse<Void> res) {
										if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
											try {
												// Lowers the shown count by one and restores the
												// inactive icon, mirroring the add branch.
												Utils.textviewChangeNum(mPraise, -1);
												iv_bottom_praise.setImageResource(R.drawable.hd_praise);
											} catch (Exception e) {
												e.printStackTrace();
											}

											mGinteraction.setIsBePraised(0);
										}
									}

								}, ApiRequest.getErrorListener(InteractionDetailActivity.this));
					}
				} else {
					startActivity(new Intent(this, LoginActivity.class));
				}
			}
		}
	}
	
	
	private void submit()
	{
		// Posts a new discussion for this interaction; a guest is sent to login and nothing is
		// posted.
		Guser user = UserManager.getInstance().getUser(this);
		if(user==null)
		{
			Utils.toLogin(this);
			return;
		}
		else {
			final String mText = mDiscussText.getText().toString().trim();
			// The text is trimmed first, so input of only spaces or newlines is rejected.
			if ((mText == null) || ((mText != null) && mText.equals(""))) {
				Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_LONG).show();
				return;
			}
			// 去掉回车
			String text = mText.replace("\n", "");
			
			Log.i("Log", "text1="+text+",mText="+mText);
			// Paired with stopLoading in the listener; the error listener also receives
			// mLoadingDialog.
			startLoading();
			ApiFactory.getApi(this).addInteractionDicuessByInterID(this, mId, user.getUserID(), touserid, text,
					user.getSessionkey(), new Response.Listener<ApiResponse<Data>>() {

						@Override
						public void onResponse(ApiResponse<Data> res) {
							stopLoading();
							if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
								Data data = res.getFirstObject();
								if (data != null) {
									int discussCount = 0;
									try {
										// The new count comes from the shown text, so "5" becomes
										// "6"; non-numeric text leaves it unchanged. The list is
										// not reloaded here, so the new comment appears on the
										// next list load, such as the one in onResume.
										discussCount = Integer.parseInt(mDiscussCount.getText().toString());
										mDiscussCount.setText(String.valueOf(discussCount + 1));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}

					}, ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}

	private void delete() {
		// Only the author is offered deletion of the whole post. A guest gets a login prompt, and
		// nothing happens before the detail has loaded.
		tphoneuser = UserManager.getInstance().getUser(InteractionDetailActivity.this);
		if (tphoneuser == null) {
			Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
		} else {
			if (mGinteraction != null) {
				if (mGinteraction.getPublishUserID() != tphoneuser.getUserID()) {
					Toast.makeText(this, "您没权限删除此话题", Toast.LENGTH_LONG).show();
				} else { // 删除
					showBottomDialog(R.string.delete_collecting_discuss);
				}
			}
		}
	}

	public void showBottomDialog(int resId) {
		// Builds a fresh dialog on each call. The title resource passed in becomes the mode that
		// deleteTalk_sure reads back, and onClick handles the dialog's delete and cancel buttons.
		popupWindow = getLayoutInflater().inflate(R.layout.popupwindow_delete, null);
		((TextView) popupWindow.findViewById(R.id.title)).setText(resId);
		popupWindow.findViewById(R.id.delete).setOnClickListener(this);
		popupWindow.findViewById(R.id.cancel).setOnClickListener(this);
		dialog = new WheelView.MyDialog(this, popupWindow);
		dialog.show();
	}

	private void deleteTalk_sure(Guser user) {
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser == null) {
			Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
		} else {
			// The title is compared with the two resource strings, so the titles passed to
			// showBottomDialog must stay distinct.
			String type = ((TextView) popupWindow.findViewById(R.id.title)).getText().toString();
			if (type.equals(getString(R.string.discuss_delete_title))) {
				// Ownership is checked again before the comment delete request is sent.
				if ((interactiondiscuss != null) && (interactiondiscuss.getUserID() == user.getUserID())) { // 删除
					startLoading();
					ApiFactory.getApi(InteractionDetailActivity.this).deleteInteractionDiscussByID(InteractionDetailActivity.this,
							interactiondiscuss.getInteractionDiscussID(), user.getSessionkey(),
							new Response.Listener<ApiResponse<Void>>() {

								@Override
								public void onResponse(ApiResponse<Void> res) {
									stopLoading();
									if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
										Toast.makeText(InteractionDetailActivity.this, "删除成功！",
												Toast.LENGTH_LONG).show();
										// Removes the row locally, lowers the count by one and
										// reloads the list; RESULT_OK tells the caller something
										// changed.
										mAdapter.remove(position - 2);
										Utils.textviewChangeNum(mDiscussCount, -1);
										setResult(Activity.RESULT_OK);
										initData(); // 重新请求
									}
								}

							}, ApiRequest.getErrorListener(InteractionDetailActivity.this, mLoadingDialog));
				}
			} else if (type.equals(getString(R.string.delete_collecting_discuss))) { // 彻底删除
				startLoading();
				// Deleting the whole post closes the screen with RESULT_OK once the server
				// accepts.
				ApiFactory.getApi(this).deleteInteractionByInterID(this, mId,
						user.getUserID(), user.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {

							@Override
							public void onResponse(ApiResponse<Void> res) {
								stopLoading();
								if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
									Toast.makeText(InteractionDetailActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
									setResult(Activity.RESULT_OK);
									finish();
								}
							}
						}, ApiRequest.getErrorListener(this, mLoadingDialog));
			}
		}
	}

	private void initDeleteIcon() {
		// The delete button goes left of the share button when that button is visible, and against
		// the parent's right edge otherwise. initViews sets the share view INVISIBLE, so the
		// right-edge rule applies unless it is made visible.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDelete.getLayoutParams();
		if (mTopBar.getRightView().getVisibility() == View.VISIBLE) {
			params.addRule(RelativeLayout.LEFT_OF, mTopBar.getRightView().getId());
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		mDelete.setVisibility(View.VISIBLE);
		mDelete.setLayoutParams(params);
	}

	// 分享
	private void share() {
		// Does nothing until the detail has loaded, then shares with a fixed title rather than the
		// post content.
		if (mGinteraction != null) {
			ShareManger.shareApp(this, "互动分享");
		}
	}

	@Override
	public List<Ginteractiondiscuss> onLoadCache(Pager pager) {
		// Returns cached discussions for this interaction id only, and ignores the pager, so the
		// whole cached set comes back.
		List<Ginteractiondiscuss> list = mGinteractiondiscussDao.findListByFields(null, "InteractionID=?",
				new String[] { String.valueOf(mId) }, null);
		return list;
	}
	

	@Override
	public void onLoadData(Pager pager) {
		tphoneuser = UserManager.getInstance().getUser(this);
		String sessionKey = "";
		int uid = 0;
		if ((tphoneuser != null) && (tphoneuser.getSessionkey() != null)) {
			sessionKey = tphoneuser.getSessionkey();
			uid = tphoneuser.getUserID();
		}
		// Cancelling first keeps one list request in flight, so a late response for an older page
		// cannot overwrite a newer one.
		VolleyManager.cancelRequest(mRequest);
		if (isPage) {
			// Page size and page number are sent as strings taken from the controller's pager.
			mRequest = ApiFactory.getApi(this).getInteractionDiscussByPage(this, uid, mId, pager.pageSize + "",
					pager.pageNumber + "", sessionKey,
					new Response.Listener<ApiResponse<Ginteractiondiscuss>>() {

						@Override
						public void onResponse(ApiResponse<Ginteractiondiscuss> res) {
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
								mListController.onRefreshUI(res.getList());
							}
						}
					}, ApiRequest.getErrorListener(this));
		} else {
			mRequest = ApiFactory.getApi(this).getAllInteractionDiscuss(InteractionDetailActivity.this, uid, mId, sessionKey,
					new Response.Listener<ApiResponse<GinteractiondiscussList>>() {

						@Override
						public void onResponse(ApiResponse<GinteractiondiscussList> res) {
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(InteractionDetailActivity.this, res)) {
								GinteractiondiscussList list = res.getObject();
								// A missing object is replaced by an empty list so the controller
								// still refreshes.
								if (list == null) {
									list = new GinteractiondiscussList();
								}
								mListController.onRefreshUI(list.getDiscussList());
								// The server row index is shifted by the two leading rows, matching
								// onItemLongClick. For example, MyDiscussRow 0 selects list position 2.
								mListView.setSelection(list.getMyDiscussRow() + 2);
							}

						}
					}, ApiRequest.getErrorListener(this));
		}
	}

	@Override
	public void onSaveData(List<Ginteractiondiscuss> data) {
		if (data != null) {
			// Replaces this interaction's cached rows by deleting the old ones and inserting the
			// new list. Null leaves the cache as it was, while an empty list clears it.
			mGinteractiondiscussDao.deleteByFields("InteractionID=?", new String[] { String.valueOf(mId) });
			mGinteractiondiscussDao.insertAll(data);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both login launches use 18, and the user is re-read so later actions use the new
		// session.
		if (requestCode == 18) { // 登录页面
			tphoneuser = UserManager.getInstance().getUser(this);
		} else if ((requestCode == 21) && (resultCode == 4)) { // 评论
			Utils.textviewChangeNum(mDiscussCount, 1);
		}
	}
	
}
