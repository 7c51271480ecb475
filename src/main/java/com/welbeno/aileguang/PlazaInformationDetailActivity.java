/*
 * Displays one plaza information record, chosen by the "informationID" intent extra. onCreate
 * binds the views and starts LoadCacheTask, which reads the cached record off the main thread and
 * renders it through refreshUI if one exists. In either case getInformation then asks the server
 * for the same record. A response accepted by ApiRequest.handleResponse is rendered, then saved by
 * SaveCacheTask. refreshUI stores the shown record and the photo URL list in fields that onClick
 * reads to open the entity page, a map or the image viewer. displayNetErrorPage rebuilds the
 * layout and runs the whole load again.
 */
package com.welbeno.aileguang;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationDetailDao;
import com.welbeno.aileguang.model.GinformationDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

  /**
   * Shows one plaza information item, identified by the "informationID" extra: the cached copy
   * first, if there is one, then the copy fetched from the server. A successful response is also
   * written to the local cache.
   */
  public class PlazaInformationDetailActivity extends BaseFragmentActivity  implements TopBar.BackAware, View.OnClickListener, Utils.NetErrorPage {
	private MyTopBar mTopBar; // 标题栏
 
	private GinformationDetailDao mGinformationDetailDao;
    private LoadCacheTask mLoadCacheTask;
    private LinearLayout ll_photo;
    private ImageView image_head,img_net_store,img_address;   //店铺头像 、网店图标 、地址图标
    private TextView text_name,address,content_text,add_time; //店铺名称地址 、内容、添加时间
    private LinearLayout address_layout;
    private View  while_line;
    /**
     * Defaults to 0 when the extra is missing. The same value is used for the cache lookup, for
     * the server request and for the cache delete, and it is stamped onto every rendered record.
     */
    private int mInformationID=0;
    /**
     * Stays null until the first refreshUI, so onClick checks it before launching the entity page.
     */
    private GinformationDetail mGinformationDetail;
	/**
	 * Stays null until the first refreshUI, and each refresh replaces it with a new list.
	 */
	private ArrayList<String> mPhotos;

   @Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_information_detail2);
		mInformationID = getIntent().getIntExtra("informationID", 0);
		mGinformationDetailDao = DaoFactory.create(this, GinformationDetailDao.class);
		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.getCenterView().setVisibility(View.GONE);
		ll_photo=(LinearLayout) findViewById(R.id.ll_photo);	
    	image_head=(ImageView) findViewById(R.id.image_head);
    	text_name=(TextView) findViewById(R.id.text_name);
    	img_net_store=(ImageView) findViewById(R.id.img_net_store);		
    	address_layout=(LinearLayout)findViewById(R.id.address_layout);
    	img_address=(ImageView) findViewById(R.id.img_address);
    	address=(TextView) findViewById(R.id.address);
    	content_text=(TextView) findViewById(R.id.content_text);
    	add_time=(TextView) findViewById(R.id.add_time);
    	while_line=findViewById(R.id.while_line);
    	
	}

	private void initData() {
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute(mInformationID);
	}

	private void getInformation() {
		startLoading();
		final Response.Listener<ApiResponse<GinformationDetail>> listener = new Response.Listener<ApiResponse<GinformationDetail>>() {
			@Override
			public void onResponse(ApiResponse<GinformationDetail> res) {
				// Only a response accepted by handleResponse reaches the UI or the cache. The
				// loading indicator is stopped on every response.
				stopLoading();
				if (ApiRequest.handleResponse(PlazaInformationDetailActivity.this, res)) {	
					GinformationDetail obj = res.getFirstObject();
					if(obj != null){
						refreshUI(obj);
						new SaveCacheTask().execute(obj);
					}else{
						Utils.displayErrorView(PlazaInformationDetailActivity.this, R.string.error_title_information);
					}	
				}
			}
		};
		// A logged-in user's session key goes with the request; otherwise an empty string is sent
		// in its place.
		Guser tUser = UserManager.getInstance().getUser(this);
		if (tUser != null) {
			ApiFactory.getApi(PlazaInformationDetailActivity.this).getInformationDetail(PlazaInformationDetailActivity.this, Integer.toString(mInformationID),
					tUser.getSessionkey(), listener, ApiRequest.getNetErrorListener(PlazaInformationDetailActivity.this, mLoadingDialog));
		} else {
			ApiFactory.getApi(this).getInformationDetail(PlazaInformationDetailActivity.this, Integer.toString(mInformationID), "", listener,
					ApiRequest.getNetErrorListener(PlazaInformationDetailActivity.this, mLoadingDialog));
		}
	}
    
    protected void refreshUI(GinformationDetail bean) {
		if (bean != null) {
	    	// The record passed to SaveCacheTask is the same object rendered here, so it carries
	    	// the ID that findByInformationId and deleteByInformationId look up.
	    	bean.setInformationID(mInformationID);
	    	mGinformationDetail=bean;
	    	String logoUrl = Utils.getPhoneSecondEntiryUrl(bean.getLogo());
	    	ImageLoaderManager.displayImage(this, image_head, logoUrl, R.drawable.default_head, 180, 180);
	    	image_head.setOnClickListener(this);
	    	text_name.setText(bean.getSecondEntityName());
	    	text_name.setOnClickListener(this);	    	
	    	
	    	// -1 means the web URL type has no shop icon, so the icon is hidden.
	    	int resId=Utils.getWebShopLogByWebURLType(bean.getWebUrlType());
        	if(resId!=-1){    		
        		img_net_store.setImageResource(resId);	    		
        		img_net_store.setVisibility(View.VISIBLE);	    		
        	}
	    	else{
	    		img_net_store.setVisibility(View.GONE);
	    	}   
	    	
            
            // Area and address are joined and then trimmed. If nothing is left, the web URL is
            // shown in the address text and no click listener is attached to address_layout in
            // this branch.
            if ((bean.getAreaName()+bean.getAddress()).trim().equals("")) {//没有地址时
        		img_address.setVisibility(View.GONE);
        		address.setText(bean.getWebUrl());
			} else {
        		img_address.setVisibility(View.VISIBLE);	

        		address.setText(bean.getAreaName()+bean.getAddress());	
        		address_layout.setOnClickListener(this);
			}	
            
		    if(bean.getContent()==null||bean.getContent().equals("")){
		    	content_text.setVisibility(View.GONE);
		    }
		    else{
		    	content_text.setVisibility(View.VISIBLE);
		    	content_text.setText(bean.getContent());		    	      
		    }
	        
		    mPhotos=new ArrayList<String>();
		    
		    String urlList=bean.getPhotoURL();
		    if(urlList==null||urlList.trim().equals("")){
		    	
		    }
		    else{
		    	// The split only sets how many entries there are. Each URL is built from the whole
		    	// photoURL string and the index, so "a,b,c" gives three calls with indices 0, 1
		    	// and 2.
		    	String mUrl[]=urlList.trim().split(",");
		    	
		    	for(int i=0;i<mUrl.length;i++){
		    		mPhotos.add(Utils.getPhoneInformationPlazaEntiryUrl(bean.getPhotoURL(), i));
			    }
		    }
		    // refreshUI can run twice, once for the cache and once for the server, so the old rows
		    // are cleared to avoid duplicating them.
		    ll_photo.removeAllViews();
		    ll_photo.setVisibility(View.GONE);
		   
		    // 每行三张图片
		    int rowCounts=mPhotos.size()/3+1;
		    for(int i=0;i<rowCounts;i++){
		    	// The divider line shows only when the content text is hidden.
		    	if(content_text.getVisibility()==View.GONE){
		    		while_line.setVisibility(View.VISIBLE);
		    	}
		    	else{
			    	while_line.setVisibility(View.GONE);
		    	}
		    	ll_photo.setVisibility(View.VISIBLE);		    	
		    	View view =getLayoutInflater().inflate(R.layout.item_hd_detail_photo, null);		    	
		    	ll_photo.addView(view);		
		    	view.setVisibility(View.GONE);
		    	FrameLayout   ll_item1_photo = (FrameLayout)view.findViewById(R.id.ll_item1_photo);
		    	FrameLayout   ll_item2_photo = (FrameLayout)view.findViewById(R.id.ll_item2_photo);
		    	FrameLayout   ll_item3_photo = (FrameLayout)view.findViewById(R.id.ll_item3_photo);
		    	DynamicHeightImageView photo_item1=(DynamicHeightImageView) view.findViewById(R.id.item1_photo);
		    	DynamicHeightImageView photo_item2=(DynamicHeightImageView) view.findViewById(R.id.item2_photo);
		    	DynamicHeightImageView photo_item3=(DynamicHeightImageView) view.findViewById(R.id.item3_photo);			
		    	
		    	// INVISIBLE slots keep their layout space, so a partly filled last row keeps the
		    	// three-column spacing. The row itself stays GONE until one slot is filled.
		    	ll_item1_photo.setVisibility(View.INVISIBLE);
		    	ll_item2_photo.setVisibility(View.INVISIBLE);
		    	ll_item3_photo.setVisibility(View.INVISIBLE);
		    	
		    	// A slot's photo index is i*3 plus its column. With 5 photos, row 1 fills indices
		    	// 3 and 4, and its third slot stays invisible.
		    	if(i*3+0<mPhotos.size()){
		    		view.setVisibility(View.VISIBLE);
		    		ll_item1_photo.setVisibility(View.VISIBLE);  	 
		    		photo_item1.setHeightRatio(1);
			    	ImageLoaderManager.displayImage(this, photo_item1,mPhotos.get(i * 3 + 0), R.drawable.default_sbgg_sp,300,300);	 
			    	// onClick reads this index to open AutoImagesActivity at the tapped photo.
			    	ll_item1_photo.setTag(i * 3 + 0);
			    	ll_item1_photo.setOnClickListener(this);
		    	}
		    	if(i*3+1<mPhotos.size()){
		    		view.setVisibility(View.VISIBLE);
		    		ll_item2_photo.setVisibility(View.VISIBLE);	  	    		
		    		photo_item2.setHeightRatio(1);
			    	ImageLoaderManager.displayImage(this, photo_item2, mPhotos.get(i * 3 + 1),R.drawable.default_sbgg_sp,300,300);	  	    		
			    	ll_item2_photo.setTag(i * 3 + 1);
			    	ll_item2_photo.setOnClickListener(this);	  	    		
		    	}
		    	if(i*3+2<mPhotos.size()){
		    		view.setVisibility(View.VISIBLE);
		    		ll_item3_photo.setVisibility(View.VISIBLE);	
		    		photo_item3.setHeightRatio(1);
			    	ImageLoaderManager.displayImage(this, photo_item3, mPhotos.get(i * 3 + 2),R.drawable.default_sbgg_sp,300,300);  	    		
			    	ll_item3_photo.setTag(i * 3 + 2);
			    	ll_item3_photo.setOnClickListener(this);		    	    		
		    	}
		    }	
		    
		    String dateString=Utils.formatServerDate(bean.getAddTime()); 
		    add_time.setText(dateString);		
		    }	    
	    
	}
    
	/**
	 * The DAO query runs in doInBackground, off the main thread. onPostExecute runs on the main
	 * thread, so it can update the views.
	 */
	class LoadCacheTask extends AsyncTask<Integer, Integer, GinformationDetail> { // 参数、进度、结果
		@Override
		protected void onPreExecute() { // 开始执行
			super.onPreExecute();
		}

		@Override
		protected GinformationDetail doInBackground(Integer... params) { // 执行中
			return  mGinformationDetailDao.findByInformationId(params[0]);
		}

		@Override
		protected void onPostExecute(GinformationDetail result) { // 执行完成
			super.onPostExecute(result);
			if (result != null) {
				refreshUI(result);
			}
			else{
				// getInformation shows the loading indicator too, cached copy or not.
				startLoading();
			}
			// The server copy is requested even when a cached copy was found, and it replaces the
			// cached one on screen.
			getInformation();
		}
	}

	@Override
	public void displayNetErrorPage() {
		// Resetting the content view creates new view objects, so initViews must rebind every
		// field before initData loads again.
		setContentView(R.layout.activity_information_detail2);
		initViews();
		initData();		
	} 
	//========================保存信息到本地缓存===========
	class SaveCacheTask extends AsyncTask<GinformationDetail, Void, Void> { 
		@Override
		protected Void doInBackground(GinformationDetail... params) { 
			// Deleting before inserting leaves one cached row per ID. The key comes from the
			// activity field; it matches params[0], whose ID refreshUI set from that field.
			mGinformationDetailDao.deleteByInformationId(mInformationID);
			mGinformationDetailDao.insert(params[0]);
			return null;
		}
	}

	@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.text_name:	
			case R.id.image_head:	
				if(mGinformationDetail!=null){
					SecondEntityDetailActivity.launch(PlazaInformationDetailActivity.this, mGinformationDetail.getSecondEntityID(), mGinformationDetail.getSecondEntityName(), 0);
				}	    
			    break;
			// This case acts only when the view's tag is a GinformationDetail.
			case R.id.rl_store:  	
				if (v.getTag() instanceof GinformationDetail) {
					GinformationDetail bean = (GinformationDetail) v.getTag();
					if(bean!=null){
						SecondEntityDetailActivity.launch(PlazaInformationDetailActivity.this, bean.getSecondEntityID(), bean.getSecondEntityName(), 0);
					}
				}			
				break;
			case R.id.address_layout:
                // The trimmed address text is what gets passed to Utils.startMapByBrowser.
                Utils.startMapByBrowser(PlazaInformationDetailActivity.this,address.getText().toString().trim());			
				break;
			case R.id.ll_item1_photo:
			case R.id.ll_item2_photo:
			case R.id.ll_item3_photo:
				if(mPhotos!=null){
                   // The tag is the Integer photo index that refreshUI stored on the slot.
                   AutoImagesActivity.launch(this, mPhotos, (Integer) v.getTag());
				   }
				break;		
			default:
				break;
			}
		}  

}
