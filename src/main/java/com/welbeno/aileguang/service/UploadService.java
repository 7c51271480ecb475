/*
 * Hosts the MyUploadManager upload queue for the life of the service and exposes it to
 * same-process clients through a local binder. onCreate fetches the queue and attaches a listener
 * that turns request start, finish and cancel events into one status-bar notification. It also
 * registers a connectivity receiver that pauses running uploads when Wi-Fi disconnects. Most
 * public methods forward straight to the queue, so they work only between onCreate and onDestroy.
 * onDestroy stops the queue, detaches the listener, clears the field and unregisters the receiver.
 */
package com.welbeno.aileguang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.admin.upload.impl.MyUploadManager;

import java.util.Set;

public class UploadService extends Service {

	public static final String TAG = UploadService.class.getSimpleName();

	public static final boolean DEBUG = true;

	/**
	 * Every upload notification uses this one id, so each start or finish notice replaces the
	 * previous one, and clearAllNotifications cancels only this id.
	 */
	private static final int NOTIFICATION_ID_UPLOADING = 0x03;

	/**
	 * Created once per service instance; onBind returns this same binder to every client.
	 */
	private final IBinder mBinder = new LocalBinder();

	private UploadQueue mUploadManager;

	public static final String ACTION_START = "action_start";

	public static final String ACTION_STOP = "action_stop";

	public static final String ACTION_ADD_TASK = "action_add_task";

	public static final String ACTION_UPDATE = "action_update";

	public static final String ACTION_DELETE_TASK = "action_delete_task";

	/**
	 * 网络变化的接收器
	 */
	private BroadcastReceiver mNetworkChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent != null) {
				String action = intent.getAction();
				Bundle bundle = intent.getExtras();
				// Only connectivity broadcasts are handled. The networkInfo, otherNetwork and
				// isFailover extras are read from the broadcast bundle and logged before the pause
				// check.
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					NetworkInfo otherNetwork = (NetworkInfo) bundle
							.getParcelable("otherNetwork");
					NetworkInfo network = (NetworkInfo) bundle
							.getParcelable("networkInfo");
					boolean isFailover = bundle.getBoolean("isFailover");
					Log.i("LDS",
							"---------- network changed -------------\n"
									+ "network: " + network + "\n"
									+ "otherNetwork: " + otherNetwork + "\n"
									+ "isFailover: " + isFailover + "\n"
									+ "----------------------------------------");
					// 如果wifi断开,并且uploadManager不等于null,并且处于上传状态,就暂停
					if (network != null
							&& ConnectivityManager.TYPE_WIFI == network
									.getType()
							&& NetworkInfo.State.DISCONNECTED == network.getState()
							&& mUploadManager != null
							&& mUploadManager.isRunning()) {
						// The pause happens only when the changed network is Wi-Fi, its state is
						// DISCONNECTED and the queue is running; a mobile-data change or an idle
						// queue is ignored. This path calls stopDelay, whereas stop() and
						// onDestroy call stop.
						Toast.makeText(getApplicationContext(),
								"您已离开Wifi环境, 将自动暂停剩余上传任务", Toast.LENGTH_SHORT)
								.show();
						mUploadManager.stopDelay();
					}
				}
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		if (DEBUG)
			Log.d(TAG, "onCreate");
		// The listener and receiver registered here are undone in onDestroy, so the two methods
		// stay paired.
		mUploadManager = MyUploadManager.getInstance(this);
		mUploadManager.registerListener(mUploadListener);
		registerNetworkChangedReceiver();
	}

	private void registerNetworkChangedReceiver() {
		IntentFilter filters = new IntentFilter();
		filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mNetworkChangedReceiver, filters);
	}

	private void test() {
		mUploadManager.destory();
	}

	/**
	 * A client in the same process that binds gets the UploadService object itself and calls its
	 * methods directly.
	 */
	public class LocalBinder extends Binder {
		public UploadService getService() {

			return UploadService.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Under a sticky return value the system may restart the service after killing it and call
		// this method with a null intent, hence the check.
		if (intent != null) {
			String action = intent.getAction();
			if (ACTION_ADD_TASK.equals(action)) {
			} else if (ACTION_DELETE_TASK.equals(action)) {

			}
		}
		// START_STICKY_COMPATIBILITY asks the system to recreate the service after its process is
		// killed, but unlike START_STICKY it does not promise another onStartCommand call.
		return START_STICKY_COMPATIBILITY;
	}

	public void start() {
		mUploadManager.start();
	}

	public void stop() {
		mUploadManager.stop();
	}

	public void addRequset(UploadObject request) {
		mUploadManager.addRequset(request);
	}

	public void executeRequest(UploadObject request) {
		// Unlike the other forwarding methods, this one tolerates a null queue, as after onDestroy
		// has cleared the field.
		if (mUploadManager != null) {
			mUploadManager.executeRequset(request);
		}
	}

	public UploadQueue getUploadManager() {
		return mUploadManager;
	}

	public void pause(UploadObject request) {
		mUploadManager.pause(request);
	}

	public void resume(UploadObject request) {
		mUploadManager.resume(request);
	}

	public void remove(UploadObject request) {
		mUploadManager.remove(request);
	}

	public Set<UploadObject> getRequests() {
		return mUploadManager.getRequest();
	}

	public void registerListener(UploadQueue.UploadQueueListener l) {
		mUploadManager.registerListener(l);
	}

	public void unregisterListener(UploadQueue.UploadQueueListener l) {
		mUploadManager.unregisterListener(l);
	}

	/**
	 * Reports the queue's running flag, the same flag the network receiver checks before pausing.
	 */
	public boolean isUploading() {
		return mUploadManager.isRunning();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onDestroy() {
		if (DEBUG)
			Log.d(TAG, "onDestroy");
		super.onDestroy();
		// 退出时，关闭监听上传
		if (mUploadManager != null) {
			// The queue is stopped and the listener detached before the field is nulled, so no
			// later callback reaches this service's notification code.
			mUploadManager.stop();
			mUploadManager.unregisterListener(mUploadListener);
			mUploadManager = null;
		}
		// Pairs with registerNetworkChangedReceiver in onCreate; unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(mNetworkChangedReceiver);
	}

	/**
	 * Builds the notice and posts it under notificationId, replacing any earlier notice with that
	 * id. The flags alert only on the first post for an id, remove the notice when the user taps
	 * it, and request the notification LED.
	 */
	private void sendNotification(PendingIntent intent, int notificationId,
			int notifyIconId, String tickerText, String title, String text) {
		// 新建一个 Notification builder对象
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this);
		// 设置图片 标题 文本
		builder.setSmallIcon(notifyIconId) // small icon
				.setWhen(System.currentTimeMillis()) // time
				.setTicker(tickerText).setContentTitle(title)
				.setContentText(text).setContentIntent(intent);
		// 创建 Notification 对象
		final Notification notification = builder.build();
		// 用户手动清除 或者 点击 清除
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE
				| Notification.FLAG_AUTO_CANCEL
				| Notification.FLAG_SHOW_LIGHTS;
		notification.ledARGB = 0xff84e4fa;
		// The LED blinks 5 * 1000 = 5000 ms on, then 5000 ms off.
		notification.ledOnMS = 5 * 1000;
		notification.ledOffMS = 5 * 1000;
		final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(notificationId, notification);
	}

	private void updateNotification(int notificationId, String tickerText,
			String title, String text) {
		// Tapping the notice opens SplashActivity with a launcher-style MAIN intent. The
		// PendingIntent uses request code 0 and no flags, so repeated calls match and reuse one
		// PendingIntent.
		Intent mIntent = new Intent();
		// 点击通知打开本应用（原先指向另一个包的欢迎页）
		ComponentName comp = new ComponentName(this, com.welbeno.aileguang.SplashActivity.class);
		mIntent.setComponent(comp);
		mIntent.setAction("android.intent.action.MAIN");
		mIntent.addCategory("android.intent.category.LAUNCHER");
		final PendingIntent clearIntent = PendingIntent.getActivity(this, 0,
				mIntent, 0);
		sendNotification(clearIntent, notificationId, R.drawable.ic_launcher,
				tickerText, title, text);
	}

	public static void clearAllNotifications(Context context) {

		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(NOTIFICATION_ID_UPLOADING);
	}

	private static String getRequestName(UploadObject request) {
		// A null request yields null, which is passed on as the notification text.
		return request != null ? request.getUploadName() : null;
	}

	private UploadQueue.UploadQueueListener mUploadListener = new UploadQueue.UploadQueueListener() {

		@Override
		public void onRequestStart(UploadObject request) {
			String name = getRequestName(request);
			// Ticker and title both show the uploading status; the request's upload name is the
			// body text.
			updateNotification(NOTIFICATION_ID_UPLOADING, "正在上传", "正在上传", name);
		}

		@Override
		public void onRequestProgress(UploadObject request, long progress,
				long max) {
		}

		@Override
		public void onRequestFinish(UploadObject request, boolean success,
				String message) {
			// The finish notice reuses the uploading id, so it overwrites the start notice with a
			// success or failure title; message is not shown.
			String title = success ? "上传成功" : "上传失败";

			String name = getRequestName(request);
			updateNotification(NOTIFICATION_ID_UPLOADING, title, title, name);
		}

		@Override
		public void onQueueStop() {
		}

		@Override
		public void onQueueStart() {
		}

		@Override
		public void onQueueChanged(int requestCount, int threadCount) {
		}

		@Override
		public void onRequestCancel(UploadObject request) {
			// Cancelling any request clears the shared upload notice, even if other requests
			// remain queued.
			clearAllNotifications(UploadService.this);
		}
	};
}
