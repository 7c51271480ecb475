/*
 * Robolectric tests for signing in, registering with an SMS code, resetting a forgotten password,
 * and changing the password then signing out. Users are either preset ("13800000001") or made
 * fresh with `newUser` and `newPhone`, so tests do not collide on phone numbers. Server replies
 * arrive asynchronously, so outcomes are read by polling for a toast or for the activity
 * finishing. Then the server row, the stored user and the next screen are checked.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.admin.EditShopInformationActivity;
import com.welbeno.aileguang.core.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTestCase {

	/**
	 * The intent is built on the Robolectric application context, so no activity is needed to make
	 * it.
	 */
	static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** A phone number no other test uses. */
	static String newPhone() {
		// The last eight digits of the microsecond clock, zero-padded, follow "139". For example,
		// 123456789012345 ns gives 123456789012 µs, which gives 56789012, so the number is
		// "13956789012".
		return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
	}

	/**
	 * The name doubles as user name and phone number, and the password is always "old123". A
	 * SecondEntityID of 0 means no shop is linked to the user.
	 */
	static JSONObject newUser(String name, int type) {
		return addRecord("users", "UserID", "UserName", name, "PhoneNumber", name, "Password", "old123", "NickName", name,
				"UserType", type, "SecondEntityID", 0, "AreaID", 0);
	}

	static boolean waitForToast(final String text) throws Exception {
		// Compares the text of the latest toast each time `waitFor` calls the check.
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static boolean waitForFinish(final Activity a) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}

	@Test
	public void signInStoresTheUserAndTheCredentials() throws Exception {
		// A successful sign-in also saves the password in preferences.
		assertEquals("13800000001", login("13800000001", "123456").getUserName());
		assertEquals("123456", prefs().getString("password", null));
	}

	@Test
	public void emptyFieldsOrAWrongPasswordKeepTheUserOut() throws Exception {
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		// Empty fields are caught on the device, so the phone-number toast is checked at once,
		// without waiting.
		login.findViewById(R.id.submit).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.username, "13800000001");
		type(login, R.id.password, "wrong1");
		login.findViewById(R.id.submit).performClick();
		// A wrong password needs the server's answer, so the toast is awaited, and afterwards no
		// user is stored and the screen stays open.
		assertTrue(waitForToast("用户名或密码错误"));
		assertFalse(login.isFinishing());
		assertNull(UserManager.getInstance().getUser(login));
	}

	@Test
	public void anOwnerWithoutAShopIsSentToTheShopForm() throws Exception {
		// UserType 2 with no shop (SecondEntityID 0) must be sent to the shop form after sign-in.
		JSONObject owner = newUser("owner" + newPhone(), 2);
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		type(login, R.id.username, owner.getString("UserName"));
		type(login, R.id.password, "old123");
		login.findViewById(R.id.submit).performClick();
		assertTrue(waitForFinish(login));
		assertEquals(EditShopInformationActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void signUpChecksTheSmsCodeRegistersSignsInAndOpensTheProfile() throws Exception {
		String phone = newPhone();
		RegisterActivity first = start(RegisterActivity.class, intent(RegisterActivity.class));
		type(first, R.id.phone, phone);
		// Registering stays disabled until the terms checkbox is ticked.
		assertFalse(first.findViewById(R.id.registerBtn).isEnabled());
		first.findViewById(R.id.agree).performClick();
		first.findViewById(R.id.registerBtn).performClick();
		Register2Activity second = start(Register2Activity.class, next(first));
		assertTrue(waitForToast("验证码已发送"));
		type(second, R.id.password, "abc123");
		// The code "x" is rejected by the server with a toast. The real code is then read from the
		// store's record for this phone.
		type(second, R.id.code, "x");
		second.findViewById(R.id.registerBtn).performClick();
		assertTrue(waitForToast("验证码错误"));
		type(second, R.id.code, sServer.getStore().smsCode(phone));
		assertTrue(second.findViewById(R.id.registerBtn).isEnabled());
		second.findViewById(R.id.registerBtn).performClick();
		assertTrue(waitForFinish(second));
		// The server row for the phone now holds the chosen password.
		assertEquals("abc123", findRecord("users", "PhoneNumber", phone).get("Password"));

		// the profile step signs in again for a session
		final Register3Activity profile = start(Register3Activity.class, next(second));
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserManager.getInstance().getUser(profile).getSessionkey() != null;
			}
		}));
		assertEquals(phone, UserManager.getInstance().getUser(profile).getUserName());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		String phone = newPhone();
		JSONObject user = newUser(phone, 3);
		PwdBackActivity back = start(PwdBackActivity.class, intent(PwdBackActivity.class));
		type(back, R.id.phone, phone);
		back.findViewById(R.id.codebtn).performClick();
		assertTrue(waitForToast("验证码已发送"));
		type(back, R.id.password, "new123");
		// Putting "0" in front of the real code keeps it digits-only but wrong. For example,
		// "4821" becomes "04821".
		type(back, R.id.code, "0" + sServer.getStore().smsCode(phone));
		back.findViewById(R.id.submit).performClick();
		assertTrue(waitForToast("验证码错误"));
		type(back, R.id.code, sServer.getStore().smsCode(phone));
		assertTrue(back.findViewById(R.id.submit).isEnabled());
		back.findViewById(R.id.submit).performClick();
		assertTrue(waitForFinish(back));
		// The row returned by `newUser` sees the server's change, so the new password is read from
		// it directly.
		assertEquals("new123", user.get("Password"));
		assertEquals(LoginActivity.class.getName(), next(back).getComponent().getClassName());
	}

	@Test
	public void settingsChangeThePasswordAndSignOut() throws Exception {
		String phone = newPhone();
		JSONObject user = newUser(phone, 3);
		login(phone, "old123");
		SettingsActivity settings = start(SettingsActivity.class, intent(SettingsActivity.class));
		settings.findViewById(R.id.modify_password_layout).performClick();
		PwdChangeActivity change = start(PwdChangeActivity.class, next(settings));
		type(change, R.id.password_old, "bad123");
		type(change, R.id.password_new, "new123");
		type(change, R.id.password_new_re, "new124");
		change.findViewById(R.id.submit).performClick();
		// A mismatch between the two new passwords is caught on the device, so this toast is
		// checked at once. A wrong old password needs the server, so that toast is awaited.
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		type(change, R.id.password_new_re, "new123");
		change.findViewById(R.id.submit).performClick();
		assertTrue(waitForToast("原密码错误"));
		type(change, R.id.password_old, "old123");
		change.findViewById(R.id.submit).performClick();
		assertTrue(waitForFinish(change));
		assertEquals("new123", user.get("Password"));
		// The stored user's password is updated too, so later automatic sign-ins use the new one.
		assertEquals("new123", UserManager.getInstance().getUser(change).getPassword());

		settings.findViewById(R.id.exit_layout).performClick();
		// Signing out asks for confirmation. Pressing the positive button clears the user and
		// finishes settings with RESULT_OK.
		ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
		assertNull(UserManager.getInstance().getUser(settings));
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		// nor does the splash screen's auto sign-in at the next start
		assertEquals("", prefs().getString("username", "") + prefs().getString("password", ""));
	}
}
