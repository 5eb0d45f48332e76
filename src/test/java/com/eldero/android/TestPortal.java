package com.eldero.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.android.product.config.AppConfig;
import com.eldero.android.stubs.server.PortalServer;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/**
 * Starts one portal stand-in server per test sandbox on a free loopback port and points the app at it.
 */
public final class TestPortal {

	private static PortalServer server;

	private TestPortal() {
	}

	/** Call before the app first builds a URL: UrlBuilder keeps the addresses it starts with. */
	public static synchronized PortalServer start() throws Exception {
		if (server == null) {
			server = PortalServer.fromFile("stubs/data/portal.json");
			server.start(0);
			String host = "http://127.0.0.1:" + server.getPort() + "/";
			AppConfig.baseUrl = host + "jmportal/";
			AppConfig.surveyHost = host;
		}
		return server;
	}

	/** The number of home menu entries in the sample data. */
	public static int menuSize() throws Exception {
		String json = new String(Files.readAllBytes(Paths.get("stubs/data/portal.json")), "UTF-8");
		return new JSONObject(json).getJSONArray("menu").length();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}
}
