package com.welbeno.aileguang.core;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音: turns each Chinese character into the first letter of its pinyin, for sorting and
 * grouping by letter. It uses the GB2312 code order: the level-1 characters (0xB0A1-0xD7F9) are
 * sorted by pinyin, so a character's initial is found from the code range it falls in. Other
 * characters (level-2 ones, symbols) are kept as they are; Latin letters become lower case.
 */
public class CharacterParser {

	private static final int[] CODES = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
			0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
			0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };
	private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

	private static CharacterParser sInstance;

	public static synchronized CharacterParser getInstance() {
		if (sInstance == null) {
			sInstance = new CharacterParser();
		}
		return sInstance;
	}

	/**
	 * Returns the pinyin initials of text, e.g. "衣服ABC" gives "yfabc". null gives "".
	 */
	public String getSelling(String text) {
		StringBuilder sb = new StringBuilder();
		if (text == null) {
			return "";
		}
		for (int i = 0; i < text.length(); i++) {
			sb.append(initialOf(text.charAt(i)));
		}
		return sb.toString();
	}

	private static char initialOf(char c) {
		if (c < 0x80) {
			return Character.toLowerCase(c);
		}
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			return c;
		}
		if (bytes.length != 2) {
			return c;
		}
		int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
		if (code < CODES[0] || code >= CODES[CODES.length - 1]) {
			return c;
		}
		for (int i = INITIALS.length - 1; i >= 0; i--) {
			if (code >= CODES[i]) {
				return INITIALS[i];
			}
		}
		return c;
	}
}
