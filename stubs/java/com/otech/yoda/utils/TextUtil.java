/*
 * Replacement for com.otech.yoda.utils.TextUtil of the in-house library (no registry serves it).
 */
package com.otech.yoda.utils;

public class TextUtil {
	/** Keeps the first max characters and adds suffix when text is longer; null stays null. */
	public static String truncate(String text, int max, String suffix) {
		if (text == null || text.length() <= max) {
			return text;
		}
		return text.substring(0, max) + suffix;
	}

	/**
	 * As truncate, but counts display width: a Chinese (non-ASCII) character is 1, an ASCII one
	 * 1/2, so max is the width of max Chinese characters.
	 */
	public static String truncate2(String text, int max, String suffix) {
		if (text == null) {
			return null;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += text.charAt(i) < 128 ? 1 : 2;
			if (width > max * 2) {
				return text.substring(0, i) + suffix;
			}
		}
		return text;
	}
}
