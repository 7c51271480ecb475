package com.welbeno.aileguang.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's two Volley queues: one for the Api requests and one for image loading, so a
 * burst of images never delays an Api answer. Both are made on first use from the application
 * context.
 */
public class VolleyManager {

	private static RequestQueue sRequestQueue;
	private static RequestQueue sImageRequestQueue;

	public static synchronized RequestQueue getRequestQueue(Context context) {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sRequestQueue;
	}

	public static synchronized RequestQueue getRequestQueueForImage(Context context) {
		if (sImageRequestQueue == null) {
			sImageRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sImageRequestQueue;
	}

	/**
	 * Cancels a request if there is one, so its listeners are never called. null is ignored.
	 */
	public static void cancelRequest(Request<?> request) {
		if (request != null) {
			request.cancel();
		}
	}
}
