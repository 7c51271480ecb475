/*
 * Holds one second entity as it appears in a favorites listing: location names, intro text, logo,
 * view count, a web link with its type and a nested list of third-entity entries. fastjson maps
 * each field to its JSON key through the JSONField name. Each getter returns the stored value as
 * is, and each setter stores its argument with no checks or copies, so strings and the list stay
 * null and ints stay 0 until set. The class declares no toString, so printing it gives only the
 * default class name and hash code.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Gsecondentityfavorite implements Serializable {
    /**
     * A fixed serialVersionUID of 1L stops Java serialization from working out a version from the
     * class shape. Adding a field therefore does not, on its own, make copies serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * _id is the only instance field here without a JSONField name.
     */
    private long _id;
    @JSONField(name = "Address") private String address;
    @JSONField(name = "AreaName") private String areaName;
    @JSONField(name = "CityName") private String cityName;
    @JSONField(name = "EntityContent") private String entityContent;
    @JSONField(name = "Introduction") private String introduction;
    @JSONField(name = "Logo") private String logo;
    @JSONField(name = "ProvinceName") private String provinceName;
    @JSONField(name = "SecondEntityID") private int secondEntityID;
    @JSONField(name = "SecondEntityName") private String secondEntityName;
    
    /**
     * Holds GthirdEntityOfSecondEntityFavorite items read from the ThirdEntityList array. It stays
     * null, not empty, until setThirdEntityList runs, so callers must check for null before
     * iterating.
     */
    @JSONField(name = "ThirdEntityList") private List<GthirdEntityOfSecondEntityFavorite> thirdEntityList;
    @JSONField(name = "ViewCount") private int viewCount;
    @JSONField(name = "WebURL") private String webURL;
    @JSONField(name = "WebUrlType") private int webUrlType;

    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getAreaName() {
        return areaName;
    }
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public String getCityName() {
        return cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public String getEntityContent() {
        return entityContent;
    }
    public void setEntityContent(String entityContent) {
        this.entityContent = entityContent;
    }
    public String getIntroduction() {
        return introduction;
    }
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getProvinceName() {
        return provinceName;
    }
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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
    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes items changes
     * this object's list as well.
     */
    public List<GthirdEntityOfSecondEntityFavorite> getThirdEntityList() {
        return thirdEntityList;
    }
    /**
     * Keeps a reference to the list it is given, so later changes the caller makes to that list
     * show up here.
     */
    public void setThirdEntityList(List<GthirdEntityOfSecondEntityFavorite> thirdEntityList) {
        this.thirdEntityList = thirdEntityList;
    }
    public int getViewCount() {
        return viewCount;
    }
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
    public String getWebURL() {
        return webURL;
    }
    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
    public int getWebUrlType() {
        return webUrlType;
    }
    public void setWebUrlType(int webUrlType) {
        this.webUrlType = webUrlType;
    }
    
}
