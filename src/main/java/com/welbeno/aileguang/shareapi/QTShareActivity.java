/*
 * A full-screen share picker. A grid offers Sina Weibo, WeChat friend, WeChat Moments, QQ and
 * Qzone for the QTShareObj passed in the launching intent's ShareObj extra. Taps are routed by
 * display name as in the bottom dialog, without the interaction target, and the activity stays
 * open after a share. Activity results are forwarded to the ShareOfQQ helper, and the back button
 * finishes the activity.
 */
package com.welbeno.aileguang.shareapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.welbeno.aileguang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QTShareActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private GridView gvList;
	private Button btnBack;
	private QTShareObj mShareObj;
	/**
	 * Created in onCreate; onActivityResult relies on it already existing.
	 */
	ShareOfQQ mShareOfQQ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		initView();
		
		// The share object must arrive as a Serializable extra named ShareObj; if it is absent,
		// mShareObj is null. Reading it after initView still works, because clicks are delivered
		// only after onCreate returns.
		mShareObj=(QTShareObj) getIntent().getSerializableExtra("ShareObj");
		mShareOfQQ = new ShareOfQQ(this, mShareObj);
	}
	
    private void initView(){
    	btnBack = (Button) findViewById(R.id.btnBack);
    	btnBack.setOnClickListener(this);
    	gvList = (GridView) findViewById(R.id.gvList);
    	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	    Map<String, Object> map1 = new HashMap<String, Object>();
	    // Each shareName label here is matched verbatim in onItemClick.
	    map1.put("shareName", "新浪微博");
	    map1.put("shareLogo", R.drawable.qtshare_logo_sinaweibo);
	    list.add(map1);
	    
	    Map<String, Object> map2 = new HashMap<String, Object>();
	    map2.put("shareName", "微信好友");
	    map2.put("shareLogo", R.drawable.qtshare_logo_weixin);
	    list.add(map2);
	    
	    Map<String, Object> map3 = new HashMap<String, Object>();
	    map3.put("shareName", "微信朋友圈");
	    map3.put("shareLogo", R.drawable.qtshare_logo_weixinpyq);
	    list.add(map3);
	    
	    Map<String, Object> map4 = new HashMap<String, Object>();
	    map4.put("shareName", "QQ好友");
	    map4.put("shareLogo", R.drawable.qtshare_logo_qq);
	    list.add(map4);
	    
	    Map<String, Object> map5 = new HashMap<String, Object>();
	    map5.put("shareName", "QQ空间");
	    map5.put("shareLogo", R.drawable.qtshare_logo_qzone);
	    list.add(map5);
	    
	    QTShareAdapter adapter = new QTShareAdapter(this, list);
	    gvList.setAdapter(adapter);
	    gvList.setOnItemClickListener(this);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		@SuppressWarnings("unchecked")
		String shareType = ((Map<String, Object>) parent.getAdapter().getItem(position)).get("shareName").toString();
		if(shareType.equals("新浪微博")){
			Intent intent = new Intent();
			intent.putExtra("ShareObj", mShareObj);
			intent.setClass(this, ShareOfSinaWeiboActivity.class);
			startActivity(intent);
		}
		else if(shareType.equals("微信好友")){
			ShareOfWeiXin share = new ShareOfWeiXin(this, mShareObj, false);
			share.Share();
		}
		else if(shareType.equals("微信朋友圈")){
			ShareOfWeiXin share = new ShareOfWeiXin(this, mShareObj, true);
			share.Share();
		}
		else if(shareType.equals("QQ好友")){
			mShareOfQQ.shareToQQ();
		}
		else if(shareType.equals("QQ空间")){
			mShareOfQQ.shareToQzone();
		}
	}
	
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  
    {  
		super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to mShareOfQQ after the default handling, whatever its request
        // code.
        mShareOfQQ.onActivityResult(requestCode, resultCode, data);  
    }  

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		default:
			break;
		}
	}

}
