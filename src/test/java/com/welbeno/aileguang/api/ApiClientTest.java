/*
 * Calls the Api from ApiFactory against the server that ServerTestCase runs. Asynchronous calls
 * hand their reply to a Response.Listener that appends it to a list, and reply() polls with
 * waitFor until an item is there, then takes it off. The tests cover page totals and the
 * empty-data code on a page past the end, and how ApiRequest.handleResponse treats wrong-password
 * and expired-session replies. They also check that a second login makes the first session key
 * fail, and that a synchronous photo upload can be read back from its URL.
 */
package com.welbeno.aileguang.api;

import android.content.Context;

import com.android.volley.Response;
import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.MyCenterInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ApiClientTest extends ServerTestCase {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static Api api() {
		return ApiFactory.getApi(app());
	}

	/**
	 * The list is what links the Volley callback to the test thread: each reply delivered is
	 * appended, and reply() reads it from there.
	 */
	private static <T> Response.Listener<ApiResponse<T>> into(final List<ApiResponse<T>> box) {
		return new Response.Listener<ApiResponse<T>>() {
			public void onResponse(ApiResponse<T> res) {
				box.add(res);
			}
		};
	}

	/** The reply Volley delivers into box. */
	private static <T> ApiResponse<T> reply(final List<ApiResponse<T>> box) throws Exception {
		// Fails if waitFor gives false, i.e. no reply arrived in time. remove(0) takes the oldest
		// entry, so one box can serve several calls in turn as long as each reply is awaited
		// before the next call is sent.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !box.isEmpty();
			}
		}));
		return box.remove(0);
	}

	/** A shop user of its own (addSecondUser), signed in: the reply of phoneUserLogin. */
	private static Guser newUser(String name) throws Exception {
		// The user must be added successfully before phoneUserLogin, and the returned Guser
		// carries the session key later calls need.
		List<ApiResponse<Data>> added = new ArrayList<ApiResponse<Data>>();
		api().addSecondUser(app(), name, "pw", into(added), null);
		assertTrue(reply(added).isStatus());
		List<ApiResponse<Guser>> user = new ArrayList<ApiResponse<Guser>>();
		api().phoneUserLogin(app(), name, "pw", into(user), null);
		return reply(user).getFirstObject();
	}

	@Test
	public void pagesCarryTheTotalAndAPagePastTheEndIsEmpty() throws Exception {
		// The total is read from the server's own news table, so the test follows whatever rows
		// the store holds.
		int total = sServer.getStore().table("news").size();
		List<ApiResponse<Gnews>> box = new ArrayList<ApiResponse<Gnews>>();
		// Judging by the checks below, the first string is the page size and the second the page
		// number: with size 1, page 2 holds a different item, and with, say, 5 news rows page 6 is
		// past the end.
		api().getNewsWithPage(app(), "1", "1", into(box), null);
		ApiResponse<Gnews> first = reply(box);
		api().getNewsWithPage(app(), "1", "2", into(box), null);
		ApiResponse<Gnews> second = reply(box);
		assertEquals(1, first.getList().size());
		assertEquals(total, (int) first.getNumber());
		assertEquals(total, (int) second.getNumber());
		assertNotEquals(first.getFirstObject().getNewsID(), second.getFirstObject().getNewsID());

		api().getNewsWithPage(app(), "1", "" + (total + 1), into(box), null);
		ApiResponse<Gnews> past = reply(box);
		// A page past the end gives CODE_EMPTY_DATA, yet handleResponse returns true for it and
		// the list is empty rather than missing.
		assertEquals(ApiRequest.CODE_EMPTY_DATA, (int) past.getCode());
		assertTrue(ApiRequest.handleResponse(app(), past));
		assertTrue(past.getList().isEmpty());
	}

	@Test
	public void errorRepliesAreToastedAndASecondLoginEndsTheFirstSession() throws Exception {
		// nanoTime makes the user name new on every run, so addSecondUser does not meet an
		// existing name.
		String name = "api" + System.nanoTime();
		Guser first = newUser(name);
		List<ApiResponse<Guser>> login = new ArrayList<ApiResponse<Guser>>();
		api().phoneUserLogin(app(), name, "wrong", into(login), null);
		ApiResponse<Guser> wrong = reply(login);
		// A wrong password makes handleResponse return false and toast the server's message.
		assertFalse(ApiRequest.handleResponse(app(), wrong));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

		api().phoneUserLogin(app(), name, "pw", into(login), null);
		Guser second = reply(login).getFirstObject();
		String id = "" + second.getUserID();
		List<ApiResponse<MyCenterInfo>> box = new ArrayList<ApiResponse<MyCenterInfo>>();
		// The same user id and arguments are sent with the first and then the second session key,
		// so only the key differs; the first key is rejected with CODE_EXPIRED_SESSIONKEY and its
		// message is toasted.
		api().getMyCenterInfo(app(), first.getSessionkey(), id, "0", "1", 2, into(box), null);
		ApiResponse<MyCenterInfo> expired = reply(box);
		assertEquals(ApiRequest.CODE_EXPIRED_SESSIONKEY, (int) expired.getCode());
		assertFalse(ApiRequest.handleResponse(app(), expired));
		assertEquals(expired.getMsg(), ShadowToast.getTextOfLatestToast());
		api().getMyCenterInfo(app(), second.getSessionkey(), id, "0", "1", 2, into(box), null);
		assertTrue(ApiRequest.handleResponse(app(), reply(box)));
	}

	@Test
	public void aSynchronousUploadIsStoredAndServedBack() throws Exception {
		Guser user = newUser("up" + System.nanoTime());
		File photo = File.createTempFile("head", ".jpg");
		byte[] bytes = "not really a jpeg".getBytes("UTF-8");
		Files.write(photo.toPath(), bytes);

		// This call returns its ApiResponse directly instead of through a listener, so no box is
		// needed.
		ApiResponse<Guser> res = api().updatePhoneUserProfilePhoto(photo, "" + user.getUserID(), user.getSessionkey());
		assertTrue(res.isStatus());
		String name = res.getFirstObject().getProfilePhotoURL();
		// The server stores the photo under a name of its own, not the temp file's name.
		assertNotEquals(photo.getName(), name);
		InputStream in = new URL(Utils.getPhoneUserHeadUrl(name)).openStream();
		// The buffer is one byte longer than what was written, so any extra byte served would make
		// the copied array differ; n is how many bytes one read returned.
		byte[] served = new byte[bytes.length + 1];
		int n = in.read(served);
		in.close();
		assertArrayEquals(bytes, Arrays.copyOf(served, n));
	}
}
