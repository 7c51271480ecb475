/*
 * Holds a reply that carries a single value, kept as a String under the JSON key "Result" whatever
 * kind of value it is.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 只带一个结果值的返回数据，如新建记录的ID、二维码地址、配置XML文本
 */
public class Data implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Result") private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
