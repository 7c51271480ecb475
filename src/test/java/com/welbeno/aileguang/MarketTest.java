/*
 * Drives the market screen against the stub server. It checks which shops the list holds as the
 * market filter, the type filter and the keyword change, and that the ad banner and a goods tile
 * open the right screens. Each check waits through the Screens helpers, which run the main looper
 * until the server's answers come in. A second test sets the area before the screen starts and
 * checks that a banner tap then starts no screen.
 */
package com.welbeno.aileguang;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class MarketTest extends ServerTestCase {

	@Test
	public void marketListFiltersByMallTypeAndKeyword() throws Exception {
		final FirstentityPiazzaActivity market = start(FirstentityPiazzaActivity.class,
				intent(FirstentityPiazzaActivity.class).putExtra("extra_id", 0).putExtra(FirstentityPiazzaActivity.EXTRA_KEY, ""));
		final View root = market.getWindow().getDecorView();
		final ListView list = list(market);
		assertTrue(listed(list, "潮男工坊", true));
		assertTrue(listed(list, "丽人服饰", true));

		// the ad on top: a shop (type 3)
		final ViewGroup dots = (ViewGroup) market.findViewById(R.id.point_group);
		// The dot row gets children only once ads have loaded, so the tap below lands on a loaded
		// ad.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dots.getChildCount() > 0;
			}
		}));
		// The count is read before the tap, so the wait below can expect exactly one more.
		final int views = findRecord("ads", "AdvertisementID", 8).getIntValue("ViewCount");
		tap(market.findViewById(R.id.viewpager));
		assertEquals(SecondEntityDetailActivity.class.getName(), nextClass(market));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("ads", "AdvertisementID", 8).getIntValue("ViewCount") == views + 1;
			}
		}));
		// a goods tile opens the goods page
		((View) viewWithText(root, "碎花连衣裙").getParent()).performClick();
		assertEquals(ThirdEntityDetailActivity.class.getName(), nextClass(market));

		// Row 2 of the market filter keeps the first shop, drops the second, and puts that
		// market's name on screen.
		pick(market.findViewById(R.id.rl_market), 2);
		assertTrue(listed(list, "潮男工坊", true));
		assertTrue(listed(list, "丽人服饰", false));
		assertTrue(texts(root).contains("银泰百货"));

		// Going back to row 0 lets the dropped shop return, so the type filter alone decides the
		// next checks.
		pick(market.findViewById(R.id.rl_market), 0);
		pick(market.findViewById(R.id.rl_assort), 1);
		assertTrue(listed(list, "丽人服饰", true));
		assertTrue(listed(list, "潮男工坊", false));

		((EditText) market.findViewById(R.id.top_center_view)).setText("没有这家店");
		market.findViewById(R.id.top_right_view).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return market.findViewById(R.id.layout_empty).isShown();
			}
		}));
		assertTrue(listed(list, "丽人服饰", false));
	}

	@Test
	public void theBannerOfAnAreaWithoutAdsIgnoresATap() throws Exception {
		// Stored before start, so the screen reads area 3 when it asks for its ads.
		prefs().edit().putInt("areaid", 3).commit();
		FirstentityPiazzaActivity market = start(FirstentityPiazzaActivity.class,
				intent(FirstentityPiazzaActivity.class).putExtra("extra_id", 0).putExtra(FirstentityPiazzaActivity.EXTRA_KEY, ""));
		// Every request must be answered first, or the tap could come before the banner has
		// loaded.
		assertTrue(answered());
		tap(market.findViewById(R.id.viewpager));
		assertNull(next(market));
	}
}
