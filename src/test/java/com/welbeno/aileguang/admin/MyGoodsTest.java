/*
 * Drives the owner's goods list against the test server, from adding goods to editing them, with
 * the results checked both in the server's tables and in the app's local goods table. The add form
 * is filled through the shared helpers (photo, one-field editors, pickers) and sent through the
 * bound UploadService. Each test signs in and binds that service before opening a screen. The
 * tests cover a full add and edit, a draft started and paused from the list, the drawer's sort and
 * filter, and uploads that fail because a newer sign-in ended the session. Names get a
 * nanoTime-based suffix, and record() keeps the last matching row, so a later row of the same name
 * wins.
 */
package com.welbeno.aileguang.admin;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.EditTagsActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SplashActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.GthirdentityMy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyGoodsTest extends AdminTestCase {

	/**
	 * Polls until the seeded 碎花连衣裙 shows, so callers get a list already filled from the server.
	 */
	private static MyGoodsActivity myGoods() throws Exception {
		MyGoodsActivity goods = start(MyGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGoodsActivity.class));
		assertTrue(shows(goods, "碎花连衣裙"));
		return goods;
	}

	/** Fills the form as the owner does: a photo, name, three category levels, price. */
	private static AddGoodsActivity fill(MyGoodsActivity goods, String name) throws Exception {
		goods.findViewById(R.id.add_good).performClick();
		AddGoodsActivity add = start(AddGoodsActivity.class, next(goods));
		assertTrue(answered()); // the server's types: the cached ones open the pickers at once, its answer resets their list
		photo(add);
		edit(add, R.id.name_layout, name);
		// Each level is picked at position 0, after the level above it; the first test expects
		// these picks to show 雪纺连衣裙 on the form and to give AssortmentID 6 on the server.
		pick(add, R.id.level1_layout, 0);
		pick(add, R.id.level2_layout, 0);
		pick(add, R.id.level3_layout, 0);
		edit(add, R.id.price_layout, "299");
		return add;
	}

	/**
	 * Looks the goods up in the app's own database by exact name; the expired-session test expects
	 * null when no row was kept.
	 */
	private static GthirdentityMy local(String name) {
		return DaoFactory.create(RuntimeEnvironment.getApplication(), GthirdentityMyDao.class)
				.findOneByFields(null, "ThirdEntityName=?", new String[] {name}, null);
	}

	/**
	 * Returns the latest notification posted; with none posted, get(-1) throws an
	 * IndexOutOfBoundsException.
	 */
	private static Notification notification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(nm).getAllNotifications();
		return all.get(all.size() - 1);
	}

	@Test
	public void ownerAddsGoodsThatUploadShowAndEdit() throws Exception {
		login("liren", "123456");
		bindUploadService();
		MyGoodsActivity goods = myGoods();
		String name = "蕾丝长裙" + System.nanoTime() % 1000;
		AddGoodsActivity add = fill(goods, name);
		Intent request = opens(add, R.id.tag_layout);
		// The tag editor is opened from the form's tag row like the other editors, and back()
		// hands its result to the form.
		final EditTagsActivity tags = start(EditTagsActivity.class, request);
		final String tag = "春款" + System.nanoTime() % 1000;
		((EditText) tags.findViewById(R.id.tagEditText)).setText(tag);
		tags.findViewById(R.id.addTagBtn).performClick();
		// Waits until the new tag shows in tagsLayout, so the add has taken effect before the
		// editor is closed.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(tags.findViewById(R.id.tagsLayout)).contains(tag);
			}
		}));
		// As in edit(), focus is put on the field before the top-right tap, as a user's tap would
		// leave it.
		shadowOf(tags).setCurrentFocus(tags.findViewById(R.id.tagEditText));
		tags.findViewById(R.id.top_right_view).performClick();
		back(add, request, tags);
		// The form now shows the third-level type picked in fill() and the new tag.
		assertTrue(texts(add.getWindow().getDecorView()).containsAll(Arrays.asList("雪纺连衣裙", tag)));
		add.findViewById(R.id.submit).performClick();
		dialogButton(R.id.alertPositiveButton); // on mobile data: upload now
		assertTrue(finishes(add));
		// The checks are the picked type, the price typed in fill(), that the photo's file reached
		// the server store, and that LabelIDs holds just the new tag's LabelID.
		JSONObject saved = record("thirdentities", "ThirdEntityName", name);
		assertEquals(6, saved.getIntValue("AssortmentID"));
		assertEquals("299", saved.getString("Price"));
		assertTrue(sServer.getStore().file(saved.getString("DefaultPhotoURL")) != null);
		assertEquals(record("labels", "LabelName", tag).getString("LabelID"), saved.getString("LabelIDs"));
		assertTrue(shows(goods, name));
		// A sent goods row is left with state -1; the draft test expects 0 for a row kept unsent.
		assertEquals(-1, local(name).getState());
		assertEquals("上传成功", shadowOf(notification()).getContentTitle());
		// Tapping the success notification leads to SplashActivity.
		assertEquals(SplashActivity.class.getName(), shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());

		// edit: the goods' own page, then its owner sheet
		tap(goods.getWindow().getDecorView(), name);
		// Tapping the goods' name on the list starts its detail page.
		final ThirdEntityDetailActivity page = start(ThirdEntityDetailActivity.class, next(goods));
		// The loop taps more on every poll until the sheet's edit button shows, because the page
		// answers only once the goods are loaded.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				page.findViewById(R.id.more).performClick(); // once the goods are loaded
				return page.findViewById(R.id.goods_edit).isShown();
			}
		}));
		page.findViewById(R.id.goods_edit).performClick();
		AddGoodsActivity edit = start(AddGoodsActivity.class, next(page));
		// The edit form is filled from the saved goods: its name, all three type levels and its
		// price.
		assertTrue(texts(edit.getWindow().getDecorView()).containsAll(Arrays.asList(name, "女装", "连衣裙", "雪纺连衣裙", "299")));
		edit(edit, R.id.price_layout, "259");
		edit.findViewById(R.id.submit).performClick();
		dialogButton(R.id.alertPositiveButton);
		assertTrue(finishes(edit));
		assertEquals("259", record("thirdentities", "ThirdEntityName", name).getString("Price"));
		// The ThirdEntityID is unchanged, so the edit updated the record instead of adding a
		// second one.
		assertEquals(saved.get("ThirdEntityID"), record("thirdentities", "ThirdEntityName", name).get("ThirdEntityID"));
	}

	@Test
	public void draftStartsPausesAndFinishesFromTheList() throws Exception {
		login("liren", "123456");
		bindUploadService();
		MyGoodsActivity goods = myGoods();
		final String name = "草稿衬衫" + System.nanoTime() % 1000;
		AddGoodsActivity add = fill(goods, name);
		// The cache button closes the form without sending: no server row, and a local row in
		// state 0.
		add.findViewById(R.id.cache).performClick();
		assertTrue(add.isFinishing());
		assertNull(record("thirdentities", "ThirdEntityName", name));
		assertEquals(0, local(name).getState());

		// The test calls onResume itself so the list reloads and picks up the draft.
		goods.onResume(); // back on the list
		assertTrue(shows(goods, name));
		// Each tap on the draft's row opens a dialog. Its positive button first starts the upload,
		// then, tapped again at once, pauses it, and the local state is expected back at 0.
		tap(goods.getWindow().getDecorView(), name);
		dialogButton(R.id.alertPositiveButton); // start
		tap(goods.getWindow().getDecorView(), name);
		dialogButton(R.id.alertPositiveButton); // pause
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return local(name).getState() == 0;
			}
		}));
		tap(goods.getWindow().getDecorView(), name);
		dialogButton(R.id.alertPositiveButton); // start again
		// The restart is only done once the local state is -1 and the server holds the row.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return local(name).getState() == -1 && record("thirdentities", "ThirdEntityName", name) != null;
			}
		}));
		assertTrue(shows(goods, name));
	}

	@Test
	public void drawerSortsByNameAndFiltersOffSaleGoods() throws Exception {
		// login() returns the user, and its session key is sent as loginSn, so the store saves
		// both goods for this owner.
		String key = login("liren", "123456").getSessionkey();
		bindUploadService();
		String n = "" + System.nanoTime() % 1000;
		final String yi = "乙衫" + n, jia = "甲衫" + n;
		for (String name : new String[] {yi, jia}) { // added earlier, 甲 last
			Map<String, String> goods = new LinkedHashMap<String, String>();
			goods.put("ThirdEntityName", name);
			goods.put("loginSn", key);
			// The goods are saved through the store directly, not through the app's form.
			sServer.getStore().call("saveOrUpdateGthirdentity", goods);
		}
		final MyGoodsActivity goods = myGoods();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = texts(goods.getWindow().getDecorView());
				// The list starts newest first, so jia, saved second, comes before yi.
				return shown.contains(yi) && shown.indexOf(jia) < shown.indexOf(yi); // newest first
			}
		}));
		DrawerLayout drawer = (DrawerLayout) goods.findViewById(R.id.drawer_layout);
		// The top-right button opens the drawer; slide() plays its slide, so the drawer is open
		// before its rows are tapped.
		goods.findViewById(R.id.top_right_view).performClick();
		slide(drawer);
		goods.findViewById(R.id.letter_sort_layout).performClick();
		drawer.closeDrawers();
		slide(drawer);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = texts(goods.getWindow().getDecorView());
				// After the name sort yi comes before jia, the reverse of the newest-first order.
				return shown.contains(jia) && shown.indexOf(yi) < shown.indexOf(jia); // by name
			}
		}));
		goods.findViewById(R.id.top_right_view).performClick();
		slide(drawer);
		goods.findViewById(R.id.filter_type_layout).performClick();
		// The check is only that the seed's 碎花连衣裙 leaves the list under this filter.
		dialogItem(goods.getString(R.string.admin_type_goods_off));
		drawer.closeDrawers();
		slide(drawer);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !texts(goods.getWindow().getDecorView()).contains("碎花连衣裙");
			}
		}));
	}

	@Test
	public void aFailedUploadOverWifiCanBeSentAgain() throws Exception {
		// With Wi-Fi active, submit sends at once, without the mobile-data dialog that the other
		// tests answer.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		login("liren", "123456");
		bindUploadService();
		String name = "重发商品" + System.nanoTime() % 1000;
		final AddGoodsActivity add = fill(myGoods(), name);
		// The sign-in elsewhere ends this session, so the first submit fails.
		signedInElsewhere("liren", "123456");
		add.findViewById(R.id.submit).performClick();
		// The submit button is enabled again once the failed attempt is over.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.findViewById(R.id.submit).isEnabled();
			}
		}));
		// A fresh sign-in gives a valid session; the same open form then submits without being
		// refilled.
		login("liren", "123456");
		add.findViewById(R.id.submit).performClick();
		assertTrue(finishes(add));
		assertEquals("299", record("thirdentities", "ThirdEntityName", name).getString("Price"));
	}

	@Test
	public void uploadWithAnExpiredSessionIsDropped() throws Exception {
		login("liren", "123456");
		bindUploadService();
		String name = "过期商品" + System.nanoTime() % 1000;
		final AddGoodsActivity add = fill(myGoods(), name);
		signedInElsewhere("liren", "123456"); // a new session ends this one
		add.findViewById(R.id.submit).performClick();
		dialogButton(R.id.alertPositiveButton);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.findViewById(R.id.submit).isEnabled();
			}
		}));
		// After the failure the form stays open, the server has no row, no local row is kept, and
		// the latest notification is 上传失败.
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertNull(record("thirdentities", "ThirdEntityName", name));
		assertNull(local(name));
		assertEquals("上传失败", shadowOf(notification()).getContentTitle());
	}
}
