/*
 * Tests the personal lists against the test server: favourite goods, followed shops, browse
 * history sorting, saving a full-screen image, and an old dynamic list that stays empty. Each test
 * adds the store rows or local history it needs, logs in where a list belongs to a user, opens the
 * screen with the helpers imported from Screens, and checks both the shown texts and which store
 * rows remain after a long-press removal. Waits pass waitFor callables that read the view tree
 * again on each check.
 */
package com.welbeno.aileguang;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class FavouritesTest extends ServerTestCase {

	@Test
	public void favouriteGoodsOpenAndLongPressUnfavourites() throws Exception {
		// A favourite row for user 3 on goods 3; its generated ThirdEntityFavoriteID proves at the
		// end that this exact row was deleted.
		final JSONObject fav = addRecord("thirdfavorites", "ThirdEntityFavoriteID", "UserID", 3, "ThirdEntityID", 3);
		login("13800000003", "123456");
		FavoriteActivity favs = start(FavoriteActivity.class, intent(FavoriteActivity.class));
		final View root = favs.getWindow().getDecorView();
		assertTrue(shows(root, "雪纺衬衫"));
		// The cell is the parent of the name text: a click opens goods 3, and a long press brings
		// up the delete dialog.
		View cell = (View) viewWithText(root, "雪纺衬衫").getParent();
		cell.performClick();
		assertEquals(3, next(favs).getIntExtra("extra_id", 0));
		cell.performLongClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !texts(root).contains("雪纺衬衫");
			}
		}));
		assertNull(findRecord("thirdfavorites", "ThirdEntityFavoriteID", fav.get("ThirdEntityFavoriteID")));
		// with none left, the empty page leads to the search
		favs.findViewById(R.id.text_click).performClick();
		assertEquals(SearchResultActivity.class.getName(), nextClass(favs));
	}

	@Test
	public void followedShopsOpenAndLongPressUnfollows() throws Exception {
		final JSONObject follow = addRecord("secondfavorites", "SecondEntityFavoriteID", "UserID", 3, "SecondEntityID", 2);
		login("13800000003", "123456");
		SecondEntityFavoriteActivity shops = start(SecondEntityFavoriteActivity.class, intent(SecondEntityFavoriteActivity.class));
		final View root = shops.getWindow().getDecorView();
		assertTrue(shows(root, "潮男工坊"));
		ListView list = list(shops);
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(2, next(shops).getIntExtra("extra_id", 0));
		// The long-click listener is called directly, and its delete button is found in the
		// activity's own window rather than in a dialog.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		shops.findViewById(R.id.delete).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !texts(root).contains("潮男工坊");
			}
		}));
		assertNull(findRecord("secondfavorites", "SecondEntityFavoriteID", follow.get("SecondEntityFavoriteID")));
	}

	@Test
	public void followedShopsOpenSignedOut() throws Exception {
		// the personal centre opens this list without asking to sign in
		SecondEntityFavoriteActivity shops = start(SecondEntityFavoriteActivity.class, intent(SecondEntityFavoriteActivity.class));
		// the list's cache task runs, then the loading header would be due
		final java.util.concurrent.CountDownLatch cacheRead = new java.util.concurrent.CountDownLatch(1);
		// A no-op on AsyncTask's serial executor runs only after the cache task queued ahead of
		// it, so the cache read has finished once the latch opens.
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				cacheRead.countDown();
			}
		});
		cacheRead.await(10, java.util.concurrent.TimeUnit.SECONDS);
		// After 300 ms on the main looper, a signed-out list must not be in its refreshing state.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		assertFalse(((PullToRefreshListView) shops.findViewById(R.id.listView)).isRefreshing());
	}

	@Test
	public void browseHistorySortsByTimeOrByLetter() throws Exception {
		// the goods pages keep the history this way
		new MyViewActivity().saveThirdEntityMyView(2, 2, "纯棉T恤", "tshirt1.png", "下城区", 0, "59");
		new MyViewActivity().saveThirdEntityMyView(1, 1, "碎花连衣裙", "dress1.png", "上城区", 0, "199");
		MyViewActivity history = start(MyViewActivity.class, intent(MyViewActivity.class));
		final View root = history.getWindow().getDecorView();
		assertTrue(shows(root, "纯棉T恤"));
		List<String> shown = texts(root);
		assertTrue(shown.indexOf("碎花连衣裙") < shown.indexOf("纯棉T恤"));
		// Letter sort is stored in shared preferences as sort = 1, the list then reorders, and
		// time sort restores the first order.
		history.findViewById(R.id.letter_sort_layout).performClick();
		assertEquals(1, prefs().getInt("sort", 0));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = texts(root);
				return shown.indexOf("纯棉T恤") >= 0 && shown.indexOf("纯棉T恤") < shown.indexOf("碎花连衣裙");
			}
		}));
		((View) viewWithText(root, "纯棉T恤").getParent()).performClick();
		// The T-shirt row opens goods 2.
		assertEquals(2, next(history).getIntExtra("extra_id", 0));
		history.findViewById(R.id.time_sort_layout).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = texts(root);
				return shown.indexOf("纯棉T恤") > shown.indexOf("碎花连衣裙") && shown.indexOf("碎花连衣裙") >= 0;
			}
		}));
	}

	@Test
	public void fullScreenImagesSaveTheShownPicture() throws Exception {
		// Saving needs external storage, which the shadow environment reports as mounted from here
		// on.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		ArrayList<String> urls = new ArrayList<String>();
		urls.add(sServer.getUrl() + "dress1.png");
		urls.add(sServer.getUrl() + "dress2.png");
		// EXTRA_CURRENT 1 opens on the second URL, dress2.png, which is the picture that gets
		// saved.
		final AutoImagesActivity images = start(AutoImagesActivity.class, intent(AutoImagesActivity.class)
				.putStringArrayListExtra(AutoImagesActivity.EXTRA_DATA, urls).putExtra(AutoImagesActivity.EXTRA_CURRENT, 1));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Volley's image loader hands out its answers 100 ms late
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				// The save button only becomes visible once the picture has loaded.
				return images.findViewById(R.id.top_right_view).getVisibility() == View.VISIBLE;
			}
		}));
		images.findViewById(R.id.top_right_view).performClick();
		final String saved = images.getString(R.string.imagesave_path);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
				return toast != null && toast.startsWith(saved);
			}
		}));
		// The toast is the save-path text followed by the file's path, so cutting off the prefix's
		// length leaves the path: Aileguang/Image/dress2.png under external storage.
		File file = new File(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().substring(saved.length()));
		assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "Aileguang/Image/dress2.png"), file);
		assertTrue(file.length() > 0);

		ImagesActivity pages = start(ImagesActivity.class, intent(ImagesActivity.class)
				.putStringArrayListExtra(ImagesActivity.EXTRA_DATA, urls).putExtra(ImagesActivity.EXTRA_CURRENT, 1));
		// The counter reads current plus one over the count, so index 1 of 2 shows 2/2.
		assertTrue(texts(pages.getWindow().getDecorView()).contains("2/2"));
	}

	@Test
	public void oldFollowedShopsListOpensEmpty() throws Exception {
		MyDynamicActivity dynamic = start(MyDynamicActivity.class, intent(MyDynamicActivity.class));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(texts(dynamic.getWindow().getDecorView()).contains("我的动态"));
		// The adapter count minus its headers and footers is the number of data rows, which must
		// be zero.
		assertEquals(0, list(dynamic).getAdapter().getCount() - list(dynamic).getHeaderViewsCount() - list(dynamic).getFooterViewsCount());
	}
}
