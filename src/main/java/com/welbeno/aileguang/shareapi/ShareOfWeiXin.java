/*
 * Sends a QTShareObj to WeChat as text, an image or a web page link, either to a chat or, when
 * sharePYQ is set, to the timeline scene. The constructor registers the app with the WeChat API
 * and shows a toast when no supporting client is found. Share then picks a branch by the object's
 * share type. Images are taken from a resource id first, then a local file path, then a URL
 * downloaded on a new thread, and each is scaled to a 150 by 150 thumbnail for the message. Every
 * request gets a transaction id from buildTransaction before api.sendReq.
 */
package com.welbeno.aileguang.shareapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareOfWeiXin {

	public enum WeiXinShareType {
		TEXT, 		// 纯文本
		IMAGE,
		MUSIC,
		VIDEO,
		WEBPAGE		// 网页
	}

	/**
	 * Width and height of every thumbnail in pixels; images are stretched to a square whatever
	 * their aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;
	
	private IWXAPI api;
	private Activity mActivity;
	private boolean sharePYQ;
	private QTShareObj mQTShareObj;
	
	public ShareOfWeiXin(Activity activity, QTShareObj obj, boolean sharepyq) {
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");
		
		int wxSdkVersion = api.getWXAppSupportAPI();
		// A value of 0 or below means no usable client; construction still completes after the
		// toast.
		if (wxSdkVersion <= 0) {
			//没有安装
			Toast.makeText(activity, "您未安装微信！", Toast.LENGTH_SHORT).show();
		}

		mActivity = activity;
		sharePYQ = sharepyq;
		mQTShareObj = obj;
	}
	
	public void Share(){
		
		// Share types other than text, image and web page fall to default, and nothing is sent.
		switch (mQTShareObj.getSHARE_TYPE()) {
	
			case QTSHARE_TYPE_TEXT: {
				WXTextObject textObj = new WXTextObject();
				textObj.text = mQTShareObj.getContent();
	
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				
				msg.description = mQTShareObj.getContent();
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("text");
				req.message = msg;
	
				// Timeline scene when sharePYQ is true, chat session otherwise; every branch below
				// chooses the same way.
				req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				
				api.sendReq(req);
				break;
			}  
			case QTSHARE_TYPE_IMAGE: {
				
				// A positive resource id takes precedence over any path or URL.
				if (mQTShareObj.getImageResource() > 0) {
					Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), mQTShareObj.getImageResource());
					WXImageObject imgObj = new WXImageObject(bmp);
	
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
					// The full bitmap is recycled once the thumbnail exists; imgObj was already
					// built from it before this point.
					bmp.recycle();
					
					Bitmap.CompressFormat compressFormat;
					
					// The format follows the image path's extension even though the pixels come
					// from a resource. ".jpg" matches in any case because only that test
					// lowercases, ".jpeg" matches only in lower case, and anything else, or a null
					// path, gives PNG.
					if (mQTShareObj.getImagePath() != null && (mQTShareObj.getImagePath().toLowerCase().endsWith(".jpg") || mQTShareObj.getImagePath().endsWith(".jpeg"))) {
						compressFormat = Bitmap.CompressFormat.JPEG;
					} else {
						compressFormat = Bitmap.CompressFormat.PNG;
					}
					
					msg.thumbData = QTWeiXinUtil.bmpToByteArray(thumbBmp, true, compressFormat);
	
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("img");
					req.message = msg;
					
					req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
					
					api.sendReq(req);
				} else {
					// With no path the URL is used, and with neither a path nor a URL nothing is
					// sent.
					if (mQTShareObj.getImagePath() == null || mQTShareObj.getImagePath().isEmpty()) {
					
						if (mQTShareObj.getImageUrl() != null && !mQTShareObj.getImageUrl().isEmpty()) {
							// The download runs on a new thread, and the request is sent from that
							// thread once the thumbnail is built.
							new Thread(new Runnable() {
	
								@Override
								public void run() {
									try {
										WXImageObject imgObj = new WXImageObject();
										// The full image is passed by URL; only the thumbnail is
										// fetched and decoded here.
										imgObj.imageUrl = mQTShareObj.getImageUrl();

										WXMediaMessage msg = new WXMediaMessage();
										msg.mediaObject = imgObj;
										
										InputStream in = new URL(mQTShareObj.getImageUrl()).openStream();
										Bitmap bmp;
										try {
											bmp = BitmapFactory.decodeStream(in);
										} finally {
											in.close();
										}
										Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
										bmp.recycle();
										
										Bitmap.CompressFormat compressFormat;
										
										if (mQTShareObj.getImageUrl().toLowerCase().endsWith(".jpg") || mQTShareObj.getImageUrl().endsWith(".jpeg")) {
											compressFormat = Bitmap.CompressFormat.JPEG;
										} else {
											compressFormat = Bitmap.CompressFormat.PNG;
										}
										
										msg.thumbData = QTWeiXinUtil.bmpToByteArray(thumbBmp, true, compressFormat);
										
										SendMessageToWX.Req req = new SendMessageToWX.Req();
										req.transaction = buildTransaction("img");
										req.message = msg;
										
										req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
										
										api.sendReq(req);
										
									} catch (MalformedURLException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}

								}
	
							}).start();
	
						}
					} else {
						File file = new File(mQTShareObj.getImagePath());
						// A missing file ends the share with a toast before any decoding.
						if (!file.exists()) {
							Toast.makeText(mActivity, "未找到分享图片", Toast.LENGTH_LONG).show();
							return;
						}
						
						Bitmap bmp = BitmapFactory.decodeFile(mQTShareObj.getImagePath());
						WXImageObject imgObj = new WXImageObject(bmp);
	
						WXMediaMessage msg = new WXMediaMessage();
						msg.mediaObject = imgObj;
						
						Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
						bmp.recycle();
						Bitmap.CompressFormat compressFormat;
						if (mQTShareObj.getImagePath().toLowerCase().endsWith(".jpg") || mQTShareObj.getImagePath().endsWith(".jpeg")){
							compressFormat = Bitmap.CompressFormat.JPEG;
						} else {
							compressFormat = Bitmap.CompressFormat.PNG;
						}
						msg.thumbData = QTWeiXinUtil.bmpToByteArray(thumbBmp, true, compressFormat);
						
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = buildTransaction("img");
						req.message = msg;
						req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
						
						api.sendReq(req);
					}
				}

				break;
			}
			case QTSHARE_TYPE_WEBVIEW: {
				Bitmap bmp = null;
				
				if (mQTShareObj.getImageResource() > 0) {
					bmp = BitmapFactory.decodeResource(mActivity.getResources(),
							mQTShareObj.getImageResource());
				} else {
					if (mQTShareObj.getImagePath() != null && !mQTShareObj.getImagePath().isEmpty()) {	
						bmp = BitmapFactory.decodeFile(mQTShareObj.getImagePath());
					}
				}
				
				// A bitmap from a resource or a file is used directly; otherwise the thumbnail is
				// fetched from the image URL, and with no URL either nothing is sent.
				if (bmp != null) {
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = mQTShareObj.getUrl();
	
					WXMediaMessage msg = new WXMediaMessage();
					// On the timeline the content is appended to the title, so "Sale" and "Today
					// only" give "Sale:  Today only"; chats get the title alone, with the content
					// as the description.
					msg.title = sharePYQ?(mQTShareObj.getTitle() + ":  " + mQTShareObj.getContent()):mQTShareObj.getTitle();
					msg.description = mQTShareObj.getContent();
					msg.mediaObject = webpage;
					
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
					bmp.recycle();
					Bitmap.CompressFormat compressFormat;
					if (mQTShareObj.getImagePath() != null && (mQTShareObj.getImagePath().toLowerCase().endsWith(".jpg") || mQTShareObj.getImagePath().endsWith(".jpeg"))) {
						compressFormat = Bitmap.CompressFormat.JPEG;
					} else {
						compressFormat = Bitmap.CompressFormat.PNG;
					}

					msg.thumbData = QTWeiXinUtil.bmpToByteArray(thumbBmp, true, compressFormat);
					
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("webpage");
					req.message = msg;
					req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
					
					api.sendReq(req);
				} else {
					if (mQTShareObj.getImageUrl()!=null && !mQTShareObj.getImageUrl().equals("")) {
										
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									WXWebpageObject webpage = new WXWebpageObject();
									webpage.webpageUrl = mQTShareObj.getUrl();

									WXMediaMessage msg = new WXMediaMessage();
									// This download branch uses the title alone, whichever scene
									// is chosen.
									msg.title = mQTShareObj.getTitle();
									msg.description = mQTShareObj.getContent();
									msg.mediaObject = webpage;
									
									InputStream in = new URL(mQTShareObj.getImageUrl()).openStream();
									Bitmap bmp;
									try {
										bmp = BitmapFactory.decodeStream(in);
									} finally {
										in.close();
									}
									Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
									bmp.recycle();
									Bitmap.CompressFormat compressFormat;
									if (mQTShareObj.getImageUrl().toLowerCase().endsWith(".jpg") || mQTShareObj.getImageUrl().endsWith(".jpeg")) {
										compressFormat = Bitmap.CompressFormat.JPEG;
									} else {
										compressFormat = Bitmap.CompressFormat.PNG;
									}

									msg.thumbData = QTWeiXinUtil.bmpToByteArray(thumbBmp, true, compressFormat);

									SendMessageToWX.Req req = new SendMessageToWX.Req();
									req.transaction = buildTransaction("webpage");
									req.message = msg;
									req.scene = sharePYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

									api.sendReq(req);
								} catch (MalformedURLException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

						}).start();		
						
					}
				}
				break;
			}
			default:
				break;
		}
	}

	private String buildTransaction(String strWX) {
		// Tags each request by appending the current time in milliseconds, so "img" at 1234 ms
		// gives "img1234"; a null prefix yields just the digits.
		return (strWX == null) ? String.valueOf(System.currentTimeMillis())
				: strWX + System.currentTimeMillis();
	}
	
}
