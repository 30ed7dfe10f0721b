/* Stand-in server (not part of the app): the pages of one area; see StubServer. */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Local services: the games list (act=games) with cover images and game pages, and the campus
 * yellow pages (act=yellow, contacts whose unit or name contains the keyword), from
 * data/services-games.json and data/services-yellow.json.
 */
final class ServicesSite implements StubServer.Site {

	private static final String BASE = "http://portal.example/app/games/";

	@Override
	public boolean handle(Request req) throws IOException {
		try {
			if (req.is("portal.example", "/app/app_data.php")) {
				String act = req.param("act");
				if ("games".equals(act)) {
					games(req);
					return true;
				}
				if ("yellow".equals(act)) {
					yellow(req);
					return true;
				}
				return false;
			}
			if (req.host.equals("portal.example") && req.path.startsWith("/app/games/")) {
				return game(req, req.path.substring("/app/games/".length()));
			}
			return false;
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void games(Request req) throws IOException, JSONException {
		JSONArray data = new JSONArray(StubServer.data("services-games.json"));
		JSONArray out = new JSONArray();
		for (int i = 0; i < data.length(); i++) {
			JSONObject g = data.getJSONObject(i);
			int id = g.getInt("id");
			out.put(new JSONObject().put("title", g.getString("title")).put("home", g.getString("home"))
					.put("guest", g.getString("guest")).put("imageUrl", BASE + "cover/" + id + ".png")
					.put("url", BASE + id + ".html"));
		}
		req.reply(200, "application/json", out.toString());
	}

	private static void yellow(Request req) throws IOException, JSONException {
		String keyword = req.param("keyword");
		keyword = keyword == null ? "" : keyword.trim();
		JSONArray data = new JSONArray(StubServer.data("services-yellow.json"));
		JSONArray out = new JSONArray();
		for (int i = 0; i < data.length() && !keyword.isEmpty(); i++) {
			JSONObject c = data.getJSONObject(i);
			if (c.getString("title").contains(keyword) || c.getString("name").contains(keyword)) {
				out.put(c);
			}
		}
		req.reply(200, "application/json", out.toString());
	}

	/** /app/games/ID.html: the game page; /app/games/cover/ID.png: its cover in the game's colour. */
	private static boolean game(Request req, String name) throws IOException, JSONException {
		boolean cover = name.startsWith("cover/") && name.endsWith(".png");
		String id = cover ? name.substring(6, name.length() - 4)
				: name.endsWith(".html") ? name.substring(0, name.length() - 5) : "";
		JSONArray data = new JSONArray(StubServer.data("services-games.json"));
		for (int i = 0; i < data.length(); i++) {
			JSONObject g = data.getJSONObject(i);
			if (!String.valueOf(g.getInt("id")).equals(id)) {
				continue;
			}
			if (cover) {
				BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
				java.awt.Graphics2D gr = img.createGraphics();
				gr.setColor(new Color(Integer.parseInt(g.getString("color"), 16)));
				gr.fillRect(0, 0, 96, 96);
				gr.dispose();
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(img, "png", png);
				req.reply(200, "image/png", png.toByteArray());
			} else {
				req.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + g.getString("title")
						+ "</title></head><body><h1>" + g.getString("title") + "</h1><p>" + g.getString("home")
						+ "</p><canvas id=\"board\" width=\"300\" height=\"300\"></canvas></body></html>");
			}
			return true;
		}
		req.reply(404, "text/plain", "no such game: " + name);
		return true;
	}
}
