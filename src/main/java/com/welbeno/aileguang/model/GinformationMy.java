/*
 * Turns one of the user's own posts into an upload job. The UploadObject overrides supply the
 * target URL, the form parameters, the files and a display name, and they read and store the
 * upload state. getPostParams and getFiles both start from the same photoURL string and pass it
 * through GthirdentityMy.photoNames, so the photo parameter and the attached files come from one
 * value. entityAreaID and sessionKey must be set beforehand, because they are sent as the
 * parameters index and parameter.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.core.Configs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 我的资讯，表 ginformationMy；经 UploadService 上传给 saveOrUpdateGInformation
 * PhotoURL 为逗号分隔的图片，同 GthirdentityMy；uploadState、entityAreaID 为本地字段
 */
public class GinformationMy extends UploadObject {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "InformationID") private int informationID;
	@JSONField(name = "InformationName") private String informationName;
	@JSONField(name = "Content") private String content;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "State") private int state;
	@JSONField(name = "PublishUserID") private int publishUserID;
	@JSONField(name = "TypeID") private int typeID;
	@JSONField(name = "ViewCount") private int viewCount;
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	@JSONField(name = "BePraisedCount") private int bePraisedCount;
	@JSONField(name = "Logo") private String logo;
	@JSONField(name = "Type") private int type;
	@JSONField(name = "SessionKey") private String sessionKey;
	@JSONField(name = "Userid") private int userid;
	@JSONField(name = "Distinctno") private String distinctno;
	/**
	 * Has only a setter, and getPostParams is its only reader in this class. If it is not set
	 * before the params are built, 0 is sent as index.
	 */
	private int entityAreaID;
	/**
	 * Has no JSONField name. It is read and written only through the UploadObject overrides below.
	 */
	private int uploadState;

	/**
	 * Appends the method name directly to the server base; no separator is added here.
	 */
	@Override
	public String getUrl_s() {
		return Configs.getServer() + "saveOrUpdateGInformation";
	}

	/**
	 * The post's own fields under their JSON names, then the parameters of
	 * saveOrUpdateGInformation: index (entity area) and parameter (session key).
	 */
	@Override
	public Map<String, String> getPostParams() {
		// LinkedHashMap keeps insertion order, so the parameters come out in the order they are
		// put below. Only these ten keys are posted; fields such as AddTime, State, ViewCount and
		// Userid are not.
		Map<String, String> map = new LinkedHashMap<String, String>();
		GthirdentityMy.put(map, "InformationID", informationID);
		GthirdentityMy.put(map, "InformationName", informationName);
		GthirdentityMy.put(map, "Content", content);
		GthirdentityMy.put(map, "TypeID", typeID);
		GthirdentityMy.put(map, "EntityID", entityID);
		GthirdentityMy.put(map, "PublishUserID", publishUserID);
		GthirdentityMy.put(map, "Distinctno", distinctno);
		// Here photoNames gets null as its second argument, and its return value becomes the
		// PhotoURL parameter. getFiles calls it with a map instead and ignores the return value.
		GthirdentityMy.put(map, "PhotoURL", GthirdentityMy.photoNames(photoURL, null));
		GthirdentityMy.put(map, "index", entityAreaID);
		GthirdentityMy.put(map, "parameter", sessionKey);
		return map;
	}

	/** The title, or the text when the post has none. */
	@Override
	public String getUploadName() {
		// Example: a post with informationName "" and content "Hello" uploads under the name
		// "Hello". If both are null, the name is null.
		return informationName != null && informationName.length() > 0 ? informationName : content;
	}

	@Override
	public int getUploadState() {
		return uploadState;
	}

	@Override
	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	@Override
	public Map<String, File> getFiles() {
		// A new map is built on every call. Its entries are whatever photoNames puts into it for
		// the current photoURL.
		Map<String, File> files = new LinkedHashMap<String, File>();
		GthirdentityMy.photoNames(photoURL, files);
		return files;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getDistinctno() {
		return distinctno;
	}

	public void setDistinctno(String distinctno) {
		this.distinctno = distinctno;
	}

	public void setEntityAreaID(int entityAreaID) {
		this.entityAreaID = entityAreaID;
	}
}
