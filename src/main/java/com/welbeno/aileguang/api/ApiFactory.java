/*
 * Returns the Api instance that ApiClient.getInstance gives for a context.
 */
package com.welbeno.aileguang.api;

import android.content.Context;

public class ApiFactory {

	public static Api getApi(Context context) {
		return ApiClient.getInstance(context);
	}
}
