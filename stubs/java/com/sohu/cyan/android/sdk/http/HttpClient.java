/* Stand-in for the Sohu Cyan comment SDK (not part of the app): its plain HTTP GET. */
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClient {

	/** GETs url with params as its query string and returns the body; any failure is a CyanException. */
	public static String get(String url, Map<String, String> params) throws CyanException {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> p : params.entrySet()) {
				query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
						.append(p.getValue() == null ? "" : URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
			if (conn.getResponseCode() != 200) {
				throw new CyanException("HTTP " + conn.getResponseCode());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			}
			return out.toString("UTF-8");
		} catch (java.io.IOException e) {
			throw new CyanException(e.toString());
		}
	}
}
