/*
 * Sends the keyword to the server's yellow action and turns the JSON array it returns into Contact
 * objects, one per element, keeping the server's order.
 */
package cn.zenlaza.service;

import cn.zenlaza.model.Contact;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/*============================================================*
 * 功能：校园黄页查询接口（act=yellow）
 *============================================================*/
public final class YellowPagesService {

	/**
	 * 按关键字查询单位、联系人和电话
	 */
	public static List<Contact> search(String keyword) throws Exception {
		JSONArray array = new JSONArray(NewsService.post("yellow", "keyword", keyword));
		List<Contact> list = new ArrayList<Contact>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			Contact contact = new Contact();
			// Title and phone are required, so a missing key throws and fails the whole search,
			// while a missing name becomes an empty string.
			contact.setTitle(o.getString("title"));
			contact.setName(o.optString("name"));
			contact.setPhone(o.getString("phone"));
			list.add(contact);
		}
		return list;
	}
}
