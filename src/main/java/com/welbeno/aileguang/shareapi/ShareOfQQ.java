/*
 * Shares a QTShareObj's title, summary, link and optional image to QQ or Qzone through the Tencent
 * SDK. A single Tencent instance is created lazily and shared by every ShareOfQQ; each share call
 * builds a Bundle and posts the SDK call through ThreadManager's main handler, and QQShareListener
 * turns the outcome into a toast. The host activity must forward its onActivityResult here so the
 * SDK can report back to the listener.
 */
package com.welbeno.aileguang.shareapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welbeno.aileguang.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareOfQQ {
	/**
	 * Static, so it is created once with the application context and reused across instances.
	 */
	public static Tencent mTencent;
	private Context mContext;
	private QTShareObj mShareObj;
	
	class QQShareListener implements IUiListener {
		@Override  
        public void onCancel() {  
			Toast.makeText(mContext, R.string.share_err_cancel, Toast.LENGTH_LONG).show();
        }

		@Override
		public void onComplete(Object response) {
			Toast.makeText(mContext, R.string.share_err_ok, Toast.LENGTH_LONG).show();
		}

		@Override
        public void onError(UiError e) {  
			Toast.makeText(mContext, R.string.share_err_deny, Toast.LENGTH_LONG).show();
        }
    };
	
	public ShareOfQQ(Context context, QTShareObj obj){
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
		}
		
		mContext = context;
		mShareObj = obj;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK relies on this call to deliver a share's outcome to QQShareListener.
		mTencent.onActivityResult(requestCode, resultCode, data);
	}

	public void shareToQQ(){
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		
		params.putString("title", mShareObj.getTitle());
		params.putString("summary", mShareObj.getContent());
		params.putString("targetUrl", mShareObj.getUrl());
		
		// imageUrl is added only when it is neither null nor empty.
		if (mShareObj.getImageUrl()!=null && !mShareObj.getImageUrl().equals("")) {
			params.putString("imageUrl", mShareObj.getImageUrl());
		}

		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (mTencent != null) {
					// mContext must be an Activity, or this cast throws.
					mTencent.shareToQQ((Activity) mContext, params, new QQShareListener());
				}
			}
		});

	}

	public void shareToQzone(){
		
		final ArrayList<String> imgUrls = new ArrayList<String>();
		if (mShareObj.getImageUrl()!=null && !mShareObj.getImageUrl().equals("")) {
			imgUrls.add(mShareObj.getImageUrl());
		}

		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		
		params.putString("title", mShareObj.getTitle());
		params.putString("summary", mShareObj.getContent());
		params.putString("targetUrl", mShareObj.getUrl());
  		
		if (imgUrls.size()>0) {
			// Qzone takes its image URLs as a list, which here holds at most the one image.
			params.putStringArrayList("imageUrl", imgUrls);
		}

		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (mTencent != null) {
					mTencent.shareToQzone((Activity) mContext, params, new QQShareListener());
				}
			}
		});

	}

}
