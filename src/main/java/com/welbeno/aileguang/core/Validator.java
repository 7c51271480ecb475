package com.welbeno.aileguang.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 输入校验. The judge* methods only answer (they run as the user types and drive the buttons);
 * the check* and isPhoneNumber methods also tell the user what is wrong in a toast.
 */
public class Validator {

	private static final int USER_MIN = 4, USER_MAX = 20;
	private static final int PASSWORD_MIN = 6, PASSWORD_MAX = 16;

	public static void onError(Context context, String msg) {
		Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Whether text is non-empty. nameId names the field; it is only shown by checkNotEmpty.
	 */
	public static boolean judgeNotEmpty(Context context, String text, int nameId) {
		return !TextUtils.isEmpty(text);
	}

	/**
	 * Like judgeNotEmpty, but says "<field>不能为空" when empty. A resource that is already a whole
	 * message (one that speaks of empty, 空) is shown as it is.
	 */
	public static boolean checkNotEmpty(Context context, String text, int nameId) {
		if (!TextUtils.isEmpty(text)) {
			return true;
		}
		String name = context.getString(nameId);
		onError(context, name.contains("空") ? name : name + "不能为空");
		return false;
	}

	/** A user name of USER_MIN to USER_MAX characters. */
	public static boolean checkUser(String user) {
		return user != null && user.length() >= USER_MIN && user.length() <= USER_MAX;
	}

	/** A password of PASSWORD_MIN to PASSWORD_MAX characters. */
	public static boolean checkPassword(String password) {
		return password != null && password.length() >= PASSWORD_MIN && password.length() <= PASSWORD_MAX;
	}

	public static boolean judgePassword(Context context, String password) {
		return checkPassword(password);
	}

	public static boolean checkPassword(Context context, String password) {
		if (TextUtils.isEmpty(password)) {
			onError(context, "请输入密码");
		} else if (!judgePassword(context, password)) {
			onError(context, "密码长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位");
		} else {
			return true;
		}
		return false;
	}

	public static boolean isLetterNumber(String text) {
		return text != null && text.matches("[A-Za-z0-9]+");
	}

	public static boolean isLetterNumberChinese(String text) {
		return text != null && text.matches("[A-Za-z0-9\\u4e00-\\u9fa5]+");
	}

	/** Whether phone is a whole mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNumberFull(Context context, String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isPhoneNumber(Context context, String phone) {
		if (isPhoneNumberFull(context, phone)) {
			return true;
		}
		onError(context, "请输入正确的手机号码");
		return false;
	}

	/** Counts a Chinese (non-ASCII) character as 2 and any other as 1. */
	public static int getTextLengthForChinese(String text) {
		int length = 0;
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				length += text.charAt(i) < 0x80 ? 1 : 2;
			}
		}
		return length;
	}

	public static boolean checkNickname(Context context, String nickname) {
		return checkLength(context, nickname, "昵称", 1, 20);
	}

	public static boolean checkJob(Context context, String job) {
		return checkLength(context, job, "职业", 0, 30);
	}

	public static boolean checkCompany(Context context, String company) {
		return checkLength(context, company, "公司", 0, 60);
	}

	/** An empty QQ is allowed; otherwise 5 to 11 digits not starting with 0. */
	public static boolean checkQQ(Context context, String qq) {
		if (TextUtils.isEmpty(qq) || qq.matches("[1-9]\\d{4,10}")) {
			return true;
		}
		onError(context, "请输入正确的QQ号码");
		return false;
	}

	/** The search key for finding friends: not empty. */
	public static boolean checkKey(Context context, String key) {
		if (TextUtils.isEmpty(key)) {
			onError(context, "请输入搜索内容");
			return false;
		}
		return true;
	}

	// Length counted by getTextLengthForChinese, so max is in half-width characters.
	private static boolean checkLength(Context context, String text, String name, int min, int max) {
		int length = getTextLengthForChinese(text);
		if (length < min) {
			onError(context, name + "不能为空");
		} else if (length > max) {
			onError(context, name + "不能超过" + max / 2 + "个汉字");
		} else {
			return true;
		}
		return false;
	}
}
