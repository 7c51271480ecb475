/*
 * Drives HomeActivity's home tab, feed tab, city switch and shortcuts on a 2000dp-tall screen,
 * checking where each tap leads. Ad taps are also checked to raise that ad's ViewCount in the
 * server store by exactly one. views() reads the count straight from the store, and
 * assertViewedOnce waits for the rise and then checks that no second count follows. Tests that
 * seed their own ads, follows or posts remove them again from the store. Pull-to-load is driven
 * with synthetic touch events, and the city switch is driven by handing a result back to the home.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class HomeTabTest extends ServerTestCase {

	private static int views(int adId) {
		// A linear scan of the ads table that returns the ViewCount of the first ad with this id,
		// or -1 if there is none.
		for (JSONObject ad : sServer.getStore().table("ads")) {
			if (ad.getIntValue("AdvertisementID") == adId) {
				return ad.getIntValue("ViewCount");
			}
		}
		return -1;
	}

	/** The tap counted one view of the ad, not more. */
	private static void assertViewedOnce(final int adId, final int before) throws Exception {
		// First waits for any rise. It then drains the main looper and sleeps 200 ms so that a
		// second counting request has time to land. Only after that does it require exactly one
		// more, so a count going from 4 to 6 fails.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return views(adId) > before;
			}
		}));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Thread.sleep(200);
		assertEquals(before + 1, views(adId));
	}

	@Test
	public void homeShowsAdsAndRoutesTapsCountingOneViewEach() throws Exception {
		final HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		final View root = home.findViewById(R.id.realcontent);
		final ListView list = ((PullToRefreshListView) root.findViewById(R.id.listView)).getRefreshableView();
		// The adapter count includes the list's header and footers, so more than 2 means
		// recommended rows have arrived.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// the server's tips: news newer than the last seen (none yet) get a red dot
				return root.findViewById(R.id.tab_zx_red).getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 2;
			}
		}));
		assertEquals(View.VISIBLE, root.findViewById(R.id.banner_1).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_zx).getVisibility());

		// the top carousel: its first page is a news ad (type 1)
		int before = views(1);
		// tap() from Screens sends touch events to the pager. The news ad leads to
		// NewsDetailActivity with id 2 and counts one view of ad 1.
		tap(root.findViewById(R.id.viewpager));
		Intent news = next(home);
		assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
		assertEquals(2, news.getIntExtra("extra_id", 0));
		assertViewedOnce(1, before);

		// banner 1: a goods ad (type 4)
		before = views(3);
		root.findViewById(R.id.fl_banner1).performClick();
		Intent goods = next(home);
		assertEquals(ThirdEntityDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(1, goods.getIntExtra("extra_id", 0));
		assertViewedOnce(3, before);

		// the recommended row: a shop ad (type 3)
		before = views(7);
		// Position 2 is passed with the child at index 2, the recommended row that holds shop ad
		// 7.
		list.performItemClick(list.getChildAt(2), 2, 0);
		assertEquals(SecondEntityDetailActivity.class.getName(), nextClass(home));
		assertViewedOnce(7, before);

		// keyword ad: a search (type 0)
		root.findViewById(R.id.item_1).performClick();
		Intent search = next(home);
		assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("连衣裙", search.getStringExtra(SearchResultActivity.EXTRA_KEY));

		// the shortcuts
		root.findViewById(R.id.tab_zx).performClick();
		// Opening news hides the red dot and stores, under is_new_zx, the largest NewsID, which
		// the loop below computes from the store.
		assertEquals(NewsActivity.class.getName(), nextClass(home));
		assertEquals(View.GONE, root.findViewById(R.id.tab_zx_red).getVisibility());
		int newest = 0;
		for (JSONObject n : sServer.getStore().table("news")) {
			newest = Math.max(newest, n.getIntValue("NewsID"));
		}
		assertEquals(newest, prefs().getInt(ExhibitionActivity.is_new_zx, 0));
		root.findViewById(R.id.tab_sp).performClick();
		assertEquals(FirstentityPiazzaActivity.class.getName(), nextClass(home));
		root.findViewById(R.id.tab_ed).performClick();
		assertEquals(GroupListActivity.class.getName(), nextClass(home));
		root.findViewById(R.id.tab_hd).performClick();
		assertEquals(InteractionTypeActivity.class.getName(), nextClass(home));
		root.findViewById(R.id.top_right_view).performClick();
		assertEquals(SystemMessageActivity.class.getName(), nextClass(home));
		root.findViewById(R.id.tab_dz).performClick();
		// With nobody signed in, tab_dz leads to login. myShopRoutesByTheUser covers the signed-in
		// cases.
		assertEquals(LoginActivity.class.getName(), nextClass(home));
	}

	/** The recommended rows (the list's own header and footers not counted). */
	private static int rows(ListView list) {
		// For example, a count of 12 with one header and one footer gives 10 rows.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void pullingUpAtTheEndOfTheRecommendedListLoadsPage2() throws Exception {
		// 11 recommended ads: the home asks for 10 a page
		List<JSONObject> added = new ArrayList<JSONObject>();
		for (int i = 0; i < 10; i++) {
			// All ten are shop ads (AdType 3) at Position 14 in area 2, which is the area the home
			// loads.
			added.add(addRecord("ads", "AdvertisementID", "Position", 14, "AreaID", 2, "AdType", 3, "Parameter", "2", "PhotoURL", "adrec1.png"));
		}
		try {
			HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
			PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.realcontent).findViewById(R.id.listView);
			final ListView list = ptr.getRefreshableView();
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return rows(list) == 10;
				}
			}));
			// the list can be pulled from its end too
			assertEquals(PullToRefreshBase.Mode.BOTH, ptr.getMode());
			// a finger at the list's end drags it up and lets go
			list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			long t = SystemClock.uptimeMillis();
			// A press at y 1000 followed by 80 moves of 10 px each up to y 200, all with the same
			// timestamp t, then a release. This drags the list up from its end so that page 2 is
			// requested.
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
			for (int y = 990; y >= 200; y -= 10) {
				ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
			}
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return rows(list) == 11;
				}
			}));
		} finally {
			// The added ads are removed even if an assertion fails, so later home tests see only
			// the seeded ads.
			sServer.getStore().table("ads").removeAll(added);
		}
	}

	@Test
	public void switchingTheCityReloadsTheHomeForThatArea() throws Exception {
		// Built through a controller because the test pauses and resumes the activity after the
		// city is chosen.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = c.get();
		final View root = home.findViewById(R.id.realcontent);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return root.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE;
			}
		}));
		root.findViewById(R.id.ll_city).performClick();
		Intent pick = next(home);
		final CitySelect2Activity cities = start(CitySelect2Activity.class, pick);
		final ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() == 2;
			}
		}));
		// Position 1 is the second city. Picking it closes the picker at once.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(cities.isFinishing());
		// The pick result is handed back by hand. Pausing and resuming then reloads the home for
		// area 3, read from prefs with 2 as the default.
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
		c.pause().resume();
		assertEquals(3, prefs().getInt("areaid", 2));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The new area has no carousel or banner ads, so both views are hidden.
				return root.findViewById(R.id.viewpager).getVisibility() == View.GONE
						&& root.findViewById(R.id.banner_1).getVisibility() == View.GONE;
			}
		}));
		assertEquals("宁波", ((TextView) root.findViewById(R.id.city)).getText().toString());
	}

	@Test
	public void myShopRoutesByTheUser() throws Exception {
		// The shop owner's account reaches the admin MainActivity, while the plain user gets
		// AuthorityPromptActivity.
		login("liren", "123456");
		HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		home.findViewById(R.id.tab_dz).performClick();
		assertEquals(com.welbeno.aileguang.admin.MainActivity.class.getName(), nextClass(home));

		login("13800000003", "123456");
		home = start(HomeActivity.class, intent(HomeActivity.class));
		home.findViewById(R.id.tab_dz).performClick();
		assertEquals(com.welbeno.aileguang.admin.AuthorityPromptActivity.class.getName(), nextClass(home));
	}

	@Test
	public void feedTabShowsTheFollowedShopsNews() throws Exception {
		// User 3 follows shop 2, and the post belongs to shop 2 with State 2, so it appears in the
		// feed.
		JSONObject follow = addRecord("secondfavorites", "SecondEntityFavoriteID", "UserID", 3, "SecondEntityID", 2);
		JSONObject post = addRecord("informations", "InformationID", "InformationName", "秋装上新", "Content", "秋季新款夹克到店。",
				"TypeID", 1, "SecondEntityID", 2, "EntityID", 2, "PhotoURL", "", "State", 2, "EntityAreaID", 2, "AddTime", "2030-01-01 10:00:00");
		login("13800000003", "123456");
		final HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		home.getSupportFragmentManager().executePendingTransactions();
		final View root = home.getSupportFragmentManager().findFragmentByTag("Tag2").getView();
		assertTrue(shows(root, "秋季新款夹克到店。"));
		// Tapping the shop's name opens that shop, id 2.
		viewWithText(root, "潮男工坊").performClick();
		assertEquals(2, next(home).getIntExtra("extra_id", 0));
		sServer.getStore().table("secondfavorites").remove(follow);
		sServer.getStore().table("informations").remove(post);
	}
}
