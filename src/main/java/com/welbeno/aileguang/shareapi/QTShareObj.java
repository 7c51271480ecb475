/*
 * Serializable bundle of share data passed between the share pickers and the per-platform sharers,
 * including as an intent extra. The constructor fills only the title, content, image and link
 * strings. The int share type, photo URL list, local image resource and enum content type are set
 * afterwards through setters or keep their defaults.
 */
package com.welbeno.aileguang.shareapi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跟分享自带的通信对象
 */
public class QTShareObj implements Serializable{
	/**
	 * An int share type kept apart from the enum mShareType; QTShare passes it with photoUrl to
	 * the interaction share.
	 */
	private int shareType;
	
	/**
	 * Null until setPhotoUrl is called; the getter returns the stored list itself, so changes made
	 * through it affect this object.
	 */
	private ArrayList<String> photoUrl;
		
	private int imageResource = 0;//分享本地图片资源
	
	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public ArrayList<String> getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(ArrayList<String> photoUrl) {
		this.photoUrl = photoUrl;
	}

	public int getImageResource() {
		return imageResource;
	}

	public void setImageResource(int imageResource) {
		this.imageResource = imageResource;
	}

	/**
	 * Content kinds for a share; a new object starts as QTSHARE_TYPE_WEBVIEW.
	 */
	public static enum QTSHARE_TYPE {
		QTSHARE_TYPE_TEXT, QTSHARE_TYPE_IMAGE, QTSHARE_TYPE_URL, QTSHARE_TYPE_WEBVIEW
	}

	/**
	 * 分享类型
	 */
	private QTSHARE_TYPE mShareType = QTSHARE_TYPE.QTSHARE_TYPE_WEBVIEW;

	/**
	 * 分享标题
	 */
	private String strTitle;

	/**
	 * 分享描述
	 */
	private String strContent;
	
	/**
	 * 分享图片地址
	 */
	private String strImageUrl;
	
	/**
	 * 分享图片路径
	 */
	private String strImagePath;

	/**
	 * 分享链接
	 */
	private String strUrl;
	
	
	
	/**
	 * @param strTitle 分享标题
	 * @param strContent 分享描述
	 * @param strImageUrl 分享图片地址
	 * @param strImagePath 分享图片路径
	 * @param strUrl 分享链接
	 */
	public QTShareObj(String strTitle, String strContent,
			String strImageUrl, String strImagePath, String strUrl) {
		// Any argument may be null; no value is checked here.
		super();
		this.strTitle = strTitle;
		this.strContent = strContent;
		this.strImageUrl = strImageUrl;
		this.strImagePath = strImagePath;
		this.strUrl = strUrl;
	}

	/**
	 * 获取分享的内容类型
	 * 
	 * @return
	 */
	public QTSHARE_TYPE getSHARE_TYPE() {
		return mShareType;
	}

	/**
	 * 设置分享的内容类型
	 * 
	 */
	public void setSHARE_TYPE(QTSHARE_TYPE share_type) {
		mShareType = share_type;
	}

	/**
	 * 获取分享标题
	 * 
	 * @return
	 */
	public String getTitle() {
		return strTitle;
	}

	/**
	 * 设置分享标题
	 * 
	 */
	public void setTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	/**
	 * 获取分享正文内容
	 * 
	 * @return
	 */
	public String getContent() {
		return strContent;
	}

	/**
	 * 设置分享正文内容
	 * 
	 */
	public void setContent(String strContent) {
		this.strContent = strContent;
	}

	/**
	 * 获取分享图片
	 * 
	 * @return
	 */
	public String getImagePath() {
		return strImagePath;
	}

	/**
	 * 设置分享图片路径
	 * 
	 */
	public void setImagePath(String strImagePath) {
		this.strImagePath = strImagePath;
	}
	
	public String getImageUrl() {
		return strImageUrl;
	}

	public void setImageUrl(String strImageUrl) {
		this.strImageUrl = strImageUrl;
	}

	public String getUrl() {
		return strUrl;
	}

	public void setUrl(String strUrl) {
		this.strUrl = strUrl;
	}

}
