/*
 * Drives ListController through SecondEntityFavoriteActivity against the test server. A favourite
 * cached in the local database is shown first while the test holds the server store's lock. Once
 * the lock is released, the server's empty answer replaces it with the empty-list text. After a
 * favourite is added on the server, the controller, read by reflection from the private field
 * mListController, is pulled down to show it. It is then pulled up and, finding no second page,
 * switches the list from mode BOTH to PULL_FROM_START.
 */
package com.welbeno.aileguang.core;

import android.content.Intent;
import android.os.Looper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityFavoriteActivity;
import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GsecondentityfavoriteDao;
import com.welbeno.aileguang.model.Gsecondentityfavorite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ListController through a screen that pages with it (mode BOTH, a DB cache). */
public class ListControllerTest extends ServerTestCase {

	@Test
	public void cacheFirstThenEmptyViewThenPagesUntilAnEmptyOne() throws Exception {
		// a user of its own, with no favourite shops yet
		final String name = "lc" + System.nanoTime();
		// addRecord returns the new users row; its UserID is kept to add this user's favourite on
		// the server further down.
		int id = addRecord("users", "UserID", "UserName", name, "Password", "pw", "NickName", name, "UserType", 3,
				"SecondEntityID", 0, "AreaID", 0).getIntValue("UserID");
		login(name, "pw");

		GsecondentityfavoriteDao dao = DaoFactory.create(RuntimeEnvironment.getApplication(), GsecondentityfavoriteDao.class);
		// The selection "1" matches every row, so the local favourite table is emptied and the one
		// row inserted next is the whole cache.
		dao.deleteByFields("1", null);
		Gsecondentityfavorite cached = new Gsecondentityfavorite();
		cached.setSecondEntityName("缓存里的店");
		dao.insert(cached);

		final SecondEntityFavoriteActivity a;
		synchronized (sServer.getStore()) {
			// the server cannot answer while this holds its lock: what shows is the cache
			a = start(SecondEntityFavoriteActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), SecondEntityFavoriteActivity.class));
			// The cached shop must appear while the lock is still held; only after the block ends
			// can the server's answer arrive.
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return texts(a.getWindow().getDecorView()).contains("缓存里的店");
				}
			}));
		}
		final String empty = a.getString(R.string.secondentityfavorite_empty);
		// With the lock released, the server answers that this user has no favourites, so the
		// empty text replaces the cached row.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(a.getWindow().getDecorView()).contains(empty);
			}
		}));
		assertFalse(texts(a.getWindow().getDecorView()).contains("缓存里的店"));
		// the answer came before the loading header was due: it is not shown after it
		final PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.listView);
		// Advances the main looper 300 ms so that any delayed loading header would have started by
		// now; the list is still not refreshing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(list.isRefreshing());

		// a favourite on the server: pulling down shows it, pulling up finds no 2nd page
		addRecord("secondfavorites", "SecondEntityFavoriteID", "UserID", id, "SecondEntityID", 1);
		// mListController is private, so it is read by reflection to call the pull handlers
		// directly, as if the user had pulled.
		Field f = SecondEntityFavoriteActivity.class.getDeclaredField("mListController");
		f.setAccessible(true);
		ListController<?> controller = (ListController<?>) f.get(a);
		controller.onPullDownToRefresh(list);
		// The test takes the store's first secondentities row as the shop with SecondEntityID 1,
		// the one just added as a favourite.
		final String shop = sServer.getStore().table("secondentities").get(0).getString("SecondEntityName");
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(a.getWindow().getDecorView()).contains(shop);
			}
		}));
		assertFalse(texts(a.getWindow().getDecorView()).contains(empty));
		// After a non-empty first page the list still allows pulling in both directions.
		assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

		// Pulling up asks for the second page; with a single favourite it comes back empty, and
		// the mode drops to PULL_FROM_START while the adapter keeps its one row and no empty text
		// returns.
		controller.onPullUpToRefresh(list);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getMode() == PullToRefreshBase.Mode.PULL_FROM_START;
			}
		}));
		assertEquals(1, controller.getAdapter().getCount());
		assertFalse(texts(a.getWindow().getDecorView()).contains(empty));
	}
}
