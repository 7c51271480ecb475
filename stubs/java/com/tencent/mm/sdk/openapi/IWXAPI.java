/*
 * Stand-in for the old WeChat share SDK (com.tencent.mm.sdk.openapi), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** 0: WeChat is not installed. */
	int getWXAppSupportAPI();

	boolean sendReq(SendMessageToWX.Req req);
}
