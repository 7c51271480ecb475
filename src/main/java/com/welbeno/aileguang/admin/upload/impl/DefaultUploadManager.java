/*
 * Keeps one app-wide upload queue that moves each upload object between a waiting list, a
 * synchronized running list and a set of every request seen. A request placed on the running list
 * gets a new UploadTask. mHttpListener receives that task's callbacks and passes them on to the
 * registered listeners. On finish, it decides success by looking for "uploadsuccess" in the
 * response and records status 3 or 2 through the RequestDatabase. start moves every waiting
 * request to running, and stop cancels running tasks and returns them to waiting. Only getInstance
 * builds the manager, and it keeps the Context from the first call.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.RequestDatabase;
import com.welbeno.aileguang.admin.upload.Task;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultUploadManager implements UploadQueue {
	private final static boolean DEBUG = true;
	private final static String TAG = UploadQueue.class.getSimpleName();

	/**
	 * Gives each request its sequence number in addRequset, only when the request has none yet;
	 * the first value handed out is 1.
	 */
	private AtomicInteger mSequenceGenerator = new AtomicInteger();
	
	/**
	 * Holds finished and unfinished requests alike; only remove and destory take entries out.
	 */
	private Set<UploadObject> mAllRequest;
	private List<UploadObject> mWaitingRequest;
	private List<UploadObject> mRunningRequest;
	private List<UploadQueueListener> mListeners;
	
	private boolean mRunning = false;
	private Context mContext;
	private RequestDatabase mDb;
	
	private static DefaultUploadManager sInstance;
	
	private DefaultUploadManager(Context context) {
		mAllRequest = new HashSet<UploadObject>();
		mWaitingRequest = new LinkedList<UploadObject>();
		mRunningRequest = new LinkedList<UploadObject>();
		// Wrapped so that synchronized(mRunningRequest) blocks lock the same monitor the list
		// uses, which also guards iteration in stop.
		mRunningRequest = Collections.synchronizedList(mRunningRequest);
		mListeners = new ArrayList<UploadQueueListener>();
		// Built without a Context; the database creates its DAOs on the first call that passes
		// mContext.
		mDb = new DefaultRequestDatabase();
		mContext = context;
		
		// Persisted requests are loaded before the instance is returned; unfinished ones land on
		// the waiting list.
		loadUnFinishTask(context);
	}
	
	/**
	 * synchronized makes concurrent first calls create a single instance; the context argument of
	 * later calls is ignored.
	 */
	public static synchronized DefaultUploadManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DefaultUploadManager(context);
		}
		return sInstance;
	}
	
	@Override
	public void start() {
		if (DEBUG) Log.d(TAG, "[Mgr] #start#");
		mRunning = true;
		
		// addRequset with immediate true never touches mWaitingRequest, so removing through this
		// iterator is safe; waiting [A, B] ends as running [A, B] with waiting empty.
		for (Iterator<UploadObject> i = mWaitingRequest.iterator(); i.hasNext();) {
			UploadObject req = i.next();
			addRequset(req, true);
			i.remove();
		}
		
		notifyQueueStatus(true);
	}

	@Override
	public void stop() {
		if (DEBUG) Log.d(TAG, "[Mgr] #Stop#");
		mRunning = false;
		
		// pause is called with delete false so that this iterator, not pause, removes the entry
		// from the list being iterated; each cancelled request then goes to waiting.
		synchronized(mRunningRequest) {
			for (Iterator<UploadObject> iterator = mRunningRequest.iterator(); iterator.hasNext();) {
				UploadObject req = iterator.next();
				pause(req, false);
				iterator.remove();
				mWaitingRequest.add(req);
			}
		}
		
		notifyQueueChanged();
		notifyQueueStatus(false);
	}
	
	@Override
	public void stopDelay() {
		stop();
	}

	@Override
	public void destory() {
		// stop runs first so running tasks are cancelled before the lists are cleared.
		stop();
		mWaitingRequest.clear();
		mRunningRequest.clear();
		mAllRequest.clear();
	}

	@Override
	public void reset() {
		destory();
		loadUnFinishTask(mContext);
	}
	
	@Override
	public void pause(UploadObject request) {
		pause(request, true);
	}
	
	private void cancel(UploadObject request) {
		pause(request, true);
	}

	/**
	 * Only a request on the running list is affected; with delete true it moves to waiting so it
	 * can be restarted later.
	 */
	private void pause(UploadObject request, boolean delete) {
		synchronized (mRunningRequest) {
			if (mRunningRequest.contains(request)) {
				request.cancel();
				Task task = request.getTask();
				if (task != null) {
					task.cancel();
				}
				if (delete) {
					mRunningRequest.remove(request);
					mWaitingRequest.add(request);
				}
				if (DEBUG) Log.d(TAG, "[Request] #cancel# : " + request);
			}
		}
	}

	@Override
	public void resume(UploadObject request) {
		if (DEBUG) Log.d(TAG, "[Request] #resume# : " + request);
		
		if (mWaitingRequest.contains(request)) {
			mWaitingRequest.remove(request);
		}
		request.setCancel(false);
		// This does not start the upload: addRequset(request) puts it back on the waiting list,
		// where start or executeRequset picks it up.
		addRequset(request);
	}

	@Override
	public void addRequset(UploadObject request) {
		addRequset(request, false);
	}
	
	@Override
	public void executeRequset(UploadObject request) {
		synchronized (mWaitingRequest) {
			if (mWaitingRequest.contains(request)) {
				mWaitingRequest.remove(request);
			} 
		}
		addRequset(request, true);
	}
	
	private void addRequset(UploadObject request, boolean immediate) {
		if (DEBUG) Log.d(TAG, "[Queue] #add# : " + request);
		
		// An existing sequence is kept, so a request added again keeps its first number.
		if (request.getSequence() == null) {
			request.setSequence(mSequenceGenerator.incrementAndGet());
		}
		
		synchronized(mAllRequest) {
			// A set entry that is already present, by the request's equals and hashCode, is not
			// duplicated.
			mAllRequest.add(request);
		}
		
		if (immediate) {
			synchronized (mRunningRequest) {
				if (!mRunningRequest.contains(request)) {
					mRunningRequest.add(request);
				}
			}
			// A new task is made for each start and stored on the request so pause can cancel it.
			Task task = new UploadTask();
			request.setTask(task);
			task.performRequset(request, mHttpListener);
		} else {
			mWaitingRequest.add(request);
		}
		
		notifyQueueChanged();
	}
	
	private void addFinishedRequest(UploadObject request) {
		
		synchronized(mAllRequest) {
			mAllRequest.add(request);
		}
		
		notifyQueueChanged();
	}
	
	private HttpStack.HttpStackListener mHttpListener = new HttpStack.HttpStackListener() {
		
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
			// Only a non-null response containing "uploadsuccess" counts as success; anything else
			// passes the error text to listeners.
			if (response == null || !response.contains("uploadsuccess")) {
				error = "上传失败，请重试.";
			} else {
				success = true;
			}
			
			for (UploadQueueListener l : mListeners) {
				l.onRequestFinish(request, success, error);
			}
			
			// On success the request leaves the running list but stays in mAllRequest; status 3 is
			// the value loadUnFinishTask treats as finished.
			if (success) {
				synchronized (mRunningRequest) {
					if (mRunningRequest.contains(request)) {
						mRunningRequest.remove(request);
					}
				}
				
				mDb.updateRequestStatus(mContext, request, 3);
			} else {
				// cancel moves the failed request from running to waiting so it can be resumed;
				// status 2 is then stored.
				cancel(request);
				mDb.updateRequestStatus(mContext, request, 2);
				toastFinishEvent(request, false);
			}
			
			notifyQueueChanged();
		}

		@Override
		public void onCancel(UploadObject request) {
			for (UploadQueueListener l : mListeners) {
				l.onRequestCancel(request);
			}
		}
	};
	
	private void toastFinishEvent(UploadObject request, boolean success) {
		if (mContext != null && request != null && request instanceof UploadObject) {
			UploadObject ser = (UploadObject)request;
			
			String prefix = "";
			String content = "";
			String toast = null;
			// object_type 2 selects the first prefix and any other value the second; content stays
			// empty, so the toast is the prefix plus the result text.
			if (ser.getObject_type() == 2) {
				prefix = "活动";
				toast = prefix + content + (success ? "上传成功" : "上传失败");
			}else{
				prefix = "商品";
				toast = prefix + content + (success ? "上传成功" : "上传失败");
			}
			
			if (toast != null) {
				Toast.makeText(mContext.getApplicationContext(), toast, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	private void notifyQueueChanged() {
		// Listeners are told only when nothing is running, so the running count they get is always
		// zero; with three requests in total they receive (3, 0).
		if (mRunningRequest.size() == 0) {
			for (UploadQueueListener l : mListeners) {
				l.onQueueChanged(mAllRequest.size(), mRunningRequest.size());
			}
		}
		
	}
	
	private void notifyQueueStatus(boolean startOrStop) {
		for (UploadQueueListener l : mListeners) {
			if (startOrStop) l.onQueueStart();
			else l.onQueueStop();
		}
	}

	@Override
	public Set<UploadObject> getRequest() {
		// Returns the live set, so callers see later additions and removals.
		return mAllRequest;
	}
	
	@Override
	public boolean isRunning() {
		// Based on the running list's size; the mRunning flag set by start and stop is not read
		// here.
		return mRunningRequest.size() > 0;
	}

	@Override
	public void registerListener(UploadQueueListener l) {
		if (DEBUG) Log.v(TAG, "[Mgr] register listener: " + l);
		// The contains check keeps one listener from being registered twice and so notified twice.
		if (!mListeners.contains(l)) {
			mListeners.add(l);
		}
	}

	@Override
	public void unregisterListener(UploadQueueListener l) {
		if (DEBUG) Log.v(TAG, "[Mgr] unregister listener: " + l);
		if (mListeners.contains(l)) {
			mListeners.remove(l);
		}
	}
	
	@Override
	public void remove(UploadObject request) {
		// cancel may have moved a running request onto the waiting list, which is why it is
		// removed from waiting next.
		cancel(request);
		synchronized (mAllRequest) {
			mAllRequest.remove(request);
		}
		synchronized (mWaitingRequest) {
			mWaitingRequest.remove(request);
		}
		mDb.deleteRequest(mContext, request);
	}
	
	private void loadUnFinishTask(Context context) {
		List<UploadObject> list = mDb.findUnFinishRequest(context);
		if (list != null) {
			for (UploadObject uploadObject : list) {
				// Status 3 marks a finished upload; any other status is reset to 0 and the request
				// is queued as waiting, while finished ones only join mAllRequest.
				if (uploadObject.getStatus() != 3) {
					uploadObject.setStatus(0);
					addRequset(uploadObject);
				} else {
					addFinishedRequest(uploadObject);
				}
			}
		}
	}

}
