package com.welbeno.aileguang.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.QuaviNorManager;
import com.welbeno.aileguang.EditActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SelectListActivity;
import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.admin.upload.impl.MyUploadManager;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.service.UploadService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's forms: their one-field editors and pickers, the photo suite's result, the upload service. */
abstract class AdminTestCase extends ServerTestCase {

	/** The upload queue is a singleton: a fresh one, without the listeners of earlier tests' screens. */
	@Before
	public void newUploadQueue() throws Exception {
		Field queue = MyUploadManager.class.getDeclaredField("sInstance");
		queue.setAccessible(true);
		queue.set(null, null);
	}

	/** Signs in as an owner just registered (no shop yet); returns where the login screen sends them. */
	static Intent newOwner(String name) throws Exception {
		Map<String, String> reg = new LinkedHashMap<String, String>();
		reg.put("userName", name);
		reg.put("password", "abc123");
		sServer.getStore().call("addSecondUser", reg);
		SecondEntityManager.getInstance().logout(RuntimeEnvironment.getApplication()); // no shop of an earlier user
		login(name, "abc123");
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps a view until it starts a screen (its list may still be loading), and returns the Intent. */
	static Intent opens(final Activity form, final int row) throws Exception {
		final Intent[] started = new Intent[1];
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				form.findViewById(row).performClick();
				return (started[0] = next(form)) != null;
			}
		}));
		return started[0];
	}

	/** Taps a row, types into the EditActivity it opens, submits, and hands the result back. */
	static void edit(Activity form, int row, String text) throws Exception {
		Intent request = opens(form, row);
		EditActivity edit = start(EditActivity.class, request);
		EditText content = (EditText) edit.findViewById(R.id.edit_content);
		shadowOf(edit).setCurrentFocus(content); // as the user's tap would; Robolectric tracks no focus
		content.setText(text);
		edit.findViewById(R.id.top_right_view).performClick();
		back(form, request, edit);
	}

	/** Taps a row and picks an item in the SelectListActivity it opens. */
	static void pick(Activity form, int row, int position) throws Exception {
		Intent request = opens(form, row);
		SelectListActivity select = start(SelectListActivity.class, request);
		ListView list = (ListView) select.findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		back(form, request, select);
	}

	static void back(Activity form, Intent request, Activity sub) {
		shadowOf(form).receiveResult(request, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
	}

	/** A square photo as the crop suite leaves it (its temp file), handed back under request 3. */
	static void photo(Activity form) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(QuaviNorManager.getImageTempFile());
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(form).callOnActivityResult(3, Activity.RESULT_OK, null);
	}

	/** Robolectric starts no service on a bind: the screens get the real UploadService. */
	static UploadService bindUploadService() {
		UploadService service = Robolectric.setupService(UploadService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), UploadService.class), service.onBind(null));
		return service;
	}

	/** Runs a drawer's slide frame by frame (Robolectric draws nothing, so nothing calls computeScroll). */
	static void slide(DrawerLayout drawer) {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	/** Taps a button of the dialog shown last. */
	static void dialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Picks the item of that text in the list dialog shown last. */
	static void dialogItem(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.alertListView);
		for (int i = 0; i < list.getCount(); i++) {
			if (text.equals(list.getItemAtPosition(i))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	/** Taps a shown text as a user taps it: its nearest clickable view, or its row in a list. */
	static void tap(View root, String text) {
		View v = find(root, text);
		while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		if (v.hasOnClickListeners()) {
			v.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			list.performItemClick(v, position, list.getItemIdAtPosition(position));
		}
	}

	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static boolean shows(final Activity screen, final String text) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(screen.getWindow().getDecorView()).contains(text);
			}
		});
	}

	static boolean finishes(final Activity screen) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
	}

	/** The server's last record of a table whose field has that value, or null. */
	static JSONObject record(String table, String field, String value) {
		JSONObject found = null;
		for (JSONObject r : sServer.getStore().table(table)) {
			found = value.equals(r.getString(field)) ? r : found;
		}
		return found;
	}
}
