/*
 * Holds an int image resource ID and a name, exposed only through getters.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

/**
 * 拾玩页的一项：图片资源ID与名称
 */
public class NiceItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private int picRec;
	private String name;

	public int getPicRec() {
		return picRec;
	}

	public String getName() {
		return name;
	}
}
