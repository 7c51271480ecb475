/*
 * Holds one organization's detail as parsed from server JSON: location fields, a pin flag and
 * order, a link with a numeric type, a VIP level, and a nested list of Gpartthirdentity items.
 * fastjson populates the fields, including the nested list, through the setters by the keys in
 * @JSONField, and the getters return values as stored, without checks. Because serialVersionUID is
 * declared as 1, adding fields keeps earlier serialized instances readable.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 机构详情 secondEntityID 机构ID,Int
 */
public class GfirstentityPiazza implements Serializable {

	private static final long serialVersionUID = 1L;

	private long _id;

	@JSONField(name = "SecondEntityID")
	private int secondEntityID; // Int：机构ID
	@JSONField(name = "SecondEntityName")
	private String secondEntityName; // String：机构名称
	@JSONField(name = "ShowPhotosURL")
	private String showPhotosURL; // String：机构展示图片
	/**
	 * Nothing here ties TopID to IsTop, so a record with IsTop 0 can still carry a TopID; a
	 * missing IsTop gives 0, the not-pinned value.
	 */
	@JSONField(name = "IsTop")
	private int isTop;// Int：是否置顶：1置顶,0否
	@JSONField(name = "TopID")
	private int topID;// Int：置顶序号：置顶序号1—2-3
	@JSONField(name = "ProvinceName")
	private String provinceName; // String：所属省份名称
	@JSONField(name = "CityName")
	private String cityName; // String：所属城市名称
	@JSONField(name = "AreaName")
	private String areaName; // String：所属区域名称
	@JSONField(name = "Address")
	private String address; // String：详细地址
	@JSONField(name = "Introduction")
	private String introduction; // 机构简介
	@JSONField(name = "WebURL")
	private String webUrl; // String：链接内容，可传空
	/**
	 * WebUrlType says how to read WebURL, and a missing key gives 0, the no-link code. The server
	 * key is WebUrlType in this class but WebURLType in Ginfor.
	 */
	@JSONField(name = "WebUrlType")
	private int webUrlType; // Int：链接类型，没链接时0，图片链接1，文章链接2，商品名称3，广播名称4，机构详情5
	/**
	 * The list is returned exactly as stored, so when the key is absent it stays null;
	 * Ggroup.getCommodityList, by contrast, substitutes an empty list.
	 */
	@JSONField(name = "ThirdEntityList")
	private List<Gpartthirdentity> thirdEntityList; // Array：所属商品从少到多依次排序
	/**
	 * The field name starts with capitals, so the setter parameter vIPLevel differs in case and
	 * the assignment in setVIPLevel needs no this.
	 */
	@JSONField(name = "VIPLevel")
	private int VIPLevel;// Int：机构VIP等级
	
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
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

	public String getShowPhotosURL() {
		return showPhotosURL;
	}

	public void setShowPhotosURL(String showPhotosURL) {
		this.showPhotosURL = showPhotosURL;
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

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public int getWebUrlType() {
		return webUrlType;
	}

	public void setWebUrlType(int webUrlType) {
		this.webUrlType = webUrlType;
	}

	public List<Gpartthirdentity> getThirdEntityList() {
		return thirdEntityList;
	}

	public void setThirdEntityList(List<Gpartthirdentity> thirdEntityList) {
		this.thirdEntityList = thirdEntityList;
	}

	public int getVIPLevel() {
		return VIPLevel;
	}

	public void setVIPLevel(int vIPLevel) {
		VIPLevel = vIPLevel;
	}

	@Override
	public String toString() {
		// The description leaves out _id and thirdEntityList.
		return "gfirstentitypiazza [secondEntityID=" + secondEntityID
				+ ", secondEntityName=" + secondEntityName + ", showPhotosURL="
				+ showPhotosURL + ", isTop=" + isTop + ", TopID=" + topID
				+ ", provinceName=" + provinceName + ", cityName=" + cityName
				+ ", areaName=" + areaName + ", address=" + address
				+ ", introduction=" + introduction + ", webUrl=" + webUrl
				+ ", webUrlType=" + webUrlType + ", VIPLevel=" + VIPLevel + "]";
	}

}
