/*
 * Fills a row of existing TextView children with tags that fit a width budget and gives them
 * cycling background resources. setTags trims the list with calTag, shows one line per TextView
 * and hides the remaining ones, and it clears the row when the list is null or empty.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {
	/**
	 * Background resource IDs, cycled by child index; if null, backgrounds are left as they are.
	 */
	private int[] mColors = null;
	
	public TagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TagLayout(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	private void reset() {
		View child = null;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			if (child != null) {
				if (child instanceof TextView) {
					child.setVisibility(View.GONE);
					((TextView)child).setText(null);
				}
			}
			child = null;
		}
	}
	
	public void setColors(int[] colors) {
		this.mColors = colors;
	}
	
	public void setTags(List<String> tags, int maxLength) {
		if (tags == null || tags.size() <= 0) {
			reset();
			return;
		}
		
		// Widths are character counts: each tag costs its length plus 0.5 for the gap, and the
		// ellipsis costs 1.
		List<String> lines = calTag(tags, maxLength, " ", 0.5f, "...", 1f);
		
		View child = null;
		int count = getChildCount();
		// Child i shows line i, so children that are not TextViews still use up a line index.
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			if (child != null) {
				if (child instanceof TextView) {
					if (i < lines.size()) {
						String line = lines.get(i);
						
						child.setVisibility(View.VISIBLE);
						((TextView)child).setText(line);
						
						setBackgroundColor(child, i);
					} else {
						child.setVisibility(View.GONE);
						((TextView)child).setText(null);
					}
				}
			}
			child = null;
		}
	}
	
	private void setBackgroundColor(View view, int index) {
		if (mColors == null) {
			return;
		}
		int resId = getColor(index);
		if (resId != -1) {
			try {
				view.setBackgroundResource(resId);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Example: maxWidth 6 with tags "ab", "cde", "f". "ab" needs 2+0.5+1=3.5, so it is added and
	 * 3.5 is left. "cde" only fits without the ellipsis room and is not last, so the result is
	 * "ab", "...". If maxWidth is 0 or less, the list is empty.
	 */
	public static List<String> calTag(List<String> tags, int maxWidth, String splitTag, float splitTagWidth, String ellipsis, float ellipsisWidth) {
		float space = maxWidth;
		List<String> temp = new ArrayList<String>();
		String tag = null;
		String nextTag = null;
		int length = tags.size();
		for (int i = 0; i < length; i++) {
			tag = tags.get(i);
			float oldWidth = tag.length();
			if (i < length - 1) {
				nextTag = tags.get(i + 1);
			} else {
				nextTag = null;
			}
			if (space <= 0f) {
				break;
			} else if (space >= oldWidth + splitTagWidth + ellipsisWidth) {
				temp.add(tag);
				space = space - oldWidth - splitTagWidth;
			} else if (space >= oldWidth) {
				// only the last tag may use the room reserved for the ellipsis
				if (nextTag != null) {
					temp.add(ellipsis);
					space = space - ellipsisWidth;
					break;
				}
				temp.add(tag);
				space = space - oldWidth - splitTagWidth;
			} else {
				temp.add(ellipsis);
				space = space - ellipsisWidth;
				break;
			}
		}
		return temp;
	}
	
	public int getColor(int index) {
		int resId = -1;
		if (mColors != null && mColors.length > 0) {
			int mSize = mColors.length;
			// Indexes past the end wrap around: with 3 colours, index 4 reads mColors[1]. The
			// method returns -1 when no colours are set, and setBackgroundColor skips that value.
			resId = mColors[index > (mSize - 1) ? index % mSize : index];
		} 
		return resId;
	}
	
}
