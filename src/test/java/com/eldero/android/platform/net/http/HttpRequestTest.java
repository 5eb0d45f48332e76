/*
 * Checks HttpRequest.get against a PortalServer that is loaded from the sample portal data,
 * started on a free port before each test and stopped after it. The get helper hands an Answer
 * callback to HttpRequest.get and polls the main looper until a callback has stored a bundle, so
 * both tests read the outcome synchronously. One test checks a successful body and the echoed
 * request code. The other checks the error results for an unknown path and for a port with nothing
 * listening.
 */
package com.eldero.android.platform.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.stubs.server.PortalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {

	private PortalServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		server = PortalServer.fromFile("stubs/data/portal.json");
		server.start(0);
		base = "http://127.0.0.1:" + server.getPort() + "/jmportal/";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void getAnswersTheBody() throws Exception {
		Answer answer = get(base + "interfaces/splash.do?siteid=19&flag=0", 7);

		assertTrue(answer.success);
		assertEquals(7, answer.requestCode);
		JSONObject json = new JSONObject(answer.bundle.getString(AppConstants.KEY_RESULT));
		assertEquals("2", json.getString("flag"));
		assertEquals(base + "img/3073ed.png", json.getJSONArray("pics").getJSONObject(0).getString("pic"));
	}

	@Test
	public void getReportsFailureAndNoConnection() throws Exception {
		Answer unknown = get(base + "interfaces/unknown.do", 1);
		assertFalse(unknown.success);
		assertEquals(AppConstants.ERROR_FAIL, unknown.bundle.getString(AppConstants.KEY_RESULT));

		// Binds a loopback socket on a port the system picks and closes it at once, leaving a port
		// with no listener for the connection-failure case.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int closedPort = socket.getLocalPort();
		socket.close();
		Answer closed = get("http://127.0.0.1:" + closedPort + "/jmportal/interfaces/splash.do", 2);
		assertFalse(closed.success);
		assertEquals(AppConstants.ERROR_NET, closed.bundle.getString(AppConstants.KEY_RESULT));
	}

	private static Answer get(String url, int requestCode) throws InterruptedException {
		Answer answer = new Answer();
		HttpRequest.get(url, requestCode, answer);
		// Polls up to 500 times 20 ms, about ten seconds, and stops early once either callback has
		// set the bundle; on timeout the Answer comes back with a null bundle.
		for (int i = 0; i < 500 && answer.bundle == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer;
	}

	/**
	 * success stays false unless onSuccess ran, so an error still records the bundle and request
	 * code but leaves success false.
	 */
	static class Answer implements ResponseCallback {

		Bundle bundle;
		int requestCode;
		boolean success;

		@Override
		public void onSuccess(Bundle bundle, int requestCode) {
			this.success = true;
			this.requestCode = requestCode;
			this.bundle = bundle;
		}

		@Override
		public void onError(Bundle bundle, int requestCode) {
			this.requestCode = requestCode;
			this.bundle = bundle;
		}
	}
}
