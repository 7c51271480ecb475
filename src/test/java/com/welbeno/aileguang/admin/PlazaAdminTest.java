/*
 * Tests the owner's plaza posts. One test posts over Wi-Fi and then edits and deletes the post
 * from its detail page. The other keeps a post for later on mobile data, uploads it from the list,
 * and filters the list through the drawer. plaza() signs in, binds the upload service and waits
 * for the seeded post, so each test starts on a loaded list.
 */
package com.welbeno.aileguang.admin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlazaAdminTest extends AdminTestCase {

	/**
	 * A post from the seed data: it tells the test the list has loaded, and the filter test
	 * expects it to be hidden.
	 */
	private static final String SEED_POST = "碎花连衣裙、雪纺衬衫已到店，欢迎选购。";

	private static PlazaAdminActivity plaza() throws Exception {
		login("liren", "123456");
		bindUploadService();
		PlazaAdminActivity plaza = start(PlazaAdminActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlazaAdminActivity.class));
		assertTrue(shows(plaza, SEED_POST));
		return plaza;
	}

	@Test
	public void ownerPostsOverWifiThenEditsAndDeletes() throws Exception {
		// With Wi-Fi active the post is sent at once, with no mobile-data dialog to answer.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		PlazaAdminActivity plaza = plaza();
		plaza.findViewById(R.id.add).performClick();
		AddInformationActivity add = start(AddInformationActivity.class, next(plaza));
		String text = "周末全场八折 " + System.nanoTime();
		((EditText) add.findViewById(R.id.content)).setText(text);
		photo(add);
		add.findViewById(R.id.top_right_view).performClick();
		assertTrue(finishes(add));
		JSONObject saved = record("informations", "Content", text);
		// The post's photo file must have reached the server store.
		assertTrue(sServer.getStore().file(saved.getString("PhotoURL")) != null);
		assertTrue(shows(plaza, text));

		tap(plaza.getWindow().getDecorView(), text);
		PlazaAdminInformationDetailActivity detail = start(PlazaAdminInformationDetailActivity.class, next(plaza));
		// The detail page shows the shop's name along with the post.
		assertTrue(shows(detail, "丽人服饰"));
		assertTrue(shows(detail, text));
		// The top-right button opens a dialog with edit and delete buttons.
		detail.findViewById(R.id.top_right_view).performClick();
		dialogButton(R.id.information_edit);
		AddInformationActivity edit = start(AddInformationActivity.class, next(detail));
		EditText content = (EditText) edit.findViewById(R.id.content);
		assertEquals(text, content.getText().toString());
		content.setText(text + " 截止周日");
		edit.findViewById(R.id.top_right_view).performClick();
		assertTrue(finishes(edit));
		JSONObject edited = record("informations", "Content", text + " 截止周日");
		// The edit keeps the post's ID and its photo, though no new photo was given in the edit
		// form.
		assertEquals(saved.get("InformationID"), edited.get("InformationID"));
		assertEquals(saved.get("PhotoURL"), edited.get("PhotoURL"));
		assertEquals(2, edited.getIntValue("EntityAreaID")); // still in its city's plaza

		detail.findViewById(R.id.top_right_view).performClick();
		dialogButton(R.id.information_del);
		// Deleting asks for confirmation; then the detail page closes and the record is gone.
		dialogButton(R.id.alertPositiveButton);
		assertTrue(finishes(detail));
		assertNull(record("informations", "Content", text + " 截止周日"));
	}

	@Test
	public void postsWaitOnMobileDataAndTheDrawerFiltersByState() throws Exception {
		final PlazaAdminActivity plaza = plaza();
		plaza.findViewById(R.id.add).performClick();
		AddInformationActivity add = start(AddInformationActivity.class, next(plaza));
		add.findViewById(R.id.top_right_view).performClick();
		// An empty form is refused with this toast, and nothing is sent.
		assertEquals(add.getString(R.string.admin_words_picture_empty_error), ShadowToast.getTextOfLatestToast());

		final String text = "新款到货 " + System.nanoTime();
		((EditText) add.findViewById(R.id.content)).setText(text);
		// With text but no photo the form now passes its check and reaches the mobile-data dialog.
		add.findViewById(R.id.top_right_view).performClick();
		dialogButton(R.id.alertNegativeButton); // on mobile data: later
		assertTrue(add.isFinishing());
		assertNull(record("informations", "Content", text));
		plaza.onResume(); // back on the list
		assertTrue(shows(plaza, text));
		// Tapping a waiting post opens a dialog whose positive button uploads it.
		tap(plaza.getWindow().getDecorView(), text);
		dialogButton(R.id.alertPositiveButton); // upload now
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return record("informations", "Content", text) != null;
			}
		}));
		assertTrue(shows(plaza, text));

		DrawerLayout drawer = (DrawerLayout) plaza.findViewById(R.id.drawer_layout);
		plaza.findViewById(R.id.top_right_view).performClick();
		slide(drawer);
		plaza.findViewById(R.id.filter_type_layout).performClick();
		// Under the admin_no_examine filter the seeded post must leave the list.
		dialogItem(plaza.getString(R.string.admin_no_examine));
		drawer.closeDrawers();
		slide(drawer);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !texts(plaza.getWindow().getDecorView()).contains(SEED_POST);
			}
		}));
	}
}
