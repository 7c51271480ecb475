/*
 * Holds a plaza item's local _id and _tag, a layout photo URL and an add time. It has no
 * accessors, addTime is the only public field, and toString prints only _id.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 广场实体类
 */
public class Plaza implements Serializable {
	private String _tag;
	private long _id;
	@JSONField(name = "LayoutPhotoURL")
	private String layoutPhotoURL;
	@JSONField(name = "AddTime")
	public String addTime;

	@Override
	public String toString() {
		return "Plaza [_id=" + _id + "]";
	}
}
