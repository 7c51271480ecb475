/*
 * Lists GfirstentityPiazza items in a pull-to-refresh list, with a side drawer for sort order,
 * type filter and entity filter. The activity implements ListController.Callback: onLoadCache
 * returns every cached row from the DAO, onLoadData starts a paged network request, and onSaveData
 * replaces the cache. Drawer choices only update the filter fields and set isChange, and the list
 * is reloaded when the drawer closes. The sort order is stored in the default SharedPreferences
 * under the key held in sort, and the area id is read from the "areaid" preference. The type and
 * entity choices are fetched asynchronously in initData, and until they arrive those two filter
 * taps do nothing.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.SecondEntityAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfirstentityPiazzaDao;
import com.welbeno.aileguang.dao.GpartthirdentityDao;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class FirstEntityActivity extends BaseActivity implements TopBar.BackAware,View.OnClickListener,
        ListController.Callback<GfirstentityPiazza> {
	
	/**
	 * Preference key for the saved sort order; it is read in initViews and written by the two sort
	 * clicks.
	 */
	public static String sort = "sort_firstentity";
	
    /**
     * Writes the extras that onCreate reads back as mId and mTitle.
     */
    public static void launch(Context context, int id, String title) {
        Intent intent = new Intent(context, FirstEntityActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_name", title);
        context.startActivity(intent);
    }

    private MyTopBar mTopBar;
    private ApiRequest<?> mRequest;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private SecondEntityAdapter mAdapter;
    private ListController<GfirstentityPiazza> mListController;

    private View mMenuFrame;
    private DrawerLayout mDrawerLayout;
    
    /**
     * Entity filter sent with each page request: -1 when the launch extra is missing, 0 after
     * choosing the first "all" dialog entry, otherwise the chosen entity's id.
     */
    private int mId;
    private String mTitle;
    
    private View firstentitys;
    private TextView tv_firstentity;
    private List<Gfirstentity> mListEntity;
    protected Dialog mEntityDialog;
    
    // 排序
    private RelativeLayout time_sort_layout,letter_sort_layout,filter_type_layout;
    private ImageView time_sort,letter_sort;
    private TextView tv_type;
    
    // orderid=0:按时间排序,1:按字母排序
    private int typeid=0,orderid=0;
    private List<Gassortment> mListType;
    /**
     * Set by any filter or sort change and cleared after the reload in onDrawerClosed, so closing
     * an unchanged drawer does not refetch.
     */
    private boolean isChange=false;
	protected Dialog mTypeDialog;
	private GfirstentityPiazzaDao mGfirstentityPiazzaDao;
	
	
	private SharedPreferences sPref;
    private int areaID=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstentity);
        sPref=PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to 2 when no area has been stored; the value is sent with both the entity
        // list request and each page request.
        areaID=sPref.getInt("areaid", 2);
        mId = getIntent().getIntExtra("extra_id", -1);
        mTitle = getIntent().getStringExtra("extra_name");
        mGfirstentityPiazzaDao=DaoFactory.create(this, GfirstentityPiazzaDao.class);
        // The piazza DAO is initialised with a second DAO before initData, so it is ready before
        // any list load begins.
        mGfirstentityPiazzaDao.init(DaoFactory.create(this, GpartthirdentityDao.class));
        initViews();
        // initViews must come first because it creates mListController, which initData uses.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the in-flight request means its listener will not stop the pull spinner, so
        // onRefreshComplete is called here instead.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
    }

    private void initViews() {
        // top bar
        mTopBar = new MyTopBar(this);
        mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlidingMenu();
            }
        });
        ((TextView) mTopBar.getCenterView()).setText(mTitle);
        
        // list
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new SecondEntityAdapter(this);
        mListView.setAdapter(mAdapter);
        // The controller drives paging on the pull-to-refresh view and calls back into this
        // activity through setCallback.
        mListController = new ListController<GfirstentityPiazza>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);

        // sliding menu
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuFrame = (View) findViewById(R.id.menu_frame);
        mDrawerLayout.setDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher,
                R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
            	// Reloads from the first page only when a setting changed while the drawer was
            	// open, then clears the flag so the next close is a no-op.
            	if(isChange){
            		mListController.initData();
            		isChange=false;
            	}
            }

            public void onDrawerOpened(View drawerView) {
            }
        });
        // Setting even a null listener makes the frame clickable, so taps on its empty areas are
        // consumed instead of reaching the list underneath.
        mMenuFrame.setOnClickListener(null);
        firstentitys=findViewById(R.id.firstentitys);
        firstentitys.setOnClickListener(this);
        TextView title_right=(TextView) findViewById(R.id.title_right);
        // The drawer header repeats the title already placed in the top bar.
        title_right.setText(((TextView) mTopBar.getCenterView()).getText());
        
        time_sort_layout=(RelativeLayout) findViewById(R.id.time_sort_layout);
		letter_sort_layout=(RelativeLayout) findViewById(R.id.letter_sort_layout);
		filter_type_layout=(RelativeLayout) findViewById(R.id.filter_type_layout);
		
		time_sort=(ImageView) findViewById(R.id.time_sort);
		letter_sort=(ImageView) findViewById(R.id.letter_sort);
		tv_type=(TextView) findViewById(R.id.tv_type);
		tv_firstentity=(TextView) findViewById(R.id.tv_firstentity);
		
		time_sort_layout.setOnClickListener(this);
		letter_sort_layout.setOnClickListener(this);
		filter_type_layout.setOnClickListener(this);
		// Any stored value other than 1 falls into the else branch and shows time order, while
		// orderid keeps the stored value.
		orderid=sPref.getInt(sort, 0);
		if(orderid==1){
			letter_sort.setSelected(true);
			letter_sort.setImageResource(R.drawable.checked);
			time_sort.setSelected(false);
			time_sort.setImageResource(R.drawable.unchecked);
			
		}else{
			letter_sort.setSelected(false);
			letter_sort.setImageResource(R.drawable.unchecked);
			time_sort.setSelected(true);
			time_sort.setImageResource(R.drawable.checked);
		}
    }

    private void initData() {
        mListController.initData();
        // 类型
        UserManager.getInstance().getUser(this);
        ApiFactory.getApi(this).getAssortment(this, "", new Response.Listener<ApiResponse<Gassortment>>() {
            @Override
            public void onResponse(ApiResponse<Gassortment> res) {
                // handleResponse decides whether the response is usable; if not, mListType stays
                // null and the type filter stays inert.
                if (ApiRequest.handleResponse(FirstEntityActivity.this, res)) {
                	mListType = res.getList();
                }
            }
        }, ApiRequest.getErrorListener(this));

        // 地区分类
        ApiFactory.getApi(this).getFirstEntity(this, areaID, "", new Response.Listener<ApiResponse<Gfirstentity>>() {
            @Override
            public void onResponse(ApiResponse<Gfirstentity> res) {
                if (ApiRequest.handleResponse(FirstEntityActivity.this, res)) {
                    mListEntity = res.getList();
                }
            }
        }, ApiRequest.getErrorListener(this));
    }

    private void toggleSlidingMenu() {
        // Only opens the drawer; closing is left to DrawerLayout gestures, which then trigger
        // onDrawerClosed.
        mDrawerLayout.openDrawer(mMenuFrame);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_sort_layout:
			// Acts only when switching away from letter order, so tapping the current choice
			// leaves isChange false and causes no reload.
			if(letter_sort.isSelected()){
				letter_sort.setSelected(false);
				letter_sort.setImageResource(R.drawable.unchecked);
				time_sort.setSelected(true);
				time_sort.setImageResource(R.drawable.checked);
				orderid=0;
				isChange=true;
				// commit writes synchronously, so the choice is already stored when initViews
				// reads it on the next launch.
				sPref.edit().putInt(sort, 0).commit();
			}
			break;
		case R.id.letter_sort_layout:
			if(time_sort.isSelected()){
				letter_sort.setSelected(true);
				letter_sort.setImageResource(R.drawable.checked);
				time_sort.setSelected(false);
				time_sort.setImageResource(R.drawable.unchecked);
				orderid=1;
				isChange=true;
				sPref.edit().putInt(sort, 1).commit();
			}
			break;
		case R.id.filter_type_layout:
			// Entry 0 is the "all" option, so the array has one slot more than the type list; with
			// 3 types there are 4 entries, and which 2 maps to mListType.get(1).
			if(mListType!=null&&mListType.size()>0){
				String[] items=new String[mListType.size()+1];
				items[0]=getString(R.string.type_all);
				for(int i=0,l=mListType.size();i<l;i++){
					items[i+1]=mListType.get(i).getAssortmentName();
				}
				mTypeDialog = DialogKit.showListDialog(this, items,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Choosing "all" sends typeid 0 to the server.
								if (which != 0) {
									Gassortment bean = mListType.get(which - 1);
									typeid=bean.getAssortmentID();
									tv_type.setText(bean.getAssortmentName());
								} else {
									typeid=0;
									tv_type.setText(getString(R.string.type_all));
								}
								isChange=true;
							}
						}, -1);
				mTypeDialog.show();
			}
			break;
		case R.id.firstentitys:
			// Built the same way as the type dialog, but the choice changes mId, which replaces
			// the entity id the activity was launched with.
			if(mListEntity!=null&&mListEntity.size()>0){
				String[] items=new String[mListEntity.size()+1];
				items[0]=getString(R.string.type_all);
				for(int i=0,l=mListEntity.size();i<l;i++){
					items[i+1]=mListEntity.get(i).getFirstEntityName();
				}
				mEntityDialog = DialogKit.showListDialog(this, items,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								if (which != 0) {
									Gfirstentity bean = mListEntity.get(which - 1);
									mId=bean.getFirstEntityID();
									tv_firstentity.setText(bean.getFirstEntityName());
								} else {
									mId=0;
									tv_firstentity.setText(getString(R.string.type_all));
								}
								isChange=true;
							}
						}, -1);
				mEntityDialog.show();
			}
			break;
		default:
			break;
		}
	}

    @Override
    public List<GfirstentityPiazza> onLoadCache(Pager pager) {
    	// Ignores the pager and returns every cached row.
    	return mGfirstentityPiazzaDao.findAll();
    }

    @Override
    public void onLoadData(Pager pager) {
        // Cancels the previous page request first, so a slower earlier response cannot overwrite
        // newer results.
        VolleyManager.cancelRequest(mRequest);
        // Sends the current filter state (mId, typeid, orderid and areaID) with the pager's size
        // and number, so each reload uses whatever the drawer last set.
        mRequest = ApiFactory.getApi(this).getSecondEntityListByPage(this, mId, typeid, orderid, "", pager.pageSize, pager.pageNumber , areaID,"",
        		new Response.Listener<ApiResponse<GfirstentityPiazza>>() {
                    @Override
                    public void onResponse(ApiResponse<GfirstentityPiazza> res) {
                        // The spinner stops before the response is checked, so it also stops when
                        // handleResponse rejects the result.
                        mPullToRefreshListView.onRefreshComplete();
                        if (ApiRequest.handleResponse(FirstEntityActivity.this, res)) {
                            mListController.onRefreshUI(res.getList());
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }

    @Override
    public void onSaveData(List<GfirstentityPiazza> data) {
		// A null list leaves the cache as it is; otherwise every old row is deleted before the new
		// ones are inserted, so the cache holds only the latest data.
		if (data != null) {
			mGfirstentityPiazzaDao.deleteAll();
			mGfirstentityPiazzaDao.insertAll(data);
		}
    }
}
