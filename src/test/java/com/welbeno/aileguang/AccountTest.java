/*
 * Robolectric tests of the account screens that run against a test server held in sServer. Each
 * test starts a screen, clicks through it, and then checks either the next activity it started, a
 * toast, or the server's JSON tables. Answers from the server come back asynchronously, so checks
 * on the screen poll with waitFor until the expected text or state appears. sServer and its store
 * are static and shared by all tests, so a test that adds a record others could see removes it in
 * a finally block. The helpers nextClass, count and text shorten the checks for started screens,
 * table counts and label text.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GrecentCityDao;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.service.ShareService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.welbeno.aileguang.LoginTest.intent;
import static com.welbeno.aileguang.LoginTest.newPhone;
import static com.welbeno.aileguang.LoginTest.newUser;
import static com.welbeno.aileguang.LoginTest.type;
import static com.welbeno.aileguang.LoginTest.waitForFinish;
import static com.welbeno.aileguang.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTestCase {

	/**
	 * Gives the class name of the activity that next reports as started from a, for checking which
	 * screen a click opened.
	 */
	private static String nextClass(Activity a) {
		return next(a).getComponent().getClassName();
	}

	/**
	 * Counts the rows of a server table whose field equals value. fastjson's getIntValue reads a
	 * missing field as 0, so a count for value 0 would include rows that lack the field.
	 */
	private static int count(String table, String field, int value) {
		int n = 0;
		for (JSONObject r : sServer.getStore().table(table)) {
			n += r.getIntValue(field) == value ? 1 : 0;
		}
		return n;
	}

	/**
	 * Reads the current text of a view, which must be a TextView or the cast throws.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Logs in as user 1 and opens the fourth tab (index 3) of the home screen.
	 */
	@Test
	public void myTabShowsTheCountersAndOpensItsEntries() throws Exception {
		login("13800000001", "123456");
		final HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
		((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
		// The expected counters are built from the store in the same order and format as the three
		// labels, for example "2,1,3".
		final String counters = count("thirdfavorites", "UserID", 1) + "," + count("secondfavorites", "UserID", 1) + ","
				+ count("friends", "UserID", 1);
		// The counters come from the server, so the labels are polled until all three match at
		// once.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (text(home, R.id.text1_num) + "," + text(home, R.id.text2_num) + "," + text(home, R.id.text3_num)).equals(counters);
			}
		}));
		assertEquals("小美", text(home, R.id.user_name));
		// rows and screens pair up by index, so both arrays must keep the same length and order.
		int[] rows = {R.id.settings_layout, R.id.my_personal_qrcode_layout, R.id.right_qrcode_layout, R.id.user_layout};
		Class<?>[] screens = {SettingsActivity.class, QRCodeMyViewActivity.class, QRCodeScannerActivity.class, Register3Activity.class};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextClass(home));
		}
	}

	/**
	 * Covers the settings screen from the version check down to the agreement shown from About.
	 */
	@Test
	public void settingsCheckTheVersionClearTheCacheAndOpenAboutFeedbackAndTheHotline() throws Exception {
		final SettingsActivity settings = start(SettingsActivity.class, intent(SettingsActivity.class));
		settings.findViewById(R.id.versionll).performClick();
		// With no record in the versions table, the version check reports the app as current.
		assertTrue(waitForToast("当前已是最新版本"));
		// A record with version code 2.0 makes the next check find a newer version.
		JSONObject version = addRecord("versions", "NewVersionID", "NewVersionCode", "2.0", "DownLoadURL", "http://127.0.0.1/app.apk",
				"IsForceUpgrade", 0);
		// The record is removed in finally so that later tests, which share the static store,
		// still see no newer version.
		try {
			settings.findViewById(R.id.versionll).performClick();
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return settings.findViewById(R.id.version_red).getVisibility() == View.VISIBLE;
				}
			}));
			ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
			// Accepting the update dialog starts an intent whose data is the record's download
			// link.
			assertEquals(Uri.parse("http://127.0.0.1/app.apk"), next(settings).getData());
		} finally {
			sServer.getStore().table("versions").remove(version);
		}

		// An empty file in the cache directory gives the clear action something to delete.
		final File cached = new File(settings.getCacheDir(), "old.jpg");
		new FileOutputStream(cached).close();
		settings.findViewById(R.id.clearcachell).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Clearing is done when the file is gone and the size label reads 0k, so both are
				// polled together.
				return !cached.exists() && text(settings, R.id.cache).equals("0k");
			}
		}));

		// The hotline row starts a dial intent with the number as a tel: URI.
		settings.findViewById(R.id.phonell).performClick();
		assertEquals("tel:400-000-0000", next(settings).getDataString());
		settings.findViewById(R.id.suggest).performClick();
		assertEquals(SuggestActivity.class.getName(), nextClass(settings));
		settings.findViewById(R.id.aboutll).performClick();
		AboutActivity about = start(AboutActivity.class, next(settings));
		assertTrue(texts(about.getWindow().getDecorView()).contains("版本：1.0"));
		about.findViewById(R.id.agreement).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Submitting checks the fields in order: empty text first, then the contact format, then it
	 * sends.
	 */
	@Test
	public void feedbackNeedsTextAndAContactAndReachesTheServer() throws Exception {
		SuggestActivity suggest = start(SuggestActivity.class, intent(SuggestActivity.class));
		suggest.findViewById(R.id.submit).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("不能为空"));
		// A phone number from newPhone makes the content unique, so findRecord below finds this
		// test's feedback and no older one.
		String content = "希望增加夜间模式" + newPhone();
		type(suggest, R.id.suggest_txt, content);
		type(suggest, R.id.suggest_contect, "abc");
		suggest.findViewById(R.id.submit).performClick();
		// A contact that is not a phone number is rejected with a toast, and nothing is sent.
		assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
		type(suggest, R.id.suggest_contect, "13800000009");
		suggest.findViewById(R.id.submit).performClick();
		assertTrue(waitForFinish(suggest));
		// The screen finishes only after a valid submit; the stored record then carries the
		// contact that was typed.
		assertEquals("13800000009", findRecord("feedbacks", "Content", content).get("Contact"));
	}

	@Test
	public void aPickedCityBecomesTheHomeArea() throws Exception {
		CitySelect2Activity cities = start(CitySelect2Activity.class, intent(CitySelect2Activity.class));
		final ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
		// Waits until the city list has loaded at least two entries from the server.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() >= 2;
			}
		}));
		int ningbo = 0;
		// Walks the adapter to the city with AreaID 3. The loop has no bound, so it relies on that
		// city being listed.
		while (((GrecentCity) list.getItemAtPosition(ningbo)).getAreaID() != 3) {
			ningbo++;
		}
		// Passes the child view at the same index as the position, which assumes the row is on
		// screen with the list at its top.
		list.performItemClick(list.getChildAt(ningbo), ningbo, ningbo);
		// The default of 2 differs from the expected 3, so the check fails if nothing was saved.
		assertEquals(3, prefs().getInt("areaid", 2));
		assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
		GrecentCityDao dao = DaoFactory.create(cities, GrecentCityDao.class);
		// The pick is also stored as a recent city, and the first recent-city row must name it.
		assertEquals("宁波", dao.findListByFields(null, "Type=?", new String[] {"" + GrecentCity.Type_GrecentCity}, null).get(0).getRecentVisiteCity());
	}

	/**
	 * Signs in as a new user, opens the QR card, and checks the card image and the stored code.
	 */
	@Test
	public void myQrCardIsMadeOnceAndItsImageComesFromTheServer() throws Exception {
		String phone = newPhone();
		final JSONObject user = newUser(phone, 3);
		login(phone, "old123");
		final QRCodeMyViewActivity card = start(QRCodeMyViewActivity.class, intent(QRCodeMyViewActivity.class));
		final ImageView image = (ImageView) card.findViewById(R.id.qcord);
		// The card counts as shown once the image view holds a bitmap wider than 200 pixels.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Volley's image loader hands its answers on after 100 ms
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
				return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 200;
			}
		}));
		// The QR code value on the server record and in the local user must be the same, and the
		// server store must hold its image file.
		assertEquals(user.get("QRCode"), UserManager.getInstance().getUser(card).getQRCode());
		assertNotNull(sServer.getStore().file(user.getString("QRCode")));
		assertEquals(phone, text(card, R.id.username));
	}

	@Test
	public void theScannerOpensAUserAGoodsOrALink() throws Exception {
		QRCodeScannerActivity scanner = start(QRCodeScannerActivity.class, intent(QRCodeScannerActivity.class));
		// Before login, a user code sends the scanner to the login screen.
		scanner.handleResult(new Result("general://?userid=3", null, null, BarcodeFormat.QR_CODE));
		assertEquals(LoginActivity.class.getName(), nextClass(scanner));
		login("13800000001", "123456");
		scanner.handleResult(new Result("general://?userid=3", null, null, BarcodeFormat.QR_CODE));
		Intent friend = next(scanner);
		assertEquals(FriendsInfoActivity.class.getName(), friend.getComponent().getClassName());
		// After login, the user ID from the code is passed to the friend screen as a long extra.
		assertEquals(3L, friend.getLongExtra("extra_friend_uid", 0));
		scanner.handleResult(new Result("general://?thirdentityid=1", null, null, BarcodeFormat.QR_CODE));
		assertEquals(ThirdentitySaleDetailActivity.class.getName(), nextClass(scanner));
		// A code that is an ordinary web link is opened as a view intent with that link as data.
		scanner.handleResult(new Result("http://example.com/a", null, null, BarcodeFormat.QR_CODE));
		assertEquals("http://example.com/a", next(scanner).getDataString());

		// from "add a friend" (request 18) only user codes count
		QRCodeScannerActivity forFriend = start(QRCodeScannerActivity.class, intent(QRCodeScannerActivity.class).putExtra("extra_id", 18));
		forFriend.handleResult(new Result("general://?thirdentityid=1", null, null, BarcodeFormat.QR_CODE));
		assertEquals("无效的好友ID", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Edits every field of a new user's profile, submits, and checks what the server stored.
	 */
	@Test
	public void profileEditSavesFieldsRegionSignsAndUploadsBothPhotos() throws Exception {
		String phone = newPhone();
		final JSONObject user = newUser(phone, 3);
		login(phone, "old123");
		final Register3Activity me = start(Register3Activity.class, intent(Register3Activity.class));
		ShadowActivity shadow = shadowOf(me);

		me.findViewById(R.id.ll_persion_nickname).performClick();
		// peek leaves the request queued, so the later getNext call still finds the same request
		// to answer.
		InputBoxActivity box = start(InputBoxActivity.class, shadow.peekNextStartedActivityForResult().intent);
		type(box, R.id.edt_input, "新昵称");
		box.findViewById(R.id.top_right_view).performClick();
		// The input box's own result intent is handed back to the profile screen as the answer to
		// its request.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(box).getResultIntent());

		// Each of the three rows opens a picker dialog, and OK accepts the value it opens with.
		for (int row : new int[] {R.id.zodiacRow, R.id.constellationRow, R.id.locationRow}) {
			me.findViewById(row).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.okDialog).performClick();
		}
		// The location accepted this way is shown as province, city and district joined by
		// hyphens; its area code is checked after submit as 420505.
		assertEquals("湖北省-宜昌市-猇亭区", text(me, R.id.location));

		// A real 80x80 JPEG is written, so the picked photo can be decoded and uploaded.
		File picked = new File(me.getFilesDir(), "picked.jpg");
		FileOutputStream out = new FileOutputStream(picked);
		Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// Both photos go through the same chain: album choice, picked file, then a crop request.
		for (int photo : new int[] {R.id.img_persion_avatarphoto, R.id.img_persion_background}) {
			me.findViewById(photo).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.phone_album).performClick();
			shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
			Intent crop = shadow.getNextStartedActivityForResult().intent;
			assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
			// Answering the crop with RESULT_OK and no data ends that photo's chain.
			shadow.receiveResult(crop, Activity.RESULT_OK, null);
		}
		me.findViewById(R.id.img_persion_sumbit).performClick();
		// Submit is done only when the screen has finished and both uploaded files are present in
		// the server store.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return me.isFinishing() && sServer.getStore().file(user.getString("ProfilePhotoURL")) != null
						&& sServer.getStore().file(user.getString("BackgroundImg")) != null;
			}
		}));
		// user is read after the submit, so these checks rely on the server updating that same
		// record object in place.
		assertEquals("新昵称,牛,水瓶座,420505", user.get("NickName") + "," + user.get("Zodiac") + "," + user.get("Constellation") + ","
				+ user.get("AreaID"));
		// The local copy of the user is refreshed after the upload, so it is polled until its
		// background image matches the server's.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return user.getString("BackgroundImg").equals(UserManager.getInstance().getUser(me).getBackgroundImg());
			}
		}));
	}

	/**
	 * Checks that the input box, the select list and the two templates each return or close as
	 * expected.
	 */
	@Test
	public void formHelpersReturnTheirChoice() throws Exception {
		InputBoxActivity box = start(InputBoxActivity.class, intent(InputBoxActivity.class).putExtra("InputType", 2).putExtra("Title", "手机"));
		type(box, R.id.edt_input, "123");
		box.findViewById(R.id.top_right_view).performClick();
		// With InputType 2, a three-digit value is not accepted and the box stays open.
		assertFalse(box.isFinishing());
		type(box, R.id.edt_input, "13800000009");
		box.findViewById(R.id.top_right_view).performClick();
		assertEquals("13800000009", shadowOf(box).getResultIntent().getStringExtra("ResultValue"));

		SelectListActivity select = start(SelectListActivity.class, intent(SelectListActivity.class).putExtra("extra_name", "季节")
				.putExtra("extra_items", new String[] {"春", "夏", "秋"}).putExtra("extra_index", 0));
		ListView list = (ListView) select.findViewById(R.id.listview);
		assertEquals(3, list.getCount());
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The chosen row comes back as the result code: tapping the second of three rows gives 2.
		assertEquals(2, shadowOf(select).getResultCode());
		assertTrue(select.isFinishing());

		// the templates open with their title bar, whose back button closes them
		for (Class<? extends Activity> template : new Class[] {MainActivity.class, _Activity.class}) {
			Activity a = start(template, intent(template));
			a.findViewById(R.id.top_left_btn).performClick();
			assertTrue(a.isFinishing());
		}
	}

	/**
	 * Starts ShareService with a user name and password in its intent, as another app would.
	 */
	@Test
	public void anotherAppSignsTheUserInThroughTheShareService() throws Exception {
		// startCommand(0, 1) delivers the intent with no flags and start ID 1.
		ServiceController<ShareService> service = Robolectric.buildService(ShareService.class,
				intent(ShareService.class).putExtra("username", "13800000003").putExtra("password", "123456")).create().startCommand(0, 1);
		final ShareService share = service.get();
		// The service stops itself once the login has finished, so that is the signal to wait for.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(share).isStoppedBySelf();
			}
		}));
		// The login leaves user 3 as the local user and saves the user name in the preferences.
		assertEquals(3, UserManager.getInstance().getUser(share).getUserID());
		assertEquals("13800000003", prefs().getString("username", null));
	}
}
