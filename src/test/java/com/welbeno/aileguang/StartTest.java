/*
 * Robolectric tests of the app's start. They follow the splash screen's route to the feature tour
 * or to home, the tour's pages and its dot indicator, sign-in from stored credentials, the home
 * tabs that demand login, exiting with two back presses, and the red dots driven by server tips.
 * Small private helpers read the class of the next started activity, find a tour page's view by
 * its "position" argument, and send a full back-key press. One test flips the default area in the
 * seed records and puts it back in a finally block, so later tests see the seed unchanged.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.welbeno.aileguang.LoginTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestCase {

	/**
	 * This expects an activity to have been started; with none, next gives null, as the
	 * back-on-splash test shows, and this call fails.
	 */
	private static String nextClass(Activity a) {
		return next(a).getComponent().getClassName();
	}

	/**
	 * The fragments the pager has added are scanned, and the one whose "position" argument matches
	 * is used; null entries in the list are skipped, and null is returned when no page at that
	 * position has been created.
	 */
	private static View page(FeaturesActivity tour, int position) {
		for (Fragment f : tour.getSupportFragmentManager().getFragments()) {
			if (f != null && f.getArguments().getInt("position") == position) {
				return f.getView();
			}
		}
		return null;
	}

	/**
	 * Both events are needed, because Activity handles the back key on the up event of a tracked
	 * down event and only then calls onBackPressed.
	 */
	private static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * With city 3 flagged as default instead of city 2, the splash stores the server's default
	 * area, so "areaid" turns from its fallback 2 into 3. The flags are restored in finally even
	 * if an assertion fails. A second splash in the same test goes to home rather than the tour,
	 * so the first run must have left a mark that the tour was seen.
	 */
	@Test
	public void firstRunShowsTheTourThenHomeOnceTheVersionIsStored() throws Exception {
		// the server names the default area
		JSONObject hangzhou = findRecord("cities", "AreaID", 2), ningbo = findRecord("cities", "AreaID", 3);
		hangzhou.put("IsDefault", 0);
		ningbo.put("IsDefault", 1);
		try {
			SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
			assertTrue(texts(splash.getWindow().getDecorView()).contains("v1.0"));
			// Idling the looper by three seconds lets the splash timer fire and start the next
			// screen.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertEquals(FeaturesActivity.class.getName(), nextClass(splash));
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return prefs().getInt("areaid", 2) == 3;
				}
			}));
		} finally {
			hangzhou.put("IsDefault", 1);
			ningbo.put("IsDefault", 0);
		}
		SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(HomeActivity.class.getName(), nextClass(splash));
	}

	@Test
	public void backOnTheSplashLeavesTheApp() throws Exception {
		// The controller is kept so the activity can be paused, stopped and destroyed after back.
		// Idling three seconds afterwards then proves that the splash timer starts nothing once
		// the splash is gone.
		ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent(SplashActivity.class)).setup();
		back(c.get());
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(next(c.get()));
	}

	@Test
	public void theTourPagesSkipAndEnterLeadHome() throws Exception {
		FeaturesActivity tour = start(FeaturesActivity.class, intent(FeaturesActivity.class));
		ViewGroup dots = (ViewGroup) tour.findViewById(R.id.indicator);
		assertEquals(4, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		View first = page(tour, 0);
		// The tour image must span the full width of the pager.
		assertEquals(tour.findViewById(R.id.pager).getWidth(), first.findViewById(R.id.imageView).getWidth());
		assertEquals(View.INVISIBLE, first.findViewById(R.id.enterBtn).getVisibility());
		first.findViewById(R.id.skipBtn).performClick();
		assertEquals(HomeActivity.class.getName(), nextClass(tour));
		assertTrue(tour.isFinishing());

		tour = start(FeaturesActivity.class, intent(FeaturesActivity.class));
		((ViewPager) tour.findViewById(R.id.pager)).setCurrentItem(3);
		// Idling runs the page-change callback that moves the selected dot from 0 to 3.
		ShadowLooper.idleMainLooper();
		dots = (ViewGroup) tour.findViewById(R.id.indicator);
		assertTrue(dots.getChildAt(3).isSelected() && !dots.getChildAt(0).isSelected());
		View last = page(tour, 3);
		assertEquals(View.INVISIBLE, last.findViewById(R.id.skipBtn).getVisibility());
		last.findViewById(R.id.enterBtn).performClick();
		assertEquals(HomeActivity.class.getName(), nextClass(tour));
	}

	/**
	 * Username and password stored in the preferences make the splash sign in by itself; the user
	 * appears asynchronously, so it is polled. Logging out and storing a wrong password then shows
	 * the failure path: the server's error text reaches the log and no user is set.
	 */
	@Test
	public void savedCredentialsSignInAtTheStartWrongOnesDoNot() throws Exception {
		prefs().edit().putString("username", "13800000003").putString("password", "123456").commit();
		final SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserManager.getInstance().getUser(splash) != null;
			}
		}));
		Guser user = UserManager.getInstance().getUser(splash);
		assertEquals(3, user.getUserID());
		assertTrue(user.getSessionkey().length() > 0);

		UserManager.getInstance().logout(splash);
		prefs().edit().putString("password", "wrong1").commit();
		// The log is cleared so the error text can only come from this second start.
		ShadowLog.clear();
		start(SplashActivity.class, intent(SplashActivity.class));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowLog.getLogs().toString().contains("用户名或密码错误");
			}
		}));
		assertNull(UserManager.getInstance().getUser(splash));
	}

	/**
	 * Tabs 1 and 3 (zero-based) bounce back to tab 0 and start login for result with request code
	 * 18. After login, tab 1 opens and its fragment "Tag2" shows its list. Back from tab 2 returns
	 * to tab 0, the next back only toasts, and the third back finishes home with an EXIT extra.
	 * That extra makes a fresh splash finish at once without its layout, so versionText is null.
	 */
	@Test
	public void homeTabsTwoAndFourNeedLoginBackGoesHomeTwiceExits() throws Exception {
		HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
		TabWidget widget = tabs.getTabWidget();
		assertEquals(4, widget.getTabCount());
		for (int tab : new int[] {1, 3}) {
			widget.getChildTabViewAt(tab).performClick();
			assertEquals(0, tabs.getCurrentTab());
			assertEquals(18, shadowOf(home).getNextStartedActivityForResult().requestCode);
		}
		// signed in at the gate, the feed tab that was made without a user sets up its list
		login("13800000003", "123456");
		widget.getChildTabViewAt(1).performClick();
		assertEquals(1, tabs.getCurrentTab());
		// Pending transactions are run so the fragment's view exists before its list is looked up.
		home.getSupportFragmentManager().executePendingTransactions();
		assertEquals(View.VISIBLE, home.getSupportFragmentManager().findFragmentByTag("Tag2").getView().findViewById(R.id.listView).getVisibility());
		widget.getChildTabViewAt(2).performClick();
		assertEquals(2, tabs.getCurrentTab());
		back(home);
		assertEquals(0, tabs.getCurrentTab());
		back(home);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
		Intent exit = next(home);
		assertTrue(exit.getBooleanExtra("EXIT", false));
		SplashActivity splash = start(SplashActivity.class, exit);
		assertTrue(splash.isFinishing());
		assertNull(splash.findViewById(R.id.versionText));
	}

	/**
	 * A new user receives an unread chat message (State 0) from user 3. The dots on tabs 2 and 3
	 * appear only after the server's tips are answered, so they are polled, while the dot on tab 1
	 * is already visible by then. Opening tab 2 hides its dot and stores the highest information
	 * id seen.
	 */
	@Test
	public void homeRedDotsFollowTheServerTipsUntilTheTabIsSeen() throws Exception {
		String phone = LoginTest.newPhone();
		JSONObject me = LoginTest.newUser(phone, 3);
		login(phone, "old123");
		addRecord("messages", "ChatMessageID", "SenderID", 3, "ReceiverID", me.get("UserID"), "ChatMessageContent", "在吗", "State", 0);
		HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		final TabWidget widget = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dot(widget, 2).getVisibility() == View.VISIBLE && dot(widget, 3).getVisibility() == View.VISIBLE;
			}
		}));
		assertEquals(View.VISIBLE, dot(widget, 1).getVisibility());
		widget.getChildTabViewAt(2).performClick();
		assertEquals(View.GONE, dot(widget, 2).getVisibility());
		int maxInformation = 0;
		// Only rows with State 2 count, and every other row gives 0; for example, rows (id 5,
		// State 2) and (id 7, State 1) give 5, which must equal the stored "2maxInformationID".
		for (JSONObject info : sServer.getStore().table("informations")) {
			maxInformation = Math.max(maxInformation, info.getIntValue("State") == 2 ? info.getIntValue("InformationID") : 0);
		}
		assertEquals(maxInformation, prefs().getInt("2maxInformationID", 0));
	}

	private static View dot(TabWidget widget, int tab) {
		// The red point view lives inside each tab's indicator view.
		return widget.getChildTabViewAt(tab).findViewById(R.id.tab_red_point);
	}
}
