/*
 * Stand-in server (not part of the app): the campus media pages.
 * - newspaper.example/oldrelease.php[?page=N]: past issues, nine a page, in the third <table> (two links a row).
 * - paper.campus.example/index.php[?qi=N]: one issue (default the newest) as four div.lanmu columns of articles;
 *   /article.php?id=N: the article with its text in div.neirong; /images/*.png: the article picture.
 * - jyxx.yangtzeu.edu.cn/news/{zxzx,xjzp,zpxx}/index.html, index_N.html: job notices, six a page, in ul.list;
 *   /news/{column}/{id}.html: the notice with its text in div.content.
 * - songs.example/diange.asp: POST (gb2312 form) keeps a song request; GET lists the requests kept.
 * - portal.example/app/app_data.php act=feedback: keeps the feedback; answers 1, or 0 without content.
 * Data: media-paper.tsv, media-jobs.tsv, media-photo.png.
 */
package server;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaSite implements StubServer.Site {
	private static final int ISSUES = 9;
	private static final int NOTICES = 6;
	private static final String[] COLUMNS = { "要闻", "综合新闻", "校园生活", "副刊" };
	private static final Pattern JOB_LIST = Pattern.compile("/news/(zxzx|xjzp|zpxx)/index(?:_(\\d+))?\\.html");
	private static final Pattern JOB_NOTICE = Pattern.compile("/news/(zxzx|xjzp|zpxx)/(\\d+)\\.html");
	private static final List<Map<String, String>> SONGS = new java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>();
	private static final List<Map<String, String>> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>();

	@Override
	public boolean handle(Request req) throws IOException {
		if (req.is("portal.example", "/app/app_data.php")) {
			if (!"feedback".equals(req.param("act"))) {
				return false;
			}
			Map<String, String> form = req.params("UTF-8");
			boolean ok = form.get("content") != null && !form.get("content").isEmpty();
			if (ok) {
				FEEDBACK.add(form);
			}
			req.html(ok ? "1" : "0");
			return true;
		}
		if (req.is("songs.example", "/diange.asp")) {
			songs(req);
			return true;
		}
		if (req.is("newspaper.example", "/oldrelease.php")) {
			String page = req.param("page");
			releases(req, page == null ? 1 : Integer.parseInt(page));
			return true;
		}
		if (req.host.equals("paper.campus.example")) {
			return paper(req);
		}
		if (req.host.equals("jyxx.yangtzeu.edu.cn")) {
			return jobs(req);
		}
		return false;
	}

	private static void songs(Request req) throws IOException {
		if (req.method.equals("POST")) {
			Map<String, String> form = req.params("GB2312");
			SONGS.add(form);
			gb2312(req, "<p>点歌成功：《" + form.get("song") + "》将于" + form.get("date") + "播出</p>");
			return;
		}
		StringBuilder html = new StringBuilder("<table>");
		for (Map<String, String> s : SONGS) {
			html.append("<tr><td>").append(s.get("date")).append("</td><td>").append(s.get("song"))
					.append("</td><td>").append(s.get("from")).append("</td><td>").append(s.get("to"))
					.append("</td><td>").append(s.get("message")).append("</td></tr>");
		}
		gb2312(req, html.append("</table>").toString());
	}

	private static void gb2312(Request req, String body) throws IOException {
		String html = "<html><head><meta charset=\"gb2312\"></head><body>" + body + "</body></html>";
		req.reply(200, "text/html; charset=gb2312", html.getBytes("GB2312"));
	}

	private static List<String[]> paperRows(String kind) throws IOException {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] r : StubServer.rows("media-paper.tsv")) {
			if (r[0].equals(kind)) {
				out.add(r);
			}
		}
		return out;
	}

	/** Nine issues a page; each row has the issue link ("title date") and a second link the app skips. */
	private static void releases(Request req, int page) throws IOException {
		StringBuilder html = new StringBuilder("<html><body><table><tr><td><a href=\"http://paper.campus.example/index.php\">"
				+ "本期</a></td></tr></table><table><tr><td>往期回顾 第" + page + "页</td></tr></table><table>");
		List<String[]> issues = paperRows("I");
		for (int i = (page - 1) * ISSUES; i >= 0 && i < Math.min(page * ISSUES, issues.size()); i++) {
			String[] r = issues.get(i);
			String url = "http://paper.campus.example/index.php?qi=" + r[1];
			html.append("<tr><td><a href=\"").append(url).append("\">").append(r[3]).append(' ').append(r[2])
					.append("</a></td><td><a href=\"").append(url).append("\">电子版</a></td></tr>");
		}
		html.append("</table><table><tr><td><a href=\"oldrelease.php?page=").append(page + 1).append("\">下一页</a></td></tr></table>");
		req.html(html.append("</body></html>").toString());
	}

	private static boolean paper(Request req) throws IOException {
		if (req.path.equals("/index.php")) {
			String qi = req.param("qi");
			for (String[] issue : paperRows("I")) {
				if (qi == null || issue[1].equals(qi)) {
					StringBuilder html = new StringBuilder("<html><body><h1>" + issue[3] + " " + issue[2] + "</h1>");
					for (int c = 0; c < COLUMNS.length; c++) {
						html.append("<div class=\"lanmu\"><h2>").append(COLUMNS[c]).append("</h2><ul>");
						for (String[] a : paperRows("A")) {
							if (a[2].equals(issue[1]) && a[3].equals(String.valueOf(c))) {
								html.append("<li><a href=\"article.php?id=").append(a[1]).append("\">").append(a[4])
										.append("</a><span>").append(issue[2]).append("</span></li>");
							}
						}
						html.append("</ul></div>");
					}
					req.html(html.append("</body></html>").toString());
					return true;
				}
			}
			req.reply(404, "text/html", "no such issue");
			return true;
		}
		if (req.path.equals("/article.php")) {
			for (String[] a : paperRows("A")) {
				if (a[1].equals(req.param("id"))) {
					req.html("<html><body><h1>" + a[4] + "</h1><div class=\"neirong\"><p>" + a[5]
							+ "</p><img src=\"images/" + a[1] + ".png\"/></div></body></html>");
					return true;
				}
			}
			req.reply(404, "text/html", "no such article");
			return true;
		}
		if (req.path.startsWith("/images/")) {
			req.reply(200, "image/png", Files.readAllBytes(StubServer.dataFile("media-photo.png").toPath()));
			return true;
		}
		return false;
	}

	private static boolean jobs(Request req) throws IOException {
		Matcher list = JOB_LIST.matcher(req.path);
		Matcher notice = JOB_NOTICE.matcher(req.path);
		if (list.matches()) {
			int page = list.group(2) == null ? 1 : Integer.parseInt(list.group(2));
			StringBuilder html = new StringBuilder("<html><body><ul class=\"list\">");
			int index = 0;
			for (String[] r : StubServer.rows("media-jobs.tsv")) {
				if (r[0].equals(list.group(1)) && index++ / NOTICES == page - 1) {
					html.append("<li><a href=\"/news/").append(r[0]).append('/').append(r[1]).append(".html\">")
							.append(r[4]).append("</a><span class=\"dep\">").append(r[3])
							.append("</span><span class=\"time\">").append(r[2]).append("</span></li>");
				}
			}
			if (page > 1 && index <= (page - 1) * NOTICES) {
				req.reply(404, "text/html", "no such page");
				return true;
			}
			req.html(html.append("</ul></body></html>").toString());
			return true;
		}
		if (notice.matches()) {
			for (String[] r : StubServer.rows("media-jobs.tsv")) {
				if (r[0].equals(notice.group(1)) && r[1].equals(notice.group(2))) {
					req.html("<html><body><h1>" + r[4] + "</h1><div class=\"content\"><p>" + r[3] + "（" + r[2]
							+ "）：" + r[4] + "。</p><p>详情请咨询" + r[3] + "。</p></div></body></html>");
					return true;
				}
			}
			req.reply(404, "text/html", "no such notice");
			return true;
		}
		return false;
	}
}
