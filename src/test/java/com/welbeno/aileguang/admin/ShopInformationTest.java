/*
 * Tests EditShopInformationActivity in three ways. A newly registered owner can't leave until the
 * shop is created. A seeded owner's update is checked for a valid phone. A photo added to the
 * shop's photos shows in the grid's second tile. pressBack() reports whether the back key made the
 * screen finish; the first test uses it before and after the shop exists.
 */
package com.welbeno.aileguang.admin;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.EditAddressActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopInformationTest extends AdminTestCase {

	/**
	 * Opens the editor with HIDE_RETURN set, the way the first test checks that back leaves once
	 * the shop exists.
	 */
	private static EditShopInformationActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditShopInformationActivity.class);
		return start(EditShopInformationActivity.class, intent.putExtra("HIDE_RETURN", true));
	}

	/**
	 * Dispatches only the key-down event and reports whether the screen began finishing.
	 */
	private static boolean pressBack(EditShopInformationActivity shop) {
		shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return shop.isFinishing();
	}

	@Test
	public void newOwnerCreatesTheShopBeforeLeaving() throws Exception {
		String owner = "new" + System.nanoTime() % 100000;
		Intent toShop = newOwner(owner);
		assertEquals(EditShopInformationActivity.class.getName(), toShop.getComponent().getClassName());

		EditShopInformationActivity shop = start(EditShopInformationActivity.class, toShop);
		// Before a shop exists, back is refused, and a toast asks the owner to complete the
		// information.
		assertFalse(pressBack(shop));
		assertEquals(shop.getString(R.string.admin_improve_information), ShadowToast.getTextOfLatestToast());

		edit(shop, R.id.shopname, owner + "小店");
		edit(shop, R.id.rl_contact, "钱女士");
		edit(shop, R.id.rl_phone, "13911112222");
		pick(shop, R.id.goods_layout, 0);
		pick(shop, R.id.area_layout, 0);
		pick(shop, R.id.market_layout, 1);

		// The address editor's location dialog picks the province, city and district, one list
		// dialog per level opened from item0 to item2, and then takes the street; the address row
		// joins them with "-".
		Intent request = opens(shop, R.id.locationRow);
		EditAddressActivity where = start(EditAddressActivity.class, request);
		where.findViewById(R.id.locationRow).performClick();
		Dialog location = ShadowDialog.getLatestDialog();
		location.findViewById(R.id.item0).performClick();
		dialogItem("浙江省");
		location.findViewById(R.id.item1).performClick();
		dialogItem("杭州市");
		location.findViewById(R.id.item2).performClick();
		dialogItem("上城区");
		((EditText) location.findViewById(R.id.alertEditText)).setText("解放路 18 号");
		location.findViewById(R.id.alertPositiveButton).performClick();
		assertEquals("浙江省-杭州市-上城区-解放路 18 号", ((TextView) where.findViewById(R.id.address)).getText().toString());
		// Focus is put on the link field before the top-right tap, as in edit().
		shadowOf(where).setCurrentFocus(where.findViewById(R.id.link));
		where.findViewById(R.id.top_right_view).performClick();
		back(shop, request, where);

		photo(shop);
		shop.findViewById(R.id.submit).performClick();
		assertTrue(finishes(shop));
		JSONObject created = record("secondentities", "SecondEntityName", owner + "小店");
		// The created shop is checked for the picked area, a stored photo file, and the signed-in
		// user now pointing to its SecondEntityID.
		assertEquals(2, created.getIntValue("FirstEntityID"));
		assertEquals("上城区", created.getString("AreaName"));
		assertNotNull(sServer.getStore().file(created.getString("ShowPhotosURL")));
		assertEquals(created.getIntValue("SecondEntityID"), UserManager.getInstance().getUser(shop).getSecondEntityID());
		// A freshly opened editor lets back finish, now that the owner has a shop.
		assertTrue(pressBack(open()));
		// signed in again, the owner keeps the shop's area
		assertTrue(created.getIntValue("EntityAreaID") > 0);
		// The check above rules out both IDs being 0; this sign-in must return the shop's area.
		assertEquals(created.getIntValue("EntityAreaID"), login(owner, "abc123").getEntityAreaID());
	}

	@Test
	public void ownerUpdatesTheShopWithAValidPhone() throws Exception {
		login("liren", "123456");
		EditShopInformationActivity shop = start(EditShopInformationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditShopInformationActivity.class));
		assertTrue(shows(shop, "四季青服装市场"));
		assertTrue(answered()); // the goods types too: after any editor's result a late answer no longer puts the shop's type in the form
		// "8800" is rejected as a phone number on submit, and the screen stays open.
		edit(shop, R.id.rl_phone, "8800");
		shop.findViewById(R.id.submit).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertFalse(shop.isFinishing());

		// The QQ value is 100000 plus the last five digits of nanoTime: for example, …12345 gives
		// 112345.
		String qq = "" + (100000 + System.nanoTime() % 100000);
		edit(shop, R.id.rl_phone, "13800000002");
		edit(shop, R.id.rl_qq, qq);
		shop.findViewById(R.id.submit).performClick();
		assertTrue(finishes(shop));
		JSONObject saved = record("secondentities", "SecondEntityName", "丽人服饰");
		assertEquals(qq, saved.getString("QQ"));
		// The shop's photos are unchanged by an update that added none.
		assertEquals("shop1.png,shop1b.png", saved.getString("ShowPhotosURL"));
		saved.put("QQ", "10001"); // as the seed has it, for other tests
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoAddedToTheShopsPhotosShowsInItsTile() throws Exception {
		login("liren", "123456");
		EditShopInformationActivity shop = start(EditShopInformationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditShopInformationActivity.class));
		assertTrue(shows(shop, "四季青服装市场"));
		assertTrue(answered());
		photo(shop); // red, in the tile after the shop's first photo (the grid shows that one only)
		Bitmap tile = ((BitmapDrawable) ((ImageView) shop.findViewById(R.id.image_2)).getDrawable()).getBitmap();
		// The centre pixel must be clearly red, with red above 200 and green below 50, which
		// leaves room for JPEG loss at quality 90.
		assertTrue(Color.red(tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2)) > 200);
		assertTrue(Color.green(tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2)) < 50);
	}
}
