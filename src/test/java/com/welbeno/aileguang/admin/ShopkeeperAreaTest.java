/*
 * Tests the shop owner's admin MainActivity. The first test signs in as an owner whose shop exists
 * and checks that the area shows the shop's address, the VIP logo and the unseen-comment dot. It
 * then checks which activity each tappable view opens, and that the dot is gone once
 * MyGoodsActivity has been shown and paused. The second test checks that an owner without shop
 * details is sent to EditShopInformationActivity with a toast, and that the area finishes at once
 * for another signed-in account.
 */
package com.welbeno.aileguang.admin;

import android.content.Intent;
import android.view.View;

import com.welbeno.aileguang.FriendsActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopkeeperAreaTest extends AdminTestCase {

	/**
	 * Starts a new MainActivity for whoever is signed in and fails unless the shop name 丽人服饰 is on
	 * screen, so every test begins from a loaded area.
	 */
	private static MainActivity area() throws Exception {
		MainActivity area = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertTrue(shows(area, "丽人服饰"));
		return area;
	}

	/**
	 * Clicks the view with this id and returns the class name of the component in the intent that
	 * next(area) reads, i.e. the activity the click asked to start.
	 */
	private static String opened(MainActivity area, int id) {
		area.findViewById(id).performClick();
		return next(area).getComponent().getClassName();
	}

	@Test
	public void ownerSeesTheShopItsCountsAndLinks() throws Exception {
		login("liren", "123456");
		MainActivity area = area();
		assertTrue(texts(area.getWindow().getDecorView()).contains("上城区四季青一楼 A108"));
		assertEquals(View.VISIBLE, area.findViewById(R.id.viplogo).getVisibility());
		// a comment on the shop's goods that the owner has not seen
		assertEquals(View.VISIBLE, area.findViewById(R.id.goods_ic_red).getVisibility());
		assertEquals(MyGoodsActivity.class.getName(), opened(area, R.id.goods_layout));
		assertEquals(PlazaAdminActivity.class.getName(), opened(area, R.id.information_layout));
		assertEquals(EditShopInformationActivity.class.getName(), opened(area, R.id.shop_layout));
		assertEquals(FriendsActivity.class.getName(), opened(area, R.id.ll_myfrends));
		assertEquals(AddGoodsActivity.class.getName(), opened(area, R.id.img_submitcommodity));
		assertEquals(AddInformationActivity.class.getName(), opened(area, R.id.img_sumbitinfo));
		assertEquals(SystemMessageActivity.class.getName(), opened(area, R.id.top_right_view));
		assertEquals(SecondEntityDetailActivity.class.getName(), opened(area, R.id.logo_image));

		// seen in My goods: the dot goes
		bindUploadService();
		// Running MyGoodsActivity through setup and then pause is the visit that marks the goods
		// comments as seen; a second area() is started so the dot is read as a newly built screen
		// shows it.
		Robolectric.buildActivity(MyGoodsActivity.class, new Intent(area, MyGoodsActivity.class)).setup().pause();
		assertEquals(View.INVISIBLE, area().findViewById(R.id.goods_ic_red).getVisibility());
	}

	@Test
	public void onlyAnOwnerWithAShopUsesTheArea() throws Exception {
		// The remainder keeps at most five digits, e.g. a nanoTime of 123456789 gives the name
		// bare56789, so reruns seldom reuse an owner.
		newOwner("bare" + System.nanoTime() % 100000);
		MainActivity area = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		// Without shop details, the add-goods button leads to shop editing instead of
		// AddGoodsActivity and shows the improve-information toast.
		assertEquals(EditShopInformationActivity.class.getName(), opened(area, R.id.img_submitcommodity));
		assertEquals(area.getString(R.string.admin_improve_information), ShadowToast.getTextOfLatestToast());

		login("13800000001", "123456");
		// isFinishing being true means the area closed itself as it started for this account.
		assertTrue(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).isFinishing());
	}
}
