package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * gnewspublish
 */
public class GnewPublish implements Serializable {

	/**
	 * 装修与发布中的 发布
	 */
	public static final int DISTYPE_INFO = 1;
	/**
	 * 装修与发布中的 装修
	 */
	public static final int DISTYPE_ENTITY = 0;
	/**
	 * Fixed so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private long _id;
	/**
	 * Int IDs absent from the payload stay 0, so a 0 cannot be told apart from a missing ID.
	 */
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;
	@JSONField(name = "SecondEntityName")
	private String secondEntityName;
	@JSONField(name = "ProvinceName")
	private String provinceName;
	@JSONField(name = "CityName")
	private String cityName;
	@JSONField(name = "AreaName")
	private String areaName;
	@JSONField(name = "WebUrlType")
	private int webUrlType;
	@JSONField(name = "WebURL")
	private String webURL;
	@JSONField(name = "Address")
	private String address;
	@JSONField(name = "FirstEntityID")
	private int firstEntityID;
	@JSONField(name = "FirstEntityName")
	private String firstEntityName;
	@JSONField(name = "Logo")
	private String logo;
	/**
	 * AddTimeString is kept as the server's text and is not parsed here.
	 */
	@JSONField(name = "AddTimeString")
	private String addTimeString;
	/**
	 * Unlike the capitalised keys above, this key is lower-camel "disType" and must be spelled
	 * that way. An unset int is 0, which equals DISTYPE_ENTITY, so a payload without disType reads
	 * as DISTYPE_ENTITY, not DISTYPE_INFO.
	 */
	@JSONField(name = "disType")
	private int disType;// 用于判断是否是发布

	/**
	 * The JSON key InformationContent differs from the field name. A payload without it leaves
	 * newPubInfo null.
	 */
	@JSONField(name = "InformationContent")
	private GnewPubInfo newPubInfo;

    /**
     * Filled from EntityContent. When that key is absent the list stays null rather than empty, so
     * callers must check for null before iterating.
     */
    @JSONField(name = "EntityContent")
	private List<GnewPubEntity> entityList;

	/**
	 * @return the newPubInfo
	 */
	public GnewPubInfo getNewPubInfo() {
		return newPubInfo;
	}

	/**
	 * @param newPubInfo
	 *            the newPubInfo to set
	 */
	public void setNewPubInfo(GnewPubInfo newPubInfo) {
		this.newPubInfo = newPubInfo;
	}

	/**
	 * @return the _id
	 */
	public long get_id() {
		return _id;
	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(long _id) {
		this._id = _id;
	}

	/**
	 * @return the secondEntityID
	 */
	public int getSecondEntityID() {
		return secondEntityID;
	}

	/**
	 * @param secondEntityID
	 *            the secondEntityID to set
	 */
	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	/**
	 * @return the secondEntityName
	 */
	public String getSecondEntityName() {
		return secondEntityName;
	}

	/**
	 * @param secondEntityName
	 *            the secondEntityName to set
	 */
	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	/**
	 * @return the provinceName
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * @param provinceName
	 *            the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @return the areaName
	 */
	public String getAreaName() {
		return areaName;
	}

	/**
	 * @param areaName
	 *            the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the firstEntityID
	 */
	public int getFirstEntityID() {
		return firstEntityID;
	}

	/**
	 * @param firstEntityID
	 *            the firstEntityID to set
	 */
	public void setFirstEntityID(int firstEntityID) {
		this.firstEntityID = firstEntityID;
	}

	/**
	 * @return the firstEntityName
	 */
	public String getFirstEntityName() {
		return firstEntityName;
	}

	/**
	 * @param firstEntityName
	 *            the firstEntityName to set
	 */
	public void setFirstEntityName(String firstEntityName) {
		this.firstEntityName = firstEntityName;
	}

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * @param logo
	 *            the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * @return the addTimeString
	 */
	public String getAddTimeString() {
		return addTimeString;
	}

	/**
	 * @param addTimeString
	 *            the addTimeString to set
	 */
	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}

	/**
	 * @return the webURL
	 */
	public String getWebURL() {
		return webURL;
	}

	/**
	 * @param webURL
	 *            the webURL to set
	 */
	public void setWebURL(String webURL) {
		this.webURL = webURL;
	}

	/**
	 * @return the webUrlType
	 */
	public int getWebUrlType() {
		return webUrlType;
	}

	/**
	 * @param webUrlType
	 *            the webUrlType to set
	 */
	public void setWebUrlType(int webUrlType) {
		this.webUrlType = webUrlType;
	}

	/**
	 * @return the disType
	 */
	public int getDisType() {
		return disType;
	}

    public List<GnewPubEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<GnewPubEntity> entityList) {
        this.entityList = entityList;
    }
	/**
	 * @param disType
	 *            the disType to set
	 */
	public void setDisType(int disType) {
		this.disType = disType;
	}
}
