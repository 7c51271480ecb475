/*
 * Holds one record tying a user ID to a second-entity ID, with an add time. fastjson maps it to
 * and from JSON through the JSONField key names, and it is Serializable so it can travel as a Java
 * serialized object. Every field is read and written only through a plain getter and setter with
 * no checks, so the int fields stay 0 and addTime stays null until they are set.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gsecondentitybepraisedhistory implements Serializable {
    
    /**
     * _id has no JSONField name, unlike the other fields, and toString leaves it out. It is kept
     * apart from the SecondEntityBePraisedHistoryID value that comes with the JSON.
     */
    private long _id;
    
    @JSONField(name = "SecondEntityBePraisedHistoryID") private int secondEntityBePraisedHistoryID;
    @JSONField(name = "SecondEntityID") private int secondEntityID;
    @JSONField(name = "UserID") private int userID;
    @JSONField(name = "AddTime") private String addTime;
    /**
     * @return the secondEntityBePraisedHistoryID
     */
    public int getSecondEntityBePraisedHistoryID() {
        return secondEntityBePraisedHistoryID;
    }
    /**
     * @param secondEntityBePraisedHistoryID the secondEntityBePraisedHistoryID to set
     */
    public void setSecondEntityBePraisedHistoryID(int secondEntityBePraisedHistoryID) {
        this.secondEntityBePraisedHistoryID = secondEntityBePraisedHistoryID;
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
     * @return the userID
     */
    public int getUserID() {
        return userID;
    }
    /**
     * @param userID the userID to set
     */
    public void setUserID(int userID) {
        this.userID = userID;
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
     * Prints the four JSON-mapped fields in declaration order and omits _id, so two records that
     * differ only in _id print the same.
     */
    @Override
    public String toString() {
        return "gsecondentitybepraisedhistory [secondEntityBePraisedHistoryID=" + secondEntityBePraisedHistoryID + ", secondEntityID=" + secondEntityID
                + ", userID=" + userID + ", addTime=" + addTime + ", ]";
    }
    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }
    
}
