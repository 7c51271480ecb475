/*
 * Robolectric tests with native graphics that drive the image editors end to end and judge each
 * step by the pixels it saves. A picture is chosen, cropped, and handed to a hub screen, which
 * opens the rotate, watermark, filter and crop editors in turn. Every editor writes the same temp
 * file from QuaviNorManager, and edited() decodes it after each step. The helpers must be used as
 * a pair: edit leaves the hub paused while an editor is open, and done finishes that editor and
 * resumes the hub before the next button is tapped.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavinor.QuaviNorManager;
import com.tuiimagelib.R;
import com.welbeno.aileguang.InteractionAddActivity;
import com.welbeno.aileguang.ScreenTestCase;
import com.welbeno.aileguang.core.CollocationPhotoChooser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest extends ScreenTestCase {

	/**
	 * Decodes the file from disk on every call, so each assertion sees what the last editor saved
	 * rather than a bitmap held in memory.
	 */
	static Bitmap edited() {
		return BitmapFactory.decodeFile(QuaviNorManager.getImageTempFile().getAbsolutePath());
	}

	/** Opens an editor screen from the hub, which the user leaves for it and comes back to. */
	static Activity edit(ActivityController<? extends Activity> hub, int button) throws Exception {
		// The click only asks the hub to start the editor; open then brings up the screen that was
		// started from the hub.
		hub.get().findViewById(button).performClick();
		Activity editor = open(hub.get());
		// Pausing the hub after the editor exists mirrors the user leaving it, and done undoes
		// this with resume.
		hub.pause();
		return editor;
	}

	/**
	 * Tapping complete must finish the editor; the hub is then resumed so the next edit call
	 * clicks on a live screen.
	 */
	static void done(ActivityController<? extends Activity> hub, Activity editor) {
		editor.findViewById(R.id.btn_complete).performClick();
		assertTrue(editor.isFinishing());
		hub.resume();
	}

	/** A finger drags the view by dx, dy. */
	static void drag(View view, int dx, int dy) {
		// The four events share one down time and are stamped 50 ms apart: t, t+50, t+100 and
		// t+150.
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// d is 0 for the down and the first move and 1 for the last move and the up, so the
			// finger holds at (100,100) and then jumps. With dx = dy = 30 it lifts at (130,130).
			int d = i < 2 ? 0 : 1;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100 + d * dx, 100 + d * dy, 0));
		}
	}

	/**
	 * Follows one picture from the post screen's album choice through the crop and the four hub
	 * editors, then back to the post screen.
	 */
	@Test
	public void aPictureIsCroppedRotatedMarkedAndFilteredForTheScreenThatAsked() throws Exception {
		File picture = picture("street.png", 300, 200);
		login("13800000001", "123456");
		Activity post = start(InteractionAddActivity.class, intent(InteractionAddActivity.class));
		post.findViewById(com.welbeno.aileguang.R.id.addImage).performClick();
		dialog().findViewById(com.welbeno.aileguang.R.id.phone_album).performClick();
		shadowOf(post).receiveResult(next(post), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent toCrop = next(post);
		Activity crop = start(CropNewActivity.class, toCrop);
		// While the crop screen is open, the temp file still holds the full 300-pixel-wide
		// picture.
		assertEquals(300, edited().getWidth());
		crop.findViewById(R.id.btn_complete).performClick();
		// Completing without tapping crop still saves a smaller picture, 240x160, which keeps the
		// original 3:2 shape.
		assertEquals(240, edited().getWidth());
		assertEquals(160, edited().getHeight());
		Intent toHub = next(crop);
		ActivityController<MainImageNewActivity> hub = screen(MainImageNewActivity.class, toHub);

		// A quarter turn of the 240x160 picture gives a 160-wide result. The pixel checks sample
		// the middle column at rows 5 and 235, top and bottom, which pins the direction of the
		// turn.
		Activity rotate = edit(hub, R.id.btnRotationActivity);
		rotate.findViewById(R.id.btn_clockwise).performClick();
		done(hub, rotate);
		Bitmap rotated = edited();
		assertEquals(160, rotated.getWidth());
		assertTrue(Color.red(rotated.getPixel(80, 5)) > 200 && Color.blue(rotated.getPixel(80, 5)) < 50);
		assertTrue(Color.blue(rotated.getPixel(80, 235)) > 200 && Color.red(rotated.getPixel(80, 235)) < 50);

		Activity mark = edit(hub, R.id.btnMarkActivity);
		type(mark, R.id.text_mark, "爱乐逛");
		// Moves the typed text box 30 pixels right and down before the mark is saved, so its final
		// place differs from where it started.
		drag(mark.findViewById(R.id.text_mark), 30, 30);
		// the box as the user sees it over the picture, in the picture's pixels
		View box = mark.findViewById(R.id.text_mark);
		FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) box.getLayoutParams();
		RectF placed = new RectF(at.leftMargin, at.topMargin, at.leftMargin + box.getWidth(), at.topMargin + box.getHeight());
		Matrix toPicture = new Matrix();
		((ImageView) mark.findViewById(R.id.imageView)).getImageMatrix().invert(toPicture);
		// The inverted image matrix takes view coordinates into bitmap pixels, so placed becomes
		// the box's bounds inside the saved picture.
		toPicture.mapRect(placed);
		done(hub, mark);
		Bitmap marked = edited();
		// Counts the pixels whose green channel rose by more than 100 between the rotated and the
		// marked save. This assumes both bitmaps have the same size, since rotated is read at
		// every position of marked.
		int whiter = 0;
		for (int x = 0; x < marked.getWidth(); x++) {
			for (int y = 0; y < marked.getHeight(); y++) {
				if (Color.green(marked.getPixel(x, y)) - Color.green(rotated.getPixel(x, y)) > 100) {
					whiter++;
					// Every pixel the mark whitened must lie inside the box the user saw, which
					// checks that the text was drawn where it was placed.
					assertTrue(placed.contains(x, y));
				}
			}
		}
		// Needing more than 50 such pixels rules out a mark that was placed but barely drawn.
		assertTrue(whiter > 50);

		Activity filter = edit(hub, R.id.btnFilterActivity);
		filter.findViewById(R.id.btn_heibai_filter).performClick();
		done(hub, filter);
		int pixel = edited().getPixel(80, 5);
		// After the black-and-white filter, the pixel that was red after the turn must have red
		// and blue within 8 of each other, as a grey pixel does.
		assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8);

		Activity recrop = edit(hub, R.id.btnCropActivity);
		recrop.findViewById(R.id.btn_crop).performClick();
		done(hub, recrop);
		// Tapping crop in the hub's crop editor narrows the saved picture again, from 160 to 128
		// pixels wide.
		assertEquals(128, edited().getWidth());

		// Completing the hub sends results back down the chain: the hub's result reaches the crop
		// screen, which finishes, and the crop's result reaches the post screen.
		hub.get().findViewById(R.id.btn_complete).performClick();
		back(crop, toHub, hub.get());
		assertTrue(crop.isFinishing());
		back(post, toCrop, crop);
		assertTrue(post.findViewById(com.welbeno.aileguang.R.id.layout_image).isShown());
		// The post screen keeps the temp file path as the tag of its image view, so the path it
		// received is checked, not just the image.
		assertEquals(QuaviNorManager.getImageTempFile().getAbsolutePath(), post.findViewById(com.welbeno.aileguang.R.id.imageView).getTag());
	}

	/**
	 * Starts the crop screen directly from the picture's folder and file name, without going
	 * through the post screen.
	 */
	@Test
	public void completeAfterCropSavesTheCropShown() throws Exception {
		File picture = picture("street.png", 300, 200);
		Activity crop = start(CropNewActivity.class, intent(CropNewActivity.class).putExtra("path", picture.getParent()).putExtra("imagename", picture.getName()));
		crop.findViewById(R.id.btn_crop).performClick();
		// Lets the main looper run one second ahead so any work posted by the crop tap is done
		// before complete reads it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		crop.findViewById(R.id.btn_complete).performClick();
		// Tapping crop first does not change what complete saves here: the result is the same
		// 240x160 as completing without a crop.
		assertEquals(240, edited().getWidth());
		assertEquals(160, edited().getHeight());
	}

	/**
	 * The post screen's square chooser is set up before the hub opens, and the hub then opens its
	 * crop at once.
	 */
	@Test
	public void forASquarePhotoTheEditorOpensTheCropAndReturnsOnlyASquare() throws Exception {
		File picture = picture("shop.png", 300, 200);
		login("13800000001", "123456");
		Activity host = start(InteractionAddActivity.class, intent(InteractionAddActivity.class));
		new CollocationPhotoChooser(host).showChoosePhotoDialogBySquare(host);
		Intent open = intent(MainImageActivity.class).putExtra("path", picture.getParent()).putExtra("imagename", picture.getName());
		ActivityController<MainImageActivity> hub = screen(MainImageActivity.class, open);
		// The crop screen is started from the intent the hub asked for as it opened, and the hub
		// is paused around it as in edit.
		Activity crop = start(CropActivity.class, asked(hub.get()));
		hub.pause();
		// Cancelling leaves the picture uncropped, which is why complete below refuses with a
		// toast and keeps the hub open.
		crop.findViewById(R.id.btn_cancel).performClick();
		hub.resume();

		hub.get().findViewById(R.id.btn_complete).performClick();
		assertEquals("请先剪切图片。。。", ShadowToast.getTextOfLatestToast());
		assertFalse(hub.get().isFinishing());

		crop = edit(hub, R.id.btnCropActivity);
		crop.findViewById(R.id.btn_crop).performClick();
		done(hub, crop);
		// A crop from the hub's crop editor makes the saved picture square, as the equal width and
		// height show.
		assertEquals(edited().getWidth(), edited().getHeight());
		hub.get().findViewById(R.id.btn_complete).performClick();
		assertTrue(hub.get().isFinishing());
		// Once a crop exists, complete finishes the hub with RESULT_OK for the screen that opened
		// it.
		assertEquals(Activity.RESULT_OK, shadowOf(hub.get()).getResultCode());
	}
}
