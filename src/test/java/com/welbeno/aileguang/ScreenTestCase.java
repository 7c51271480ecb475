package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps a user takes between screens: the wardrobe, outfit, album and image editor tests share them.
 */
public abstract class ScreenTestCase extends ServerTestCase {

	protected static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** Signs in as the seed's user 1 and opens her wardrobe (presses 上衣 and 裙装). */
	protected static MyClothesPressActivity myWardrobe() throws Exception {
		login("13800000001", "123456");
		MyClothesPressActivity press = start(MyClothesPressActivity.class, intent(MyClothesPressActivity.class).putExtra("extra_id", 1));
		shows(press, "裙装");
		return press;
	}

	/** Starts a screen and keeps its controller, to pause and resume it as the user leaves it and comes back. */
	protected static <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** Waits until the activity starts another screen, and returns the intent it sent. */
	protected static Intent asked(final Activity a) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(a).peekNextStartedActivity() != null;
			}
		}, "next screen");
		return next(a);
	}

	/** Starts the screen the activity asked for, with the intent it sent. */
	protected static Activity open(Activity from) throws Exception {
		Intent intent = next(from);
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Hands the result of a finished screen back to the one that started it with sent. */
	protected static void back(Activity caller, Intent sent, Activity callee) {
		shadowOf(caller).receiveResult(sent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
	}

	protected static void shows(final Activity a, final String text) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return texts(a.getWindow().getDecorView()).contains(text);
			}
		}, text + " shown in " + texts(a.getWindow().getDecorView()));
	}

	/** Runs the main looper, its clock too (images come after a delay), until the condition holds, for 10 s at most. */
	protected static void until(Callable<Boolean> condition, String what) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !condition.call(); ) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertTrue(what + ": " + ShadowToast.getTextOfLatestToast(), condition.call());
	}

	protected static void until(Callable<Boolean> condition) throws Exception {
		until(condition, "condition");
	}

	protected static void finished(final Activity a) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		}, a.getClass().getSimpleName() + " finished");
	}

	/** Waits until the view is shown with at least n children (rows, cells, pages). */
	protected static void filled(final ViewGroup view, final int n) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return view.isShown() && view.getChildCount() >= n;
			}
		}, n + " shown");
	}

	/** Taps the share button: for a photo the share sheet also offers the app's interaction board. */
	protected static void shares(Activity a, int button) {
		a.findViewById(button).performClick();
		assertTrue(texts(dialog().findViewById(R.id.lv_aileguang)).contains("爱乐逛互动"));
		dialog().dismiss();
	}

	/** Waits for the toast of that text. */
	protected static void toast(final String text) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text);
			}
		}, "toast " + text);
	}

	/** Types into a field, which takes the focus as the user's finger gives it. */
	protected static void type(Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		shadowOf(a).setCurrentFocus(field);
		field.setText(text);
	}

	/** Taps a form's row and types the text into the input screen it opens, whose answer comes back. */
	protected static void input(Activity form, int row, String text) {
		form.findViewById(row).performClick();
		Intent sent = next(form);
		Activity input = start(InputBoxActivity.class, sent);
		type(input, R.id.edt_input, text);
		input.findViewById(R.id.top_right_view).performClick();
		back(form, sent, input);
	}

	/** Taps a form's row and picks the item at index in the list screen it opens. */
	protected static void choose(Activity form, int row, int index) {
		form.findViewById(row).performClick();
		Intent sent = next(form);
		Activity list = start(SelectListActivity.class, sent);
		((ListView) list.findViewById(R.id.listview)).performItemClick(null, index, index);
		back(form, sent, list);
	}

	/** A tap on the row of a list (or on the view of the id around it) that shows the text. */
	protected static void tapRow(Activity a, String text, int id) {
		View view = viewWithText(a.getWindow().getDecorView(), text);
		while (!(view.getParent() instanceof AdapterView) && view.getId() != id) {
			view = (View) view.getParent();
		}
		if (view.getId() != id) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** A picture on the device's storage, its left half red and its right half blue (real pixels need NATIVE graphics). */
	protected static File picture(String name, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		for (int x = 0; x < width / 2; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, Color.RED);
			}
		}
		File file = new File(Environment.getExternalStorageDirectory(), name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Waits until the image view shows a picture from the server, not a placeholder of the app's. */
	protected static void photoShown(final Activity a, final int id) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
				return d != null && shadowOf(d).getCreatedFromResId() <= 0;
			}
		});
	}
}
