package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the portal's stand-in server (see PortalServer): offline download, from the data's "offline" section
 * {"channels": [{"resid", "resname", "respic": "/jmportal/img/rrggbb.png", "restype", "restime", "onlytitle",
 * "broken" (optional)}]}. A channel's package is a zip of the news articles of that channel (their resourceid):
 * a folder "resid/info<id>/" each, holding json.txt (the article; its pictures relative to the channel's folder,
 * "./info<id>/rrggbb.png"; topid and orderid keep the data's order) and its pictures. A channel marked
 * "broken": true is served cut short, as a damaged download.
 */
final class OfflineEndpoints {

	private OfflineEndpoints() {
	}

	static void register(final PortalServer server) {
		// The channels that can be downloaded.
		server.on(PortalServer.INTERFACES + "offlinelist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray channels = server.data.getJSONObject("offline").getJSONArray("channels");
				JSONArray list = new JSONArray();
				for (int i = 0; i < channels.length(); i++) {
					JSONObject row = new JSONObject(channels.getJSONObject(i).toString());
					row.remove("broken");
					row.put("respic", call.url(row.getString("respic")));
					list.put(row);
				}
				call.json(new JSONObject().put("offlinelist", list));
			}
		});
		// A channel's package: resourceid.
		server.on(PortalServer.INTERFACES + "offlinedownload.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject channel = channel(server, call.param("resourceid"));
				if (channel == null) {
					call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
					return;
				}
				byte[] zip = pack(server, channel.getString("resid"));
				if (channel.optBoolean("broken")) {
					zip = Arrays.copyOf(zip, zip.length / 2);
				}
				call.bytes("application/zip", zip);
			}
		});
	}

	static JSONObject channel(PortalServer server, String id) throws Exception {
		JSONArray channels = server.data.getJSONObject("offline").getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			if (channels.getJSONObject(i).getString("resid").equals(id)) {
				return channels.getJSONObject(i);
			}
		}
		return null;
	}

	static byte[] pack(PortalServer server, String id) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		JSONArray articles = InfoEndpoints.articles(server);
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = new JSONObject(articles.getJSONObject(i).toString());
			if (!article.getString("resourceid").equals(id)) {
				continue;
			}
			String folder = "info" + article.getString("id") + "/";
			StringBuilder pictures = new StringBuilder();
			for (String path : article.getString("imageurl").split(",")) {
				String name = path.substring(path.lastIndexOf('/') + 1);
				if (name.matches("[0-9a-fA-F]{6}\\.png")) {
					zip.putNextEntry(new ZipEntry(id + "/" + folder + name));
					zip.write(png(Integer.parseInt(name.substring(0, 6), 16)));
					pictures.append(pictures.length() > 0 ? "," : "").append("./").append(folder).append(name);
				}
			}
			article.put("imageurl", pictures.toString());
			article.put("topid", "0");
			article.put("orderid", String.valueOf(articles.length() - i));
			zip.putNextEntry(new ZipEntry(id + "/" + folder + "json.txt"));
			zip.write(article.toString().getBytes("UTF-8"));
		}
		zip.close();
		return bytes.toByteArray();
	}

	/** A solid placeholder picture of that colour. */
	static byte[] png(int rgb) throws Exception {
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
