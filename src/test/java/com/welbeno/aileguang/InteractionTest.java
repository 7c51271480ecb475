/*
 * Robolectric tests for the interaction forum: boards, posts, praises, comments and replies,
 * deleting, a new post with a photo, the "my interactions" screen, and sharing to a board or to
 * other apps. `post` and `comment` insert rows straight into the server's tables before a screen
 * opens. `submit` fills one field and taps the top-right send button. `clickUntilNext` keeps
 * tapping until a screen opens, and `pick` taps share targets by their label. Most assertions
 * check the next intent, the text on screen, or the server rows that an action must create or
 * remove.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.QuaviNorManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinteractiontypeDao;
import com.welbeno.aileguang.shareapi.QTShareActivity;
import com.welbeno.aileguang.shareapi.QTShareObj;
import com.welbeno.aileguang.shareapi.ShareOfInteractionActivity;
import com.welbeno.aileguang.shareapi.ShareOfSinaWeiboActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.welbeno.aileguang.FriendsTest.finished;
import static com.welbeno.aileguang.FriendsTest.intent;
import static com.welbeno.aileguang.FriendsTest.list;
import static com.welbeno.aileguang.FriendsTest.record;
import static com.welbeno.aileguang.FriendsTest.rows;
import static com.welbeno.aileguang.FriendsTest.shows;
import static com.welbeno.aileguang.FriendsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interaction forum and the share sheet. */
public class InteractionTest extends ServerTestCase {

	/**
	 * Adds a post to board 1 in area 2 with State 0, and returns the row with its new
	 * "InteractionID" filled in. The content is the title plus a suffix, so a post titled "求推荐"
	 * has the content "求推荐的内容", which a later test looks for.
	 */
	private static JSONObject post(JSONObject author, String title) {
		return addRecord("interactions", "InteractionID", "PublishUserID", author.get("UserID"), "Title", title, "Content", title + "的内容",
				"InteractionTypeID", 1, "AreaID", 2, "State", 0);
	}

	private static void comment(JSONObject post, JSONObject user, String text) {
		// IsRead is 0, so each comment added here counts as unread for the post's author.
		addRecord("interactiondiscuss", "DiscussID", "EntityID", post.get("InteractionID"), "UserID", user.get("UserID"), "DiscussContent", text, "IsRead", 0);
	}

	private static void submit(Activity a, int editId, String text) {
		((EditText) a.findViewById(editId)).setText(text);
		a.findViewById(R.id.top_right_view).performClick();
	}

	/** Waits until a tap on the view starts another screen, and returns its intent. */
	private static Intent clickUntilNext(final Activity a, final View v) throws Exception {
		// A one-slot array lets the anonymous callable hand out the intent, since it can only
		// capture final locals.
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				tap(v);
				return (next[0] = next(a)) != null;
			}
		});
		// This holds the intent from the last tap, or null if none of the taps opened a screen.
		return next[0];
	}

	@Test
	public void boardsLeadToTheirPostsAndThePostsToTheirPages() throws Exception {
		JSONObject author = user("作者", false), me = user("读者", true);
		// a comment not yet read on a post of mine lights the red dot of "my interactions"
		comment(post(me, "我的旧帖"), author, "路过");
		JSONObject mine = post(author, "板块新帖");
		// The ad row object itself is polled later, so the server's view count shows up on it.
		final JSONObject ad = addRecord("ads", "AdvertisementID", "Position", 4, "AreaID", 2, "AdType", 3, "Parameter", "1",
				"PhotoURL", "adinter1.png", "ViewCount", 0);
		InteractionTypeActivity boards = start(InteractionTypeActivity.class, intent(InteractionTypeActivity.class));
		assertTrue(shows(boards, "购物心得"));
		assertEquals(View.VISIBLE, boards.findViewById(R.id.top_right_view_red).getVisibility());
		// a tap on the top ad opens the shop and counts one view
		assertNotNull(clickUntilNext(boards, boards.findViewById(R.id.viewpager)));
		// The 300 ms sleep before each check spaces out the polls. The exact check that follows
		// then catches a single tap being counted twice.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				Thread.sleep(300);
				return ad.getIntValue("ViewCount") > 0;
			}
		}));
		assertEquals(1, ad.getIntValue("ViewCount"));
		// Opening "my interactions" must clear the red dot on the boards screen.
		boards.findViewById(R.id.top_right_view).performClick();
		assertEquals(MyInteractionActivity.class.getName(), next(boards).getComponent().getClassName());
		assertEquals(View.GONE, boards.findViewById(R.id.top_right_view_red).getVisibility());

		// A click at list position 2 opens a board's posts, and that intent is then started as the
		// next screen.
		list(boards).performItemClick(null, 2, 0);
		InteractionActivity posts = start(InteractionActivity.class, next(boards));
		assertTrue(shows(posts, "穿搭分享") && shows(posts, "板块新帖"));
		// Position 2 of the posts list is the one new post in board 1, so its id must be the one
		// passed on.
		list(posts).performItemClick(null, 2, 0);
		assertEquals(mine.getIntValue("InteractionID"), next(posts).getIntExtra("extra_id", 0));
		// The add-post button passes along the board being shown (board 1), so a new post lands in
		// the same board.
		posts.findViewById(R.id.top_right_view).performClick();
		assertEquals(1, next(posts).getIntExtra(InteractionAddActivity.TYPE_ID, 0));
	}

	@Test
	public void theBoardCountFollowsTheServerAfterTheCachedOne() throws Exception {
		user("常客", true);
		final InteractionTypeActivity first = start(InteractionTypeActivity.class, intent(InteractionTypeActivity.class));
		final GinteractiontypeDao cache = DaoFactory.create(first, GinteractiontypeDao.class);
		assertTrue(shows(first, "购物心得"));
		// The first visit fills the local board cache from the server's two boards.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cache.findAll().size() == 2;
			}
		}));
		// a board opened since the last visit: the cached count shows first, then the server's stays
		JSONObject board = addRecord("interactiontypes", "InteractionTypeID", "InteractionTypeName", "新开板块", "SortOrderNo", 3);
		// The extra board is removed in `finally`, so a failing assertion cannot leave it on the
		// server for other tests.
		try {
			InteractionTypeActivity again = start(InteractionTypeActivity.class, intent(InteractionTypeActivity.class));
			final ListView boards = list(again);
			// The third row only appears once the server's answer replaces the cached two-board
			// list.
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return rows(boards).size() == 3;
				}
			}));
			// The main looper is run ahead three seconds so that delayed UI work finishes before
			// the count is read. The count must stay "3".
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertEquals("3", ((TextView) again.findViewById(R.id.text_count)).getText().toString());
		} finally {
			sServer.getStore().table("interactiontypes").remove(board);
			// the database lives on from test to test: the next one opens the boards with none cached
			waitFor(new Callable<Boolean>() {
				// The cache write from the second visit is awaited before `deleteAll`, so the rows
				// are gone once this test ends.
				public Boolean call() {
					return cache.findAll().size() == 3;
				}
			});
			cache.deleteAll();
		}
	}

	@Test
	public void aNewPostGoesUpWithItsPhoto() throws Exception {
		user("发帖人", true);
		InteractionAddActivity a = start(InteractionAddActivity.class, intent(InteractionAddActivity.class).putExtra(InteractionAddActivity.TYPE_ID, 2));
		// Only the content is filled in, so the empty-title toast must appear and nothing is sent.
		submit(a, R.id.content, "图文并茂");
		assertEquals(a.getString(R.string.title_empty), ShadowToast.getTextOfLatestToast());
		// the photo editor leaves its picture in the temp file and answers request 3
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", QuaviNorManager.getImageTempFile());
		a.onActivityResult(3, Activity.RESULT_OK, null);
		// A title made from `nanoTime` is unique to this run, so `findRecord` finds only this
		// post.
		String title = "新帖" + System.nanoTime();
		submit(a, R.id.title, title);
		assertTrue(finished(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The post's PhotoURL must name a file that exists in the server's store, which shows the
		// photo was uploaded.
		assertNotNull(sServer.getStore().file(findRecord("interactions", "Title", title, "InteractionTypeID", 2).getString("PhotoURL")));
	}

	@Test
	public void aReaderPraisesAndCommentsAndTheAuthorDeletes() throws Exception {
		JSONObject author = user("楼主", false), reader = user("路人", true);
		int id = post(author, "求推荐").getIntValue("InteractionID");
		ActivityController<InteractionDetailActivity> c = Robolectric.buildActivity(InteractionDetailActivity.class,
				intent(InteractionDetailActivity.class).putExtra("extra_id", id)).setup();
		final InteractionDetailActivity d = c.get();
		assertTrue(shows(d, "求推荐的内容"));
		// The reader is not the author, so the delete button stays hidden.
		assertEquals(View.GONE, d.findViewById(R.id.interaction_delete).getVisibility());
		// A praise stores a row for this post and reader, and the count on the page becomes "1".
		d.findViewById(R.id.rl_bottom_praise).performClick();
		assertTrue(record(true, "interactionpraises", "InteractionID", id, "UserID", reader.get("UserID")));
		assertTrue(shows(d, "1"));

		d.findViewById(R.id.rl_bottom_dissuss).performClick();
		Intent edit = next(d);
		EditDiscussActivity e = start(EditDiscussActivity.class, edit);
		submit(e, R.id.edit_discuss, "我也想知道");
		assertTrue(finished(e));
		// The editor's result code is handed back to the detail screen. Then a pause and resume
		// lets it reload, and the new comment and a count of "1" must appear.
		shadowOf(d).receiveResult(edit, shadowOf(e).getResultCode(), null);
		c.pause().resume();
		assertTrue(shows(d, "我也想知道"));
		assertEquals("1", ((TextView) d.findViewById(R.id.discussCount)).getText().toString());
		// a long press on the own comment (a row below the two header rows) deletes it
		ListView lv = list(d);
		View row = null;
		// Of the rows that carry a tag and sit at position 2 or later, the loop keeps the last one
		// on screen. If no row matches, `row` stays null.
		for (int i = 0; i < lv.getChildCount(); i++) {
			row = lv.getChildAt(i).getTag() != null && lv.getPositionForView(lv.getChildAt(i)) >= 2 ? lv.getChildAt(i) : row;
		}
		// The long-press listener is called directly, and the delete button of the dialog it opens
		// is pressed.
		lv.getOnItemLongClickListener().onItemLongClick(lv, row, lv.getPositionForView(row), 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		assertTrue(record(false, "interactiondiscuss", "EntityID", id));

		// The author signs in and reopens the same post, and the delete button must turn visible
		// once the page knows who is signed in.
		login(author.getString("UserName"), "123456");
		final InteractionDetailActivity mine = start(InteractionDetailActivity.class, d.getIntent());
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mine.findViewById(R.id.interaction_delete).getVisibility() == View.VISIBLE;
			}
		}));
		// Deleting the post through the confirm dialog closes the screen and removes the post row.
		mine.findViewById(R.id.interaction_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		assertTrue(finished(mine));
		assertTrue(record(false, "interactions", "InteractionID", id));
	}

	@Test
	public void aReplyGoesToThePostOrToTheAlbumPhoto() throws Exception {
		JSONObject other = user("被回复人", false), me = user("回复人", true);
		int post = post(other, "帖子").getIntValue("InteractionID");
		EditDiscussActivity e = start(EditDiscussActivity.class, intent(EditDiscussActivity.class).putExtra(EditDiscussActivity.INTERACTION_ID, post)
				.putExtra(EditDiscussActivity.TO_USER_ID, other.getIntValue("UserID")).putExtra(EditDiscussActivity.TO_USER_NAME, "被回复人"));
		// An empty reply is stopped on the device with a toast.
		submit(e, R.id.edit_discuss, "");
		assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
		submit(e, R.id.edit_discuss, "同意");
		assertTrue(finished(e));
		// A reply to a post ends with result code 4 and stores a row with the addressee's
		// ToUserID.
		assertEquals(4, shadowOf(e).getResultCode());
		assertNotNull(findRecord("interactiondiscuss", "EntityID", post, "ToUserID", other.get("UserID"), "DiscussContent", "同意"));

		// With TYPE 1, the id passed as INTERACTION_ID is used as a photo id, so the reply goes to
		// `photodiscuss` for photo 2. The result code is then 5.
		e = start(EditDiscussActivity.class, intent(EditDiscussActivity.class).putExtra(EditDiscussActivity.INTERACTION_ID, 2).putExtra(EditDiscussActivity.TYPE, 1));
		submit(e, R.id.edit_discuss, "拍得真好");
		assertTrue(finished(e));
		assertEquals(5, shadowOf(e).getResultCode());
		assertNotNull(findRecord("photodiscuss", "PhotoID", 2, "UserID", me.get("UserID"), "Comment", "拍得真好"));
	}

	@Test
	public void myInteractionsShowWhatIPublishedAndJoined() throws Exception {
		JSONObject other = user("别人", false), me = user("活跃", true);
		post(me, "我发的帖");
		JSONObject joined = post(other, "我参与的帖");
		comment(joined, me, "顶");
		MyInteractionActivity my = start(MyInteractionActivity.class, intent(MyInteractionActivity.class));
		assertTrue(shows(my, "我发的帖"));
		// The "joined" tab lists posts the user has commented on, not posts they wrote.
		my.findViewById(R.id.text_join).performClick();
		assertTrue(shows(my, "我参与的帖"));
		list(my).performItemClick(null, 1, 0);
		Intent detail = next(my);
		// The default given here is true, so the assertion proves the intent carries IS_PAGE set
		// to false.
		assertFalse(detail.getBooleanExtra(InteractionDetailActivity.IS_PAGE, true));
		assertTrue(shows(start(InteractionDetailActivity.class, detail), "顶"));

		// with nothing published or joined, the empty view says so on each tab and leads to the boards
		user("新人", true);
		// The user just created owns nothing, so both tabs show their empty-state strings.
		MyInteractionActivity empty = start(MyInteractionActivity.class, intent(MyInteractionActivity.class));
		assertTrue(shows(empty, empty.getString(R.string.myinteraction_publish_empty)));
		empty.findViewById(R.id.text_join).performClick();
		assertTrue(shows(empty, empty.getString(R.string.myinteraction_join_empty)));
		// The link in the empty view opens the boards screen.
		empty.findViewById(R.id.text_click).performClick();
		assertEquals(InteractionTypeActivity.class.getName(), next(empty).getComponent().getClassName());
	}

	@Test
	public void theCommentScreenAddsAndDeletesComments() throws Exception {
		JSONObject post = post(user("楼主", false), "老帖"), me = user("评论者", true);
		comment(post, me, "沙发");
		InteractionDiscussActivity a = start(InteractionDiscussActivity.class, intent(InteractionDiscussActivity.class).putExtra("extra_id", post.getIntValue("InteractionID")));
		assertTrue(shows(a, "沙发"));
		((EditText) a.findViewById(R.id.discussText)).setText("板凳");
		a.findViewById(R.id.submit).performClick();
		final ListView lv = list(a);
		// Sending happens in the background, so the list is polled until it shows both comments.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(lv).size() == 2;
			}
		}));
		assertNotNull(findRecord("interactiondiscuss", "EntityID", post.get("InteractionID"), "DiscussContent", "板凳"));
		// Long-pressing position 2 and confirming removes the older comment "沙发".
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0);
		FriendsTest.confirm();
		assertTrue(record(false, "interactiondiscuss", "EntityID", post.get("InteractionID"), "DiscussContent", "沙发"));
	}

	/** Taps a target of a share sheet by its name. */
	private static void pick(View sheet, int listId, String name) {
		// Every entry whose label contains the name is clicked, not just the first, and the
		// position is passed as the item id.
		AdapterView<?> list = (AdapterView<?>) sheet.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i).toString().contains(name)) {
				list.performItemClick(null, i, i);
			}
		}
	}

	@Test
	public void aPhotoIsSharedToAnInteractionBoard() throws Exception {
		JSONObject me = user("分享者", true);
		JSONObject album = addRecord("albums", "AlbumID", "AlbumName", "旅行", "UserID", me.get("UserID"));
		JSONObject photo = addRecord("photos", "AlbumPhotoID", "AlbumID", album.get("AlbumID"), "UserID", me.get("UserID"), "AlbumPhotoName", "trip1.png", "Status", 0);
		PhotoDetailActivity detail = start(PhotoDetailActivity.class, intent(PhotoDetailActivity.class).putExtra("extra_id", photo.getIntValue("AlbumPhotoID")));
		assertTrue(shows(detail, "旅行"));
		detail.findViewById(R.id.iv_share).performClick();
		// A photo can go to the in-app forum, which is listed in `lv_aileguang`.
		pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lv_aileguang, "爱乐逛互动");
		ShareOfInteractionActivity a = start(ShareOfInteractionActivity.class, next(detail));
		a.findViewById(R.id.top_right_view).performClick();
		// Sending before a board is picked only gives the board-empty toast.
		assertEquals(a.getString(R.string.type_empty), ShadowToast.getTextOfLatestToast());
		// The board picker's answer arrives as the result code: 2 picks board 2, which shows as
		// "购物心得" and is stored as InteractionTypeID 2.
		shadowOf(a).receiveResult(clickUntilNext(a, a.findViewById(R.id.type_layout)), 2, null);
		assertEquals("购物心得", ((TextView) a.findViewById(R.id.type)).getText().toString());
		((EditText) a.findViewById(R.id.content)).setText("西湖边拍的");
		submit(a, R.id.title, "旅行照片");
		assertTrue(finished(a));
		// The new post reuses the album photo's file name as its PhotoURL, so no new upload is
		// needed.
		assertNotNull(findRecord("interactions", "PublishUserID", me.get("UserID"), "Title", "旅行照片", "PhotoURL", "trip1.png", "InteractionTypeID", 2));
	}

	@Test
	public void newsGoesToWeiboWithItsLinkAndToTheOtherApps() throws Exception {
		JSONObject news = addRecord("news", "NewsID", "Title", "春装上市", "Content", "<p>新品</p>", "ShareURL", "spring.html");
		NewsDetailActivity detail = start(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("extra_id", news.getIntValue("NewsID")));
		assertTrue(shows(detail, "春装上市"));
		// the stand-ins of the WeChat and QQ apps take the share, and the sheet closes
		for (String app : new String[] {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"}) {
			detail.findViewById(R.id.top_right_view).performClick();
			Dialog sheet = ShadowDialog.getLatestDialog();
			// For news the in-app forum list is hidden, and only other apps are offered.
			assertEquals(View.GONE, sheet.findViewById(R.id.lv_aileguang).getVisibility());
			pick(sheet.getWindow().getDecorView(), R.id.lv_other, app);
			// Running the main looper lets the sheet's dismissal take effect before it is checked.
			ShadowLooper.idleMainLooper();
			assertFalse(sheet.isShowing());
		}
		// The microblog entry is picked last in the loop, so the next intent is its share screen.
		ShareOfSinaWeiboActivity w = start(ShareOfSinaWeiboActivity.class, next(detail));
		String text = ((EditText) w.findViewById(R.id.etContent)).getText().toString();
		// The prefilled text joins a label, the title, a slogan and a link ending in the news
		// row's ShareURL.
		assertEquals("资讯分享：春装上市：了解更多详情，尽在悦享街！ http://res.appshare.example/NewsFiles/spring.html", text);
		w.findViewById(R.id.sendBtn).performClick();
		Intent send = next(w);
		// Send passes the same text to one fixed app package as EXTRA_TEXT.
		assertEquals("com.sina.weibo", send.getPackage());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

		// the older full-screen sheet offers the same apps
		QTShareActivity old = start(QTShareActivity.class, intent(QTShareActivity.class).putExtra("ShareObj", new QTShareObj("互动分享", "", "", "", "")));
		// After the QQ entry the looper is run, and the microblog entry then passes the share
		// object through unchanged, title included.
		pick(old.getWindow().getDecorView(), R.id.gvList, "QQ好友");
		ShadowLooper.idleMainLooper();
		pick(old.getWindow().getDecorView(), R.id.gvList, "新浪微博");
		assertEquals("互动分享", ((QTShareObj) next(old).getSerializableExtra("ShareObj")).getTitle());
	}
}
