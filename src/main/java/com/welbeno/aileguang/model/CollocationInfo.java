/*
 * Holds one wardrobe outfit record read from JSON through fastjson field names, together with a
 * working list of WardrobeCollocationModel picture entries. strclothesphotoToList rebuilds that
 * list from the comma-separated ListClothesPhotoName. ListTostrclothesphoto flattens the list back
 * into the strclothesphoto and collocationphotoid strings. GetFiles picks the local entries out of
 * it as File objects. All three methods read or write the shared detaillist, and setDetaillist
 * swaps in the caller's list object itself.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.welbeno.aileguang.core.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 衣橱搭配实体
 * 
 */
public class CollocationInfo implements Serializable {

	@JSONField(name = "ClothesCollocationID")
	private int ClothesCollocationID = 0; // 搭配ID

	public int getViewUserID() {
		return ViewUserID;
	}

	public void setViewUserID(int viewUserID) {
		ViewUserID = viewUserID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	private int UserID;
	private int ViewUserID;

	@JSONField(name = "Status")
	private int Status;

	public String getCollocationphotoid() {
		return collocationphotoid;
	}

	public void setCollocationphotoid(String collocationphotoid) {
		this.collocationphotoid = collocationphotoid;
	}

	public String getStrclothesphoto() {
		return strclothesphoto;
	}

	public void setStrclothesphoto(String strclothesphoto) {
		this.strclothesphoto = strclothesphoto;
	}

	private String collocationphotoid;
	private String strclothesphoto;

	@JSONField(name = "ClothesCollocationName")
	private String ClothesCollocationName;

	/**
	 * Clears detaillist and adds one network entry per comma-separated name, with a small-image
	 * URL built from that name; "a.jpg,b.jpg" gives two entries. A null ListClothesPhotoName
	 * throws NullPointerException at split, and an empty string gives one entry with an empty
	 * name.
	 */
	public void strclothesphotoToList(){
		//详情
		detaillist.clear();
		String[] slist = ListClothesPhotoName.split(",");
		for (int i = 0; i < slist.length; i++) {
			WardrobeCollocationModel node = new WardrobeCollocationModel();
			node.setNetpicture(true);
			node.setPicturename(slist[i]);
			node.setUrl(Utils.getClothesImgUrlSmall(slist[i]));
			detaillist.add(node);
		}
	}
	// 将图片id和文件名合并成$id,$name形式，多个用|分割
	public void ListTostrclothesphoto(){
		strclothesphoto = "";
		collocationphotoid = "";
		// Add-image placeholders are skipped; an entry with CollocationPictureID 0 goes into
		// strclothesphoto, any other into the collocationphotoid list. For example, a network
		// picture with id 5 named "a.jpg" plus saved IDs 12 and 13 give "5,a.jpg|" and "12,13".
		for (WardrobeCollocationModel node : detaillist) {
			if(!node.isAddimg()){
				if(node.getCollocationPictureID() == 0){
					// Non-network entries keep pid 0 and an empty name, so each one adds "0,|".
					int pid = 0;
					if(node.isNetpicture()){
						pid = node.getPictureid();
					}
					String s = "";
					if(node.isNetpicture()){
						s = node.getPicturename();
					}
					strclothesphoto += pid + "," + s + "|";
				}else{
					collocationphotoid += node.getCollocationPictureID()+",";
				}
			}
		}
		// Only collocationphotoid loses its trailing comma; strclothesphoto keeps its final '|'.
		if(collocationphotoid.length() > 0){
			collocationphotoid = collocationphotoid.substring(0,collocationphotoid.length() - 1);
		}
	}

	/**
	 * Starts as an empty list, so the three list methods do not see null unless
	 * setDetaillist(null) is called.
	 */
	private List<WardrobeCollocationModel> detaillist = new ArrayList<WardrobeCollocationModel>();

	/**
	 * Returns a new list with a File for each entry that is neither a network picture nor the add
	 * placeholder, built from its URL as a path. The list is empty when no such entry exists.
	 */
	public List<File> GetFiles() {
		List<File> flist = new ArrayList<File>();
		for (WardrobeCollocationModel node : detaillist) {
			if(!node.isNetpicture() && !node.isAddimg()){
				File tmpfile = new File(node.getUrl());
				flist.add(tmpfile);
			}
		}
		return flist;
	}

	public List<WardrobeCollocationModel> getDetaillist() {
		return detaillist;
	}

	public void setDetaillist(List<WardrobeCollocationModel> detaillist) {
		this.detaillist = detaillist;
	}

	public int getClothesCollocationID() {
		return ClothesCollocationID;
	}

	public void setClothesCollocationID(int clothesCollocationID) {
		ClothesCollocationID = clothesCollocationID;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getClothesCollocationName() {
		return ClothesCollocationName;
	}

	public void setClothesCollocationName(String clothesCollocationName) {
		ClothesCollocationName = clothesCollocationName;
	}

	public String getListClothesPhotoName() {
		return ListClothesPhotoName;
	}

	public void setListClothesPhotoName(String listClothesPhotoName) {
		ListClothesPhotoName = listClothesPhotoName;
	}

	@JSONField(name = "ListClothesPhotoName")
	private String ListClothesPhotoName;

	/**
	 * Prints only the ID, status, name and photo-name string; the user IDs, photo strings and
	 * detaillist are left out.
	 */
	@Override
	public String toString() {
		return "CollocationNode [ClothesCollocationID=" + ClothesCollocationID
				+ ", Status=" + Status + ", ClothesCollocationName="
				+ ClothesCollocationName + ", ListClothesPhotoName="
				+ ListClothesPhotoName + "]";
	}

}
