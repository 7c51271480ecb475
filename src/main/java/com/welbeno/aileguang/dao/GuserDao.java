/*
 * Converts rows of the "guser" table to Guser objects and back, covering 35 data columns plus
 * "_id". cursorToObject first calls ensureIndex, which looks up every column position once and
 * stores it in static fields shared by all instances. It then reads each column by that position
 * with the getter that matches its type. objectToValues goes the other way and builds a
 * ContentValues map keyed by the same column names. Every cursor given to cursorToObject must have
 * the column layout of the first one, since the cached positions are never looked up again.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guser;
import com.otech.yoda.dao.BaseDao;

public class GuserDao extends BaseDao<Guser> {
	
	/**
	 * Set true only at the end of ensureIndex, after all 36 lookups have succeeded.
	 */
	private static boolean sHasIndex = false;
	
	public GuserDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guser");
	}


	public Guser cursorToObject(Cursor c) {
		ensureIndex(c);
		Guser obj = new Guser();
		// UserID, LoginCount, AreaID, FirstRegisterAppID, UserType, SecondEntityID,
		// SecondEntityState and EntityAreaID are read with getInt, and Latitude and Longitude with
		// getDouble. Every other column is read with getString. Changing a column's type means
		// changing its getter here and its value in objectToValues.
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setUserName(c.getString(sUserNameIndex));
		obj.setPassword(c.getString(sPasswordIndex));
		obj.setPhoneNumber(c.getString(sPhoneNumberIndex));
		obj.setIMEI(c.getString(sIMEIIndex));
		obj.setNickName(c.getString(sNickNameIndex));
		obj.setRealName(c.getString(sRealNameIndex));
		obj.setGender(c.getString(sGenderIndex));
		obj.setQQ(c.getString(sQQIndex));
		obj.setSign(c.getString(sSignIndex));
		obj.setBirthday(c.getString(sBirthdayIndex));
		obj.setZodiac(c.getString(sZodiacIndex));
		obj.setConstellation(c.getString(sConstellationIndex));
		obj.setCompanyName(c.getString(sCompanyNameIndex));
		obj.setPosition(c.getString(sPositionIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setQRCode(c.getString(sQRCodeIndex));
		obj.setLastLoginTime(c.getString(sLastLoginTimeIndex));
		obj.setLoginCount(c.getInt(sLoginCountIndex));
		obj.setProfilePhotoURL(c.getString(sProfilePhotoURLIndex));
		obj.setLatitude(c.getDouble(sLatitudeIndex));
		obj.setLongitude(c.getDouble(sLongitudeIndex));
		obj.setAddress(c.getString(sAddressIndex));
		obj.setAreaID(c.getInt(sAreaIDIndex));
		obj.setEmail(c.getString(sEmailIndex));
		obj.setIDNumber(c.getString(sIDNumberIndex));
		obj.setDepartment(c.getString(sDepartmentIndex));
		obj.setFirstRegisterAppID(c.getInt(sFirstRegisterAppIDIndex));
		obj.setFriendRemark(c.getString(sFriendRemarkIndex));
		// The column name is "SessionKey", but the model accessors are setSessionkey and
		// getSessionkey. ensureIndex and objectToValues both use the exact string "SessionKey".
		obj.setSessionkey(c.getString(sSessionKeyIndex));
		obj.setUserType(c.getInt(sUserTypeIndex));
		obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.setSecondEntityState(c.getInt(sSecondEntityStateIndex));
        obj.setLabel(c.getString(sLabelIndex));
        obj.setEntityAreaID(c.getInt(sEntityAreaIDIndex));
		// "_id" goes through getLong, unlike the int-typed UserID read above.
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	/**
	 * All of these start at -1 and are set together by ensureIndex. A cursor listing _id first and
	 * then the 35 columns in the order below would give sId 0, sUserIDIndex 1 and
	 * sEntityAreaIDIndex 35.
	 */
	private static int sId = -1;
	private static int sUserIDIndex = -1;
	private static int sUserNameIndex = -1;
	private static int sPasswordIndex = -1;
	private static int sPhoneNumberIndex = -1;
	private static int sIMEIIndex = -1;
	private static int sNickNameIndex = -1;
	private static int sRealNameIndex = -1;
	private static int sGenderIndex = -1;
	private static int sQQIndex = -1;
	private static int sSignIndex = -1;
	private static int sBirthdayIndex = -1;
	private static int sZodiacIndex = -1;
	private static int sConstellationIndex = -1;
	private static int sCompanyNameIndex = -1;
	private static int sPositionIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sQRCodeIndex = -1;
	private static int sLastLoginTimeIndex = -1;
	private static int sLoginCountIndex = -1;
	private static int sProfilePhotoURLIndex = -1;
	private static int sLatitudeIndex = -1;
	private static int sLongitudeIndex = -1;
	private static int sAddressIndex = -1;
	private static int sAreaIDIndex = -1;
	private static int sEmailIndex = -1;
	private static int sIDNumberIndex = -1;
	private static int sDepartmentIndex = -1;
	private static int sFirstRegisterAppIDIndex = -1;
	private static int sFriendRemarkIndex = -1;
	private static int sSessionKeyIndex = -1;
	private static int sUserTypeIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sSecondEntityStateIndex = -1;
	private static int sLabelIndex = -1;
	private static int sEntityAreaIDIndex = -1;
	
	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		// All 36 lookups must succeed. A query that selects only UserID and UserName, for example,
		// throws at "Password" and leaves only the first three indexes set, with sHasIndex still
		// false.
		sId = c.getColumnIndexOrThrow("_id");
		sUserIDIndex = c.getColumnIndexOrThrow("UserID");
		sUserNameIndex = c.getColumnIndexOrThrow("UserName");
		sPasswordIndex = c.getColumnIndexOrThrow("Password");
		sPhoneNumberIndex = c.getColumnIndexOrThrow("PhoneNumber");
		sIMEIIndex = c.getColumnIndexOrThrow("IMEI");
		sNickNameIndex = c.getColumnIndexOrThrow("NickName");
		sRealNameIndex = c.getColumnIndexOrThrow("RealName");
		sGenderIndex = c.getColumnIndexOrThrow("Gender");
		sQQIndex = c.getColumnIndexOrThrow("QQ");
		sSignIndex = c.getColumnIndexOrThrow("Sign");
		sBirthdayIndex = c.getColumnIndexOrThrow("Birthday");
		sZodiacIndex = c.getColumnIndexOrThrow("Zodiac");
		sConstellationIndex = c.getColumnIndexOrThrow("Constellation");
		sCompanyNameIndex = c.getColumnIndexOrThrow("CompanyName");
		sPositionIndex = c.getColumnIndexOrThrow("Position");
		sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
		sQRCodeIndex = c.getColumnIndexOrThrow("QRCode");
		sLastLoginTimeIndex = c.getColumnIndexOrThrow("LastLoginTime");
		sLoginCountIndex = c.getColumnIndexOrThrow("LoginCount");
		sProfilePhotoURLIndex = c.getColumnIndexOrThrow("ProfilePhotoURL");
		sLatitudeIndex = c.getColumnIndexOrThrow("Latitude");
		sLongitudeIndex = c.getColumnIndexOrThrow("Longitude");
		sAddressIndex = c.getColumnIndexOrThrow("Address");
		sAreaIDIndex = c.getColumnIndexOrThrow("AreaID");
		sEmailIndex = c.getColumnIndexOrThrow("Email");
		sIDNumberIndex = c.getColumnIndexOrThrow("IDNumber");
		sDepartmentIndex = c.getColumnIndexOrThrow("Department");
		sFirstRegisterAppIDIndex = c.getColumnIndexOrThrow("FirstRegisterAppID");
		sFriendRemarkIndex = c.getColumnIndexOrThrow("FriendRemark");
		sSessionKeyIndex = c.getColumnIndexOrThrow("SessionKey");
		sUserTypeIndex = c.getColumnIndexOrThrow("UserType");
		sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
		sSecondEntityStateIndex = c.getColumnIndexOrThrow("SecondEntityState");
		sLabelIndex = c.getColumnIndexOrThrow("Label");
		sEntityAreaIDIndex = c.getColumnIndexOrThrow("EntityAreaID");
		// Set last, so the early return above is taken only once every index has been filled.
		sHasIndex = true;
	}
	

	/**
	 * Puts the 35 data columns and leaves out "_id". The keys are the same names ensureIndex looks
	 * up, so renaming a column means changing it in both places.
	 */
	public ContentValues objectToValues(Guser obj) {
		ContentValues v = new ContentValues();
		v.put("UserID", obj.getUserID());
		v.put("UserName", obj.getUserName());
		v.put("Password", obj.getPassword());
		v.put("PhoneNumber", obj.getPhoneNumber());
		v.put("IMEI", obj.getIMEI());
		v.put("NickName", obj.getNickName());
		v.put("RealName", obj.getRealName());
		v.put("Gender", obj.getGender());
		v.put("QQ", obj.getQQ());
		v.put("Sign", obj.getSign());
		v.put("Birthday", obj.getBirthday());
		v.put("Zodiac", obj.getZodiac());
		v.put("Constellation", obj.getConstellation());
		v.put("CompanyName", obj.getCompanyName());
		v.put("Position", obj.getPosition());
		v.put("AddTime", obj.getAddTime());
		v.put("QRCode", obj.getQRCode());
		v.put("LastLoginTime", obj.getLastLoginTime());
		v.put("LoginCount", obj.getLoginCount());
		v.put("ProfilePhotoURL", obj.getProfilePhotoURL());
		v.put("Latitude", obj.getLatitude());
		v.put("Longitude", obj.getLongitude());
		v.put("Address", obj.getAddress());
		v.put("AreaID", obj.getAreaID());
		v.put("Email", obj.getEmail());
		v.put("IDNumber", obj.getIDNumber());
		v.put("Department", obj.getDepartment());
		v.put("FirstRegisterAppID", obj.getFirstRegisterAppID());
		v.put("FriendRemark", obj.getFriendRemark());
		v.put("SessionKey", obj.getSessionkey());
		v.put("UserType", obj.getUserType());
		v.put("SecondEntityID", obj.getSecondEntityID());
		v.put("SecondEntityState", obj.getSecondEntityState());
		v.put("Label", obj.getLabel());
		v.put("EntityAreaID", obj.getEntityAreaID());
		return v;
	}
}
