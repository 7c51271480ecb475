/*
 * Runs uploads one at a time from a FIFO queue. executeRequset enqueues a request and starts the
 * manager if idle; dispatcherNext polls the head and launches an UploadAsyncTask, and each finish
 * or cancel callback launches the next one while the manager is running. mRunning gates
 * dispatching, mShouldRunning lets stopDelay end the run once the current upload finishes, and
 * mCurrentTask holds the single in-flight request for duplicate and pause checks. When the queue
 * runs empty, stop notifies listeners, clears the queue and cancels any current task.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.RequestDatabase;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 串行队列.
 */
public class SerialUploadManager implements UploadQueue {

    private static final boolean DEBUG = true;

    private static final String TAG = "UploadQueue";

    private static SerialUploadManager sInstance;

    private final Context mContext;
    private final RequestDatabase mDb;

    private List<UploadQueueListener> mListeners = new ArrayList<UploadQueueListener>();

    /**
     * Pending requests, not including the one held in mCurrentTask; adds and removals lock on the
     * queue object itself.
     */
    private Queue<UploadObject> mQueue = new ConcurrentLinkedQueue<UploadObject>();

    /**
     * The request being uploaded, or null between tasks; dispatcherNext clears it before picking
     * the next one.
     */
    private CurrentTask mCurrentTask = null;
    private boolean mRunning = false;
    /**
     * Cleared by stop and stopDelay; while false, onFinish empties the queue so the next dispatch
     * finds nothing and stops the manager.
     */
    private boolean mShouldRunning = true;

    private SerialUploadManager(Context context) {
        mContext = context;
        mDb = new DefaultRequestDatabase();
    }

    public static synchronized SerialUploadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SerialUploadManager(context);
        }
        return sInstance;
    }

    /**
     * Listeners hear onQueueStart before mRunning is set, and dispatching begins at once with the
     * queue head.
     */
    public void start() {
        if (!mRunning) {
            if (DEBUG) {
                Log.d(TAG, "[Mgr] #start#");
            }
            for (UploadQueueListener l : mListeners) {
                l.onQueueStart();
            }
            stop();
            mRunning = true;
            mShouldRunning = true;
            dispatcherNext();
        }
    }

    public void stop() {
        if (mRunning) {
            if (DEBUG) {
                Log.d(TAG, "[Mgr] #Stop# : delay(" + !mShouldRunning + ")");
            }
            for (UploadQueueListener l : mListeners) {
                l.onQueueStop();
            }
            // mRunning is cleared before the current task is cancelled, so the onCancel callback
            // that follows does not dispatch another request.
            mRunning = false;
            mShouldRunning = false;

            // The whole pending queue is dropped; requests must be added again to run after a
            // restart.
            reset();
            cancelCurrentTask();
        }
    }

    @Override
    public void stopDelay() {
        // Only lowers the flag and lets the current upload continue. For example, with A running
        // and B and C queued, B and C are dropped when A finishes, and the next dispatch stops the
        // manager.
        mShouldRunning = false;
    }

    @Override
    public void destory() {
        stop();
    }

    /**************************************
     ********** RequestQueue ********
     **************************************/

    @Override
    @Deprecated
    public Set<UploadObject> getRequest() {
        throw new NoSuchMethodError();
    }

    @Override
    public void reset() {

        mQueue.clear();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void registerListener(UploadQueueListener l) {
        if (DEBUG) {
            Log.v(TAG, "[Mgr] register listener: " + l);
        }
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

    /**************************************
     ********** Private Method ********
     **************************************/

    private void cancelCurrentTask() {
        // Marks the request cancelled, cancels its HTTP transfer and AsyncTask, then forgets it;
        // whether the next request runs is decided later in onCancel.
        if (mCurrentTask != null) {
            if (DEBUG) Log.d(TAG, "[Mgr] #cancel# : " + mCurrentTask.request);
            mCurrentTask.request.cancel();
            mCurrentTask.task.cancel();
            mCurrentTask = null;
        }
    }

    private void dispatcherNext() {
        // Cleared first so that a request that just finished no longer counts as current in
        // duplicate checks.
        mCurrentTask = null;

        // Peek before poll: the head is removed only once the manager is known to be running, so a
        // stopped manager leaves it queued.
        UploadObject req = mQueue.peek();

        if (req == null) {
            stop();
            return;
        }

        if (isRunning()) {
            req = mQueue.poll();
            UploadAsyncTask task = executeTask(req);
            // Resets the cancel flag that cancelCurrentTask may have set when this object was
            // paused earlier.
            req.setCancel(false);
            mCurrentTask = new CurrentTask(req, task);
        }
    }

    private UploadAsyncTask executeTask(UploadObject request) {
        if (DEBUG) Log.d(TAG, "[Mgr] #dispatcher# :" + request);

        HttpStack http = new HttpClientStack();
        UploadAsyncTask task = new UploadAsyncTask(http, new HttpListener(), request);
        executeAsyncTask(task);
        return task;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <T> void executeAsyncTask(AsyncTask<T, ?, ?> task, T... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    /**************************************
     ********** Request Change ********
     **************************************/

    @Override
    public void executeRequset(UploadObject request) {
        // Adding ignores duplicates, so calling this for a queued or running request only makes
        // sure the manager is started.
        addRequset(request);
        if (!isRunning()) {
            start();
        }
    }

    @Override
    public void addRequset(UploadObject request) {
        synchronized (mQueue) {
            // Duplicates by equals are rejected against both the pending queue and the request
            // already uploading.
            if (!mQueue.contains(request) && !currentTaskEquals(request)) {
                if (DEBUG) Log.d(TAG, "[Queue] #add# : " + request);
                mQueue.offer(request);
            }
        }
    }

    private boolean currentTaskEquals(UploadObject request) {
        return mCurrentTask != null && mCurrentTask.request != null
                && mCurrentTask.request.equals(request) ;
    }

    @Override
    public void pause(UploadObject request) {
        // A running request is cancelled and a queued one is removed; either way it must come back
        // through resume to upload.
        if (currentTaskEquals(request)) {
            // While running, the onCancel callback that follows dispatches the next queued
            // request.
            cancelCurrentTask();
        }

        synchronized (mQueue) {
            if (mQueue.contains(request)) {
                mQueue.remove(request);
            }
        }
    }

    @Override
    public void resume(UploadObject request) {
        addRequset(request);
    }

    @Override
    public void remove(UploadObject request) {
        pause(request);
        // After pausing, the stored record is deleted from the request database.
        mDb.deleteRequest(mContext, request);
    }

    /**************************************
     ********** Container Class ********
     **************************************/

    static class CurrentTask {
        final UploadObject request;
        final UploadAsyncTask task;

        public CurrentTask(UploadObject r, UploadAsyncTask t) {
            request = r;
            task = t;
        }
    }

    /**************************************
     ********** HttpListener ********
     **************************************/

    private class HttpListener implements HttpStack.HttpStackListener {

        @Override
        public void onStart(UploadObject request) {
            if (DEBUG) Log.d(TAG, "[Request] #start# :" + request);
            for (UploadQueueListener l : mListeners) {
                l.onRequestStart(request);
            }
        }

        @Override
        public void onProgress(UploadObject request, long progress, long total) {
            for (UploadQueueListener l : mListeners) {
                l.onRequestProgress(request, progress, total);
            }
        }

        @Override
        public void onFinish(UploadObject request, String response) {
            if (DEBUG) Log.d(TAG, "[Request] #Finish# :" + request);
            boolean success = false;
            String error = null;
            // Success needs the reply to contain the literal text uploadsuccess; a null reply or
            // any other body counts as failure with the generic retry message.
            if(response != null && response.contains("uploadsuccess")){
                success = true;
            }else{
                error = mContext.getString(R.string.admin_upload_fail_retry);
                
            }
            if (success) {
                // Status 3 is written on success here and status 2 on failure.
                mDb.updateRequestStatus(mContext, request, 3);
            } else {
                mDb.updateRequestStatus(mContext, request, 2);
            }
            
            for (UploadQueueListener l : mListeners) {
                l.onRequestFinish(request, success, error);
            }
            // A pending stopDelay takes effect here, after listeners have been told of this
            // result.
            if (!mShouldRunning) {
                reset();
            }
            // After stop, the finished task's callback does not start another upload.
            if (isRunning()) {
                dispatcherNext();
            }
        }

        @Override
        public void onCancel(UploadObject request) {
            if (DEBUG) Log.d(TAG, "[Request] #Cancel# :" + request);
            for (UploadQueueListener l : mListeners) {
                l.onRequestCancel(request);
            }
            // Pausing the current task moves on to the next request; a cancel caused by stop does
            // not, since stop clears mRunning first.
            if (isRunning()) {
                dispatcherNext();
            }
        }

    }

}
