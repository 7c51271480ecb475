/*
 * Exercises the goods detail page, its owner's delist and delete actions, the comment list with
 * replies, and the sale detail page against the test server. A 2000dp-tall screen lets the pages
 * lay out every row. Tests that change goods create their own in shop 1 with newGoods and remove
 * it from the server store at the end. The tests switch between two seeded accounts: a plain user
 * whose id is 3, and the owner account of shop 1, which sees edit controls. Each action is checked
 * through the started intent, a toast, a view's state, and the resulting server record.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welbeno.aileguang.Screens.*;

/** A tall screen, so that the pages lay out all their rows. */
@Config(qualifiers = "h2000dp")
public class GoodsTest extends ServerTestCase {

	private static Intent goods(int id) {
		// The goods id travels in extra_id, which the detail page reads.
		return intent(ThirdEntityDetailActivity.class).putExtra("extra_id", id);
	}

	/** A goods of shop 1 of its own, so that the test may change it. */
	private static JSONObject newGoods(String name) {
		// SaleURL is built from the name so that the buy button's intent can be checked. StateA 0
		// is the listed state that delisting changes to 1.
		return addRecord("thirdentities", "ThirdEntityID", "ThirdEntityName", name, "SecondEntityID", 1, "AssortmentID", 3,
				"Price", "88", "Introduction", "", "PhotoURL", "dress2.png", "DefaultPhotoURL", "dress2.png", "StateA", 0,
				"StateB", 0, "LabelIDs", "", "SaleURL", "http://shop.example/" + name, "AddTime", "2016-04-06 10:00:00");
	}

	@Test
	public void goodsPageIsFavouritedAndLeadsToShopChatBuyAndComments() throws Exception {
		final JSONObject bean = newGoods("真丝长裙");
		final int id = bean.getIntValue("ThirdEntityID");
		// login returns the signed-in user, and its id is used to look up the favourite record.
		final int user = login("13800000003", "123456").getUserID();
		ThirdEntityDetailActivity page = start(ThirdEntityDetailActivity.class, goods(id));
		View root = page.getWindow().getDecorView();
		assertTrue(shows(root, "真丝长裙"));
		// The shop name is not part of the new goods. It comes from shop 1's seeded record.
		assertTrue(texts(root).contains("丽人服饰"));

		page.findViewById(R.id.favorite).performClick();
		assertTrue(toasted(page.getString(R.string.msg_fav_success)));
		assertNotNull(findRecord("thirdfavorites", "UserID", user, "ThirdEntityID", id));
		// A second click on the favourite button asks for confirmation before removing the
		// favourite, hence confirm().
		page.findViewById(R.id.favorite).performClick();
		confirm();
		assertTrue(toasted(page.getString(R.string.msg_unfav_success)));
		assertNull(findRecord("thirdfavorites", "UserID", user, "ThirdEntityID", id));

		page.findViewById(R.id.contact).performClick();
		// Contact opens a chat with user 2, while entity_title opens the shop page with id 1.
		assertEquals(2, next(page).getIntExtra("extra_id", 0));
		page.findViewById(R.id.buy).performClick();
		assertEquals("http://shop.example/真丝长裙", next(page).getData().toString());
		tap(page.findViewById(R.id.imagesViewPager));
		assertEquals(AutoImagesActivity.class.getName(), nextClass(page));
		page.findViewById(R.id.entity_title).performClick();
		assertEquals(1, next(page).getIntExtra("extra_id", 0));
		page.findViewById(R.id.ll_new).performClick();
		// ll_new opens a list with queryType 1.
		assertEquals(1, next(page).getIntExtra("queryType", 0));
		page.findViewById(R.id.rl_dis).performClick();
		assertEquals(ThirdEntityDiscussActivity.class.getName(), nextClass(page));
		page.findViewById(R.id.share).performClick();
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		// the page is kept in the browse history
		MyViewActivity history = start(MyViewActivity.class, intent(MyViewActivity.class));
		assertTrue(texts(history.getWindow().getDecorView()).contains("真丝长裙"));
		// The new goods is taken straight out of the server store, so later tests don't list it.
		sServer.getStore().table("thirdentities").remove(bean);
	}

	@Test
	public void ownerDelistsAndDeletesTheGoodsWhichVisitorsThenCannotOpen() throws Exception {
		final JSONObject bean = newGoods("亚麻衬衫");
		final int id = bean.getIntValue("ThirdEntityID");
		login("liren", "123456");
		// EXTRA_EDIT opens the owner's view, whose more button shows the rl_dialog panel with the
		// edit, on/off and delete actions.
		final ThirdEntityDetailActivity page = start(ThirdEntityDetailActivity.class, goods(id).putExtra(ThirdEntityDetailActivity.EXTRA_EDIT, true));
		assertTrue(shows(page.getWindow().getDecorView(), "亚麻衬衫"));
		page.findViewById(R.id.more).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.rl_dialog).getVisibility());
		page.findViewById(R.id.goods_edit).performClick();
		assertEquals(com.welbeno.aileguang.admin.AddGoodsActivity.class.getName(), nextClass(page));
		// Delisting closes the page and sets StateA to 1 on the stored goods.
		page.findViewById(R.id.goods_onOff).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.isFinishing();
			}
		}));
		assertEquals(1, bean.getIntValue("StateA"));

		login("13800000003", "123456");
		ThirdEntityDetailActivity visitor = start(ThirdEntityDetailActivity.class, goods(id));
		// While delisted, a visitor gets the error_title_goods text instead of the goods.
		assertTrue(shows(visitor.getWindow().getDecorView(), visitor.getString(R.string.error_title_goods)));

		login("liren", "123456");
		// The owner can still open the delisted goods in edit mode and delete it.
		final ThirdEntityDetailActivity owner = start(ThirdEntityDetailActivity.class, goods(id).putExtra(ThirdEntityDetailActivity.EXTRA_EDIT, true));
		assertTrue(shows(owner.getWindow().getDecorView(), "亚麻衬衫"));
		owner.findViewById(R.id.more).performClick();
		// Delete goes through a confirmation dialog. Once the page closes, the record is gone from
		// the server.
		owner.findViewById(R.id.good_del).performClick();
		confirm();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return owner.isFinishing();
			}
		}));
		assertNull(findRecord("thirdentities", "ThirdEntityID", id));
	}

	@Test
	public void commentsAreRepliedToAddedAndDeleted() throws Exception {
		JSONObject bean = newGoods("针织开衫");
		final int goods = bean.getIntValue("ThirdEntityID");
		// A comment by user 1 on the new goods, so the signed-in user 3 can reply to it.
		addRecord("thirddiscuss", "DiscussID", "EntityID", goods, "UserID", 1, "ToUserID", 0, "DiscussContent", "颜色很正。",
				"State", 0, "AddTime", "2016-04-06 11:00:00");
		login("13800000003", "123456");
		// TOTAL_COUNT seeds the count in the title, which rises from 1 to 2 after the reply.
		final ThirdEntityDiscussActivity list = start(ThirdEntityDiscussActivity.class, intent(ThirdEntityDiscussActivity.class).putExtra("extra_id", goods).putExtra(ThirdEntityDiscussActivity.TOTAL_COUNT, 1));
		final View root = list.getWindow().getDecorView();
		assertTrue(shows(root, "颜色很正。"));
		list.findViewById(R.id.reply).performClick();
		// Reply uses startActivityForResult. Peeking leaves the intent queued and shows that it
		// targets user 1.
		Intent reply = org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent;
		assertEquals(1, reply.getIntExtra("toUserId", 0));

		// a reply: empty and too long texts are refused
		final ThirdEntityDiscussAddActivity add = start(ThirdEntityDiscussAddActivity.class, reply);
		add.findViewById(R.id.top_right_view).performClick();
		assertEquals(add.getString(R.string.discuss_no_content), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.content)).setText(new String(new char[101]).replace('\0', '长'));
		add.findViewById(R.id.top_right_view).performClick();
		assertEquals(add.getString(R.string.discuss_content_toolong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.content)).setText("谢谢，还有大码吗？");
		add.findViewById(R.id.top_right_view).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		}));
		// The reply is stored with UserID 3 (the signed-in user) and ToUserID 1.
		assertNotNull(findRecord("thirddiscuss", "EntityID", goods, "UserID", 3, "ToUserID", 1, "DiscussContent", "谢谢，还有大码吗？"));

		// Handing back RESULT_OK with no data makes the list show the reply prefixed with the
		// replied-to user's name and raise the count.
		org.robolectric.Shadows.shadowOf(list).receiveResult(reply, android.app.Activity.RESULT_OK, null);
		assertTrue(shows(root, "回复小美:谢谢，还有大码吗？"));
		assertTrue(shows(list.findViewById(R.id.top_center_view), list.getString(R.string.title_activity_thirdEntity_discuss) + "(2"
				+ list.getString(R.string.count_right)));
		// only one's own comment can be deleted
		ListView comments = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
		View other = viewWithText(comments, "颜色很正。"), mine = viewWithText(comments, "回复小美:谢谢，还有大码吗？");
		// A long press on someone else's comment leaves the delete panel hidden, while a long
		// press on one's own comment shows it.
		comments.getOnItemLongClickListener().onItemLongClick(comments, other, comments.getPositionForView(other), 0);
		assertEquals(View.GONE, list.findViewById(R.id.rl_dialog).getVisibility());
		comments.getOnItemLongClickListener().onItemLongClick(comments, mine, comments.getPositionForView(mine), 0);
		list.findViewById(R.id.delete).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !texts(root).contains("回复小美:谢谢，还有大码吗？");
			}
		}));
		// No comment by user 3 remains on this goods after the delete.
		assertNull(findRecord("thirddiscuss", "EntityID", goods, "UserID", 3));
		sServer.getStore().table("thirdentities").remove(bean);
	}

	@Test
	public void aShopBuysTheECommodityOfTheCode() throws Exception {
		login("13800000003", "123456");
		ThirdentitySaleDetailActivity sale = start(ThirdentitySaleDetailActivity.class,
				intent(ThirdentitySaleDetailActivity.class).putExtra("extra_id", 1));
		assertTrue(shows(sale.getWindow().getDecorView(), "牛仔短裤"));
		// For the plain user, the bottom bar with the sale button is hidden.
		assertEquals(View.GONE, sale.findViewById(R.id.ll_bottom).getVisibility());

		login("liren", "123456");
		final ThirdentitySaleDetailActivity shop = start(ThirdentitySaleDetailActivity.class,
				intent(ThirdentitySaleDetailActivity.class).putExtra("extra_id", 1));
		assertTrue(shows(shop.getWindow().getDecorView(), "高腰显腿长。"));
		// The shop confirms the sale. The button is then disabled and relabelled, and a goods with
		// the same name appears in shop 1.
		shop.findViewById(R.id.confirm_sale).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !shop.findViewById(R.id.confirm_sale).isEnabled();
			}
		}));
		assertEquals(shop.getString(R.string.sale_detail_be_saled), ((android.widget.TextView) shop.findViewById(R.id.confirm_sale)).getText().toString());
		JSONObject bought = findRecord("thirdentities", "SecondEntityID", 1, "ThirdEntityName", "牛仔短裤");
		assertNotNull(bought);
		// The goods created by the sale is removed, so that the next run starts from the seeded
		// data.
		sServer.getStore().table("thirdentities").remove(bought);
	}
}
