/*
 * Stand-in for the QQ share SDK (com.tencent.tauth), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
