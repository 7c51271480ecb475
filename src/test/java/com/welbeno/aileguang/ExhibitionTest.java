/*
 * Tests the trade-fair screens, each fed the extras its callers send: the hall tabs and exhibitor
 * search, an exhibitor page with favourite, call and drawer, goods search by category and by
 * keyword, the info, floor-plan and filter screens, the recommended lists with the filter's
 * result, the logged-out and missing-id cases, and the NicePager adapter on its own. Two @Before
 * hooks run before every test: one clears the app's static image loader, and one deletes fair 1's
 * local record so each screen has to fetch the fair from the server. The intent helper always adds
 * extra_id 1, and tests that need other extras build their own intent.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.welbeno.aileguang.adapter.NicePagerAdapter;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.dao.TmyViewDao;
import com.welbeno.aileguang.model.NicePager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade-fair screens, each started with the extras its callers send (fair 1 of the seed). */
@Config(qualifiers = "h1200dp")
public class ExhibitionTest extends ServerTestCase {

	/**
	 * The image loader is a static of the app: a batch it posted in an earlier test, dropped with
	 * that test's looper, would hold back every later answer.
	 */
	@Before
	public void newImageLoader() throws Exception {
		// mInstance is private, hence setAccessible; a static field is set with null as its target
		// object.
		Field loader = ImageLoaderManager.class.getDeclaredField("mInstance");
		loader.setAccessible(true);
		loader.set(null, null);
	}

	private static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("extra_id", 1);
	}

	private static Callable<Boolean> shows(final Activity activity, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return viewWithText(activity.getWindow().getDecorView(), text) != null;
			}
		};
	}

	/**
	 * text.equals is called on the expected text, so a missing toast gives false rather than an
	 * exception.
	 */
	private static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	/** Taps the list or grid item that shows text. */
	private static void tapItem(Activity activity, String text) throws Exception {
		assertTrue(text, waitFor(shows(activity, text)));
		View item = viewWithText(activity.getWindow().getDecorView(), text);
		// Climbs from the text view to the row that is the AdapterView's direct child, which is
		// the view performItemClick and getPositionForView are given; text outside any AdapterView
		// would climb to the root and fail the cast.
		while (!(item.getParent() instanceof AdapterView)) {
			item = (View) item.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) item.getParent();
		list.performItemClick(item, list.getPositionForView(item), 0);
	}

	/** Each test starts without the fair's local record: its screens fetch it from the server themselves. */
	@Before
	public void noLocalFair() {
		// Removes only fair 1's local record, using a DAO built on the application context.
		DaoFactory.create(RuntimeEnvironment.getApplication(), TexhibitionDao.class).deleteByExhibitionId(1);
	}

	@Test
	public void hallTabsListTheExhibitorsAndASearchNarrowsThem() throws Exception {
		ExhibitionEnterpriseActivity halls = start(ExhibitionEnterpriseActivity.class, intent(ExhibitionEnterpriseActivity.class));
		assertTrue(waitFor(shows(halls, "华强电子")));
		// The tabs are the fair's two halls, in this order.
		assertEquals(Arrays.asList("A馆", "B馆"), texts(halls.findViewById(R.id.tabs)));
		((EditText) halls.findViewById(R.id.searchInput)).setText("LED");
		halls.findViewById(R.id.searchBtn).performClick();
		assertTrue(waitFor(shows(halls, "光明LED")));
		assertNull(viewWithText(halls.getWindow().getDecorView(), "华强电子"));
		tapItem(halls, "光明LED");
		Intent exhibitor = next(halls);
		// The exhibitor page is given both the exhibitor id, 2, and the fair id, 1.
		assertEquals(2, exhibitor.getIntExtra(ExhibitorDetailActivity.EXTRA_EXHIBITOR_ID, 0));
		assertEquals(1, exhibitor.getIntExtra(ExhibitorDetailActivity.EXTRA_EXHIBITION_ID, 0));
	}

	@Test
	public void anExhibitorIsFavouritedAndCalledAndItsGoodsOpen() throws Exception {
		login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorDetailActivity.class)
				.putExtra(ExhibitorDetailActivity.EXTRA_EXHIBITOR_ID, 1).putExtra(ExhibitorDetailActivity.EXTRA_EXHIBITION_ID, 1);
		ExhibitorDetailActivity exhibitor = start(ExhibitorDetailActivity.class, intent);
		assertTrue(waitFor(shows(exhibitor, "贴片电容")));
		assertTrue(waitFor(shows(exhibitor, "展位：A-12")));
		// The exhibitor list holds the name and the favourite button's 收藏 label, and opening the
		// page also saved a local view-history row for exhibitor 1.
		assertTrue(texts(exhibitor.findViewById(R.id.listView)).containsAll(Arrays.asList("华强电子", "收藏")));
		assertEquals("华强电子", DaoFactory.create(exhibitor, TmyViewDao.class).findOneByFields(null, "ExhibitorID=?", new String[] {"1"}, null).getExhibitorName());

		// The favourite button toggles a store row for user 1 and exhibitor 1, switching its label
		// to 取消收藏 and back again.
		exhibitor.findViewById(R.id.favBtn).performClick();
		assertTrue(waitFor(shows(exhibitor, "取消收藏")));
		assertNotNull(findRecord("exhibitorfavorites", "UserID", 1, "ExhibitorID", 1));
		exhibitor.findViewById(R.id.favBtn).performClick();
		assertTrue(waitFor(shows(exhibitor, "收藏")));
		assertNull(findRecord("exhibitorfavorites", "UserID", 1, "ExhibitorID", 1));

		exhibitor.findViewById(R.id.top_right_view).performClick();
		DrawerLayout drawer = (DrawerLayout) exhibitor.findViewById(R.id.drawer_layout);
		// The drawer opens by scrolling, so each round lets 50 ms pass on the main looper and then
		// calls computeScroll; twenty rounds give it one second.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
		assertTrue(drawer.isDrawerOpen(exhibitor.findViewById(R.id.menu_frame)));
		// The mobile number button starts a dial intent carrying a tel: Uri.
		exhibitor.findViewById(R.id.contactMobilePhone).performClick();
		assertEquals("tel:13900000001", next(exhibitor).getDataString());

		((View) viewWithText(exhibitor.getWindow().getDecorView(), "贴片电容").getParent()).performClick();
		assertEquals(1, next(exhibitor).getIntExtra("extra_id", 0));
	}

	@Test
	public void categoriesAndKeywordsLeadToTheFairsGoods() throws Exception {
		ExhibitionGoodsActivity categories = start(ExhibitionGoodsActivity.class,
				intent(ExhibitionGoodsActivity.class).putExtra(ExhibitionGoodsActivity.EXTRA_INDUSTRY_ID, 10));
		tapItem(categories, "电子元器件");
		ExhibitionGoodsResultActivity result = start(ExhibitionGoodsResultActivity.class, next(categories));
		assertTrue(waitFor(shows(result, "贴片电容")));
		assertTrue(waitFor(shows(result, "展会名称: 深圳国际电子展")));
		assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("展会名称: 深圳国际电子展", "展品类型: 电子元器件")));
		tapItem(result, "贴片电容");
		GoodsActivity goods = start(GoodsActivity.class, next(result));
		assertTrue(waitFor(shows(goods, "生产商：华强电子")));
		goods.findViewById(R.id.contactPhoto).performClick();
		assertEquals("tel:13900000001", next(goods).getDataString());

		// An empty search box only toasts and starts nothing; with LED typed, the result screen
		// lists only LED goods.
		categories.findViewById(R.id.searchBtn).performClick();
		assertTrue(waitFor(toast("请输入搜索关键词")));
		((EditText) categories.findViewById(R.id.searchInput)).setText("LED");
		categories.findViewById(R.id.searchBtn).performClick();
		result = start(ExhibitionGoodsResultActivity.class, next(categories));
		assertTrue(waitFor(shows(result, "LED灯珠")));
		assertNull(viewWithText(result.getWindow().getDecorView(), "贴片电容"));
	}

	@Test
	public void infoFloorPlanAndFilterFetchTheFairTheyLack() throws Exception {
		// Stores the plan image from its base64 bytes and puts the returned file name into fair
		// 1's LayoutPhotoURL.
		String plan = sServer.getStore().saveFile("plan.png", java.util.Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGP4z8AARAAI/gH/xp559wAAAABJRU5ErkJggg=="));
		findRecord("exhibitions", "ExhibitionID", 1).put("LayoutPhotoURL", plan);
		ExhibitionInfoActivity info = start(ExhibitionInfoActivity.class, intent(ExhibitionInfoActivity.class));
		// The info screen fetches the fair itself because the local record was deleted.
		assertTrue(answered());
		assertEquals("华南地区规模最大的电子展会。", texts(info.findViewById(R.id.contentInfo)).get(0).trim());
		assertEquals("第一天：开幕式", texts(info.findViewById(R.id.contentDate)).get(0).trim());
		// Deleting the record again before each of the next screens makes each one fetch the fair
		// rather than use anything a previous screen kept.
		noLocalFair();
		final ImageView photo = (ImageView) start(ExhibitionLayoutActivity.class, intent(ExhibitionLayoutActivity.class)).findViewById(R.id.photo);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the image loader answers in batches after 100 ms
				return photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 2;
			}
		}));

		noLocalFair();
		ExhibitionFilterActivity filter = start(ExhibitionFilterActivity.class, intent(ExhibitionFilterActivity.class));
		// Picking LED closes the filter without a toast and returns 102 as extra_id.
		tapItem(filter, "LED");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(filter.isFinishing());
		assertEquals(102, shadowOf(filter).getResultIntent().getIntExtra("extra_id", 0));
	}

	@Test
	public void recommendedExhibitorsAndGoodsAndTheGoodsIndustryFilter() throws Exception {
		RecommendEnterpriseActivity exhibitors = start(RecommendEnterpriseActivity.class, intent(RecommendEnterpriseActivity.class));
		assertTrue(waitFor(shows(exhibitors, "华强电子")));
		// Only the recommended exhibitor is listed.
		assertNull(viewWithText(exhibitors.getWindow().getDecorView(), "光明LED"));
		tapItem(exhibitors, "华强电子");
		assertEquals(1, next(exhibitors).getIntExtra(ExhibitorDetailActivity.EXTRA_EXHIBITOR_ID, 0));

		final RecommendGoodsActivity goods = start(RecommendGoodsActivity.class, intent(RecommendGoodsActivity.class));
		assertTrue(waitFor(shows(goods, "贴片电容")));
		goods.findViewById(R.id.top_right_view).performClick();
		// The filter is started for a result; the test runs the filter from that intent and hands
		// its result back to the goods screen, which then reloads without 贴片电容.
		Intent pick = shadowOf(goods).getNextStartedActivityForResult().intent;
		ExhibitionFilterActivity filter = start(ExhibitionFilterActivity.class, pick);
		tapItem(filter, "LED");
		shadowOf(goods).receiveResult(pick, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return viewWithText(goods.getWindow().getDecorView(), "贴片电容") == null;
			}
		}));
	}

	@Test
	public void loggedOutFavouriteAsksForLoginAndScreensWithoutAnIdClose() throws Exception {
		UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorDetailActivity.class)
				.putExtra(ExhibitorDetailActivity.EXTRA_EXHIBITOR_ID, 2).putExtra(ExhibitorDetailActivity.EXTRA_EXHIBITION_ID, 1);
		ExhibitorDetailActivity exhibitor = start(ExhibitorDetailActivity.class, intent);
		assertTrue(waitFor(shows(exhibitor, "光明LED")));
		exhibitor.findViewById(R.id.favBtn).performClick();
		assertEquals(LoginActivity.class.getName(), next(exhibitor).getComponent().getClassName());

		// Without extra_id the halls screen finishes at once with a toast, and the goods screen
		// finishes as well.
		Activity halls = start(ExhibitionEnterpriseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExhibitionEnterpriseActivity.class));
		assertTrue(halls.isFinishing());
		assertTrue(waitFor(toast("展会ID不能为空")));
		assertTrue(start(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)).isFinishing());
	}

	@Test
	public void nicePagerShowsEachPagesItemsInAGrid() throws Exception {
		// The adapter runs in a bare FragmentActivity; the pager gets an id because fragment pages
		// attach to their container by id, and SupportNonPublicField lets fastjson fill fields
		// that are not public.
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		ViewPager pager = new ViewPager(host);
		pager.setId(R.id.pager);
		host.setContentView(pager);
		NicePager page = JSON.parseObject("{\"list\":[{\"name\":\"拾玩\",\"picRec\":" + R.drawable.default_head + "},{\"name\":\"逛街\"}]}",
				NicePager.class, Feature.SupportNonPublicField);
		// Both pages share one NicePager, and the first page's grid shows both names, one item
		// with a drawable id and one without.
		pager.setAdapter(new NicePagerAdapter(host, host.getSupportFragmentManager(), Arrays.asList(page, page)));
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("拾玩", "逛街"), texts(pager.getChildAt(0)));
	}
}
