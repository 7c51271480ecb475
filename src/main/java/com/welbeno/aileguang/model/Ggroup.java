/*
 * Represents one broadcast shown in a business district: its cover, intro, pin flag and order,
 * comment count, lock state, owning organization and community, and the products listed beneath
 * it. fastjson fills the fields through the setters by the keys in @JSONField. The getters return
 * the values unchanged, except getCommodityList, which swaps a missing list for an empty one.
 * Because serialVersionUID is fixed at 1, adding fields keeps earlier serialized forms readable.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 商圈广播
 * 
 * @JSONField(name= "xxx")
 *                        标识该字段在字段上就是ajax返回的JSON字段，只要ajax中该字段为null值就不会被赋值
 */
public class Ggroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private long _id;
	@JSONField(name = "GroupID")
	private int groupID;// Int：广播ID
	@JSONField(name = "GroupName")
	private String groupName;// String：广播名称
	@JSONField(name = "Introduction")
	private String introduction;// String：广播简介
	@JSONField(name = "PhotoURL")
	private String photoUrl;// String：广播封面
	/**
	 * The note beside this field gives 2, not 0, as the not-pinned value, unlike
	 * GfirstentityPiazza; a missing IsTop therefore leaves 0, which matches neither listed value.
	 */
	@JSONField(name = "IsTop")
	private int isTop;// Int：广播是否置顶：1置顶,2否
	@JSONField(name = "TopID")
	private int topID;// Int：广播置顶序号：1,2,3
	@JSONField(name = "CountComm")
	private int countComm;// Int：广播中评论数量
	@JSONField(name = "FirstEntityID")
	private int firstEntityID;// Int：所属机构注册ID
	/**
	 * A missing LockState leaves 0, the unlocked value.
	 */
	@JSONField(name = "LockState")
	private int lockState;// 锁定状态:0未锁定 ;1临时锁定
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;// 所属社区ID
	@JSONField(name = "SecondEntityName")
	private String secondEntityName;// 所属社区名称
	@JSONField(name = "CommodityList")
	private List<Gcommodity> commodityList;// Array：广播最下方显示产品名称及图片可多张，也可没产品不显示空数组

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getTopID() {
		return topID;
	}

	public void setTopID(int topID) {
		this.topID = topID;
	}

	public int getCountComm() {
		return countComm;
	}

	public void setCountComm(int countComm) {
		this.countComm = countComm;
	}

	public List<Gcommodity> getCommodityList() {
		// Replaces a null list with Collections.emptyList() and keeps it in the field, so callers
		// can loop without a null check. That list is immutable, so add or remove on it throws
		// UnsupportedOperationException. Calling setCommodityList(null) restores null until the
		// next get.
		if (commodityList == null) {
			commodityList = Collections.emptyList();
		}
		return commodityList;
	}

	public void setCommodityList(List<Gcommodity> commodityList) {
		this.commodityList = commodityList;
	}

	public int getFirstEntityID() {
		return firstEntityID;
	}

	public void setFirstEntityID(int firstEntityID) {
		this.firstEntityID = firstEntityID;
	}

	public int getLockState() {
		return lockState;
	}

	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	@Override
	public String toString() {
		// Includes _id but leaves out commodityList.
		return "Ggroup [_id=" + _id + ", groupID=" + groupID + ", groupName="
				+ groupName + ", introduction=" + introduction + ", photoUrl="
				+ photoUrl + ", isTop=" + isTop + ", topID=" + topID
				+ ", countComm=" + countComm + ", firstEntityID="
				+ firstEntityID + ", lockState=" + lockState
				+ ", secondEntityID=" + secondEntityID + ", secondEntityName="
				+ secondEntityName + "]";
	}

	
}
