/*
 * Holds one shop entry read from JSON (name, logo, location, counts, VIP level, web link) and also
 * pushes three of its values into static fields shared across the program. setMaxDiscussID,
 * setMaxFriendID and setMaxCharID each store the value on the instance and copy it to
 * MAXDISCUSSID, MAXFRIENDID or GsystemTips.MAXCHATID, so whichever instance was set last decides
 * what those statics hold. fastjson fills a bean through its setters, so parsing a Gshopentity
 * updates them too. Every other accessor only stores or returns a value.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gshopentity implements Serializable {
    private long _id;
    /**
     * TYPE_GSHOPENTITY is public, static and not final, so any code can reassign it and every
     * instance sees the change.
     */
    public static int TYPE_GSHOPENTITY=100;
    @JSONField(name = "EntityID") private int entityID;
    /**
     * Both start at 0 and change only through direct assignment or the matching setters below. For
     * example, setMaxFriendID(42) on any instance makes MAXFRIENDID read 42 everywhere until
     * another call overwrites it.
     */
    public static int MAXFRIENDID=0;
    public static int MAXDISCUSSID=0;
    @JSONField(name = "Type") private int type;
    @JSONField(name = "SecondEntityName") private String secondEntityName;
    @JSONField(name = "Logo") private String logo;
    @JSONField(name = "MaxDiscussID") private int maxDiscussID;
    @JSONField(name = "MaxCharID") private int maxCharID;
    @JSONField(name = "MaxFriendID") private int maxFriendID;
    /**
     * These fields start with a capital letter to match their JSON keys. Their setters can
     * therefore write Address = address without this, because Java tells the two names apart by
     * case.
     */
    @JSONField(name = "Address") private String Address;
    @JSONField(name = "AreaName") private String AreaName;
    @JSONField(name = "CityName") private String CityName;
    
    @JSONField(name = "ProvinceName") private String ProvinceName;

    @JSONField(name = "TodayCount") private int TodayCount;
    @JSONField(name = "VIPLevel") private int VIPLevel;
    @JSONField(name = "ViewCount") private int ViewCount;
    @JSONField(name = "WebUrl") private String WebUrl;
    @JSONField(name = "WebUrlType") private int WebUrlType;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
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
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public int getTodayCount() {
        return TodayCount;
    }
    public void setTodayCount(int todayCount) {
        TodayCount = todayCount;
    }
    public int getViewCount() {
        return ViewCount;
    }
    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }
    public int getMaxDiscussID() {
        return maxDiscussID;
    }
    public void setMaxDiscussID(int maxDiscussID) {
        this.maxDiscussID = maxDiscussID;
        MAXDISCUSSID=maxDiscussID;
        
    }
    public int getMaxCharID() {
        return maxCharID;
    }
    public void setMaxCharID(int maxCharID) {
        // Writes the static first and the field second; nothing between the two can throw, so both
        // hold the same value once the call returns.
        GsystemTips.MAXCHATID=maxCharID;
        this.maxCharID = maxCharID;
    }
    public int getMaxFriendID() {
        return maxFriendID;
    }
    public void setMaxFriendID(int maxFriendID) {
        this.maxFriendID = maxFriendID; 
        MAXFRIENDID=maxFriendID;
    }
    
    @JSONField(name = "FriendCount") private int FriendCount;

    public int getFriendCount() {
        return FriendCount;
    }
    public void setFriendCount(int friendCount) {
        FriendCount = friendCount;
    }
    /**
     * Leaves out _id, entityID and type, so two entries that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "gshopentity [secondEntityName=" + secondEntityName + ", logo="
                + logo + ", maxDiscussID=" + maxDiscussID + ", maxCharID=" + maxCharID + ", maxFriendID="
                + maxFriendID + ", Address=" + Address + ", AreaName=" + AreaName + ", CityName=" + CityName
                + ", TodayCount=" + TodayCount + ", VIPLevel=" + VIPLevel + ", ViewCount=" + ViewCount
                + ", WebUrl=" + WebUrl + ", WebUrlType=" + WebUrlType + ",FriendCount=" + FriendCount
                + ",ProvinceName="+ProvinceName+"]";
    }
    public String getProvinceName() {
        return ProvinceName;
    }
    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }
    public String getAddress() {
        return Address;
    }
    public void setAddress(String address) {
        Address = address;
    }
    public String getAreaName() {
        return AreaName;
    }
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
    public String getCityName() {
        return CityName;
    }
    public void setCityName(String cityName) {
        CityName = cityName;
    }
    
    public int getVIPLevel() {
        return VIPLevel;
    }
    public void setVIPLevel(int vIPLevel) {
        VIPLevel = vIPLevel;
    }
    public String getWebUrl() {
        return WebUrl;
    }
    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
    public int getWebUrlType() {
        return WebUrlType;
    }
    public void setWebUrlType(int webUrlType) {
        WebUrlType = webUrlType;
    }
    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }  
    
}
