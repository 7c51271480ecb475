/*
 * Replacement for com.otech.yoda.simplehttp.CustomMultiPartEntity of the in-house library (no
 * registry serves it): a multipart/form-data body (httpmime) that reports the bytes written.
 */
package com.otech.yoda.simplehttp;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CustomMultiPartEntity extends HttpEntityWrapper {
	public interface ProgressListener {
		/** num bytes of total sent so far. */
		void transferred(long num, long total);
	}

	private final ProgressListener mListener;

	public CustomMultiPartEntity(HttpEntity multipart, ProgressListener listener) {
		super(multipart);
		mListener = listener;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		final long total = getContentLength();
		super.writeTo(mListener == null ? out : new FilterOutputStream(out) {
			private long mCount;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				mCount += len;
				mListener.transferred(mCount, total);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				mListener.transferred(++mCount, total);
			}
		});
	}
}
