package com.eldero.android.product.components;

import android.content.Context;

import com.eldero.android.platform.net.SharedPrefUtils;
import com.lidroid.xutils.DbUtils;

/**
 * Keeps the version flag the server last sent for a pair of ids (e.g. the splash list's "1", "5"),
 * so a request can tell the server which version the app already has.
 */
public class ServerRequest {

	private Context context;

	/** The flags are kept in the preferences; db is not needed for them. */
	public ServerRequest(Context context, DbUtils db) {
		this.context = context;
	}

	/** The splash list's kept flag, "" before the first list was kept. */
	public String requestSplash(String firstId, String secondId) {
		return keptFlag(firstId, secondId);
	}

	/**
	 * True when flag is the one kept for the pair; otherwise keeps flag for the pair and gives
	 * false.
	 */
	public boolean isFlagMatched(String firstId, String secondId, String flag) {
		if (flag.equals(keptFlag(firstId, secondId))) {
			return true;
		}
		SharedPrefUtils.put(context, key(firstId, secondId), flag);
		return false;
	}

	private String keptFlag(String firstId, String secondId) {
		return (String) SharedPrefUtils.get(context, key(firstId, secondId), "");
	}

	private static String key(String firstId, String secondId) {
		return "flag_" + firstId + "_" + secondId;
	}
}
