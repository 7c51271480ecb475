/*
 * Replacement for com.otech.yoda.simplehttp.SimpleHttp of the in-house library (no registry serves
 * it): GET and multipart POST over Apache HttpClient. Under Robolectric, android-all's old
 * org.apache.http.params/conn.ssl classes win, so this uses DefaultHttpClient and only
 * HttpConnectionParams methods of httpclient 4.0.
 */
package com.otech.yoda.simplehttp;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class SimpleHttp {
	private static final int CONNECT_TIMEOUT = 20 * 1000;
	private static final int SO_TIMEOUT = 60 * 1000;
	private static SimpleHttp sInstance;

	private final DefaultHttpClient mClient;

	private SimpleHttp() {
		mClient = new DefaultHttpClient(new PoolingClientConnectionManager());
		HttpConnectionParams.setConnectionTimeout(mClient.getParams(), CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(mClient.getParams(), SO_TIMEOUT);
	}

	/** The shared instance (made anew after it was closed). */
	public static synchronized SimpleHttp getInstance() {
		if (sInstance == null) {
			sInstance = new SimpleHttp();
		}
		return sInstance;
	}

	/** An instance of its own, e.g. one that close may abort. */
	public static SimpleHttp newInstance() {
		return new SimpleHttp();
	}

	/** Shuts the connections down; a request under way fails with an IOException. */
	public static void close(SimpleHttp http) {
		if (http == null) {
			return;
		}
		synchronized (SimpleHttp.class) {
			if (http == sInstance) {
				sInstance = null;
			}
		}
		http.mClient.getConnectionManager().shutdown();
	}

	public Response get(String url) throws SimpleHttpException, IOException {
		return execute(new HttpGet(url));
	}

	/**
	 * Posts params and files as multipart/form-data; each (non-null) file is a part named by its key,
	 * with the file's own name. charset encodes the texts and file names; listener may be null.
	 */
	public Response post(String url, List<NameValuePair> params, Map<String, File> files, String charset,
			CustomMultiPartEntity.ProgressListener listener) throws SimpleHttpException, IOException {
		Charset cs = Charset.forName(charset == null ? "UTF-8" : charset);
		String boundary = "----SimpleHttp" + System.currentTimeMillis();
		MultipartEntityBuilder builder = MultipartEntityBuilder.create()
				.setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(cs).setBoundary(boundary);
		ContentType text = ContentType.create("text/plain", cs);
		if (params != null) {
			for (NameValuePair p : params) {
				builder.addTextBody(p.getName(), p.getValue() == null ? "" : p.getValue(), text);
			}
		}
		if (files != null) {
			for (Map.Entry<String, File> e : files.entrySet()) {
				if (e.getValue() != null) {
					builder.addBinaryBody(e.getKey(), e.getValue());
				}
			}
		}
		HttpPost post = new HttpPost(url);
		// The boundary alone, as browsers send it (RFC 7578 gives multipart/form-data no charset).
		post.setHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
		post.setEntity(new CustomMultiPartEntity(builder.build(), listener));
		return execute(post);
	}

	private Response execute(HttpUriRequest request) throws SimpleHttpException, IOException {
		HttpResponse res = mClient.execute(request);
		int code = res.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			String msg = res.getStatusLine().getReasonPhrase();
			EntityUtils.consumeQuietly(res.getEntity());
			throw new SimpleHttpException(code, msg);
		}
		return new Response(res.getEntity());
	}
}
