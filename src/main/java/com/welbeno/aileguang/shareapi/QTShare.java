/*
 * Shows a bottom dialog of share targets for one QTShareObj and routes the chosen target to its
 * sharer. showBottomDialog inflates the layout and builds two lists: one for the app's own
 * interaction target, and one for Sina Weibo, WeChat and QQ. This object listens for both item
 * clicks and the cancel click. onItemClick picks the handler by the tapped item's display name,
 * then closes the dialog. The ShareOfQQ helper is built once in the constructor and reused for
 * every QQ choice.
 */
package com.welbeno.aileguang.shareapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.ui.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QTShare implements AdapterView.OnItemClickListener, View.OnClickListener{

	private Activity mActivity;
	private QTShareObj mShareObj;
	/**
	 * Kept across dialog openings, so QQ and Qzone shares both go through one instance.
	 */
	private ShareOfQQ mShareOfQQ;
	
	private View popupWindow;
	private HorizontalListView lv_aileguang,lv_other;
	private View line;
	private TextView cancel;
	private Dialog dialog;//分享平台选择框
	
	public QTShare(Activity activity, QTShareObj shareObj){
		mActivity = activity;
		mShareObj = shareObj;
		
		mShareOfQQ = new ShareOfQQ(mActivity, mShareObj);
	}
	
	public void share(){
		// Each call inflates fresh views and a new dialog, replacing the previous references.
		showBottomDialog();
	}
	
	/**
	 * 底部弹框
	 */
	public void showBottomDialog(){
		popupWindow = mActivity.getLayoutInflater().inflate(R.layout.popupwindow_share, null);
		lv_aileguang = (HorizontalListView) popupWindow.findViewById(R.id.lv_aileguang);
		lv_other = (HorizontalListView) popupWindow.findViewById(R.id.lv_other);
		line = popupWindow.findViewById(R.id.line);
		cancel = (TextView) popupWindow.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		// The interaction row and divider are made visible only when the title equals one of the
		// photo, clothes or collocation share strings; otherwise they keep the layout's
		// visibility. getTitle must not return null here.
		if(mShareObj.getTitle().equals(mActivity.getString(R.string.share_photo))||mShareObj.getTitle().equals(mActivity.getString(R.string.share_clothes))
				||mShareObj.getTitle().equals(mActivity.getString(R.string.share_collocation))){
			lv_aileguang.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}
    	
    	List<Map<String, Object>> list_aileguang = new ArrayList<Map<String, Object>>();
	    Map<String, Object> map_aileguang1 = new HashMap<String, Object>();
	    // shareName is the exact text onItemClick compares against, so a label changed here must
	    // also change there; shareLogo holds the drawable id the adapter shows.
	    map_aileguang1.put("shareName", "爱乐逛互动");
	    map_aileguang1.put("shareLogo", R.drawable.qtshare_logo_interaction);
	    list_aileguang.add(map_aileguang1);
	    
	    List<Map<String, Object>> list_other = new ArrayList<Map<String, Object>>();
	    Map<String, Object> map_other1 = new HashMap<String, Object>();
	    map_other1.put("shareName", "新浪微博");
	    map_other1.put("shareLogo", R.drawable.qtshare_logo_sinaweibo);
	    list_other.add(map_other1);
	    
	    Map<String, Object> map_other2 = new HashMap<String, Object>();
	    map_other2.put("shareName", "微信好友");
	    map_other2.put("shareLogo", R.drawable.qtshare_logo_weixin);
	    list_other.add(map_other2);
	    
	    Map<String, Object> map_other3 = new HashMap<String, Object>();
	    map_other3.put("shareName", "微信朋友圈");
	    map_other3.put("shareLogo", R.drawable.qtshare_logo_weixinpyq);
	    list_other.add(map_other3);
	    
	    Map<String, Object> map_other4 = new HashMap<String, Object>();
	    map_other4.put("shareName", "QQ好友");
	    map_other4.put("shareLogo", R.drawable.qtshare_logo_qq);
	    list_other.add(map_other4);
	    
	    Map<String, Object> map_other5 = new HashMap<String, Object>();
	    map_other5.put("shareName", "QQ空间");
	    map_other5.put("shareLogo", R.drawable.qtshare_logo_qzone);
	    list_other.add(map_other5);
	    
	    QTShareAdapter adapter_aileguang= new QTShareAdapter(mActivity, list_aileguang);
	    QTShareAdapter adapter_other= new QTShareAdapter(mActivity, list_other);
	    lv_aileguang.setAdapter(adapter_aileguang);
	    lv_other.setAdapter(adapter_other);
	    lv_aileguang.setOnItemClickListener(this);
	    lv_other.setOnItemClickListener(this);
	    // WheelView.MyDialog wraps the inflated view, and keeping it in dialog lets
	    // hideBottomDialog dismiss it later.
	    dialog = new WheelView.MyDialog(mActivity, popupWindow);
	    dialog.show();
	}
	
	/**
	 * 隐藏底部弹框
	 */
	public void hideBottomDialog(){
		// Does nothing if no dialog was created yet or it is no longer showing.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
       

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		@SuppressWarnings("unchecked")
		String shareType = ((Map<String, Object>) parent.getAdapter().getItem(position)).get("shareName").toString();
		if(shareType.equals("新浪微博")){
			Intent intent = new Intent();
			// Weibo sharing runs in its own activity, so the QTShareObj travels as the
			// Serializable extra ShareObj.
			intent.putExtra("ShareObj", mShareObj);
			intent.setClass(mActivity, ShareOfSinaWeiboActivity.class);
			mActivity.startActivity(intent);
		}
		else if(shareType.equals("微信好友")){
			// The boolean selects the target: false for a WeChat friend, true for WeChat Moments.
			ShareOfWeiXin share = new ShareOfWeiXin(mActivity, mShareObj, false);
			share.Share();
		}
		else if(shareType.equals("微信朋友圈")){
			ShareOfWeiXin share = new ShareOfWeiXin(mActivity, mShareObj, true);
			share.Share();
		}
		else if(shareType.equals("QQ好友")){
			mShareOfQQ.shareToQQ();
		}
		else if(shareType.equals("QQ空间")){
			mShareOfQQ.shareToQzone();
		}
		else if(shareType.equals("爱乐逛互动")){
			// The interaction share receives only the photo URL list and the int share type, not
			// the title or link.
			ShareOfInteractionActivity.launch(mActivity, mShareObj.getPhotoUrl(), mShareObj.getShareType());
		}
		// The dialog closes after any item, including a name that matches no branch.
		hideBottomDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			// Only the cancel view is registered with this listener, so the default branch does
			// nothing.
			hideBottomDialog();
			break;

		default:
			break;
		}
		
	}

}
