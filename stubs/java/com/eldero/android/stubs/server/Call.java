package com.eldero.android.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the portal's stand-in server (see PortalServer): one request with its parameters (query and
 * url-encoded form) and the helpers that answer it.
 */
public class Call {

	final HttpExchange exchange;
	private Map<String, String> params;

	Call(HttpExchange exchange) {
		this.exchange = exchange;
	}

	public String path() {
		return exchange.getRequestURI().getPath();
	}

	/** A query or url-encoded form parameter, null when absent. */
	public String param(String name) throws IOException {
		if (params == null) {
			params = new HashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body(), "UTF-8"));
			}
		}
		return params.get(name);
	}

	private void parse(String encoded) throws IOException {
		if (encoded == null || encoded.length() == 0) {
			return;
		}
		for (String pair : encoded.split("&")) {
			int i = pair.indexOf('=');
			String name = i < 0 ? pair : pair.substring(0, i);
			String value = i < 0 ? "" : pair.substring(i + 1);
			params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	/** The request body. */
	public byte[] body() throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** An absolute URL on this server for a path such as "/jmportal/img/3073ed.png". */
	public String url(String path) {
		return "http://" + exchange.getRequestHeaders().getFirst("Host") + path;
	}

	/** Answers a JSONObject, JSONArray or JSON text as UTF-8. */
	public void json(Object json) throws IOException {
		reply(200, "application/json; charset=UTF-8", json.toString().getBytes("UTF-8"));
	}

	public void text(String text) throws IOException {
		reply(200, "text/plain; charset=UTF-8", text.getBytes("UTF-8"));
	}

	public void bytes(String type, byte[] body) throws IOException {
		reply(200, type, body);
	}

	public void reply(int status, String type, byte[] body) throws IOException {
		if (type != null) {
			exchange.getResponseHeaders().set("Content-Type", type);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
