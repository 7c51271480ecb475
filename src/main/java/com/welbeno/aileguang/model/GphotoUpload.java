/*
 * Describes a batch of local photos to send to an album by filling in the UploadObject hooks:
 * getUrl_s gives the endpoint, getPostParams the form fields, getFiles the files, and
 * getUploadName the label. Both getUploadName and getFiles run GthirdentityMy.photoNames on the
 * same photoURL, so the names shown and the files attached come from one parse of that string.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.core.Configs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 待上传到图库的照片：PhotoURL 为逗号分隔的本地文件路径
 * Api 中没有对应的上传方法；接口名 addAnalbumPhoto 与参数 verifyCode、phoneUserID、analbumID
 * 按同组的 addAnalbum、addAnalbumDiscuss 命名。经 Intent 传给 AlbumDetailActivity
 */
public class GphotoUpload extends UploadObject {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "AlbumID") private int albumId;
	@JSONField(name = "UserID") private int userId;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "SessionKey") private String sessionKey;
	/**
	 * uploadState has no JSON name; it is read and written only through the two upload-state
	 * overrides.
	 */
	private int uploadState;

	@Override
	public String getUrl_s() {
		return Configs.getServer() + "addAnalbumPhoto";
	}

	@Override
	public Map<String, String> getPostParams() {
		// A LinkedHashMap keeps the three parameters in insertion order, and put turns a null
		// sessionKey into an empty string.
		Map<String, String> map = new LinkedHashMap<String, String>();
		GthirdentityMy.put(map, "verifyCode", sessionKey);
		GthirdentityMy.put(map, "phoneUserID", userId);
		GthirdentityMy.put(map, "analbumID", albumId);
		return map;
	}

	/** The names of the photo files. */
	@Override
	public String getUploadName() {
		// Passing null for files only builds the comma-joined names: "/a/x.jpg,/b/y.png" gives
		// "x.jpg,y.png".
		return GthirdentityMy.photoNames(photoURL, null);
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
		Map<String, File> files = new LinkedHashMap<String, File>();
		// The returned name string is ignored here. The call is made only so that every entry that
		// is an existing file gets added to files under its bare name.
		GthirdentityMy.photoNames(photoURL, files);
		return files;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
}
