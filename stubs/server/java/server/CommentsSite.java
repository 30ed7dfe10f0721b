/* Stand-in server (not part of the app): the pages of one area; see StubServer. */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Sign-in and forum registration. The app backend's act=login answers the uid of a user of
 * data/comments-users.txt ("username password uid" lines) whose password matches, else "0". The
 * forum's registration page opens a session: cookie lLT1_2132_lastact starts with its 10-digit
 * stamp (the app sends those 10 characters back), and the page's img.seccodeimg leads to the
 * session's 4-digit captcha image. Then the account check, the code check and the registration,
 * which remembers the registered student numbers (the users' names count as registered).
 */
final class CommentsSite implements StubServer.Site {
	private static final String BBS = "bbs.campus.example";
	/** The first 41 characters of the captcha's src, which the app keeps, adding "cS". */
	private static final String SECCODE = "misc.php?mod=seccode&action=image&idhash=";
	/** 3x5 pixel digits, row by row. */
	private static final String[] DIGITS = { "111101101101111", "010110010010111", "111001111100111",
			"111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
			"111101111101111", "111101111001111" };

	private final AtomicLong stamps = new AtomicLong(System.currentTimeMillis() / 1000);
	/** Session stamp to captcha code. */
	private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Set<String> registered = new HashSet<String>();
	private final Random random = new Random();

	/** The captcha code of a session: what a user reads off the image (the registration test asks it). */
	static String codeOf(String stamp) {
		return codes.get(stamp);
	}

	@Override
	public boolean handle(Request req) throws IOException {
		if (req.is("portal.example", "/app/app_data.php") && "login".equals(req.param("act"))) {
			login(req);
			return true;
		}
		if (!req.host.equals(BBS)) {
			return false;
		}
		String mod = req.param("mod");
		String action = req.param("action");
		if (req.path.equals("/member.php") && "reg".equals(mod)) {
			registerPage(req);
		} else if (req.path.equals("/misc.php") && "seccode".equals(mod) && "image".equals(action)) {
			captchaImage(req);
		} else if (req.path.equals("/misc.php") && "seccode".equals(mod) && "check".equals(action)) {
			String code = codes.get(session(req));
			req.html(message(code == null ? "验证码已过期，请刷新" : code.equalsIgnoreCase(req.param("secverify")) ? "验证码正确" : "验证码错误"));
		} else if (req.path.equals("/forum.php") && "ajax".equals(mod) && "checkusername".equals(action)) {
			String problem = accountProblem(req.param("username"));
			req.html(message(problem == null ? "学号可以注册" : problem));
		} else if (req.path.equals("/member.php") && "register".equals(mod) && req.method.equals("POST")) {
			register(req);
		} else {
			return false;
		}
		return true;
	}

	private static void login(Request req) throws IOException {
		String name = req.param("username");
		String password = req.param("password");
		String uid = "0";
		for (String line : StubServer.data("comments-users.txt").split("\n")) {
			String[] f = line.trim().split(" ");
			if (f.length == 3 && f[0].equals(name) && f[1].equals(password)) {
				uid = f[2];
			}
		}
		req.reply(200, "text/plain", uid);
	}

	private void registerPage(Request req) throws IOException {
		String stamp = String.valueOf(stamps.incrementAndGet());
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			code.append(random.nextInt(10));
		}
		codes.put(stamp, code.toString());
		req.header("Set-Cookie", "lLT1_2132_lastact=" + stamp + "%09member.php%09reg; path=/");
		req.html("<html><body><form method=\"post\" action=\"member.php?mod=register\">学号 <input name=\"username\">"
				+ " 验证码 <input name=\"seccodeverify\"><img class=\"seccodeimg\" src=\"" + SECCODE + "cS&amp;update="
				+ stamp + "\"></form></body></html>");
	}

	/** The session stamp: the first 10 characters of the lastact cookie. */
	private static String session(Request req) {
		String c = req.cookie("lLT1_2132_lastact");
		return c == null || c.length() < 10 ? "" : c.substring(0, 10);
	}

	private void captchaImage(Request req) throws IOException {
		String code = codes.get(session(req));
		if (code == null || !"cS".equals(req.param("idhash"))) {
			req.reply(403, "text/plain", "no session");
			return;
		}
		int scale = 4;
		BufferedImage img = new BufferedImage((4 * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				int cx = x / scale - 1, cy = y / scale - 1;
				String glyph = DIGITS[code.charAt(Math.max(0, Math.min(3, cx / 4))) - '0'];
				boolean ink = cx >= 0 && cx % 4 < 3 && cx < 16 && cy >= 0 && cy < 5 && glyph.charAt(cy * 3 + cx % 4) == '1';
				img.setRGB(x, y, ink ? 0x203060 : 0xF0F0E0);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		req.reply(200, "image/png", out.toByteArray());
	}

	/** Why a student number can't be registered, or null. */
	private String accountProblem(String account) throws IOException {
		if (account == null || !account.matches("\\d{9,12}")) {
			return "学号格式不正确";
		}
		synchronized (registered) {
			if (registered.contains(account)) {
				return "该学号已被注册";
			}
		}
		for (String line : StubServer.data("comments-users.txt").split("\n")) {
			if (line.trim().split(" ")[0].equals(account)) {
				return "该学号已被注册";
			}
		}
		return null;
	}

	private void register(Request req) throws IOException {
		String stamp = session(req);
		String code = codes.get(stamp);
		String account = req.param("username");
		String problem;
		synchronized (registered) {
			problem = code == null ? "验证码已过期，请刷新" : !code.equalsIgnoreCase(req.param("seccodeverify")) ? "验证码错误"
					: accountProblem(account);
			if (problem == null) {
				registered.add(account);
				codes.remove(stamp);
			}
		}
		req.html(message(problem == null ? "注册成功，欢迎 " + account : problem));
	}

	private static String message(String text) {
		return "<html><body><div id=\"messagetext\"><p>" + text + "</p></div></body></html>";
	}
}
