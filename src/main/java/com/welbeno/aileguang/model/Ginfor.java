/*
 * Holds one news-feed article, such as a notice, job post or event, as parsed from server JSON. It
 * carries the ID and title, cover picture, posting time in raw and display forms, status and
 * category codes, pinning, body content and praise count. It also holds the community and
 * location, the publishing organization's name and logo, and a typed link. fastjson fills each
 * field through its setter by the key in @JSONField, and the getters return the values unchanged.
 * Integer codes are stored as received, and any omitted key leaves 0 or null. A fixed
 * serialVersionUID of 1 keeps older serialized instances readable after fields are added.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 动态：资讯，活动，招聘
 * @JSONField(name= "xxx")
 * 标识该字段在字段上就是ajax返回的JSON字段，只要ajax中该字段为null值就不会被赋值
 */
public class Ginfor implements Serializable {

	private static final long serialVersionUID = 1L;

	private long _id;
	@JSONField(name = "InformationID")
	private int informationID; // 文章ID
	@JSONField(name = "InformationName")
	private String informationName; // 文章标题
	@JSONField(name = "PhotoURL")
	private String photoURL; // 封面小图
	/**
	 * AddTime and AddTimeString are separate server keys; this class never derives one from the
	 * other, so a caller that changes one must update the other itself.
	 */
	@JSONField(name = "AddTime")
	private String addTime; // 发布时间
	@JSONField(name = "AddTimeString")
	private String addTimeString; // 显示用的日期文本，如 今天 17:35
	/**
	 * A missing State leaves 0, which is neither of the listed codes 1 and 2, so a check for 2
	 * alone counts such an article as not expired.
	 */
	@JSONField(name = "State")
	private int state; // 发布状态：1-2，1正常，2过期
	/**
	 * A TypeID of 0 from a missing key matches none of the categories 1 to 3.
	 */
	@JSONField(name = "TypeID")
	private int typeID; // 文章类别：1-2-3，1宣传，2招聘，3活动
	@JSONField(name = "PublishUserID")
	private int publishUserID; // 发布人ID
	/**
	 * The pinning and five-item rules in the note beside this field are not applied here; the
	 * class only stores the flag and, beside it, TopID.
	 */
	@JSONField(name = "IsTop")
	private int isTop; // 是否置顶：1置顶,0否；置顶规则：置顶状态下前页面数居加载时加载排列在前，排列规则：只显示5条，置顶规则：以日期为置顶规则
	@JSONField(name = "TopID")
	private int topID; // 置顶序号：1,2,3
	@JSONField(name = "Content")
	private String content; // 文章内容：可以富文本传值
	/**
	 * An int cannot be left blank, so a missing BePraisedCount reads as 0 rather than empty;
	 * telling the two apart needs the raw JSON.
	 */
	@JSONField(name = "BePraisedCount")
	private int bePraisedCount; // int 点赞总数，留空时不显示
	@JSONField(name = "SecondEntityID")
	private int secondEntityID; // 所属社区ID
	@JSONField(name = "SecondEntityName")
	private String secondEntityName; // 所属社区名称
	@JSONField(name = "ProvinceName")
	private String provinceName; // String：所属省份名称
	@JSONField(name = "CityName")
	private String cityName; // String：所属城市名称
	@JSONField(name = "AreaName")
	private String areaName; // String：所属区域名称
	@JSONField(name = "Address")
	private String address; // String：详细地址
	@JSONField(name = "FirstEntityName")
	private String firstEntityName; //机构名称
	@JSONField(name = "Logo")
	private String logo; // String:机构图标
	@JSONField(name = "WebURL")
	private String webURL; // String：链接内容，可传空
	/**
	 * These link codes match GfirstentityPiazza.webUrlType, except that 3 to 5 refer to IDs rather
	 * than names. The server key also differs in case: WebURLType here, WebUrlType there.
	 */
	@JSONField(name = "WebURLType")
	private int webURLType; // Int：链接类型，没链接时0，图片链接1，文章链接2，商品ID3，广播ID4，机构ID5


	public String getAddTimeString() {
		return addTimeString;
	}

	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}
	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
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

	public String getFirstEntityName() {
		return firstEntityName;
	}

	public void setFirstEntityName(String firstEntityName) {
		this.firstEntityName = firstEntityName;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getWebURL() {
		return webURL;
	}

	public void setWebURL(String webURL) {
		this.webURL = webURL;
	}

	public int getWebURLType() {
		return webURLType;
	}

	public void setWebURLType(int webURLType) {
		this.webURLType = webURLType;
	}

	@Override
	public String toString() {
		// Leaves _id and addTimeString out of the description.
		return "ginformation [informationID=" + informationID
				+ ", informationName=" + informationName + ", photoURL="
				+ photoURL + ", addTime=" + addTime + ", state=" + state
				+ ", typeID=" + typeID + ", publishUserID=" + publishUserID
				+ ", IsTop=" + isTop + ", TopID=" + topID + ", content="
				+ content + ", bePraisedCount=" + bePraisedCount
				+ ", secondEntityID=" + secondEntityID + ", secondEntityName="
				+ secondEntityName + ", provinceName=" + provinceName
				+ ", cityName=" + cityName + ", areaName=" + areaName
				+ ", address=" + address + ", firstEntityName="
				+ firstEntityName + ", logo=" + logo + ", webURL=" + webURL
				+ ", webURLType=" + webURLType + "]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
