/*
 * Robolectric tests of the wardrobe screens. They cover browsing a press by season, the picture
 * pager reloading after a photo is deleted, adding and editing clothes, sharing, saving and
 * deleting a photo, what a visitor may do, choosing who may see a press, searching by name, and
 * goods tags created on the server. Tests either add their own clothes rows with addClothes or
 * addRecord and open the photo screen through dressshow, or begin at the owner's wardrobe through
 * myWardrobe. They click views by id, step to each next screen with open, and check texts, enabled
 * states, toasts, dialogs and the rows the server store holds afterwards.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Feature;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WardrobeTest extends ScreenTestCase {

	/** Clothes of user 1 in a press the other tests don't browse. */
	static JSONObject addClothes(String name, int status) {
		// Status 0 leaves the clothes visible, and 1 is the banned case that the visitor test
		// expects to read as 该照片已被屏蔽. The photo name top1.png is what the edit test later expects
		// to be kept.
		return addRecord("clothes", "ClothesPhotoID", "ClothesPressID", 9, "UserID", 1, "ClothesName", name,
				"ClothesPhotoName", "top1.png", "Comment", "", "Season", 1, "Status", status);
	}

	static Intent dressshow(JSONObject clothes, int owner) {
		// Only the id and the photo name go into the model; the screen then shows the name from
		// the row, as the tests read it on screen. The tests pass 1 as owner, the UserID that
		// addClothes writes, so whether the viewer is the owner depends only on who is logged in.
		ClothesDetail model = new ClothesDetail();
		model.setClothesPhotoID(clothes.getIntValue("ClothesPhotoID"));
		model.setClothesPhotoName(clothes.getString("ClothesPhotoName"));
		return intent(WardrobeDressshow.class)
				.putExtra("model", model).putExtra("clotheslist", new ArrayList<Object>()).putExtra("viewuserid", owner);
	}

	/**
	 * The first press shows one photo (1/1), and its summer tab is empty. Adding from the album
	 * then carries press 1 and season 2, taken from the summer tab just chosen. Back on spring,
	 * the top-right button switches to a grid whose single cell opens the clothes with its name
	 * and its type-season line.
	 */
	@Test
	public void ownerBrowsesAPressBySeasonAndOpensAPhoto() throws Exception {
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.fl_item1_photo).performClick();
		Activity detail = open(press);
		shows(detail, "1/1");
		detail.findViewById(R.id.tv_wardrobe_detail_summer).performClick();
		shows(detail, "您的衣橱里还没有本季衣服，快去添加吧");
		detail.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		ClothesDetail added = (ClothesDetail) next(detail).getSerializableExtra("clothesmodel");
		assertEquals(1, added.getClothesPressID());
		// Season numbers count from 1; summer gives 2 here, and in the add test the third choice,
		// 冬季, is stored as 3.
		assertEquals(2, added.getSeason());

		detail.findViewById(R.id.tv_wardrobe_detail_spring).performClick();
		detail.findViewById(R.id.top_right_view).performClick();
		GridView grid = ((PullToRefreshGridView) detail.findViewById(R.id.gd_wardrobe_main)).getRefreshableView();
		filled(grid, 1);
		grid.getChildAt(0).performClick();
		Activity show = open(detail);
		shows(show, "条纹衬衫");
		shows(show, "上衣-春秋季");
	}

	/**
	 * Two rows in press 10 give 1/2. With the pager left on the second page, the second row is
	 * removed from the store while the screen is paused. On resume the screen reloads to 1/1, and
	 * the page tagged "view0" opens the row that is left.
	 */
	@Test
	public void aPressReloadedShorterOpensThePhotoLeft() throws Exception {
		login("13800000001", "123456");
		addRecord("clothes", "ClothesPhotoID", "ClothesPressID", 10, "UserID", 1, "ClothesName", "留下的裙子",
				"ClothesPhotoName", "skirt1.png", "Comment", "", "Season", 1, "Status", 0);
		JSONObject gone = addRecord("clothes", "ClothesPhotoID", "ClothesPressID", 10, "UserID", 1, "ClothesName", "删掉的裙子",
				"ClothesPhotoName", "skirt1.png", "Comment", "", "Season", 1, "Status", 0);
		ActivityController<WardrobeDetailActivity> detail = screen(WardrobeDetailActivity.class, intent(WardrobeDetailActivity.class)
				.putExtra("clothesid", 10).putExtra("viewuserid", 1).putExtra("clotheslist", new ArrayList<Object>()));
		shows(detail.get(), "1/2");
		ViewPager pager = (ViewPager) detail.get().findViewById(R.id.vp_wardrobe_bigpicture);
		pager.setCurrentItem(1, false);
		shows(detail.get(), "2/2");
		// while the user is away on the last page, one of the two photos is deleted
		detail.pause();
		sServer.getStore().table("clothes").remove(gone);
		detail.resume();
		shows(detail.get(), "1/1");
		// Pages are tagged "view" plus their index, so "view0" is the only page left.
		pager.findViewWithTag("view0").performClick();
		assertEquals("留下的裙子", ((ClothesDetail) next(detail.get()).getSerializableExtra("model")).getClothesName());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ownerAddsClothesWithPhotoNameTypeAndSeason() throws Exception {
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.ll_item1_text).performClick();
		Activity edit = open(press);
		shows(edit, "上衣");
		edit.findViewById(R.id.initPhoto).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		File picture = picture("dress.png", 40, 40);
		// receiveResult answers the intent that the album button started, so the screen's
		// onActivityResult gets RESULT_OK with the file Uri.
		shadowOf(edit).receiveResult(next(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		input(edit, R.id.ll_wardrobe_name, "格子长裙");
		choose(edit, R.id.ll_wardrobe_type, 1);
		shows(edit, "裙装");
		assertFalse(edit.findViewById(R.id.btn_wardrobe_edt_submit).isEnabled());
		choose(edit, R.id.ll_wardrobe_season, 2);
		shows(edit, "冬季");
		assertTrue(edit.findViewById(R.id.btn_wardrobe_edt_submit).isEnabled());

		edit.findViewById(R.id.btn_wardrobe_edt_submit).performClick();
		finished(edit);
		JSONObject clothes = findRecord("clothes", "ClothesName", "格子长裙");
		assertEquals(2, clothes.getIntValue("ClothesPressID"));
		assertEquals(3, clothes.getIntValue("Season"));
		assertTrue(sServer.getStore().file(clothes.getString("ClothesPhotoName")).length() > 0);
	}

	@Test
	public void editingClothesKeepsItsPhoto() throws Exception {
		login("13800000001", "123456");
		WardrobeDressshow show = start(WardrobeDressshow.class, dressshow(addClothes("旧名字", 0), 1));
		shows(show, "旧名字");
		show.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.authconfig).performClick();
		Intent toEdit = next(show);
		Activity edit = start(EditWardrobeDetail.class, toEdit);
		shows(edit, "修改衣物");
		input(edit, R.id.ll_wardrobe_name, "新名字");
		edit.findViewById(R.id.btn_wardrobe_edt_submit).performClick();
		finished(edit);
		back(show, toEdit, edit);
		shows(show, "新名字");
		assertEquals("top1.png", findRecord("clothes", "ClothesName", "新名字").getString("ClothesPhotoName"));
	}

	@Test
	public void ownerSharesSavesAndDeletesClothes() throws Exception {
		login("13800000001", "123456");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WardrobeDressshow show = start(WardrobeDressshow.class, dressshow(addClothes("要删的裙子", 0), 1));
		shows(show, "要删的裙子");
		shares(show, R.id.top_right_view);

		photoShown(show, R.id.img_dressshow);
		show.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.photograph).performClick();
		toast("图片已保存到：");

		show.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		dialog().findViewById(R.id.alertPositiveButton).performClick();
		finished(show);
		assertNull(findRecord("clothes", "ClothesName", "要删的裙子"));
	}

	@Test
	public void aWardrobeVisitedIsNotShownAsTheNextUsersOwn() throws Exception {
		login("13800000003", "123456");
		shows(start(MyClothesPressActivity.class, intent(MyClothesPressActivity.class).putExtra("extra_id", 1)), "裙装");
		// the session ends before the user's own wardrobe answers: the grid keeps what it showed first
		signedInElsewhere("13800000003", "123456");
		MyClothesPressActivity own = start(MyClothesPressActivity.class, intent(MyClothesPressActivity.class).putExtra("extra_id", 3));
		assertTrue(answered());
		assertFalse(texts(own.getWindow().getDecorView()).contains("裙装"));
	}

	@Test
	public void visitorsOnlySaveAndDoNotSeeBannedClothes() throws Exception {
		login("13800000003", "123456");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WardrobeDressshow show = start(WardrobeDressshow.class, dressshow(addClothes("好看的衬衫", 0), 1));
		shows(show, "好看的衬衫");
		assertFalse(show.findViewById(R.id.top_right_view).isShown());
		photoShown(show, R.id.img_dressshow);
		show.findViewById(R.id.top_right_more).performClick();
		toast("图片已保存到：");
		assertFalse(dialog().isShowing());

		show = start(WardrobeDressshow.class, dressshow(addClothes("被屏蔽的衬衫", 1), 1));
		shows(show, "该照片已被屏蔽");
	}

	@Test
	public void ownerChoosesTheFriendsWhoMaySeeAPress() throws Exception {
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.fl_item2_photo).performClick();
		Activity detail = open(press);
		shows(detail, "裙装");
		detail.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.authconfig).performClick();
		Activity auth = open(detail);
		shows(auth, "阿杰");
		ListView list = (ListView) auth.findViewById(R.id.lv_warderob_auth);
		list.performItemClick(list.getChildAt(0), 0, 0);
		auth.findViewById(R.id.top_right_view).performClick();
		finished(auth);
		assertEquals(3, findRecord("wardrobeauths", "ClothesPressID", 2).getIntValue("FriendUserID"));
	}

	@Test
	public void searchFindsClothesByName() throws Exception {
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.top_right_view).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		type(press, R.id.top_center_view, "白色");
		press.findViewById(R.id.top_right_view).performClick();
		Activity search = open(press);
		filled((ViewGroup) search.findViewById(R.id.ll_goods), 1);
		search.findViewById(R.id.ll_item1_photo).performClick();
		shows(open(search), "白色长裙");

		type(search, R.id.top_center_view, "没有这件");
		search.findViewById(R.id.top_right_view).performClick();
		filled((ViewGroup) search.findViewById(R.id.ll_empty), 0);
	}

	@Test
	public void goodsTagsAreCreatedOnTheServerAndReturned() throws Exception {
		login("liren", "123456");
		Intent intent = intent(EditTagsActivity.class)
				.putExtra("extra_name", "商品标签").putExtra("extra_content", new ArrayList<Feature>()).putExtra("extra_code", 7);
		EditTagsActivity tags = start(EditTagsActivity.class, intent);
		tags.findViewById(R.id.addTagBtn).performClick();
		assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());
		type(tags, R.id.tagEditText, "复古风，百搭款");
		tags.findViewById(R.id.addTagBtn).performClick();
		shows(tags, "百搭款");
		assertEquals(2, findRecord("labels", "LabelName", "复古风").getIntValue("LabelType"));
		type(tags, R.id.tagEditText, "复古风");
		tags.findViewById(R.id.addTagBtn).performClick();
		assertEquals("该标签已存在", ShadowToast.getTextOfLatestToast());
		tags.findViewById(R.id.top_right_view).performClick();
		assertEquals(7, shadowOf(tags).getResultCode());
		List<Feature> result = (List<Feature>) shadowOf(tags).getResultIntent().getSerializableExtra("7");
		assertEquals("百搭款", result.get(1).getFeatureName());
		assertEquals(findRecord("labels", "LabelName", "百搭款").getIntValue("LabelID"), result.get(1).getFeatureID());
	}
}
