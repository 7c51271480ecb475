/*
 * Shows one wardrobe category of a user's clothes photos as a grid or as a swipeable big-picture
 * pager, filtered by season tabs. The host builds it with a FormType mode, the signed-in user and
 * the viewed user's id, sets the category with SetWardrobeType, then calls Show. Show rebuilds
 * every view and hands loading to a ListController, which calls back into onLoadCache, onLoadData
 * and onSaveData. The reflist request replaces the list, rebuilds the pager pages and picks the
 * grid or pager view through smallpicture. curpage links the pager, the page counter and the item
 * that a big-picture click opens.
 */
package com.welbeno.aileguang.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.welbeno.aileguang.ErrorPageClass;
import com.welbeno.aileguang.ErrorPageClass.PageType;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.WardrobeDressshow;
import com.welbeno.aileguang.adapter.WardrobeDetailGridAdapter;
import com.welbeno.aileguang.adapter.WardrobeDetailGridAdapter.WardrobeDetailGridAdapterCallBack;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GWardrobeDetailTableDao;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.SquareImageView;
import com.welbeno.aileguang.ui.SquareImageView.CusScaleType;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.otech.yoda.utils.Pager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class itself is not an Android Fragment; getView returns the inflated layout, which the host
 * has to attach and show.
 */
public class WardrobeDetailFragment implements OnClickListener, OnPageChangeListener, WardrobeDetailGridAdapterCallBack, ListController.Callback<ClothesDetail>{
	/**
	 * True shows the grid (rl_main) and false shows the pager (fl_bigpicture). Wardrobe mode sets
	 * it to false in SetWardrobeView, so that mode opens on big pictures.
	 */
	private boolean smallpicture = true;
	private GridView grid_main;
	private ImageView img_icon,img_more;
	private FrameLayout fl_bigpicture;
	private ViewPager vp_bigpicture;
	private TextView tv_pagenum,tv_spring,tv_summer,tv_winter,tv_all,tv_title;
	private PullToRefreshGridView mPullToRefreshGridtView;
	private RelativeLayout rl_main;
	private WardrobeDetailCallBack mCallBack;
	private ItemCallBack iCallBack;
	private WardrobeDetailGridAdapter mAdapter;
	private List<ClothesDetail> mList;
	private List<ImageView> imglist;
	private List<TextView> tvlist;
	private SeasonType mSeasonType = SeasonType.isAll;
	private LinearLayout ll_back;
	/**
	 * curpage is the pager position last selected. selcount is only stored here and handed back to
	 * the grid adapter through GetSelCount.
	 */
	private int curpage = 0,selcount = 0;
	private MyPageAdapter mypage;
	private FormType mActivityType;
	private Context mContext;
	private Dialog mDialog;
	private CollocationPhotoChooser mPhotoChooser;
	private View mview;
	/**
	 * mWordrobeId is the category id sent with each list request. It stays 0 until SetWardrobeType
	 * stores one.
	 */
	private int mWordrobeId,viewuserid;
	private Guser muser;
	private ErrorPageClass errorpage;
	private GWardrobeDetailTableDao mwardrobedetaildao;
    private ListController<ClothesDetail> mListController;
    private ApiRequest<ClothesDetail> mRequest;
    private List<Clothes> clotheslist;
    private List<WardrobeCollocationModel> mCollocationList;

    	/**
    	 * Inflates the layout with no parent and runs initview at once, so tv_title exists and
    	 * SetWardrobeType works right after construction.
    	 */
    	public WardrobeDetailFragment(Context mc, Dialog dialog,CollocationPhotoChooser photochooser,FormType fromtype,Guser user,int viewuser){
    		mActivityType = fromtype;
    		mContext = mc;
    		mDialog = dialog;
    		mPhotoChooser = photochooser;
    		mview = LayoutInflater.from(mc).inflate(R.layout.fragment_wardborddetail, null);
    		muser = user;
    		clotheslist = new ArrayList<Clothes>();
    		viewuserid = viewuser;
			mCollocationList = new ArrayList<WardrobeCollocationModel>();
    		initview();
    	}
    	
		public int getViewuserid() {
			return viewuserid;
		}
		
		/**
		 * Replaces the contents rather than the reference, so the list later given to the adapter
		 * in reflist keeps its identity across calls.
		 */
		public void SetCollocationList(List<WardrobeCollocationModel> alist){
			mCollocationList.clear();
			mCollocationList.addAll(alist);
		}
		
		public void Setselcount(int count){
			selcount = count;
		}

		public void setViewuserid(int viewuserid) {
			this.viewuserid = viewuserid;
		}

		public void SetPictureMode(boolean issmall){
    		smallpicture = issmall;
    		setpicturemodel();
    	}
    	
    	public void SetCallBack(WardrobeDetailCallBack callback){
    		mCallBack = callback;
    	}
    	
    	public void SetICallBack(ItemCallBack callback){
    		iCallBack = callback;
    	}
    	
    	/**
    	 * The id is stored only when the title view exists. It must be set before Show, because
    	 * the request reads it in reflist.
    	 */
    	public void SetWardrobeType(int typeid,String typename){
    		if (tv_title != null){
    			tv_title.setText(typename);
    			mWordrobeId = typeid;
    		}
    	}
    	
    	public SeasonType GetSeasonType(){
    		return mSeasonType;
    	}
    	
    	/**
    	 * Searches a copy of the adapter's list and unchecks only the first item whose photo id
    	 * equals mId. Nothing changes when there is no match.
    	 */
    	public void uncheckitem(int mId){
			List<ClothesDetail> alist = new ArrayList<ClothesDetail>(mAdapter.GetList());
			if (alist != null){
				for (int i = 0;i < alist.size();i++){
					if (alist.get(i).getClothesPhotoID() == mId){
			mAdapter.uncheckitem(i);
			return;
		}
				}
			}
		}
		
		public void SetClothesList(List<Clothes> alist){
			clotheslist.clear();
			clotheslist.addAll(alist);
		}

	public View getView(){
		return mview;
	}
	
	/**
	 * initview runs again here, so each Show builds a new adapter, list, DAO and ListController
	 * and resets the picture mode. The All tab is then highlighted and loading starts.
	 */
	public void Show(){
		initview();
		changetab(tv_all);
		mSeasonType = SeasonType.isAll;
		initdata();
	}

	/**
	 * Binds the header buttons, the season tabs and the pager, then sets up the mode-specific
	 * header. Each tab's SeasonType is kept in its view tag, which ontabclick reads back.
	 */
	private void initview(){
		this.ll_back = (LinearLayout) mview.findViewById(R.id.top_left_btn);
        this.ll_back.setOnClickListener(this);
        tv_title = (TextView) mview.findViewById(R.id.top_center_view);
    	img_icon = (ImageView) mview.findViewById(R.id.top_right_view);
    	img_icon.setOnClickListener(this);
    	img_more = (ImageView) mview.findViewById(R.id.top_right_more);
    	img_more.setOnClickListener(this);
    	LinearLayout ll_back = (LinearLayout) mview.findViewById(R.id.top_left_btn);
    	ll_back.setOnClickListener(this);
    	imglist = new ArrayList<ImageView>();
    	errorpage = new ErrorPageClass(mview,PageType.pgWordrobe);
    	
    	rl_main = (RelativeLayout) mview.findViewById(R.id.rl_wardrobe_main);
    	fl_bigpicture = (FrameLayout) mview.findViewById(R.id.fl_wardrobe_bigpicture);
    	vp_bigpicture = (ViewPager) mview.findViewById(R.id.vp_wardrobe_bigpicture);
    	vp_bigpicture.setOnPageChangeListener(this);
    	
    	tv_pagenum = (TextView) mview.findViewById(R.id.tv_wardrobe_number);
    	
    	tv_all = (TextView) mview.findViewById(R.id.tv_wardrobe_detail_all);
    	tv_all.setTag(SeasonType.isAll);
    	tv_all.setOnClickListener(new ontabclick());
    	
    	tv_spring = (TextView) mview.findViewById(R.id.tv_wardrobe_detail_spring);
    	tv_spring.setTag(SeasonType.isSpring);
    	tv_spring.setOnClickListener(new ontabclick());
    	
    	tv_summer = (TextView) mview.findViewById(R.id.tv_wardrobe_detail_summer);
    	tv_summer.setTag(SeasonType.isSummer);
    	tv_summer.setOnClickListener(new ontabclick());
    	
    	tv_winter = (TextView) mview.findViewById(R.id.tv_wardrobe_detail_winter);
    	tv_winter.setTag(SeasonType.isWinter);
    	tv_winter.setOnClickListener(new ontabclick());
    	
    	tvlist = new ArrayList<TextView>();
    	tvlist.add(tv_all);
    	tvlist.add(tv_spring);
    	tvlist.add(tv_summer);
    	tvlist.add(tv_winter);
    	
    	mwardrobedetaildao = DaoFactory.create(mContext, GWardrobeDetailTableDao.class);
    	// Scopes the cached rows to the pair of signed-in user and viewed user, so cache reads and
    	// writes belong to that wardrobe.
    	mwardrobedetaildao.SetUser(muser.getUserID(), viewuserid);
    	
        mPullToRefreshGridtView = (PullToRefreshGridView) mview.findViewById(R.id.gd_wardrobe_main);
        // Pull-to-refresh is disabled; the widget is still used for its grid and for
        // onRefreshComplete.
        mPullToRefreshGridtView.setMode(Mode.DISABLED);
        
        grid_main = mPullToRefreshGridtView.getRefreshableView();
        
        mList = new ArrayList<ClothesDetail>();
        mAdapter = new WardrobeDetailGridAdapter(mContext,mList);
        mAdapter.setcallback(this);
        
        vp_bigpicture.setOnClickListener(this);
        
        
        if (mActivityType == FormType.fromCollocation){
        	SetCollocationView();
        }else{
        	SetWardrobeView();
        }
        
        grid_main.setAdapter(mAdapter);
        // The cast assumes mContext is an Activity. The pager's display-metrics lookup relies on
        // the same thing.
        mListController = new ListController<ClothesDetail>((Activity) mContext, mPullToRefreshGridtView,
                mAdapter);
        mListController.setCallback(this);
	}

	public void initdata() {
		mListController.initData();
	}

    /**
     * isref true switches to grid mode after a successful load. Both season tabs and onLoadData
     * pass false, so those calls keep the current mode.
     */
    public ApiRequest<ClothesDetail> reflist(final boolean isref){
    	if (mCallBack != null) mCallBack.onStartLoad();
    	// Every list request cancels the one before, so a slower old response (e.g. the host's
    	// reload on resume) cannot replace the list of a newer season.
    	VolleyManager.cancelRequest(mRequest);
  		// The season is sent as its enum ordinal: isAll 0, isSpring 1, isSummer 2, isWinter 3.
  		// Reordering SeasonType therefore changes the requests.
  		mRequest = ApiFactory.getApi(mContext).getClothesPhotoListByPress(mContext, String.valueOf(viewuserid), 
  				String.valueOf(muser.getUserID()), mSeasonType.ordinal(), mWordrobeId, muser.getSessionkey(), new Listener<ApiResponse<ClothesDetail>>(){
						@Override
						public void onResponse(ApiResponse<ClothesDetail> res) {
							if (mCallBack != null) mCallBack.onStopLoad();
							mPullToRefreshGridtView.onRefreshComplete();
							// The list and views are rebuilt only when ApiRequest.handleResponse
							// accepts the response; the load indicators above stop in every case.
							if (ApiRequest.handleResponse(mContext, res)){
								mList = res.getList();
								// Detaching the old adapter first lets the pager drop the pages
								// built for the previous list before the new one is set.
								vp_bigpicture.setAdapter(null);
								mListController.onRefreshUI(mList);
								mAdapter.setcollocationlist(mCollocationList);
								if (isref) SetPictureMode(true);
								imglist.clear();
								// Clamps the saved page to the new size. For example, curpage 7
								// with 3 results becomes 2, and with 0 results it becomes 0.
								if (curpage >= mList.size()) curpage = Math.max(mList.size() - 1, 0);
								if (mList.size() > 0){									
									tv_pagenum.setText("1/" + String.valueOf(mList.size()));
									// One placeholder ImageView per item sets the pager's page
									// count. destroyItem clears the bitmap of the placeholder at
									// the destroyed position.
									for (int i=0;i<mList.size();i++){
										ImageView iview = new ImageView(mContext);
										imglist.add(iview);
									}
									mypage = new MyPageAdapter(mContext,imglist);
									mypage.setlist(imglist);
									vp_bigpicture.setAdapter(mypage);
									errorpage.HidePage();
									setpicturemodel();
								}else{
									tv_pagenum.setText("");
									String seasonstr = "";
									// The season word is added to the empty message only when a
									// single season is selected.
									if (mSeasonType != SeasonType.isAll) seasonstr = "本季";
									String msgstr = "";
									// The own-wardrobe message is used when the viewer is the
									// owner, and the other-user message otherwise.
									if (muser.getUserID() == viewuserid) {
										msgstr = String.format(mContext.getString(R.string.wardrobe_null),seasonstr);
									}else{
										msgstr = String.format(mContext.getString(R.string.wardrobe_null1),seasonstr);
									}
									rl_main.setVisibility(View.GONE);
									fl_bigpicture.setVisibility(View.GONE);
									errorpage.ShowError(msgstr);
								}
							}
						}
					}, ApiRequest.getErrorListener(mContext, mDialog));
  		return mRequest;
  	}
	
	/**
	 * Matches tabs by view id: the chosen tab gets the blue text and checked background, and every
	 * other tab is reset to black with no background.
	 */
	private void changetab(View v){
		for (TextView tv:tvlist){
			if (tv.getId() == v.getId()){
				tv.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
				tv.setBackground(mContext.getResources().getDrawable(R.drawable.checktitle));
			}else{
				tv.setTextColor(Color.BLACK);
				tv.setBackground(null);
			}
		}
	}
	
		/**
		 * Collocation mode keeps the grid (smallpicture stays true), makes the adapter editable
		 * and replaces the right button with the camera chooser.
		 */
		private void SetCollocationView(){
			mAdapter.setIsedt(true);
	    	img_icon.setVisibility(View.GONE);
	    	img_more.setImageResource(R.drawable.wardrobe_camera);
	    	img_more.setOnClickListener(new cameraclick());
	    }
	    
	    private void SetWardrobeView(){
	    	smallpicture = false;
	    	mAdapter.setIsedt(false);
			img_icon.setOnClickListener(new smallclick());
			img_icon.setImageResource(R.drawable.warderobe_list);
			img_more.setImageResource(R.drawable.more1);
			img_more.setOnClickListener(new moreclick());
			// Only the owner sees the more menu.
			if (viewuserid != muser.getUserID()){
				img_more.setVisibility( View.GONE);
			}
	    }
	    
	    /**
	     * With an empty list neither container is made visible, so the error page shown by reflist
	     * stays alone on screen.
	     */
	    private void setpicturemodel(){
	    	if (smallpicture) {
				img_icon.setImageResource(R.drawable.wardrobe_big);
				fl_bigpicture.setVisibility(View.GONE);
				if (mList.size() > 0) rl_main.setVisibility(View.VISIBLE);
			}else{
				img_icon.setImageResource(R.drawable.warderobe_list);
				rl_main.setVisibility(View.GONE);
				if (mList.size() > 0) {
					fl_bigpicture.setVisibility(View.VISIBLE);
					// Restores the last viewed page when switching back to big pictures.
					vp_bigpicture.setCurrentItem(curpage);
				}
			}
	    }
	    
	    /**
	     * Passes the tapped item, the full clothes list and the viewed user's id to
	     * WardrobeDressshow. clotheslist is cast to Serializable for the bundle.
	     */
	    private void dressshow(ClothesDetail model){
    		Intent intent = new Intent(mContext,WardrobeDressshow.class);
    		Bundle bundle = new Bundle();
    		bundle.putSerializable("model", model);
    		bundle.putSerializable("clotheslist", (Serializable) clotheslist);
    		intent.putExtras(bundle);
    		intent.putExtra("viewuserid", viewuserid);
    		mContext.startActivity(intent);
    	}
    
	@Override
	public void onClick(View txtview) {
		// The other views that use this listener have their own listeners set later, so only the
		// back button reaches this switch.
		switch (txtview.getId()) {
		case R.id.top_left_btn:
			if (mCallBack != null) mCallBack.onBack();
			break;
		default:
			break;
		}
	}
	
	private class ontabclick implements OnClickListener{
		@Override
		public void onClick(View v) {
			changetab(v);
			// Reads the SeasonType stored in the tab's tag by initview. The new season is sent
			// with page 0 and the current picture mode is kept.
			mSeasonType = (SeasonType) v.getTag();
			curpage = 0;
			reflist(false);
		}
	}
	
	public enum SeasonType{
			isAll,isSpring,isSummer,isWinter
		}
		
		public enum FormType{
			fromCollocation,fromWardrobe
		}

	public interface WardrobeDetailCallBack{
		public void onStartLoad();
		public void onStopLoad();
		public void onBack();
	}
	
	public interface ItemCallBack{
		public void onItemClick(ClothesDetail model);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
// Shows a 1-based counter: position 2 of 5 items reads "3/5".
tv_pagenum.setText(String.valueOf(arg0+1) + "/" + String.valueOf(mList.size()));
		curpage = arg0;
	}
	
	/**
	 * Pages are built from mList by position. The count comes from the placeholder list, which
	 * reflist sizes to mList.
	 */
	private class MyPageAdapter extends PagerAdapter {
		private Context pcontext;
		private List<ImageView> imgList;
		private LayoutInflater inf;

		public MyPageAdapter(Context context, List<ImageView> imglist) {
			this.pcontext = context;
			imgList = new ArrayList<ImageView>(imglist);
			inf = LayoutInflater.from(mContext);
		}
		
		public void setlist(List<ImageView> ilist){
			imgList.clear();
			imgList.addAll(ilist);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return imgList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			imgList.get(position).setImageBitmap(null);
			// The layout listener is kept in the page's keyed tag by instantiateItem. Removing it
			// here stops it from firing for a page that is gone.
			OnGlobalLayoutListener layoutlistener = (OnGlobalLayoutListener) ((View) object).getTag(R.id.tv_bigpicture_item_ban);
			if (layoutlistener != null) ((View) object).getViewTreeObserver().removeGlobalOnLayoutListener(layoutlistener);
			((ViewPager) container).removeView((View) object);			
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View imgview = inf.inflate(R.layout.item_bigpicture, null);
			final SquareImageView imgmain = (SquareImageView) imgview.findViewById(R.id.img_bigpicture_item_main);
			imgmain.setMcuscaletype(CusScaleType.stfixScale);
			android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
			(((Activity) mContext).getWindowManager().getDefaultDisplay()).getMetrics(dm);
			// Leaves room around the image. For example, a 1920x1080 screen with scaledDensity 3
			// gives a height limit of 1920-540=1380 and a width limit of 1080-60=1020.
			int maxheight = (int) (dm.heightPixels - 180 * dm.scaledDensity);
			int maxwidth = (int) (dm.widthPixels - 20 * dm.scaledDensity);
			imgmain.setMaxHeight(maxheight);
			imgmain.setMaxWidth(maxwidth);
			String url = Utils.getClothesImgUrl(mList.get(position).getClothesPhotoName());
			ImageLoaderManager.displayImage(mContext, imgmain, url,R.drawable.default_image_m,maxwidth,maxheight);
			
			final TextView tv_ban = (TextView) imgview.findViewById(R.id.tv_bigpicture_item_ban);
			ViewTreeObserver vto = tv_ban.getViewTreeObserver();
			OnGlobalLayoutListener layoutlistener = new OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout() {
					// Only a new width is set: setWidth asks for another layout pass, which would
					// call this again without end.
					if (tv_ban.getMaxWidth() != imgmain.getWidth()) tv_ban.setWidth(imgmain.getWidth());
				}
				
			};
			vto.addOnGlobalLayoutListener(layoutlistener);
			imgview.setTag(R.id.tv_bigpicture_item_ban, layoutlistener);
			// Status 1 shows the ban label over the picture; any other status hides it.
			if (mList.get(position).getStatus() == 1){
				tv_ban.setVisibility(View.VISIBLE);
			}else{
				tv_ban.setVisibility(View.GONE);
			}
			
			imgview.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens the item at curpage, the selected page, rather than this page's own
					// position. It does so only in wardrobe mode.
					if (mList.size() > 0 && mActivityType == FormType.fromWardrobe ){
						dressshow(mList.get(curpage));
					}
				}
				
			});
			((ViewPager) container).addView(imgview, 0);
			// This plain tag is separate from the keyed tag that holds the layout listener, so
			// setting it does not affect destroyItem.
			imgview.setTag("view" + position);
			return imgview;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onWardrobeDetailGridItemClick(ClothesDetail model){
		// Wardrobe mode opens the dress show, while collocation mode hands the item to the host's
		// ItemCallBack if one is set.
		if (mActivityType == FormType.fromWardrobe){
			dressshow(model);
		}else{
			if (iCallBack != null) iCallBack.onItemClick(model);
		}
	}
	
	@Override
	public int GetSelCount() {
		return selcount;
	}
	
		private class smallclick implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Toggles between the grid and big pictures without reloading.
			smallpicture = !smallpicture;
			setpicturemodel();
		}
	}
	
	private class moreclick implements OnClickListener{
		@Override
		public void onClick(View v) {
			mPhotoChooser.showChooseWardrobeDialog(mContext, mContext.getString(R.string.wardrobe_menutitle));
		}
	}
	
	private class cameraclick implements OnClickListener{
		@Override
		public void onClick(View v) {
			mPhotoChooser.showChoosePhotoDialog(mContext, mContext.getString(R.string.wardrobe_menutitle));
		}
	}
	

	@Override
	public List<ClothesDetail> onLoadCache(Pager pager) {
		// Ends any refresh animation before returning the list cached for the user pair set in
		// initview.
		mPullToRefreshGridtView.onRefreshComplete();
		return mwardrobedetaildao.loaddata();
	}

	@Override
	public void onLoadData(Pager pager) {
		// Cancels the pending request and stores the new one; reflist itself cancels and assigns
		// again.
		VolleyManager.cancelRequest(mRequest);
		mRequest = reflist(false);
	}

	@Override
	public void onSaveData(List<ClothesDetail> data) {
		// Saves the list handed over by ListController through the DAO scoped to this user pair.
		mwardrobedetaildao.update(data);
	}
}
