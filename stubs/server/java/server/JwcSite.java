/*
 * Stand-in server (not part of the app): the academic-office (jwc) pages of the tools area.
 * - AppConfig.baseUrl (jwc2/jwc.yangtzeu.edu.cn:8080): /login.aspx (sign-in, sets the ASP.NET_SessionId
 *   cookie), /cjcx.aspx?page=N (the signed-in student's scores, five a page), /kbcx.aspx (opens a session and
 *   lists colleges; ?xy= the college's classes; ?bj= the class's weekly timetable). Without a known session the
 *   data pages answer 403, as an expired session would.
 * - jwc.campus.example:8080/freeroom.aspx: GET gives the form with __VIEWSTATE/__EVENTVALIDATION and a session
 *   cookie; the POST (both fields and cookie must match) lists free or in-use rooms.
 * - online.campus.example/weixin/func/sljcx_api.php: CET score by name and ticket number, in GBK.
 * The notice pages on the jwc host belong to HomeSite.
 */
package server;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class JwcSite implements StubServer.Site {

	private static final int PAGE_SIZE = 5;
	private static final SecureRandom RANDOM = new SecureRandom();
	/** jwc session id -> signed-in student id ("" for a timetable visitor). */
	private static final Map<String, String> SESSIONS = new ConcurrentHashMap<String, String>();
	/** freeroom session id -> {view state, event validation}. */
	private static final Map<String, String[]> FORMS = new ConcurrentHashMap<String, String[]>();

	@Override
	public boolean handle(Request req) throws IOException {
		if (req.is("online.campus.example", "/weixin/func/sljcx_api.php")) {
			cet(req);
			return true;
		}
		if (req.port == 8080 && req.is("jwc.campus.example", "/freeroom.aspx")) {
			freeRoom(req);
			return true;
		}
		if (req.port != 8080 || !(req.host.equals("jwc2.yangtzeu.edu.cn") || req.host.equals("jwc.yangtzeu.edu.cn"))) {
			return false;
		}
		switch (req.path) {
		case "/login.aspx":
			login(req);
			return true;
		case "/cjcx.aspx":
			scores(req);
			return true;
		case "/kbcx.aspx":
			timetable(req);
			return true;
		default:
			return false;
		}
	}

	private static List<String[]> rows(String file) throws IOException {
		List<String[]> out = new ArrayList<String[]>();
		for (String line : StubServer.data(file).split("\n")) {
			if (!line.isBlank() && !line.startsWith("#")) {
				out.add(line.trim().split("\\|"));
			}
		}
		return out;
	}

	private static String newId() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 24; i++) {
			sb.append("abcdefghijklmnopqrstuvwxyz012345".charAt(RANDOM.nextInt(32)));
		}
		return sb.toString();
	}

	private static String page(String title, String body) {
		return "<html><head><title>" + title + "</title></head><body><form name=\"form1\" method=\"post\" id=\"form1\">"
				+ body + "</form></body></html>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Sessions are only ever added to SESSIONS and never dropped, so an id issued here stays valid
	 * until the server stops, unlike ASP.NET session state, which times out after a spell of
	 * inactivity.
	 */
	private static void startSession(Request req, String value) {
		String id = newId();
		SESSIONS.put(id, value);
		req.header("Set-Cookie", "ASP.NET_SessionId=" + id + "; path=/; HttpOnly");
	}

	private static void expired(Request req) throws IOException {
		req.reply(403, "text/html", page("登录", "<span id=\"lblMsg\">会话已过期，请重新登录</span>"));
	}

	private void login(Request req) throws IOException {
		String user = req.param("txtUser");
		String pwd = req.param("txtPwd");
		for (String[] s : rows("jwc-students.txt")) {
			if (s[0].equals(user) && s[1].equals(pwd)) {
				startSession(req, s[0]);
				req.html(page("欢迎", "<span id=\"lblName\">" + esc(s[2]) + "</span>，欢迎使用教务管理系统"));
				return;
			}
		}
		req.html(page("登录", "<input name=\"txtUser\" /><input name=\"txtPwd\" type=\"password\" />"
				+ "<span id=\"lblMsg\">用户名或密码错误</span>"));
	}

	private void scores(Request req) throws IOException {
		String sid = req.cookie("ASP.NET_SessionId");
		String user = sid == null ? null : SESSIONS.get(sid);
		if (user == null || user.isEmpty()) {
			expired(req);
			return;
		}
		String[] student = null;
		for (String[] s : rows("jwc-students.txt")) {
			if (s[0].equals(user)) {
				student = s;
			}
		}
		List<String[]> mine = new ArrayList<String[]>();
		for (String[] r : rows("jwc-scores.txt")) {
			if (r[0].equals(user)) {
				mine.add(r);
			}
		}
		int pages = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		int index;
		try {
			index = Integer.parseInt(req.param("page"));
		} catch (NumberFormatException e) {
			index = 1;
		}
		StringBuilder table = new StringBuilder("<table id=\"gvScore\"><tr><th>课程</th><th>学分</th><th>成绩</th><th>学期</th></tr>");
		for (int i = (index - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), index * PAGE_SIZE); i++) {
			String[] r = mine.get(i);
			table.append("<tr><td>").append(esc(r[2])).append("</td><td>").append(r[3]).append("</td><td>")
					.append(r[4]).append("</td><td>").append(r[1]).append("</td></tr>");
		}
		table.append("</table>");
		String info = "学号：" + student[0] + "　姓名：" + student[2] + "　班级：" + student[3] + "　共 " + mine.size() + " 门课程";
		req.html(page("成绩查询", "<span id=\"lblInfo\">" + esc(info) + "</span><span id=\"lblPageCount\">" + pages
				+ "</span>" + table));
	}

	private void timetable(Request req) throws IOException {
		String xy = req.param("xy");
		String bj = req.param("bj");
		StringBuilder body = new StringBuilder();
		if (xy == null && bj == null) {
			startSession(req, "");
			Set<String> colleges = new LinkedHashSet<String>();
			for (String[] r : rows("jwc-classes.txt")) {
				colleges.add(r[0]);
			}
			body.append("<select name=\"selXy\" id=\"selXy\">");
			for (String c : colleges) {
				body.append("<option value=\"").append(esc(c)).append("\">").append(esc(c)).append("</option>");
			}
			req.html(page("课表查询", body.append("</select>").toString()));
			return;
		}
		String sid = req.cookie("ASP.NET_SessionId");
		if (sid == null || !SESSIONS.containsKey(sid)) {
			expired(req);
			return;
		}
		if (bj == null) {
			body.append("<select name=\"selBj\" id=\"selBj\"><option value=\"\">请选择班级</option>");
			for (String[] r : rows("jwc-classes.txt")) {
				if (r[0].equals(xy)) {
					body.append("<option value=\"").append(esc(r[1])).append("\">").append(esc(r[1])).append("</option>");
				}
			}
			req.html(page("课表查询", body.append("</select>").toString()));
			return;
		}
		String[][] cells = new String[6][7];
		for (String[] r : rows("jwc-timetable.txt")) {
			if (r[0].equals(bj)) {
				cells[Integer.parseInt(r[2]) - 1][Integer.parseInt(r[1]) - 1] = "<span class=\"kcm\">" + esc(r[3])
						+ "</span><span class=\"xf\">" + r[4] + "</span><span class=\"dd\">" + esc(r[5])
						+ "</span><span class=\"js\">" + esc(r[6]) + "</span><span class=\"dz\">"
						+ (r[7].equals("-") ? "" : r[7]) + "</span>";
			}
		}
		body.append("<span id=\"lblBj\">").append(esc(bj)).append("</span><table id=\"tbKb\">");
		for (int p = 0; p < 6; p++) {
			body.append("<tr><td>第").append(p + 1).append("大节</td>");
			for (int d = 0; d < 7; d++) {
				body.append("<td>").append(cells[p][d] == null ? "&nbsp;" : cells[p][d]).append("</td>");
			}
			body.append("</tr>");
		}
		req.html(page("课表查询", body.append("</table>").toString()));
	}

	private void cet(Request req) throws IOException {
		String name = req.param("name");
		String id = req.param("id");
		String answer = "0";
		for (String[] r : rows("jwc-cet.txt")) {
			if (r[0].equals(id) && r[1].equals(name)) {
				answer = r[1] + "," + r[2] + "," + r[0] + "," + r[3] + "," + r[4];
			}
		}
		req.reply(200, "text/html; charset=gbk", answer.getBytes(Charset.forName("GBK")));
	}

	private void freeRoom(Request req) throws IOException {
		List<String[]> data = rows("jwc-rooms.txt");
		if (req.method.equals("GET")) {
			String sid = newId();
			String[] form = { newId() + newId(), newId() };
			FORMS.put(sid, form);
			req.header("Set-Cookie", "ASP.NET_SessionId=" + sid + "; path=/; HttpOnly");
			Set<String> campuses = new LinkedHashSet<String>();
			for (String[] r : data) {
				if (r[0].equals("R")) {
					campuses.add(r[1]);
				}
			}
			StringBuilder body = new StringBuilder("<input type=\"hidden\" name=\"__VIEWSTATE\" id=\"__VIEWSTATE\" value=\"")
					.append(form[0]).append("\" /><input type=\"hidden\" name=\"__EVENTVALIDATION\" id=\"__EVENTVALIDATION\" value=\"")
					.append(form[1]).append("\" /><select name=\"selXiaoqu\">");
			for (String c : campuses) {
				body.append("<option>").append(esc(c)).append("</option>");
			}
			body.append("</select><input name=\"txtWeeks\" /><input name=\"txtXq\" /><input name=\"txtJieci\" />"
					+ "<a id=\"btFreeRoom\">空教室</a><a id=\"btUsingRoom\">使用中教室</a>");
			req.html(page("空教室查询", body.toString()));
			return;
		}
		Map<String, String> p = req.params("GBK");
		String sid = req.cookie("ASP.NET_SessionId");
		String[] form = sid == null ? null : FORMS.get(sid);
		// Here the two hidden fields need only equal the pair issued with this session cookie;
		// ASP.NET event validation also rejects a postback whose chosen option, such as a
		// selXiaoqu value, was not among those the page rendered.
		if (form == null || !form[0].equals(p.get("__VIEWSTATE")) || !form[1].equals(p.get("__EVENTVALIDATION"))) {
			req.reply(500, "text/html", page("错误", "Invalid postback or callback argument."));
			return;
		}
		// the form is posted in GBK, as the campus site reads it
		String campus = p.getOrDefault("selXiaoqu", "");
		String year = p.get("selYear");
		String term = p.get("selTerm");
		String weeks = p.getOrDefault("txtWeeks", "");
		String weekday = p.getOrDefault("txtXq", "");
		String sections = p.getOrDefault("txtJieci", "");
		boolean using = "btUsingRoom".equals(p.get("__EVENTTARGET"));
		List<String[]> uses = new ArrayList<String[]>();
		for (String[] r : data) {
			if (r[0].equals("U") && (r[1].equals("*") || r[1].equals(year)) && r[2].equals(term) && r[3].equals(campus)
					&& overlap(r[5], weeks, 25) && overlap(r[6], weekday, 7) && overlap(r[7], sections, 12)) {
				uses.add(r);
			}
		}
		StringBuilder table = new StringBuilder("<table id=\"gvRoom\">");
		for (String[] r : data) {
			if (!r[0].equals("R") || !r[1].equals(campus)) {
				continue;
			}
			String[] use = null;
			for (String[] u : uses) {
				if (u[4].equals(r[2])) {
					use = u;
				}
			}
			if (using && use != null) {
				table.append(row(r[2], campus, use[7], use[5], use[6]));
			} else if (!using && use == null) {
				table.append(row(r[2], campus, sections, weeks, weekday));
			}
		}
		req.html(page("空教室查询", table.append("</table>").toString()));
	}

	private static String row(String room, String campus, String sections, String weeks, String weekday) {
		return "<tr style=\"color:#330099;\"><td>" + esc(room) + "</td><td>" + esc(campus) + "</td><td>" + esc(sections)
				+ "</td><td>" + esc(weeks) + "</td><td>" + esc(weekday) + "</td></tr>";
	}

	/** Whether two lists like "1-8,10" share a number; an empty query means 1..max. */
	private static boolean overlap(String data, String query, int max) {
		Set<Integer> a = numbers(data, max);
		a.retainAll(numbers(query, max));
		return !a.isEmpty();
	}

	private static Set<Integer> numbers(String text, int max) {
		Set<Integer> out = new LinkedHashSet<Integer>();
		if (text.isBlank()) {
			text = "1-" + max;
		}
		for (String part : text.split("[,，]")) {
			try {
				String[] ab = part.trim().split("-");
				int from = Integer.parseInt(ab[0].trim());
				int to = ab.length > 1 ? Integer.parseInt(ab[1].trim()) : from;
				for (int i = from; i <= to; i++) {
					out.add(i);
				}
			} catch (NumberFormatException e) {
				// not a number: matches nothing
			}
		}
		return out;
	}
}
