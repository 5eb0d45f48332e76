package com.eldero.android.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the portal's server (AppConfig.baseUrl, /jmportal/interfaces/*.do) and for the survey host
 * (AppConfig.surveyHost, /Interface/...). Serves the app's endpoints on 127.0.0.1 from a JSON data file
 * (stubs/data/portal.json), keeps what the app posts in memory and answers from that state.
 * An endpoint is registered under its full path with on(path, endpoint); a path ending in "/" serves the files
 * below it. Unknown paths answer 404. Requests are handled one at a time on the server's thread.
 */
public class PortalServer {

	public static final String INTERFACES = "/jmportal/interfaces/";

	/** Answers one request through the helpers of Call. */
	public interface Endpoint {
		void handle(Call call) throws Exception;
	}

	/** The server's state: the data file's content, changed by what the app posts. */
	final JSONObject data;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private HttpServer server;

	public PortalServer(String json) throws Exception {
		data = new JSONObject(json);
		on("/jmportal/img/", new Endpoint() {
			public void handle(Call call) throws Exception {
				image(call);
			}
		});
		SplashEndpoints.register(this);
		UserEndpoints.register(this);
		InfoEndpoints.register(this);
		IndexEndpoints.register(this);
		SubscribeEndpoints.register(this);
		FeedbackEndpoints.register(this);
		ReportEndpoints.register(this);
		OfflineEndpoints.register(this);
		SurveyEndpoints.register(this);
		SaleEndpoints.register(this);
	}

	public static PortalServer fromFile(String path) throws Exception {
		return new PortalServer(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
	}

	public void on(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** Listens on 127.0.0.1; port 0 takes a free port (see getPort). */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new Dispatcher(this));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	Endpoint find(String path) {
		Endpoint endpoint = endpoints.get(path);
		if (endpoint == null) {
			endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1));
		}
		return endpoint;
	}

	/** /jmportal/img/rrggbb.png: a solid placeholder image of that colour. */
	static void image(Call call) throws IOException {
		String name = call.path().substring(call.path().lastIndexOf('/') + 1);
		if (!name.matches("[0-9a-fA-F]{6}\\.png")) {
			call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
			return;
		}
		BufferedImage image = new BufferedImage(240, 400, BufferedImage.TYPE_INT_RGB);
		int rgb = Integer.parseInt(name.substring(0, 6), 16);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		call.bytes("image/png", out.toByteArray());
	}

	/** Args: data file path, port. */
	public static void main(String[] args) throws Exception {
		PortalServer server = fromFile(args[0]);
		server.start(Integer.parseInt(args[1]));
		System.out.println("Portal stand-in at http://127.0.0.1:" + server.getPort() + "/jmportal/");
	}

	static class Dispatcher implements HttpHandler {

		final PortalServer owner;

		Dispatcher(PortalServer owner) {
			this.owner = owner;
		}

		public void handle(HttpExchange exchange) throws IOException {
			Call call = new Call(exchange);
			try {
				Endpoint endpoint = owner.find(call.path());
				if (endpoint == null) {
					call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
				} else {
					endpoint.handle(call);
				}
			} catch (Exception e) {
				e.printStackTrace();
				call.reply(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
			} finally {
				exchange.close();
			}
		}
	}
}
