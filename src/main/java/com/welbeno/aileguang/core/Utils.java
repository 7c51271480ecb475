package com.welbeno.aileguang.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.ui.DynamicHeightImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 工具类: image urls, empty and error pages, dates, network state, login and outside apps, and
 * small text helpers.
 */
public class Utils {

	/**
	 * A screen that can rebuild itself after the network error page (displayNetErrorView) was
	 * shown in its place.
	 */
	public interface NetErrorPage {
		void displayNetErrorPage();
	}

	/** The login request code the screens' onActivityResult expect. */
	private static final int REQUEST_LOGIN = 18;
	private static final String UNKNOWN = "未知";
	private static final Random RANDOM = new Random();

	// ---------------------------------------------------------------------------------------
	// Image urls. The server keeps every uploaded picture under one folder and serves it as
	// Configs.getServer() + "upload/" + file name, whatever the kind of picture; there are no
	// separate small copies. So every helper below gives that url, the owner ids they take are
	// not part of it, and a "small" url is the same as the full one. A name that is already a
	// url (http:// or https://) is kept; null or "" gives null. The *Index helpers take a
	// comma-separated list of names and give the url of the index-th one, or null past the end.
	// ---------------------------------------------------------------------------------------

	private static String imageUrl(String name) {
		if (name == null || name.trim().length() == 0) {
			return null;
		}
		name = name.trim();
		if (name.startsWith("http://") || name.startsWith("https://")) {
			return name;
		}
		return Configs.getServer() + "upload/" + name;
	}

	private static String imageUrl(String names, int index) {
		List<String> list = convertStringToStringList(names);
		return index >= 0 && index < list.size() ? imageUrl(list.get(index)) : null;
	}

	/** The name of the small copy of a picture; the server keeps one size, so it is name. */
	public static String getSmallImagesUrl(String name) {
		return name;
	}

	public static String AdvertisementUrl(String name) {
		return imageUrl(name);
	}

	public static String getAdvertUrl(String name) {
		return imageUrl(name);
	}

	public static String getAnalbumImgUrl(String name) {
		return imageUrl(name);
	}

	public static String getAnalbumImgUrlSmall(String name) {
		return imageUrl(name);
	}

	public static String getAnalbumImgUrlSmallIndex(String names, int index) {
		return imageUrl(names, index);
	}

	public static String getClothesImgUrl(String name) {
		return imageUrl(name);
	}

	public static String getClothesImgUrlSmall(String name) {
		return imageUrl(name);
	}

	public static String getClothesImgUrlSmallIndex(String names, int index) {
		return imageUrl(names, index);
	}

	public static String getEbAdvertUrl(String name) {
		return imageUrl(name);
	}

	public static String getEbagUrl(String name) {
		return imageUrl(name);
	}

	public static String getEbGoodsUrl(String name, int exhibitorId) {
		return imageUrl(name);
	}

	public static String getEbGoodsUrlSmall(String name, int exhibitorId) {
		return imageUrl(name);
	}

	public static String getEbLayoutUrl(String name) {
		return imageUrl(name);
	}

	public static String getEbLogoUrl(String name) {
		return imageUrl(name);
	}

	public static String getInteractionTypeUrl(String name) {
		return imageUrl(name);
	}

	public static String getInteractionUrl(String name) {
		return imageUrl(name);
	}

	public static String getNewsUrl(String name) {
		return imageUrl(name);
	}

	public static String getPhoneDynamicEntityUrlSmall(String names, int secondEntityId, int index) {
		return imageUrl(names, index);
	}

	public static String getPhoneInformationLogoUrl(String name) {
		return imageUrl(name);
	}

	public static String getPhoneInformationPlazaEntiryUrl(String names, int index) {
		return imageUrl(names, index);
	}

	public static String getPhoneInformationPlazaEntiryUrlSmall(String names, int index) {
		return imageUrl(names, index);
	}

	public static String getPhoneSecondEntiryUrl(String name) {
		return imageUrl(name);
	}

	public static String getPhoneSecondEntiryUrlSmall(String name) {
		return imageUrl(name);
	}

	public static String getPhoneUserBackgroundUrl(String name) {
		return imageUrl(name);
	}

	public static String getPhoneUserHeadUrl(String name) {
		return imageUrl(name);
	}

	public static String getSecondEntityUrl(String name) {
		return imageUrl(name);
	}

	public static String getThirdEntityPiazzaUrlSmall(String names, int secondEntityId, int index) {
		return imageUrl(names, index);
	}

	public static String getThirdEntityUrl(String name, int secondEntityId) {
		return imageUrl(name);
	}

	public static String getWardrobePhotoUrl(String name) {
		return imageUrl(name);
	}

	/**
	 * The file name at the end of a url or path: ".../upload/a.jpg" gives "a.jpg".
	 */
	public static String getimagename(String path) {
		return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * Splits a comma-separated list, dropping empty parts. null gives an empty list. The list may
	 * be changed.
	 */
	public static List<String> convertStringToStringList(String text) {
		List<String> list = new ArrayList<String>();
		if (text != null) {
			for (String part : text.split(",")) {
				if (part.trim().length() > 0) {
					list.add(part.trim());
				}
			}
		}
		return list;
	}

	/**
	 * Loads url into a view whose height follows the picture: the given height/width ratio, or
	 * with ratio 0 the picture's own. defaultRid shows while loading and on error.
	 */
	public static void displayImage(Context context, final DynamicHeightImageView iv, final String url,
			final int defaultRid, int maxWidth, int maxHeight, final double ratio) {
		iv.setTag(url);
		if (defaultRid > 0) {
			iv.setImageResource(defaultRid);
		}
		if (context == null || url == null) {
			return;
		}
		ImageLoaderManager.getDefaultImageLoader(context).get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				Bitmap bitmap = response.getBitmap();
				// A recycled view may have moved on to another url.
				if (bitmap != null && url.equals(iv.getTag()) && bitmap.getWidth() > 0) {
					iv.setHeightRatio(ratio > 0 ? ratio : bitmap.getHeight() / (double) bitmap.getWidth());
					iv.setImageBitmap(bitmap);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				if (defaultRid > 0 && url.equals(iv.getTag())) {
					iv.setImageResource(defaultRid);
				}
			}
		}, maxWidth, maxHeight);
	}

	// ---------------------------------------------------------------------------------------
	// Pictures and files
	// ---------------------------------------------------------------------------------------

	/**
	 * Makes the picture at path at most maxKB kilobytes (and at most 1280 pixels a side),
	 * rewriting it as JPEG in place. A picture already within both limits is left as it is.
	 */
	public static void compressImage(String path, int maxKB) {
		File file = new File(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return;
		}
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		if (sample == 1 && file.length() <= maxKB * 1024L) {
			return;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		do {
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			quality -= 10;
		} while (out.size() > maxKB * 1024L && quality > 10);
		bitmap.recycle();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			out.writeTo(fos);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public static void copyFile(String source, String target) {
		FileUtils.copyFile(new File(source), new File(target));
	}

	/**
	 * Deletes the goods' local photo files once its upload went through; names that are not
	 * local files (already on the server) are left alone.
	 */
	public static void deleteGoodsImages(GthirdentityMy goods) {
		if (goods != null) {
			deleteLocalFiles(goods.getPhotoURL());
			deleteLocalFiles(goods.getDefaultPhotoURL());
		}
	}

	/** Same as deleteGoodsImages, for a post of the information plaza. */
	public static void deleteInformationImages(GinformationMy information) {
		if (information != null) {
			deleteLocalFiles(information.getPhotoURL());
		}
	}

	private static void deleteLocalFiles(String paths) {
		for (String path : convertStringToStringList(paths)) {
			File file = new File(path);
			if (path.startsWith("/") && file.isFile()) {
				file.delete();
			}
		}
	}

	/** A fresh number for a local upload's distinct id: the time and three random digits. */
	public static String getRandom() {
		return System.currentTimeMillis() + String.valueOf(100 + RANDOM.nextInt(900));
	}

	// ---------------------------------------------------------------------------------------
	// Empty and error pages, built in code
	// ---------------------------------------------------------------------------------------

	public static View getEmptyView(Context context, String text) {
		return getEmptyView(context, 0, text, null, null);
	}

	public static View getEmptyView(Context context, int imageId, String text) {
		return getEmptyView(context, imageId, text, null, null);
	}

	/**
	 * Makes the view a list shows when it has no rows: a picture, a text and, with clickText, a
	 * link that runs listener. In an Activity it is put, hidden, in the middle of the screen,
	 * so AdapterView.setEmptyView and setVisibility can show it.
	 */
	public static View getEmptyView(Context context, int imageId, String text, String clickText,
			View.OnClickListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int pad = dip2px(context, 16);
		layout.setPadding(pad, pad, pad, pad);
		if (imageId > 0) {
			ImageView image = new ImageView(context);
			image.setImageResource(imageId);
			layout.addView(image);
		}
		TextView empty = makeText(context, text, Color.GRAY);
		empty.setId(R.id.text_empty);
		layout.addView(empty);
		if (clickText != null) {
			TextView link = makeText(context, clickText, Color.rgb(0xff, 0x66, 0x00));
			link.setId(R.id.text_click);
			underlineText(link);
			link.setOnClickListener(listener);
			layout.addView(link);
		}
		layout.setVisibility(View.GONE);
		if (context instanceof Activity) {
			View content = ((Activity) context).findViewById(android.R.id.content);
			if (content instanceof FrameLayout) {
				((FrameLayout) content).addView(layout, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			}
		}
		return layout;
	}

	/**
	 * Replaces the screen with a page saying what could not be shown (messageId, e.g. the item
	 * was deleted), with a way back.
	 */
	public static void displayErrorView(Activity activity, int messageId) {
		if (!activity.isFinishing()) {
			activity.setContentView(makePage(activity, activity.getString(messageId), null));
		}
	}

	/**
	 * Replaces the screen with the network error page. A tap on it asks a NetErrorPage screen to
	 * rebuild itself and load again.
	 */
	public static void displayNetErrorView(final Activity activity) {
		if (activity.isFinishing()) {
			return;
		}
		View.OnClickListener retry = null;
		if (activity instanceof NetErrorPage) {
			retry = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((NetErrorPage) activity).displayNetErrorPage();
				}
			};
		}
		String text = activity.getString(R.string.msg_error_network) + (retry != null ? "\n点击屏幕重新加载" : "");
		activity.setContentView(makePage(activity, text, retry));
	}

	private static View makePage(final Activity activity, String text, View.OnClickListener onClick) {
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.WHITE);
		TextView back = makeText(activity, activity.getString(R.string.back), Color.DKGRAY);
		back.setGravity(Gravity.CENTER_VERTICAL);
		int pad = dip2px(activity, 12);
		back.setPadding(pad, pad, pad, pad);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		page.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView message = makeText(activity, text, Color.GRAY);
		message.setOnClickListener(onClick);
		page.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		return page;
	}

	private static TextView makeText(Context context, String text, int color) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setTextColor(color);
		tv.setText(text);
		int pad = dip2px(context, 6);
		tv.setPadding(pad, pad, pad, pad);
		return tv;
	}

	// ---------------------------------------------------------------------------------------
	// Dates
	// ---------------------------------------------------------------------------------------

	/** The server's date format, "2015-06-01 12:30:45". A new one a call (not thread-safe). */
	public static SimpleDateFormat AGO_FULL_DATE_FORMATTER2() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	}

	/**
	 * A server date for display: "刚刚", "N分钟前" or "N小时前" within a day, else
	 * "yyyy-MM-dd HH:mm". Text that is not such a date is returned as it is; null gives "".
	 */
	public static String formatServerDate(String date) {
		if (date == null) {
			return "";
		}
		Date time;
		try {
			time = AGO_FULL_DATE_FORMATTER2().parse(date);
		} catch (ParseException e) {
			return date;
		}
		long minutes = (System.currentTimeMillis() - time.getTime()) / 60000;
		if (minutes >= 0 && minutes < 1) {
			return "刚刚";
		} else if (minutes >= 0 && minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes >= 0 && minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
	}

	// ---------------------------------------------------------------------------------------
	// Network state
	// ---------------------------------------------------------------------------------------

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvaiable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiActive(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Whether the connection in use is mobile data (which costs the user). */
	public static boolean is3GActive(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	// ---------------------------------------------------------------------------------------
	// Login and other apps
	// ---------------------------------------------------------------------------------------

	/**
	 * Opens the login screen; from an Activity for result with the login request code (18).
	 */
	public static void toLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUEST_LOGIN);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Whether a user is logged in; if not, opens the login screen for result with requestCode.
	 */
	public static boolean checkIfLogined(Activity activity, int requestCode) {
		if (UserManager.getInstance().getUser(activity) != null) {
			return true;
		}
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
		return false;
	}

	/** Opens the dialer with the number filled in; the user places the call. */
	public static void makePhoneCall(Context context, String phone) {
		if (!TextUtils.isEmpty(phone)) {
			startView(context, Uri.parse("tel:" + phone.trim()));
		}
	}

	/** Opens url in the browser; "http://" is added when it has no scheme. */
	public static void startBrowser(Context context, String url) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
			return;
		}
		url = url.trim();
		if (!url.contains("://")) {
			url = "http://" + url;
		}
		startView(context, Uri.parse(url));
	}

	/** Shows address on a web map in the browser. */
	public static void startMapByBrowser(Context context, String address) {
		if (TextUtils.isEmpty(address)) {
			return;
		}
		try {
			startView(context, Uri.parse("http://api.map.baidu.com/geocoder?output=html&address="
					+ URLEncoder.encode(address, "UTF-8")));
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/** Opens a chat with the QQ number in the QQ app, or says it is not installed. */
	public static void launchMobileQQ(Context context, String qq) {
		startView(context, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
	}

	private static void startView(Context context, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (uri.getScheme().equals("tel")) {
			intent.setAction(Intent.ACTION_DIAL);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context.getApplicationContext(), "没有可以打开的应用", Toast.LENGTH_SHORT).show();
		}
	}

	// ---------------------------------------------------------------------------------------
	// Text and views
	// ---------------------------------------------------------------------------------------

	/**
	 * Whether text holds an emoji (pictographs, dingbats, flags, keycaps and their joiners), which
	 * the server cannot store.
	 */
	public static boolean containsEmoji(String text) {
		if (text == null) {
			return false;
		}
		for (int i = 0; i < text.length();) {
			int cp = text.codePointAt(i);
			if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
					|| (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF)
					|| cp == 0xFE0F || cp == 0x200D || cp == 0x20E3) {
				return true;
			}
			i += Character.charCount(cp);
		}
		return false;
	}

	/**
	 * Escapes a request value as in a JSON string: quote, backslash and control characters. null
	 * gives "" (Volley cannot send a null value).
	 */
	public static String string2Json(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Tags as typed, separated by commas: Chinese commas, 、 and spaces count as commas, and empty
	 * tags are dropped. "红色， 夏季" gives "红色,夏季".
	 */
	public static String getFeatures(String text) {
		return TextUtils.join(",", convertStringToStringList(text == null ? null
				: text.replaceAll("[，、\\s]+", ",")));
	}

	/** Shop address for display: the names that are set, joined by spaces. */
	public static String formatLocations(LocationBean[] locations) {
		return joinLocations(locations, " ");
	}

	/**
	 * Full address as stored: "province-city-district-street", the form the address editors split
	 * on "-".
	 */
	public static String formatLocationsAppendAdress(LocationBean[] locations) {
		return joinLocations(locations, "-");
	}

	private static String joinLocations(LocationBean[] locations, String separator) {
		StringBuilder sb = new StringBuilder();
		if (locations != null) {
			for (LocationBean l : locations) {
				if (l != null && !TextUtils.isEmpty(l.getName())) {
					if (sb.length() > 0) {
						sb.append(separator);
					}
					sb.append(l.getName());
				}
			}
		}
		return sb.toString();
	}

	/** A title that fits the top bar: past 10 characters it is cut and ends with "...". */
	public static String titleFormat(String title) {
		if (title == null) {
			return "";
		}
		return title.length() > 10 ? title.substring(0, 10) + "..." : title;
	}

	/** The hint of a reply box: "回复name：". */
	public static String toReplyText(String name) {
		return "回复" + (name == null ? "" : name) + "：";
	}

	/** The url of a shop's web link as underlined HTML. */
	public static String linkText(String url) {
		return TextUtils.isEmpty(url) ? "" : "<u>" + TextUtils.htmlEncode(url) + "</u>";
	}

	/** The line of the home ticker: users online and in all, as HTML. */
	public static String topUserCount(Activity activity, int online, int total) {
		return "当前在线<font color='#ff6600'>" + online + "</font>人，共<font color='#ff6600'>" + total
				+ "</font>位用户";
	}

	public static String unCheckText(Context context) {
		return "您的店铺信息正在<font color='#ff6600'>审核中</font>，审核通过后将展示给所有用户。";
	}

	public static String forbidText(Context context) {
		return "您的店铺已被<font color='#ff0000'>禁用</font>，如有疑问请联系客服。";
	}

	public static String rejectText(Context context) {
		return "您的店铺信息<font color='#ff0000'>审核未通过</font>，请修改后重新提交。";
	}

	/** Shows value, or "未知" when it is empty. */
	public static void setTextIfNotEmpty(TextView tv, String value) {
		tv.setText(TextUtils.isEmpty(value) ? UNKNOWN : value);
	}

	/** Shows "label：value", with "未知" for an empty value. */
	public static void setTextIfNotEmpty(TextView tv, String label, String value) {
		tv.setText(label + "：" + (TextUtils.isEmpty(value) ? UNKNOWN : value));
	}

	public static void underlineText(TextView tv) {
		tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	/** Adds delta to the number a counter shows, never going below 0. */
	public static void textviewChangeNum(TextView tv, int delta) {
		int n = 0;
		try {
			n = Integer.parseInt(tv.getText().toString().trim());
		} catch (NumberFormatException e) {
		}
		tv.setText(String.valueOf(Math.max(0, n + delta)));
	}

	/** Puts the cursor after the text. */
	public static void editTextCursor(EditText et) {
		et.setSelection(et.getText().length());
	}

	/** For a field opened with text in it: focus it with the cursor at the end, not the start. */
	public static void fixRightAutoFocus(EditText et) {
		et.requestFocus();
		editTextCursor(et);
	}

	public static void setViewDrawTop(Activity activity, int drawableId, TextView tv) {
		tv.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
	}

	/** Sets the drawable right of the text, keeping the others; an id of 0 or less removes it. */
	public static void setViewDrawRight(Activity activity, int drawableId, TextView tv) {
		Drawable[] ds = tv.getCompoundDrawables();
		Drawable right = null;
		if (drawableId > 0) {
			right = activity.getResources().getDrawable(drawableId);
			right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
		}
		tv.setCompoundDrawables(ds[0], ds[1], right, ds[3]);
	}

	/** The badge of a pinned item: 1 notice, 2 fine, 3 hot, 4 popular, 5 top; else 0. */
	public static int getImageByTopId(int topId) {
		switch (topId) {
		case 1:
			return R.drawable.image_notice;
		case 2:
			return R.drawable.image_fine;
		case 3:
			return R.drawable.image_hot;
		case 4:
			return R.drawable.image_sentiment;
		case 5:
			return R.drawable.image_top;
		default:
			return 0;
		}
	}

	/**
	 * The mark shown beside a shop that has a web shop. No kind of web shop has its own picture,
	 * so every kind gets the web shop mark; 0 (no web shop) gives 0.
	 */
	public static int getWebShopLogByWebURLType(int type) {
		return type > 0 ? R.drawable.btn_enter_webshop : 0;
	}

	/** The screen's width and height in pixels. */
	public static int[] getWindowSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
