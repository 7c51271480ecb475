/*
 * Records one view of a second entity by a user, with the time kept as a string, and fastjson maps
 * it to JSON keys through the JSONField names. It has the same fields as the be-praised history
 * record, so code handling both reads the same SecondEntityID, UserID and AddTime keys.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gsecondentityviewhistory implements Serializable {
    
    private long _id;
    
    @JSONField(name = "SecondEntityViewHistoryID") private int secondEntityViewHistoryID;
    @JSONField(name = "SecondEntityID") private int secondEntityID;
    @JSONField(name = "UserID") private int userID;
    /**
     * addTime is kept exactly as given, with no parsing or format check, so its format is whatever
     * the setter or the JSON supplied.
     */
    @JSONField(name = "AddTime") private String addTime;
    public int getSecondEntityViewHistoryID() {
        return secondEntityViewHistoryID;
    }
    public void setSecondEntityViewHistoryID(int secondEntityViewHistoryID) {
        this.secondEntityViewHistoryID = secondEntityViewHistoryID;
    }
    public int getSecondEntityID() {
        return secondEntityID;
    }
    public void setSecondEntityID(int secondEntityID) {
        this.secondEntityID = secondEntityID;
    }
    public int getUserID() {
        return userID;
    }
    public void setUserID(int userID) {
        this.userID = userID;
    }
    public String getAddTime() {
        return addTime;
    }
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    
    @Override
    public String toString() {
        return "gsecondentityviewhistory [secondEntityViewHistoryID=" + secondEntityViewHistoryID + ", secondEntityID=" + secondEntityID
                + ", userID=" + userID + ", addTime=" + addTime + ", ]";
    }
    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }
}
