/*
 * Mutable user profile record: age, userSex, sexOrientation, marryState, locationProvince,
 * locationCity and userType are ints, while nickname, headSmallUrl, sid and userInfoId are
 * Strings. Each of these has a getter and a setter. The level and title fields, declared after the
 * setters, have getters only, so they keep their defaults of 0 and null unless filled from outside
 * these methods.
 */
package com.nortanex.loveman.beans;

public class UserInfoEntity {

	private int age;

	private String headSmallUrl;

	/**
	 * Province and city are int codes here, while AppPrefs stores its province and city codes as
	 * Strings, so moving values between the two needs a conversion.
	 */
	private int locationCity;

	private int locationProvince;

	private int marryState;

	private String nickname;

	private int sexOrientation;

	private String sid;

	private String userInfoId;

	private int userSex;

	private int userType;

	public int getAge() {
		return age;
	}

	public String getHeadSmallUrl() {
		return headSmallUrl;
	}

	public int getLocationCity() {
		return locationCity;
	}

	public int getLocationProvince() {
		return locationProvince;
	}

	public int getMarryState() {
		return marryState;
	}

	public String getNickname() {
		return nickname;
	}

	public int getSexOrientation() {
		return sexOrientation;
	}

	public String getSid() {
		return sid;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public int getUserSex() {
		return userSex;
	}

	public int getUserType() {
		return userType;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setHeadSmallUrl(String headSmallUrl) {
		this.headSmallUrl = headSmallUrl;
	}

	public void setLocationCity(int locationCity) {
		this.locationCity = locationCity;
	}

	public void setLocationProvince(int locationProvince) {
		this.locationProvince = locationProvince;
	}

	public void setMarryState(int marryState) {
		this.marryState = marryState;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSexOrientation(int sexOrientation) {
		this.sexOrientation = sexOrientation;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	private int level;

	private String title;

	public int getLevel() {
		return level;
	}

	public String getTitle() {
		return title;
	}
}
