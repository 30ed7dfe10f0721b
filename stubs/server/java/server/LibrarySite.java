/*
 * Stand-in server (not part of the app): the library's pages under /cgi-bin/ (the app's AppConfig.libraryUrl,
 * pointed at http://127.0.0.1/cgi-bin/ for runs and tests). Plain HTML pages, computed from the request and the
 * data files library-*.tsv:
 *   search?kw=&page=   books whose title, author or publisher contain kw, PAGE_SIZE a page: <span id="size">,
 *                      <table id="books"> rows of record no., title (link to book?id=), author, site, call number
 *   book?id=           a book's page (404 for an unknown id)
 *   login (number, password)  sets the session cookie LIBSESSION: <p id="ok"> or <p id="fail">
 *   reader             (session) <p id="info">, <table id="loans"> (11 cells a row), <table id="history"> (6 cells)
 *   renew?id=          (session) moves the loan's return date 30 days on, once: <p id="ok"> or <p id="fail">
 */
package server;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LibrarySite implements StubServer.Site {

	static final int PAGE_SIZE = 5;
	static final int RENEW_DAYS = 30;

	/** session cookie value -> reader number */
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** loan ids renewed since the server started */
	private final Map<String, Boolean> renewed = new ConcurrentHashMap<String, Boolean>();

	@Override
	public boolean handle(Request req) throws IOException {
		if (!req.path.startsWith("/cgi-bin/")) {
			return false;
		}
		String page = req.path.substring("/cgi-bin/".length());
		switch (page) {
		case "search":
			search(req);
			return true;
		case "book":
			book(req);
			return true;
		case "login":
			login(req);
			return true;
		case "reader":
			reader(req);
			return true;
		case "renew":
			renew(req);
			return true;
		default:
			return false;
		}
	}

	private static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : StubServer.data(file).split("\n")) {
			if (!line.trim().isEmpty()) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	/** id, title, author, publisher, site, call number */
	private static String[] findBook(String id) throws IOException {
		for (String[] b : rows("library-books.tsv")) {
			if (b[0].equals(id)) {
				return b;
			}
		}
		return null;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String page(String title, String body) {
		return "<html><head><title>" + esc(title) + "</title></head><body>\n" + body + "</body></html>\n";
	}

	private void search(Request req) throws IOException {
		String kw = req.param("kw") == null ? "" : req.param("kw").toLowerCase();
		int pageNo = 1;
		try {
			pageNo = Math.max(1, Integer.parseInt(req.param("page")));
		} catch (NumberFormatException e) {
			// no page number: the first page
		}
		List<String[]> hits = new ArrayList<String[]>();
		for (String[] b : rows("library-books.tsv")) {
			if ((b[1] + "\t" + b[2] + "\t" + b[3]).toLowerCase().contains(kw)) {
				hits.add(b);
			}
		}
		StringBuilder body = new StringBuilder();
		body.append("<p>检索“").append(esc(kw)).append("”：共 ").append(hits.size()).append(" 条，第 ").append(pageNo)
				.append(" 页，每页 <span id=\"size\">").append(PAGE_SIZE).append("</span> 条</p>\n<table id=\"books\">\n");
		for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(hits.size(), pageNo * PAGE_SIZE); i++) {
			String[] b = hits.get(i);
			body.append("<tr><td>").append(b[0]).append("</td><td><a href=\"book?id=").append(b[0]).append("\">")
					.append(esc(b[1])).append("</a></td><td>").append(esc(b[2])).append("</td><td>").append(esc(b[4]))
					.append("</td><td>").append(esc(b[5])).append("</td></tr>\n");
		}
		body.append("</table>\n");
		req.html(page("检索结果", body.toString()));
	}

	private void book(Request req) throws IOException {
		String[] b = findBook(req.param("id") == null ? "" : req.param("id"));
		if (b == null) {
			req.reply(404, "text/html", page("没有这本书", "<p>没有这本书</p>\n"));
			return;
		}
		String status = "可借";
		for (String[] loan : rows("library-loans.tsv")) {
			if (loan[3].equals(b[0])) {
				status = "已借出";
			}
		}
		req.html(page(b[1], "<h1>" + esc(b[1]) + "</h1>\n<table>\n<tr><th>作者</th><td>" + esc(b[2])
				+ "</td></tr>\n<tr><th>出版社</th><td>" + esc(b[3]) + "</td></tr>\n<tr><th>馆藏地点</th><td>" + esc(b[4])
				+ "</td></tr>\n<tr><th>索书号</th><td>" + esc(b[5]) + "</td></tr>\n<tr><th>状态</th><td>" + status
				+ "</td></tr>\n</table>\n"));
	}

	private void login(Request req) throws IOException {
		for (String[] r : rows("library-readers.tsv")) {
			if (r[0].equals(req.param("number")) && r[1].equals(req.param("password"))) {
				String session = UUID.randomUUID().toString();
				sessions.put(session, r[0]);
				req.header("Set-Cookie", "LIBSESSION=" + session + "; Path=/cgi-bin/");
				req.html(page("登录", "<p id=\"ok\">登录成功</p>\n"));
				return;
			}
		}
		req.html(page("登录", "<p id=\"fail\">读者证号或密码错误</p>\n"));
	}

	/** The signed-in reader's row, or null after answering "please sign in". */
	private String[] signedIn(Request req, String title) throws IOException {
		String number = req.cookie("LIBSESSION") == null ? null : sessions.get(req.cookie("LIBSESSION"));
		for (String[] r : rows("library-readers.tsv")) {
			if (r[0].equals(number)) {
				return r;
			}
		}
		req.html(page(title, "<p id=\"fail\">请先登录</p>\n"));
		return null;
	}

	private String returnDate(String[] loan) {
		LocalDate date = LocalDate.parse(loan[5]);
		return (renewed.containsKey(loan[0]) ? date.plusDays(RENEW_DAYS) : date).toString();
	}

	private void reader(Request req) throws IOException {
		String[] r = signedIn(req, "我的借阅");
		if (r == null) {
			return;
		}
		StringBuilder loans = new StringBuilder();
		int count = 0;
		for (String[] l : rows("library-loans.tsv")) {
			if (l[1].equals(r[0])) {
				String[] b = findBook(l[3]);
				// bookId, name, loanSum (renewals), loanDate, returnDate, borrowCount, action, status, location,
				// author, renewId
				String[] cells = { l[2], b[1], renewed.containsKey(l[0]) ? "1" : "0", l[4], returnDate(l), l[6], "续借",
						l[7], b[4], b[2], l[0] };
				loans.append("<tr>");
				for (String c : cells) {
					loans.append("<td>").append(esc(c)).append("</td>");
				}
				loans.append("</tr>\n");
				count++;
			}
		}
		StringBuilder history = new StringBuilder();
		for (String[] h : rows("library-history.tsv")) {
			if (h[0].equals(r[0])) {
				String[] b = findBook(h[2]);
				// number, name, author, date, return site, renew count
				history.append("<tr><td>").append(h[1]).append("</td><td>").append(esc(b[1])).append("</td><td>")
						.append(esc(b[2])).append("</td><td>").append(h[3]).append("</td><td>").append(esc(h[4]))
						.append("</td><td>").append(h[5]).append("</td></tr>\n");
			}
		}
		req.html(page("我的借阅", "<p id=\"info\">姓名：" + esc(r[2]) + "　证号：" + r[0] + "　" + esc(r[3]) + "　当前借阅 "
				+ count + " 本</p>\n<table id=\"loans\">\n" + loans + "</table>\n<table id=\"history\">\n" + history
				+ "</table>\n"));
	}

	private void renew(Request req) throws IOException {
		String[] r = signedIn(req, "续借");
		if (r == null) {
			return;
		}
		for (String[] l : rows("library-loans.tsv")) {
			if (l[0].equals(req.param("id")) && l[1].equals(r[0])) {
				String title = findBook(l[3])[1];
				if (renewed.putIfAbsent(l[0], Boolean.TRUE) != null) {
					req.html(page("续借", "<p id=\"fail\">《" + esc(title) + "》已续借过一次，不能再续借</p>\n"));
				} else {
					req.html(page("续借", "<p id=\"ok\">《" + esc(title) + "》续借成功，应还日期：" + returnDate(l) + "</p>\n"));
				}
				return;
			}
		}
		req.html(page("续借", "<p id=\"fail\">没有这条借阅记录</p>\n"));
	}
}
