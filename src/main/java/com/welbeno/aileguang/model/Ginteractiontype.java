/*
 * Describes one interaction category as delivered by fastjson: its id, display name, sort number,
 * description, image and a count of posts. The JSON also carries the text of the first post in
 * that category. The class only stores these values. It does no ordering or counting and does not
 * link to Ginteraction objects, so any sorting or lookup by interactionTypeID happens in the code
 * that uses it.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
* 类名 Ginteractiontype                         
* 类功能说明：[互动类型表实体]
*/
public class Ginteractiontype implements Serializable {
	/**
	 * No JSON key; kept apart from the server's InteractionTypeID.
	 */
	private long 			_id;					//主键ID
	@JSONField(name="InteractionTypeID")
	private int interactionTypeID;					//互动类型ID
	@JSONField(name="InteractionTypeName")
	private String interactionTypeName;				//互动类型名称
	/**
	 * Carried as plain data; this class neither sorts by nor compares on it.
	 */
	@JSONField(name="SortOrderNo")
	private int sortOrderNo;						//排序号
	@JSONField(name="Remark")
	private String remark;							//备注
	@JSONField(name="TypeDescribe")
	private String typeDescribe;					//类型说明
    @JSONField(name="PhotoURL")
	private String photoURL;						//图片URL路径
	/**
	 * Taken as sent in the JSON, not counted from any list here.
	 */
	@JSONField(name="InteractionCount")
	private int interactionCount;					//互动发布数--	该类型下发布的页面数
	/**
	 * A String holding the first post's text, not a Ginteraction object, so none of that post's
	 * other fields are available through it.
	 */
	@JSONField(name="FirstInteraction")
	private String firstInteraction;				//第一条互动信息

	public int getInteractionTypeID() {
		return interactionTypeID;
	}

	public void setInteractionTypeID(int interactionTypeID) {
		this.interactionTypeID = interactionTypeID;
	}

	public String getInteractionTypeName() {
		return interactionTypeName;
	}

	public void setInteractionTypeName(String interactionTypeName) {
		this.interactionTypeName = interactionTypeName;
	}

	public int getSortOrderNo() {
		return sortOrderNo;
	}

	public void setSortOrderNo(int sortOrderNo) {
		this.sortOrderNo = sortOrderNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Unlike the other interaction beans' toString, it lists every field, _id included.
		return "Ginteractiontype [_id=" + _id + ", interactionTypeID=" + interactionTypeID + ", interactionTypeName=" + interactionTypeName + ", sortOrderNo="
				+ sortOrderNo + ", remark=" + remark + ", typeDescribe=" + typeDescribe + ", photoURL=" + photoURL + ", interactionCount=" + interactionCount
				+ ", firstInteraction=" + firstInteraction + "]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getTypeDescribe() {
		return typeDescribe;
	}

	public void setTypeDescribe(String typeDescribe) {
		this.typeDescribe = typeDescribe;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public int getInteractionCount() {
		return interactionCount;
	}

	public void setInteractionCount(int interactionCount) {
		this.interactionCount = interactionCount;
	}

	public String getFirstInteraction() {
		return firstInteraction;
	}

	public void setFirstInteraction(String firstInteraction) {
		this.firstInteraction = firstInteraction;
	}
}
