/*
 * Shows one shop-like entity's detail page: an image pager, tags, introduction, counts, business
 * and contact rows, and a list of third entities below them. The launch methods put the id, name
 * and an optional owner flag in the intent, and onCreate reads them along with the signed-in user.
 * initViews builds the views, then initData fetches either the user's own entity or the entity by
 * id. Each response goes to refreshUI, which fills the header and stores the bean in
 * mSecondEntityBean; filter, onClick, favorite and refresh all read that bean. Header label texts
 * come from preferences, with string resources as fallbacks.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ImagesPagerAdapter;
import com.welbeno.aileguang.adapter.TagsGlabelAdapter;
import com.welbeno.aileguang.adapter.ThirdEntityAdapter;
import com.welbeno.aileguang.admin.EditShopInformationActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentityDao;
import com.welbeno.aileguang.model.Glabel;
import com.welbeno.aileguang.model.GmyDynamic;
import com.welbeno.aileguang.model.GsecondEntityDetail;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.LatLng;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class SecondEntityActivity extends BaseFragmentActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener, ListController.Callback<Gthirdentity>

{
    /**
     * Leaves out the owner flag, so onCreate reads ownerShop as false and the page loads the
     * entity by id as a visitor.
     */
    public static void launch(Context context, int id, String name)
    {
        Intent intent = new Intent(context, SecondEntityActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_name", name);
        context.startActivity(intent);
    }
    
    /**
     * With owner true, onCreate fetches the signed-in user's own entity instead of the one named
     * by id, and a type-2 user gets the edit button in the top bar.
     */
    public static void launch(Context context, int id, String name, boolean owner)
    {
        Intent intent = new Intent(context, SecondEntityActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_name", name);
        intent.putExtra("ownerShop", owner);
        context.startActivity(intent);
    }
    
    /**
     * Entity id from the intent, or -1 when the extra is absent.
     */
    private int mId;
    private String mTitle;
    private boolean ownerShop;
    /**
     * Preferences from PullParseXML holding label text overrides, looked up by key with a string
     * resource as the default.
     */
    private SharedPreferences sPref_xml;
    private GthirdentityDao mGthirdentityDao;
    /**
     * Stays "" (with userId 0) when nobody is signed in; both are passed to every API call, and
     * favorite reloads them from the current user.
     */
    private String sessionKey = "";
    private int userId;
    private ListController<Gthirdentity> mListController;
    private ListView mListView;
    private ThirdEntityAdapter mAdapter;
    private PullToRefreshListView mPullToRefreshListView;
    private View mImagesViewPagerWrapper;
    private View mImagesIndicatorWrapper;
    private ImageViewPager mImagesViewPager;
    private SimpleIndicator mImagesIndicator;
    private ImagesPagerAdapter mImagesPagerAdapter;
    private View mTagWrapper;
    private FloatingLayout mTagView;
    private TagsGlabelAdapter mTagAdapter;
    private LatLng latLng;
    /**
     * Full photo URLs for the full-screen viewer; null until refreshUI finds photos, so pager
     * clicks do nothing before then.
     */
    private ArrayList<String> mPhotos;
    /**
     * Only getMySecondEntity stores its request here; onPause and onLoadData cancel whatever it
     * holds.
     */
    private ApiRequest<?> mRequest;
    private MyViewActivity nMyViewActivity;
    /**
     * Last bean passed to refreshUI, null until the first successful response; every click path
     * checks it before use.
     */
    private Gsecondentity mSecondEntityBean;
    private TextView entity_title_str;
    private TextView headerHeight;
    private ImageButton mShareImageButton;
    private MyTopBar mTopBar;
    private Guser guser;
    private TextView content, item_view, item_praise, businessNameTextView, contactNameTextView;
    private TextView addressNameTextView, propertyNameTextView, phoneNumTextView, qqNumTextView, scaleNumTextView;
    private TextView web_link;
    /**
     * Joined address, also used as the map search text.
     */
    private String addressStr;
    private View rl_entity_name, rl_entity_location, rl_entity_phone, rl_entity_qq, rl_entity_contact, rl_entity_web_link;
    private TextView secondentity_list_top;
    private TextView mEmptyTextView;
    private TextView title;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondentity);
        
        mId = getIntent().getIntExtra("extra_id", -1);
        mTitle = getIntent().getStringExtra("extra_name");
        ownerShop = getIntent().getBooleanExtra("ownerShop", false);
        
        // Each label lookup below uses this store first and falls back to the given string
        // resource when the key is missing.
        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
        mGthirdentityDao = DaoFactory.create(this, GthirdentityDao.class);
        nMyViewActivity = new MyViewActivity();
        
        // Read once for setup; refresh, filter and favorite read the user again, so they see a
        // login made after the page opened.
        guser = UserManager.getInstance().getUser(this);
        if (guser != null)
        {
            sessionKey = guser.getSessionkey();
            userId = guser.getUserID();
        }
        
        // initViews must come first, because initData uses mEmptyTextView and mListController,
        // which initViews creates.
        initViews();
        initData();
    }
    
    @Override
    protected void onResume()
    {
        // Runs on every resume, so edits made in EditShopInformationActivity appear on return; on
        // first launch this follows the fetch already started in initData.
        if (ownerShop)
        {
            getMySecondEntity();
        }
        
        // Does nothing until a bean has been loaded.
        refresh();
        super.onResume();
    }
    
    /**
     * When the signed-in user owns the loaded entity (same user id), passes -1 to
     * Utils.setViewDrawRight for the contact row.
     */
    private void refresh()
    {
        if (null != mSecondEntityBean)
        {
            int id = mSecondEntityBean.getSecondEntityUserID();
            Guser user = UserManager.getInstance().getUser(this);
            if (null != user && user.getUserID() == id)
            {
                Utils.setViewDrawRight(this, -1, contactNameTextView);
            }
        }
    }
    
    @Override
    protected void onPause()
    {
        // Cancels the pending owner fetch and ends any pull-to-refresh animation, so the spinner
        // does not stay up while the page is away.
        super.onPause();
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
    }
    
    /**
     * Builds the top bar, inflates the list header and finds its views, sets up the list
     * controller, sets the label texts and makes the detail rows clickable.
     */
    private void initViews()
    {
        headerHeight = (TextView) findViewById(R.id.header_height);
        mTopBar = new MyTopBar(this);
        
        // Only a type-2 user on their own entity gets the edit action; everyone else gets the
        // follow action, which goes through favorite.
        if (guser != null && guser.getUserType() == 2 && ownerShop)
        {
            mTopBar.setupRightView(getString(R.string.admin_edit_information), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(SecondEntityActivity.this, EditShopInformationActivity.class));
                }
            });
        }
        else
        {
            mTopBar.setupRightView(getString(R.string.attention), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    favorite();
                }
            });
        }
        
        mTopBar.setTitleText(Utils.titleFormat(mTitle));
        mShareImageButton = (ImageButton) findViewById(R.id.share);
        mShareImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                share();
            }
        });

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        mListView = mPullToRefreshListView.getRefreshableView();
        // Inflated with no parent and added as a non-selectable list header, so the details scroll
        // together with the list.
        View header = getLayoutInflater().inflate(R.layout.block_header_secondentity, null);
        
        secondentity_list_top = (TextView) header.findViewById(R.id.secondentity_list_top);
        secondentity_list_top.setText(sPref_xml.getString("STOREDETAIL_PAGE_RECOMMEND_TITLE", getString(R.string.secondentity_list_top)));
        mEmptyTextView = (TextView) header.findViewById(R.id.emptyTextView);
        content = (TextView) header.findViewById(R.id.content);
        item_view = (TextView) header.findViewById(R.id.item_view);
        item_praise = (TextView) header.findViewById(R.id.item_praise);
        businessNameTextView = (TextView) header.findViewById(R.id.business_name);
        contactNameTextView = (TextView) header.findViewById(R.id.contact_name);
        addressNameTextView = (TextView) header.findViewById(R.id.address_name);
        phoneNumTextView = (TextView) header.findViewById(R.id.phone_num);
        qqNumTextView = (TextView) header.findViewById(R.id.qq_num);
        scaleNumTextView = (TextView) header.findViewById(R.id.scale_num);
        propertyNameTextView = (TextView) header.findViewById(R.id.property_name);
        
        mImagesViewPagerWrapper = header.findViewById(R.id.imagesViewPagerWrapper);
        mImagesIndicatorWrapper = header.findViewById(R.id.imagesIndicatorWrapper);
        mImagesViewPager = (ImageViewPager) header.findViewById(R.id.imagesViewPager);
        mImagesIndicator = (SimpleIndicator) header.findViewById(R.id.imagesIndicator);
        // Keeps the dot indicator in step with the swiped page.
        mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
        mImagesViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (mPhotos != null)
                {
                    AutoImagesActivity.launch(SecondEntityActivity.this, mPhotos, position);
                }
            }
        });
        
        mTagWrapper = header.findViewById(R.id.tagWrapper);
        mTagView = (FloatingLayout) header.findViewById(R.id.tagView);
        mTagView.setColors(Configs.TAG_COLORS);
        mTagAdapter = new TagsGlabelAdapter(this, R.layout.item_tag);
        
        // The header takes list position 0, which is why onItemClick subtracts 1 before reading
        // the adapter.
        mListView.addHeaderView(header, null, false);
        mAdapter = new ThirdEntityAdapter(this);
        mListView.setAdapter(mAdapter);
        mListController = new ListController<Gthirdentity>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
        // The controller gets no empty view; initData makes the header's mEmptyTextView visible
        // instead.
        mListController.setEmptyView(null);
        
        TextView business_information = (TextView) findViewById(R.id.business_information);
        business_information.setText(sPref_xml.getString("STOREDETAIL_PAGE_STOREINFO_TITLE", getString(R.string.business_information_third)));
        TextView business_name_lable = (TextView) findViewById(R.id.business_name_lable);
        // Type-2 users see the market-admin label, all others the market-user label.
        if ((guser != null && guser.getUserType() == 2))
        {
            business_name_lable.setText(sPref_xml.getString("STOREDETAIL_PAGE_MARKETADMIN_TITLE", getString(R.string.business_information_1)));
        }
        else
        {
            business_name_lable.setText(sPref_xml.getString("STOREDETAIL_PAGE_MARKETUSER_TITLE", getString(R.string.business_information_2)));
        }
        
        TextView entity_title = (TextView) findViewById(R.id.entity_title);
        entity_title.setText(sPref_xml.getString("STOREDETAIL_PAGE_STORENAME_TITLE", getString(R.string.entity_title_second)));
        entity_title_str = (TextView) findViewById(R.id.entity_title_str);
        entity_title_str.setText(mTitle);
        ((TextView) findViewById(R.id.contact_name_lable)).setText(sPref_xml.getString("STOREDETAIL_PAGE_CONTACT_TITLE", getString(R.string.contact_name_lable)));
        ((TextView) findViewById(R.id.qq_name_lable)).setText(sPref_xml.getString("STOREDETAIL_PAGE_QQ_TITLE", getString(R.string.qq_name_lable)));
        ((TextView) findViewById(R.id.address_name_lable)).setText(sPref_xml.getString("STOREDETAIL_PAGE_ADDRESS_TITLE", getString(R.string.address_name_lable)));
        ((TextView) findViewById(R.id.web_link_name_lable)).setText(sPref_xml.getString("STOREDETAIL_PAGE_URL_TITLE", getString(R.string.web_link_name_lable)));
        
        // Each row sends its clicks to onClick, where the row id picks the action.
        rl_entity_name = findViewById(R.id.rl_entity_name);
        rl_entity_name.setOnClickListener(this);
        rl_entity_location = findViewById(R.id.rl_entity_location);
        rl_entity_location.setOnClickListener(this);
        rl_entity_phone = findViewById(R.id.rl_entity_phone);
        rl_entity_phone.setOnClickListener(this);
        rl_entity_qq = findViewById(R.id.rl_entity_qq);
        rl_entity_qq.setOnClickListener(this);
        rl_entity_contact = findViewById(R.id.rl_entity_contact);
        rl_entity_contact.setOnClickListener(this);
        rl_entity_web_link = findViewById(R.id.rl_entity_web_link);
        rl_entity_web_link.setOnClickListener(this);
        web_link = (TextView) findViewById(R.id.web_link);
    }
    
    /**
     * Shows the loading text, starts the list controller and the loading indicator, then picks the
     * fetch. stopLoading is called in the success listener of either fetch.
     */
    private void initData()
    {
        mEmptyTextView.setVisibility(View.VISIBLE);
        mEmptyTextView.setText(R.string.loading);
        mListController.initData();
        startLoading();
        if (ownerShop)
        {
            getMySecondEntity();
        }
        else
        {
            getSecondEntityByEntityID();
        }
    }
    
    /**
     * A visitor gets the entity in mId. Its detail carries the same fields under the same names,
     * so it is read again as a Gsecondentity for refreshUI.
     */
    private void getSecondEntityByEntityID()
    {
        ApiFactory.getApi(this).getSecondEntityByEntityID(this, userId, mId, sessionKey, new Response.Listener<ApiResponse<GsecondEntityDetail>>()
        {
            @Override
            public void onResponse(ApiResponse<GsecondEntityDetail> res)
            {
                stopLoading();
                // refreshUI runs only when handleResponse returns true and the response has a
                // first object.
                if (ApiRequest.handleResponse(SecondEntityActivity.this, res) && res.getFirstObject() != null)
                {
                    refreshUI(JSON.parseObject(JSON.toJSONString(res.getFirstObject()), Gsecondentity.class));
                }
            }
        }, ApiRequest.getErrorListener(this));
    }
    
    private void getMySecondEntity()
    {
        // Sends only userId and sessionKey, not mId; the request is kept in mRequest so onPause
        // can cancel it.
        mRequest = ApiFactory.getApi(this).getMySecondEntity(this, userId, sessionKey, new Response.Listener<ApiResponse<Gsecondentity>>()
        {
            @Override
            public void onResponse(ApiResponse<Gsecondentity> res)
            {
                stopLoading();
                if (ApiRequest.handleResponse(SecondEntityActivity.this, res))
                {
                    Gsecondentity sGsecondentity = res.getFirstObject();
                    if (sGsecondentity != null)
                    {
                        refreshUI(sGsecondentity);
                    }
                }
            }
        }, ApiRequest.getErrorListener(this));
    }
    
    /**
     * Fills every header view from the bean, marks the follow state, then stores the bean and
     * reapplies the owner marking. Called from both fetches, so it also redraws after each owner
     * refetch.
     */
    private void refreshUI(Gsecondentity bean)
    {
        if (bean != null)
        {
            mTopBar.setTitleText(Utils.titleFormat(bean.getSecondEntityName()));
            entity_title_str.setText(bean.getSecondEntityName());
            // Labels are a JSON array of Glabel. A string of 5 characters or fewer counts as no
            // tags, so "[]" (2 characters) hides the tag area. A string that fails to parse also
            // hides it through the catch.
            String label = bean.getLabel();
            if (label != null && label.length() > 5)
            {
                try
                {
                    List<Glabel> list = JSON.parseArray(label, Glabel.class);
                    mTagAdapter.refresh(list);
                    mTagView.setItemPadding(6);
                    mTagView.setAdapter(mTagAdapter);
                }
                catch (Exception e)
                {
                    mTagWrapper.setVisibility(View.GONE);
                }
            }
            else
            {
                mTagWrapper.setVisibility(View.GONE);
            }
            
            // Each entry is mapped in place to a full URL before the copy into mPhotos, so the
            // pager and the full-screen viewer both get the mapped URLs.
            List<String> photos = Utils.convertStringToStringList(bean.getShowPhotosURL());
            if (photos != null && photos.size() > 0)
            {
                int l = photos.size();
                for (int i = 0; i < l; i++)
                {
                    photos.set(i, Utils.getSecondEntityUrl(photos.get(i)));
                }
                mPhotos = new ArrayList<>(photos);
                mImagesPagerAdapter = new ImagesPagerAdapter(this, getSupportFragmentManager(), photos);
                mImagesViewPager.setAdapter(mImagesPagerAdapter);
                // The dot count is the adapter's page count, for example 3 dots for 3 photos.
                mImagesIndicator.initView(mImagesPagerAdapter.getCount());
                mImagesViewPagerWrapper.setVisibility(View.VISIBLE);
                mImagesIndicatorWrapper.setVisibility(View.VISIBLE);
                // headerHeight is shown only when there are no photos and hidden while the image
                // pager shows.
                headerHeight.setVisibility(View.GONE);
            }
            else
            {
                mImagesViewPagerWrapper.setVisibility(View.GONE);
                mImagesIndicatorWrapper.setVisibility(View.GONE);
                headerHeight.setVisibility(View.VISIBLE);
            }
            content.setText(bean.getIntroduction());
            item_view.setText(String.valueOf(bean.getViewCount()));
            item_praise.setText(String.valueOf(bean.getBeFavoritedCount())); // 关注
            businessNameTextView.setText(bean.getFirstEntityName());
            contactNameTextView.setText(bean.getContact());
            // The parts are joined with no separator. Java string concatenation turns a null part
            // into the text "null".
            addressStr = bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddress();
            addressNameTextView.setText(addressStr);
            phoneNumTextView.setText(bean.getPhoneNumber());
            qqNumTextView.setText(bean.getQQ());
            scaleNumTextView.setText(bean.getScale());
            propertyNameTextView.setText(bean.getNature());
            // Utils.linkText output is rendered as HTML; the web row click later reads back this
            // rendered text.
            web_link.setText(Html.fromHtml(Utils.linkText(bean.getWebUrl())));
            
            // Switches the follow button to its cancel text; a bean with any other value leaves
            // the text set in initViews.
            if (bean.getIsFavorited() == 1)
            {
                ((TextView) mTopBar.getRightView()).setText(getString(R.string.attention_cancal));
            }
            
            if (photos != null && photos.size() > 0)
            {
                final String imagePath = photos.get(0);
            }
            
            // Stored only after the views are filled, so click handlers see a bean only once its
            // data is on screen.
            mSecondEntityBean = bean;
            
            new Thread()
            {
                public void run()
                {
                }
            }.start();
            
            // Applies the owner marking now that a bean exists.
            refresh();
        }
    }
    
    /**
     * Every row action runs only when filter() returns true, which means the viewer is not signed
     * in as this entity's own account. Each action uses data from the last refreshUI.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rl_entity_name:
                if (filter())
                {
                    if (mSecondEntityBean != null)
                    {
                        FirstEntityActivity.launch(this, mSecondEntityBean.getFirstEntityID(), mSecondEntityBean.getFirstEntityName());
                    }
                }
                break;
            // Opens a chat with the entity's user unless that user is the viewer, then marks the
            // bean as followed and flips the button text locally, with no request sent. With
            // nobody signed in it goes to login.
            case R.id.rl_entity_contact:
            	if (filter())
                {
            	if (mSecondEntityBean != null)
            	{
            		int id = mSecondEntityBean.getSecondEntityUserID();
            		Guser user = UserManager.getInstance().getUser(this);
            		if (null != user)
            		{
            			if (user.getUserID() != id)
            			{
            				ChatActivity.launch(this, id, mSecondEntityBean.getSecondEntityName(), true);
            				mSecondEntityBean.setIsFavorited(1);
            				((TextView) mTopBar.getRightView()).setText(getString(R.string.attention_cancal));
            			}
            		}
            		else
            		{
            			Utils.toLogin(this);
            		}
            	}
            }
                break;
                
            case R.id.rl_entity_qq:
                if (filter())
                {
                    // Reads the QQ number back from the shown text; an empty value launches
                    // nothing.
                    String qq = qqNumTextView.getText().toString().trim();
                    if (qq != null && !qq.equals(""))
                    {
                        Utils.launchMobileQQ(this, qq);
                    }
                }
                break;
            case R.id.rl_entity_location:
                if (filter())
                {
                    // addressStr is null until refreshUI runs, so a click before loading does
                    // nothing.
                    if (addressStr != null && !addressStr.equals(""))
                    {
                        Utils.startMapByBrowser(this, addressStr);
                    }
                }
                break;
            case R.id.rl_entity_phone:
                if (filter())
                {
                    String phone = phoneNumTextView.getText().toString().trim();
                    if (phone != null && !phone.equals(""))
                    {
                        Utils.makePhoneCall(this, phone);
                    }
                }
                break;
            case R.id.rl_entity_web_link:
                if (filter())
                {
                    // Passes the rendered link text as shown, with no emptiness check.
                    String web = web_link.getText().toString().trim();
                    Utils.startBrowser(this, web);
                }
                break;
        }
    }
    
    /**
     * Returns true when there is no signed-in user, no bean yet, or the user's secondEntityID
     * differs from the bean's. For example, a user with secondEntityID 7 viewing entity 7 gets
     * false, and all row clicks are ignored.
     */
    private boolean filter()
    {
        Guser guser = UserManager.getInstance().getUser(this);
        if (guser == null || mSecondEntityBean == null || guser.getSecondEntityID() != mSecondEntityBean.getSecondEntityID())
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Reloads the session from the current user. It sends the follow request only when a bean is
     * loaded and not already followed, with the ids as strings. On success it shows a toast,
     * switches the button text, marks the bean followed and adds 1 to the shown count. If already
     * followed, it does nothing; with nobody signed in, it goes to login.
     */
    private void favorite()
    {
        Guser guser = UserManager.getInstance().getUser(this);
        if (guser != null)
        {
            sessionKey = guser.getSessionkey();
            userId = guser.getUserID();
            if (mSecondEntityBean != null && mSecondEntityBean.getIsFavorited() != 1)
            {
                ApiFactory.getApi(this).favoriteSecondEntity(this, userId + "", mSecondEntityBean.getSecondEntityID() + "", sessionKey, new Response.Listener<ApiResponse<GmyDynamic>>()
                {
                    @Override
                    public void onResponse(ApiResponse<GmyDynamic> res)
                    {
                        stopLoading();
                        if (ApiRequest.handleResponse(SecondEntityActivity.this, res))
                        {
                            Toast.makeText(SecondEntityActivity.this, getString(R.string.attention_sucessfully), Toast.LENGTH_SHORT).show();
                            ((TextView) mTopBar.getRightView()).setText(getString(R.string.attention_cancal));
                            mSecondEntityBean.setIsFavorited(1);
                            Utils.textviewChangeNum(item_praise, 1);
                        }
                    }
                }, ApiRequest.getErrorListener(this));
            }
        }
        else
        {
            Utils.toLogin(this);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Subtracts 1 for the list header at position 0.
        Gthirdentity item = (Gthirdentity) mAdapter.getItem(position - 1);
    }
    
    /**
     * Returns every cached third entity, whatever the pager asks for.
     */
    @Override
    public List<Gthirdentity> onLoadCache(Pager pager)
    {
        List<Gthirdentity> list = mGthirdentityDao.findAll();
        return list;
    }
    
    /**
     * Called by the list controller for a page load; here it cancels the request held in mRequest.
     */
    @Override
    public void onLoadData(Pager pager)
    {
        VolleyManager.cancelRequest(mRequest);
    }
    
    /**
     * Replaces the cache as a whole by deleting all rows, then inserting. An empty list clears it,
     * and null leaves it untouched.
     */
    @Override
    public void onSaveData(List<Gthirdentity> data)
    {
        if (data != null)
        {
            mGthirdentityDao.deleteAll();
            mGthirdentityDao.insertAll(data);
        }
    }
    
    private void share()
    {
        // Shares a fixed string resource, with no data from the loaded entity.
        ShareManger.shareApp(this, getResources().getString(R.string.share_shop));
    }
    
    /**
     * Only page selection is used, to move the indicator; scroll events are ignored.
     */
    private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            mImagesIndicator.onChange(position);
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }
        
        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };
}
