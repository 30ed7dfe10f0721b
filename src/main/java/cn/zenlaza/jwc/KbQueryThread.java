package cn.zenlaza.jwc;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

import com.sohu.cyan.android.sdk.internal.Course;

import cn.zenlaza.tools.AppConfig;

/**
 * Background worker for KbQuery that does one of three fetches from kbcx.aspx with a 5 second
 * timeout and reports by message code. Mode 0 opens the session, keeps its cookie and collects the
 * college option texts. Mode 1 sends the selected college as xy with that cookie and collects
 * class names. Mode 2 sends the class as bj and reads six timetable rows into a 7 by 6 Course
 * array, skipping each row's first cell and filling only cells that hold a course name. Any
 * exception, including a short table, sends code 1.
 */
final class KbQueryThread extends Thread {
	/*
	 * mode = 0 打开会话，取学院列表
	 * mode = 1 取所选学院的班级列表
	 * mode = 2 取所选班级的课表
	 */
	private KbQuery query;
	private int mode;

	KbQueryThread(KbQuery query, int mode) {
		this.query = query;
		this.mode = mode;
	}

	@Override
	public final void run() {
		try {
			switch (mode) {
			case 0:
				Connection.Response response = Jsoup.connect(AppConfig.baseUrl + "/kbcx.aspx").timeout(5000).execute();
				query.cookie = response.cookie("ASP.NET_SessionId");
				query.options = names(response.parse().select("#selXy option"));
				query.handler.sendEmptyMessage(0);
				break;
			case 1:
				query.options = names(page("xy", query.collegeSpinner.getSelectedItem().toString())
						.select("#selBj option"));
				query.handler.sendEmptyMessage(2);
				break;
			case 2:
				// 每行一节：第一格是节次，后面七格是星期一到星期日
				Elements rows = page("bj", query.classSpinner.getSelectedItem().toString()).select("#tbKb tr");
				Course[][] schedule = new Course[7][6];
				for (int period = 0; period < 6; period++) {
					Elements cells = rows.get(period).select("td");
					for (int day = 0; day < 7; day++) {
						Element cell = cells.get(day + 1);
						if (cell.select(".kcm").size() != 0) {
							schedule[day][period] = new Course(cell.select(".kcm").text(), cell.select(".xf").text(),
									cell.select(".dd").text(), cell.select(".js").text(),
									cell.select(".dz").text().equals("单周"));
						}
					}
				}
				query.schedule = schedule;
				query.handler.sendEmptyMessage(3);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			query.handler.sendEmptyMessage(1);
		}
	}

	private Document page(String key, String value) throws Exception {
		return Jsoup.connect(AppConfig.baseUrl + "/kbcx.aspx").data(key, value)
				.cookie("ASP.NET_SessionId", query.cookie).timeout(5000).get();
	}

	private List<String> names(Elements elements) {
		List<String> list = new ArrayList<String>();
		for (Element element : elements) {
			list.add(element.text());
		}
		return list;
	}
}
