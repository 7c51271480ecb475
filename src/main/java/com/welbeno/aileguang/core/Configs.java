package com.welbeno.aileguang.core;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;

import com.welbeno.aileguang.App;
import com.welbeno.aileguang.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 全局配置: the server address and the fixed tables the screens share.
 */
public class Configs {

	/**
	 * Season codes of a clothes item, in the order the season picker lists them. 0 means not set
	 * and has no entry.
	 */
	public static final Map<Integer, String> SeasonMap = new LinkedHashMap<Integer, String>();

	/**
	 * Texts for the server's "ret" codes, read by ApiRequest.getErrorByCode.
	 */
	public static final SparseArray<String> ERROR_CODE = new SparseArray<String>();

	/**
	 * Background colours the tag views take in turn.
	 */
	public static final int[] TAG_COLORS = { Color.rgb(0xf3, 0x6c, 0x60), Color.rgb(0x5b, 0xa9, 0xe8),
			Color.rgb(0x7c, 0xc5, 0x76), Color.rgb(0xf5, 0xa6, 0x23), Color.rgb(0xa5, 0x8b, 0xd8),
			Color.rgb(0x4d, 0xc0, 0xb5) };

	static {
		SeasonMap.put(1, "春秋季");
		SeasonMap.put(2, "夏季");
		SeasonMap.put(3, "冬季");

		ERROR_CODE.put(3, "登录已过期，请重新登录");
		ERROR_CODE.put(99, "暂无数据");
		ERROR_CODE.put(206, "用户名已存在");
		ERROR_CODE.put(233, "尚未收藏");
		ERROR_CODE.put(9999, "暂无数据");
	}

	/**
	 * The server's base address (R.string.server_url, ending with '/'). An Api url is this plus
	 * the method name; image urls are built on it by Utils.
	 */
	public static String getServer() {
		if (sServer == null) {
			Context context = App.getMyApplicationContext();
			sServer = context.getString(R.string.server_url);
		}
		return sServer;
	}

	private static String sServer;
}
