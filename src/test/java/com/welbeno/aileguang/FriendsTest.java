/*
 * Drives the friends list, friend search, profile pages, chat and system messages through
 * Robolectric against the test server, and checks both what the screens show and the server
 * records that the actions leave. Each test creates its own users with user(), which adds a users
 * row and can sign in as that user. Friendships, messages and system messages are seeded with
 * addRecord before the activity under test starts. The static helpers reach the list inside a
 * PullToRefreshListView, read its adapter's data, poll with waitFor until a text, a finish or a
 * record shows up, and press a dialog's positive button. Several tests point the static
 * Configs.sServer field at an unreachable local port so that requests fail, and some set it back
 * to the test server's URL afterwards.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.GsystemTips;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends, chat and system messages; its helpers serve InteractionTest too. */
public class FriendsTest extends ServerTestCase {

	/** A user of the test's own, signed in when asked (name user<id>, password 123456). */
	static JSONObject user(String nick, boolean signIn) throws Exception {
		// The second argument names the id field, and the returned record already carries the
		// assigned UserID, because the next line reads it.
		JSONObject u = addRecord("users", "UserID", "Password", "123456", "NickName", nick, "UserType", 3);
		// The user name is derived from the new id, so id 57 gives "user57". Both login here and
		// later re-logins in the tests use this name.
		u.put("UserName", "user" + u.get("UserID"));
		if (signIn) {
			// Requests from then on run as this user. Tests therefore create the signed-in user
			// last, so that it stays the current one.
			login(u.getString("UserName"), "123456");
		}
		return u;
	}

	static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	/**
	 * Tests pass positions to this ListView that count the list's header, so the first data row is
	 * at position 1.
	 */
	static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
	}

	static List<?> rows(ListView lv) {
		// A ListView with header or footer views returns a HeaderViewListAdapter, and unwrapping
		// it reaches the BaseListAdapter whose data excludes those views. The cast fails if the
		// list has no header or footer.
		return ((com.otech.yoda.widget.BaseListAdapter<?>) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).getData();
	}

	/**
	 * Polls until the text is among those collected from the window's decor view, and returns
	 * waitFor's answer, which callers assert.
	 */
	static boolean shows(final Activity a, final String text) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(a.getWindow().getDecorView()).contains(text);
			}
		});
	}

	static boolean finished(final Activity a) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}

	/** Waits until a server record with these fields is there (or gone). */
	static boolean record(final boolean there, final String table, final Object... kv) throws Exception {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Comparing presence with the flag lets one helper wait either for a record to
				// appear (true) or for it to be deleted (false).
				return (findRecord(table, kv) != null) == there;
			}
		});
	}

	static void confirm() {
		// This acts on whatever dialog was shown most recently, so call it right after the action
		// that opens the dialog. A dialog without alertPositiveButton fails with a
		// NullPointerException.
		ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
	}

	private static Object[] friends(JSONObject a, JSONObject b) {
		// Only b's side of the friendship is stored (b as UserID, a as the slave). The returned
		// field list describes a's side, so the caller can store it too or use it as a search key.
		addRecord("friends", "FriendID", "UserID", b.get("UserID"), "SlavePhoneUserID", a.get("UserID"));
		return new Object[] {"UserID", a.get("UserID"), "SlavePhoneUserID", b.get("UserID")};
	}

	@Test
	public void friendListPutsUnreadFirstOpensTheChatAndDeletes() throws Exception {
		// "me" is created last and signed in, so the friends list below is the one the server
		// returns for "me".
		JSONObject quiet = user("安静", false), chatty = user("话多", false), me = user("我", true);
		Object[] pair = friends(me, quiet);
		// The pair is stored here and kept, so that the test can later check that the delete
		// removed exactly this record.
		addRecord("friends", "FriendID", pair);
		addRecord("friends", "FriendID", friends(me, chatty));
		// An unread message (State 0) from chatty is why chatty's row should come before quiet's,
		// even though chatty's friendship was added later.
		addRecord("messages", "ChatMessageID", "SenderID", chatty.get("UserID"), "ReceiverID", me.get("UserID"), "State", 0);
		FriendsActivity a = start(FriendsActivity.class, intent(FriendsActivity.class));
		final ListView lv = list(a);
		assertTrue(shows(a, "话多"));
		// Position 1 is the first data row after the header. The chat it opens must be chatty's,
		// which proves the friend with the unread message is sorted first.
		lv.performItemClick(null, 1, 0);
		assertEquals(chatty.getIntValue("UserID"), next(a).getIntExtra("extra_id", 0));
		// The long press at position 2 targets the second row, quiet. Confirming the dialog
		// deletes the pair stored above.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0);
		confirm();
		assertTrue(record(false, "friends", pair));
		// the server deletes before it answers: the row goes when the answer is handed on
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(lv).size() == 1;
			}
		}));
	}

	@Test
	public void aUserFoundBySearchGetsTheRequestAcceptsAndKeepsARemark() throws Exception {
		// The nanoTime suffix (a remainder below 100000) gives this nickname a value that earlier
		// tests are unlikely to have used, so the search finds this user.
		JSONObject other = user("搜索目标" + System.nanoTime() % 100000, false), me = user("我", true);
		addRecord("photos", "AlbumPhotoID", "UserID", me.get("UserID"), "AlbumPhotoName", "trip2.png", "Status", 0);
		final FriendsAddActivity add = start(FriendsAddActivity.class, intent(FriendsAddActivity.class));
		((EditText) add.findViewById(R.id.searchkey)).setText("搜索");
		// A two-character key is refused with the searchfriend_lengtherror toast. The QR button
		// can still be used next.
		add.findViewById(R.id.search).performClick();
		assertEquals(add.getString(R.string.searchfriend_lengtherror), ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.qrcode).performClick();
		assertEquals(QRCodeScannerActivity.class.getName(), next(add).getComponent().getClassName());
		((EditText) add.findViewById(R.id.searchkey)).setText(other.getString("NickName"));
		add.findViewById(R.id.search).performClick();
		final FriendsInfoActivity[] ask = new FriendsInfoActivity[1];
		// Search results arrive asynchronously, so each poll checks whether an intent has been
		// started yet and, once it has, starts FriendsInfoActivity from it. The one-element array
		// carries the activity out of the anonymous Callable.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent i = next(add);
				return i != null && (ask[0] = start(FriendsInfoActivity.class, i)) != null;
			}
		});
		assertTrue(shows(ask[0], other.getString("NickName")));
		ask[0].findViewById(R.id.img_frendinfo_ask).performClick();
		// The ask button closes the profile and leaves a systemmessages record with "me" as
		// MasterUserID and the other user as SlaveUserID.
		assertTrue(finished(ask[0]));
		JSONObject request = findRecord("systemmessages", "MasterUserID", me.get("UserID"), "SlaveUserID", other.get("UserID"));

		// the other user opens the request among the system messages and accepts it
		login(other.getString("UserName"), "123456");
		SystemMessageActivity sys = start(SystemMessageActivity.class, intent(SystemMessageActivity.class));
		assertTrue(shows(sys, "我申请添加您为好友"));
		list(sys).performItemClick(null, 1, 0);
		FriendsInfoActivity accept = start(FriendsInfoActivity.class, next(sys));
		assertTrue(shows(accept, "同意"));
		accept.findViewById(R.id.img_frendinfo_agree).performClick();
		assertTrue(shows(accept, "发消息"));
		// The object found before the accept now reads StateB 1, so findRecord hands back the
		// stored record itself. The reject test expects 2 on the same field.
		assertEquals(1, request.getIntValue("StateB"));
		accept.findViewById(R.id.tv_header_right).performClick();
		// The remark editor's answer is delivered by hand with ResultValue. The profile then shows
		// the nickname with the remark in brackets and stores FriendRemark on the other user's
		// friends row.
		shadowOf(accept).receiveResult(next(accept), Activity.RESULT_OK, new Intent().putExtra("ResultValue", "新朋友"));
		assertTrue(shows(accept, "我(新朋友)"));
		assertNotNull(findRecord("friends", "UserID", other.get("UserID"), "SlavePhoneUserID", me.get("UserID"), "FriendRemark", "新朋友"));

		accept.findViewById(R.id.ll_frendinfo_album).performClick();
		assertEquals(me.getIntValue("UserID"), next(accept).getIntExtra("extra_userid", 0));
		accept.findViewById(R.id.img_frendinfo_send).performClick();
		assertEquals("新朋友", next(accept).getStringExtra("title"));
		accept.findViewById(R.id.img_frendinfo_del).performClick();
		// The button with id phone_album in this dialog performs the delete. The friendship row
		// checked afterwards is the one seen from "me", so the delete removes more than the
		// current user's side.
		ShadowDialog.getLatestDialog().findViewById(R.id.phone_album).performClick();
		assertTrue(finished(accept));
		assertTrue(record(false, "friends", "UserID", me.get("UserID"), "SlavePhoneUserID", other.get("UserID")));
	}

	@Test
	public void aRejectedRequestTellsTheSender() throws Exception {
		JSONObject sender = user("陌生人", false), me = user("我", true);
		// The request is seeded directly: MessageType 1 with StateB 0, from the sender to "me",
		// still unanswered.
		JSONObject request = addRecord("systemmessages", "SystemMessageID", "MessageType", 1, "Title", "好友申请",
				"MasterUserID", sender.get("UserID"), "SlaveUserID", me.get("UserID"), "StateB", 0);
		// The extras open the profile as a friend application tied to this system message, which
		// is why the refuse button is offered.
		FriendsInfoActivity a = start(FriendsInfoActivity.class, intent(FriendsInfoActivity.class)
				.putExtra(FriendsInfoActivity.EXTRA_FRIEND_UID, sender.getLongValue("UserID")).putExtra(FriendsInfoActivity.EXTRA_APPLY_FRIEND, true)
				.putExtra(FriendsInfoActivity.EXTRA_SYSTEM_MESSAGE_ID, request.getString("SystemMessageID")));
		assertTrue(shows(a, "拒绝"));
		a.findViewById(R.id.img_frendinfo_refuse).performClick();
		assertTrue(finished(a));
		// Refusing finishes the page with RESULT_OK, sets StateB to 2 on the request, and sends
		// the sender a new system message.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(2, request.getIntValue("StateB"));
		assertNotNull(findRecord("systemmessages", "SlaveUserID", sender.get("UserID"), "Title", "拒绝了您的好友申请"));
	}

	@Test
	public void theRemarkCannotBeEditedBeforeTheProfileHasCome() throws Exception {
		JSONObject other = user("离线的人", false);
		user("我", true);
		Field server = Configs.class.getDeclaredField("sServer");
		server.setAccessible(true);
		// Port 1 on localhost refuses the connection, so the profile request fails. answered()
		// waits for that failure before the header button is tried.
		server.set(null, "http://127.0.0.1:1/");
		FriendsInfoActivity a = start(FriendsInfoActivity.class, intent(FriendsInfoActivity.class)
				.putExtra(FriendsInfoActivity.EXTRA_FRIEND_UID, other.getLongValue("UserID")));
		assertTrue(answered());
		a.findViewById(R.id.tv_header_right).performClick();
		// With no profile loaded, the remark button starts nothing.
		assertNull(next(a));
	}

	@Test
	public void systemMessagesOpenTheChatOrTheLinkAndRememberTheLatestId() throws Exception {
		JSONObject friend = user("老朋友", false), me = user("我", true);
		addRecord("systemmessages", "SystemMessageID", "MessageType", 1, "Title", "好友验证通过", "MasterUserID", friend.get("UserID"),
				"SlaveUserID", me.get("UserID"), "StateB", 1);
		JSONObject news = addRecord("systemmessages", "SystemMessageID", "MessageType", 0, "Content", "周末上新",
				"URL", "http://shop.example/sale", "SlaveUserID", me.get("UserID"));
		// The activity is built through a controller so that the test can pause it at the end.
		ActivityController<SystemMessageActivity> c = Robolectric.buildActivity(SystemMessageActivity.class, intent(SystemMessageActivity.class)).setup();
		assertTrue(shows(c.get(), "周末上新"));
		// The news added later is row 1 and the accepted-request message is row 2. The latter
		// opens the chat with the friend's id.
		list(c.get()).performItemClick(null, 2, 0);
		assertEquals(friend.getIntValue("UserID"), next(c.get()).getIntExtra("extra_id", 0));
		list(c.get()).performItemClick(null, 1, 0);
		assertEquals("http://shop.example/sale", next(c.get()).getDataString());
		// leaving keeps the latest id the tips gave, which puts out the red dot
		GsystemTips.MAXSYSTEM = news.getIntValue("SystemMessageID");
		c.pause();
		// Pausing writes GsystemTips.MAXSYSTEM into prefs under this key, and the test reads it
		// back.
		assertEquals(GsystemTips.MAXSYSTEM, prefs().getInt("2maxSystemMessageID", 0));
	}

	private static ChatActivity chat(JSONObject other, boolean forceAddFriend) {
		// With forceAddFriend set, opening the chat also makes the other user a friend, as
		// contactingAShopAddsItAsAFriendOnce checks.
		return start(ChatActivity.class, intent(ChatActivity.class).putExtra("extra_id", other.getIntValue("UserID")).putExtra("forceAddFriend", forceAddFriend));
	}

	private static void send(ChatActivity a, String text) {
		((EditText) a.findViewById(R.id.input)).setText(text);
		a.findViewById(R.id.sendBtn).performClick();
	}

	/** The row of the chat that shows text, once it has the state (-1: any). */
	private static Gmessage row(final ChatActivity a, final String text, final int state) throws Exception {
		final Gmessage[] found = new Gmessage[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Object m : rows(list(a))) {
					found[0] = text.equals(((Gmessage) m).getMessageContent()) && (state < 0 || ((Gmessage) m).getState() == state) ? (Gmessage) m : found[0];
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	@Test
	public void aMessageGoesOutAndTheReplyArrivesWithThePoll() throws Exception {
		JSONObject friend = user("朋友", false), me = user("我", true);
		ChatActivity a = chat(friend, false);
		send(a, "晚上一起吃饭？");
		// The sent message appears with state 0 and IsSendMessage 1, and the server holds the same
		// text from "me" to the friend.
		assertEquals(1, row(a, "晚上一起吃饭？", 0).getIsSendMessage());
		assertNotNull(findRecord("messages", "SenderID", me.get("UserID"), "ReceiverID", friend.get("UserID"), "ChatMessageContent", "晚上一起吃饭？"));
		// The reply is stored unread (State 0) with IsSendMessage 1, yet its chat row reports 0.
		final JSONObject reply = addRecord("messages", "ChatMessageID", "SenderID", friend.get("UserID"), "ReceiverID", me.get("UserID"),
				"ChatMessageContent", "好的，七点见", "State", 0, "AddTimeString", "2016-05-01 18:00:00", "IsSendMessage", 1);
		// the next poll is due 3 s after the last answer, which may come after the sent message's
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll advances the main looper by one PULL_INTERVAl so that the delayed pull
				// runs. State 1 on the reply shows it was fetched and marked read.
				ShadowLooper.idleMainLooper(ChatActivity.PULL_INTERVAl, TimeUnit.MILLISECONDS);
				return reply.getIntValue("State") == 1;
			}
		}));
		assertEquals(0, row(a, "好的，七点见", -1).getIsSendMessage());
		assertEquals(1, reply.getIntValue("State"));
		a.findViewById(R.id.top_right_view).performClick();
		// The top-right view opens the friend's profile, passing the id as a long extra.
		assertEquals(friend.getLongValue("UserID"), next(a).getLongExtra(FriendsInfoActivity.EXTRA_FRIEND_UID, 0));
	}

	@Test
	public void aMessageThatFailedIsSentAgainOnALongPress() throws Exception {
		JSONObject friend = user("朋友", false), me = user("我", true);
		ChatActivity a = chat(friend, false);
		// Text made only of spaces counts as empty and is refused with a toast.
		send(a, "  ");
		assertEquals(a.getString(R.string.send_msg_is_empty), ShadowToast.getTextOfLatestToast());
		Field server = Configs.class.getDeclaredField("sServer");
		server.setAccessible(true);
		server.set(null, "http://127.0.0.1:1/");
		send(a, "信号不好");
		// A send to the unreachable server leaves the row in state 98.
		assertNotNull(row(a, "信号不好", 98));
		// The real URL is restored before the resend, so the second attempt can reach the server.
		server.set(null, sServer.getUrl());
		ListView lv = list(a);
		// The long-press handler returns true and opens the resend dialog, which confirm()
		// accepts.
		assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0));
		confirm();
		assertNotNull(row(a, "信号不好", 0));
		assertNotNull(findRecord("messages", "SenderID", me.get("UserID"), "ChatMessageContent", "信号不好"));
	}

	@Test
	public void aMessageThatFailedIsStillThereWhenTheChatOpensAgain() throws Exception {
		JSONObject friend = user("朋友", false);
		user("我", true);
		ChatActivity a = chat(friend, false);
		Field server = Configs.class.getDeclaredField("sServer");
		server.setAccessible(true);
		server.set(null, "http://127.0.0.1:1/");
		send(a, "还在吗");
		assertNotNull(row(a, "还在吗", 98));
		// A new ChatActivity for the same friend still shows the failed row in state 98, so failed
		// messages outlive the activity that sent them.
		assertNotNull(row(chat(friend, false), "还在吗", 98));
	}

	@Test
	public void aPollThatFailedIsFollowedByTheNext() throws Exception {
		JSONObject friend = user("朋友", false), me = user("我", true);
		chat(friend, false);
		// Waits for the first poll to finish before the server is broken, so the next poll is the
		// one that fails.
		assertTrue(answered());
		Field server = Configs.class.getDeclaredField("sServer");
		server.setAccessible(true);
		server.set(null, "http://127.0.0.1:1/");
		// Advancing one interval runs a poll against the dead server, and answered() then confirms
		// that it completed.
		ShadowLooper.idleMainLooper(ChatActivity.PULL_INTERVAl, TimeUnit.MILLISECONDS);
		assertTrue(answered());
		server.set(null, sServer.getUrl());
		final JSONObject reply = addRecord("messages", "ChatMessageID", "SenderID", friend.get("UserID"), "ReceiverID", me.get("UserID"),
				"ChatMessageContent", "刚才没网", "State", 0, "AddTimeString", "2016-05-01 18:00:00", "IsSendMessage", 1);
		// The reply turns State 1 only if polling continued after the failure, because each pass
		// advances one more interval.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ShadowLooper.idleMainLooper(ChatActivity.PULL_INTERVAl, TimeUnit.MILLISECONDS);
				return reply.getIntValue("State") == 1;
			}
		}));
	}

	@Test
	public void contactingAShopAddsItAsAFriendOnce() throws Exception {
		JSONObject shop = user("小店", false), me = user("顾客", true);
		// Opening a chat with forceAddFriend stores the shop's friendship with the customer as the
		// slave.
		chat(shop, true);
		assertTrue(record(true, "friends", "UserID", shop.get("UserID"), "SlavePhoneUserID", me.get("UserID")));
		// the second time they are friends already (code 310), and the chat stays open
		assertFalse(finished(chat(shop, true)));
	}
}
