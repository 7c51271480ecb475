/*
 * Shows the detail page for one goods item fetched by the ID passed in the launch intent, and lets
 * its owner manage it from the same screen. onCreate binds the views and calls initData, which
 * asks the API for either the owner view or the public view of the item; the response lands in
 * mBean and refreshUI fills the labels, address, counters, image pager and two-column
 * recommendation rows, then records a browsing entry. Click handlers read mBean for favourite,
 * chat, buy, shop-page and owner actions (edit, sale on or off, delete), and several of them
 * finish the activity on success. onResume and displayNetErrorPage both re-run initData, the first
 * only after the logged-in user has changed.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ThirdEntityImagesAdapter;
import com.welbeno.aileguang.admin.AddGoodsActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.AutoPlayOnPageChangeListener;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GlabelOfDetailDao;
import com.welbeno.aileguang.dao.GrecommendEntityDao;
import com.welbeno.aileguang.dao.GthirdentityDao;
import com.welbeno.aileguang.manager.StackManager;
import com.welbeno.aileguang.model.Gfavorite;
import com.welbeno.aileguang.model.GlabelOfDetail;
import com.welbeno.aileguang.model.GrecommendEntity;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every clickable view found in initViews, so all buttons are
 * told apart by view ID in onClick.
 */
public class ThirdEntityDetailActivity extends BaseFragmentActivity implements TopBar.BackAware,
										View.OnClickListener,Utils.NetErrorPage{ 
	/**
	 * Intent extra keys and a request code; ACTIVITY_RESULT_OK is compared against requestCode in
	 * onActivityResult, not against resultCode.
	 */
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_EDIT = "extra_edit";
	public static final int ACTIVITY_RESULT_OK = 1;

	private MyTopBar mTopBar;
    private ImageViewPager mImagesViewPager;
    private ThirdEntityImagesAdapter mImagesPagerAdapter;
    private SimpleIndicator mImagesIndicator;
    private AutoPlayOnPageChangeListener autoPlayOnPageChangeListener;
    private LinearLayout ll_content;

    private LinearLayout ll_all,ll_new;
    private TextView price,entity_title,allCount,newPubCount,friendCount,disCount,address,
    entityName,label;
    private LinearLayout ll_intro,ll_map;
    private TextView introduction;
    private RelativeLayout rl_dis,rl_dialog;
    private FrameLayout fl_label,fl_labeltext;
    private ImageView showLabel,img_address,favorite,share,buy,contact,header,img_net_store,
    more;
    private TextView goods_edit,goods_onOff,good_del,cancel;
    private String addressString;

    /**
     * Handle of the latest detail request, kept so initData can pass it to
     * VolleyManager.cancelRequest before starting a new one.
     */
    private ApiRequest<?> mRequest;
    /**
     * Item ID from the "extra_id" extra; it is -1 when the extra is absent, and that value is
     * still sent to the detail, sale, delete and discussion calls.
     */
    private int mId;
    /**
     * Full-size image URLs built in refreshUI; the pager click handler opens AutoImagesActivity
     * only once this list exists.
     */
    private ArrayList<String> mPhotos;
    /**
     * Item loaded by the last successful detail response; null until then, which is why most click
     * cases check it first.
     */
    private Gthirdentity mBean = null;
    private Guser gUser;
    private GthirdentityDao mGthirdentityDao;
    private GrecommendEntityDao mRecommendDao;
    private GlabelOfDetailDao mLabelDao;
    /**
     * Copied from the loaded item so the discussion page can be opened with the current count.
     */
    private int discussCount = 0;
    /**
     * True only when launched through the four-argument launch with edit set, selecting the owner
     * API call and the owner layout of buttons.
     */
    private boolean editable = false;
    private SharedPreferences sPref_xml;
    /**
     * User ID seen at the last load; stays 0 if nobody was logged in, so a later login makes
     * onResume reload.
     */
    private int mUserID;

    /**
     * Created in onCreate before initData, because refreshUI writes a browsing record through it.
     */
    private MyViewActivity mMyViewActivity;
    
   /**
    * Opens the public view of an item: edit is not put, so onCreate reads EXTRA_EDIT as false.
    */
   public static void launch(Context ctx,int id,String title){
	   Intent i = new Intent(ctx,ThirdEntityDetailActivity.class);
	   i.putExtra("extra_id", id);
	   i.putExtra(ThirdEntityDetailActivity.EXTRA_TITLE, title);
	   ctx.startActivity(i);
   }
    
   /**
    * Same as the three-argument launch but also sets EXTRA_EDIT, which decides whether the owner
    * detail request is used.
    */
   public static void launch(Context ctx,int id,String title,boolean edit){
	   Intent i = new Intent(ctx,ThirdEntityDetailActivity.class);
	   i.putExtra("extra_id", id);
	   i.putExtra(ThirdEntityDetailActivity.EXTRA_TITLE, title);
	   i.putExtra(ThirdEntityDetailActivity.EXTRA_EDIT,edit);
	   ctx.startActivity(i);
   }
   
	/**
	 * Order matters: the layout must be set before initViews looks up views, and the DAO, user ID
	 * and browsing recorder must exist before initData starts the request whose callback uses
	 * them.
	 */
	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_thirdentity_detail);
		StackManager.getStackManager().pushActivity(this);
		sPref_xml=PullParseXML.getInstance().getSharedPreferences(ThirdEntityDetailActivity.this);

		// Both extras are read once here; recreating the page from displayNetErrorPage reuses
		// these values.
		mId = getIntent().getIntExtra("extra_id", -1);
		editable = getIntent().getBooleanExtra(EXTRA_EDIT, false);
		
		mGthirdentityDao = DaoFactory.create(this, GthirdentityDao.class);
		gUser = UserManager.getInstance().getUser(this);
		if(gUser != null){
			mUserID = gUser.getUserID();
		}
		// Built before initViews and initData since the detail callback may call refreshUI, which
		// uses this object.
		mMyViewActivity = new MyViewActivity();
		initViews();
		initData();
	}

	/**
	 * Looks up every view and attaches listeners; called again from displayNetErrorPage after the
	 * layout is set a second time, so the fields then point at the new views.
	 */
	private void initViews(){
		mTopBar = new MyTopBar(this);
		// The title is set from an empty string, not from EXTRA_TITLE.
		mTopBar.setTitleText(Utils.titleFormat(""));
		
		rl_dialog = (RelativeLayout)findViewById(R.id.rl_dialog);
		goods_edit = (TextView)findViewById(R.id.goods_edit);
		goods_onOff = (TextView)findViewById(R.id.goods_onOff);
		good_del = (TextView)findViewById(R.id.good_del);
		cancel = (TextView)findViewById(R.id.cancel);
		// Tapping the dimmed dialog background hides the owner menu, the same as the cancel
		// button.
		rl_dialog.setOnClickListener(this);
		goods_edit.setOnClickListener(this);
		goods_onOff.setOnClickListener(this);
		good_del.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		ll_content = (LinearLayout)findViewById(R.id.ll_content);
		ll_map = (LinearLayout)findViewById(R.id.ll_map);
		ll_all = (LinearLayout)findViewById(R.id.ll_all);
		ll_new = (LinearLayout)findViewById(R.id.ll_new);
		ll_intro = (LinearLayout)findViewById(R.id.ll_intro);
		rl_dis = (RelativeLayout)findViewById(R.id.rl_dis);		
		rl_dis.setOnClickListener(this);
		fl_label = (FrameLayout)findViewById(R.id.fl_label);
		fl_labeltext = (FrameLayout)findViewById(R.id.fl_labeltext);
		label = (TextView)findViewById(R.id.label);
		entityName = (TextView) findViewById(R.id.entityName);		

		entity_title = (TextView) findViewById(R.id.entity_title);
		img_address = (ImageView)findViewById(R.id.img_address);
		address = (TextView) findViewById(R.id.address);
		allCount = (TextView) findViewById(R.id.allCount);
		newPubCount = (TextView) findViewById(R.id.newPubCount);
		friendCount = (TextView) findViewById(R.id.friendCount);
		disCount = (TextView) findViewById(R.id.disCount);
		price = (TextView) findViewById(R.id.price);
		
		introduction = (TextView) findViewById(R.id.introduction);
		showLabel = (ImageView) findViewById(R.id.showLabel);
		favorite = (ImageView) findViewById(R.id.favorite);
		header = (ImageView) findViewById(R.id.header);
		img_net_store = (ImageView) findViewById(R.id.img_net_store);
		share = (ImageView) findViewById(R.id.share);
		more = (ImageView)findViewById(R.id.more);
		contact = (ImageView) findViewById(R.id.contact);
		buy = (ImageView) findViewById(R.id.buy);
		

		buy.setOnClickListener(this);
		contact.setOnClickListener(this);
		showLabel.setOnClickListener(this);
		favorite.setOnClickListener(this);
		share.setOnClickListener(this);
		more.setOnClickListener(this);
		header.setOnClickListener(this);
		ll_all.setOnClickListener(this);
		ll_new.setOnClickListener(this);

		// The page-change listener and IMAGE_RATIO are field initializers, so they are already set
		// when this runs from onCreate.
		mImagesViewPager = (ImageViewPager) findViewById(R.id.imagesViewPager);  
		mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
		mImagesViewPager.setHeightRatio(IMAGE_RATIO);
        mImagesIndicator = (SimpleIndicator) findViewById(R.id.imagesIndicator);
        // Drives automatic paging with the same pager and indicator; refreshUI calls play on it
        // only when there are at least two photos.
        autoPlayOnPageChangeListener = new AutoPlayOnPageChangeListener(this, mImagesViewPager, mImagesIndicator);
        // Passes the tapped position so the full-screen gallery opens on the same photo.
        mImagesViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if(mPhotos != null){
					AutoImagesActivity.launch(ThirdEntityDetailActivity.this, mPhotos, position);
				}
			}
        	
        });
	}

	/**
	 * Reloads only when a user is logged in and their ID differs from mUserID; for example mUserID
	 * 0 after an anonymous start and a login with ID 42 triggers initData, while a logout leaves
	 * the page as it is.
	 */
	@Override
	protected void onResume() {
		gUser = UserManager.getInstance().getUser(this);
		if(gUser != null && mUserID != gUser.getUserID()){
			mUserID = gUser.getUserID();
			initData();
		}
		super.onResume();
	}

	/**
	 * Dispatches every click by view ID; the label, map and title views get this listener again
	 * inside refreshUI.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact:
			// filter returns false only when the logged-in user belongs to the same second entity
			// as the item, so sellers cannot open a chat about their own goods.
			if(!filter()){
				break;
			}
			if(mBean != null){//聊天
				int toUserId = mBean.getThirdEntityUserID();
				Guser user = UserManager.getInstance().getUser(this);
				if (user == null) {
					// Request code 18 is not handled in onActivityResult; the page reloads after
					// login through the user-ID check in onResume.
					startActivityForResult(new Intent(this, LoginActivity.class), 18);
					return;
				} else if (user.getUserID() != toUserId) {
					ChatActivity.launch(this, toUserId, mBean.getSecondEntityName(),true);
				}
			}
			break;
		case R.id.ll_map:
			if(mBean != null){
				// addressString is the joined province, city, area and street text from refreshUI;
				// an empty string opens no map.
				if(addressString != null && !addressString.equals("")){
					Utils.startMapByBrowser(this, addressString);
				}
			}
			break;
		case R.id.rl_dialog:
			rl_dialog.setVisibility(View.GONE);
			break;
		case R.id.cancel:
			rl_dialog.setVisibility(View.GONE);
			break;
		case R.id.buy:
			if(mBean != null){
				String saleUrl = mBean.getSaleURL();
				if(saleUrl != null  && !saleUrl.trim().equals("")){
					Utils.startBrowser(this, saleUrl);
				}
			}
			break;
		case R.id.goods_edit:
			AddGoodsActivity.launch(this,mBean.getThirdEntityID() ,mBean, 1);
			break;
		case R.id.goods_onOff:
			saleOnOrOff();
			break;
		case R.id.good_del:
			delete();
			break;
		case R.id.favorite:
			store();
			break;			
		case R.id.header:
			if(mBean != null){
				SecondEntityDetailActivity.launch(ThirdEntityDetailActivity.this,
						mBean.getSecondEntityID(), mBean.getSecondEntityName(), 0);
			}
			break;
		case R.id.entity_title:
			SecondEntityDetailActivity.launch(ThirdEntityDetailActivity.this,
					mBean.getSecondEntityID(), mBean.getSecondEntityName(), 0);
			break;			
		case R.id.ll_all:
			if(mBean != null){
				SecondEntityDetailActivity.launch(ThirdEntityDetailActivity.this,
						mBean.getSecondEntityID(), mBean.getSecondEntityName(), 0);
			}
			break;
		case R.id.ll_new:
			if(mBean != null){
				SecondEntityDetailActivity.launch(ThirdEntityDetailActivity.this,
						mBean.getSecondEntityID(), mBean.getSecondEntityName(), 1);
			}
			break;
		case R.id.showLabel:
			// Toggles the label text between VISIBLE and INVISIBLE, so the space it takes is kept
			// while hidden.
			fl_labeltext.setVisibility(fl_labeltext.getVisibility() == View.VISIBLE?View.INVISIBLE:View.VISIBLE);
			break;
		case R.id.rl_dis:
			// Uses mId and the count copied in refreshUI, so before the detail loads the
			// discussion page gets a count of 0.
			ThirdEntityDiscussActivity.launch(this, mId, discussCount);
			break;
		case R.id.share:
			share();
			break;
		case R.id.more:
			showDialog();
			break;
		default:
			break;
		}
	}
	/**
	 * Returns true when there is no user, no loaded item, or the user's second entity ID differs
	 * from the item's; false only for a logged-in user of the same second entity.
	 */
	private boolean filter(){
		Guser guser = UserManager.getInstance().getUser(this);
		if(guser == null || (mBean == null || guser.getSecondEntityID() != mBean.getSecondEntityID())){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Refreshes gUser and mUserID, then shows the owner menu only when both a user and a loaded
	 * item exist, with a toast for each missing case.
	 */
	private void showDialog(){
		gUser = UserManager.getInstance().getUser(this);
		if(gUser != null){
			mUserID = gUser.getUserID();
			if(mBean != null){
				int stateA = mBean.getStateA();
				// The toggle label is chosen from stateA: 1 shows the put-on-sale text and any
				// other value the take-off-sale text, matching what saleOnOrOff sends.
				goods_onOff.setText(stateA == 1?getString(R.string.admin_good_on):getString(R.string.admin_good_off));
				rl_dialog.setVisibility(View.VISIBLE);
			}else{
				Toast.makeText(this, getString(R.string.admin_load_data_fail),Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(this, getString(R.string.admin_no_login),Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Sends userId 0 and an empty session key when nobody is logged in, so anonymous viewers still
	 * get a response.
	 */
	private void initData(){
		int userId = 0;
		String sessionKey = "";
		gUser = UserManager.getInstance().getUser(this);
		if(gUser != null){
			userId = gUser.getUserID();
			sessionKey = gUser.getSessionkey();
		}
		
		startLoading();
		// The previous request is handed to cancelRequest before mRequest is overwritten; on the
		// first call mRequest is still null.
		VolleyManager.cancelRequest(mRequest);
		// Owner mode takes any non-null item; the public branch below also requires both stateA
		// and stateB to be 0.
		if(editable){
		mRequest = ApiFactory.getApi(this).getMyThirdEntityDetail(this, mId, userId,sessionKey,
				new Response.Listener<ApiResponse<Gthirdentity>>() {
		@Override
		public void onResponse(ApiResponse<Gthirdentity> res) {
			stopLoading();
			if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
				Gthirdentity g = res.getFirstObject();
				if (g != null) {
					mBean = g;
					refreshUI(g);
				}
				stopLoading();
			}
		}
		}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
		}else{
			mRequest = ApiFactory.getApi(this).getThirdEntityDetail(this, mId, userId,sessionKey,
					new Response.Listener<ApiResponse<Gthirdentity>>() {
					@Override
					public void onResponse(ApiResponse<Gthirdentity> res) {
						stopLoading();
						if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
							Gthirdentity g = res.getFirstObject();
							// An item with stateA or stateB other than 0, or no item at all, is
							// shown as the goods error view instead of the detail.
							if (g != null 
									&& g.getStateA() == 0
									&& g.getStateB() == 0) {
								mBean = g;
								refreshUI(g);
							}else{
								Utils.displayErrorView(ThirdEntityDetailActivity.this, 
										R.string.error_title_goods);
							}
							stopLoading();
						}
					}
					}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
		}
	}
	
	/**
	 * Fills every view from one item; it can run more than once per activity, and recommendation
	 * rows are appended to ll_content on each run.
	 */
	protected void refreshUI(Gthirdentity bean){
		if (bean != null) {
			// In owner mode the more button appears only when the user's second entity matches the
			// item's; every branch sets the favourite icon from isFavorited, 0 meaning not yet
			// favourited.
			if(editable){
				if(gUser != null 
						&& bean != null
						&& gUser.getSecondEntityID() == bean.getSecondEntityID()){
					favorite.setImageResource(bean.getIsFavorited() == 0 ? R.drawable.btn_favorite_third
							: R.drawable.btn_favorited_third);
					more.setVisibility(View.VISIBLE);
				 }else{
						favorite.setVisibility(View.VISIBLE);
						favorite.setImageResource(bean.getIsFavorited() == 0 ? R.drawable.btn_favorite_third
								: R.drawable.btn_favorited_third);
		
					}
			}else{
				favorite.setVisibility(View.VISIBLE);
				favorite.setImageResource(bean.getIsFavorited() == 0 ? R.drawable.btn_favorite_third
						: R.drawable.btn_favorited_third);
			}
			// Joins label names with the separator character and drops the trailing one; labels A
			// and B give "A、B", and an empty list leaves the label frame untouched.
			String labels = "";
			List<GlabelOfDetail> list = bean.getLabelList();
			for(GlabelOfDetail labelBean:list){
				labels += labelBean.getLabelName()+"、";
			}
			if(labels.endsWith("、")){
				labels = labels.substring(0,labels.length()-1);
			}
			if(!labels.equals("")){
				fl_label.setVisibility(View.VISIBLE);
				label.setText(labels);
				showLabel.setOnClickListener(this);
			}
			entityName.setText(bean.getThirdEntityName());
			entity_title.setText(bean.getSecondEntityName());
			entity_title.setOnClickListener(this);
			// Province, city, area and street are joined into one map query; when that is blank
			// the web URL is shown instead and the map row gets no click listener.
			addressString = bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getAddress();
			if(addressString == null || addressString.trim().equals("")){			
				img_address.setVisibility(View.GONE);
				address.setText(bean.getWebURL());
			}else{
				img_address.setVisibility(View.VISIBLE);
				// The visible address leaves out province and city, while addressString keeps them
				// for the map search.
				address.setText(bean.getAreaName()+bean.getAddress());
				ll_map.setOnClickListener(this);
			}
			price.setText(bean.getPrice());
			allCount.setText(""+bean.getThirdEntityCount());
			newPubCount.setText(""+bean.getNewThirdEntityCount());
			friendCount.setText(""+bean.getFriendCount());
			disCount.setText(""+bean.getDiscussCount());
			// Kept in a field because the discussion click happens later, after this bean may have
			// been replaced.
			discussCount= bean.getDiscussCount();
			if(bean.getIntroduction() != null && !bean.getIntroduction().trim().equals("")){
				introduction.setText(bean.getIntroduction());
				ll_intro.setVisibility(View.VISIBLE);
			}
			

			// A web URL type of 0 keeps the layout's default shop image; other values pick a logo
			// through Utils.
			if(bean.getWebUrlType() != 0){
				img_net_store.setImageResource(Utils.getWebShopLogByWebURLType(bean.getWebUrlType()));
			}
			
			if(bean.getSaleURL() != null && !bean.getSaleURL().trim().equals("")){
				buy.setImageResource(R.drawable.btn_buy_now);

			}
			
			// Logo URL is built by Utils and loaded at 180 by 180 with a default avatar while
			// loading or on failure.
			String  logoUrl = Utils.getPhoneSecondEntiryUrl(bean.getLogo());	
			ImageLoaderManager.displayImage(this, header,
					logoUrl, R.drawable.default_avator2, 180, 180);
			
			// PhotoURL holds several large images separated by commas; each part is turned into a
			// full URL scoped by the second entity ID, so "a.jpg,b.jpg" yields two pager pages.
			String images = bean.getPhotoURL();//多张大图，以,分割
            if(images != null && !images.equals("")){
            	try {
					mPhotos = new ArrayList<String>();
					String[] imageArray = images.split(",");
					for(int i=0;i<imageArray.length;i++){
						mPhotos.add(Utils.getThirdEntityUrl(imageArray[i], bean.getSecondEntityID()));
					}
					if(mPhotos.size() > 0){
						mImagesPagerAdapter = new ThirdEntityImagesAdapter(this,
								getSupportFragmentManager(), mPhotos);
						mImagesViewPager.setAdapter(mImagesPagerAdapter);
						mImagesIndicator.initView(mImagesPagerAdapter.getCount());
						// With two or more photos auto-play starts; with one the indicator is
						// hidden because there is nothing to page through.
						if (mPhotos.size() > 1) {
							autoPlayOnPageChangeListener.play();
						} else {
							mImagesIndicator.setVisibility(View.INVISIBLE);
						}
					}else{
			            mImagesViewPager.setVisibility(View.GONE);
			            mImagesIndicator.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Recommendations are added only when the guess list is non-null; see
            // addView_RecommendEntity for how rows are formed.
            refreshRecommendEntity(bean.getGuessList());

			//保存浏览记录
			String address = "";
			// The browsing record stores area plus street, skipping the street when it is null.
			address = bean.getAreaName();
			if(bean.getAddress() != null){
				address += bean.getAddress();
			}
			// Runs for each item shown in the detail, recording IDs, name, default photo, address,
			// view count and price.
			mMyViewActivity.saveThirdEntityMyView(bean.getSecondEntityID(), bean.getThirdEntityID(),
					bean.getThirdEntityName(), bean.getDefaultPhotoURL(), address, 
					bean.getViewCount(), bean.getPrice());
		}
	}
	
	/**
	 * 刷新相似商品
	 */
	protected void refreshRecommendEntity(List<GrecommendEntity> list){
		// A null list adds nothing; an empty list is rejected again by the size check in
		// addView_RecommendEntity.
		if(list != null){
		addView_RecommendEntity(list);
		}
	}
	
	/**
	 * Height ratios of 1 given to the photo pager and to each recommendation image through
	 * setHeightRatio.
	 */
	private double IMAGE_RATIO = 1,RecommenEntityHeightRadio = 1;
	/**
	 * Inflates one row per pair of items using integer division; five items give two rows and the
	 * fifth is not shown.
	 */
	private void addView_RecommendEntity(List<GrecommendEntity> list){
		if(list != null && list.size()>0){
			int rowSize = 2;
			int num = list.size()/rowSize;
			if(num >= 1){
				for(int i = 0;i<num;i++){
					View v = LayoutInflater.from(this).inflate(R.layout.item_recommend_entity,null);
					LinearLayout item1 =(LinearLayout)v.findViewById(R.id.item1);
					LinearLayout item2 =(LinearLayout)v.findViewById(R.id.item2);
					// Row i takes items 2i and 2i+1, so row 1 shows items 2 and 3.
					GrecommendEntity entity1 = list.get(i*rowSize);
					GrecommendEntity entity2 = list.get(i*rowSize+1);
					recommendEntity_onclick(item1, entity1, 1);
					recommendEntity_onclick(item2, entity2, 2);
					ll_content.addView(v);
				}
			}
		}
	}

	/**
	 * Binds one half of a recommendation row; index 1 selects the item1_ view IDs and 2 the item2_
	 * IDs.
	 */
	private void recommendEntity_onclick(View view,GrecommendEntity entity,int index){
		if(entity != null){
			DynamicHeightImageView iv = null;
			TextView title = null,price = null;
			if(index == 1){
				iv = (DynamicHeightImageView)view.findViewById(R.id.item1_photo);
				title = (TextView)view.findViewById(R.id.item1_title);
				price = (TextView)view.findViewById(R.id.item1_price);
			}else if(index == 2){
				iv = (DynamicHeightImageView)view.findViewById(R.id.item2_photo);
				title = (TextView)view.findViewById(R.id.item2_title);
				price = (TextView)view.findViewById(R.id.item2_price);
			}
			iv.setHeightRatio(RecommenEntityHeightRadio);
			// The entity rides on the view tag so the shared listener reads whichever item was
			// tapped.
			view.setTag(entity);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GrecommendEntity bean = (GrecommendEntity) v.getTag();
					// Only positive IDs open a new detail page, stacked on top of this one.
					if (bean.getThirdEntityID() > 0) {
						ThirdEntityDetailActivity.launch(ThirdEntityDetailActivity.this,
								bean.getThirdEntityID(),bean.getThirdEntityName());
					}
				}
			});
			
			// The small-image form of the default photo is turned into a full URL with the item's
			// second entity ID and loaded at 250 by 250.
			String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entity.getDefaultPhotoURL()),
					entity.getSecondEntityID());
			ImageLoaderManager.displayImage(this, iv, url,
					R.drawable.default_image_m2, 250, 250);
			title.setText(entity.getThirdEntityName());
			price.setText(entity.getPrice());
		}
	}

//收藏
	private void store(){			
	    // Does nothing until an item is loaded; without a user it opens login with request code
	    // 18.
	    if(mBean != null){
	    	Guser tUser = UserManager.getInstance().getUser(this);
	        if (tUser == null) {
	            startActivityForResult(new Intent(this, LoginActivity.class), 18);
	            return;
	        }	        
	        // isFavorited 1 means already favourited, so a confirm dialog guards the removal; any
	        // other value favourites at once with no dialog.
	        if (mBean.getIsFavorited() == 1) {
	            DialogKit.showSimpleDialog(this, R.string.store_cancal_yesorno, android.R.string.ok, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();
	                    ApiFactory.getApi(ThirdEntityDetailActivity.this).cancelFavoriteThirdEntityByUserIDandThirdEntityID(ThirdEntityDetailActivity.this,
	                    		tUser.getUserID(),ThirdEntityDetailActivity.this.mBean.getThirdEntityID(), 
	                                    tUser.getSessionkey(),
	                                    new Response.Listener<ApiResponse<Void>>() {
	                                        @Override
	                                        public void onResponse(ApiResponse<Void> res) {
	                                            if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
	                                            	Toast.makeText(ThirdEntityDetailActivity.this,getString(R.string.msg_unfav_success), Toast.LENGTH_SHORT).show();
	                                                // The local flag and icon change only after a
	                                                // successful response, so a failed call leaves both
	                                                // as they were.
	                                                ThirdEntityDetailActivity.this.mBean.setIsFavorited(0);
	                                     			 favorite.setImageResource(R.drawable.btn_favorite_third);
	                                            }
	                                        }
	                                    }, ApiRequest.getErrorListener(ThirdEntityDetailActivity.this));
	                }
	            }, android.R.string.cancel, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();
	                }
	            });
	        } else {
	            // User and item IDs are sent as strings here, while the removal call above takes
	            // them as ints.
	            ApiFactory.getApi(this).storeFavoriteThirdEntity(this, "" + tUser.getUserID(), "" + mBean.getThirdEntityID(),tUser.getSessionkey(),
	                        new Response.Listener<ApiResponse<Gfavorite>>() {
	                            @Override
	                            public void onResponse(ApiResponse<Gfavorite> res) {
	                                if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
										Toast.makeText(ThirdEntityDetailActivity.this, getString(R.string.msg_fav_success), Toast.LENGTH_SHORT).show();
										favorite.setImageResource(R.drawable.btn_favorited_third);
	                                    mBean.setIsFavorited(1);
	                                }
	                            }
	                        }, ApiRequest.getErrorListener(this));
	        }
	    }
	}
	
	private void share(){
		ShareManger.shareApp(this, "商品分享");
	}
	
	/**
	 * Flips the sale state: stateA 1 sends 0, any other value sends 1, and the matching success
	 * text is prepared beforehand.
	 */
	private void saleOnOrOff(){
		if(mBean != null){
			final int sale;
			final String saleStr;
			if(mBean.getStateA() == 1){
				sale = 0;
				saleStr = getString(R.string.admin_good_on) + getString(R.string.operation_success);
			 }else{
				 sale = 1;
			 	 saleStr = getString(R.string.admin_good_off) + getString(R.string.operation_success);
			 }
			
			// Uses the session key from gUser, which showDialog refreshed before this menu could
			// be shown.
			ApiFactory.getApi(this).onSaleoffSaleThirdEntity(this, 
					mId,sale, gUser.getSessionkey(),
					new Response.Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
								Validator.onError(ThirdEntityDetailActivity.this, saleStr);
								rl_dialog.setVisibility(View.GONE);
								// Updates the local state, then closes the page once the server
								// confirms.
								mBean.setStateA(sale);
								finish();
							}
						}
					}, ApiRequest.getErrorListener(this));
		}else{
			Validator.onError(this, "数据加载失败！");
		}
	}
	
	    
	/**
	 * Only a RESULT_OK result for request code ACTIVITY_RESULT_OK closes this page; all other
	 * results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ACTIVITY_RESULT_OK:
				finish();
				break;

			default:
				break;
			}
		}
	}
	
	private void delete(){
		// The confirm text comes from the parsed preferences under this key and falls back to the
		// is_delete resource when missing.
		String  mGoodDelPro = sPref_xml.getString("ADDOREDITMYGOODS_PAGE_DELETEGOODS_TIPS",
				getString(R.string.is_delete));
		// Deletion runs only after OK; on success a message is shown and the page finishes.
		DialogKit.showSimpleDialog(this, mGoodDelPro, android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ApiFactory.getApi(ThirdEntityDetailActivity.this).deleteThirdEntity(ThirdEntityDetailActivity.this,
                		mId, gUser.getSessionkey(),
                        new Response.Listener<ApiResponse<Void>>() {
                            @Override
                            public void onResponse(ApiResponse<Void> res) {
                                if (ApiRequest.handleResponse(ThirdEntityDetailActivity.this, res)) {
                                	Validator.onError(ThirdEntityDetailActivity.this, getString(R.string.admin_delete_sucessfully));
                                    finish();
                                }
                            }
                        }, ApiRequest.getErrorListener(ThirdEntityDetailActivity.this));
            }
        }, android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
		
	}

	/**
	 * Keeps the indicator in step with the pager by forwarding each selected page index.
	 */
	private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			mImagesIndicator.onChange(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * Rebuilds the page after a network error: sets the layout again, looks up views and
	 * listeners, then reloads with the same mId and edit flag.
	 */
	@Override
	public void displayNetErrorPage() {
		setContentView(R.layout.activity_thirdentity_detail);
		initViews();
		initData();
	}
}
