package com.welbeno.aileguang.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Gsecondentity implements Serializable {
    
    /**
     * Local ID, kept apart from the server IDs below. It is set only through set_id.
     */
    private long _id;
    @JSONField(name = "SecondEntityID") private int secondEntityID;
    @JSONField(name = "SecondEntityUserID") private int secondEntityUserID;
    @JSONField(name = "SecondEntityName") private String secondEntityName;
    
    @JSONField(name = "FirstEntityName") private String firstEntityName;
    
    @JSONField(name = "FirstEntityID") private int firstEntityID;
    @JSONField(name = "AppendUrl") private String appendUrl;
    @JSONField(name = "Append") private String append;
    
    @JSONField(name = "EntityAreaID") private int entityAreaID;
    @JSONField(name = "Nature") private String nature;
    @JSONField(name = "Scale") private String scale;
    @JSONField(name = "AssortmentID") private int assortmentID;
    @JSONField(name = "AssortmentName") private String assortmentName;
    
    @JSONField(name = "EntityAreaName") private String entityAreaName;
    
    @JSONField(name = "WebURL") private String webUrl;
    
    @JSONField(name = "WebUrlType") private int webUrlType;
    
    @JSONField(name = "Contact") private String contact;
    @JSONField(name = "PhoneNumber") private String phoneNumber;
    @JSONField(name = "QQ") private String qQ;
    @JSONField(name = "ProvinceID") private int provinceID;

    @JSONField(name = "CityID") private int cityID;
    @JSONField(name = "AreaID") private int areaID;
    
    @JSONField(name = "ProvinceName") private String provinceName;
    @JSONField(name = "CityName") private String cityName;
    @JSONField(name = "AreaName") private String areaName;
    
    @JSONField(name = "Address") private String address;
    @JSONField(name = "Introduction") private String introduction;
    
    @JSONField(name = "LicensePhotoURL") private String businessLicensePhotoURL;
    
    @JSONField(name = "ShowPhotosURL") private String showPhotosURL;
    @JSONField(name = "State") private int state;
    @JSONField(name = "AddTime") private String addTime;
    @JSONField(name = "ViewCount") private int viewCount;
    @JSONField(name = "BePraisedCount") private int bePraisedCount;
    @JSONField(name = "BeFavoritedCount") private int beFavoritedCount;
    
    /**
     * This holds the raw label text. fancy is rebuilt from it each time setLabel runs, so the two
     * agree only if fancy is not edited afterwards.
     */
    @JSONField(name = "Label") private String label;
    /**
     * Starts as an empty list. setFancy replaces this object, so code holding the old list will
     * not see later entries.
     */
    private List<Feature> fancy=new ArrayList<Feature>();
    
    @JSONField(name = "ThirdEntityList") private List<Gpartthirdentity> thirdEntityList;
    
    /**
     * Adds one Feature, but only when featureID parses as an int. A null or non-numeric ID, such
     * as "abc", throws NumberFormatException. That exception is printed and the list is left
     * unchanged.
     */
    public void addFancyID(String featureID,String featureName){
        Feature feature=new Feature();
    try {
        // The ID is parsed before anything is added, so a bad ID never leaves a half-filled
        // Feature in the list.
        feature.setFeatureID(Integer.parseInt(featureID));
        feature.setFeatureName(featureName);
        fancy.add(feature);
    } catch (NumberFormatException e) {
        e.printStackTrace();
    } 
    
    }
    /**
     * With an int argument, List.remove(int) removes by position, not by FeatureID. Passing 2
     * removes the third entry. An index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeFancy(int id){
        fancy.remove(id);
    }
    /**
     * Returns the live list, not a copy. Callers that add or remove items change this entity.
     */
    public List<Feature> getFancy(){
       return fancy; 
    }
    /**
     * The text must be a JSON array of Feature objects. The old list is cleared first, so a list a
     * caller got from getFancy earlier ends up empty rather than stale. If parsing throws, fancy
     * is left cleared and the exception passes to the caller. Text that parses to nothing, such as
     * null or "", also leaves fancy as that cleared list.
     */
    public void setFancy(String fancy){
        this.fancy.clear();
        List<Feature> parsed=JSON.parseArray(fancy, Feature.class);
        if(parsed!=null){
            this.fancy=parsed;
        }
    }
    
    /**
     * Null is turned into "" and stored, so later reads and serialization also see "" instead of
     * null.
     */
    public String getAppendUrl() {
        if(appendUrl==null){
            appendUrl="";
            
        }
        return appendUrl;
    }
    public void setAppendUrl(String appendUrl) {
        this.appendUrl = appendUrl;
    }
    /**
     * Same rule as getAppendUrl: null becomes "" and stays stored.
     */
    public String getAppend() {
        if(append==null){
            append="";
        }
        return append;
    }
    public void setAppend(String append) {
        this.append = append;
    }
    /**
     * These keys map like the fields declared above, even though they are declared here.
     */
    @JSONField(name = "IsFavorited") private int isFavorited;
    @JSONField(name = "IsTop") private int isTop;
    @JSONField(name = "TopID") private int topID;
    /**
     * @return the webUrl
     */
    public String getWebUrl() {
        return webUrl;
    }
    /**
     * @param webUrl the webUrl to set
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
    /**
     * @return the webUrlType
     */
    public int getWebUrlType() {
        return webUrlType;
    }
    /**
     * @param webUrlType the webUrlType to set
     */
    public void setWebUrlType(int webUrlType) {
        this.webUrlType = webUrlType;
    }
    /**
     * @return the thirdEntityList
     */
    public List<Gpartthirdentity> getThirdEntityList() {
        return thirdEntityList;
    }
    /**
     * @param thirdEntityList the thirdEntityList to set
     */
    public void setThirdEntityList(List<Gpartthirdentity> thirdEntityList) {
        this.thirdEntityList = thirdEntityList;
    }
    /**
     * @return the secondEntityID
     */
    public int getSecondEntityID() {
        return secondEntityID;
    }
    /**
     * @param secondEntityID the secondEntityID to set
     */
    public void setSecondEntityID(int secondEntityID) {
        this.secondEntityID = secondEntityID;
    }
    /**
     * @return the entityAreaID
     */
    public int getEntityAreaID() {
        return entityAreaID;
    }
    /**
     * @param entityAreaID the entityAreaID to set
     */
    public void setEntityAreaID(int entityAreaID) {
        this.entityAreaID = entityAreaID;
    }
    /**
     * @return the entityAreaName
     */
    public String getEntityAreaName() {
        return entityAreaName;
    }
    /**
     * @param entityAreaName the entityAreaName to set
     */
    public void setEntityAreaName(String entityAreaName) {
        this.entityAreaName = entityAreaName;
    }
    /**
     * @return the secondEntityName
     */
    public String getSecondEntityName() {
        return secondEntityName;
    }
    
    /**
     * @param secondEntityName the secondEntityName to set
     */
    public void setSecondEntityName(String secondEntityName) {
        this.secondEntityName = secondEntityName;
    }
    
    /**
     * @return the nature
     */
    public String getNature() {
        return nature;
    }
    /**
     * @param nature the nature to set
     */
    public void setNature(String nature) {
        this.nature = nature;
    }
    /**
     * @return the scale
     */
    public String getScale() {
        return scale;
    }
    /**
     * @param scale the scale to set
     */
    public void setScale(String scale) {
        this.scale = scale;
    }
    /**
     * @return the assortmentID
     */
    public int getAssortmentID() {
        return assortmentID;
    }
    /**
     * @param assortmentID the assortmentID to set
     */
    public void setAssortmentID(int assortmentID) {
        this.assortmentID = assortmentID;
    }
    
    /**
     * @return the assortmentName
     */
    public String getAssortmentName() {
        return assortmentName;
    }
    /**
     * @param assortmentName the assortmentName to set
     */
    public void setAssortmentName(String assortmentName) {
        this.assortmentName = assortmentName;
    }
    /**
     * @return the firstEntityID
     */
    public int getFirstEntityID() {
        return firstEntityID;
    }
    /**
     * @param firstEntityID the firstEntityID to set
     */
    public void setFirstEntityID(int firstEntityID) {
        this.firstEntityID = firstEntityID;
    }
    
    /**
     * @return the cityID
     */
    public int getCityID() {
        return cityID;
    }
    /**
     * @param cityID the cityID to set
     */
    public void setCityID(int cityID) {
        this.cityID = cityID;
    }
    /**
     * @return the areaID
     */
    public int getAreaID() {
        return areaID;
    }
    /**
     * @param areaID the areaID to set
     */
    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }
    
    /**
     * @return the provinceID
     */
    public int getProvinceID() {
        return provinceID;
    }
    /**
     * @param provinceID the provinceID to set
     */
    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    /**
     * @return the contact
     */
    public String getContact() {
        return contact;
    }
    /**
     * @param contact the contact to set
     */
    public void setContact(String contact) {
        this.contact = contact;
    }
    /**
     * @return the phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }
    /**
     * @param phoneNumber the phoneNumber to set
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    /**
     * @return the qQ
     */
    public String getQQ() {
        return qQ;
    }
    /**
     * @param qQ the qQ to set
     */
    public void setQQ(String qQ) {
        this.qQ = qQ;
    }
    /**
     * @return the provinceName
     */
    public String getProvinceName() {
        return provinceName;
    }
    /**
     * @param provinceName the provinceName to set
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
     * @param cityName the cityName to set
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
     * @param areaName the areaName to set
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
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * @return the introduction
     */
    public String getIntroduction() {
        return introduction;
    }
    /**
     * @param introduction the introduction to set
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    /**
     * @return the businessLicensePhotoURL
     */
    public String getBusinessLicensePhotoURL() {
        return businessLicensePhotoURL;
    }
    /**
     * @param businessLicensePhotoURL the businessLicensePhotoURL to set
     */
    public void setBusinessLicensePhotoURL(String businessLicensePhotoURL) {
        this.businessLicensePhotoURL = businessLicensePhotoURL;
    }
    /**
     * @return the showPhotosURL
     */
    public String getShowPhotosURL() {
        return showPhotosURL;
    }
    /**
     * @param showPhotosURL the showPhotosURL to set
     */
    public void setShowPhotosURL(String showPhotosURL) {
        this.showPhotosURL = showPhotosURL;
    }
    /**
     * @return the state
     */
    public int getState() {
        return state;
    }
    /**
     * @param state the state to set
     */
    public void setState(int state) {
        this.state = state;
    }
    /**
     * @return the addTime
     */
    public String getAddTime() {
        return addTime;
    }
    /**
     * @param addTime the addTime to set
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    /**
     * @return the viewCount
     */
    public int getViewCount() {
        return viewCount;
    }
    /**
     * @param viewCount the viewCount to set
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
    /**
     * @return the bePraisedCount
     */
    public int getBePraisedCount() {
        return bePraisedCount;
    }
    /**
     * @param bePraisedCount the bePraisedCount to set
     */
    public void setBePraisedCount(int bePraisedCount) {
        this.bePraisedCount = bePraisedCount;
    }
    /**
     * @return the beFavoritedCount
     */
    public int getBeFavoritedCount() {
        return beFavoritedCount;
    }
    /**
     * @param beFavoritedCount the beFavoritedCount to set
     */
    public void setBeFavoritedCount(int beFavoritedCount) {
        this.beFavoritedCount = beFavoritedCount;
    }
    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }
    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        // setFancy runs first. If the label is not valid JSON, the exception leaves label at its
        // old value while fancy is already empty. When this object is filled from JSON with a
        // "Label" key, this setter also rebuilds fancy.
        this.setFancy(label);
        this.label = label;
    }
    
    @Override
    public String toString() {
        // Only the fields listed here appear. appendUrl, append, webUrl, the lists, the
        // IsFavorited/IsTop/TopID values and _id are left out.
        return "gsecondentity [secondEntityID=" + secondEntityID + ", secondEntityName=" + secondEntityName
                + ", nature=" + nature + ", scale=" + scale + ", assortmentID="
                + assortmentID + ", firstEntityID=" + firstEntityID + ", contact=" + contact + ", phoneNumber="
                + phoneNumber + ", qQ=" + qQ + ", provinceName=" + provinceName 
                + ", cityName=" + cityName + ", areaName=" + areaName
                + ", address=" + address + ", introduction=" + introduction + ", businessLicensePhotoURL=" + businessLicensePhotoURL + ", showPhotosURL=" + showPhotosURL
                + ", state=" + state + ", addTime=" + addTime + ", viewCount=" + viewCount + ", bePraisedCount="
                + bePraisedCount + ", beFavoritedCount=" + beFavoritedCount + ", label=" + label + ", ]";
    }
    
    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }
    public String getFirstEntityName() {
        return firstEntityName;
    }
    public void setFirstEntityName(String firstEntityName) {
        this.firstEntityName = firstEntityName;
    }
    public int getIsFavorited() {
        return isFavorited;
    }
    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }
    public int getSecondEntityUserID() {
        return secondEntityUserID;
    }
    public void setSecondEntityUserID(int secondEntityUserID) {
        this.secondEntityUserID = secondEntityUserID;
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
    
}
