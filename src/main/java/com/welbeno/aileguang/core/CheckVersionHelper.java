/*
 * Asks the server whether a newer app version exists and acts on the answer. checkVersion cancels
 * any earlier request and sends the local version code with the user's session key, empty when
 * there is none. On response it compares the server's new version id with the local code.
 * onCheckVersionFinish then gives the callback the server's data and broadcasts ACTION_NEW_VERSION
 * with the download URL when an update exists. Unless the callback consumed the event, it shows a
 * forced or optional update dialog whose button opens the URL.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiClient;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.VersionData;
import com.otech.yoda.utils.DialogUtils;
import com.otech.yoda.utils.Util;

public class CheckVersionHelper {
    public interface Callback {
        /**
         * @return true, 该检查版本事件被消费了。
         */
        public boolean onCheckVersionFinish(VersionData versionData);
    }

    public static final String ACTION_NEW_VERSION = "com.welbeno.aileguang.FOUND_NEW_VERSION";
    private static final String EXTRA_FOUND_NEW_VERSION_URL = "extra_found_new_version_url";

    /**
     * Kept so a new check can cancel the previous one still in flight.
     */
    private ApiRequest<?> mRequest;
    /**
     * Server data from the latest accepted check, reset to null at the start of each checkVersion;
     * this is what the callback receives.
     */
    private VersionData mVersionData = null;
    /**
     * Not reset at the start of a check: a response that is rejected or carries no object leaves
     * the value from the previous check in place.
     */
    private VersionData newVersionData = null;//是否有新版本，若不是最新版本的话则产生一个数据
    private Dialog mAlertDialog;
    
    public static CheckVersionHelper sInstance;
    /**
     * Created on the first call and kept in the public static field.
     */
    public static CheckVersionHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CheckVersionHelper();
        }
        return sInstance;
    }
    public void dismissDialog() {
        DialogUtils.dismissDialog(mAlertDialog);
    }
    public void checkVersion(final Context context, final Callback callback) {
        mVersionData = null;
        ApiClient api = ApiClient.getInstance(context);
        int localVersionID = Util.getVerCode(context);
        VolleyManager.cancelRequest(mRequest);
        
        Guser user = UserManager.getInstance().getUser(context);
        String sessionKey;
        if (user != null) {
            sessionKey = user.getSessionkey();
        } else {
            sessionKey = "";
        }
        if (sessionKey == null) sessionKey = "";
        mRequest = api.checkAndroidVersion(context, localVersionID + "", sessionKey, new Response.Listener<ApiResponse<VersionData>>() {
            @Override
            public void onResponse(ApiResponse<VersionData> res) {
                if (ApiRequest.handleResponse(context, res)) {
                    VersionData obj = res.getFirstObject();
                    if (obj != null) {
                        // 是最新版本，设置newVersionData为null
                        long newVersion = obj.getNewVersionID();
                        long curVersion = (long)(Util.getVerCode(context));
                        mVersionData = obj;
                        // e.g. server 12 against local 11 marks an update; an equal or lower
                        // server value clears it.
                        if (newVersion > curVersion) {
                            newVersionData = obj;
                        } else {
                            newVersionData = null;
                        }
                    }
                }
                // Runs for accepted and rejected responses alike; network errors go to the error
                // listener instead and skip this step.
                onCheckVersionFinish(context, newVersionData, callback);
            }
        }, ApiRequest.getErrorListener(context));
    }

    /**
     * The newVersionData parameter hides the field of the same name.
     */
    private void onCheckVersionFinish(final Context context, final VersionData newVersionData, Callback callback) {
        boolean consume = false;
        if (callback != null) {
            consume = callback.onCheckVersionFinish(mVersionData);
        }
        if (newVersionData != null) {
            // The broadcast goes out whenever an update exists, even if the callback consumed the
            // event.
            sendBroadcast(context, newVersionData.getDownLoadURL());
        }
        // The dialog needs an update, an unconsumed event, and a non-null context that is not a
        // finishing Activity.
        if(newVersionData != null && !consume && context != null && !(context instanceof Activity && ((Activity)context).isFinishing())) {
            // A dialog already on screen is left as it is, so repeated checks do not stack
            // dialogs.
            if(mAlertDialog!=null&&mAlertDialog.isShowing()){
                return;
            }
            //判断是否强制更新
            if(newVersionData.getIsForceUpgrade().intValue()==VersionData.force_on){
                mAlertDialog=DialogKit.showUpdateVersionDialogForce(context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                        paramAnonymousDialogInterface.dismiss();
                        //打开下载地址,去升级新的版本
                        downFile(context,newVersionData.getDownLoadURL());
                    }
                });
                
            }else{
                mAlertDialog=DialogKit.showUpdateVersionDialog(context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                        paramAnonymousDialogInterface.dismiss();
                        //打开下载地址,去升级新的版本
                        downFile(context,newVersionData.getDownLoadURL());
                    }
                });
            }
            
            
            
        }
    }

    private void sendBroadcast(Context context, String downloadUrl) {
        Intent intent = new Intent(ACTION_NEW_VERSION);
        intent.putExtra(EXTRA_FOUND_NEW_VERSION_URL, downloadUrl);
        context.sendBroadcast(intent);
    }
    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it; a null URL does nothing.
     */
    private static void downFile(Context context,String url) {
            if(url!=null){
                Uri uri = Uri.parse(url);  
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
                context.startActivity(intent);
            }
    }
    
    /**
     * Reflects the last value of newVersionData, so it stays true after a later check whose
     * response was rejected.
     */
    public boolean isHasNewVersion(){
        return newVersionData!=null;
    }
    
    private CheckVersionHelper(){};
}
