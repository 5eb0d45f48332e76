package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

/**
 * Part of the portal's stand-in server (see PortalServer): login.do, sendcode.do and regist.do, from the
 * data's "user" section {"phoneCode": the code every sendcode.do "sends" (no SMS is sent),
 * "accounts": [{"loginid", "password" (plain), "name", "headurl", "phone", "email"}]}.
 * Registrations are added to the accounts in memory. Replies: {"result": "1" or "0", "msg", "user"}.
 */
final class UserEndpoints {

	private UserEndpoints() {
	}

	static void register(final PortalServer server) {
		final Set<String> codeSent = new HashSet<String>();
		// The app sends the MD5 of the password; "type" is the kind of login and comes back in the user.
		server.on(PortalServer.INTERFACES + "login.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject account = find(server, call.param("loginid"));
				if (account == null || !md5(account.getString("password")).equals(call.param("password"))) {
					call.json(new JSONObject().put("result", "0").put("msg", "账号或密码错误"));
					return;
				}
				call.json(answer(call, account, call.param("type")));
			}
		});
		server.on(PortalServer.INTERFACES + "sendcode.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				codeSent.add(call.param("phone"));
				call.json(new JSONObject().put("result", "1").put("msg", "验证码已发送"));
			}
		});
		// Type "1" (phone) needs the code sent to that phone and a new loginid; social types (2, 3, 4)
		// register or refresh their account without a code.
		server.on(PortalServer.INTERFACES + "regist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String loginId = call.param("loginid");
				String type = call.param("type");
				JSONObject account = find(server, loginId);
				if ("1".equals(type) && (account != null || !codeSent.contains(call.param("phone"))
						|| !server.data.getJSONObject("user").getString("phoneCode").equals(call.param("phonecode")))) {
					call.json(new JSONObject().put("result", "0").put("msg", "验证码错误或账号已存在"));
					return;
				}
				if (account == null) {
					account = new JSONObject().put("loginid", loginId);
					server.data.getJSONObject("user").getJSONArray("accounts").put(account);
				}
				for (String name : new String[] {"password", "name", "headurl", "phone", "email"}) {
					account.put(name, call.param(name) == null ? "" : call.param(name));
				}
				call.json(answer(call, account, type));
			}
		});
	}

	static JSONObject find(PortalServer server, String loginId) throws Exception {
		JSONArray accounts = server.data.getJSONObject("user").getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++) {
			if (accounts.getJSONObject(i).getString("loginid").equals(loginId)) {
				return accounts.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject answer(Call call, JSONObject account, String type) throws Exception {
		String head = account.optString("headurl");
		JSONObject user = new JSONObject().put("loginid", account.getString("loginid")).put("type", type)
				.put("name", account.optString("name")).put("headurl", head.startsWith("/") ? call.url(head) : head)
				.put("phone", account.optString("phone")).put("email", account.optString("email"));
		return new JSONObject().put("result", "1").put("user", user);
	}

	static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
