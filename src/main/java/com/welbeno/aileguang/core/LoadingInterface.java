/*
 * Contract for screens that start, stop and expose a loading dialog.
 */
package com.welbeno.aileguang.core;

import android.app.Dialog;

public interface LoadingInterface {

	public void startLoading();

	public void startLoading(int messageId);

	public void stopLoading();

	public Dialog getLoadingDialog();

}
