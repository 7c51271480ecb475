/*
 * Holds one user's account and profile record and keeps two views of its labels in step. fastjson
 * fills and writes the annotated fields under capitalised JSON keys, and the Label key carries a
 * JSON array as text that setLabel parses into the fancy list of Feature objects. fancy never goes
 * out as JSON: getFancy is excluded from serialization and setFancy from deserialization, so the
 * label text is the only form that travels. addFancyID and removeFancy edit only the list, so
 * callers that need the text updated must build it and set it again.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户实体（登录、注册、资料），表 guser；UserManager 以 JSON 存取
 * Label 为标签的 JSON 数组文本，fancy 是由它解析出的标签列表
 */
public class Guser implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "UserID") private int userID;
	@JSONField(name = "UserName") private String userName;
	/**
	 * The password is held as whatever text the server or caller supplied; this class neither
	 * hashes nor checks it.
	 */
	@JSONField(name = "Password") private String password;
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	@JSONField(name = "IMEI") private String IMEI;
	@JSONField(name = "NickName") private String nickName;
	@JSONField(name = "RealName") private String realName;
	@JSONField(name = "Gender") private String gender;
	@JSONField(name = "QQ") private String QQ;
	@JSONField(name = "Sign") private String sign;
	@JSONField(name = "Birthday") private String birthday;
	@JSONField(name = "Zodiac") private String zodiac;
	@JSONField(name = "Constellation") private String constellation;
	@JSONField(name = "CompanyName") private String companyName;
	@JSONField(name = "Position") private String position;
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "QRCode") private String QRCode;
	@JSONField(name = "LastLoginTime") private String lastLoginTime;
	/**
	 * loginCount is a plain int with no increment logic here, so callers set the full value.
	 */
	@JSONField(name = "LoginCount") private int loginCount;
	@JSONField(name = "ProfilePhotoURL") private String profilePhotoURL;
	/**
	 * Latitude and longitude default to 0.0 when the JSON record lacks them, and 0.0 is also a
	 * valid coordinate, so 0.0 alone cannot mean missing.
	 */
	@JSONField(name = "Latitude") private double latitude;
	@JSONField(name = "Longitude") private double longitude;
	@JSONField(name = "Address") private String address;
	@JSONField(name = "AreaID") private int areaID;
	@JSONField(name = "Email") private String email;
	@JSONField(name = "IDNumber") private String IDNumber;
	@JSONField(name = "Department") private String department;
	@JSONField(name = "FirstRegisterAppID") private int firstRegisterAppID;
	@JSONField(name = "FriendRemark") private String friendRemark;
	@JSONField(name = "UserType") private int userType;
	/**
	 * This text is the source for fancy; write it through setLabel rather than the field so the
	 * list is rebuilt.
	 */
	@JSONField(name = "Label") private String label;
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	@JSONField(name = "EntityAreaID") private int entityAreaID;
	@JSONField(name = "SecondEntityState") private int secondEntityState;
	@JSONField(name = "BackgroundImg") private String backgroundImg;
	/**
	 * Read and written under the SessionKey JSON key even though the Java name is sessionkey.
	 */
	@JSONField(name = "SessionKey") private String sessionkey;
	/** 由 Label 解析出的标签，不写入 JSON */
	private List<Feature> fancy = new ArrayList<Feature>();

	/**
	 * Also rebuilds fancy from the text, so the two stay in step.
	 */
	public void setLabel(String label) {
		// The text is stored first and the same value is then parsed, so label keeps the raw text
		// even when parsing fails and fancy ends up empty.
		this.label = label;
		setFancy(label);
	}

	/**
	 * Excluded from serialization, so JSON output carries labels only as the Label text. The
	 * returned list is the live field, so edits to it change this user's labels directly.
	 */
	@JSONField(serialize = false)
	public List<Feature> getFancy() {
		return fancy;
	}

	/**
	 * Parses a JSON array of labels; null or text that is not such an array leaves fancy empty.
	 */
	@JSONField(deserialize = false)
	public void setFancy(String fancy) {
		// Starts as null so that a thrown parse error and a null result both fall through to the
		// same empty-list fallback below.
		List<Feature> list = null;
		try {
			// For example "[]" yields an empty list, while "abc" throws a parse error that is
			// caught and printed; either way fancy becomes empty.
			list = JSON.parseArray(fancy, Feature.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Keeps fancy from ever being null, so getFancy, addFancyID and removeFancy use it without
		// a null check. The old list is replaced, not cleared, so a list obtained earlier from
		// getFancy no longer tracks this user.
		this.fancy = list != null ? list : new ArrayList<Feature>();
	}

	/**
	 * Adds one label when featureID is a number; otherwise nothing is added.
	 */
	public void addFancyID(String featureID, String featureName) {
		try {
			// The Feature is built before the ID is parsed but added only after parsing succeeds.
			// So "12" adds a label with ID 12, while "x12" or null adds nothing.
			Feature feature = new Feature(featureName);
			feature.setFeatureID(Integer.parseInt(featureID));
			fancy.add(feature);
		} catch (NumberFormatException e) {
			// Only number-format failures are swallowed and printed, and the label text is not
			// touched in either case.
			e.printStackTrace();
		}
	}

	/** Removes the label at this position of the list. */
	public void removeFancy(int index) {
		// Removes by position and shifts later entries down. An index outside 0..size-1 throws
		// IndexOutOfBoundsException, and the label text still holds the removed entry.
		fancy.remove(index);
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getZodiac() {
		return zodiac;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getQRCode() {
		return QRCode;
	}

	public void setQRCode(String QRCode) {
		this.QRCode = QRCode;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public String getProfilePhotoURL() {
		return profilePhotoURL;
	}

	public void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAreaID() {
		return areaID;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIDNumber() {
		return IDNumber;
	}

	public void setIDNumber(String IDNumber) {
		this.IDNumber = IDNumber;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public int getFirstRegisterAppID() {
		return firstRegisterAppID;
	}

	public void setFirstRegisterAppID(int firstRegisterAppID) {
		this.firstRegisterAppID = firstRegisterAppID;
	}

	public String getFriendRemark() {
		return friendRemark;
	}

	public void setFriendRemark(String friendRemark) {
		this.friendRemark = friendRemark;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getLabel() {
		return label;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public int getEntityAreaID() {
		return entityAreaID;
	}

	public void setEntityAreaID(int entityAreaID) {
		this.entityAreaID = entityAreaID;
	}

	public int getSecondEntityState() {
		return secondEntityState;
	}

	public void setSecondEntityState(int secondEntityState) {
		this.secondEntityState = secondEntityState;
	}

	public String getBackgroundImg() {
		return backgroundImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public String getSessionkey() {
		return sessionkey;
	}

	public void setSessionkey(String sessionkey) {
		this.sessionkey = sessionkey;
	}
}
