/*
 * Wraps the list of NiceItem entries for one page, and with no @JSONField the JSON key is the
 * property name "list".
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 拾玩页的内容
 */
public class NicePager implements Serializable{
	private List<NiceItem> list;

	public List<NiceItem> getList() {
		return list;
	}

	public void setList(List<NiceItem> list) {
		this.list = list;
	}
}
