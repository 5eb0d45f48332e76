/*
 * Serializable bean for a user, passed in a Bundle under "user" by UserResponseParser and stored
 * by UserModel. Phone registration fills id, type, name, phone, password and code, and social
 * registration fills id, type, name and head url. The parser fills everything except password and
 * code.
 */
package com.eldero.android.product.components.base.user.model;

import java.io.Serializable;

/**
 * The signed-in user, kept in the app's database (xUtils entity). type is the kind of account:
 * "0" common, "1" phone, "2" QQ, "3" Sina Weibo, "4" Tencent Weibo.
 */
public class UserInfoEntity implements Serializable {

	/**
	 * Neither read nor set in this class, so only the storage layer can give it a value.
	 */
	private int id;
	private String userId;
	private String type;
	private String userName;
	private String headUrl;
	private String phone;
	/**
	 * Only phone registration sets password and code; a user parsed from a server reply leaves
	 * both null.
	 */
	private String password;
	private String code;
	private String email;

	public UserInfoEntity() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
