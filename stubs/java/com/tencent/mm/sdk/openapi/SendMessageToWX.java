/*
 * Stand-in for the old WeChat share SDK (com.tencent.mm.sdk.openapi), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
