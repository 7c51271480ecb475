/*
 * Holds a third-level entity's ID, name, photo URL and price, which fastjson parses from
 * capitalized JSON keys, plus _id and newSecondEntityId, which carry no explicit key. Each setter
 * stores its argument unchanged and each getter returns it, with no validation. Until set, ints
 * read 0 and strings read null.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gpartthirdentity implements Serializable {

    /**
     * The constant 1 keeps the Java serialization version stable across builds that leave it
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private long _id;
    private int newSecondEntityId;
    @JSONField(name = "ThirdEntityID")
    private int thirdEntityID;
    @JSONField(name = "ThirdEntityName")
    private String thirdEntityName;
    @JSONField(name = "PhotoURL")
    private String photoURL;
    /**
     * Price is text from the "Price" key and is never converted to a number here.
     */
    @JSONField(name = "Price")
    private String price;


    public long get_id() {
        return _id;
    }


    public void set_id(long _id) {
        this._id = _id;
    }


    public int getNewSecondEntityId() {
        return newSecondEntityId;
    }


    public void setNewSecondEntityId(int newSecondEntityId) {
        this.newSecondEntityId = newSecondEntityId;
    }



    /**
     * @return the thirdEntityID
     */
    public int getThirdEntityID() {
        return thirdEntityID;
    }


    /**
     * @param thirdEntityID the thirdEntityID to set
     */
    public void setThirdEntityID(int thirdEntityID) {
        this.thirdEntityID = thirdEntityID;
    }


    /**
     * @return the thirdEntityName
     */
    public String getThirdEntityName() {
        return thirdEntityName;
    }


    /**
     * @param thirdEntityName the thirdEntityName to set
     */
    public void setThirdEntityName(String thirdEntityName) {
        this.thirdEntityName = thirdEntityName;
    }


    /**
     * @return the photoURL
     */
    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * @param photoURL the photoURL to set
     */
    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }


    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }


    /**
     * @param price the price to set
     */
    public void setPrice(String price) {
        this.price = price;
    }


    /**
     * Includes newSecondEntityId but not _id. For example, newSecondEntityId 3 and thirdEntityID 7
     * with nothing else set give "gpartthirdentity [newSecondEntityId=3, thirdEntityID=7,
     * thirdEntityName=null, photoURL=null, price=null, ]".
     */
    @Override
    public String toString() {
        return "gpartthirdentity [newSecondEntityId=" + newSecondEntityId
                + ", thirdEntityID=" + thirdEntityID + ", thirdEntityName="
                + thirdEntityName + ", photoURL=" + photoURL + ", price="
                + price + ", "
                + "]";
    }

}
