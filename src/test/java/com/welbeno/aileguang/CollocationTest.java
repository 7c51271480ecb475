/*
 * Drives the outfit screens of the wardrobe against the test server's store: listing, viewing,
 * sharing and deleting an outfit, building one from a wardrobe piece and a gallery photo, the
 * seven-piece cap, and what other users see. addOutfit seeds store rows that the screens later
 * load, while openOutfit, tapPiece and openPress wait on or tap views of a screen that is already
 * started. Each test checks both what the screens show and the store rows they wrote back, so the
 * tests rely on seeded data such as the outfit 约会装 and user 1's piece 2.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.CollocationInfo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollocationTest extends ScreenTestCase {

	/** An outfit of user 1: her piece 条纹衬衫 (id 2), then photos not from her wardrobe. */
	static JSONObject addOutfit(String name, int photos) {
		// The second argument names the id column, and the returned record holds the new
		// ClothesCollocationID, which every photo row below links to.
		JSONObject outfit = addRecord("collocations", "ClothesCollocationID", "UserID", 1, "ClothesCollocationName", name, "Status", 0);
		// Only the first row (i == 0) points at piece 2 with top1.png; each later row has
		// ClothesPhotoID 0 and skirt1.png. With photos = 3 the outfit gets one piece row and two
		// photo rows, and with photos = 0 it gets none.
		for (int i = 0; i < photos; i++) {
			addRecord("collocationphotos", "CollocationPhotoID", "ClothesCollocationID", outfit.get("ClothesCollocationID"),
					"ClothesPhotoID", i == 0 ? 2 : 0, "ClothesPhotoName", i == 0 ? "top1.png" : "skirt1.png", "Status", 0);
		}
		return outfit;
	}

	/** Opens the outfit of that name in the list. */
	static Activity openOutfit(Activity list, String name) throws Exception {
		// Waits for the name before tapping so the list has its rows; open then builds the screen
		// that the row tap asked for.
		shows(list, name);
		tapRow(list, name, 0);
		return open(list);
	}

	/** Taps the piece at index on the wardrobe page of the outfit editor, once the press opened there is shown. */
	static void tapPiece(final Activity editor, final int index, final String press) throws Exception {
		final GridView grid = ((PullToRefreshGridView) editor.findViewById(R.id.gd_wardrobe_main)).getRefreshableView();
		// The press name of the adapter item is checked as well as the child count, so the click
		// lands on a piece of the chosen press rather than on whatever the grid held before.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getChildCount() > index && press.equals(((ClothesDetail) grid.getAdapter().getItem(index)).getClothesPressName());
			}
		}, press + " shown");
		grid.getChildAt(index).performClick();
	}

	static void openPress(Activity editor, int index) {
		GridView presses = (GridView) editor.findViewById(R.id.grid_wardrobe);
		// index serves as both the child index and the adapter position, which match only while
		// the grid has not scrolled.
		presses.performItemClick(presses.getChildAt(index), index, 0);
	}

	@Test
	public void ownerViewsSharesAndDeletesAnOutfit() throws Exception {
		// Piece 2 is the first row, so the main image opens that piece, and grid position 1 is a
		// plain photo that opens the image pager.
		addOutfit("通勤装", 3);
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.my_arrange).performClick();
		Activity list = open(press);
		// 约会装 is already in the seed, so seeing it shows the list has loaded before the new outfit
		// is looked for.
		shows(list, "约会装");
		// Only the intent started by the top-right button is checked; the editor itself is not run
		// here.
		list.findViewById(R.id.top_right_view).performClick();
		assertEquals(WardrobeCollocationEdtActivity.class.getName(), next(list).getComponent().getClassName());
		Activity detail = openOutfit(list, "通勤装");
		shows(detail, "通勤装");

		detail.findViewById(R.id.img_collocationdetail_main).performClick();
		Intent piece = next(detail);
		assertEquals(2, ((ClothesDetail) piece.getSerializableExtra("model")).getClothesPhotoID());
		GridView grid = (GridView) detail.findViewById(R.id.gd_collocationdetail_main);
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		assertEquals(AutoImagesActivity.class.getName(), next(detail).getComponent().getClassName());

		shares(detail, R.id.top_right_view);

		// The more menu's phone_album entry, then the alert's positive button, delete the outfit:
		// the detail finishes, the store row is gone and the result is RESULT_OK.
		detail.findViewById(R.id.top_right_more).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		dialog().findViewById(R.id.alertPositiveButton).performClick();
		finished(detail);
		assertNull(findRecord("collocations", "ClothesCollocationName", "通勤装"));
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void theOutfitEditorStopsLoadingWhenTheWardrobesAreRefused() throws Exception {
		// Signing in again elsewhere makes the server refuse the editor's wardrobe request as an
		// expired login; the editor must toast that and close its loading dialog.
		login("13800000001", "123456");
		signedInElsewhere("13800000001", "123456");
		WardrobeCollocationEdtActivity editor = start(WardrobeCollocationEdtActivity.class,
				intent(WardrobeCollocationEdtActivity.class).putExtra("model", new CollocationInfo()));
		assertTrue(answered());
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.mLoadingDialog.isShowing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ownerMakesAnOutfitOfAPieceAndAPhoto() throws Exception {
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.go_arrange).performClick();
		Activity editor = open(press);
		shows(editor, "上衣");
		// Opens the first press, then taps its first piece once that item's press name reads 上衣,
		// which makes the counter read 1 of 7.
		openPress(editor, 0);
		tapPiece(editor, 0, "上衣");
		shows(editor, "已选 1/7 件");

		// The ok button only sends an intent to the naming screen; the test starts that screen
		// from the intent itself.
		editor.findViewById(R.id.img_collaction_ok).performClick();
		Intent sent = next(editor);
		Activity name = start(EditCollocationActivity.class, sent);
		shows(name, "新建搭配");
		// Saving without a name only toasts and leaves the naming screen open.
		name.findViewById(R.id.top_right_view).performClick();
		assertEquals("搭配名称不能为空", ShadowToast.getTextOfLatestToast());
		type(name, R.id.edt_collocation_edt_name, "周末装");
		GridView tiles = (GridView) name.findViewById(R.id.gd_collocation_edit_main);
		tiles.performItemClick(tiles.getChildAt(1), 1, 1);
		// The typed name outlives this return to the editor: the second naming screen below opens
		// with 周末装 already filled in.
		back(editor, sent, name);

		// The camera menu's phone_album entry asks for a gallery pick, and receiveResult answers
		// it with a file Uri, adding the photo as the second of seven.
		editor.findViewById(R.id.img_top_camera).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		shadowOf(editor).receiveResult(next(editor), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("scarf.png", 50, 50))));
		shows(editor, "已选 2/7 件");
		editor.findViewById(R.id.img_collaction_ok).performClick();
		sent = next(editor);
		Activity named = start(EditCollocationActivity.class, sent);
		assertEquals("周末装", ((EditText) named.findViewById(R.id.edt_collocation_edt_name)).getText().toString());
		// This save finishes the naming screen and, once its result is handed back, the editor
		// too.
		named.findViewById(R.id.top_right_view).performClick();
		finished(named);
		back(editor, sent, named);
		assertTrue(editor.isFinishing());
		// The saved wardrobe piece keeps ClothesPhotoID 2 and its file top1.png, while the gallery
		// photo has ClothesPhotoID 0 and a non-empty file uploaded to the server's store.
		Object id = findRecord("collocations", "ClothesCollocationName", "周末装").get("ClothesCollocationID");
		assertEquals(2, findRecord("collocationphotos", "ClothesCollocationID", id, "ClothesPhotoName", "top1.png").getIntValue("ClothesPhotoID"));
		JSONObject photo = findRecord("collocationphotos", "ClothesCollocationID", id, "ClothesPhotoID", 0);
		assertTrue(sServer.getStore().file(photo.getString("ClothesPhotoName")).length() > 0);
	}

	@Test
	public void othersOnlyLookAtAUsersOutfits() throws Exception {
		login("13800000003", "123456");
		Activity list = start(CollocationBrower.class, intent(CollocationBrower.class).putExtra("viewuserid", 1));
		shows(list, "TA的搭配");
		// isShown is false when the view or any ancestor is not visible, so this holds however the
		// owner buttons were hidden.
		assertFalse(list.findViewById(R.id.top_right_view).isShown());
		Activity detail = openOutfit(list, "约会装");
		shows(detail, "约会装");
		assertFalse(detail.findViewById(R.id.top_right_more).isShown());
		assertFalse(detail.findViewById(R.id.top_right_view).isShown());

		list = start(CollocationBrower.class, intent(CollocationBrower.class).putExtra("viewuserid", 2));
		// A user with no outfits gets the empty-list text instead of rows.
		shows(list, "TA还没有搭配");
	}

	@Test
	public void anOutfitHoldsSevenPiecesAtMostAndEditingKeepsThoseLeft() throws Exception {
		// Seven rows put the outfit at the cap from the start.
		JSONObject outfit = addOutfit("七件套", 7);
		MyClothesPressActivity press = myWardrobe();
		press.findViewById(R.id.my_arrange).performClick();
		Activity detail = openOutfit(open(press), "七件套");
		shows(detail, "七件套");
		detail.findViewById(R.id.top_right_more).performClick();
		// On an owned outfit, the more menu's photograph entry opens the editor with all seven
		// pieces already chosen.
		dialog().findViewById(R.id.photograph).performClick();
		Activity editor = open(detail);
		shows(editor, "已选 7/7 件");
		// At 7 of 7, a searched piece is refused with a toast and nothing is added.
		type(editor, R.id.edt_top_search, "长裙");
		editor.findViewById(R.id.img_top_search).performClick();
		GridView found = (GridView) editor.findViewById(R.id.gd_wardrobe_search);
		filled(found, 1);
		found.getChildAt(0).performClick();
		assertEquals("最多只能选择7件单品", ShadowToast.getTextOfLatestToast());

		View strip = editor.findViewById(R.id.lv_collaction_main);
		((android.view.ViewGroup) strip).getChildAt(6).findViewById(R.id.del).performClick();
		shows(editor, "已选 6/7 件");
		editor.findViewById(R.id.img_collaction_ok).performClick();
		Activity name = open(editor);
		// The naming screen reads 编辑搭配 here, not the 新建搭配 of a new outfit.
		shows(name, "编辑搭配");
		type(name, R.id.edt_collocation_edt_name, "六件套");
		name.findViewById(R.id.top_right_view).performClick();
		finished(name);
		// The record returned by addOutfit is read again after the save, so the server's rename
		// shows in that same object.
		assertEquals("六件套", outfit.getString("ClothesCollocationName"));
		int left = 0;
		// Counts the photo rows still linked to the outfit, comparing ids with equals since both
		// are boxed store values: 7 seeded minus the one deleted leaves 6.
		for (JSONObject photo : sServer.getStore().table("collocationphotos")) {
			left += photo.get("ClothesCollocationID").equals(outfit.get("ClothesCollocationID")) ? 1 : 0;
		}
		assertEquals(6, left);
	}
}
