/*
 * Drives a wardrobe screen held in a plain object rather than an Android Fragment: the constructor
 * inflates the layout and wires the views, and getView or Show load the signed-in user's wardrobe
 * list into the main grid through ApiFactory. Tapping the search icon queries clothing photos by
 * name and swaps the main grid for a search grid, or for the error page when nothing matches;
 * setnormalstate swaps back. Progress, navigation, item taps and load errors all go out through
 * WardrobeFragmentCallBack, which must be set with SetCallBack before getView or Show because
 * initdata calls it without a null check.
 */
package com.welbeno.aileguang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.ErrorPageClass;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.adapter.WardrobeDetailGridAdapter;
import com.welbeno.aileguang.adapter.WardrobeGridAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.WardrobeCollocationModel;

import java.util.ArrayList;
import java.util.List;

public class WardrobeFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Root view inflated once in the constructor; every findViewById lookup in initview runs
	 * against it.
	 */
	private View mview;
	/**
	 * Becomes searchdatda after any successful search reply, and returns to normaldata only
	 * through setnormalstate.
	 */
	private PageState mpagestate = PageState.normaldata;
	private ImageView img_search, img_camera;
	private EditText edt_search;

	private GridView grid_main;
	
	private LinearLayout ll_back;

	private WardrobeGridAdapter mAdatper;
	private CollocationPhotoChooser mphotochooser;
	private Context mcontext;

	private Guser muser;
	private Dialog mDialog;
	
	private RelativeLayout rl_search;
	private GridView grid_search;
	private WardrobeDetailGridAdapter sAdapter;
	/**
	 * The same list object is handed to the search adapter on each search, so SetCollocationList
	 * replaces its contents instead of the reference.
	 */
	private List<WardrobeCollocationModel> mCollocationList;
	/**
	 * Backing list given to the search adapter when it is built; it is cleared before new search
	 * results are set.
	 */
	private List<ClothesDetail> sList;

	/**
	 * Read back by the search grid adapter through GetSelCount.
	 */
	private int selcount;

	private ErrorPageClass errorpage;
	
	private List<Clothes> clotheslist;

	/**
	 * Lets the host show and hide loading, navigate back or to a wardrobe's detail, receive tapped
	 * items and supply the error listener for the list request.
	 */
	public static  interface WardrobeFragmentCallBack {
		void onBack();

		void ShowWardrobeDetail(int clothespressid, String clothespressname);

		void onWardrobeFragmentStartLoad();

		void onWardrobeFragmentStopLoad();

		void onItemClick(ClothesDetail clothes);

		void onAddPhoto(WardrobeCollocationModel collocation);

		Response.ErrorListener onError();
	}

	public static enum PageState {
		normaldata, searchdatda;
	}

	private WardrobeFragmentCallBack mcallbak;

	/**
	 * The user is read once here, and its ID and session key are sent with every later request
	 * from this object.
	 */
	public WardrobeFragment(Context context, Dialog mydialog,
			CollocationPhotoChooser photochooser) {
		super();
		muser=UserManager.getInstance().getUser(context);
		this.mcontext = context;
		this.mDialog = mydialog;
		mphotochooser = photochooser;
		mview = LayoutInflater.from(mcontext).inflate(
				R.layout.fragment_wardbord, null);
		mCollocationList = new ArrayList<WardrobeCollocationModel>();
		initview();
	}
	
	public void Setselcount(int selcount) {
		this.selcount = selcount;
	}

	/**
	 * Copies the given items into the owned list; a null argument makes addAll throw.
	 */
	public void SetCollocationList(List<WardrobeCollocationModel> mlist) {
		this.mCollocationList.clear();
		mCollocationList.addAll(mlist);
	}

	public PageState getpagestate() {
		return mpagestate;
	}

	/**
	 * Clears the search text and shows the main grid again, hiding both the search grid and the
	 * error page.
	 */
	public void setnormalstate() {
		
		edt_search.setText("");
		mpagestate = PageState.normaldata;

		grid_main.setVisibility(View.VISIBLE);
		errorpage.HidePage();
		rl_search.setVisibility(View.GONE);
	}

	public void SetCallBack(WardrobeFragmentCallBack mcallbak) {
		this.mcallbak = mcallbak;
	}

	/**
	 * Runs initview again, which builds new adapters for both grids, then reloads the list.
	 */
	public void Show() {
		initview();
		this.initdata();
	}

	/**
	 * Each call starts a fresh network load before returning the view.
	 */
	public View getView() {
		this.initdata();
		return mview;
	}

	private void initview() {
		ll_back = (LinearLayout) mview.findViewById(R.id.top_left_btn);
		ll_back.setOnClickListener(this);

		edt_search = (EditText) mview.findViewById(R.id.edt_top_search);
		edt_search.setHint(R.string.clothespress_search_my_hint);

		img_search = (ImageView) mview.findViewById(R.id.img_top_search);
		img_search.setOnClickListener(this);

		img_camera = (ImageView) mview.findViewById(R.id.img_top_camera);
		img_camera.setOnClickListener(this);

		grid_main = (GridView) mview.findViewById(R.id.grid_wardrobe);
		mAdatper=new WardrobeGridAdapter(mcontext, new ArrayList<Clothes>());
		grid_main.setAdapter(mAdatper);
		grid_main.setOnItemClickListener(this);

		
		rl_search = (RelativeLayout) mview
				.findViewById(R.id.rl_wardrobe_search);
		grid_search = (GridView) mview.findViewById(R.id.gd_wardrobe_search);

		sList = new ArrayList<ClothesDetail>();
		sAdapter = new WardrobeDetailGridAdapter(mcontext, sList);
		sAdapter.setIsedt(true);
		sAdapter.setcallback(new searchgridcallback());
		grid_search.setAdapter(sAdapter);

		errorpage = new ErrorPageClass(mview,
				ErrorPageClass.PageType.pgWordrobe);

	
	}
	
	/**
	 * Notifies the start of loading, then asks the server for this user's wardrobes; on a reply
	 * loading is stopped, and only when handleResponse accepts it does the main adapter get the
	 * list and clotheslist get its own copy.
	 */
	public void initdata(){
		mcallbak.onWardrobeFragmentStartLoad();
		ApiFactory
		.getApi(mcontext)
		.getUserClothesPressListByUserID(
				mcontext,
				String.valueOf(muser.getUserID()),
				String.valueOf(muser.getUserID()),
				muser.getSessionkey(), new Response.Listener<ApiResponse<Clothes>>() {

					@Override
					public void onResponse(ApiResponse<Clothes> response) {
						mcallbak.onWardrobeFragmentStopLoad();
						if (ApiRequest.handleResponse(mcontext, response)) {
							mAdatper.setlist(response.getList());
							clotheslist=new ArrayList<Clothes>(response.getList());
						} 
					}
				}, mcallbak.onError());
	}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A wardrobe opens its detail only if it holds photos; a tap on one with PhotoCount 0 does
		// nothing.
		if (position >= 0 && mcallbak != null) {
			Clothes mtemp = (Clothes) parent.getAdapter().getItem(position);

			if (mtemp.getPhotoCount() > 0) {
				mcallbak.ShowWardrobeDetail(mtemp.getClothesPressID(),
						mtemp.getClothesPressName());
			} 
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			if (mcallbak != null) {
				mcallbak.onBack();
			}
			break;
		case R.id.img_top_search:
			// Trimmed, so text of only spaces counts as empty and shows the toast instead of
			// searching.
			String mclothesname = edt_search.getText().toString().trim();
			if (mclothesname.length() > 0) {
				searchwardrobe(mclothesname);
			} else {
				Toast.makeText(mcontext,
						mcontext.getString(R.string.search_null),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.img_top_camera:
			final String title = mcontext.getString(R.string.wardrobe_menutitle);
			mphotochooser.showChoosePhotoDialog(mcontext, title);
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the null-checked callback for progress and the ApiRequest error listener with the
	 * dialog, unlike initdata.
	 */
	private void searchwardrobe(String searchclothesname) {
		if (mcallbak != null) {
			mcallbak.onWardrobeFragmentStartLoad();
		}

		ApiFactory.getApi(mcontext).getClothesPhotoLikeName(
				mcontext,
				String.valueOf(muser.getUserID()),
				String.valueOf(muser.getUserID()),
				searchclothesname,
				muser.getSessionkey(),
				new Response.Listener<ApiResponse<ClothesDetail>>() {
					@Override
					public void onResponse(ApiResponse<ClothesDetail> response) {
						if (mcallbak != null) {
							mcallbak.onWardrobeFragmentStopLoad();
						}
						if (ApiRequest.handleResponse(mcontext, response)) {
							// The state changes even when the list is empty, so getpagestate
							// reports the search page while the error page is shown.
							mpagestate = PageState.searchdatda;
							if (response.getList().size() > 0) {
								sList.clear();
								sAdapter.SetList(response.getList());
								sAdapter.setcollocationlist(mCollocationList);

								grid_main.setVisibility(View.GONE);
								rl_search.setVisibility(View.VISIBLE);
								errorpage.HidePage();
							} else {
								// An empty reply also empties the search adapter and hides both
								// grids, leaving only the error message visible.
								sAdapter.SetList(new ArrayList<ClothesDetail>());
								grid_main.setVisibility(View.GONE);
								rl_search.setVisibility(View.GONE);

								errorpage.ShowError(mcontext
										.getString(R.string.clothespress_search_null));
							}
						}
					}
				}, ApiRequest.getErrorListener(mcontext, mDialog));
	}

	/**
	 * Forwards taps in the search grid to the host callback and supplies selcount to the adapter.
	 */
	private class searchgridcallback implements
			WardrobeDetailGridAdapter.WardrobeDetailGridAdapterCallBack {

		@Override
		public void onWardrobeDetailGridItemClick(ClothesDetail clothes) {
			if (mcallbak != null) {
				mcallbak.onItemClick(clothes);
			}
		}

		@Override
		public int GetSelCount() {
			return selcount;
		}

	}



}
