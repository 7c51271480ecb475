/*
 * Serializable holder of four int resource IDs for a feature page: background, foreground, text
 * image and text. The accessors only store and return them, and toString prints all four.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

public class FeaturePageMeta implements Serializable{
	/**
	 * Each ID stays 0 until its setter is called.
	 */
	private int backgroundImageResId;
	private int foregroundImageResId;
	private int textImageResId;
	private int textResId;
	
	public int getBackgroundImageResId() {
		return backgroundImageResId;
	}
	public void setBackgroundImageResId(int backgroundImageResId) {
		this.backgroundImageResId = backgroundImageResId;
	}
	public int getForegroundImageResId() {
		return foregroundImageResId;
	}
	public void setForegroundImageResId(int foregroundImageResId) {
		this.foregroundImageResId = foregroundImageResId;
	}
	public int getTextImageResId() {
		return textImageResId;
	}
	public void setTextImageResId(int textImageResId) {
		this.textImageResId = textImageResId;
	}
	public int getTextResId() {
		return textResId;
	}
	public void setTextResId(int textResId) {
		this.textResId = textResId;
	}
	@Override
	public String toString() {
		return "FeaturePageMeta [backgroundImageResId="
				+ backgroundImageResId + ", foregroundImageResId="
				+ foregroundImageResId + ", textImageResId=" + textImageResId
				+ ", textResId=" + textResId + "]";
	}
	

}
