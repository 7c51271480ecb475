/*
 * Bundles the home screen tips into one JSON object: three Gadvert lists for the top, banner and
 * keyword slots, plus NewEntityInterTips, AndroidVersion and SystemTips objects. Fastjson fills
 * each field from its capitalized key, for example "TopAD" into topAD, and builds the nested
 * objects through their own annotations. A key missing from the payload leaves its field null, so
 * each list and object needs a null check before use.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;
import java.util.List;

/**
 * 首页提示信息：广告、新内容提示、安卓版本和系统提示
 */
@JSONType
public class MainTips implements Serializable {
	/**
	 * Unlike most classes here, this one pins serialVersionUID, so Java serialization keeps
	 * matching after compatible field edits.
	 */
	private static final long serialVersionUID = 1L;
	@JSONField(name = "TopAD")
	private List<Gadvert> topAD;
	@JSONField(name = "BannerAD")
	private List<Gadvert> bannerAD;
	@JSONField(name = "KeywordAD")
	private List<Gadvert> keywordAD;
	@JSONField(name = "NewEntityInterTips")
	private NewEntityInterTips newEntityInterTips;
	@JSONField(name = "AndroidVersion")
	private AndroidVersion androidVersion;
	@JSONField(name = "SystemTips")
	private SystemTips systemTips;

	public List<Gadvert> getTopAD() {
		return topAD;
	}

	public void setTopAD(List<Gadvert> topAD) {
		this.topAD = topAD;
	}

	public List<Gadvert> getBannerAD() {
		return bannerAD;
	}

	public void setBannerAD(List<Gadvert> bannerAD) {
		this.bannerAD = bannerAD;
	}

	public List<Gadvert> getKeywordAD() {
		return keywordAD;
	}

	public void setKeywordAD(List<Gadvert> keywordAD) {
		this.keywordAD = keywordAD;
	}

	public NewEntityInterTips getNewEntityInterTips() {
		return newEntityInterTips;
	}

	public void setNewEntityInterTips(NewEntityInterTips newEntityInterTips) {
		this.newEntityInterTips = newEntityInterTips;
	}

	public AndroidVersion getAndroidVersion() {
		return androidVersion;
	}

	public void setAndroidVersion(AndroidVersion androidVersion) {
		this.androidVersion = androidVersion;
	}

	public SystemTips getSystemTips() {
		return systemTips;
	}

	public void setSystemTips(SystemTips systemTips) {
		this.systemTips = systemTips;
	}

}
