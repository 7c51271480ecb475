/*
 * Sends one upload object as a multipart POST through SimpleHttp, built from its URL, string
 * parameters and files, and returns the response body as text. Transfer progress is passed to the
 * listener's onProgress. cancel closes the connection and sets a flag; once it is set, upload
 * returns null. upload also returns null when posting or reading the body throws, because those
 * exceptions are printed and not rethrown. Nothing in this class clears the flag, so a cancelled
 * instance returns null from then on.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.util.Log;

import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.otech.yoda.simplehttp.CustomMultiPartEntity;
import com.otech.yoda.simplehttp.Response;
import com.otech.yoda.simplehttp.SimpleHttp;
import com.otech.yoda.simplehttp.SimpleHttpException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpClientStack implements HttpStack {
	private final static boolean DEBUG = true;
	private SimpleHttp mHttp;
	private boolean mCancel = false;
	
	public HttpClientStack() {
		mHttp = SimpleHttp.newInstance();
	}
	
	@Override
	public String performRequest(final UploadObject uploadObject, final HttpStackListener l) {
		return upload(uploadObject, l);
	}
	
	private String upload(final UploadObject uploadObject, final HttpStackListener l) {
		String url = uploadObject.getUrl_s();
		String result = null;
		// A null URL is the only failure here that leaves as an exception.
		if (url == null) throw new RuntimeException("url cann't be null.");
		
		List<NameValuePair> postParams = createParams(uploadObject.getPostParams());
		
		Map<String, File> files = uploadObject.getFiles();
		if (DEBUG) {
			Log.d("SimpleHttp", "Params: " + postParams);
			Log.d("SimpleHttp", "Files: " + files);
		}
		
		Response res = null;
		try {
			// Each transferred(num, total) callback is forwarded unchanged as onProgress for this
			// upload object.
			res = mHttp.post(url, postParams, files, "UTF-8",  new CustomMultiPartEntity.ProgressListener() {
				@Override
				public void transferred(long num, long total) {
					l.onProgress(uploadObject, num, total);
				}
			});
		} catch (SimpleHttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// Checked after post returns, so a cancel during the transfer discards whatever response
		// arrived.
		if (isCancelled()) {
			result = null;
		} else if (res != null) {
			try {
				result = res.asString();
				if (DEBUG) Log.v("SimpleHttp", "Response: " + result);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Each map entry becomes one name/value pair in the map's iteration order; a null map gives an
	 * empty list.
	 */
	private static List<NameValuePair> createParams(Map<String, String> map) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (map != null) {
			for (Map.Entry<String, String> entity : map.entrySet()) {
				String key = entity.getKey();
				String value = entity.getValue();
				list.add(new BasicNameValuePair(key, value));
			}
		}
		return list;
	}

	public void closeConnection() {
		SimpleHttp.close(mHttp);
	}
	
	public boolean isCancelled() {
		return mCancel;
	}
	
	@Override
	public void cancel() {
		// Closing the shared SimpleHttp ends an in-flight post, and the flag makes upload return
		// null for it.
		closeConnection();
		mCancel = true;
	}
}
