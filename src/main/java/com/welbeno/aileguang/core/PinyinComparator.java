package com.welbeno.aileguang.core;

import com.welbeno.aileguang.model.GmyView;

import java.util.Comparator;

/**
 * Orders rows by their pinyin group letter, A to Z, with the "#" group (names not starting with
 * a letter) last.
 */
public class PinyinComparator implements Comparator<GmyView> {

	@Override
	public int compare(GmyView o1, GmyView o2) {
		return key(o1).compareTo(key(o2));
	}

	private static String key(GmyView v) {
		String letter = v.getSortLetters();
		if (letter == null || !letter.matches("[A-Z]")) {
			// '~' sorts after every upper-case letter.
			return "~";
		}
		return letter;
	}
}
