/*
 * Stand-in server (not part of the app): replaces the campus web servers that the app talks to and that
 * can't be had here. It listens on 127.0.0.1 ports 80 and 8080, tells the sites apart by Host header and
 * path, and answers from the data files in stubs/server/data, computing each answer from its request.
 * stubs/hosts maps the app's host names to 127.0.0.1. The test run starts it as a JUnit run listener;
 * `main` starts it alone.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class StubServer extends RunListener {

	/** One site or group of pages; answers the requests it knows and returns false for the rest. */
	public interface Site {
		boolean handle(Request req) throws IOException;
	}

	static final Site[] SITES = { new HomeSite(), new MediaSite(), new LibrarySite(), new JwcSite(),
			new ServicesSite(), new CommentsSite() };

	private static boolean started;

	@Override
	public void testRunStarted(Description description) throws Exception {
		start();
	}

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		for (int port : new int[] { 80, 8080 }) {
			try {
				HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
				http.createContext("/", StubServer::dispatch);
				http.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stub-server");
					t.setDaemon(true);
					return t;
				}));
				http.start();
			} catch (BindException e) {
				System.err.println("stub server: port " + port + " is taken, using the server already there");
			}
		}
		started = true;
	}

	private static void dispatch(HttpExchange ex) throws IOException {
		try {
			Request req = new Request(ex);
			for (Site site : SITES) {
				if (site.handle(req)) {
					return;
				}
			}
			req.reply(404, "text/plain", "not found: " + req.host + req.path);
		} catch (RuntimeException | IOException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** The data folder: system property stubs.data, else stubs/server/data below the working folder. */
	public static File dataFile(String name) {
		return new File(System.getProperty("stubs.data", "stubs/server/data"), name);
	}

	public static String data(String name) throws IOException {
		return new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
	}

	/** The rows of a tab-separated data file, without its # comment lines. */
	public static java.util.List<String[]> rows(String name) throws IOException {
		java.util.List<String[]> out = new java.util.ArrayList<String[]>();
		for (String line : data(name).split("\n")) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				out.add(line.split("\t", -1));
			}
		}
		return out;
	}

	/** A JSON string literal. */
	public static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				b.append('\\').append(c);
			} else if (c < 0x20) {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.append('"').toString();
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stub server running on 127.0.0.1:80 and :8080");
		Thread.currentThread().join();
	}
}
