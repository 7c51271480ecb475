/*
 * Joins one second entity to one label by their IDs and carries its own SecondEntityLabelID as the
 * row key. fastjson maps it to JSON through the JSONField names. All three IDs are plain ints with
 * no checks and stay 0 until set; _id sits beside them with no JSON name and is left out of
 * toString.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gsecondentitylabel implements Serializable {
    
    private long _id;
    
    @JSONField(name = "SecondEntityLabelID") private int secondEntityLabelID;
    @JSONField(name = "SecondEntityID") private int secondEntityID;
    @JSONField(name = "LabelID") private int labelID;
    
    /**
     * @return the secondEntityLabelID
     */
    public int getSecondEntityLabelID() {
        return secondEntityLabelID;
    }
    /**
     * @param secondEntityLabelID the secondEntityLabelID to set
     */
    public void setSecondEntityLabelID(int secondEntityLabelID) {
        this.secondEntityLabelID = secondEntityLabelID;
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
     * @return the labelID
     */
    public int getLabelID() {
        return labelID;
    }
    /**
     * @param labelID the labelID to set
     */
    public void setLabelID(int labelID) {
        this.labelID = labelID;
    }
    /**
     * Prints the three JSON-mapped IDs in declaration order, with ", ]" after labelID.
     */
    @Override
    public String toString() {
        return "gsecondentitylabel [secondEntityLabelID=" + secondEntityLabelID + ", secondEntityID=" + secondEntityID
                + ", labelID=" + labelID + ", ]";
    }
    public long get_id() {
        return _id;
    }
    public void set_id(long _id) {
        this._id = _id;
    }
    
}
