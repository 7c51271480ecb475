/*
 * Lets the logged-in user choose which friends may view one wardrobe, given by the
 * "clothespressid" extra. onCreate reads the user once; refAuthList then loads the friend list
 * into mList, the same list the adapter shows. Taps on rows go to the adapter's itemclick. The
 * top-right view sends the IDs of friends whose viewStatus is 1, and the screen closes once the
 * server accepts them.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.WardrobeAuthAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.FriendWardrobeAuth;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;

import java.util.ArrayList;
import java.util.List;

public class WardrobeAuthActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private MyTopBar mtopbar;
	/**
	 * Wardrobe being configured; it defaults to -1 when the extra is absent.
	 */
	private int clothespressid;
	private ListView lv_main;
	private WardrobeAuthAdapter mAdapter;
	private List<FriendWardrobeAuth> mList;
	/**
	 * Read only in onCreate; while it is null no request is sent.
	 */
	private Guser muser;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wardrobe_auth);
		UserManager usermanager=UserManager.getInstance();
		muser=usermanager.getUser(this);
		// getExtras() must be non-null, so the launching intent has to carry at least one extra.
		clothespressid=getIntent().getExtras().getInt("clothespressid",-1);
		initview();
		initdata();
	}

	private void initview() {
		mtopbar = new MyTopBar(this);
		mtopbar.setTitleText(getString(R.string.wardrobeauth_title));
		mtopbar.getLeftView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			WardrobeAuthActivity.this.finish();
			}
		});
		
		mtopbar.getRightView().setOnClickListener(this);
		mList=new ArrayList<FriendWardrobeAuth>();
		mAdapter=new WardrobeAuthAdapter(this,mList);
		lv_main=(ListView)findViewById(R.id.lv_warderob_auth);
		lv_main.setAdapter(mAdapter);
		lv_main.setOnItemClickListener(this);
	}

	private void initdata() {
		refAuthList();
	}
	private void refAuthList(){
		if(muser!=null){
			startLoading();
			ApiFactory.getApi(this).getWordrobeAuth(this, String.valueOf(muser.getUserID()), clothespressid, 
					muser.getSessionkey(), new Response.Listener<ApiResponse<FriendWardrobeAuth>>(){
						@Override
						public void onResponse(ApiResponse<FriendWardrobeAuth> res) {
							stopLoading();
							if(ApiRequest.handleResponse(WardrobeAuthActivity.this, res)){
								// Refills the list the adapter already holds instead of replacing
								// it, then hands it back through setlist.
								mList.clear();
								mList.addAll(res.getList());
								mAdapter.setlist(mList);
							}
						}
				
			},ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mAdapter.itemclick(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_right_view:
			// An empty list sends nothing, but a list with no selected friends still submits an
			// empty string.
			if(mList.size()>0){
				String friends="";
				int n=0;
				// Joins selected IDs with commas and no trailing separator; with statuses 1,0,1
				// and friend IDs 7,8,9 the result is "7,9".
				for(int i=0;i<mList.size();i++){
					if(mList.get(i).getViewStatus()==1){
						if(n==0){
							friends=String.valueOf(mList.get(i).getFriendUserID());
						}
						else{
							friends+=","+mList.get(i).getFriendUserID();
						}
						n++;
					}
				}
				submit(friends);
			}
			break;

		default:
			break;
		}
	}
	private void submit(String friends) {
		if(muser!=null){
			startLoading();
			ApiFactory.getApi(this).setWordrobeAuth(this, String.valueOf(muser.getUserID()), 
					clothespressid, friends, 
					muser.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {

						@Override
						public void onResponse(ApiResponse<Void> response) {
							// The screen closes only on an accepted response; on a failure the
							// user stays here and can try again.
							stopLoading();
							if(ApiRequest.handleResponse(WardrobeAuthActivity.this, response)){
								Toast.makeText(WardrobeAuthActivity.this, getString(R.string.submit_ok), Toast.LENGTH_SHORT).show();
								WardrobeAuthActivity.this.finish();
							}
						}
			
			},ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}
}
