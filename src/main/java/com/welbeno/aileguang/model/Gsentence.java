/*
 * Immutable pair of an int index and one line of text, set once by the constructor and only read
 * afterwards.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

/**
 * 滚动文字的一行：序号与文字
 */
public class Gsentence implements Serializable {
	private static final long serialVersionUID = 1L;
	private int index;
	private String name;

	public Gsentence(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}
}
