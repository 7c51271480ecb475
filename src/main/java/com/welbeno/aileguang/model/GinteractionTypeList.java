/*
 * Wraps the list of interaction types and a read flag, bound to the JSON keys InteractionType and
 * IsRead.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
* 类名 GinteractionTypeList
*/
public class GinteractionTypeList implements Serializable {
	/**
	 * Fixing the serialization id keeps earlier serialized copies readable after the class
	 * changes; altering it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@JSONField(name="InteractionType")
	private List<Ginteractiontype> list;	//记录
	@JSONField(name="IsRead")
	private int isRead;
	public List<Ginteractiontype> getList() {
		return list;
	}
	public void setList(List<Ginteractiontype> list) {
		this.list = list;
	}
	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	

}
