/*
 * Coordinates choosing local photos, copying and compressing them into temp files, and submitting
 * uploads to a bound UploadService. bindService must be called first, and its connection callback
 * uploads any object left waiting in waitedUploadObject. upload branches on network state: with no
 * network it reports an error, on mobile data it asks for confirmation, and on Wi-Fi it submits
 * directly, with the first two cases reading texts from DialogText. When built with a queue
 * listener, it also registers that listener on the MyUploadManager queue, which destroy stops and
 * unregisters.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.admin.upload.impl.MyUploadManager;
import com.welbeno.aileguang.service.UploadService;

import java.io.File;
import java.util.List;

/**
 * 类说明 上传管理类
 */

public class UploadManager {

    /**
     * Stays null until onServiceConnected, and upload dereferences it, so upload must not run
     * before the connection is made.
     */
    private UploadService mUploadService = null;

    private boolean mServiceBound = false;

    public UploadObject getWaitedUploadObject() {
        return waitedUploadObject;
    }

    /**
     * Submitted automatically when the service connects; it is not cleared afterwards, so each
     * later onServiceConnected call submits it again unless the caller resets it.
     */
    private UploadObject waitedUploadObject;

    public void setWaitedUploadObject(UploadObject waitedUploadObject) {
        this.waitedUploadObject = waitedUploadObject;
    }

    // 定义onServiceConnected 方法和onServiceDisconnected方法
    // 分别在建立连接和解除连接的时候调用
    private ServiceConnection mConnection = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service)
        {
            // The cast holds only because UploadService runs in this process and returns its
            // LocalBinder.
            UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
            mUploadService = binder.getService();
            // Goes through the same network checks as a direct call, so it may show the
            // mobile-data dialog.
            if(waitedUploadObject!=null){
                upload(waitedUploadObject);
            }
            // This flag is also set when bindService succeeds, so unbindService releases a
            // binding that has not connected yet.
            mServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // After a disconnect, the flag is false, so unbindService skips the unbind call.
            mServiceBound = false;
        }
    };


    /**
     * Holds the no-network message plus the content, confirm and cancel string resource ids for
     * the mobile-data confirmation dialog.
     */
    public class DialogText{

        private String noNetworkMsg;

        private int dialogContentResId;

        private int dialogConfirmResId;

        private int dialogCancelResId;

        public DialogText(String noNetworkMsg, int dialogContentResId, int dialogConfirmResId, int dialogCancelResId) {
            this.noNetworkMsg = noNetworkMsg;
            this.dialogContentResId = dialogContentResId;
            this.dialogConfirmResId = dialogConfirmResId;
            this.dialogCancelResId = dialogCancelResId;
        }

        public String getNoNetworkMsg() {
            return noNetworkMsg;
        }

        public void setNoNetworkMsg(String noNetworkMsg) {
            this.noNetworkMsg = noNetworkMsg;
        }

        public int getDialogContentResId() {
            return dialogContentResId;
        }

        public void setDialogContentResId(int dialogContentResId) {
            this.dialogContentResId = dialogContentResId;
        }

        public int getDialogConfirmResId() {
            return dialogConfirmResId;
        }

        public void setDialogConfirmResId(int dialogConfirmResId) {
            this.dialogConfirmResId = dialogConfirmResId;
        }

        public int getDialogCancelResId() {
            return dialogCancelResId;
        }

        public void setDialogCancelResId(int dialogCancelResId) {
            this.dialogCancelResId = dialogCancelResId;
        }
    }

    private Activity mActivity;

    private LocalAlbumManager mLocalAlbumManager;

    private DialogText mDialogText;



    private UploadQueue.UploadQueueListener mUploadQueueListener;
    private UploadQueue mUploadQueue;

    /**
     * With a null listener, no queue is fetched, and destroy skips the queue cleanup.
     */
    public UploadManager(Activity activity, UploadQueue.UploadQueueListener uploadQueueListener){
        this.mActivity = activity;
        this.mLocalAlbumManager = new LocalAlbumManager(activity);
        if(uploadQueueListener!=null){
            mUploadQueueListener = uploadQueueListener;
            mUploadQueue = MyUploadManager.getInstance(activity);
            mUploadQueue.registerListener(uploadQueueListener);
        }
    }

    /**
     * Must be set before upload runs without Wi-Fi, because those branches dereference
     * mDialogText.
     */
    public void setmDialogText(DialogText mDialogText) {
        this.mDialogText = mDialogText;
    }

    public void openLocalAlbum(){

        this.mLocalAlbumManager.openLocalAlbum();

    }


    /**
     * 获取选中的图片 并且将其拷贝在新的地方 然后返回图片路径
     * @param requestCode
     * @param resultCode
     * @param data
     * @return 获取的图片路径集合
     */
    public String getChoosedPhotoPaths(int requestCode, int resultCode, Intent data){

        // Each non-null file is copied to a new update_*.jpg in the default temp directory,
        // compressed with Utils.compressImage(path, 150), and its path added to a comma-joined
        // list. For example, two picks give "/tmp/update_1.jpg,/tmp/update_2.jpg", and an empty
        // selection gives "". A file that fails to copy or compress is deleted and left out, while
        // the others are kept.
        List<File> photoFiles = this.mLocalAlbumManager.getChoosedPhoto(requestCode,resultCode,data);

        if(photoFiles.size()==0){
            return "";
        }else{
            StringBuffer path = new StringBuffer();
            for(File imageFile:photoFiles){
                System.out.println("imageFile__________: "+imageFile);
                if(imageFile!=null){
                    File tmpFile =null;
                    try {
                        tmpFile=File.createTempFile("update_",".jpg");
                        FileUtils.copyFile(imageFile,tmpFile);
                        Utils.compressImage(tmpFile.getAbsolutePath(),150);
                        // Adds a comma only before later entries, so the string never starts with
                        // a separator.
                        if(path.toString().equals("")){
                            path.append(tmpFile.getAbsolutePath());
                        }else{
                            path.append(",");
                            path.append(tmpFile.getAbsolutePath());
                        }

                        // The temp files stay until the VM exits, so callers can still read the
                        // returned paths.
                        tmpFile.deleteOnExit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(tmpFile!=null){
                            tmpFile.delete();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        if(tmpFile!=null){
                            tmpFile.delete();
                        }
                    }
                }
            }
            return path.toString();

        }

    }

    public void bindService() {
        // Stores bindService's result, so a binding can be released even before the connection
        // callback arrives.
        mServiceBound = mActivity.getApplicationContext().bindService(new Intent(mActivity, UploadService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards against that.
        if(mServiceBound){
            mActivity.getApplicationContext().unbindService(mConnection);
            mServiceBound = false;
        }
    }

    public void upload(final UploadObject uploadObject){
        if( Utils.isNetworkAvaiable(mActivity)){
            // On Wi-Fi, the object is handed to the service with no prompt.
            if(Utils.isWifiActive(mActivity)){
                mUploadService.executeRequest(uploadObject);
            }else{
                // On mobile data, confirming submits the upload and cancelling only closes the
                // dialog; setCancelable(false) stops the back key from dismissing it.
                DialogKit.showSimpleDialog(mActivity,mDialogText.getDialogContentResId(),mDialogText.getDialogConfirmResId(),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mUploadService.executeRequest(uploadObject);
                        dialog.dismiss();
                    }
                },mDialogText.getDialogCancelResId(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false);
            }
        }else{
            // With no network, only the error message is shown; nothing is submitted or kept for
            // later.
            Validator.onError(mActivity,mDialogText.getNoNetworkMsg());
        }
    }

    /**
     * Does not unbind the service, so callers must call unbindService separately; openLocalAlbum
     * and upload cannot be used after this.
     */
    public void destroy(){
        mActivity = null;
        mLocalAlbumManager = null;
        if(mUploadQueue!=null) {
            mUploadQueue.stop();
            mUploadQueue.unregisterListener(mUploadQueueListener);
            mUploadQueueListener =null;
            mUploadQueue = null;
        }
    }


}
