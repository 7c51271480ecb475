/*
 * Replacement for com.otech.yoda.simplehttp.SimpleHttpException of the in-house library (no
 * registry serves it): the server answered with a status other than 2xx.
 */
package com.otech.yoda.simplehttp;

public class SimpleHttpException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int mStatusCode;

	public SimpleHttpException(int statusCode, String message) {
		super("HTTP " + statusCode + ": " + message);
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}
}
