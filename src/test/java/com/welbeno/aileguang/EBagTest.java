/*
 * Tests the timed e-bag group screens against the test server: the group list with its sale-window
 * countdown, buying and cancelling a group, row reuse while scrolling, a list left before its
 * first answer, the group page with its summary and liked goods, and the refusals for held groups,
 * users without a shop and signed-out likes. The sale window lives in config row 2 as a start,end
 * pair that each test sets before starting a screen, and restore puts the window and the groups
 * table back after each test because the server's store is static. Conditions go to waitFor as
 * callables, so they are checked again while the server's answers are handled.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.core.UserManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-bags: the timed group list, a group's page, its summary and its goods. */
public class EBagTest extends ServerTestCase {

	@After
	public void restore() {
		saleWindow("08:00:00,22:00:00");
		for (JSONObject group : sServer.getStore().table("groups")) {
			group.put("LockState", 0);
			group.put("SecondEntityID", 0);
		}
		List<JSONObject> groups = sServer.getStore().table("groups");
		// This needs at least two rows, because subList(2, size) throws when size is below 2;
		// clear removes the rows from the store's own list.
		groups.subList(2, groups.size()).clear(); // the seed's two bags only
	}

	private static void saleWindow(String window) {
		// Value holds the window as two times joined by a comma: 00:00:00,24:00:00 keeps the sale
		// open all day, and 00:00:00,00:00:00 puts the list in its before-sale state.
		findRecord("configs", "SystemConfigID", 2).put("Value", window);
	}

	private static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	private static Callable<Boolean> shows(final Activity activity, final String text) {
		// Returns the check rather than its result, so waitFor can call it again until the text
		// appears anywhere in the window.
		return new Callable<Boolean>() {
			public Boolean call() {
				return viewWithText(activity.getWindow().getDecorView(), text) != null;
			}
		};
	}

	/** The list row (item_group_list) of the group named name, once the server has answered (the countdown runs). */
	private static View row(final GroupListActivity list, String name) throws Exception {
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) list.findViewById(R.id.time_this)).getText().length() > 0;
			}
		}));
		assertTrue(waitFor(shows(list, name)));
		View v = viewWithText(list.getWindow().getDecorView(), name);
		// Walks up parent by parent until it reaches the ebag_layout row; a name outside any such
		// row would climb to the view root and fail the cast.
		while (v.getId() != R.id.ebag_layout) {
			v = (View) v.getParent();
		}
		return v;
	}

	private static void confirm() {
		// Buying and cancelling both ask through a dialog whose delete button confirms, and that
		// dialog is taken as the latest one shown.
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
	}

	@Test
	public void merchantBuysAGroupInTheListAndCancelsItOnItsPage() throws Exception {
		saleWindow("00:00:00,24:00:00");
		login("liren", "123456");
		GroupListActivity list = start(GroupListActivity.class, intent(GroupListActivity.class));
		final View row = row(list, "夏装批发包");
		// With the all-day window, the header counts down what remains of the current period.
		assertTrue(((TextView) list.findViewById(R.id.time_this)).getText().toString().startsWith("本期剩余"));
		// The trailing space belongs to the row's like-count text; the seeded group has one like.
		assertEquals("1喜欢 ", ((TextView) row.findViewById(R.id.item1_count)).getText().toString());
		row.findViewById(R.id.buy).performClick();
		confirm();
		// After buying, the row swaps its buy button for cancel, and the group's SecondEntityID in
		// the store becomes 1.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return row.findViewById(R.id.cancel).isShown();
			}
		}));
		assertEquals(1, findRecord("groups", "GroupID", 1).getIntValue("SecondEntityID"));

		// Tapping the row starts the group page for that group; the page sees the purchase, offers
		// to cancel, and cancelling sets LockState back to 0.
		row.performClick();
		final EBagDetailActivity detail = start(EBagDetailActivity.class, next(list));
		assertTrue(waitFor(shows(detail, "取消认购")));
		assertTrue(texts(detail.findViewById(R.id.bag_detail)).get(0).contains("所属市场：四季青服装市场"));
		detail.findViewById(R.id.cancel_buy).performClick();
		confirm();
		assertTrue(waitFor(shows(detail, "认购")));
		assertEquals(0, findRecord("groups", "GroupID", 1).getIntValue("LockState"));
	}

	@Test
	public void aListOfEightBagsScrollsThroughReusedRowsThatShowEachName() throws Exception {
		saleWindow("00:00:00,24:00:00");
		// Adds groups 3 to 8 with empty photos, so the eight rows are more than the screen holds
		// and rows get reused.
		for (int n = 3; n <= 8; n++) {
			addRecord("groups", "GroupID", "GroupName", "电子包" + n, "PhotoURL", "", "AreaID", 2, "FirstEntityID", 1, "LockState", 0, "SecondEntityID", 0);
		}
		final GroupListActivity list = start(GroupListActivity.class, intent(GroupListActivity.class));
		// The added bag is waited for first; the seeded 夏装批发包 is only found after scrolling.
		row(list, "电子包8");
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Scrolls 50 px per check until a reused row shows the seeded name; a width above
				// zero shows that row was laid out, not only bound.
				rows.scrollListBy(50);
				return viewWithText(rows, "夏装批发包") != null;
			}
		}));
		assertTrue(viewWithText(rows, "夏装批发包").getWidth() > 0);
		row(list, "夏装批发包").performClick();
		// The reused row opens its own group, extra_id 1, not the group it showed before.
		assertEquals(1, next(list).getIntExtra("extra_id", 0));
	}

	@Test
	public void leftBeforeItsFirstAnswerTheListStartsCountingWhenTheUserComesBack() throws Exception {
		saleWindow("00:00:00,24:00:00");
		ActivityController<GroupListActivity> screen;
		synchronized (sServer.getStore()) {
			// the server cannot answer while this holds its lock: the list's cache task sends the
			// request, and the user leaves before the answer
			screen = Robolectric.buildActivity(GroupListActivity.class, intent(GroupListActivity.class)).setup();
			// A no-op queued on AsyncTask's serial executor runs only after the tasks queued ahead
			// of it, so when the latch opens the cache task has finished and its request has gone
			// out; the wait is capped at ten seconds.
			final CountDownLatch cacheRead = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
				public void run() {
					cacheRead.countDown();
				}
			});
			cacheRead.await(10, TimeUnit.SECONDS);
			// Idling the main looper delivers the cache task's result before the screen is paused
			// and stopped, still with no answer.
			shadowOf(Looper.getMainLooper()).idle();
			screen.pause().stop();
		}
		// Releasing the lock lets the server answer while the screen is stopped.
		assertTrue(answered());
		// Coming back must start the countdown and show the rows, and row fails if the list stayed
		// blank.
		screen.restart().start().resume();
		row(screen.get(), "夏装批发包");
	}

	@Test
	public void theGroupPageOpensItsSummaryAndGoodsThatAreLikedAndUnliked() throws Exception {
		login("13800000001", "123456");
		EBagDetailActivity detail = start(EBagDetailActivity.class, intent(EBagDetailActivity.class).putExtra("extra_id", 1));
		assertTrue(waitFor(shows(detail, "夏装批发包")));
		assertTrue(waitFor(shows(detail, "吊带背心")));
		// bag_detail opens the summary screen, whose first text holds the shipping time.
		detail.findViewById(R.id.bag_detail).performClick();
		EBagInformationActivity info = start(EBagInformationActivity.class, next(detail));
		assertTrue(texts(info.findViewById(R.id.bag_detail)).get(0).contains("发货时间：2016-07-05 10:00:00"));

		((View) viewWithText(detail.getWindow().getDecorView(), "吊带背心").getParent()).performClick();
		// The goods item is the parent of its name text; clicking it opens the goods page, which
		// shows a single image.
		EBagGoodsDetailActivity goods = start(EBagGoodsDetailActivity.class, next(detail));
		assertTrue(waitFor(shows(goods, "0喜欢")));
		assertEquals(1, ((ViewGroup) goods.findViewById(R.id.imagesViewPager)).getChildCount());
		// Each favourite tap toggles: the count goes from 0 to 1 with a like row for user 1 on
		// item 2, then back to 0 with the row gone.
		goods.findViewById(R.id.favorite).performClick();
		assertTrue(waitFor(shows(goods, "1喜欢")));
		assertNotNull(findRecord("commoditylikes", "ThirdEntityID", 2, "UserID", 1));
		goods.findViewById(R.id.favorite).performClick();
		assertTrue(waitFor(shows(goods, "0喜欢")));
		assertNull(findRecord("commoditylikes", "ThirdEntityID", 2, "UserID", 1));
	}

	@Test
	public void beforeTheSaleTheListCountsDownAndHidesTheGroups() throws Exception {
		// The empty window leaves the list in its before-sale state: the default layout shows, the
		// group layout is GONE, and the hour field holds two digits.
		saleWindow("00:00:00,00:00:00");
		final GroupListActivity list = start(GroupListActivity.class, intent(GroupListActivity.class));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.findViewById(R.id.default_layout).isShown();
			}
		}));
		assertEquals(View.GONE, list.findViewById(R.id.group_layout).getVisibility());
		assertTrue(((TextView) list.findViewById(R.id.hour)).getText().toString().matches("\\d\\d"));
	}

	@Test
	public void aGroupHeldByAnotherShopShowsItsBuyerAndCannotBeBought() throws Exception {
		saleWindow("00:00:00,24:00:00");
		// Group 1 is locked by buyer 2 before the list loads, so its row names the buyer and does
		// not offer buying; fluentPut returns the record so the second put can chain onto it.
		findRecord("groups", "GroupID", 1).fluentPut("LockState", 1).put("SecondEntityID", 2);
		login("liren", "123456");
		GroupListActivity list = start(GroupListActivity.class, intent(GroupListActivity.class));
		View held = row(list, "夏装批发包");
		assertEquals("已被潮男工坊认购", ((TextView) held.findViewById(R.id.buyer)).getText().toString());
		held.findViewById(R.id.ll_be_buyed).performClick();
		// Tapping the held marker opens the page with extra_id 2, the buyer's id.
		assertEquals(2, next(list).getIntExtra("extra_id", 0));

		// bought by shop 2 after the list was loaded
		View row = row(list, "饰品组合包");
		// Group 2 is locked only after its row already shows buy, so the tap reaches the server
		// and is refused; the row keeps its buy button and the store keeps buyer 2.
		findRecord("groups", "GroupID", 2).fluentPut("LockState", 1).put("SecondEntityID", 2);
		row.findViewById(R.id.buy).performClick();
		confirm();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "该电子标签已被其他店铺购买".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
			}
		}));
		assertTrue(row.findViewById(R.id.buy).isShown());
		assertEquals(2, findRecord("groups", "GroupID", 2).getIntValue("SecondEntityID"));
	}

	@Test
	public void withoutAShopNothingIsBoughtAndWithoutALoginLikingAsksToSignIn() throws Exception {
		// A user with no shop is refused with a toast and the group stays unlocked; once logged
		// out, liking on a goods page starts the login screen instead.
		login("13800000001", "123456");
		EBagDetailActivity detail = start(EBagDetailActivity.class, intent(EBagDetailActivity.class).putExtra("extra_id", 1));
		assertTrue(waitFor(shows(detail, "认购")));
		detail.findViewById(R.id.confirm_buy).performClick();
		confirm();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "您还没有店铺".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
			}
		}));
		assertEquals(0, findRecord("groups", "GroupID", 1).getIntValue("LockState"));

		UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
		EBagGoodsDetailActivity goods = start(EBagGoodsDetailActivity.class, intent(EBagGoodsDetailActivity.class).putExtra("extra_id", 1));
		assertTrue(waitFor(shows(goods, "牛仔短裤")));
		goods.findViewById(R.id.favorite).performClick();
		assertEquals(LoginActivity.class.getName(), next(goods).getComponent().getClassName());
	}
}
