/*
 * Checks that UserManager stores the signed-in user as JSON under user_json in prefs(), that a
 * manager made again after restart() restores the user id and session key from there, and that
 * logout removes the entry, leaving isLogined false and the id UID_NONE.
 */
package com.welbeno.aileguang.core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.model.Guser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class UserManagerTest extends ServerTestCase {

	/** A new process: the manager is made again (the JVM keeps the last test's, bound to its prefs). */
	private static void restart(Context app) throws Exception {
		// Clearing the private static sInstance by reflection makes getInstance build a new
		// manager, and init then loads it from the app's prefs.
		Field instance = UserManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		UserManager.getInstance().init(app);
	}

	@Test
	public void theSignedInUserIsKeptAsJsonAcrossARestartUntilLogout() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		restart(app);
		String name = "um" + System.nanoTime();
		addRecord("users", "UserID", "UserName", name, "Password", "pw", "NickName", name, "UserType", 3, "AreaID", 0);
		Guser user = login(name, "pw");
		// The stored text is parsed back with fastjson to compare its name and session key with
		// what login returned.
		Guser stored = JSON.parseObject(prefs().getString("user_json", null), Guser.class);
		assertEquals(name, stored.getUserName());
		assertEquals(user.getSessionkey(), stored.getSessionkey());

		// App's init in a new process restores the user from the prefs
		restart(app);
		// After restart() the manager is new, so these values can only have come from the stored
		// JSON.
		assertEquals(user.getUserID(), UserManager.getInstance().getUserId(app));
		assertEquals(user.getSessionkey(), UserManager.getInstance().getUser(app).getSessionkey());

		UserManager.getInstance().logout(app);
		assertNull(prefs().getString("user_json", null));
		assertFalse(UserManager.getInstance().isLogined(app));
		assertEquals(UserManager.UID_NONE, UserManager.getInstance().getUserId(app));
	}
}
