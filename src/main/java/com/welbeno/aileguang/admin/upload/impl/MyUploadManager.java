/*
 * Starts an upload for each UploadObject as soon as it is requested, with no queue, and tracks
 * running uploads in a map keyed by the object's id so that an id with a live entry is not started
 * again. executeRequset stamps the current user's session key onto the three known model types.
 * dispatcher then creates an UploadAsyncTask whose HttpListener writes status and progress to the
 * request database and relays events to the registered listeners. On finish the server reply is
 * parsed by the request's type; on success the local images are deleted and server fields are
 * copied into the request before it is stored.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.RequestDatabase;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GphotoUpload;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Guser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyUploadManager implements UploadQueue {

    private static final boolean DEBUG = true;

    private static final String TAG = "MyUploadManager";

    /**
     * Created lazily by getInstance and kept for the life of the process; the Context from the
     * first call is the one every later call works with.
     */
    private static MyUploadManager sInstance;

    private final Context mContext;

    /**
     * Listeners told of start, progress, finish and cancel; ArrayList.contains compares by equals,
     * so the same listener is registered at most once.
     */
    private List<UploadQueueListener> mListeners = new ArrayList<UploadQueueListener>();

    private RequestDatabase mDb;
    /**
     * Running uploads keyed by UploadObject id. An entry lives from dispatch until finish, pause,
     * remove or a parse exception, and while it exists a second dispatch of that id does nothing.
     */
    private Map<Long, CurrentTask> map=new HashMap<Long,CurrentTask>();
    private MyUploadManager(Context context) {
        mContext = context;
        mDb = new DefaultRequestDatabase(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their context argument.
     */
    public static synchronized MyUploadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MyUploadManager(context);
        }
        return sInstance;
    }

    @Override
    public void registerListener(UploadQueueListener l) {
        if (DEBUG) {
            Log.v(TAG, "[Mgr] register listener: " + l);
        }
        // The contains check keeps a listener from being added twice and so notified twice per
        // event.
        if (!mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    @Override
    public void unregisterListener(UploadQueueListener l) {
        if (DEBUG) {
            Log.v(TAG, "[Mgr] unregister listener: " + l);
        }
        if (mListeners.contains(l)) {
            mListeners.remove(l);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void stopDelay() {
    }

    @Override
    public void destory() {
    }

    @Override
    public Set<UploadObject> getRequest() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Public pause always drops the map entry, so a later executeRequset for the same id starts a
     * fresh task.
     */
    @Override
    public void pause(UploadObject request) {
        pause(request, true);
    }

    /**
     * Cancels the running task for this id if there is one, optionally forgets it, and writes
     * status 0 to the database even when no task was running.
     */
    private void pause(UploadObject request, boolean delete) {
        if (request != null) {
            CurrentTask ct=map.get(request.get_id());
            if(ct!=null){
                ct.task.cancel();
            }
            if (delete) {
                map.remove(Long.valueOf(request.get_id()));
               
            }
            mDb.updateRequestStatus(mContext, request, 0);
        }
    }

    /**
     * Unlike pause, this cancels and forgets the task but leaves the database status as it was.
     */
    @Override
    public void remove(UploadObject request) {
        cancelCurrentTask(request);
    }

    @Override
    public void resume(UploadObject request) {
    }

    @Override
    public void addRequset(UploadObject request) {
    }

    /**
     * Each of the three model types has its own session key setter, so the user lookup is repeated
     * per type. With no logged-in user the key is set to an empty string, and any other
     * UploadObject type is dispatched without a key.
     */
    @Override
    public void executeRequset(UploadObject request) {

        if (request != null && request instanceof GthirdentityMy) {
            String sessionKey = "";
            // 添加SessionKey
            Guser user = UserManager.getInstance().getUser(mContext);
            if (user != null) {
                sessionKey = user.getSessionkey();
            }
            ((GthirdentityMy) request).setSessionKey(sessionKey);

        } else if (request != null && request instanceof GinformationMy) {
            String sessionKey = "";
            // 添加SessionKey
            Guser user = UserManager.getInstance().getUser(mContext);
            if (user != null) {
                sessionKey = user.getSessionkey();
            }
            ((GinformationMy) request).setSessionKey(sessionKey);

        } else if (request != null && request instanceof GphotoUpload) {
            String sessionKey = "";
            // 添加SessionKey
            Guser user = UserManager.getInstance().getUser(mContext);
            if (user != null) {
                sessionKey = user.getSessionkey();
            }
            ((GphotoUpload) request).setSessionKey(sessionKey);
        }
        dispatcher(request);
    }

    /**
     * Starts an upload only when no task is recorded for this id, so calling executeRequset again
     * while the first upload is in flight has no effect.
     */
    private void dispatcher(UploadObject uploadObject) {
        CurrentTask ct=map.get(uploadObject.get_id());
        if(ct==null){
            UploadAsyncTask task = executeTask(uploadObject);
            CurrentTask mCurrentTask = new CurrentTask(uploadObject, task);
            map.put(uploadObject.get_id(), mCurrentTask);
        }
    }

    private void cancelCurrentTask(UploadObject uploadObject) {
        if (uploadObject != null) {
            if (DEBUG) Log.d(TAG, "[Mgr] #cancel# : " + uploadObject);
            CurrentTask ct=map.get(uploadObject.get_id());
            if (ct!= null) {
                ct.task.cancel();
                map.remove(Long.valueOf(uploadObject.get_id()));
            }
        }
    }

    private UploadAsyncTask executeTask(UploadObject uploadObject) {
        if (DEBUG) Log.d(TAG, "[Mgr] #dispatcher# :" + uploadObject);

        // A null HttpStack makes UploadAsyncTask use its own default HttpClientStack; each task
        // gets a new HttpListener, but all of them share this manager's map, database and
        // listeners.
        UploadAsyncTask task = new UploadAsyncTask(null, new HttpListener(), uploadObject);
        // The task takes its UploadObject from the constructor, so no execute parameters are
        // passed.
        executeAsyncTask(task);
        return task;
    }

    /**
     * From API 11, plain execute runs tasks one after another, so the thread pool executor is used
     * to let several uploads run at once; older versions use execute.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <T> void executeAsyncTask(AsyncTask<T, ?, ?> task, T... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    private class HttpListener implements HttpStack.HttpStackListener {

        @Override
        public void onStart(UploadObject request) {
            if (DEBUG) Log.d(TAG, "[Request] #start# :" + request);
            // Status 1 is written before listeners hear of the start.
            mDb.updateRequestStatus(mContext, request, 1);
            for (UploadQueueListener l : mListeners) {
                l.onRequestStart(request);
            }
        }

        @Override
        public void onProgress(UploadObject request, long progress, long total) {
            for (UploadQueueListener l : mListeners) {
                l.onRequestProgress(request, progress, total);
            }
            // When every byte is sent, for example 2048 of 2048, progress is stored as 99; the
            // final state is written only by onFinish after the server reply is parsed.
            if (progress == total) {
                request.setProgress(99);
                mDb.updateRequest(mContext, request);
            }
        }

        /**
         * Picks the parse class from the request's type. A code above 0 is a failure carrying the
         * server message, and a code of 0 or less is success. A null response or an unlisted type
         * leaves success false with no message.
         */
        @Override
        public void onFinish(UploadObject request, String response) {
            if (DEBUG) Log.d(TAG, "[Request] #Finish# :" + request);
            ApiResponse<? extends UploadObject> result= null;
            boolean success = false;
            String error = null;
            try {
                if (response != null) {
                    if (request instanceof GthirdentityMy) {
                        result = ApiRequest.parseResponse(response, GthirdentityMy.class);
                    } else if (request instanceof GinformationMy) {
                        result = ApiRequest.parseResponse(response, GinformationMy.class);
                    } else if(request instanceof GphotoUpload){
                        result = ApiRequest.parseResponse(response, GphotoUpload.class);
                    }
                    if(result != null){
                        if (result.getCode() > 0) {
                            error = result.getMsg();
                        } else {
                            success = true;
                        }
                    }
                    
                }
                if (success) {
                    UploadObject goods_fact=null;
                    // On success the request object itself is updated in place, so listeners
                    // receive the instance that now holds the server's IDs and URLs.
                    UploadObject object = result.getFirstObject();
                    if (object != null && object instanceof GthirdentityMy
                            && request != null && request instanceof GthirdentityMy) {
                        // 清理本地图片,用服务器返回的数据更新
                        GthirdentityMy tmp = (GthirdentityMy) object;
                        goods_fact = (GthirdentityMy) request;
                        // Local image files are deleted before the server's photo URLs replace the
                        // request's own.
                        Utils.deleteGoodsImages((GthirdentityMy) goods_fact);
                        ((GthirdentityMy) goods_fact).setThirdEntityID(tmp.getThirdEntityID());
                        ((GthirdentityMy) goods_fact).setDefaultPhotoURL(tmp.getDefaultPhotoURL());
                        ((GthirdentityMy) goods_fact).setPhotoURL(tmp.getPhotoURL());
                        ((GthirdentityMy) goods_fact).setThirdEntityName(tmp.getThirdEntityName());
                        ((GthirdentityMy) goods_fact).setPrice(tmp.getPrice());
                        ((GthirdentityMy) goods_fact).setUploadState(-1);

                    } else if (object != null && object instanceof GinformationMy
                            && request != null && request instanceof GinformationMy) {
                        // 清理本地图片,用服务器返回的数据更新
                        GinformationMy tmp = (GinformationMy) object;
                        goods_fact = (GinformationMy) request;
                        Utils.deleteInformationImages((GinformationMy) goods_fact);
                        ((GinformationMy) goods_fact).setInformationID(tmp.getInformationID());
                        ((GinformationMy) goods_fact).setPhotoURL(tmp.getPhotoURL());
                        ((GinformationMy) goods_fact).setInformationName(tmp.getInformationName());
                        ((GinformationMy) goods_fact).setUploadState(-1);

                    }else if(object != null &&object instanceof GphotoUpload&&request != null && request instanceof GphotoUpload){
                        GphotoUpload  tmp=(GphotoUpload) object;
                        // For photo uploads the server object is read, but no fields are copied;
                        // the request is stored as it came.
                        goods_fact=(GphotoUpload) request;

                    }
                    mDb.updateRequest(mContext, goods_fact);
                } else {
                    if (error != null) {
                        // A toast needs the main thread, which is where AsyncTask delivers
                        // onPostExecute and so this callback.
                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                    }
                    // Any failure, with or without a server message, records status 2, the same
                    // status the exception path writes.
                    mDb.updateRequestStatus(mContext, request, 2);
                }
                // Listeners run after the database update, so a listener that reads the database
                // sees the new state.
                for (UploadQueueListener l : mListeners) {
                    l.onRequestFinish(request, success, error);
                }
                // The entry is removed only after the listeners return, so an executeRequset for
                // the same id made inside a listener finds the entry and is ignored.
                map.remove(Long.valueOf(request.get_id()));
            } catch (Exception e) {
                // Any exception from parsing, image cleanup or the database update lands here. The
                // request gets status 2 and listeners get a failure with the localized parse error
                // text.
                e.printStackTrace();
                mDb.updateRequestStatus(mContext, request, 2);
                for (UploadQueueListener l : mListeners) {
                    l.onRequestFinish(request, false, mContext.getString(R.string.admin_analyze_exception));
                }
                map.remove(Long.valueOf(request.get_id()));
            }
        }

        @Override
        public void onCancel(UploadObject request) {
            if (DEBUG) Log.d(TAG, "[Request] #Cancel# :" + request);
            for (UploadQueueListener l : mListeners) {
                l.onRequestCancel(request);
            }
        }

    }

    /**
     * Pairs a request with its running task so that pause and remove can cancel it by id.
     */
    static class CurrentTask {
        final UploadObject request;
        final UploadAsyncTask task;

        public CurrentTask(UploadObject r, UploadAsyncTask t) {
            request = r;
            task = t;
        }
    }
}
