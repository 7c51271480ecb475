/*
 * Robolectric tests of the shop screens, run against the server records that ServerTestCase
 * provides. They cover the newer shop page with its goods, follow and unfollow, chat, map, QQ and
 * share actions, the goods plaza with its type filter and letter sort, and the older mall list and
 * shop page as seen by the shop's owner and by a visitor. Each test opens a screen from an intent,
 * clicks views by id, and then checks the texts shown, the next intent fired, toasts, preferences
 * or server rows found with findRecord.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;


import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class ShopTest extends ServerTestCase {

	/**
	 * The shop id travels under "extra_id", so shop(1) opens the shop whose goods and follow row
	 * the first test checks.
	 */
	private static Intent shop(int id) {
		return intent(SecondEntityDetailActivity.class).putExtra("extra_id", id);
	}

	/**
	 * The user logs in first so that following writes a secondfavorites row keyed by this user's
	 * id. The unfollow needs a confirmation, and the row's removal is then polled with waitFor
	 * rather than checked at once.
	 */
	@Test
	public void shopPageListsGoodsAndIsFollowedAndUnfollowed() throws Exception {
		final int user = login("13800000003", "123456").getUserID();
		SecondEntityDetailActivity page = start(SecondEntityDetailActivity.class, shop(1));
		View root = page.getWindow().getDecorView();
		assertTrue(shows(root, "丽人服饰"));
		assertTrue(listed(list(page), "雪纺衬衫", true));
		assertTrue(listed(list(page), "碎花连衣裙", true));
		// Clicking the first goods item must start the goods detail screen.
		page.findViewById(R.id.item1).performClick();
		assertEquals(ThirdEntityDetailActivity.class.getName(), nextClass(page));
		// the New tab asks the server for new goods (query type 1)
		page.findViewById(R.id.ll_new).performClick();
		assertTrue(listed(list(page), "雪纺衬衫", true));

		// The first press follows; the second press, after confirm(), unfollows the same shop 1.
		page.findViewById(R.id.favorite).performClick();
		assertTrue(toasted(page.getString(R.string.attention_sucessfully)));
		assertNotNull(findRecord("secondfavorites", "UserID", user, "SecondEntityID", 1));
		page.findViewById(R.id.favorite).performClick();
		confirm();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("secondfavorites", "UserID", user, "SecondEntityID", 1) == null;
			}
		}));

		page.findViewById(R.id.contact).performClick();
		Intent chat = next(page);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat is addressed by id 2 while the page was opened with shop id 1, and the test
		// pins that number.
		assertEquals(2, chat.getIntExtra("extra_id", 0));
		page.findViewById(R.id.ll_map).performClick();
		assertTrue(next(page).getData().toString().contains("map"));
		page.findViewById(R.id.QQ).performClick();
		// The QQ button fires a URI with the mqqwpa scheme, while the map button's URI only has to
		// contain "map".
		assertEquals("mqqwpa", next(page).getData().getScheme());
		page.findViewById(R.id.share).performClick();
		// getLatestDialog returns the most recently created dialog, which here must be the share
		// dialog that the click opened.
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
	}

	/** Opens and closes the filter drawer; closing it applies the filters. */
	private static void closeDrawer(android.app.Activity a) {
		// Both calls pass false for animate, so the drawer moves without an animation and its
		// close handler runs without the looper being idled.
		android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) a.findViewById(R.id.drawer_layout);
		drawer.openDrawer(a.findViewById(R.id.menu_frame), false);
		drawer.closeDrawer(a.findViewById(R.id.menu_frame), false);
	}

	/**
	 * The types come in a request of their own, so answered() waits for it before the type filter
	 * is used. The letter sort is saved at once as 1 in the preference named by
	 * ThirdEntityPiazzaActivity.sort, but the list only changes once closeDrawer applies the
	 * filters; the dress then drops out and the T-shirt stays. Position 1 is then clicked with a
	 * null view.
	 */
	@Test
	public void goodsPlazaFiltersByTypeAndSortsByLetter() throws Exception {
		ThirdEntityPiazzaActivity plaza = start(ThirdEntityPiazzaActivity.class,
				intent(ThirdEntityPiazzaActivity.class));
		ListView list = list(plaza);
		assertTrue(listed(list, "碎花连衣裙", true));
		assertTrue(listed(list, "纯棉T恤", true));
		// the types come in an answer of their own
		answered();
		plaza.findViewById(R.id.filter_type_layout).performClick();
		choose(2);
		plaza.findViewById(R.id.letter_sort_layout).performClick();
		assertEquals(1, prefs().getInt(ThirdEntityPiazzaActivity.sort, 0));
		closeDrawer(plaza);
		assertTrue(listed(list, "碎花连衣裙", false));
		assertTrue(listed(list, "纯棉T恤", true));
		list.performItemClick(null, 1, 0);
		assertEquals(ThirdEntityDetailActivity.class.getName(), nextClass(plaza));
	}

	/**
	 * The mall page for market 1 lists only that market's shops. Its row opens the older shop
	 * page, and reopening that same intent as the owner liren, with ownerShop set, makes the
	 * top-right button lead to the shop editor.
	 */
	@Test
	public void oldMallListOpensTheOldShopPageWhichItsOwnerEdits() throws Exception {
		FirstEntityActivity mall = start(FirstEntityActivity.class,
				intent(FirstEntityActivity.class).putExtra("extra_id", 1).putExtra("extra_name", "四季青服装市场"));
		View root = mall.getWindow().getDecorView();
		assertTrue(shows(root, "丽人服饰"));
		assertFalse(texts(root).contains("潮男工坊"));
		((View) viewWithText(root, "丽人服饰").getParent()).performClick();
		Intent old = next(mall);
		assertEquals(SecondEntityActivity.class.getName(), old.getComponent().getClassName());

		login("liren", "123456");
		SecondEntityActivity page = start(SecondEntityActivity.class, old.putExtra("ownerShop", true));
		assertTrue(shows(page.getWindow().getDecorView(), "主营时尚女装，每周上新。"));
		page.findViewById(R.id.top_right_view).performClick();
		assertEquals(com.welbeno.aileguang.admin.EditShopInformationActivity.class.getName(), nextClass(page));
	}

	/**
	 * Once the shop's text is shown, the loading dialog must have been dismissed.
	 */
	@Test
	public void theOldShopPageShowsTheShopToAVisitor() throws Exception {
		SecondEntityActivity page = start(SecondEntityActivity.class,
				intent(SecondEntityActivity.class).putExtra("extra_id", 1).putExtra("extra_name", "丽人服饰"));
		assertTrue(shows(page.getWindow().getDecorView(), "主营时尚女装，每周上新。"));
		assertFalse(page.mLoadingDialog.isShowing());
	}
}
