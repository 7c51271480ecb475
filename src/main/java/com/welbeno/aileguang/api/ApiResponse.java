package com.welbeno.aileguang.api;

import java.util.List;

/**
 * One server reply, as ApiRequest.parseResponse fills it: "data" becomes list (a JSON array) or
 * object (anything else), "ret" becomes code and status (code == 0), "msg" msg, and
 * "totalcount" number. Keys absent from the reply leave their fields null or false.
 */
public class ApiResponse<T> {
	private List<T> list;
	private T object;
	private Integer code;
	private boolean status;
	private String msg;
	/** 总条数（分页时） */
	private Integer number;

	/**
	 * The first element of list when there is one, otherwise object; null when neither is set.
	 */
	public T getFirstObject() {
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return object;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}
}
