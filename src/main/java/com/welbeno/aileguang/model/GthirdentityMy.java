/*
 * Represents one of the user's goods and knows how to upload itself: getUrl_s gives the endpoint,
 * getPostParams builds the ordered form fields, getFiles collects the local photo files, and the
 * upload state is read and written through the same state field that "State" parses into. The
 * static helpers put and photoNames do the shared work, and GphotoUpload calls them too. Because
 * photoNames reduces every photo entry to its bare file name, the names sent in PhotoURL match the
 * keys of getFiles: "/sd/a.jpg" becomes "a.jpg" in both.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.core.Configs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 我的商品（三级实体），表 gthirdentityMy；经 UploadService 上传给 saveOrUpdateGthirdentity
 * PhotoURL 为逗号分隔的图片：本地新图是文件路径，已上传的是服务器地址或文件名
 * haveNewDicuss、entityAreaID 为本地字段；上传状态即 State（表 gthirdentityMy 无另外的列，-1 为已上传）
 */
public class GthirdentityMy extends UploadObject {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ThirdEntityID") private int thirdEntityID;
	@JSONField(name = "ThirdEntityName") private String thirdEntityName;
	@JSONField(name = "AssortmentID") private int assortmentID;
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	@JSONField(name = "Introduction") private String introduction;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "DefaultPhotoURL") private String defaultPhotoURL;
	@JSONField(name = "DefaultPhotoWidth") private int defaultPhotoWidth;
	@JSONField(name = "DefaultPhotoHeight") private int defaultPhotoHeight;
	/**
	 * stateA, stateB and stateC are parsed and exposed, but getPostParams does not send them.
	 */
	@JSONField(name = "StateA") private int stateA;
	@JSONField(name = "StateB") private int stateB;
	@JSONField(name = "StateC") private int stateC;
	@JSONField(name = "ViewCount") private int viewCount;
	@JSONField(name = "BePraisedCount") private int bePraisedCount;
	@JSONField(name = "BeFavoritedCount") private int beFavoritedCount;
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "OnSaleTime") private String onSaleTime;
	@JSONField(name = "OffSaleTime") private String offSaleTime;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	@JSONField(name = "Nature") private String nature;
	@JSONField(name = "Scale") private String scale;
	@JSONField(name = "Contact") private String contact;
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	@JSONField(name = "QQ") private String QQ;
	@JSONField(name = "Address") private String address;
	@JSONField(name = "IsBePraised") private int isBePraised;
	@JSONField(name = "IsFavorited") private int isFavorited;
	@JSONField(name = "Label") private String label;
	@JSONField(name = "ProvinceName") private String provinceName;
	@JSONField(name = "CityName") private String cityName;
	@JSONField(name = "AreaName") private String areaName;
	@JSONField(name = "Logo") private String logo;
	/**
	 * state also serves as the upload state through getUploadState and setUploadState, so changing
	 * either changes the other. getPostParams also sends it as "State".
	 */
	@JSONField(name = "State") private int state;
	@JSONField(name = "Type") private int type;
	/**
	 * These discussion-id markers are stored as given; nothing here compares maxDicussID with
	 * maxDicussIDOld or sets haveNewDicuss from them.
	 */
	@JSONField(name = "MaxDicussID") private int maxDicussID;
	@JSONField(name = "MaxDicussIDOld") private int maxDicussIDOld;
	@JSONField(name = "Distinctno") private String distinctno;
	@JSONField(name = "Userid") private int userid;
	@JSONField(name = "SaleURL") private String saleURL;
	/**
	 * sessionKey is sent under "loginSn", not under its JSON name "SessionKey".
	 */
	@JSONField(name = "SessionKey") private String sessionKey;
	@JSONField(name = "Price") private String price;
	/**
	 * entityAreaID has no JSON name and only a setter; its one use here is the "index" post
	 * parameter.
	 */
	private int entityAreaID;
	/**
	 * haveNewDicuss has no JSON name and changes only through its setter.
	 */
	private boolean haveNewDicuss;

	/**
	 * 上传地址：服务器 + 接口名
	 */
	@Override
	public String getUrl_s() {
		// No separator is inserted, so the server string from Configs.getServer() has to end with
		// whatever must come before the endpoint name.
		return Configs.getServer() + "saveOrUpdateGthirdentity";
	}

	/**
	 * The goods' own fields under their JSON names, then the parameters of
	 * saveOrUpdateGthirdentity: index (entity area), parameter (sale link), loginSn (session key).
	 * Photos are sent by file name; the new local ones are the files of getFiles.
	 */
	@Override
	public Map<String, String> getPostParams() {
		// The LinkedHashMap keeps the fields below in insertion order, so a sender that iterates
		// the map sends them in this order.
		Map<String, String> map = new LinkedHashMap<String, String>();
		put(map, "ThirdEntityID", thirdEntityID);
		put(map, "ThirdEntityName", thirdEntityName);
		put(map, "AssortmentID", assortmentID);
		put(map, "SecondEntityID", secondEntityID);
		put(map, "Introduction", introduction);
		put(map, "Price", price);
		put(map, "SaleURL", saleURL);
		put(map, "Label", label);
		put(map, "State", state);
		put(map, "Distinctno", distinctno);
		put(map, "PhotoURL", photoNames(photoURL, null));
		// defaultPhotoURL is reduced to names in the same way, but getFiles collects files only
		// from photoURL.
		put(map, "DefaultPhotoURL", photoNames(defaultPhotoURL, null));
		// When entityAreaID is never set, it goes out as "0".
		put(map, "index", entityAreaID);
		// saleURL is sent twice, once as "SaleURL" and again as "parameter".
		put(map, "parameter", saleURL);
		put(map, "loginSn", sessionKey);
		return map;
	}

	@Override
	public String getUploadName() {
		// The upload label is the goods name, which is null if it was never set or parsed.
		return thirdEntityName;
	}

	@Override
	public int getUploadState() {
		// Shares the state field, so the value sent as "State" is whatever upload state was last
		// stored.
		return state;
	}

	@Override
	public void setUploadState(int uploadState) {
		this.state = uploadState;
	}

	@Override
	public Map<String, File> getFiles() {
		Map<String, File> files = new LinkedHashMap<String, File>();
		// Only the map matters here, and the joined names that photoNames returns are dropped.
		// Entries that are not existing files, such as server addresses, add nothing.
		photoNames(photoURL, files);
		return files;
	}

	/** A null value is sent as "". */
	static void put(Map<String, String> map, String key, Object value) {
		// Non-null values go through String.valueOf, so an int 0 becomes "0". Only a null object
		// becomes "", which means an unset int field still sends "0".
		map.put(key, value == null ? "" : String.valueOf(value));
	}

	/**
	 * File names of a comma-joined photo list, joined the same way. When files is not null, each
	 * entry that is a local file is added to it under its name.
	 */
	static String photoNames(String photos, Map<String, File> files) {
		StringBuilder sb = new StringBuilder();
		if (photos != null) {
			// split(",") drops trailing empty pieces and the trim check skips blank ones, so
			// "a.jpg, ,b.jpg," yields "a.jpg,b.jpg".
			for (String path : photos.split(",")) {
				if (path.trim().length() == 0) continue;
				// The trimmed entry is used for the file, so spaces around a comma do not end up
				// in the path.
				File file = new File(path.trim());
				// isFile checks the device's file system, so an address, or a path whose file is
				// gone, is named in the string but not attached.
				if (files != null && file.isFile()) {
					// Files are keyed by bare name, so two local paths with the same file name
					// leave only the later file in the map, while both names stay in the string.
					files.put(file.getName(), file);
				}
				// A comma goes in before every name after the first, so the result has no leading
				// or trailing comma.
				if (sb.length() > 0) sb.append(",");
				sb.append(file.getName());
			}
		}
		// Null, empty or all-blank input returns an empty string.
		return sb.toString();
	}

	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}

	public String getThirdEntityName() {
		return thirdEntityName;
	}

	public void setThirdEntityName(String thirdEntityName) {
		this.thirdEntityName = thirdEntityName;
	}

	public int getAssortmentID() {
		return assortmentID;
	}

	public void setAssortmentID(int assortmentID) {
		this.assortmentID = assortmentID;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	/**
	 * Replaces the whole photo list; getPostParams and getFiles reparse it on every call, so the
	 * next upload picks up the change.
	 */
	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getDefaultPhotoURL() {
		return defaultPhotoURL;
	}

	public void setDefaultPhotoURL(String defaultPhotoURL) {
		this.defaultPhotoURL = defaultPhotoURL;
	}

	public int getDefaultPhotoWidth() {
		return defaultPhotoWidth;
	}

	public void setDefaultPhotoWidth(int defaultPhotoWidth) {
		this.defaultPhotoWidth = defaultPhotoWidth;
	}

	public int getDefaultPhotoHeight() {
		return defaultPhotoHeight;
	}

	public void setDefaultPhotoHeight(int defaultPhotoHeight) {
		this.defaultPhotoHeight = defaultPhotoHeight;
	}

	public int getStateA() {
		return stateA;
	}

	public void setStateA(int stateA) {
		this.stateA = stateA;
	}

	public int getStateB() {
		return stateB;
	}

	public void setStateB(int stateB) {
		this.stateB = stateB;
	}

	public int getStateC() {
		return stateC;
	}

	public void setStateC(int stateC) {
		this.stateC = stateC;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public int getBeFavoritedCount() {
		return beFavoritedCount;
	}

	public void setBeFavoritedCount(int beFavoritedCount) {
		this.beFavoritedCount = beFavoritedCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getOnSaleTime() {
		return onSaleTime;
	}

	public void setOnSaleTime(String onSaleTime) {
		this.onSaleTime = onSaleTime;
	}

	public String getOffSaleTime() {
		return offSaleTime;
	}

	public void setOffSaleTime(String offSaleTime) {
		this.offSaleTime = offSaleTime;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getIsBePraised() {
		return isBePraised;
	}

	public void setIsBePraised(int isBePraised) {
		this.isBePraised = isBePraised;
	}

	public int getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(int isFavorited) {
		this.isFavorited = isFavorited;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getState() {
		return state;
	}

	/**
	 * Setting state also changes what getUploadState returns and what is sent as "State".
	 */
	public void setState(int state) {
		this.state = state;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMaxDicussID() {
		return maxDicussID;
	}

	public void setMaxDicussID(int maxDicussID) {
		this.maxDicussID = maxDicussID;
	}

	public int getMaxDicussIDOld() {
		return maxDicussIDOld;
	}

	public void setMaxDicussIDOld(int maxDicussIDOld) {
		this.maxDicussIDOld = maxDicussIDOld;
	}

	public String getDistinctno() {
		return distinctno;
	}

	public void setDistinctno(String distinctno) {
		this.distinctno = distinctno;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getSaleURL() {
		return saleURL;
	}

	public void setSaleURL(String saleURL) {
		this.saleURL = saleURL;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Its only use here is as the "index" post parameter, and there is no getter.
	 */
	public void setEntityAreaID(int entityAreaID) {
		this.entityAreaID = entityAreaID;
	}

	public boolean isHaveNewDicuss() {
		return haveNewDicuss;
	}

	public void setHaveNewDicuss(boolean haveNewDicuss) {
		this.haveNewDicuss = haveNewDicuss;
	}
}
