/*
 * Drives the search screen and its results screen against the stub server. The first test checks
 * that keywords are sent trimmed, that empty searches start nothing, and that the history rows can
 * be reopened, deleted one at a time or all cleared. The second test checks the ad banner, the
 * type and market filters and a keyword search on the results list. The third test searches when
 * no view holds the focus. Waits go through waitFor and the Screens helpers, which run the main
 * looper until the server's answers come in.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class SearchTest extends ServerTestCase {

	@Test
	public void searchKeepsTheKeywordHistoryAndOffersHotKeywords() throws Exception {
		SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class));
		final View root = search.getWindow().getDecorView();
		// A server-supplied keyword on screen shows the first answers have arrived.
		assertTrue(shows(root, "连衣裙", true));
		search.findViewById(R.id.search).performClick();
		// With an empty field the search button starts no screen.
		assertEquals(null, next(search));
		((EditText) search.findViewById(R.id.top_center_view)).setText("衬衫 ");
		search.findViewById(R.id.search).performClick();
		Intent result = next(search);
		assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
		// The trailing space typed above is trimmed before the keyword is sent.
		assertEquals("衬衫", result.getStringExtra(SearchResultActivity.EXTRA_KEY));
		((View) viewWithText(search.findViewById(R.id.tagView), "T恤").getParent()).performClick();
		assertEquals("T恤", next(search).getStringExtra(SearchResultActivity.EXTRA_KEY));

		// back on the screen, the history lists both, newest first
		SearchActivity again = start(SearchActivity.class, intent(SearchActivity.class));
		final ListView history = ((PullToRefreshListView) again.findViewById(R.id.listView)).getRefreshableView();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter's count includes the list's header and footer views, which the last
				// assertion subtracts to count the rows alone.
				return history.getAdapter().getCount() >= 4;
			}
		}));
		View row = viewWithText(history, "衬衫");
		// The row's position comes from its view, with 0 passed as the item id.
		history.performItemClick(row, history.getPositionForView(row), 0);
		assertEquals("衬衫", next(again).getStringExtra(SearchResultActivity.EXTRA_KEY));
		history.getOnItemLongClickListener().onItemLongClick(history, row, history.getPositionForView(row), 0);
		confirm();
		// A long press and the confirm remove only that keyword; the other stays.
		assertTrue(shows(history, "衬衫", false));
		assertTrue(texts(history).contains("T恤"));
		again.findViewById(R.id.deleteAll).performClick();
		confirm();
		// Header and footer views are taken off, so zero means no history row is left.
		assertEquals(0, history.getAdapter().getCount() - history.getHeaderViewsCount() - history.getFooterViewsCount());
	}

	@Test
	public void resultsAreFilteredByTypeAndMarketUnderTheAds() throws Exception {
		final SearchResultActivity results = start(SearchResultActivity.class, intent(SearchResultActivity.class).putExtra(SearchResultActivity.EXTRA_KEY, ""));
		final View root = results.getWindow().getDecorView();
		// as on a device, the search box has the focus (Robolectric's activity keeps it apart)
		shadowOf(results).setCurrentFocus(results.findViewById(R.id.top_center_view));
		ListView list = list(results);
		assertTrue(listed(list, "纯棉T恤", true));
		assertTrue(listed(list, "碎花连衣裙", true));

		final ViewGroup dots = (ViewGroup) results.findViewById(R.id.point_group);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dots.getChildCount() > 0;
			}
		}));
		final int views = findRecord("ads", "AdvertisementID", 9).getIntValue("ViewCount");
		tap(results.findViewById(R.id.viewpager));
		// The banner tap carries extra_id 2 to the screen it opens.
		assertEquals(2, next(results).getIntExtra("extra_id", 0));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The tap also raises the ad's server-side view count by exactly one.
				return findRecord("ads", "AdvertisementID", 9).getIntValue("ViewCount") == views + 1;
			}
		}));

		// Row 2 of the type filter keeps the T-shirt and drops the dress.
		pick(results.findViewById(R.id.rl_assort), 2);
		assertTrue(listed(list, "纯棉T恤", true));
		assertTrue(listed(list, "碎花连衣裙", false));
		((EditText) results.findViewById(R.id.top_center_view)).setText("T恤");
		results.findViewById(R.id.top_right_view).performClick();
		assertTrue(shows(root, "纯棉T恤"));
		((View) viewWithText(root, "纯棉T恤").getParent()).performClick();
		// A tap on the row's parent opens the same extra_id 2 as the banner.
		assertEquals(2, next(results).getIntExtra("extra_id", 0));
		// the T-shirt is not sold in the first market
		pick(results.findViewById(R.id.rl_market), 1);
		// With market row 1 no result is left, so the empty layout shows.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return results.findViewById(R.id.layout_empty).isShown();
			}
		}));
		assertFalse(texts(root).contains("纯棉T恤"));
	}

	@Test
	public void resultsOpenBeforeTheSearchBoxIsTouched() throws Exception {
		// from Android 9 on, no view has the focus until the user touches one
		SearchResultActivity results = start(SearchResultActivity.class, intent(SearchResultActivity.class).putExtra(SearchResultActivity.EXTRA_KEY, "T恤"));
		View root = results.getWindow().getDecorView();
		// Unlike the test above, no view is given the focus first, so the search must work with
		// none focused.
		results.findViewById(R.id.top_right_view).performClick();
		assertTrue(shows(root, "纯棉T恤"));
		((View) viewWithText(root, "纯棉T恤").getParent()).performClick();
		assertEquals(2, next(results).getIntExtra("extra_id", 0));
	}
}
