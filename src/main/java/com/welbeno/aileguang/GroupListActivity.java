/*
 * Shows a pull-to-refresh list of Ggroup items through ListController, which calls back
 * onLoadCache, onLoadData and onSaveData; pages come from getEBagListByPage and are cached in
 * GgroupDao. Each successful answer also brings three time strings. A Runnable re-posted every
 * second on timeHandler counts the tick counter i down from the two H:M:S values and switches
 * between a running countdown (time_layout plus list) and a countdown to the next start
 * (default_layout). When both countdowns are spent the handler reloads a fresh page, which pauses
 * ticking until the answer resets i and restarts it.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.GroupAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GcommodityDao;
import com.welbeno.aileguang.dao.GgroupDao;
import com.welbeno.aileguang.model.Ggroup;
import com.welbeno.aileguang.model.GgroupList;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 * 团购活动列表
 *
 */
public class GroupListActivity extends BaseActivity implements TopBar.BackAware,
		ListController.Callback<Ggroup> {


	private MyTopBar myTopBar;

	private LinearLayout default_layout;

	private RelativeLayout time_layout;

	private FrameLayout group_layout;

	private TextView time_this;

	private TextView time_start;

	private TextView hour;

	private TextView minute;

	private TextView second;

	private ImageView shadow;

	private PullToRefreshListView mPullToRefreshListView;

	private ListView mListView;

	private GroupAdapter mAdapter;

	private GgroupDao mGgroupDao;

	private GcommodityDao mGcommodityDao;

	private List<Ggroup> mList;

	private View emptyView;

	private ListController<Ggroup> mListController;

	private ApiRequest<?> mRequest;

	private Guser user;

	private SharedPreferences sPref;

	private SharedPreferences sPref_xml;

	/**
	 * 用户默认地区
	 */
	private int areaID = 0;

	/**
	 * Launch GroupListActivity
	 * 
	 * @param context
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, GroupListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Remaining time of the current run as "H:M:S" from the last successful answer; null until one
	 * arrives.
	 */
	private String lastTime;

	/**
	 * Time until the next run begins, in the same "H:M:S" form as lastTime.
	 */
	private String beginTime;

	/**
	 * Shown verbatim in time_start; never parsed.
	 */
	private String startTime;

	/**
	 * 更新时间的线程
	 */
	private Thread updateTimeThread = new Thread() {

		@Override
		public void run() {
			// Before the first answer both fields are null, so the message text is "null,null";
			// each half splits into one part, the length check in the handler fails and nothing is
			// shown or counted.
			Message msg = timeHandler.obtainMessage(1, lastTime + ","
					+ beginTime);
			timeHandler.sendMessage(msg);
			timeHandler.postDelayed(this, 1000);
		}
	};

	/**
	 * Ticks elapsed since the last successful load, subtracted from both server times; reset to 0
	 * in onResponse.
	 */
	int i = 0;

	/**
	 * 更新时间的handler
	 */
	Handler timeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String[] times = msg.obj.toString().split(",");
				String[] lastTime = times[0].split(":");
				String[] beginTime = times[1].split(":");

				long lastTotalSeconds;
				long lastHours = 0;
				long lastMinutes = 0;
				long lastSeconds = 0;
				long beginTotalSeconds;
				long beginHours = 0;
				long beginMinutes = 0;
				long beginSeconds = 0;

				if (times.length == 2 && lastTime.length == 3
						&& beginTime.length == 3) {
					// Example: lastTime "00:01:05" with i = 3 gives 65 - 3 = 62 seconds, so 0
					// hours, 1 minute, 2 seconds, shown as "00:01:02".
					lastTotalSeconds = Integer.parseInt(lastTime[0]) * 3600
							+ Integer.parseInt(lastTime[1]) * 60
							+ Integer.parseInt(lastTime[2]) - i;
					// Hours, minutes and seconds stay 0 once the countdown reaches zero, so no
					// negative digits are formatted.
					if (lastTotalSeconds > 0) {
						lastHours = lastTotalSeconds / 3600;
						lastMinutes = (lastTotalSeconds - 3600 * lastHours) / 60;
						lastSeconds = lastTotalSeconds - 3600 * lastHours - 60
								* lastMinutes;
					}

					beginTotalSeconds = Integer.parseInt(beginTime[0]) * 3600
							+ Integer.parseInt(beginTime[1]) * 60
							+ Integer.parseInt(beginTime[2]) - i;
					beginHours = beginTotalSeconds / 3600;
					beginMinutes = (beginTotalSeconds - 3600 * beginHours) / 60;
					beginSeconds = beginTotalSeconds - 3600 * beginHours - 60
							* beginMinutes;

					// A running countdown takes precedence; only when it is spent does the
					// countdown to the next start show.
					if (lastTotalSeconds > 0) {
						String this_time = padLeftZero(lastHours) + ":"
								+ padLeftZero(lastMinutes) + ":"
								+ padLeftZero(lastSeconds);
						time_this.setText(Html
								.fromHtml(getResources()
										.getString(
												R.string.ebag_group_time_this)
										+ "  <font color='#ff0303'>"
										+ this_time + "</font>"));
						time_start.setText(startTime);
						default_layout.setVisibility(View.GONE);
						time_layout.setVisibility(View.VISIBLE);
						group_layout.setVisibility(View.VISIBLE);
					} else if (beginTotalSeconds >= 0) {
						hour.setText(padLeftZero(beginHours));
						minute.setText(padLeftZero(beginMinutes));
						second.setText(padLeftZero(beginSeconds));
						default_layout.setVisibility(View.VISIBLE);
						time_layout.setVisibility(View.GONE);
						group_layout.setVisibility(View.GONE);
						time_this.setText("");
					} else {
						// onLoadData removes this Runnable, so ticking stops until the answer or
						// an error restarts it.
						onLoadData(new Pager());
						default_layout.setVisibility(View.GONE);
						time_layout.setVisibility(View.VISIBLE);
						group_layout.setVisibility(View.VISIBLE);
					}
					// Counts only ticks whose times parsed, so unparsable times never advance the
					// countdown.
					i++;
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_list);

		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		mGgroupDao = DaoFactory.create(this, GgroupDao.class);
		mGcommodityDao = DaoFactory.create(this, GcommodityDao.class);
		mGgroupDao.init(mGcommodityDao);

		user = UserManager.getInstance().getUser(this);

		// Default area 2 when none is stored; sent with every page request.
		areaID = sPref.getInt("areaid", 2);

		// Only enqueues the first message and the next post; handleMessage runs after onCreate
		// returns, so the views bound in initViews are ready by then.
		updateTimeThread.run();
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removing first keeps a single pending copy, since onCreate has already posted one.
		timeHandler.removeCallbacks(updateTimeThread);
		timeHandler.postDelayed(updateTimeThread, 1000);
		// Without server times the countdown has nothing to count: a first load that onPause
		// cancelled is sent again.
		if (lastTime == null && mRequest != null) {
			onLoadData(mListController.getPager());
		}
	}

	@Override
	protected void onDestroy() {

		timeHandler.removeCallbacks(updateTimeThread);

		super.onDestroy();
	}

	/**
	 * 初始化views
	 */
	public void initViews() {
		myTopBar = new MyTopBar(this);
		myTopBar.setTitleText(getString(R.string.tab_ed));

		default_layout = (LinearLayout) findViewById(R.id.default_layout);
		time_layout = (RelativeLayout) findViewById(R.id.time_layout);
		group_layout = (FrameLayout) findViewById(R.id.group_layout);
		shadow = (ImageView) findViewById(R.id.shadow);

		// listView
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new GroupAdapter(this, user);
		mListView.setAdapter(mAdapter);
		mListController = new ListController<Ggroup>(this,
				mPullToRefreshListView, mAdapter);
		emptyView = Utils.getEmptyView(this, R.drawable.sbgg_search_null,
				getString(R.string.empty_data));
		// emptyView is never attached here; only its visibility is toggled after each load.
		mListController.setEmptyView(null);
		mListController.setCallback(this);
		mAdapter.notifyDataSetChanged();

		time_this = (TextView) findViewById(R.id.time_this);
		time_start = (TextView) findViewById(R.id.time_start);
		hour = (TextView) findViewById(R.id.hour);
		minute = (TextView) findViewById(R.id.minute);
		second = (TextView) findViewById(R.id.second);
	}

	/**
	 * initData
	 */
	private void initData() {
		mListController.initData();
		
	}

	@Override
	public List<Ggroup> onLoadCache(Pager pager) {
		// Returns every stored group regardless of the pager, as the cache holds just the last
		// saved set.
		List<Ggroup> list = mGgroupDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// Only one request is outstanding at a time; a new load drops the previous one.
		VolleyManager.cancelRequest(mRequest);

		// 取消更新时间的线程
		timeHandler.removeCallbacks(updateTimeThread);

		final Response.ErrorListener errorListener = ApiRequest.getErrorListener(this);

		// A missing user sends 0 as the entity ID.
		mRequest = ApiFactory.getApi(this).getEBagListByPage(this,
				pager.pageSize, pager.pageNumber, areaID,
				user == null ? 0 : user.getSecondEntityID(), "",
				new Response.Listener<ApiResponse<GgroupList>>() {

					@Override
					public void onResponse(ApiResponse<GgroupList> res) {
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(GroupListActivity.this,
								res)) {
							// Lets ListController fall back on the stored list, which onSaveData
							// replaces.
							mListController.setUseCache(true);
							mListController.onRefreshUI(res.getObject()
									.getEbagList());
							emptyView
									.setVisibility((mAdapter.getCount() > 0) ? View.GONE
											: View.VISIBLE);

							lastTime = res.getObject().getLastTime();

							beginTime = res.getObject().getBeginTime();

							startTime = res.getObject().getStartTime();

							// Restarts the countdown from the fresh server times; run() shows them
							// at once and schedules the next tick.
							i = 0;
							updateTimeThread.run();
						} else {
							// A rejected answer resumes ticking from the old times with i kept,
							// without a reset.
							timeHandler.postDelayed(updateTimeThread, 1000);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						errorListener.onErrorResponse(error);
						// Same as a rejected answer: counting goes on from the times already held.
						timeHandler.postDelayed(updateTimeThread, 1000);
					}
				});
	}

	@Override
	public void onSaveData(List<Ggroup> data) {
		// A null list leaves the stored cache untouched; any other list, even empty, replaces it.
		if (data != null) {
			mGgroupDao.deleteAll();
			mGgroupDao.insertAll(data);
		}
	}

	/**
	 * 时间补零
	 * 
	 * @param i
	 * @return 补足两位的字符串
	 */
	private String padLeftZero(long i) {
		String text = "00";
		// Pads to two digits: 5 gives "00".substring(0, 1) + 5 = "05", 12 gives "" + 12 = "12".
		return text.substring(0, 2 - String.valueOf(i).length()) + i;
	}
}
