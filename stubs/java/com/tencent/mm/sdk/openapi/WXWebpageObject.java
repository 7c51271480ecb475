/*
 * Stand-in for the old WeChat share SDK (com.tencent.mm.sdk.openapi), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
