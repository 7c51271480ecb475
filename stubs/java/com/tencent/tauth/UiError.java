/*
 * Stand-in for the QQ share SDK (com.tencent.tauth), which no package registry serves.
 */
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;

	public UiError(int code, String message) {
		errorCode = code;
		errorMessage = message;
	}
}
