/*
 * Drives the photo screens as their owner and as a visitor. It covers setting an album cover,
 * saving, sharing, deleting and moving a photo, praise and comments, and the crop of an avatar
 * picked from the gallery. Each test seeds server records through addRecord and signs in through
 * the login screen. Started screens are then opened from the intent the previous screen sent, and
 * their results are handed back with back. Waits run the main looper until the screen, a toast or
 * a server record shows the expected state.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welbeno.aileguang.model.GphotoDiscuss;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoTest extends ScreenTestCase {

	/**
	 * The record gets the next free AlbumPhotoID in the photos table and is owned by UserID 1. A
	 * status of 1 makes the detail screen show the blocked notice instead of the photo.
	 */
	static JSONObject addPhoto(JSONObject album, int status) {
		return addRecord("photos", "AlbumPhotoID", "AlbumID", album.get("AlbumID"), "UserID", 1, "AlbumPhotoName", "trip2.png",
				"Status", status, "AddTime", "2016-05-01 09:30:00");
	}

	static Intent photoDetail(JSONObject photo) {
		return intent(PhotoDetailActivity.class).putExtra("extra_id", photo.getIntValue("AlbumPhotoID"));
	}

	@Test
	public void ownerSetsTheCoverSavesSharesAndDeletesAPhoto() throws Exception {
		// Saving to the device writes to external storage, which must read as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JSONObject album = AlbumTest.addAlbum("封面相册");
		JSONObject photo = addPhoto(album, 0);
		login("13800000001", "123456");
		Activity detail = start(PhotoDetailActivity.class, photoDetail(photo));
		shows(detail, "封面相册");
		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_set_cover).performClick();
		// Waits for the screen to show the album again after the cover request before the toast is
		// checked.
		shows(detail, "封面相册");
		toast("已设为相册封面");
		assertEquals("trip2.png", album.getString("FirstPhoto"));

		// The picture from the server must have replaced the placeholder before it can be saved.
		photoShown(detail, R.id.iv_photo);
		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_save_local).performClick();
		toast("图片已保存到：");

		shares(detail, R.id.iv_share);

		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_delete).performClick();
		// Two dialogs follow: the menu's delete item, then the confirming dialog's delete button.
		dialog().findViewById(R.id.delete).performClick();
		finished(detail);
		assertNull(findRecord("photos", "AlbumPhotoID", photo.get("AlbumPhotoID")));
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void ownerMovesAPhotoToAnotherAlbum() throws Exception {
		JSONObject from = AlbumTest.addAlbum("搬出相册");
		JSONObject to = AlbumTest.addAlbum("搬入相册");
		JSONObject photo = addPhoto(from, 0);
		login("13800000001", "123456");
		Activity detail = start(PhotoDetailActivity.class, photoDetail(photo));
		shows(detail, "搬出相册");
		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_move).performClick();
		Intent sent = next(detail);
		Activity choose = start(AlbumChooseActivity.class, sent);
		shows(choose, "搬入相册");
		// The id 0 is neither View.NO_ID nor a resource id, so tapRow climbs to the list row and
		// clicks it as an item. Choosing the album the photo is already in ends the chooser with
		// RESULT_CANCELED.
		tapRow(choose, "搬出相册", 0);
		assertTrue(choose.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(choose).getResultCode());

		// The same sent intent is reused, so the second chooser has the same photo to move.
		choose = start(AlbumChooseActivity.class, sent);
		shows(choose, "搬入相册");
		tapRow(choose, "搬入相册", 0);
		finished(choose);
		// photo is the record object addRecord put in the table, so this reads its AlbumID after
		// the server's move.
		assertEquals(to.get("AlbumID"), photo.get("AlbumID"));
		// The chooser's result goes back to the detail screen, which then raises the toast and
		// reloads.
		back(detail, sent, choose);
		assertEquals("照片已移动", ShadowToast.getTextOfLatestToast());
		shows(detail, "搬入相册");
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void visitorsOnlyDownloadAndDoNotSeeBannedPhotos() throws Exception {
		JSONObject album = AlbumTest.addAlbum("别人的相册");
		login("13800000003", "123456");
		Activity detail = start(PhotoDetailActivity.class, photoDetail(addPhoto(album, 0)));
		shows(detail, "别人的相册");
		assertTrue(detail.findViewById(R.id.iv_download).isShown());
		assertFalse(detail.findViewById(R.id.iv_share).isShown());
		assertFalse(detail.findViewById(R.id.top_right_view).isShown());

		// A second photo with status 1 in the same album.
		detail = start(PhotoDetailActivity.class, photoDetail(addPhoto(album, 1)));
		shows(detail, "该照片已被屏蔽");
	}

	/** A phone's height: the square photo leaves the comments no room on Robolectric's default 470dp. */
	@Test
	@Config(qualifiers = "h640dp")
	public void usersPraiseAndCommentOnAPhoto() throws Exception {
		JSONObject album = AlbumTest.addAlbum("评论相册");
		final JSONObject photo = addPhoto(album, 0);
		addRecord("photodiscuss", "AlbumDiscussID", "PhotoID", photo.get("AlbumPhotoID"), "UserID", 3, "ToUserID", 0, "Comment", "拍得不错");
		login("13800000001", "123456");
		Activity detail = start(PhotoDetailActivity.class, photoDetail(photo));
		shows(detail, "评论相册");
		detail.findViewById(R.id.ll_discuss).performClick();
		// The controller is kept so the screen can be paused and resumed as the user leaves it for
		// the editor and comes back.
		ActivityController<PhotoDiscussActivity> screen = screen(PhotoDiscussActivity.class, next(detail));
		final PhotoDiscussActivity discuss = screen.get();
		shows(discuss, "拍得不错");

		discuss.findViewById(R.id.rl_bottom_praise).performClick();
		// The button being enabled again, together with the toast, shows the praise request has
		// finished before the table is read.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return "点赞成功".equals(ShadowToast.getTextOfLatestToast()) && discuss.findViewById(R.id.rl_bottom_praise).isEnabled();
			}
		}, "praised");
		assertTrue(findRecord("photopraises", "AlbumPhotoID", photo.get("AlbumPhotoID"), "UserID", 1) != null);
		// A second tap on the same button takes the praise back, and its record leaves the table.
		discuss.findViewById(R.id.rl_bottom_praise).performClick();
		until(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("photopraises", "AlbumPhotoID", photo.get("AlbumPhotoID"), "UserID", 1) == null;
			}
		}, "praise taken back");

		discuss.findViewById(R.id.rl_bottom_dissuss).performClick();
		Activity write = start(EditDiscussActivity.class, next(discuss));
		screen.pause();
		type(write, R.id.edit_discuss, "谢谢夸奖");
		write.findViewById(R.id.top_right_view).performClick();
		finished(write);
		// The new comment is stored under the signed-in user, id 1.
		assertEquals(1, findRecord("photodiscuss", "Comment", "谢谢夸奖").getIntValue("UserID"));
		// Resuming lets the screen load its list again, which should now hold the new comment.
		screen.resume();
		final ListView list = ((PullToRefreshListView) discuss.findViewById(R.id.listView)).getRefreshableView();
		until(new Callable<Boolean>() {
			public Boolean call() {
				for (int i = 0; i < list.getCount(); i++) {
					if (list.getItemAtPosition(i) instanceof GphotoDiscuss && "谢谢夸奖".equals(((GphotoDiscuss) list.getItemAtPosition(i)).getComment())) {
						// Selecting the row scrolls it into the laid-out rows, so viewWithText can
						// find its view.
						list.setSelection(i);
						return viewWithText(list, "谢谢夸奖") != null;
					}
				}
				return false;
			}
		}, "comment shown");
		android.view.View row = viewWithText(list, "谢谢夸奖");
		// Climbs from the text to the list's direct child, the row view getPositionForView
		// accepts.
		while (row.getParent() != list) {
			row = (android.view.View) row.getParent();
		}
		int position = list.getPositionForView(row);
		// The long-click listener is called directly, with the position also given as the id.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		dialog().findViewById(R.id.delete).performClick();
		until(new Callable<Boolean>() {
			public Boolean call() {
				return findRecord("photodiscuss", "Comment", "谢谢夸奖") == null;
			}
		}, "comment deleted");
		assertEquals(Activity.RESULT_OK, shadowOf(discuss).getResultCode());
	}

	@Test
	public void addingAPhotoShowsItsForm() throws Exception {
		login("13800000001", "123456");
		Activity add = start(PhotoAddActivity.class, intent(PhotoAddActivity.class));
		shows(add, "添加照片");
		add.findViewById(R.id.layout_choose).performClick();
		// Tapping the choose area starts no screen and leaves the form open.
		assertNull(next(add));
		assertFalse(add.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anAvatarIsCroppedToASquare() throws Exception {
		// The 300 by 200 picture has real pixels only because the test runs in NATIVE graphics
		// mode.
		File picture = picture("face.png", 300, 200);
		login("13800000001", "123456");
		Activity profile = start(Register3Activity.class, intent(Register3Activity.class));
		profile.findViewById(R.id.img_persion_avatarphoto).performClick();
		dialog().findViewById(R.id.phone_album).performClick();
		// next consumes the gallery intent; the result hands the file's Uri back as if the gallery
		// had picked it, and the screen then sends the crop intent read below.
		shadowOf(profile).receiveResult(next(profile), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent sent = next(profile);
		Activity crop = start(CropImageActivity.class, sent);
		crop.findViewById(R.id.submitBtn).performClick();
		finished(crop);
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		android.graphics.Bitmap cropped = android.graphics.BitmapFactory.decodeFile(((Uri) sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The saved crop is square although its source was 300 by 200.
		assertEquals(260, cropped.getWidth());
		assertEquals(260, cropped.getHeight());
		back(profile, sent, crop);
	}
}
