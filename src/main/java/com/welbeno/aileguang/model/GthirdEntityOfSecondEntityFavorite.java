/*
 * A list item for a third-party entity, holding its id, name, photo URL and price, all mapped by
 * fastjson from capitalized keys. It also keeps a secondEntityID and a local row _id, neither of
 * which has a JSONField annotation. It carries no logic and no toString.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/******************************************************************************
 * JAVA 类说明:  服务--全部界面里的条目封装
 * @ClassName: GthirdEntityOfSecondEntityFavorite
 * @Description:  第三方实体表
*/
@JSONType
public class GthirdEntityOfSecondEntityFavorite implements Serializable{
	private static final long serialVersionUID = 1L;
	private long _id; // 对应表中id,自增量>0,唯一
	/**
	 * Without a JSONField name, fastjson binds this by the property name itself rather than a
	 * capitalized key, so it is often set locally after parsing.
	 */
	private int secondEntityID;
    @JSONField(name = "ThirdEntityID")
    private int thirdEntityID;
    
    @JSONField(name = "ThirdEntityName")
    private String thirdEntityName;
    
    @JSONField(name = "PhotoURL")
	private String photoURL;
    
    //价格
    @JSONField(name = "Price")
    private String price;

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public long get_id() {
		return _id;
	}
	
	public void set_id(long _id) {
		this._id = _id;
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

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
