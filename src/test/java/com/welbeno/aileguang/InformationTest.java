/*
 * Robolectric tests, run on a tall screen, for the information tab, a post's detail page, the news
 * list and article, and the plaza filters. Each test opens a screen with `start` and drives its
 * views with clicks or taps. It then checks the intent of the screen that opens next, what the
 * screen shows, or rows in the server's store. Anything the server updates in the background is
 * polled through `waitFor` instead of being read once.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class InformationTest extends ServerTestCase {

	@Test
	public void informationTabShowsPostsUnderTheBannerAds() throws Exception {
		final HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		// Fragment transactions from the tab switch are queued, so they are run here first;
		// otherwise `findFragmentByTag` could find no "Tag3" fragment yet.
		home.getSupportFragmentManager().executePendingTransactions();
		final View root = home.getSupportFragmentManager().findFragmentByTag("Tag3").getView();
		// The post is looked for in the inner `ListView` that `getRefreshableView` returns, not in
		// the pull-to-refresh wrapper itself.
		assertTrue(listed(((PullToRefreshListView) root.findViewById(R.id.listView)).getRefreshableView(), "碎花连衣裙、雪纺衬衫已到店，欢迎选购。", true));
		// The view count is read before any tap, so the later check can demand exactly one more
		// view.
		final int views = findRecord("ads", "AdvertisementID", 11).getIntValue("ViewCount");
		// the cached banner shows first; taps count once the server's ads are in
		final Intent[] opened = new Intent[1];
		// The tap happens inside the condition, so it is repeated for as long as `waitFor` keeps
		// calling it. A one-slot array is used because the anonymous class can only capture final
		// locals, and it keeps the intent from the last call.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				tap(root.findViewById(R.id.viewpager));
				return (opened[0] = next(home)) != null;
			}
		}));
		Intent info = opened[0];
		assertEquals(PlazaInformationDetailActivity.class.getName(), info.getComponent().getClassName());
		// The tapped banner leads to information 1, the same post the detail test below opens.
		assertEquals(1, info.getIntExtra("informationID", 0));
		// The count goes up on the server after the screen has already opened, so it is polled and
		// expected to equal the snapshot plus one, e.g. 7 becomes 8.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("ads", "AdvertisementID", 11).getIntValue("ViewCount") == views + 1;
			}
		}));
		// Two other parts of the post row each open their own screen: the post body opens the
		// detail, and the shop title opens the shop.
		root.findViewById(R.id.ll_info).performClick();
		assertEquals(PlazaInformationDetailActivity.class.getName(), nextClass(home));
		root.findViewById(R.id.entity_title).performClick();
		assertEquals(SecondEntityDetailActivity.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void postDetailShowsTextPhotosAndTheShop() throws Exception {
		PlazaInformationDetailActivity detail = start(PlazaInformationDetailActivity.class,
				intent(PlazaInformationDetailActivity.class).putExtra("informationID", 1));
		View root = detail.getWindow().getDecorView();
		assertTrue(shows(root, "碎花连衣裙、雪纺衬衫已到店，欢迎选购。"));
		assertTrue(texts(root).contains("丽人服饰"));
		// The single photo tile opens the image viewer, and its list extra must hold exactly one
		// picture.
		detail.findViewById(R.id.ll_item1_photo).performClick();
		Intent photos = next(detail);
		assertEquals(AutoImagesActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(1, photos.getStringArrayListExtra(AutoImagesActivity.EXTRA_DATA).size());
		// The shop name on the detail page opens the shop screen with the shop's id in `extra_id`.
		detail.findViewById(R.id.text_name).performClick();
		Intent shop = next(detail);
		assertEquals(SecondEntityDetailActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(1, shop.getIntExtra("extra_id", 0));
	}

	@Test
	public void newsListOpensTheArticleWhichIsLikedUnlikedAndShared() throws Exception {
		NewsActivity news = start(NewsActivity.class, intent(NewsActivity.class));
		assertTrue(shows(news.getWindow().getDecorView(), "今春流行色发布"));
		ListView list = list(news);
		View row = viewWithText(list, "今春流行色发布");
		// The position comes from `getPositionForView`, so the click lands on the row that shows
		// the article, whatever rows come before it.
		list.performItemClick(row, list.getPositionForView(row), 0);
		Intent open = next(news);
		assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("extra_id", 0));

		// liking needs a user
		NewsDetailActivity detail = start(NewsDetailActivity.class, open);
		assertTrue(shows(detail.getWindow().getDecorView(), "爱乐逛资讯"));
		// No one is signed in yet, so the praise tap opens the login screen instead of liking.
		detail.findViewById(R.id.image_praise).performClick();
		assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

		final int user = login("13800000001", "123456").getUserID();
		// A fresh detail screen is started with the same intent after signing in, so it loads in
		// the signed-in state.
		final NewsDetailActivity liked = start(NewsDetailActivity.class, open);
		assertTrue(shows(liked.getWindow().getDecorView(), "爱乐逛资讯"));
		// The praise count is the first text inside `item_praise`. If it reads "5", a like must
		// show "6", and an unlike must bring back "5".
		final String count = texts(liked.findViewById(R.id.item_praise)).get(0);
		liked.findViewById(R.id.image_praise).performClick();
		// The like is stored on the server asynchronously, so the `newspraises` row for this news
		// and user is polled.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("newspraises", "NewsID", 1, "UserID", user) != null;
			}
		}));
		assertTrue(shows(liked.findViewById(R.id.item_praise), String.valueOf(Integer.parseInt(count) + 1)));
		// A second tap on the praise icon undoes the like, both on screen and in the store.
		liked.findViewById(R.id.image_praise).performClick();
		assertTrue(shows(liked.findViewById(R.id.item_praise), count));
		assertNull(findRecord("newspraises", "NewsID", 1, "UserID", user));

		// The top-right button opens the share sheet as a dialog, which must be showing.
		liked.findViewById(R.id.top_right_view).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertNotNull(share);
		assertTrue(share.isShowing());
	}

	@Test
	public void newsLeftWhileLoadingShowsOnReturn() throws Exception {
		ActivityController<NewsDetailActivity> c = Robolectric.buildActivity(NewsDetailActivity.class,
				intent(NewsDetailActivity.class).putExtra("extra_id", 1)).create().start().resume();
		c.pause().resume().visible();
		assertTrue(shows(c.get().getWindow().getDecorView(), "爱乐逛资讯"));
	}

	@Test
	public void plazaFiltersByTypeAndFollowedShops() throws Exception {
		// Signing in comes first, because the followed-shops filter is tied to a user.
		login("13800000001", "123456");
		final PlazaActivity plaza = start(PlazaActivity.class, intent(PlazaActivity.class));
		plaza.findViewById(R.id.filter_type_layout).performClick();
		Dialog types = ShadowDialog.getLatestDialog();
		assertTrue(types.isShowing());
		// Tapping "my attention" stores the flag at once, so it is checked without waiting.
		plaza.findViewById(R.id.myattention).performClick();
		assertTrue(prefs().getBoolean("my_attention", false));
		// The preference "2maxInformationID" is only written after the filtered list comes back,
		// so it is polled until it is above zero.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return prefs().getInt("2maxInformationID", 0) > 0;
			}
		}));
	}
}
