package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app under Robolectric against stubs/server, started once with the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
	protected static StubServer sServer;

	@Before
	public void startServer() throws Exception {
		if (sServer == null) {
			sServer = StubServer.start(0, "stubs/server/seed.json");
		}
		// Each test JVM has its own server on a free port: the app's setting is pointed at it.
		Field server = Configs.class.getDeclaredField("sServer");
		server.setAccessible(true);
		server.set(null, sServer.getUrl());
		// The signed-in user lives on in UserManager's singleton from test to test: each test starts signed out.
		UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
		// and without the shop of the last owner (the app's sign-out drops both)
		com.welbeno.aileguang.core.SecondEntityManager.getInstance().logout(RuntimeEnvironment.getApplication());
		// Volley's ImageLoader hands its answers on 100 ms later and waits for the images it asked
		// for; what was due when the last test ended (its looper cleared, its requests cancelled
		// below) would leave the shared loader waiting for good: it is let go here.
		Object images = com.welbeno.aileguang.core.ImageLoaderManager.getInstance(RuntimeEnvironment.getApplication()).getImageLoader();
		for (String name : new String[] {"mRunnable", "mInFlightRequests", "mBatchedResponses"}) {
			Field f = com.android.volley.toolbox.ImageLoader.class.getDeclaredField(name);
			f.setAccessible(true);
			if (f.get(images) instanceof java.util.Map) {
				((java.util.Map<?, ?>) f.get(images)).clear();
			} else {
				f.set(images, null);
			}
		}
		// The image queue, which the shared loader keeps, parks a request for a url already asked for
		// until that answer is handed on: what the last test left there is let go too.
		com.android.volley.RequestQueue imageQueue = com.welbeno.aileguang.core.VolleyManager.getRequestQueueForImage(RuntimeEnvironment.getApplication());
		for (String name : new String[] {"mWaitingRequests", "mCurrentRequests"}) {
			Field f = com.android.volley.RequestQueue.class.getDeclaredField(name);
			f.setAccessible(true);
			Object requests = f.get(imageQueue);
			synchronized (requests) {
				if (requests instanceof java.util.Map) {
					((java.util.Map<?, ?>) requests).clear();
				} else {
					((java.util.Set<?>) requests).clear();
				}
			}
		}
		// Volley runs one request per method and url at a time and lets the next go when the answer
		// is handed on; an answer still due when a test ended would hold its url for good: each
		// test gets a queue of its own.
		Field queue = com.welbeno.aileguang.core.VolleyManager.class.getDeclaredField("sRequestQueue");
		queue.setAccessible(true);
		if (queue.get(null) != null) {
			((com.android.volley.RequestQueue) queue.get(null)).stop();
			queue.set(null, null);
		}
	}

	/** Answers still on their way when a test ends would reach the next test's set-up, before it has an app: dropped. */
	@After
	public void dropPendingAnswers() throws Exception {
		// A list's cache task still running would hand its result on in the next test, which no
		// longer has this test's user: it is let finish here.
		final java.util.concurrent.CountDownLatch tasksDone = new java.util.concurrent.CountDownLatch(1);
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				tasksDone.countDown();
			}
		});
		tasksDone.await(10, java.util.concurrent.TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		com.android.volley.RequestQueue.RequestFilter all = new com.android.volley.RequestQueue.RequestFilter() {
			public boolean apply(com.android.volley.Request<?> request) {
				return true;
			}
		};
		com.welbeno.aileguang.core.VolleyManager.getRequestQueue(RuntimeEnvironment.getApplication()).cancelAll(all);
		com.welbeno.aileguang.core.VolleyManager.getRequestQueueForImage(RuntimeEnvironment.getApplication()).cancelAll(all);
	}

	/** Runs the main looper until the condition holds (Volley answers on it), for 30 s at most. */
	protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Runs the main looper until every request the app sent has been answered and handed on, for 30 s at most. */
	protected static boolean answered() throws Exception {
		Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
		current.setAccessible(true);
		final java.util.Set<?> pending = (java.util.Set<?>) current.get(com.welbeno.aileguang.core.VolleyManager.getRequestQueue(RuntimeEnvironment.getApplication()));
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (pending) {
					return pending.isEmpty();
				}
			}
		});
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		return c.setup().get();
	}

	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The texts that the screen shows. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** A finger's tap on the middle of a view (for views that read touches, not clicks: the ad pagers). */
	protected static void tap(View view) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The shown TextView under view whose text is text, or null. */
	protected static TextView viewWithText(View view, String text) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Signs in through LoginActivity as a user would, and returns the signed-in user. */
	protected static Guser login(String username, String password) throws Exception {
		final LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((EditText) login.findViewById(R.id.username)).setText(username);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		return UserManager.getInstance().getUser(login);
	}

	/** The user signs in on another device: the session the app holds ends. */
	protected static void signedInElsewhere(String username, String password) {
		java.util.Map<String, String> elsewhere = new java.util.HashMap<String, String>();
		elsewhere.put("loginName", username);
		elsewhere.put("password", password);
		sServer.getStore().call("phoneUserLogin", elsewhere);
	}

	protected static android.content.SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Adds a record to a server table, its id field set to the next free id, and returns it. */
	protected static com.alibaba.fastjson.JSONObject addRecord(String table, String idField, Object... kv) {
		com.alibaba.fastjson.JSONObject rec = new com.alibaba.fastjson.JSONObject(true);
		int id = 0;
		for (com.alibaba.fastjson.JSONObject r : sServer.getStore().table(table)) {
			id = Math.max(id, r.getIntValue(idField));
		}
		rec.put(idField, id + 1);
		for (int i = 0; i < kv.length; i += 2) {
			rec.put((String) kv[i], kv[i + 1]);
		}
		sServer.getStore().table(table).add(rec);
		return rec;
	}

	/** The first record of a server table whose fields equal the given values (as text), or null. */
	protected static com.alibaba.fastjson.JSONObject findRecord(String table, Object... kv) {
		for (com.alibaba.fastjson.JSONObject r : new ArrayList<com.alibaba.fastjson.JSONObject>(sServer.getStore().table(table))) {
			boolean all = true;
			for (int i = 0; i < kv.length; i += 2) {
				all &= String.valueOf(kv[i + 1]).equals(String.valueOf(r.get((String) kv[i])));
			}
			if (all) {
				return r;
			}
		}
		return null;
	}
}
