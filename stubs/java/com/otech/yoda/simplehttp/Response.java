/*
 * Replacement for com.otech.yoda.simplehttp.Response of the in-house library (no registry serves
 * it): the body of a successful SimpleHttp request, read once.
 */
package com.otech.yoda.simplehttp;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Response {
	private final HttpEntity mEntity;

	Response(HttpEntity entity) {
		mEntity = entity;
	}

	/** The body as text, UTF-8 unless the server names another charset. */
	public String asString() throws IOException {
		return mEntity == null ? "" : EntityUtils.toString(mEntity, "UTF-8");
	}

	public InputStream asStream() throws IOException {
		return mEntity == null ? new ByteArrayInputStream(new byte[0]) : mEntity.getContent();
	}
}
