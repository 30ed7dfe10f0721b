/*
 * Stand-in server (not part of the app): the home area's pages — the app backend's news list, article
 * body and install ping (portal.example app_data.php, act=news/body/install), the update description and
 * package (app.campus.example), news images (news.campus.example) and the academic-office notice lists
 * and notice pages (jwc host, port 8080).
 */
package server;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class HomeSite implements StubServer.Site {
	private static final int PAGE = 10;

	@Override
	public boolean handle(Request req) throws IOException {
		if (req.is("portal.example", "/app/app_data.php")) {
			String act = req.param("act");
			if ("news".equals(act)) {
				newsList(req, Integer.parseInt(req.param("offset")), Integer.parseInt(req.param("typeId")));
			} else if ("body".equals(act)) {
				body(req, req.param("id"));
			} else if ("install".equals(act)) {
				req.html(req.param("phone_model") != null ? "1" : "0");
			} else {
				return false;
			}
			return true;
		}
		if (req.is("app.campus.example", "/app/update.xml")) {
			req.reply(200, "text/xml", StubServer.data("home-update.xml"));
			return true;
		}
		if (req.is("app.campus.example", "/app/news.apk")) {
			req.reply(200, "application/vnd.android.package-archive",
					Files.readAllBytes(StubServer.dataFile("home-news.apk").toPath()));
			return true;
		}
		if (req.host.equals("news.campus.example") && req.path.startsWith("/uploads/")) {
			java.io.File f = StubServer.dataFile("home-" + req.path.substring("/uploads/".length()));
			if (!f.isFile()) {
				return false;
			}
			req.reply(200, "image/png", Files.readAllBytes(f.toPath()));
			return true;
		}
		if (req.host.startsWith("jwc") && req.port == 8080) {
			if (req.path.equals("/listTzs.aspx") || req.path.equals("/listTzx.aspx")) {
				String page = req.param("page");
				notices(req, req.path.equals("/listTzs.aspx") ? "0" : "1", page == null ? 1 : Integer.parseInt(page));
				return true;
			}
			if (req.path.equals("/tzDetail.aspx")) {
				notice(req, req.param("tid"));
				return true;
			}
		}
		return false;
	}

	/** Newest first: the items of one column from offset, ten at most, as a JSON array. */
	private void newsList(Request req, int offset, int typeId) throws IOException {
		List<String[]> column = new ArrayList<String[]>();
		for (String[] r : StubServer.rows("home-news.tsv")) {
			if (Integer.parseInt(r[1]) == typeId) {
				column.add(r);
			}
		}
		StringBuilder json = new StringBuilder("[");
		for (int i = offset; i < Math.min(offset + PAGE, column.size()); i++) {
			String[] r = column.get(i);
			if (json.length() > 1) {
				json.append(',');
			}
			String date = r[3];
			json.append("{\"id\":").append(r[0])
					.append(",\"title\":").append(StubServer.quote(r[2]))
					.append(",\"time\":").append(StubServer.quote(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6)))
					.append(",\"date\":").append(StubServer.quote(date))
					.append(",\"click\":").append(StubServer.quote(r[4]))
					.append(",\"column\":").append(StubServer.quote(r[7]))
					.append(",\"author\":").append(StubServer.quote(r[5]))
					.append(",\"image\":").append(StubServer.quote(r[6].isEmpty() ? "" : "http://news.campus.example/uploads/" + r[6]))
					.append('}');
		}
		req.reply(200, "application/json", json.append(']').toString());
	}

	private void body(Request req, String id) throws IOException {
		for (String[] r : StubServer.rows("home-news.tsv")) {
			if (r[0].equals(id)) {
				req.html("<h3>" + r[2] + "</h3><p>本报讯（" + r[5] + "）" + r[2] + "。</p>"
						+ (r[6].isEmpty() ? "" : "<img src=\"http://news.campus.example/uploads/" + r[6] + "\"/>"));
				return;
			}
		}
		req.reply(404, "text/html", "no such article");
	}

	/** One page of a notice list, in the list page's markup: a div.title-content per notice. */
	private void notices(Request req, String column, int page) throws IOException {
		StringBuilder html = new StringBuilder("<html><body><div class=\"list\">");
		int index = 0;
		for (String[] r : StubServer.rows("home-jwc.tsv")) {
			if (r[0].equals(column) && index++ / PAGE == page - 1) {
				html.append("<div class=\"title-content\"><table><tr><td>·</td><td><a href=\"http://")
						.append(req.host).append(":8080/tzDetail.aspx?tid=").append(r[1]).append("\">")
						.append(r[2]).append("</a></td><td>教务处</td><td>").append(r[3])
						.append("</td></tr></table></div>");
			}
		}
		req.html(html.append("</div></body></html>").toString());
	}

	private void notice(Request req, String tid) throws IOException {
		for (String[] r : StubServer.rows("home-jwc.tsv")) {
			if (r[1].equals(tid)) {
				req.html("<html><body><h2>" + r[2] + "</h2><div id=\"contents\"><p>" + r[2] + "，发布日期 " + r[3]
						+ "。</p><p>附件：<a href=\"admin/files/" + tid + ".doc\">" + tid + ".doc</a></p></div></body></html>");
				return;
			}
		}
		req.reply(404, "text/html", "no such notice");
	}
}
