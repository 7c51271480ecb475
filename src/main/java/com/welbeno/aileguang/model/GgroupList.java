/*
 * Wraps one list of Ggroup entries together with three time strings from the same JSON reply;
 * fastjson fills each field by its JSONField key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 电子标签分组列表及其时间范围（GroupListActivity）
 */
public class GgroupList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Java serialization of this object also writes the list and every Ggroup in it, so those must
	 * be serializable too.
	 */
	@JSONField(name = "EbagList") private List<Ggroup> ebagList;
	/**
	 * BeginTime, StartTime and LastTime are separate keys kept as raw strings; nothing here parses
	 * or orders them.
	 */
	@JSONField(name = "BeginTime") private String beginTime;
	@JSONField(name = "StartTime") private String startTime;
	@JSONField(name = "LastTime") private String lastTime;

	public List<Ggroup> getEbagList() {
		return ebagList;
	}

	public void setEbagList(List<Ggroup> ebagList) {
		this.ebagList = ebagList;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
}
