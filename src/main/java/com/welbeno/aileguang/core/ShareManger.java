/*
 * Static helpers that build a QTShareObj for a news item, an interaction, a third- or second-level
 * entity or the app itself, and hand it to QTShare.share on the given Activity. Each fills in a
 * title, message, image URL, image file and link, falling back to the download page and
 * DEFAULT_IMAGE_URL where the caller supplies none.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.util.Log;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.shareapi.QTShare;
import com.welbeno.aileguang.shareapi.QTShareObj;

import java.util.ArrayList;

public class ShareManger {

	public static final String URL_DOWNLOAD_PATH = "http://www.appshare.example/download/downloadapp.html";

	private static final String DEFAULT_TITLE = "悦享街分享";

	private static final String DEFAULT_CONTENT = "了解更多详情，尽在悦享街！点击查看详情";

	private static final String DEFAULT_IMAGE_PATH = "";

	private static final String DEFAULT_IMAGE_URL = "http://www.appshare.example/css/img/erweima.png";

	public static void shareNews(Activity context, Gnews gnews) {

		String url = gnews.getShareURL();
		// A non-null share URL is a file name appended to the NewsFiles address, so "a.html"
		// becomes that address plus a.html; null falls back to the download page.
		if (url != null) {
			url = "http://res.appshare.example/NewsFiles/" + url;
		}

		// 为空时使用下载页地址
		if (url == null) {
			url = URL_DOWNLOAD_PATH;
		}

		String msg = "了解更多详情，尽在悦享街！";

		Log.i("Log", "url=" + url);

		// The title gets a fixed prefix before the news title, and the image file is
		// DEFAULT_IMAGE_PATH.
		QTShareObj shareObj = new QTShareObj("资讯分享：" + gnews.getTitle(), msg,
				DEFAULT_IMAGE_URL, DEFAULT_IMAGE_PATH, url);
		shareObj.setImageResource(R.drawable.sharelogo);

		QTShare qtShare = new QTShare(context, shareObj);
		qtShare.share();

	}

	public static void shareInteraction(Activity context,
			Ginteraction ginteraction, String imageFile, String imageUrl) {

		String msg = ginteraction.getTitle()
				+ " 详情点击：http://www.appshare.example/download/downloadapp.html";

		// A null imageUrl falls back to DEFAULT_IMAGE_URL; imageFile is passed as given, and the
		// link is the download page.
		QTShareObj shareObj = new QTShareObj(ginteraction.getTitle(), msg,
				imageUrl != null ? imageUrl : DEFAULT_IMAGE_URL, imageFile,
				URL_DOWNLOAD_PATH);
		// Uses the launcher icon, whereas every other method here sets sharelogo.
		shareObj.setImageResource(R.drawable.ic_launcher);

		QTShare qtShare = new QTShare(context, shareObj);
		qtShare.share();
	}

	public static void sharethirdentity(Activity context,
			Gthirdentity gthirdentity, String imageFile, String imageUrl) {

		String msg = gthirdentity.getThirdEntityName()
				+ " 详情点击：http://www.appshare.example/download/downloadapp.html";

		// Same shape as shareInteraction, with the entity name as both the title and the start of
		// the message.
		QTShareObj shareObj = new QTShareObj(gthirdentity.getThirdEntityName(), msg,
				imageUrl != null ? imageUrl : DEFAULT_IMAGE_URL, imageFile,
				URL_DOWNLOAD_PATH);
		shareObj.setImageResource(R.drawable.sharelogo);

		QTShare qtShare = new QTShare(context, shareObj);
		qtShare.share();
	}

	public static void shareSecondEntity(Activity context,
			Gsecondentity gsecondentity, String imageFile, String imageUrl) {

		String msg = gsecondentity.getSecondEntityName()
				+ " 详情点击：http://www.appshare.example/download/downloadapp.html";

		// Same shape as sharethirdentity, using the second-level entity name.
		QTShareObj shareObj = new QTShareObj(gsecondentity.getSecondEntityName(), msg,
				imageUrl != null ? imageUrl : DEFAULT_IMAGE_URL, imageFile,
				URL_DOWNLOAD_PATH);
		shareObj.setImageResource(R.drawable.sharelogo);

		QTShare qtShare = new QTShare(context, shareObj);
		qtShare.share();
	}

	public static void shareApp(Activity context, String title) {
		// Passes a null photo list and a shareType of -1 to the full overload.
		shareApp(context, title, null, -1);
	}

	public static void shareApp(Activity context, String title,
			ArrayList<String> photoUrl, int shareType) {

		// Content, image and link are fixed; only the title, photo list and share type vary
		// between calls.
		QTShareObj shareObj = new QTShareObj(title, DEFAULT_CONTENT,
				DEFAULT_IMAGE_URL, DEFAULT_IMAGE_PATH, URL_DOWNLOAD_PATH);
		shareObj.setImageResource(R.drawable.sharelogo);
		shareObj.setPhotoUrl(photoUrl);
		shareObj.setShareType(shareType);

		QTShare qtShare = new QTShare(context, shareObj);
		qtShare.share();
	}

}
