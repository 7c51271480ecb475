/*
 * Volley request that sends form parameters to the server, decodes the UTF-8 reply into an
 * ApiResponse and passes it to the listener on delivery. parseNetworkResponse uses the static
 * parseResponse, which reads the JSON fields "data", "ret", "msg" and "totalcount" into the
 * ApiResponse. Callers then pass the result to handleResponse, which turns ret codes into a
 * success flag or a user message. The static factory methods build error listeners for network
 * failures; each one prints the stack trace, and some also close a dialog, hide a view or show an
 * error page before or instead of a toast.
 */
package com.welbeno.aileguang.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.welbeno.aileguang.CollocationDetail;
import com.welbeno.aileguang.EBagDetailActivity;
import com.welbeno.aileguang.EBagGoodsDetailActivity;
import com.welbeno.aileguang.PhotoDiscussActivity;
import com.welbeno.aileguang.PlazaInformationDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.ThirdentitySaleDetailActivity;
import com.welbeno.aileguang.WardrobeDressshow;
import com.welbeno.aileguang.admin.PlazaAdminInformationDetailActivity;
import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.core.Utils;
import com.otech.yoda.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class ApiRequest<T> extends Request<ApiResponse<T>> {
	
	private static final String Tag = "ApiRequest<T>";
	
	public static final int CODE_EXPIRED_SESSIONKEY = 3;
	/**
	 * handleResponse treats a ret of 99 as success with an empty list, not as an error.
	 */
	public static final int CODE_EMPTY_DATA = 99;

	/**
	 * While true, the URL, the parameters and each raw response body are logged under the tag
	 * HTTP.
	 */
	private static final boolean DEBUG = true;

	/** Charset for request. */
	private static final String PROTOCOL_CHARSET = "utf-8";

	private final Response.Listener<ApiResponse<T>> mListener;
	private final Map<String, String> mParams;
	
	/**
	 * Target type for the "data" field; parseResponse maps each array element, or the single
	 * object, to this class.
	 */
	private Class<T> mClazz;

	/**
	 * Make a POST request (GET when there are no params) and return a parsed object from JSON.
	 * 
	 * @param url
	 *            URL of the request to make
	 * @param params
	 *            Map of parameters
	 * @param listener
	 *            Listener to receive the JSON response
	 */
	public ApiRequest(String url, Map<String, String> params,
			Response.Listener<ApiResponse<T>> listener, Response.ErrorListener errorlistener, Class<T> clazz) {
		// The method depends only on whether params is null: any non-null map, even an empty one,
		// gives POST, and null gives GET.
		super((params != null ? Method.POST : Method.GET), url, errorlistener);
		mListener = listener;
		mParams = params;
		// mParams is the caller's own map, so each value is rewritten in that map through
		// Utils.string2Json and the caller sees the converted values.
		if (mParams != null) {
			Map.Entry<String,String> entry;
			for(Iterator<Map.Entry<String,String>> iter = mParams.entrySet().iterator(); iter.hasNext();) {
			    entry = iter.next();
			    String key = entry.getKey();
			    String val = Utils.string2Json(entry.getValue());
			    mParams.put(key, val);
			}
		}
		mClazz = clazz;

		 // Each attempt times out after 30 seconds, with one retry and Volley's default backoff
		 // multiplier.
		 setRetryPolicy(new DefaultRetryPolicy(30 * 1000 , 1,
				 DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// The map is serialized after the rewrite above, so the log shows the converted values.
		String jsonString = JSON.toJSONString(params);
		if (DEBUG) {
			Log.d("HTTP", "request: " + jsonString);
		}
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		if (DEBUG) {
			Log.d("HTTP", "url: " + getUrl());
			Log.d("HTTP", "params: " + mParams);
		}
		// Volley calls this to build the POST body; it returns the map already converted in the
		// constructor.
		return mParams;
	}

	@Override
	protected void deliverResponse(ApiResponse<T> response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<ApiResponse<T>> parseNetworkResponse(
			NetworkResponse response) {
		Response<ApiResponse<T>> parsed;
		try {
			// The body is always decoded as UTF-8, whatever charset the response headers name.
			String data = new String(response.data, PROTOCOL_CHARSET);
			ApiResponse<T> apiRestsponse = parseResponse(data);
			parsed = Response.success(
					apiRestsponse,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			parsed = Response.error(new ParseError(e));
		} catch (JSONException e) {
			parsed = Response.error(new ParseError(e));
		} catch (Throwable e) {
			e.printStackTrace();
			parsed = Response.error(new ParseError(e));
		}
		return parsed;
	}
	
	/**
	 * The toast uses the application context, so it does not depend on the calling screen.
	 */
	public static Response.ErrorListener getErrorListener(final Context context) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				Toast.makeText(context.getApplicationContext(),
						R.string.msg_error_network, Toast.LENGTH_SHORT).show();
			}
		};
	}
	
	public static Response.ErrorListener getErrorListener(
			final Context context, final Dialog dialog) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				
				// The dialog is dismissed first so that a progress dialog does not stay open after
				// a failure.
				DialogUtils.dismissDialog(dialog);
				
				Toast.makeText(context.getApplicationContext(),
						R.string.msg_error_network, Toast.LENGTH_SHORT).show();
			}
		};
	}
	
	public static Response.ErrorListener getErrorListener(
			final Context context, final View view) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				
				// A null view is allowed; then only the toast appears.
				if (view != null) {
					view.setVisibility(View.GONE);
				}
				
				Toast.makeText(context.getApplicationContext(),
						R.string.msg_error_network, Toast.LENGTH_SHORT).show();
			}
		};
	}
	
	
	/**
	 * 网络异常出错处理，到达的页面包含简单资料显示的详情页
	 * 显示图片列表异常页面
	 * @param activity
	 * @param dialog
	 * @return
	 */
	public static Response.ErrorListener getNetErrorListener(
			final Activity activity, final Dialog dialog) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				
				DialogUtils.dismissDialog(dialog);
				
				// All three branches show the in-page error view; only activities not listed here
				// get a toast.
				if (activity instanceof ThirdEntityDetailActivity ||
						activity instanceof SecondEntityDetailActivity ||
						activity instanceof EBagGoodsDetailActivity ||
						activity instanceof ThirdentitySaleDetailActivity ||
						activity instanceof EBagDetailActivity  ||
						activity instanceof PlazaInformationDetailActivity||
						activity instanceof PlazaAdminInformationDetailActivity
						) {
					Utils.displayNetErrorView(activity);
				} else if(activity instanceof CollocationDetail || 
						activity instanceof WardrobeDressshow) {
					Utils.displayNetErrorView(activity);
				} else if (activity instanceof PhotoDiscussActivity) {
					Utils.displayNetErrorView(activity);
				} else {
					Toast.makeText(activity.getApplicationContext(),
						R.string.msg_error_network, Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	private ApiResponse<T> parseResponse(String jsonStr) throws JSONException {
		return parseResponse(jsonStr, mClazz);
	}
	
	public static <T> ApiResponse<T> parseResponse(String jsonStr, Class<T> claxx) throws JSONException{
		if (DEBUG) {
			Log.d("HTTP", "response: " + jsonStr);
		}
		JSONObject json = JSON.parseObject(jsonStr);
		ApiResponse<T> response = null;
		// If the text parses to null, the method returns null, which handleResponse reports as no
		// data.
		if (json != null) {
			response = new ApiResponse<T>();
			if (json.containsKey("data")) {
				String data = json.getString("data");
				// For example, "data":[{...}] fills the list and "data":{...} fills the single
				// object; a null data value goes to the object branch.
				if(data != null && data.trim().startsWith("[")) {
					response.setList(JSON.parseArray(data, claxx));
				} else {
					response.setObject(JSON.parseObject(data, claxx));
				}
			}
			if (json.containsKey("ret")) {
				Integer code = null;
				try {
					// ret is read as a string, so both "0" and 0 parse; a non-numeric value is
					// logged and leaves code and status unset here.
					code = Integer.parseInt(json.getString("ret"));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (code != null) {
					response.setCode(code);
					// Only ret 0 counts as success; every other code, including 99, sets status to
					// false.
					response.setStatus(code == 0);
				}
			}
			if (json.containsKey("msg")) {
				response.setMsg(json.getString("msg"));
			}
			if (json.containsKey("totalcount")) {
				response.setNumber(json.getInteger("totalcount"));
			}
		}
		return response;
	}
	
	public static void showEmptyResponseError(Context context) {
		Toast.makeText(context.getApplicationContext(), R.string.msg_error_no_data,
				Toast.LENGTH_SHORT).show();
	}
	
	public static boolean handleResponse(Context context, ApiResponse<?> res) {
		// Shows errors to the user by default.
		return handleResponse(context, res, true);
	}
	
	/**
	 * Returns true only when status is true or the code is CODE_EMPTY_DATA. Otherwise it returns
	 * false after showing the server message, or after logging it when isShowError is false. A
	 * null response gives the no-data message instead.
	 */
	public static boolean handleResponse(Context context, ApiResponse<?> res, boolean isShowError) {
		if (res != null) {
			if (res.isStatus()) {
				return true;
			} else {
				if (res.getCode() == ApiRequest.CODE_EMPTY_DATA) {
					// Callers get an empty list instead of null, but Collections.emptyList cannot
					// be changed, so they must not add to it.
					res.setList(Collections.emptyList());
					return true;
				} else {
					String msg = res.getMsg();
					if (isShowError) {
						Toast.makeText(context.getApplicationContext(), msg,
								Toast.LENGTH_SHORT).show();
					} else {
						// String.valueOf keeps a missing message from causing an error; it logs
						// "null".
						Log.d(Tag, String.valueOf(msg));
					}
				}
			}
		} else {
			if (isShowError) {
				Toast.makeText(context.getApplicationContext(),
					R.string.msg_error_no_data, Toast.LENGTH_SHORT).show();
			} else {
				Log.d(Tag, context.getResources().getString(R.string.msg_error_no_data));
			}
		}
		return false;
	}
	
	public static String getErrorByCode(int code) {
		// Codes not found in the table get a fallback text with the code appended; for example, 42
		// gives "未知错误: 42".
		return Configs.ERROR_CODE.get(code, "未知错误: " + code);
	}
}
