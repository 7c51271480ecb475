/*
 * Robolectric tests of the album screens: creating an album, uploading picked photos, viewing as
 * pager or grid, visitor limits, and editing or deleting an album. The device gallery is replaced
 * by the Gallery provider, which lists whatever paths gallery() was given, and UploadService is
 * bound before each test so uploads can run. Tests start on user 1's album list or an album's
 * detail screen, click through the screens, and check both what is shown and the server's album
 * and photo records.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.localalbum.ui.LocalAlbum;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.service.UploadService;
import com.welbeno.aileguang.ui.GalleryFlow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumTest extends ScreenTestCase {

	/** The device's gallery as MediaStore lists it: the pictures at the paths given to gallery(). */
	public static class Gallery extends ContentProvider {
		/**
		 * Shared by every instance; gallery() must set it before the provider is queried.
		 */
		static String[] sPaths;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query, whatever its arguments, gives one DATA column with one row for each
			// path, or no rows after gallery() with no arguments.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String path : sPaths) {
				cursor.addRow(new Object[] { path });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Sets the listed paths and registers the provider under MediaStore's authority, so image
	 * queries reach it.
	 */
	static void gallery(String... paths) {
		Gallery.sPaths = paths;
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
	}

	/** Binding UploadService gives the running service, as the system does for a declared service. */
	@Before
	public void uploadServiceRuns() {
		// The binder comes from a service Robolectric has created, so a bound screen talks to a
		// running UploadService.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), UploadService.class),
				Robolectric.setupService(UploadService.class).onBind(null));
	}

	/**
	 * Adds an album for user 1 with no viewers and no cover photo.
	 */
	static JSONObject addAlbum(String name) {
		return addRecord("albums", "AlbumID", "AlbumName", name, "UserID", 1, "LookUserID", "", "FirstPhoto", "");
	}

	/** Waits until the albums screen lists the album of that name (the gallery shows only those around the selected one). */
	static GalleryFlow listed(Activity albums, final String name) throws Exception {
		// Polls the adapter rather than the visible children, since the gallery shows only part of
		// its items.
		final GalleryFlow gallery = (GalleryFlow) albums.findViewById(R.id.gallery_flow);
		until(new Callable<Boolean>() {
			public Boolean call() {
				for (int i = 0; i < gallery.getCount(); i++) {
					if (name.equals(((Galbum) gallery.getItemAtPosition(i)).getAlbumName())) {
						return true;
					}
				}
				return false;
			}
		}, name + " listed");
		return gallery;
	}

	/** Opens user 1's albums and taps the one of that name. */
	static Activity openAlbum(String name) throws Exception {
		// Opens the album list as user 1's albums whoever is logged in; the name must be listed
		// before it can be tapped.
		Activity albums = start(MyAlbumActivity.class, intent(MyAlbumActivity.class).putExtra("extra_userid", 1));
		GalleryFlow gallery = listed(albums, name);
		for (int i = 0; i < gallery.getCount(); i++) {
			if (name.equals(((Galbum) gallery.getItemAtPosition(i)).getAlbumName())) {
				// The item is selected before the click so the click lands on the selected album.
				gallery.setSelection(i);
				gallery.performItemClick(null, i, i);
			}
		}
		// Returns the detail screen that the tap started.
		return open(albums);
	}

	/**
	 * Intent for the detail screen of a stored album, with user 1 as its owner.
	 */
	static Intent albumDetail(JSONObject album) {
		return intent(AlbumDetailActivity.class).putExtra("extra_id", album.getIntValue("AlbumID"))
				.putExtra("extra_name", album.getString("AlbumName")).putExtra("album_owner", 1);
	}

	/**
	 * Creates an album as its owner, picks one gallery photo for it, and checks that the photo's
	 * file reached the server.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ownerCreatesAnAlbumAndUploadsPickedPhotos() throws Exception {
		String path = picture("beach.png", 60, 40).getAbsolutePath();
		gallery(path);
		login("13800000001", "123456");
		Activity albums = start(MyAlbumActivity.class, intent(MyAlbumActivity.class).putExtra("extra_userid", 1));
		// Waits for the seeded album so the list has loaded before add is tapped.
		listed(albums, "西湖游");
		albums.findViewById(R.id.add_album).performClick();
		Activity add = open(albums);
		// Saving with an empty name is refused with a toast.
		add.findViewById(R.id.top_right_view).performClick();
		assertEquals("相册名称不能为空", ShadowToast.getTextOfLatestToast());
		type(add, R.id.text_name, "毕业照");
		add.findViewById(R.id.top_right_view).performClick();
		Intent sent = asked(add);
		// The album record exists as soon as saving asks for the picker, before any photo is
		// chosen.
		JSONObject album = findRecord("albums", "AlbumName", "毕业照");
		Activity picker = start(LocalAlbum.class, sent);
		shows(picker, path);
		tapRow(picker, path, 0);
		viewWithText(picker.getWindow().getDecorView(), "完成").performClick();
		// The picker's result goes back to the add screen, which then asks for the new album's
		// detail screen.
		back(add, sent, picker);
		Intent toDetail = asked(add);
		Activity detail = start(AlbumDetailActivity.class, toDetail);
		shows(detail, "毕业照");
		// Confirming the dialog lets the upload go ahead; the later owner test waits for this
		// dialog as the mobile-data question.
		dialog().findViewById(R.id.alertPositiveButton).performClick();
		shows(detail, "1/1");
		JSONObject photo = findRecord("photos", "AlbumID", album.get("AlbumID"));
		// The new photo's record names a stored file, and that file must have content.
		assertTrue(sServer.getStore().file(photo.getString("AlbumPhotoName")).length() > 0);
	}

	@Test
	public void albumsOpenAsAPagerOrAGridOfPhotos() throws Exception {
		login("13800000001", "123456");
		Activity detail = openAlbum("西湖游");
		// The seeded album holds two photos, so the pager counter starts at 1/2.
		shows(detail, "1/2");
		// The toggle switches from the pager to the grid, which must fill with both photos.
		detail.findViewById(R.id.ib_change).performClick();
		GridView grid = (GridView) detail.findViewById(R.id.gv_photo);
		filled(grid, 2);
		grid.getChildAt(1).performClick();
		Intent photo = next(detail);
		assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals(1, photo.getIntExtra("extra_id", 0));

	}

	/**
	 * Gives an album two photos that differ only in Status, then views it as user 3.
	 */
	@Test
	public void visitorsSeeTheAllowedPhotosOnly() throws Exception {
		JSONObject album = addAlbum("海边");
		addRecord("photos", "AlbumPhotoID", "AlbumID", album.get("AlbumID"), "UserID", 1, "AlbumPhotoName", "trip1.png", "Status", 0);
		addRecord("photos", "AlbumPhotoID", "AlbumID", album.get("AlbumID"), "UserID", 1, "AlbumPhotoName", "trip2.png", "Status", 1);
		login("13800000003", "123456");
		Activity albums = start(MyAlbumActivity.class, intent(MyAlbumActivity.class).putExtra("extra_userid", 1));
		listed(albums, "海边");
		// A visitor gets no add-album button.
		assertFalse(albums.findViewById(R.id.add_album).isShown());
		Activity detail = start(AlbumDetailActivity.class, albumDetail(album));
		// The visitor's counter is 1/1, so one of the two photos is withheld; the edit and add
		// controls stay hidden as well.
		shows(detail, "1/1");
		assertFalse(detail.findViewById(R.id.top_right_view).isShown());
		assertFalse(detail.findViewById(R.id.tv_add).isShown());
	}

	/**
	 * Finishing the picker with nothing chosen must still dismiss the loading dialog.
	 */
	@Test
	public void aPickOfNoPhotoEndsTheLoading() throws Exception {
		// Called with no paths, so the picker lists no photos.
		gallery();
		addAlbum("空相册");
		login("13800000001", "123456");
		Activity detail = openAlbum("空相册");
		shows(detail, "空相册");
		// Makes sure the server has answered before add is tapped.
		assertTrue(answered());
		detail.findViewById(R.id.tv_add).performClick();
		Intent sent = next(detail);
		Activity picker = start(LocalAlbum.class, sent);
		viewWithText(picker.getWindow().getDecorView(), "完成").performClick();
		back(detail, sent, picker);
		// The loading dialog must close by itself once the empty pick comes back.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return !dialog().isShowing();
			}
		}, "loading ended");
	}

	/**
	 * Runs an owner through the whole life of an album: adding a photo, renaming, choosing
	 * viewers, and deleting.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ownerAddsPhotosRenamesAnAlbumChoosesItsViewersAndDeletesIt() throws Exception {
		String path = picture("autumn.png", 60, 40).getAbsolutePath();
		gallery(path);
		JSONObject album = addAlbum("旅行");
		login("13800000001", "123456");
		final Activity detail = openAlbum("旅行");
		shows(detail, "旅行");
		// A new album without photos shows the empty view before anything is added.
		assertTrue(detail.findViewById(R.id.ll_empty).isShown());
		detail.findViewById(R.id.tv_add).performClick();
		Intent sent = next(detail);
		Activity picker = start(LocalAlbum.class, sent);
		shows(picker, path);
		tapRow(picker, path, 0);
		viewWithText(picker.getWindow().getDecorView(), "完成").performClick();
		back(detail, sent, picker);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return dialog().findViewById(R.id.alertPositiveButton) != null;
			}
		}, "asked about mobile data");
		dialog().findViewById(R.id.alertPositiveButton).performClick();
		shows(detail, "1/1");
		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_edit).performClick();
		Intent toEdit = next(detail);
		final Activity edit = start(AlbumEditActivity.class, toEdit);
		// Save is enabled only once the album has loaded, so editing waits for it.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return edit.findViewById(R.id.top_right_view).isEnabled();
			}
		}, "album loaded");
		edit.findViewById(R.id.layout_permission).performClick();
		Intent toViewers = next(edit);
		Activity viewers = start(AlbumPermissionActivity.class, toViewers);
		shows(viewers, "阿杰");
		// Ticking 阿杰 is what sets the album's viewer list, checked below as user 3.
		tapRow(viewers, "阿杰", R.id.layout_friend);
		viewers.onBackPressed();
		back(edit, toViewers, viewers);
		// a second visit: the rows the cache filled are reused for the server's answer
		edit.findViewById(R.id.layout_permission).performClick();
		toViewers = next(edit);
		viewers = start(AlbumPermissionActivity.class, toViewers);
		shows(viewers, "阿杰");
		// Waiting for the server's answer between the two checks makes the second one see the rows
		// after they were reused for that answer.
		assertTrue(answered());
		shows(viewers, "阿杰");
		viewers.onBackPressed();
		back(edit, toViewers, viewers);
		type(edit, R.id.text_name, "秋天的旅行");
		edit.findViewById(R.id.top_right_view).performClick();
		// Saving finishes the edit screen once the server has stored both the new name and the
		// viewer.
		finished(edit);
		assertEquals("秋天的旅行", album.getString("AlbumName"));
		// The viewer list is stored as the viewers' user IDs; with one viewer ticked it holds just
		// 3.
		assertEquals("3", album.getString("LookUserID"));
		back(detail, toEdit, edit);
		shows(detail, "秋天的旅行");

		// Deleting goes through the top-right menu and a confirm, then finishes the detail screen
		// and removes the album record.
		detail.findViewById(R.id.top_right_view).performClick();
		dialog().findViewById(R.id.tv_delete).performClick();
		dialog().findViewById(R.id.delete).performClick();
		finished(detail);
		assertNull(findRecord("albums", "AlbumID", album.get("AlbumID")));
	}
}
