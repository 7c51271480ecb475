/*
 * Stand-in for the old WeChat share SDK (com.tencent.mm.sdk.openapi), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	/** There is no WeChat on this host: the API says so and sends nothing. */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return false;
			}

			public int getWXAppSupportAPI() {
				return 0;
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				return false;
			}
		};
	}
}
