package com.welbeno.aileguang.shareapi;

/**
 * 分享回调接口
 */
public interface QTShareCallback {
	/**
	 * 分享成功的通知
	 */
	public void responseOK();
	/**
	 * 用户中途退出
	 */
	public void responseCancel();
	/**
	 * 分享失败的通知
	 */
	public void responseFailed();
}
