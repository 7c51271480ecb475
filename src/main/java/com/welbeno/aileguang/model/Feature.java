/*
 * Maps one tag to and from JSON through fastjson, under the keys LabelID and LabelName. It adds a
 * selection flag that lives only in memory, for screens where tags are picked.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户或商家的一个标签（特征）
 * 与服务端标签同用 "LabelID"、"LabelName"，所以 Label 文本既能解析成 Feature 也能解析成 Glabel；
 * toString 输出这段 JSON，List<Feature>.toString() 因而是可再解析的 JSON 数组
 */
public class Feature implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "LabelID") private int featureID;
	@JSONField(name = "LabelName") private String featureName;
	/** 本地选中状态，不写入 JSON */
	@JSONField(serialize = false, deserialize = false)
	private boolean selected;

	public Feature() {
	}

	/**
	 * Leaves featureID at 0, for a tag known only by its name.
	 */
	public Feature(String featureName) {
		this.featureName = featureName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		// A tag with ID 3 and no name gives {"LabelID":3}: fastjson leaves out the null name by
		// default, and leaves out selected because of its annotation.
		return JSON.toJSONString(this);
	}

	public int getFeatureID() {
		return featureID;
	}

	public void setFeatureID(int featureID) {
		this.featureID = featureID;
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
}
