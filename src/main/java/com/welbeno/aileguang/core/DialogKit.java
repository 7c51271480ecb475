/*
 * Builds and shows app dialogs from string resource ids, with named shortcuts for common
 * confirmations. Every show method funnels into one of two builders: SimpleAlertDialog for message
 * dialogs, and BaseAlertDialog for titled dialogs carrying a custom view, a plain list or a
 * multi-choice list. A back-button id of -1 omits the negative button, and a null back listener is
 * replaced by one that only dismisses. Every show method except showMuBaseDialog shows nothing and
 * returns null unless the context is an Activity that is not finishing, so callers must check the
 * returned Dialog.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.ui.BaseAlertDialog;
import com.welbeno.aileguang.ui.SimpleAlertDialog;
import com.otech.yoda.utils.DialogUtils;

import java.util.List;

/**
 * Describe: Dialog帮助类
 * 
 */
public class DialogKit {
	
	/**
	 * Confirmation with only a positive button: the -1 suppresses the back button.
	 */
	public static Dialog showSimpleDialog(Context context, int msgId,
			int messageId, OnClickListener listener) {
		
		return showSimpleDialog(context, msgId, messageId, listener, -1, null);
	}

	/**
	 * 一次性Dialog
	 * 
	 * @param context
	 * @param msgId
	 * @param messageId
	 * @param listener
	 * @param backMsgId
	 * @param backListener
	 * @return
	 */
	public static Dialog showSimpleDialog(Context context, int msgId,
			int messageId, OnClickListener listener, int backMsgId,
			OnClickListener backListener) {
		
		// Showing a dialog on a finishing Activity's window can fail, so anything else, including
		// an application Context, returns null without showing.
		if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
			SimpleAlertDialog.Builder b = new SimpleAlertDialog.Builder(context);
			b.setMessage(msgId);
			b.setPositiveButton(messageId, listener);
			
			if (backMsgId != -1) {
				if (backListener != null) {
					b.setNegativeButton(backMsgId, backListener);
				}
				else {
					OnClickListener backListener2 = new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					b.setNegativeButton(backMsgId, backListener2);
				}
			}
			
			Dialog mDialog = b.create(context);
			mDialog.show();
			return mDialog;
		}
		else{
			return null;
		}
	}
	
	/**
	 * Same steps as the int overload except that the message is a String, so a change to one
	 * should be mirrored in the other.
	 */
	public static Dialog showSimpleDialog(Context context, String msgId,
			int messageId, OnClickListener listener, int backMsgId,
			OnClickListener backListener) {
		
		
		if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
			SimpleAlertDialog.Builder b = new SimpleAlertDialog.Builder(context);
			b.setMessage(msgId);
			b.setPositiveButton(messageId, listener);
			
			if (backMsgId != -1) {
				if (backListener != null) {
					b.setNegativeButton(backMsgId, backListener);
				}
				else {
					OnClickListener backListener2 = new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					b.setNegativeButton(backMsgId, backListener2);
				}
			}
			
			Dialog mDialog = b.create(context);
			mDialog.show();
			return mDialog;
		}
		else{
			return null;
		}
	}

	/**
	 * 一次性浮窗Dialog
	 * 
	 * @param context
	 * @param view	弹窗的布局
	 * @param arrays	弹窗的内容item
	 * @param textItemListener	弹窗的onClickListener
	 * @param titleId	弹窗的标题
	 * @param msgId	
	 * @param positiveOnClickListener
	 * @param backMsgId
	 * @param backListener
	 * @return
	 */
	public static Dialog showBaseDialog(Context context, View view, String[] arrays, OnClickListener textItemListener, int titleId, int msgId,
			OnClickListener positiveOnClickListener, int backMsgId,
			OnClickListener backListener) {
		
		if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
			BaseAlertDialog.Builder b = new BaseAlertDialog.Builder(context);
			b.setTitle(titleId);
			
			// A supplied view wins; arrays and textItemListener are then ignored.
			if(view != null){	//当有view被传入，布局显示调用该布局
				b.setView(view);
			}else{	//没有view被传入，默认调用的是onClickListener的text布局
				b.setItems(arrays,textItemListener);
			}
			b.setPositiveButton(msgId, positiveOnClickListener);
			
			if (backMsgId != -1) {
				if (backListener != null) {
					b.setNegativeButton(backMsgId, backListener);
				}
				else {
					OnClickListener backListener2 = new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					b.setNegativeButton(backMsgId, backListener2);
				}
			}
			
			Dialog mDialog = b.create(context);
			mDialog.show();
			return mDialog;
		}
		else{
			return null;
		}
	}
	
	/**
	 * Passes -1 and a null listener for the positive button and -1 for back, leaving a titled list
	 * with no back button.
	 */
	public static Dialog showListDialog(Context context, String[] arrays, OnClickListener textItemListener, int titleId){
		return showBaseDialog(context, null, arrays, textItemListener, titleId, -1, null, -1, null);
	}

	/**
	 * A null array is skipped; each element, null or not, goes to DialogUtils.dismissDialog.
	 */
	public static void dismiss(Dialog... dialogs) {
		if (dialogs != null) {
			for (Dialog dialog : dialogs) {
				DialogUtils.dismissDialog(dialog);
			}
		}
	}
	
	/**
	 * 显示多选对话框
	 * @param context 上下文
	 * @param industries 显示的标签
	 * @param multiChoiceItemListener 列表点击时监听事件
	 * @param titleId 对话框标题id
	 * @param msgId msgId为对话框的确定按钮id
	 * @param positiveOnClickListener 对话框的确定按钮监听事件
	 * @param backMsgId 对话框的取消按钮id
	 * @param backListener 对话框的返回按钮监听事件
	 * @return Dialog 为对话框
	 */
	
	public static Dialog showMuBaseDialog(Context context, List<Tindustry> industries, OnClickListener multiChoiceItemListener, int titleId, int msgId,
			OnClickListener positiveOnClickListener, int backMsgId,
			OnClickListener backListener) {
		
		// There is no Activity or finishing check here: the dialog is always built and shown, and
		// this method never returns null.
		BaseAlertDialog.Builder b = new BaseAlertDialog.Builder(context);
		b.setTitle(titleId);
	
		b.setMultiChoiceItems(industries,multiChoiceItemListener);
		b.setPositiveButton(msgId, positiveOnClickListener);
		
		if (backMsgId != -1) {
			if (backListener != null) {
				b.setNegativeButton(backMsgId, backListener);
			}
			else {
				OnClickListener backListener2 = new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};
				b.setNegativeButton(backMsgId, backListener2);
			}
		}
		
		Dialog mDialog = b.create(context);
		mDialog.show();
		return mDialog;
	
	}
	
	
	/**
	 * 显示新注册用户同意注册的Dialog
	 * @param context 上下文
	 * @param content 显示内容
	 * @return Dialog 对话框
	 */
	
	public static Dialog showAgree(Context context, String content) {
		// The WebView is 60% of the window height taken from index 1 of Utils.getWindowSize, so a
		// 1920-pixel-high window gives (int) (1920 * 0.6) = 1152.
		int[] sizes = Utils.getWindowSize(context);
		int height = sizes[1];
		WebView webView = new WebView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) (height * 0.6));
		webView.setLayoutParams(params);
		// content is rendered as inline HTML in UTF-8 against an about:blank base.
		webView.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
		// Only the OK button, which just dismisses; if the context is not a live Activity,
		// showBaseDialog returns null after the WebView has already been created.
		Dialog myDialog = showBaseDialog(context,webView, null, null, R.string.reg_agree_item, R.string.sure,
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
		
				}, -1, null);
		return myDialog;
	
	}
	
	/**
	 * 删除好友提示
	 * @param context
	 * @param listener
	 * @return
	 */
	public static Dialog showDeleteFriends(Context context, OnClickListener listener ){
		// Like the other delete and resend prompts below, this pairs a sure button running
		// listener with a back button that only dismisses.
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_friend, R.string.sure, listener, 
				R.string.back,null);
	}
	
	
	
	/**
	 * 删除动态提示
	 */
	public static Dialog showDeleteMyDynamic(Context context, OnClickListener listener ){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_my_dynamic, R.string.sure, listener, 
				R.string.back,null);
	}
	/**
	 *  删除收藏提示
	 */
	public static Dialog showDeleteMyFavorite(Context context,OnClickListener listener){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_my_favorite, R.string.sure, listener, 
				R.string.back,null);
	}
	/**
	 *  删除足迹提示
	 */
	public static Dialog showDeleteMyView(Context context,OnClickListener listener){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_my_view, R.string.sure, listener, 
				R.string.back,null);
	}
	/**
	 * 删除全部足迹提示
	 */
	
	public static Dialog showDeleteMyViewAll(Context context,OnClickListener listener){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_my_view_all, R.string.sure, listener, 
				R.string.back,null);
	}
	
	/**
	 * 删除全部搜索记录
	 */
	public static Dialog showDeleteMySearchAll(Context context,OnClickListener listener){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_delete_my_search_all, R.string.sure, listener, 
				R.string.back,null);
	}
	/**
	 * 重发消息
	 */
	
	public static Dialog showReSendMessage(Context context,OnClickListener listener){
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_re_send_message, R.string.sure, listener, 
				R.string.back,null);
	}
	
	
	/**
	 * 提示升级新版本
	 * @param context 上下文
	 * @param listener 确定操作监听事件
	 * @return Dialog 对话框
	 */
	public static Dialog showUpdateVersionDialog(Context context, OnClickListener listener) {

		// Optional update: the back button lets the user close it without updating.
		return showSimpleDialog(context, R.string.msg_are_you_sure_to_update_version, R.string.sure, listener,
				R.string.back,null );
	}


	/**
	 * 提示强制升级新版本
	 * @param context 上下文
	 * @param listener 确定操作监听事件
	 * @return Dialog 对话框
	 */
	public static Dialog showUpdateVersionDialogForce(Context context,final OnClickListener listener) {
		

		// No back button here and, below, no cancel by back key or outside touch, so the positive
		// button is the only way out; the null check covers a context that is not a live Activity.
		Dialog dialog= showSimpleDialog(context, R.string.msg_are_you_sure_to_update_version, R.string.sure, listener, 
				-1, null);
		if (dialog != null) {
			dialog.setCancelable(false);
		}
        return  dialog;
	}
	
	

}
