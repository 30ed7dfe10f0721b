/* Stand-in server (not part of the app): one request, with its form fields, cookies and the reply. */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
	public final HttpExchange ex;
	public final String method;
	/** Host name without port, lower case. */
	public final String host;
	public final int port;
	public final String path;
	public final String query;
	public final byte[] body;

	Request(HttpExchange ex) throws IOException {
		this.ex = ex;
		method = ex.getRequestMethod();
		String h = ex.getRequestHeaders().getFirst("Host");
		port = ex.getLocalAddress().getPort();
		host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
		path = ex.getRequestURI().getRawPath();
		query = ex.getRequestURI().getRawQuery();
		body = ex.getRequestBody().readAllBytes();
	}

	public boolean is(String host, String path) {
		return this.host.equals(host) && this.path.equals(path);
	}

	/** Query and urlencoded body fields, decoded in the given charset. */
	public Map<String, String> params(String charset) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		parse(query, charset, out);
		parse(new String(body, StandardCharsets.ISO_8859_1), charset, out);
		return out;
	}

	public String param(String name) {
		return params("UTF-8").get(name);
	}

	private static void parse(String s, String charset, Map<String, String> out) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			try {
				String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset);
				String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset);
				out.put(k, v);
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				// not a form: leave it out
			}
		}
	}

	public String cookie(String name) {
		for (String line : ex.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
			for (String c : line.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv[0].equals(name)) {
					return kv.length > 1 ? kv[1] : "";
				}
			}
		}
		return null;
	}

	public Request header(String name, String value) {
		ex.getResponseHeaders().add(name, value);
		return this;
	}

	public void reply(int code, String contentType, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	public void reply(int code, String contentType, String text) throws IOException {
		reply(code, contentType + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/** 200 with an HTML (or plain) UTF-8 body. */
	public void html(String text) throws IOException {
		reply(200, "text/html", text);
	}
}
