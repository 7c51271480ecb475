/*
 * Instrumented tests that exercise the network client end to end. Each test method builds its
 * request arguments as strings and sends one request. Most tests use the Api prepared in setUp,
 * while the first two get their own. The test then blocks on a one-count CountDownLatch until the
 * asynchronous success listener has run its assertions and counted down. Success listeners check
 * the ApiResponse wrapper, mostly that it is non-null and isStatus() is true, and some also check
 * the list or first object inside it. Every request shares errorListener as its failure path.
 */
package com.welbeno.aileguang.api;

import android.content.Context;
import android.test.AndroidTestCase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.TableTrace;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.model.Texhibitionarea;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.model.Tgoodstype;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.model.VersionData;
import com.otech.yoda.utils.Util;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import junit.framework.Assert;

/**
 * Extends AndroidTestCase so getContext() supplies the Context that setUp hands to the client and
 * that every request receives as its first argument.
 */
public class MyTest extends AndroidTestCase {
	private final static String TAG = "MyTest";
	/**
	 * Set afresh in setUp before each test method, then passed as the first argument of each
	 * request call.
	 */
	private Context context;
	/**
	 * Client used by the tests from testgetAllGoodsType onward; testSMS and
	 * testcheckAndroidVersion declare a local api of their own that hides this field.
	 */
	private Api api;

	/**
	 * Shared failure path of every request below. The test fails with the raw response body as its
	 * message, or with the error itself when no response came (a timeout or a lost connection).
	 */
	private Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// The stack trace goes to the log before failing, since the failure message below
			// carries only the body text or the error's string form.
			error.printStackTrace();
			// new String(byte[]) decodes the response body with the platform default charset; the
			// null check on networkResponse must come before data is read.
			Assert.fail(error.networkResponse != null ? new String(error.networkResponse.data) : String.valueOf(error));
		}
	};

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		context = this.getContext();
		// Created after the context is read, because getInstance takes that context as its
		// argument.
		api = ApiClient.getInstance(context);
	}

	/**
	 * Has no body, so it passes whenever setUp completes without throwing, which makes it a check
	 * that the client can be obtained.
	 */
	public void test() throws Throwable {
	}

	public void testSMS() throws Throwable {
		// The latch starts at one, so a single countDown in the listener releases the await at the
		// end of the method.
		final CountDownLatch signal = new CountDownLatch(1);

		Response.Listener<ApiResponse<Data>> listener = new Response.Listener<ApiResponse<Data>>() {
			@Override
			public void onResponse(ApiResponse<Data> arg0) {
				// Prints the whole response, then its code and message, without asserting on any
				// of them; this test only requires that a success callback arrives.
				System.out.println(arg0.toString());
				System.out.println(arg0.getCode());
				System.out.println(arg0.getMsg());
				// Only a successful response counts down. A failed request never reaches this
				// callback; it goes to errorListener, which reports the failure.
				signal.countDown();
			}
		};
		// This local variable hides the api field, so the request goes through ApiFactory.getApi
		// rather than the client from setUp.
		Api api = ApiFactory.getApi(this.getContext());
		// Unlike the later calls, the two listeners come before the phone number in the argument
		// list.
		api.sendSMS(getContext(), listener, errorListener, "10000000001");
		// await has no timeout: the method blocks until countDown runs in the listener.
		signal.await();
	}

	/**
	 * 测试检查Android版本
	 * 
	 * @throws Exception
	 */
	public void testcheckAndroidVersion() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		// An empty session key is sent as is.
		String sessionKey = "";
		Response.Listener<ApiResponse<VersionData>> listener = new Response.Listener<ApiResponse<VersionData>>() {
			@Override
			public void onResponse(ApiResponse<VersionData> res) {
				Assert.assertNotNull(res);
				// A response that arrived but reports isStatus() as false fails here, even though
				// it is non-null.
				Assert.assertTrue(res.isStatus());
				// getFirstObject() must yield a record; its string form is printed for inspection.
				Assert.assertNotNull(res.getFirstObject());
				System.out.println("item: " + String.valueOf(res.getFirstObject()));
				signal.countDown();
			}
		};

		// The int from Util.getVerCode is sent as text: a value of 12 becomes "12" through the
		// string concatenation in the call below.
		int localVersionId = Util.getVerCode(this.getContext());
		Api api = ApiFactory.getApi(this.getContext());
		// Argument order is context, version, session key, then the two listeners.
		api.checkAndroidVersion(getContext(), "" + localVersionId, sessionKey, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试产品分类
	 * 
	 * @throws Exception
	 */
	public void testgetAllGoodsType() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);

		Response.Listener<ApiResponse<Tgoodstype>> listener = new Response.Listener<ApiResponse<Tgoodstype>>() {
			@Override
			public void onResponse(ApiResponse<Tgoodstype> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				// Both checks are needed: a null list fails this one, and an empty list, for
				// example zero goods types returned, fails the size check.
				Assert.assertNotNull(res.getList());
				Assert.assertTrue(res.getList().size() > 0);
				for (Tgoodstype item : res.getList()) {
					System.out.println("item: " + item);
					// Each element is printed before it is checked, so a null entry shows up as
					// "item: null" just before the failure.
					Assert.assertNotNull(item);
				}
				signal.countDown();
			}
		};

		// Uses the field api and context set in setUp; the call takes nothing beyond the context
		// and the listeners.
		api.getAllGoodsType(context, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试展位列表
	 * 
	 * @throws Exception
	 */
	public void testgetAllTableTrace() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);

		Response.Listener<ApiResponse<TableTrace>> listener = new Response.Listener<ApiResponse<TableTrace>>() {
			@Override
			public void onResponse(ApiResponse<TableTrace> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				Assert.assertNotNull(res.getList());
				// Same non-empty rule as the goods-type test: the trace list must hold at least
				// one entry.
				Assert.assertTrue(res.getList().size() > 0);
				for (TableTrace item : res.getList()) {
					System.out.println("item: " + item);
					Assert.assertNotNull(item);
				}
				signal.countDown();
			}
		};

		api.getAllTableTrace(context, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试注册手机用户
	 * 
	 * @throws Exception
	 */
	public void testaddPhoneUser() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		// Registration inputs are fixed strings, passed as user name, password and verification
		// code in that order.
		String Username = "10000000002";
		String PassWord = "123456";
		String VerifyCode = "9999";
		Response.Listener<ApiResponse<Data>> listener = new Response.Listener<ApiResponse<Data>>() {
			@Override
			public void onResponse(ApiResponse<Data> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				Data obj = res.getFirstObject();
				Assert.assertNotNull(obj);
				// Beyond status, the returned Data must carry a non-null result.
				Assert.assertNotNull(obj.getResult());
				signal.countDown();
			}
		};

		api.addPhoneUser(context, Username, PassWord, VerifyCode, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试修改手机用户信息
	 * 
	 * @throws Exception
	 */
	public void testupdatePhoneUser() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);

		// Every field is a string, including the numeric user and city IDs, and fields left unset
		// are sent as empty strings.
		String PhoneUserID = "93";
		String NickName = "fdsfdsafsa";
		String PhoneNumber = "10000000003";
		String QQ = "234234";
		String Gender = "男";
		String Birthday = "";
		String CompanyName = "fdsaf";
		String Position = "fdsafd";
		String CityID = "1";
		String industryIDs = "";
		// "\'" is a one-character string holding a single apostrophe.
		String zodiac = "\'";
		String constellation = "";
		String labelids = "";
		String sessionKey = "";
		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// All fourteen arguments between context and the listeners are Strings and positional, so
		// swapping two of them still compiles; the order must match updatePhoneUser's parameter
		// list.
		api.updatePhoneUser(context, PhoneUserID, NickName, PhoneNumber, QQ, Gender, Birthday, CompanyName, Position,
				CityID, industryIDs, zodiac, constellation, labelids, sessionKey, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试行业列表
	 * 
	 * @throws Exception
	 */
	public void testgetIndustry() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		Response.Listener<ApiResponse<Tindustry>> listener = new Response.Listener<ApiResponse<Tindustry>>() {
			@Override
			public void onResponse(ApiResponse<Tindustry> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				// The list is read once into a local, then null-checked, size-checked and walked.
				List<Tindustry> list = res.getList();
				Assert.assertNotNull(list);
				Assert.assertTrue(list.size() > 0);
				for (Tindustry item : list) {
					System.out.println("item:" + item);
					Assert.assertNotNull(item);
				}

				signal.countDown();
			}
		};
		api.getIndustry(context, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试获得展会信息
	 * 
	 * @throws Exception
	 */
	public void testgetExhibitionByExhibitionID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "1";

		Response.Listener<ApiResponse<Texhibition>> listener = new Response.Listener<ApiResponse<Texhibition>>() {
			@Override
			public void onResponse(ApiResponse<Texhibition> res) {
				Assert.assertNotNull(res);
				// Only the wrapper and its status are checked; the exhibition object itself is not
				// inspected.
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};
		api.getExhibitionByExhibitionID(context, ExhibitionID, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试用户登录
	 * 
	 * @throws Exception
	 */
	public void testPhoneUserLogin() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String LoginName = "10000000003";
		String PassWord = "123456";

		Response.Listener<ApiResponse<Guser>> listener = new Response.Listener<ApiResponse<Guser>>() {
			@Override
			public void onResponse(ApiResponse<Guser> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				Guser obj = res.getFirstObject();
				Assert.assertNotNull(obj);
				// The first object must be a user whose ID is above zero; a record with ID 0 fails
				// here.
				Assert.assertTrue(obj.getUserID() > 0);
				signal.countDown();
			}
		};

		api.phoneUserLogin(context, LoginName, PassWord, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试修改密码
	 * 
	 * @throws Exception
	 */
	public void testmodifyPhoneUserPassword() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String PhoneUserID = "53";
		String OldPassword = "123456";
		// Old and new passwords are equal, so the request sets the password to the value it
		// already has.
		String NewPassword = "123456";
		String Sessionkey = "123456";

		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		api.modifyPhoneUserPassword(context, PhoneUserID, OldPassword, NewPassword, Sessionkey, listener, errorListener);
		signal.await();
	}

	/**
	 * 添加用户喜欢的展商
	 * 
	 * @throws Exception
	 */
	public void testactFavoriteExhibitorByPhoneUserID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		// All three IDs are empty strings, so the request is sent with blank values and only the
		// response status is asserted.
		String PhoneUserID = "";
		String ExhibitorID = "";
		String ExhibitionID = "";

		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		api.actFavoriteExhibitorByPhoneUserID(context, PhoneUserID, ExhibitorID, ExhibitionID, listener, errorListener);
		signal.await();
	}

	/**
	 * 删除用户喜欢的展商
	 * 
	 * @throws Exception
	 */
	public void testactCancelFavoriteExhibitorByPhoneUserID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		// Both IDs are blank here as well; success depends only on isStatus().
		String PhoneUserID = "";
		String ExhibitorID = "";

		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		api.actCancelFavoriteExhibitorByPhoneUserID(context, PhoneUserID, ExhibitorID, listener, errorListener);
		signal.await();
	}

	/**
	 * 获得展区
	 * 
	 * @throws Exception
	 */
	public void testgetAreaByExhibitionID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "1";
		Response.Listener<ApiResponse<Texhibitionarea>> listener = new Response.Listener<ApiResponse<Texhibitionarea>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitionarea> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				List<Texhibitionarea> list = res.getList();
				// No null or size check on the list here: an empty list skips the loop and the
				// test still passes, unlike the goods-type and industry tests.
				for (Texhibitionarea item : list) {
					System.out.println("item: " + item);
					Assert.assertNotNull(item);
					Assert.assertNotNull(item.getExhibitionAreaName());
					// Any positive exhibition ID passes; it is not compared with the requested ID
					// "1".
					Assert.assertTrue(item.getExhibitionID() > 0);
				}
				signal.countDown();
			}
		};

		api.getAreaByExhibitionID(context, ExhibitionID, listener, errorListener);
		signal.await();
	}

	/**
	 * 测试根据展会和展区得到参展商分页数据
	 * 
	 * @throws Exception
	 */
	public void testgetExhibitorByExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "1";
		String ExhibitionAreaID = "1";
		// Empty page size and page number are sent unchanged, and only the status of what comes
		// back is asserted.
		String aPageofRows = "";
		String CurrentPage = "";
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Two IDs and two paging strings, in the order exhibition, area, page size, current page.
		api.getExhibitorByExhibitionIDWithPage(context, ExhibitionID, ExhibitionAreaID, aPageofRows, CurrentPage,
				listener, errorListener);
		signal.await();
	}

	/**
	 * 测试根据参展商id展会id和用户id得到参展商信息
	 * 
	 * @throws Exception
	 */
	public void testgetExhibitorByExhibitorIDandPhoneUserID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String PhoneUserID = "";
		String ExhibitionID = "";
		String ExhibitorID = "";
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// The user ID goes first here, then exhibition, then exhibitor, which differs from the
		// order the locals are declared in.
		api.getExhibitorByExhibitorIDandPhoneUserID(context, PhoneUserID, ExhibitionID, ExhibitorID, listener,
				errorListener);
		signal.await();
	}

	/**
	 * 测试获得根据参展商id和展会id分页产品数据
	 * 
	 * @throws Exception
	 */
	public void testgetGoodsByExhibitorandExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "";
		String ExhibitorID = "";
		String aPageofRows = "";
		String CurrentPage = "";

		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Exhibition ID precedes exhibitor ID, followed by page size and current page, all empty.
		api.getGoodsByExhibitorandExhibitionIDWithPage(context, ExhibitionID, ExhibitorID, aPageofRows, CurrentPage,
				listener, errorListener);
		signal.await();
	}

	/**
	 * 测试根据展会id展区id和参展商关键字得到分页的参展商数据
	 * 
	 * @throws Exception
	 */
	public void testgetExhibitorByExhibitionIDandKeyWordWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "";
		String ExhibitionAreaID = "";
		String KeyWord = "";
		String aPageofRows = "";
		String CurrentPage = "";
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Five strings in order: exhibition, area, keyword, page size, current page.
		api.getExhibitorByExhibitionIDandKeyWordWithPage(context, ExhibitionID, ExhibitionAreaID, KeyWord, aPageofRows,
				CurrentPage, listener, errorListener);
		signal.await();
	}

	/**
	 * 获得单个产品信息
	 * 
	 * @throws Exception
	 */
	public void testgetGoodsByGoodsID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String GoodsID = "";
		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// The goods ID is empty, so only a successful status is required.
		api.getGoodsByGoodsID(context, GoodsID, listener, errorListener);
		signal.await();
	}

	/**
	 * 获得产品信息
	 * 
	 * @throws Exception
	 */
	public void testgetGoodsByKeyWordandExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String KeyWord = "";
		String ExhibitionID = "";
		String aPageofRows = "";
		String CurrentPage = "";

		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// The keyword comes before the exhibition ID, followed by the two paging strings.
		api.getGoodsByKeyWordandExhibitionIDWithPage(context, KeyWord, ExhibitionID, aPageofRows, CurrentPage, listener,
				errorListener);
		signal.await();
	}

	/**
	 * 根据展会和行业ID获得产品列表
	 * 
	 * @throws Exception
	 */
	public void testgetGoodsByIndustryIDandExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String InustryID = "";
		String ExhibitionID = "";
		String aPageofRows = "";
		String CurrentPage = "";
		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// InustryID is passed first, before the exhibition ID and paging values.
		api.getGoodsByIndustryIDandExhibitionIDWithPage(context, InustryID, ExhibitionID, aPageofRows, CurrentPage,
				listener, errorListener);
		signal.await();
	}

	/**
	 * 获得热门产品信息
	 * 
	 * @throws Exception
	 */
	public void testgetIsRecommendGoodsByIndustryIDandExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String InustryID = "";
		String ExhibitionID = "";
		String aPageofRows = "";
		String CurrentPage = "";
		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Same argument order as the non-recommended goods request above.
		api.getIsRecommendGoodsByIndustryIDandExhibitionIDWithPage(context, InustryID, ExhibitionID, aPageofRows,
				CurrentPage, listener, errorListener);
		signal.await();
	}

	/**
	 * 获得热门参展商
	 * 
	 * @throws Exception
	 */
	public void testgetIsRecommendExhibitorByExhibitionIDWithPage() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String ExhibitionID = "";
		String aPageofRows = "";
		String CurrentPage = "";
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Only exhibition ID and paging are sent; there is no industry filter in this call.
		api.getIsRecommendExhibitorByExhibitionIDWithPage(context, ExhibitionID, aPageofRows, CurrentPage, listener,
				errorListener);
		signal.await();
	}

	/**
	 * 测试发消息
	 * 
	 * @throws Exception
	 */
	public void testsendMessageBySenderIDandReceiverID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String SenderID = "";
		String ReceiverID = "";
		String MessageContent = "";
		String SessionKey = "";
		Response.Listener<ApiResponse<Gmessage>> listener = new Response.Listener<ApiResponse<Gmessage>>() {
			@Override
			public void onResponse(ApiResponse<Gmessage> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Sender, receiver, message text and session key are all empty, so only a successful
		// status is required.
		api.sendMessageBySenderIDandReceiverID(context, SenderID, ReceiverID, MessageContent, SessionKey, listener,
				errorListener);
		signal.await();
	}

	/**
	 * 接收信息
	 * 
	 * @throws Exception
	 */
	public void testgetMessageBySenderIDandReceiverID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String SenderID = "";
		String ReceiverID = "";
		String SessionKey = "";

		Response.Listener<ApiResponse<Gmessage>> listener = new Response.Listener<ApiResponse<Gmessage>>() {
			@Override
			public void onResponse(ApiResponse<Gmessage> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Sender, receiver and session key are passed in that order, all blank.
		api.getMessageBySenderIDandReceiverID(context, SenderID, ReceiverID, SessionKey, listener, errorListener);
		signal.await();
	}

	/**
	 * 用户搜索
	 * 
	 * @throws Exception
	 */
	public void testgetPhoneUserByPhoneUserName() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String PhoneUserName = "";
		String sessionKey = "";
		Response.Listener<ApiResponse<Gfriend>> listener = new Response.Listener<ApiResponse<Gfriend>>() {
			@Override
			public void onResponse(ApiResponse<Gfriend> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// Name then session key, both empty.
		api.getPhoneUserByPhoneUserName(context, PhoneUserName, sessionKey, listener, errorListener);
		signal.await();
	}

	/**
	 * 用户添加好友
	 * 
	 * @throws Exception
	 */
	public void testaddFriendByMasterPhoneUserIDandSlavePhoneUserID() throws Exception {
		final CountDownLatch signal = new CountDownLatch(1);
		String MasterPhoneUserID = "";
		String SlavePhoneUserID = "";
		String sessionKey = "";
		String systemMessageID = "";
		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				Assert.assertNotNull(res);
				Assert.assertTrue(res.isStatus());
				signal.countDown();
			}
		};

		// systemMessageID is passed before sessionKey, the reverse of the order the locals are
		// declared in.
		api.addFriendByMasterPhoneUserIDandSlavePhoneUserID(context, MasterPhoneUserID, SlavePhoneUserID,
				systemMessageID, sessionKey, listener, errorListener);
		signal.await();
	}

}
