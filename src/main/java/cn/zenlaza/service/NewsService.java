/*
 * Static network helpers. post sends a form-encoded request with an act value and name/value pairs
 * to the app data endpoint and returns the body as text. fetchNewsList and fetchNewsBody are built
 * on post, while fetchVersionInfo reads an XML document through UpdateInfo.parse. All of them run
 * synchronously and throw on network, HTTP or parse errors, so callers must run them off the main
 * thread.
 */
package cn.zenlaza.service;

import cn.zenlaza.model.NewsItem;
import cn.zenlaza.model.UpdateInfo;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/*============================================================*
 * 功能：新闻列表、正文和版本信息的网络接口
 *============================================================*/
public final class NewsService {

	/**
	 * 以表单方式提交到应用数据接口，返回响应内容
	 */
	public static String post(String act, String... pairs) throws Exception {
		HttpPost post = new HttpPost("http://portal.example/app/app_data.php");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("act", act));
		// pairs is read two at a time as name then value, and an odd trailing element is dropped.
		// Example: post("news", "offset", "10", "typeId") sends act=news and offset=10 only.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		// A new DefaultHttpClient is created for every call.
		HttpResponse response = new DefaultHttpClient().execute(post);
		// Any status other than 200, other 2xx codes included, becomes an Exception carrying the
		// code in its message.
		if (response.getStatusLine().getStatusCode() != 200) {
			throw new Exception("HTTP " + response.getStatusLine().getStatusCode());
		}
		// Decoded as UTF-8, the same charset used to encode the form.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/**
	 * 获取某栏目从offset开始的新闻
	 */
	public static List<NewsItem> fetchNewsList(int offset, int typeId) throws Exception {
		// The response must be a JSON array at the top level, or the constructor throws.
		JSONArray array = new JSONArray(post("news", "offset", String.valueOf(offset),
				"typeId", String.valueOf(typeId)));
		List<NewsItem> list = new ArrayList<NewsItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			NewsItem item = new NewsItem();
			// getInt throws when id is missing or not numeric, which fails the whole list, while
			// optString turns a missing text field into an empty string.
			item.setId(o.getInt("id"));
			item.setTitle(o.optString("title"));
			item.setTime(o.optString("time"));
			item.setClick(o.optString("click"));
			item.setColumn(o.optString("column"));
			item.setImage(o.optString("image"));
			item.setAuthor(o.optString("author"));
			item.setDate(o.optString("date"));
			list.add(item);
		}
		return list;
	}

	/**
	 * 获取新闻正文（HTML）
	 */
	public static String fetchNewsBody(int id) throws Exception {
		// Returns the raw response text unchanged.
		return post("body", "id", String.valueOf(id));
	}

	public static UpdateInfo fetchVersionInfo() throws Exception {
		// Does not go through post, so the 200 status check there does not apply to this request.
		InputStream in = new URL("http://app.campus.example/app/update.xml").openStream();
		return UpdateInfo.parse(in);
	}
}
