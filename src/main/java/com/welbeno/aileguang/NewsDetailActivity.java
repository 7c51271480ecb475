/*
 * Shows one news article. launch puts the article id and title in the intent; onCreate reads them
 * with the user id, and initData fetches the full item, fills the header views and renders its
 * HTML body in a WebView. Once a page finishes loading, injected script makes each image call the
 * openImage bridge, which opens all images in AutoImagesActivity at the tapped one. The loaded
 * item in mGnews is shared by the praise toggle and the share button, and its favourite flag
 * decides whether a praise tap adds or cancels.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GnewsDao;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.NetworkUtils;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity implements
		TopBar.BackAware, View.OnClickListener {

	/**
	 * Key for the title extra; the id travels under the literal key "extra_id", which onCreate
	 * reads back.
	 */
	public static final String EXTRA_TITLE = "extra_title";

	private MyTopBar mTopBar;
	private TextView mTitleTv, mTime, mSource, mSource_url, mView, mPraise;
	private WebView mWebView;
	private ImageView top, image_praise;
	private LinearLayout ll_praise;

	private ApiRequest<?> mRequest;
	private GnewsDao mGnewsDao;

	/**
	 * Article id from the intent, or -1 when the extra is missing.
	 */
	private int mId;
	private String mTitle;
	/**
	 * Stays null until the detail request succeeds with an item; bePraise and share check it
	 * before acting.
	 */
	private Gnews mGnews;

	/**
	 * User id sent with the detail request, read from UserManager in onCreate with 0 passed as its
	 * fallback argument.
	 */
	private int uid = 0;

	public static void launch(Context context, int id, String title) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_TITLE, title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);

		uid = UserManager.getInstance().getUserId(this, 0);
		mId = getIntent().getIntExtra("extra_id", -1);
		mTitle = getIntent().getStringExtra(EXTRA_TITLE);
		mGnewsDao = DaoFactory.create(this, GnewsDao.class);

		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// The pending detail request is cancelled so its listener does not update views of a
		// destroyed activity.
		VolleyManager.cancelRequest(mRequest);
		super.onDestroy();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		// Until the detail arrives, the top bar shows the title passed in the intent, formatted by
		// Utils.titleFormat.
		mTopBar.setTitleText(Utils.titleFormat(mTitle));
		mTopBar.setupRightView(R.drawable.header_share_b,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						share();

					}
				});
		mTopBar.getCenterView().setVisibility(View.GONE);
		mTopBar.getRightView().setVisibility(View.VISIBLE);
		top = (ImageView) findViewById(R.id.top);
		image_praise = (ImageView) findViewById(R.id.image_praise);
		ll_praise = (LinearLayout) findViewById(R.id.ll_praise);
		image_praise.setOnClickListener(this);
		mTitleTv = (TextView) findViewById(R.id.item_title);
		mTime = (TextView) findViewById(R.id.item_time);
		mSource = (TextView) findViewById(R.id.item_source);
		mSource_url = (TextView) findViewById(R.id.item_source_url);
		mView = (TextView) findViewById(R.id.item_view);
		mPraise = (TextView) findViewById(R.id.item_praise);
		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSupportZoom(false);// 屏蔽webview放大缩小
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The bridge name "listen" must match window.listen in the script injected by
		// addImageClickListner, or image taps reach nothing.
		mWebView.addJavascriptInterface(new JavascriptInterfaceImpl(this),
				"listen");
		mWebView.setWebViewClient(new MyWebViewClient());
	}

	private void initData() {
		// The intent title is shown at once and replaced by the server title when the response
		// arrives.
		mTitleTv.setText(mTitle);
		VolleyManager.cancelRequest(mRequest);

		startLoading();
		mRequest = ApiFactory.getApi(this).getNewsByNewsId(this, mId, uid,
				new Response.Listener<ApiResponse<Gnews>>() {
					@Override
					public void onResponse(ApiResponse<Gnews> res) {
						stopLoading();
						if (ApiRequest.handleResponse(NewsDetailActivity.this,
								res)) {
							// Only the first object of the response is used.
							mGnews = res.getFirstObject();
							if (mGnews != null) {
								mTitle = mGnews.getTitle();
								mTitleTv.setText(mTitle);
								mTopBar.setTitleText(Utils.titleFormat(mTitle));
								mTime.setText(Utils.formatServerDate(mGnews
										.getPublishTime()));
								mSource.setText(mGnews.getSourceFrom());
								mSource_url.setText("	"
										+ mGnews.getSourceURL());
								mView.setText(getString(R.string.view_count)
										+ String.valueOf(mGnews.getViewCount()));
								mPraise.setText(String.valueOf(mGnews
										.getBePraisedCount()));
								// 获取是否已经点赞
								if (mGnews.getIsFavorited() == 1) {
									image_praise
											.setImageResource(R.drawable.praise_active);
								}

								// The script strips inline style and width from every image and
								// sets width 100% with auto height, so images fit the column; it
								// runs on body load and again when the content div is tapped.
								String data = "<html><script>"
										+ "function init(){var objs = document.getElementsByTagName(\"img\");"
										+ "for(var i=0;i<objs.length;i++){"
										+ "objs[i].removeAttribute(\"style\");"
										+ "objs[i].removeAttribute(\"width\");"
										+ "objs[i].style.width='100%';objs[i].style.height='auto';"
										+ "}"
										+ "}"
										+ "</script>"
										+ "<body onload='init()'>"
										+ "<div style='width:100%' onclick='init();'>"
										+ mGnews.getContent() + "</div>"
										+ "</body></html>";
								// An empty base URL is given, so the HTML is rendered from this
								// string alone.
								mWebView.loadDataWithBaseURL("", data,
										"text/html", "UTF-8", "");
							} else {
								// A successful response with no item is treated as a missing
								// article.
								Utils.displayErrorView(NewsDetailActivity.this,
										R.string.error_title_news);
							}
						}
					}
				}, ApiRequest.getErrorListener(this, mLoadingDialog)

				);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_praise:
			bePraise();
			break;

		default:
			break;
		}
	}

	private void bePraise() {
		// Without a connection nothing is sent and the icon and count stay unchanged.
		if (!NetworkUtils.isConnected(this)) {
			Toast.makeText(this, R.string.msg_no_network, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// A null mGnews means the detail has not loaded yet, so there is no id to praise.
		if (mGnews != null) {
			Guser guser = UserManager.getInstance().getUser(this);
			if (guser != null) {
				// This local uid comes from the logged-in user and shadows the field read in
				// onCreate.
				int uid = guser.getUserID();
				String sessionKey = guser.getSessionkey();
				// The server action is chosen from the flag: 0 sends addNewsBePraised, anything
				// else sends cancelNewsBePraised.
				if (mGnews.getIsFavorited() == 0) { // 点赞
					ApiFactory.getApi(this).addAndCancalBePraised(
							NewsDetailActivity.this, "addNewsBePraised",
							"newsid", mGnews.getNewsID(), uid, sessionKey,
							new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (ApiRequest.handleResponse(
											NewsDetailActivity.this, res)) {
										Toast.makeText(
												NewsDetailActivity.this,
												getString(R.string.praise_add),
												Toast.LENGTH_SHORT).show();
										try {
											// The count shown is adjusted locally by one, not
											// reloaded from the server.
											Utils.textviewChangeNum(mPraise, 1);
											image_praise
													.setImageResource(R.drawable.praise_active);
										} catch (Exception e) {
											e.printStackTrace();
										}
										// The flag is set outside the try, so the next tap sends
										// the cancel action even if the view update threw.
										mGnews.setIsFavorited(1);
									}

								}
							}, ApiRequest.getErrorListener(this));

				} else { // 取消点赞
					ApiFactory.getApi(this).addAndCancalBePraised(
							NewsDetailActivity.this, "cancelNewsBePraised",
							"newsid", mGnews.getNewsID(), uid, sessionKey,
							new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (ApiRequest.handleResponse(
											NewsDetailActivity.this, res)) {

										try {
											Utils.textviewChangeNum(mPraise, -1);
											image_praise
													.setImageResource(R.drawable.praise);
										} catch (Exception e) {
											e.printStackTrace();
										}
										// Reset to 0 so the next tap sends addNewsBePraised again.
										mGnews.setIsFavorited(0);
									}
								}
							}, ApiRequest.getErrorListener(this));
				}
			} else {
				// With no user session, the tap goes to login instead of sending a praise.
				startActivity(new Intent(this, LoginActivity.class));
			}
		} else {
			Toast.makeText(this, R.string.news_cannot_bepraised,
					Toast.LENGTH_SHORT).show();
		}
	}

	// 分享
	private void share() {
		// Sharing waits for the loaded item; before that the tap does nothing.
		if (mGnews != null) {
			ShareManger.shareNews(this, mGnews);
		}
	}

	/**
	 * The injected script joins every image src with commas, for example "a.jpg,b.jpg", and gives
	 * each image an onclick that passes its own src and that list to openImage.
	 */
	private void addImageClickListner() {
		// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
		mWebView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "var strs=\"\";"
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{if(strs==\"\"){strs=objs[i].src;}"
				+ "else{strs=strs+\",\"+objs[i].src;}}"
				+ "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "    {"
				+

				"          window.listen.openImage(this.src,strs);  " + "    }  " + "}" + "})()");
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is switched on again at page start and finish so the injected image
			// script can run.
			view.getSettings().setJavaScriptEnabled(true);

			super.onPageFinished(view, url);
			// html加载完成之后，添加监听图片的点击js函数
			addImageClickListner();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/** js调用android的方法，必须加@JavascriptInterface注解 */
	public class JavascriptInterfaceImpl {
		private Context mContext;

		public JavascriptInterfaceImpl(Context context) {
			this.mContext = context;
		}

		@JavascriptInterface
		public void openImage(String img, String array) {

			try {
				int num = 0;
				ArrayList<String> mPhotos = new ArrayList<String>();
				// The comma list is split back into URLs; num ends as the last index equal to the
				// tapped src, so "a,b,a" with "a" opens at index 2, and no match opens at 0.
				String[] str_array = array.split(",");
				for (int i = 0; i < str_array.length; i++) {
					if (str_array[i].equals(img)) {
						num = i;
					}
					mPhotos.add(str_array[i]);
				}

				// Any failure while splitting or launching is caught and printed, so a bad call
				// from page script does not crash the activity.
				AutoImagesActivity.launch(mContext, mPhotos, num);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void toast(String str) {
			try {

				// Shows the text sent from page script in a long toast, prefixed with "fwp: ".
				Toast.makeText(mContext, "fwp: " + str, Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
