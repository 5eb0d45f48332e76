package com.eldero.android.product.components.base.user.model;

import android.content.Context;
import android.os.Bundle;

import com.eldero.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the replies of login.do, regist.do and sendcode.do:
 * {"result": "1" or "0", "msg": text, "user": {"loginid", "type", "name", "headurl", "phone", "email"}}.
 */
public class UserResponseParser {

	private Context context;

	public UserResponseParser(Context context) {
		this.context = context;
	}

	/** The Bundle holds "user", a UserInfoEntity, only when the login succeeded. */
	public Bundle parseLogin(String response) {
		return parseUser(response);
	}

	/** The Bundle holds "user", a UserInfoEntity, only when the registration succeeded. */
	public Bundle parseRegister(String response) {
		return parseUser(response);
	}

	/** The server's message about the code it sent (or why it sent none). */
	public String parseSendCode(String response) {
		try {
			return new JSONObject(response).getString("msg");
		} catch (JSONException e) {
			return context.getString(R.string.server_error);
		}
	}

	private Bundle parseUser(String response) {
		Bundle data = new Bundle();
		try {
			JSONObject json = new JSONObject(response);
			JSONObject user = json.optJSONObject("user");
			if ("1".equals(json.optString("result")) && user != null) {
				UserInfoEntity entity = new UserInfoEntity();
				entity.setUserId(user.optString("loginid"));
				entity.setType(user.optString("type"));
				entity.setUserName(user.optString("name"));
				entity.setHeadUrl(user.optString("headurl"));
				entity.setPhone(user.optString("phone"));
				entity.setEmail(user.optString("email"));
				data.putSerializable("user", entity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
}
