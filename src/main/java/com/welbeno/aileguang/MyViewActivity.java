/*
 * Shows the user's locally stored browse history of third-level items in a list, with a side
 * drawer that switches between time order and letter order. onCreate must create the DAO and both
 * preference stores before initViews, because the adapter takes the DAO and setUpSlidingMenu reads
 * the saved sort. initData then starts the ListController, which has this activity as its callback
 * for onLoadCache. The sort choice is kept in the default preferences under "sort" and is shared
 * by the drawer handlers, initSortView and onLoadCache. Letter order copies each record through
 * filledData to attach a first-letter tag, then sorts the copies with PinyinComparator, while the
 * public save methods record views by replacing any earlier row for the same item.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welbeno.aileguang.adapter.MyViewAdapter;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.core.CharacterParser;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PinyinComparator;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GmyViewDao;
import com.welbeno.aileguang.model.GmyView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SideBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyViewActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, ListController.Callback<GmyView>{

	/**
	 * Set by deleteAll to the confirmation dialog it shows.
	 */
	private Dialog mDialog;
	private ApiRequest<?> mRequest;

	private GmyViewDao mGmyViewDao;
	
	private MyTopBar mTopBar;
	private TextView mSlideingMenuTile;	
	private PullToRefreshListView mPullToRefreshListView;
	private DrawerLayout mDrawerLayout;
	private View mMenuFrame;//sliding menu

	private ListView mListView;
	private MyViewAdapter mAdapter;
	private ListController<GmyView> mListController;
	
	/**
	 * Written only by the test preset methods below, which use it as the item id to clear before
	 * inserting.
	 */
	private int mThirdEntityID = -1;
	private int mSecondEntityID = -1;
	private Spinner mSpinner;
								
	// 首字母选择栏
    private SideBar sideBar;
    // 首字母对话框
    private TextView dialog;
	//根据拼音来排列ListView里面的数据类  
    private PinyinComparator pinyinComparator;  	
    
    /**
     * Last list built by changeToLetterSort: copies of the adapter's rows, tagged and sorted by
     * first letter.
     */
    private List<GmyView> sourceList;
    private CharacterParser characterParser;
    
	private RelativeLayout filter_type_layout;
	
	private ImageView timeImageView;
	private RelativeLayout timeSortLayout;
	
	private ImageView letterImageView;
	private RelativeLayout letterSortLayout;
	private View all_type_line, all_type_line1;
	
	/**
	 * Default preferences; the "sort" key here holds TIME_SORT or LETTER_SORT and is written
	 * through editor.
	 */
	private SharedPreferences sPref;
	private SharedPreferences.Editor editor;
	
	/**
	 * Values stored under "sort". Every reader compares against LETTER_SORT, so any other stored
	 * value is treated as time order.
	 */
	private static final int TIME_SORT = 0;
	private static final int LETTER_SORT = 1;
    /**
     * Store obtained from PullParseXML; initViews reads the title text from it and falls back to a
     * string resource.
     */
    private SharedPreferences sPref_xml;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_view);
		// Created before initViews because the adapter is built with this DAO.
		mGmyViewDao = DaoFactory.create(this, GmyViewDao.class);
		
		// Must be set before initViews: setUpSlidingMenu ends in initSortView, which reads "sort"
		// from sPref, and the drawer handlers write through editor.
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sPref.edit();
		//初始化框架文字
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		
		initViews();
				 
		// Runs after initViews so the controller already has its list view, adapter and callback.
		initData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Call onRefreshComplete when the list has been refreshed.
		mPullToRefreshListView.onRefreshComplete();
	}
	
	private void setUpSlidingMenu(){
		// The parser and comparator are only set here, so filledData and letter sorting need
		// setUpSlidingMenu to have run first; initViews calls it at its end.
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		mSlideingMenuTile = (TextView) findViewById(R.id.title_right);
		mSlideingMenuTile.setText(getString(R.string.browse_history));
		
		mMenuFrame = findViewById(R.id.menu_frame);		
		// Swallowing every touch on the open drawer keeps taps on its empty area from reaching the
		// list underneath.
		mMenuFrame.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;//true:将事件消耗掉,不再向下传递。false:将事件继续往下传递
			}		
		});
		
		timeImageView = (ImageView) findViewById(R.id.time_sort);
		
		timeSortLayout = (RelativeLayout) findViewById(R.id.time_sort_layout);
		timeSortLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing when time order is already chosen, so repeated taps don't reload
				// the list.
				if(!timeImageView.isSelected()){
					
					timeImageView.setSelected(true);
					// The saved "sort" value is read back by initSortView and by onLoadCache, so
					// commit() writes it synchronously before the reload.
					editor.putInt("sort", TIME_SORT);
					editor.commit();
					// Reloads rather than re-sorting in memory: the query's "_id desc" order is
					// the time order, so the newest saved row comes first again.
					mListController.initData(false);
					timeImageView.setImageResource(R.drawable.checked);
					
					sideBar.setVisibility(View.GONE);
					
					mAdapter.setLetterSort(false);
					letterImageView.setSelected(false);
					mAdapter.notifyDataSetChanged();
					letterImageView.setImageResource(R.drawable.unchecked);
					

				}
			}
		});
		
		letterImageView = (ImageView) findViewById(R.id.letter_sort);
			
		letterSortLayout = (RelativeLayout) findViewById(R.id.letter_sort_layout);
		letterSortLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the time handler, except that it re-sorts the rows already in the
				// adapter instead of reading the database again.
				if(!letterImageView.isSelected()){
					letterImageView.setSelected(true);
					editor.putInt("sort", LETTER_SORT);
					editor.commit();
					letterImageView.setImageResource(R.drawable.checked);
					
					sideBar.setVisibility(View.INVISIBLE);
					
					timeImageView.setSelected(false);
					timeImageView.setImageResource(R.drawable.unchecked);
					
					changeToLetterSort();
				}
			}
		});
		
		initSortView();
	}

	private void changeToLetterSort(){
		// Works on copies of the rows the adapter holds now; the database is not read, so rows
		// saved since the last load are not included.
		sourceList = filledData(mAdapter.getData());
		// 根据a-z进行排序源数据
		Collections.sort(sourceList, pinyinComparator);
		Log.i("HTTP", "source=" + sourceList.toString());
		mAdapter.refresh(sourceList);
		mAdapter.setLetterSort(true);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	
	private void toggleSlidingMenu(){
		// Only opens the drawer holding the sort options; nothing in this activity calls a close.
		mDrawerLayout.openDrawer(mMenuFrame);
	}
	
	private void initSortView(){
		// A missing preference falls back to TIME_SORT. The list itself is ordered in onLoadCache.
		if(sPref.getInt("sort", TIME_SORT) == LETTER_SORT){
			// Letter mode sets the adapter flag, but the time branch below leaves the flag as it
			// is and only sets the icons.
			mAdapter.setLetterSort(true);
			timeImageView.setSelected(false);
			timeImageView.setImageResource(R.drawable.unchecked);
			letterImageView.setSelected(true);
			letterImageView.setImageResource(R.drawable.checked);
		} else {
			timeImageView.setSelected(true);
			timeImageView.setImageResource(R.drawable.checked);
			letterImageView.setSelected(false);
			letterImageView.setImageResource(R.drawable.unchecked);
		}
	}
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		// The title comes from sPref_xml under RIGHTMENU_PAGE_MYBROWSE_TITLE, and R.string.my_view
		// is used when that key is missing.
		mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_PAGE_MYBROWSE_TITLE", getString(R.string.my_view)));//我的足迹/浏览历史
		
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);//不带header和floatView布局
		// Pull gestures are off, so the view works as a plain list that the ListController fills.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new MyViewAdapter(this, mGmyViewDao, mDialog);
		mListView.setAdapter(mAdapter);
		// The controller gets this activity as its callback, so its loads go through onLoadCache,
		// onLoadData and onSaveData below.
		mListController = new ListController<GmyView>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);		
		
		//设置浏览历史为空时页面显示，并且加点击事件
		View emptyView = Utils.getEmptyView(this, R.drawable.default_goods, getString(R.string.myview_empty), getString(R.string.click_to), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// 跳去搜索页面
				SearchResultActivity.launch(MyViewActivity.this, "");
			}
		});
		// The ListView shows this view in place of the rows whenever its adapter has no items.
		mListView.setEmptyView(emptyView);
		// Called last because initSortView inside it needs mAdapter, which is created above.
		setUpSlidingMenu();

	}
	
	private void initData(){
		mListController.initData(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// No view id is handled, so every click routed here returns without effect.
		switch (v.getId()) {
		default:
			return;
		}
	}
	
	private void deleteAll(){
		// Deletes only after the user confirms: the DAO's deleteAll runs first, then the adapter
		// is refreshed with null instead of reloading through the controller.
		mDialog = DialogKit.showDeleteMyViewAll(this, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mGmyViewDao.deleteAll();
				mAdapter.refresh(null);
			}
		});
	}

	@Override
	public List<GmyView> onLoadCache(Pager pager) {
		// Returns every third-level history row in one query, newest insert first by _id, or in
		// letter order when that is the saved sort. The pager is not used, so the whole history
		// loads at once.
		List<GmyView> sSecondEntityList  = mGmyViewDao.findListByFields(null, "Type=? and ThirdEntityID>?", new String[]{String.valueOf(GmyView.Type_MyView), "0"}, "_id desc");
		// The ThirdEntityID>0 filter leaves out rows from saveSecondEntityMyView and the presets,
		// which store -1. A null result skips the letter step and is returned as is.
		if(sSecondEntityList != null && sPref.getInt("sort", TIME_SORT) == LETTER_SORT){
			sSecondEntityList = filledData(sSecondEntityList);
			Collections.sort(sSecondEntityList, pinyinComparator);
		}
		return sSecondEntityList;
	}

	/**
	 * Empty, so no rows come from here; the list is filled only from onLoadCache.
	 */
	@Override
	public void onLoadData(Pager pager) {
		
	}
	
	/**
	 * Empty; history rows are written only by the save methods below, not when the controller
	 * hands data back.
	 */
	@Override
	public void onSaveData(List<GmyView> data) {
		
	}
	
	/**
	 * 保存三级实体店项浏览记录
	 * @param secondEntityID
	 * @param thirdEntityID
	 * @param thirdEntityName
	 * @param url
	 * @param address
	 * @param viewCount
	 * @param price
	 */
	public void saveThirdEntityMyView(int secondEntityID, int thirdEntityID, String thirdEntityName, String url, String address, int viewCount, String price){
		Log.i("HTTP", "secondEntityID=" + secondEntityID + ",thirdEntityID=" + thirdEntityID);
		// Creates the DAO if it's null, so this method does not depend on onCreate having set
		// mGmyViewDao.
		if(mGmyViewDao == null){
			mGmyViewDao = DaoFactory.create(this, GmyViewDao.class);
		}
		// Delete then insert keeps one history row per third entity, and the new insert gets a
		// fresh _id, so viewing item 5 again moves it to the top of the "_id desc" time order.
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(thirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据

		GmyView mGmyView = new GmyView();
		mGmyView.setThirdEntityID(thirdEntityID);
		mGmyView.setSecondEntityID(secondEntityID);
		mGmyView.setThirdEntityName(thirdEntityName);
		mGmyView.setDefaultPhotoURL(url);
		mGmyView.setAddress(address);
		mGmyView.setType(GmyView.Type_MyView);
		// The save time is stored as formatted text; it is carried into the letter-sorted copies,
		// but the time order itself comes from _id, not from this value.
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyView.setViewCount(viewCount);
		mGmyView.setPrice(price);
		mGmyViewDao.insert(mGmyView);
	}

	/**
	 * 保存二级目录项浏览记录
	 * @param secondEntityID
	 * @param secondEntityName
	 * @param url
	 * @param address
	 * @param viewCount
	 */
	public void saveSecondEntityMyView(int secondEntityID, String secondEntityName, String url, String address, int viewCount){
		// -1 marks a second-level row, which onLoadCache's ThirdEntityID>0 filter keeps out of
		// this list.
		int thirdEntityID = -1;
		if(mGmyViewDao == null){
			mGmyViewDao = DaoFactory.create(this, GmyViewDao.class);
		}
		// Matches on both ids and the type, so only the earlier row for this second entity is
		// replaced, not the third-level rows that share its SecondEntityID.
		mGmyViewDao.deleteByFields("SecondEntityID=? and ThirdEntityID=? and Type=?", new String[]{String.valueOf(secondEntityID), String.valueOf(thirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据

		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(secondEntityID);
		mGmyView.setThirdEntityID(thirdEntityID);
		mGmyView.setSecondEntityName(secondEntityName);
		mGmyView.setDefaultPhotoURL(url);
		mGmyView.setAddress(address);
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyView.setViewCount(viewCount);
		// Unlike the third-level save, no price is set on this row.
		mGmyViewDao.insert(mGmyView);
	}
	
	//以下为测试用的预置数据
	private void saveMyView1(){
		// Each preset below follows the same steps: clear any row with its ThirdEntityID, then
		// insert one under second entity 1 with a fixed name and the current time.
		mThirdEntityID = 2;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(2);
		mGmyView.setThirdEntityName("驱蚊器");
		mGmyView.setDefaultPhotoURL("201412091451136347.png");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView2(){
		mThirdEntityID = 3;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(3);
		mGmyView.setThirdEntityName("烦烦烦");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
 
	}
	
	private void saveMyView3(){
		mThirdEntityID = 4;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(4);
		// The names mix Latin and Chinese starts so that letter order has several groups, for
		// example a name whose pinyin starts with "t" gets the tag "T".
		mGmyView.setThirdEntityName("ttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView4(){
		mThirdEntityID = 5;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(5);
		mGmyView.setThirdEntityName("啊啊ttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView5(){
		mThirdEntityID = 6;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(6);
		mGmyView.setThirdEntityName("哈sttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
 
	private void saveMyView6(){
		mThirdEntityID = 7;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(7);
		mGmyView.setThirdEntityName("门sttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView8(){
		// Uses ThirdEntityID 7, as saveMyView6 does, so whichever of the two runs later replaces
		// the other's row.
		mThirdEntityID = 7;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(7);
		mGmyView.setThirdEntityName("啦sttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView9(){
		mThirdEntityID = 8;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(8);
		mGmyView.setThirdEntityName("hesttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView10(){
		mThirdEntityID = 9;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(9);
		mGmyView.setThirdEntityName("打打esttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView11(){
		mThirdEntityID = 10;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(10);
		// The "z", "yz" and "xyz" starts in this and the next two presets give the tags Z, Y and
		// X.
		mGmyView.setThirdEntityName("z打打esttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView12(){
		mThirdEntityID = 11;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(11);
		mGmyView.setThirdEntityName("yz打打esttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyView13(){
		mThirdEntityID = 12;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		
		GmyView mGmyView = new GmyView();
		mGmyView.setSecondEntityID(1);
		mGmyView.setThirdEntityID(12);
		mGmyView.setThirdEntityName("xyz打打esttttrrr");
		mGmyView.setDefaultPhotoURL("20140922092532382151.jpg");
		mGmyView.setAddress("wuhan");
		mGmyView.setType(GmyView.Type_MyView);
		mGmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
		mGmyViewDao.insert(mGmyView);
	}
	
	private void saveMyViewEmpty(){
		mThirdEntityID = -1;
		mGmyViewDao.deleteByFields("ThirdEntityID=? and Type=?", new String[]{String.valueOf(mThirdEntityID), String.valueOf(GmyView.Type_MyView)});//先删除数据
		// Each pass inserts rows named "#####" with ThirdEntityID -1, which onLoadCache's filter
		// never returns.
		for(int i = 0; i < 10; i++){
			mThirdEntityID = -1;
			
			GmyView mGmyView = new GmyView();
			mGmyViewDao.insert(mGmyView);
			mGmyView.setThirdEntityName("#####");
			mGmyView.setThirdEntityID(-1);
			mGmyView.setType(GmyView.Type_MyView);
			mGmyViewDao.insert(mGmyView);
		}
	}

	/****************************************************排序******************************************************/

	/**
	 * 为ListView填充数据
	 * @param list
	 * @return
	 */
	private List<GmyView> filledData(List<GmyView> list){
		// Builds new GmyView objects instead of tagging the given ones, so the caller's rows keep
		// no sort letters.
		List<GmyView> mSortList = new ArrayList<GmyView>();
		for(int i=0; i < list.size(); i++){
			GmyView sortModel;
			sortModel = new GmyView();
			sortModel.setThirdEntityName(list.get(i).getThirdEntityName());
			sortModel.setDefaultPhotoURL(list.get(i).getDefaultPhotoURL());
			sortModel.setAddress(list.get(i).getAddress());
			sortModel.setSecondEntityID(list.get(i).getSecondEntityID());
			sortModel.setSecondEntityName(list.get(i).getSecondEntityName());
			sortModel.setSaveTime(list.get(i).getSaveTime());
			sortModel.setThirdEntityID(list.get(i).getThirdEntityID());
			sortModel.setViewCount(list.get(i).getViewCount());
			sortModel.setPrice(list.get(i).getPrice());
			
			//汉字转换成拼音
			
			String pinyin;
			//如果有三级目录项名称，则按三级目录项来排序，否则按二级目录项来排序
			if(list.get(i).getThirdEntityName() != null){
				// Falls back to the second-level name when no third name is set, as for rows saved
				// by saveSecondEntityMyView.
				pinyin = characterParser.getSelling(list.get(i).getThirdEntityName());
			} else {
				pinyin = characterParser.getSelling(list.get(i).getSecondEntityName());
			}
			// Only the first character of the pinyin is kept, upper-cased: pinyin starting with
			// "t" gives "T", while pinyin starting with a digit or symbol gives a non-letter that
			// becomes "#".
			String sortString = pinyin.substring(0, 1).toUpperCase();
			
			// 正则表达式，判断首字母是否是英文字母
			if(sortString.matches("[A-Z]")){
				sortModel.setSortLetters(sortString.toUpperCase());
			}else{
				sortModel.setSortLetters("#");
			}	
			// The result keeps the input order; sorting is done by the caller with
			// PinyinComparator.
			mSortList.add(sortModel);
		}
		return mSortList;	
	}	 
	
  
}
