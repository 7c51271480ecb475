package com.welbeno.aileguang.manager;

import java.util.regex.Pattern;

/**
 * 应用工具: file names for saved pictures and contact format checks.
 */
public class AppManager {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	// A mobile number (11 digits starting with 1) or a fixed line with an optional area code.
	private static final Pattern PHONE = Pattern.compile("^(1\\d{10}|(0\\d{2,3}-?)?\\d{7,8})$");

	private static AppManager sInstance;

	public static synchronized AppManager getInstance() {
		if (sInstance == null) {
			sInstance = new AppManager();
		}
		return sInstance;
	}

	/**
	 * Returns the path in dir (which ends with a separator) for the picture at url, named after
	 * the url's last part: "http://host/upload/a.jpg" in "/sdcard/x/" gives "/sdcard/x/a.jpg".
	 */
	public String getFileName(String url, String dir) {
		String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		if (name.length() == 0) {
			name = System.currentTimeMillis() + ".jpg";
		} else if (name.indexOf('.') < 0) {
			name = name + ".jpg";
		}
		return (dir == null ? "" : dir) + name;
	}

	public boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public boolean isPhone(String text) {
		return text != null && PHONE.matcher(text).matches();
	}
}
