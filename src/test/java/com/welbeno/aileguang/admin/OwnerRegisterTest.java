/*
 * Tests the owner sign-up flow. A signed-in common user goes from the authority prompt to
 * RegisterAdminActivity's form and its agreement dialog, then to RegisterAdmin2Activity, which
 * gets the outcome as the add_ok extra. The form's own checks are run too, as is the case of a
 * name the server already holds.
 */
package com.welbeno.aileguang.admin;

import android.content.Intent;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OwnerRegisterTest extends AdminTestCase {

	/**
	 * Fills and submits the form, then returns the screen; callers check the toast it showed or
	 * the screen it started.
	 */
	private static RegisterAdminActivity register(String user, String password, boolean agree) {
		RegisterAdminActivity a = start(RegisterAdminActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterAdminActivity.class));
		((EditText) a.findViewById(R.id.user)).setText(user);
		((EditText) a.findViewById(R.id.password)).setText(password);
		((CheckBox) a.findViewById(R.id.agree)).setChecked(agree);
		a.findViewById(R.id.registerBtn).performClick();
		return a;
	}

	@Test
	public void commonUserRegistersAsOwnerAndGoesOnToTheShop() throws Exception {
		// The sign-in is as a common user; the prompt shown to it leads to owner sign-up.
		login("13800000001", "123456");
		AuthorityPromptActivity prompt = start(AuthorityPromptActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthorityPromptActivity.class));
		assertTrue(texts(prompt.getWindow().getDecorView()).contains(prompt.getString(R.string.admin_authority_prompt)));
		prompt.findViewById(R.id.admin_reg_prompt).performClick();

		RegisterAdminActivity form = start(RegisterAdminActivity.class, next(prompt));
		form.findViewById(R.id.agreement).performClick();
		// The agreement dialog holds a WebView as the first child of alertContent, and its loaded
		// data must contain the agreement's title.
		WebView agreement = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.alertContent)).getChildAt(0);
		assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("店主入驻协议"));

		String name = "shop" + System.nanoTime() % 100000000;
		final RegisterAdminActivity reg = register(name, "abc123", true);
		final Intent[] step2 = new Intent[1];
		// The second step starts only after the server answers, so the test polls for it.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (step2[0] = next(reg)) != null;
			}
		}));
		assertTrue(step2[0].getBooleanExtra("add_ok", false));
		JSONObject added = null;
		// Like record(), the loop keeps the last user of that name.
		for (JSONObject u : sServer.getStore().table("users")) {
			added = name.equals(u.getString("UserName")) ? u : added;
		}
		assertEquals(2, added.getIntValue("UserType"));

		final RegisterAdmin2Activity done = start(RegisterAdmin2Activity.class, step2[0]);
		// Waits until step two has signed the new owner in, shown by a non-empty session key.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Guser u = UserManager.getInstance().getUser(done);
				return u.getSessionkey() != null && u.getSessionkey().length() > 0;
			}
		}));
		assertEquals(name, UserManager.getInstance().getUser(done).getUserName());
		done.findViewById(R.id.improve_information).performClick();
		// improve_information leads straight to the shop editor.
		assertEquals(EditShopInformationActivity.class.getName(), next(done).getComponent().getClassName());
	}

	@Test
	public void registrationChecksTheFormAndAnExistingName() throws Exception {
		// Each invalid form shows its own toast. For example, "ab" fails the name check, while
		// "abcd" passes it, since the toast for "abcd" is the password one.
		RegisterAdminActivity reg = register("ab", "abc123", true);
		assertEquals(reg.getString(R.string.reg_user_limit), ShadowToast.getTextOfLatestToast());
		reg = register("abcd", "abc", true);
		assertEquals(reg.getString(R.string.reg_pwd_limit1), ShadowToast.getTextOfLatestToast());
		reg = register("abcde", "abc123", false);
		assertEquals(reg.getString(R.string.reg_agree_error), ShadowToast.getTextOfLatestToast());
		// None of the refused forms started a screen.
		assertNull(next(reg));

		// liren is a seeded user, so the server refuses the name and add_ok comes back false.
		final RegisterAdminActivity taken = register("liren", "abc123", true);
		final Intent[] step2 = new Intent[1];
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (step2[0] = next(taken)) != null;
			}
		}));
		assertFalse(step2[0].getBooleanExtra("add_ok", true));
		RegisterAdmin2Activity failed = start(RegisterAdmin2Activity.class, step2[0]);
		failed.findViewById(R.id.admin_account_exist).performClick();
		// Even after a refused name, step two's admin_account_exist button starts another screen.
		assertNotNull(next(failed));
	}
}
